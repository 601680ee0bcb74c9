/*
 * Writes the injected StringProvider straight into WizardClassicModelFragment's package-private
 * localizer field, without any null check.
 */
package com.tordavio.fantasy.ui.wizard;

import unnamed.StringProvider;

/**
 * Static setters for the fields the graph injects into WizardClassicModelFragment.
 */
public final class WizardClassicModelFragment_MembersInjector {

    public static void injectUserSession(WizardClassicModelFragment instance, StringProvider value) {
        instance.localizer = value;
    }
}
