/*
 * Static setters that place a theme provider and a string provider into a
 * LeagueSelectionActivity's fields; the theme provider is stored in the field named analytics.
 */
package com.tordavio.fantasy.ui.leagues;

import unnamed.StringProvider;
import unnamed.ThemeProvider;

public final class LeagueSelectionActivityInjector {
    public static void injectThemeProvider(LeagueSelectionActivity activity, ThemeProvider themeProvider) {
        activity.analytics = themeProvider;
    }

    public static void injectStringResolver(LeagueSelectionActivity activity, StringProvider stringProvider) {
        activity.stringProvider = stringProvider;
    }
}
