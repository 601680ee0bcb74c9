/*
 * Sets JoinCompetitionActivity's injected fields directly, one static method per field, so those
 * fields must be visible to this package. injectUserSession stores a StringProvider in
 * stringProvider, and injectAppConfig stores a ThemeProvider in partnerSettingsRepository.
 */
package com.tordavio.fantasy.ui.competition.join;

import unnamed.SeasonPresenter;
import unnamed.StringProvider;
import unnamed.ThemeProvider;

/**
 * Static setters for the fields the graph injects into JoinCompetitionActivity.
 */
public final class JoinCompetitionActivity_MembersInjector {

    public static void injectPresenter(JoinCompetitionActivity instance, SeasonPresenter value) {
        instance.presenter = value;
    }

    public static void injectUserSession(JoinCompetitionActivity instance, StringProvider value) {
        instance.stringProvider = value;
    }

    public static void injectAppConfig(JoinCompetitionActivity instance, ThemeProvider value) {
        instance.partnerSettingsRepository = value;
    }
}
