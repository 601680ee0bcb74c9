/*
 * Static setters that copy a StringProvider into the strings field and an AppPreferences into the
 * dataSource field of an ScTeamFieldFragment, with no checks.
 */
package com.tordavio.fantasy.ui.salary_cap.team;

import unnamed.AppPreferences;
import unnamed.StringProvider;

public final class ScTeamFieldFragmentInjector {

    public static void injectTranslations(ScTeamFieldFragment fragment, StringProvider strings) {
        fragment.strings = strings;
    }

    public static void injectListener(ScTeamFieldFragment fragment, AppPreferences dataSource) {
        fragment.dataSource = dataSource;
    }

}
