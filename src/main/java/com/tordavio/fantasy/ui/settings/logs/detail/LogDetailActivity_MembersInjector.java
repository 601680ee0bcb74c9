package com.tordavio.fantasy.ui.settings.logs.detail;

import unnamed.LogPresenter;
import unnamed.StringProvider;
import unnamed.ThemeProvider;

/**
 * Static setters for the fields the graph injects into LogDetailActivity.
 */
public final class LogDetailActivity_MembersInjector {

    public static void injectUserSession(LogDetailActivity instance, StringProvider value) {
        instance.stringProvider = value;
    }

    public static void injectAppConfig(LogDetailActivity instance, ThemeProvider value) {
        instance.iconProvider = value;
    }

    public static void injectPresenter(LogDetailActivity instance, LogPresenter value) {
        instance.presenter = value;
    }
}
