/*
 * Static setters that store a ThemeProvider in adConfig, a PlayersMarketInteractor in
 * playersInteractor and a StringProvider in stringProvider on a ScAllPlayersMarketActivity. Each
 * is one direct, unchecked assignment that does not depend on call order.
 */
package com.tordavio.fantasy.ui.salary_cap.market;

import unnamed.PlayersMarketInteractor;
import unnamed.StringProvider;
import unnamed.ThemeProvider;

public final class AllPlayersMarketFieldInjector {

    public static void injectPresenter(ScAllPlayersMarketActivity instance, ThemeProvider adConfig) {
        instance.adConfig = adConfig;
    }

    public static void injectViewModel(ScAllPlayersMarketActivity instance, PlayersMarketInteractor playersInteractor) {
        instance.playersInteractor = playersInteractor;
    }

    public static void injectManager(ScAllPlayersMarketActivity instance, StringProvider stringProvider) {
        instance.stringProvider = stringProvider;
    }
}
