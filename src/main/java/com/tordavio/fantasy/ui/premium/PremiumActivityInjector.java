/*
 * Static helpers that put already-built dependencies straight into package-visible fields of a
 * PremiumActivity, one field per method, with no checks or other work.
 */
package com.tordavio.fantasy.ui.premium;

import unnamed.AppPreferences;
import unnamed.StringProvider;
import unnamed.ThemeProvider;

public final class PremiumActivityInjector {

    public static void injectPresenter(PremiumActivity target, ThemeProvider presenter) {
        target.presenter = presenter;
    }

    /**
     * Stores an AppPreferences in the field named navigator.
     */
    public static void injectNavigator(PremiumActivity target, AppPreferences navigator) {
        target.navigator = navigator;
    }

    public static void injectStringProvider(PremiumActivity target, StringProvider stringProvider) {
        target.stringProvider = stringProvider;
    }
}
