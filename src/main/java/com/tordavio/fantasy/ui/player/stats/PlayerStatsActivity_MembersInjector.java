/*
 * Sets each injected field of PlayerStatsActivity by direct assignment, one static method per
 * field, with no checks, so a null value is stored as given.
 */
package com.tordavio.fantasy.ui.player.stats;

import unnamed.PlayerStatsPresenter;
import unnamed.StringProvider;
import unnamed.ThemeProvider;

/**
 * Static setters for the fields the graph injects into PlayerStatsActivity.
 */
public final class PlayerStatsActivity_MembersInjector {

    public static void injectPresenter(PlayerStatsActivity instance, PlayerStatsPresenter value) {
        instance.presenter = value;
    }

    public static void injectUserSession(PlayerStatsActivity instance, StringProvider value) {
        instance.userSession = value;
    }

    public static void injectAppConfig(PlayerStatsActivity instance, ThemeProvider value) {
        instance.appConfig = value;
    }
}
