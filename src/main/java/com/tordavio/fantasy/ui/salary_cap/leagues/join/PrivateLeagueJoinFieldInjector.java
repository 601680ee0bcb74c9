/*
 * Static setters that write a ThemeProvider, a PrivateLeaguePresenter and a StringProvider into
 * the themeProvider, presenter and stringProvider fields of a ScPrivateLeagueJoinActivity. Each
 * one assigns its field as given, with no null check or required call order.
 */
package com.tordavio.fantasy.ui.salary_cap.leagues.join;

import unnamed.PrivateLeaguePresenter;
import unnamed.StringProvider;
import unnamed.ThemeProvider;

public final class PrivateLeagueJoinFieldInjector {

    public static void injectPresenter(ScPrivateLeagueJoinActivity instance, ThemeProvider themeProvider) {
        instance.themeProvider = themeProvider;
    }

    public static void injectViewModel(ScPrivateLeagueJoinActivity instance, PrivateLeaguePresenter viewModel) {
        instance.presenter = viewModel;
    }

    public static void injectManager(ScPrivateLeagueJoinActivity instance, StringProvider stringProvider) {
        instance.stringProvider = stringProvider;
    }
}
