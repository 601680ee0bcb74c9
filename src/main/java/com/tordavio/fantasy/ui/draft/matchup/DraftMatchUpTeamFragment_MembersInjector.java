/*
 * Puts the injected StringProvider straight into DraftMatchUpTeamFragment's stringProvider field,
 * without any check.
 */
package com.tordavio.fantasy.ui.draft.matchup;

import unnamed.StringProvider;

/**
 * Static setters for the fields the graph injects into DraftMatchUpTeamFragment.
 */
public final class DraftMatchUpTeamFragment_MembersInjector {

    public static void injectUserSession(DraftMatchUpTeamFragment instance, StringProvider value) {
        instance.stringProvider = value;
    }
}
