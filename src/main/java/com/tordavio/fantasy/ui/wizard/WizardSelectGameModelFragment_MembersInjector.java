/*
 * Assigns the injected StringProvider to strings and the ThemeProvider to themeProvider;
 * injectUserSession and injectAppConfig fill them respectively.
 */
package com.tordavio.fantasy.ui.wizard;

import unnamed.StringProvider;
import unnamed.ThemeProvider;

/**
 * Static setters for the fields the graph injects into WizardSelectGameModelFragment.
 */
public final class WizardSelectGameModelFragment_MembersInjector {

    public static void injectUserSession(WizardSelectGameModelFragment instance, StringProvider value) {
        instance.strings = value;
    }

    public static void injectAppConfig(WizardSelectGameModelFragment instance, ThemeProvider value) {
        instance.themeProvider = value;
    }
}
