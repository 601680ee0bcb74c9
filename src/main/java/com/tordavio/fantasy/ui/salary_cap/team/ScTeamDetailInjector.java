/*
 * Static setters that copy a StringProvider into the strings field and a ThemeProvider into the
 * config field of an ScTeamDetailActivity, with no checks.
 */
package com.tordavio.fantasy.ui.salary_cap.team;

import unnamed.StringProvider;
import unnamed.ThemeProvider;

public final class ScTeamDetailInjector {

    public static void injectTranslations(ScTeamDetailActivity activity, StringProvider strings) {
        activity.strings = strings;
    }

    public static void injectImageLoader(ScTeamDetailActivity activity, ThemeProvider config) {
        activity.config = config;
    }

}
