/*
 * Assigns each injected dependency straight to its public field with no checks. The parameter type
 * gives the target: injectUserSession sets the StringProvider, injectAppConfig the ThemeProvider
 * and injectPresenter the presenter.
 */
package com.tordavio.fantasy.ui.draft.create_team;

import unnamed.DraftCreateTeamDataPresenter;
import unnamed.StringProvider;
import unnamed.ThemeProvider;

/**
 * Static setters for the fields the graph injects into DraftCreateTeamDataActivity.
 */
public final class DraftCreateTeamDataActivity_MembersInjector {

    public static void injectUserSession(DraftCreateTeamDataActivity instance, StringProvider value) {
        instance.stringProvider = value;
    }

    public static void injectPresenter(DraftCreateTeamDataActivity instance, DraftCreateTeamDataPresenter value) {
        instance.presenter = value;
    }

    public static void injectAppConfig(DraftCreateTeamDataActivity instance, ThemeProvider value) {
        instance.themeProvider = value;
    }
}
