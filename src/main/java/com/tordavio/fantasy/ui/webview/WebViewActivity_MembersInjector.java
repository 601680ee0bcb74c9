/*
 * Static setters that assign WebViewActivity's three injected fields directly; the fields must
 * stay package-private in this package.
 */
package com.tordavio.fantasy.ui.webview;

import unnamed.AppPreferences;
import unnamed.ConfigProvider;
import unnamed.ThemeProvider;

/**
 * Static setters for the fields the graph injects into WebViewActivity.
 */
public final class WebViewActivity_MembersInjector {

    public static void injectAppPreferences(WebViewActivity instance, AppPreferences value) {
        instance.preferences = value;
    }

    /**
     * Fills configProvider, which feeds WebUtils.buildHeaders.
     */
    public static void injectRemoteConfig(WebViewActivity instance, ConfigProvider value) {
        instance.configProvider = value;
    }

    /**
     * Fills themeProvider, read for the toolbar's partner colours.
     */
    public static void injectAppConfig(WebViewActivity instance, ThemeProvider value) {
        instance.themeProvider = value;
    }
}
