/*
 * Static setters that copy a StringProvider into the strings field and an AppPreferences into the
 * dataSource field of an ScTeamTableFragment, with no checks.
 */
package com.tordavio.fantasy.ui.salary_cap.team;

import unnamed.AppPreferences;
import unnamed.StringProvider;

public final class ScTeamTableFragmentInjector {

    public static void injectTranslations(ScTeamTableFragment fragment, StringProvider strings) {
        fragment.strings = strings;
    }

    public static void injectListener(ScTeamTableFragment fragment, AppPreferences dataSource) {
        fragment.dataSource = dataSource;
    }

}
