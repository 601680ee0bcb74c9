/*
 * Puts the injected StringProvider into WizardGameModelsFragment's localizer field; the setter
 * only assigns and checks nothing.
 */
package com.tordavio.fantasy.ui.wizard;

import unnamed.StringProvider;

/**
 * Static setters for the fields the graph injects into WizardGameModelsFragment.
 */
public final class WizardGameModelsFragment_MembersInjector {

    public static void injectUserSession(WizardGameModelsFragment instance, StringProvider value) {
        instance.localizer = value;
    }
}
