/*
 * Writes PlayerCardActivity's four injected values into fields named unlike the setters: the
 * presenter goes to statsPresenter, AppPreferences to adUserSession and ThemeProvider to
 * configProvider. Only stringProvider matches.
 */
package com.tordavio.fantasy.ui.player.card;

import unnamed.AppPreferences;
import unnamed.PlayerCardPresenter;
import unnamed.StringProvider;
import unnamed.ThemeProvider;

/**
 * Static setters for the fields the graph injects into PlayerCardActivity.
 */
public final class PlayerCardActivity_MembersInjector {

    public static void injectPresenter(PlayerCardActivity instance, PlayerCardPresenter value) {
        instance.statsPresenter = value;
    }

    public static void injectUserSession(PlayerCardActivity instance, StringProvider value) {
        instance.stringProvider = value;
    }

    public static void injectAppPreferences(PlayerCardActivity instance, AppPreferences value) {
        instance.adUserSession = value;
    }

    public static void injectAppConfig(PlayerCardActivity instance, ThemeProvider value) {
        instance.configProvider = value;
    }
}
