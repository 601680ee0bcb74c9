/*
 * Static setters the dependency graph calls to fill DraftLeagueSummaryFragment's injected fields:
 * injectUserSession sets stringProvider, injectAppConfig sets themeProvider and injectPresenter
 * sets presenter. They only assign the fields, so they must run before the fragment uses any of
 * them.
 */
package com.tordavio.fantasy.ui.draft.leagues;

import unnamed.DraftLeagueSummaryPresenter;
import unnamed.StringProvider;
import unnamed.ThemeProvider;

/**
 * Static setters for the fields the graph injects into DraftLeagueSummaryFragment.
 */
public final class DraftLeagueSummaryFragment_MembersInjector {

    public static void injectUserSession(DraftLeagueSummaryFragment instance, StringProvider value) {
        instance.stringProvider = value;
    }

    public static void injectAppConfig(DraftLeagueSummaryFragment instance, ThemeProvider value) {
        instance.themeProvider = value;
    }

    public static void injectPresenter(DraftLeagueSummaryFragment instance, DraftLeagueSummaryPresenter value) {
        instance.presenter = value;
    }
}
