/*
 * Writes DraftTransferActivity's three injected values straight into its fields, one per setter,
 * with no checks and no order between them.
 */
package com.tordavio.fantasy.ui.draft.transfers;

import unnamed.DraftTransferInteractor;
import unnamed.StringProvider;
import unnamed.ThemeProvider;

/**
 * Static setters for the fields the graph injects into DraftTransferActivity.
 */
public final class DraftTransferActivity_MembersInjector {

    public static void injectUserSession(DraftTransferActivity instance, StringProvider value) {
        instance.stringProvider = value;
    }

    /**
     * The ThemeProvider is stored in the field named appHelper.
     */
    public static void injectAppConfig(DraftTransferActivity instance, ThemeProvider value) {
        instance.appHelper = value;
    }

    public static void injectPresenter(DraftTransferActivity instance, DraftTransferInteractor value) {
        instance.interactor = value;
    }
}
