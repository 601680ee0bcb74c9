package com.tordavio.fantasy.ui.settings;

import unnamed.StringProvider;
import unnamed.ThemeProvider;

/**
 * Static setters for the fields the graph injects into SettingsActivity.
 */
public final class SettingsActivity_MembersInjector {

    public static void injectUserSession(SettingsActivity instance, StringProvider value) {
        instance.stringProvider = value;
    }

    public static void injectAppConfig(SettingsActivity instance, ThemeProvider value) {
        instance.iconProvider = value;
    }
}
