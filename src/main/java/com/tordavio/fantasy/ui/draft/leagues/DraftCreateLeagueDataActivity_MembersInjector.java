/*
 * Assigns each injected dependency straight to its public field with no checks. The parameter type
 * gives the target: injectUserSession sets the StringProvider, injectAppConfig the ThemeProvider
 * and injectPresenter the presenter.
 */
package com.tordavio.fantasy.ui.draft.leagues;

import unnamed.DraftCreateLeagueDataPresenter;
import unnamed.StringProvider;
import unnamed.ThemeProvider;

/**
 * Static setters for the fields the graph injects into DraftCreateLeagueDataActivity.
 */
public final class DraftCreateLeagueDataActivity_MembersInjector {

    public static void injectUserSession(DraftCreateLeagueDataActivity instance, StringProvider value) {
        instance.stringProvider = value;
    }

    public static void injectAppConfig(DraftCreateLeagueDataActivity instance, ThemeProvider value) {
        instance.themeProvider = value;
    }

    public static void injectPresenter(DraftCreateLeagueDataActivity instance, DraftCreateLeagueDataPresenter value) {
        instance.presenter = value;
    }
}
