/*
 * Static helpers that assign a StringProvider and an AppPreferences into fields of a
 * ScCreateTeamFieldFragment.
 */
package com.tordavio.fantasy.ui.salary_cap.create_team;

import unnamed.AppPreferences;
import unnamed.StringProvider;

public final class ScCreateTeamFieldFragmentInjector {
    public static void injectStringProvider(final ScCreateTeamFieldFragment target, final StringProvider stringProvider) {
        target.stringProvider = stringProvider;
    }

    /**
     * The value is written to the appPreferences field, whatever the parameter is called.
     */
    public static void injectFieldDataSource(final ScCreateTeamFieldFragment target, final AppPreferences fieldDataSource) {
        target.appPreferences = fieldDataSource;
    }
}
