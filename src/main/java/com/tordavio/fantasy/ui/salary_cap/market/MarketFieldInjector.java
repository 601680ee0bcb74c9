/*
 * Two static setters on BaseMarketPlayersActivity: injectPresenter stores a ThemeProvider in the
 * field named presenter, and injectManager stores a StringProvider in stringProvider, both
 * unchecked.
 */
package com.tordavio.fantasy.ui.salary_cap.market;

import unnamed.StringProvider;
import unnamed.ThemeProvider;

public final class MarketFieldInjector {

    public static void injectPresenter(BaseMarketPlayersActivity instance, ThemeProvider presenter) {
        instance.presenter = presenter;
    }

    public static void injectManager(BaseMarketPlayersActivity instance, StringProvider stringProvider) {
        instance.stringProvider = stringProvider;
    }
}
