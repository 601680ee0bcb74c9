/*
 * Static setters that hand a LeaguesFragment its dependencies by assigning its fields directly:
 * the theme provider goes into analytics, the result presenter into presenter, and the string
 * provider into stringProvider.
 */
package com.tordavio.fantasy.ui.leagues;

import unnamed.ResultPresenter;
import unnamed.StringProvider;
import unnamed.ThemeProvider;

public final class LeagueStateInjector {
    public static void injectThemeProvider(LeaguesFragment fragment, ThemeProvider themeProvider) {
        fragment.analytics = themeProvider;
    }

    public static void injectListener(LeaguesFragment fragment, ResultPresenter presenter) {
        fragment.presenter = presenter;
    }

    public static void injectStringResolver(LeaguesFragment fragment, StringProvider stringProvider) {
        fragment.stringProvider = stringProvider;
    }
}
