/*
 * Holds the static setters the dependency graph uses to fill DraftJoinCreateLeagueActivity's
 * injected fields: injectUserSession stores the StringProvider in stringProvider and
 * injectAppConfig stores the ThemeProvider in themeProvider.
 */
package com.tordavio.fantasy.ui.draft.leagues;

import unnamed.StringProvider;
import unnamed.ThemeProvider;

/**
 * Static setters for the fields the graph injects into DraftJoinCreateLeagueActivity.
 */
public final class DraftJoinCreateLeagueActivity_MembersInjector {

    public static void injectUserSession(DraftJoinCreateLeagueActivity instance, StringProvider value) {
        instance.stringProvider = value;
    }

    public static void injectAppConfig(DraftJoinCreateLeagueActivity instance, ThemeProvider value) {
        instance.themeProvider = value;
    }
}
