/*
 * Static setters that place the string provider and the theme provider into the active page's
 * injected fields.
 */
package com.tordavio.fantasy.ui.draft.waiver;

import unnamed.StringProvider;
import unnamed.ThemeProvider;

public final class DraftWaiversActiveFragmentInjector {

    public static void injectStringManager(DraftWaiversActiveFragment target, StringProvider value) {
        target.stringManager = value;
    }

    public static void injectPartnerManager(DraftWaiversActiveFragment target, ThemeProvider value) {
        target.partnerManager = value;
    }
}
