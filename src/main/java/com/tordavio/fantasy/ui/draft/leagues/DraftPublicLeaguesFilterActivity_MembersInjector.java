/*
 * Static setters the dependency graph calls to fill DraftPublicLeaguesFilterActivity's injected
 * fields: injectUserSession sets stringProvider, injectAppConfig sets themeProvider and
 * injectPresenter sets presenter, each a plain assignment that has to happen before the activity
 * reads them.
 */
package com.tordavio.fantasy.ui.draft.leagues;

import unnamed.DraftPublicLeaguesFilterPresenter;
import unnamed.StringProvider;
import unnamed.ThemeProvider;

/**
 * Static setters for the fields the graph injects into DraftPublicLeaguesFilterActivity.
 */
public final class DraftPublicLeaguesFilterActivity_MembersInjector {

    public static void injectUserSession(DraftPublicLeaguesFilterActivity instance, StringProvider value) {
        instance.stringProvider = value;
    }

    public static void injectAppConfig(DraftPublicLeaguesFilterActivity instance, ThemeProvider value) {
        instance.themeProvider = value;
    }

    public static void injectPresenter(DraftPublicLeaguesFilterActivity instance, DraftPublicLeaguesFilterPresenter value) {
        instance.presenter = value;
    }
}
