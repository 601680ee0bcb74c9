/*
 * Static setters that assign a ThemeProvider to themeProvider, a LeagueQuitPresenter to
 * validationPresenter and a StringProvider to stringProvider on a ScTeamLeagueValidationActivity.
 * Each is a single unchecked field write, independent of the others and of call order.
 */
package com.tordavio.fantasy.ui.salary_cap.leagues.validation;

import unnamed.LeagueQuitPresenter;
import unnamed.StringProvider;
import unnamed.ThemeProvider;

public final class TeamLeagueValidationFieldInjector {

    public static void injectPresenter(ScTeamLeagueValidationActivity instance, ThemeProvider themeProvider) {
        instance.themeProvider = themeProvider;
    }

    public static void injectViewModel(ScTeamLeagueValidationActivity instance, LeagueQuitPresenter validationPresenter) {
        instance.validationPresenter = validationPresenter;
    }

    public static void injectManager(ScTeamLeagueValidationActivity instance, StringProvider stringProvider) {
        instance.stringProvider = stringProvider;
    }
}
