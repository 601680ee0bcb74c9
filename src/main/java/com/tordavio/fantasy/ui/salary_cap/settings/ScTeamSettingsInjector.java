/*
 * Field injection helpers for ScTeamSettingsActivity: each static method writes one dependency
 * straight into a field of the activity, so those fields must be reachable from this package and
 * the target must be non-null.
 */
package com.tordavio.fantasy.ui.salary_cap.settings;

import unnamed.ScTeamSettingsPresenter;
import unnamed.StringProvider;
import unnamed.ThemeProvider;

public final class ScTeamSettingsInjector {
    public static void injectStrings(ScTeamSettingsActivity target, StringProvider value) {
        target.stringManager = value;
    }

    public static void injectTracker(ScTeamSettingsActivity target, ScTeamSettingsPresenter value) {
        target.presenter = value;
    }

    public static void injectConfig(ScTeamSettingsActivity target, ThemeProvider value) {
        target.brandingManager = value;
    }
}
