/*
 * Static setters the dependency graph calls to fill DraftPublicLeaguesActivity's injected fields:
 * the StringProvider goes into translationManager, the presenter into presenter and the
 * ThemeProvider into partnerRepository, each by a plain field assignment.
 */
package com.tordavio.fantasy.ui.draft.leagues;

import unnamed.DraftPublicLeaguesPresenter;
import unnamed.StringProvider;
import unnamed.ThemeProvider;

/**
 * Static setters for the fields the graph injects into DraftPublicLeaguesActivity.
 */
public final class DraftPublicLeaguesActivity_MembersInjector {

    public static void injectUserSession(DraftPublicLeaguesActivity instance, StringProvider value) {
        instance.translationManager = value;
    }

    public static void injectPresenter(DraftPublicLeaguesActivity instance, DraftPublicLeaguesPresenter value) {
        instance.presenter = value;
    }

    public static void injectAppConfig(DraftPublicLeaguesActivity instance, ThemeProvider value) {
        instance.partnerRepository = value;
    }
}
