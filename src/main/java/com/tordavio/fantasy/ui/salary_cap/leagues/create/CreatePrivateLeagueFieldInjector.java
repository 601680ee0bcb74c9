/*
 * Static setters that write a ThemeProvider into partnerProvider, a ClaimPresenter into presenter
 * and a StringProvider into manager on a ScCreatePrivateLeagueActivity. Each one assigns a single
 * field directly, with no checks and no required order.
 */
package com.tordavio.fantasy.ui.salary_cap.leagues.create;

import unnamed.ClaimPresenter;
import unnamed.StringProvider;
import unnamed.ThemeProvider;

public final class CreatePrivateLeagueFieldInjector {

    public static void injectPresenter(ScCreatePrivateLeagueActivity instance, ThemeProvider partnerProvider) {
        instance.partnerProvider = partnerProvider;
    }

    public static void injectViewModel(ScCreatePrivateLeagueActivity instance, ClaimPresenter presenter) {
        instance.presenter = presenter;
    }

    public static void injectManager(ScCreatePrivateLeagueActivity instance, StringProvider manager) {
        instance.manager = manager;
    }
}
