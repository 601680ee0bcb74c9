/*
 * Static helpers that each assign one dependency straight into a field of a
 * ScAvailableTeamsSelectionActivity, so those fields must be visible to this package.
 */
package com.tordavio.fantasy.ui.salary_cap.create_team;

import unnamed.ScAvailableTeamsPresenter;
import unnamed.StringProvider;
import unnamed.ThemeProvider;

public final class ScAvailableTeamsSelectionActivityInjector {
    /**
     * The ThemeProvider is stored in the field named presenter, not in teamsPresenter.
     */
    public static void injectPresenter(final ScAvailableTeamsSelectionActivity target,
                               final ThemeProvider presenter) {
        target.presenter = presenter;
    }

    public static void injectTeamsPresenter(final ScAvailableTeamsSelectionActivity target,
                               final ScAvailableTeamsPresenter teamsPresenter) {
        target.teamsPresenter = teamsPresenter;
    }

    public static void injectStringProvider(final ScAvailableTeamsSelectionActivity target,
                               final StringProvider stringProvider) {
        target.stringProvider = stringProvider;
    }
}
