/*
 * Static setters that place a ThemeProvider in partnerSettingsProvider, a ScLobbyPresenter in
 * presenter and a StringProvider in stringProvider on a ScLobbyFragment. Each call only assigns
 * its one field, unchecked and in any order.
 */
package com.tordavio.fantasy.ui.salary_cap.leagues.lobby;

import unnamed.ScLobbyPresenter;
import unnamed.StringProvider;
import unnamed.ThemeProvider;

public final class LobbyExtraFieldInjector {

    public static void injectPresenter(ScLobbyFragment instance, ThemeProvider partnerSettingsProvider) {
        instance.partnerSettingsProvider = partnerSettingsProvider;
    }

    public static void injectViewModel(ScLobbyFragment instance, ScLobbyPresenter presenter) {
        instance.presenter = presenter;
    }

    public static void injectManager(ScLobbyFragment instance, StringProvider stringProvider) {
        instance.stringProvider = stringProvider;
    }
}
