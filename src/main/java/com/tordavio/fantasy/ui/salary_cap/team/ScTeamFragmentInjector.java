/*
 * Static setters that each assign one collaborator into a field of an ScTeamFragment: a
 * ThemeProvider into themeProvider, a SalaryCapTeamManager into dataSource and a StringProvider
 * into strings. None checks its argument, so a null is stored as is and a later call overwrites
 * the earlier value.
 */
package com.tordavio.fantasy.ui.salary_cap.team;

import unnamed.SalaryCapTeamManager;
import unnamed.StringProvider;
import unnamed.ThemeProvider;

public final class ScTeamFragmentInjector {

    public static void injectImageLoader(ScTeamFragment fragment, ThemeProvider themeProvider) {
        fragment.themeProvider = themeProvider;
    }

    public static void injectDataSource(ScTeamFragment fragment, SalaryCapTeamManager dataSource) {
        fragment.dataSource = dataSource;
    }

    public static void injectTranslations(ScTeamFragment fragment, StringProvider strings) {
        fragment.strings = strings;
    }

}
