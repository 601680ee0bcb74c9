/*
 * Static setters the dependency graph calls to fill DraftMarketActivity's injected fields: the
 * StringProvider goes into stringProvider, the ThemeProvider into tracker and the
 * DraftMarketInteractor into interactor, each by plain assignment.
 */
package com.tordavio.fantasy.ui.draft.market;

import unnamed.DraftMarketInteractor;
import unnamed.StringProvider;
import unnamed.ThemeProvider;

/**
 * Static setters for the fields the graph injects into DraftMarketActivity.
 */
public final class DraftMarketActivity_MembersInjector {

    public static void injectUserSession(DraftMarketActivity instance, StringProvider value) {
        instance.stringProvider = value;
    }

    public static void injectAppConfig(DraftMarketActivity instance, ThemeProvider value) {
        instance.tracker = value;
    }

    public static void injectPresenter(DraftMarketActivity instance, DraftMarketInteractor value) {
        instance.interactor = value;
    }
}
