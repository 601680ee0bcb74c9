/*
 * Each setter writes one injected value straight into a public field of
 * DraftTransferConfirmationActivity. All three must run before onCreate, which uses the string and
 * theme providers in setupToolbar and then the presenter.
 */
package com.tordavio.fantasy.ui.draft.transfers;

import unnamed.DraftTransferConfirmationPresenter;
import unnamed.StringProvider;
import unnamed.ThemeProvider;

/**
 * Static setters for the fields the graph injects into DraftTransferConfirmationActivity.
 */
public final class DraftTransferConfirmationActivity_MembersInjector {

    public static void injectUserSession(DraftTransferConfirmationActivity instance, StringProvider value) {
        instance.stringProvider = value;
    }

    /**
     * The presenter ends up in the field named presenter, matching this setter's name.
     */
    public static void injectPresenter(DraftTransferConfirmationActivity instance, DraftTransferConfirmationPresenter value) {
        instance.presenter = value;
    }

    public static void injectAppConfig(DraftTransferConfirmationActivity instance, ThemeProvider value) {
        instance.themeProvider = value;
    }
}
