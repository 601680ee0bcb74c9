/*
 * Assigns the StringProvider to WizardDraftModelFragment's localizer field, which must stay
 * package-private for this same-package setter.
 */
package com.tordavio.fantasy.ui.wizard;

import unnamed.StringProvider;

/**
 * Static setters for the fields the graph injects into WizardDraftModelFragment.
 */
public final class WizardDraftModelFragment_MembersInjector {

    public static void injectUserSession(WizardDraftModelFragment instance, StringProvider value) {
        instance.localizer = value;
    }
}
