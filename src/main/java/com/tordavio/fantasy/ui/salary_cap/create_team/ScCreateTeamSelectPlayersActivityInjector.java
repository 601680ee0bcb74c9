/*
 * Static helpers that place a ThemeProvider, a SelectPlayersPresenter and a StringProvider into
 * package-visible fields of a ScCreateTeamSelectPlayersActivity; each call overwrites what that
 * field held before.
 */
package com.tordavio.fantasy.ui.salary_cap.create_team;

import unnamed.SelectPlayersPresenter;
import unnamed.StringProvider;
import unnamed.ThemeProvider;

public final class ScCreateTeamSelectPlayersActivityInjector {
    /**
     * The ThemeProvider goes into the field named sessionProvider.
     */
    public static void injectSessionProvider(final ScCreateTeamSelectPlayersActivity target,
                               final ThemeProvider sessionProvider) {
        target.sessionProvider = sessionProvider;
    }

    public static void injectPresenter(final ScCreateTeamSelectPlayersActivity target,
                               final SelectPlayersPresenter presenter) {
        target.presenter = presenter;
    }

    public static void injectStringProvider(final ScCreateTeamSelectPlayersActivity target,
                               final StringProvider stringProvider) {
        target.stringProvider = stringProvider;
    }
}
