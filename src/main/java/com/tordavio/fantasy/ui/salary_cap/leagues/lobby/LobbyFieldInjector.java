/*
 * Two static setters store a ThemeProvider in partnerProvider and a StringProvider in transManager
 * on a ScLobbyActivity, each as a plain unchecked assignment.
 */
package com.tordavio.fantasy.ui.salary_cap.leagues.lobby;

import unnamed.StringProvider;
import unnamed.ThemeProvider;

public final class LobbyFieldInjector {

    public static void injectPresenter(ScLobbyActivity instance, ThemeProvider partnerProvider) {
        instance.partnerProvider = partnerProvider;
    }

    public static void injectManager(ScLobbyActivity instance, StringProvider transManager) {
        instance.transManager = transManager;
    }
}
