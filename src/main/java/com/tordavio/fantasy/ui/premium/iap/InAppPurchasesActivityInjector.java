/*
 * Static helpers that put already-built dependencies straight into package-visible fields of an
 * InAppPurchasesActivity, one field per method. The method names do not match the field names they
 * write, so check the target field before changing any of them.
 */
package com.tordavio.fantasy.ui.premium.iap;

import unnamed.AppPreferences;
import unnamed.PurchasePresenter;
import unnamed.StringProvider;
import unnamed.ThemeProvider;

public final class InAppPurchasesActivityInjector {

    /**
     * Writes the ThemeProvider into appConfig, not into a field named presenter.
     */
    public static void injectPresenter(InAppPurchasesActivity target, ThemeProvider presenter) {
        target.appConfig = presenter;
    }

    public static void injectBillingHelper(InAppPurchasesActivity target, PurchasePresenter billingHelper) {
        target.billingPresenter = billingHelper;
    }

    /**
     * Writes the AppPreferences into premiumConfig.
     */
    public static void injectNavigator(InAppPurchasesActivity target, AppPreferences premiumConfig) {
        target.premiumConfig = premiumConfig;
    }

    public static void injectStringProvider(InAppPurchasesActivity target, StringProvider stringProvider) {
        // The StringProvider ends up in transManager.
        target.transManager = stringProvider;
    }
}
