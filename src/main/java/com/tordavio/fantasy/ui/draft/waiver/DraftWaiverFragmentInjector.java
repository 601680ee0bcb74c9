/*
 * Static setters that place the presenter, string provider and theme provider into the fragment's
 * public injected fields, one setter per field.
 */
package com.tordavio.fantasy.ui.draft.waiver;

import unnamed.DraftWaiverPresenter;
import unnamed.StringProvider;
import unnamed.ThemeProvider;

public final class DraftWaiverFragmentInjector {

    public static void injectPresenter(DraftWaiverFragment target, DraftWaiverPresenter value) {
        target.presenter = value;
    }

    public static void injectStringManager(DraftWaiverFragment target, StringProvider value) {
        target.stringManager = value;
    }

    public static void injectPartnerManager(DraftWaiverFragment target, ThemeProvider value) {
        target.partnerManager = value;
    }
}
