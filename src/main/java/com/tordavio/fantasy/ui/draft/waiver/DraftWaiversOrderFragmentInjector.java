/*
 * Static setter that places the string provider into the order page's injected field.
 */
package com.tordavio.fantasy.ui.draft.waiver;

import unnamed.StringProvider;

public final class DraftWaiversOrderFragmentInjector {

    public static void injectStringManager(DraftWaiversOrderFragment target, StringProvider value) {
        target.stringManager = value;
    }
}
