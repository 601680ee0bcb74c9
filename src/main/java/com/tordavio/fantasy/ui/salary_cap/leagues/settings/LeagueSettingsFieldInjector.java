/*
 * Static setters that assign a ThemeProvider to themeManager, a LeagueUpdatePresenter to presenter
 * and a StringProvider to transManager on a ScLeagueSettingsActivity. Each is one unchecked field
 * write, so the calls may come in any order.
 */
package com.tordavio.fantasy.ui.salary_cap.leagues.settings;

import unnamed.LeagueUpdatePresenter;
import unnamed.StringProvider;
import unnamed.ThemeProvider;

public final class LeagueSettingsFieldInjector {

    public static void injectPresenter(ScLeagueSettingsActivity instance, ThemeProvider themeManager) {
        instance.themeManager = themeManager;
    }

    public static void injectViewModel(ScLeagueSettingsActivity instance, LeagueUpdatePresenter presenter) {
        instance.presenter = presenter;
    }

    public static void injectManager(ScLeagueSettingsActivity instance, StringProvider transManager) {
        instance.transManager = transManager;
    }
}
