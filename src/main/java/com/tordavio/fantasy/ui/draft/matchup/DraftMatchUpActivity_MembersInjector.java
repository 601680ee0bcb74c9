package com.tordavio.fantasy.ui.draft.matchup;

import unnamed.StringProvider;
import unnamed.ThemeProvider;

/**
 * Static setters for the fields the graph injects into DraftMatchUpActivity.
 */
public final class DraftMatchUpActivity_MembersInjector {

    public static void injectUserSession(DraftMatchUpActivity instance, StringProvider value) {
        instance.stringProvider = value;
    }

    public static void injectAppConfig(DraftMatchUpActivity instance, ThemeProvider value) {
        instance.themeProvider = value;
    }
}
