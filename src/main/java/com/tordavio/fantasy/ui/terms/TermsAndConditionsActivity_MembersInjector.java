package com.tordavio.fantasy.ui.terms;

import unnamed.StringProvider;
import unnamed.TermsPresenter;
import unnamed.ThemeProvider;

/**
 * Static setters for the fields the graph injects into TermsAndConditionsActivity.
 */
public final class TermsAndConditionsActivity_MembersInjector {

    public static void injectUserSession(TermsAndConditionsActivity instance, StringProvider value) {
        instance.stringProvider = value;
    }

    public static void injectAppConfig(TermsAndConditionsActivity instance, ThemeProvider value) {
        instance.themeProvider = value;
    }

    public static void injectPresenter(TermsAndConditionsActivity instance, TermsPresenter value) {
        instance.presenter = value;
    }
}
