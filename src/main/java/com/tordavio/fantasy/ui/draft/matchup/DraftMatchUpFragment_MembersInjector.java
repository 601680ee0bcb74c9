/*
 * Each setter writes one dependency straight into a field of DraftMatchUpFragment, with no null
 * check and no order between them.
 */
package com.tordavio.fantasy.ui.draft.matchup;

import unnamed.DraftMatchUpPresenter;
import unnamed.StringProvider;
import unnamed.ThemeProvider;

/**
 * Static setters for the fields the graph injects into DraftMatchUpFragment.
 */
public final class DraftMatchUpFragment_MembersInjector {

    /**
     * The StringProvider goes into stringProvider, whatever the method name says.
     */
    public static void injectUserSession(DraftMatchUpFragment instance, StringProvider value) {
        instance.stringProvider = value;
    }

    public static void injectPresenter(DraftMatchUpFragment instance, DraftMatchUpPresenter value) {
        instance.presenter = value;
    }

    public static void injectAppConfig(DraftMatchUpFragment instance, ThemeProvider value) {
        instance.themeProvider = value;
    }
}
