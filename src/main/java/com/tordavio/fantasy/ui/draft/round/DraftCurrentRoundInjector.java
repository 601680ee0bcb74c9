/*
 * Static setters that each assign one of the fragment's three injected fields directly, so these
 * fields can be filled from outside the fragment.
 */
package com.tordavio.fantasy.ui.draft.round;

import unnamed.DraftRoundPresenter;
import unnamed.StringProvider;
import unnamed.ThemeProvider;

public final class DraftCurrentRoundInjector {

    public static void setConfigProvider(DraftCurrentRoundFragment draftCurrentRoundFragment, ThemeProvider configProvider) {
        draftCurrentRoundFragment.configProvider = configProvider;
    }

    public static void setPresenter(DraftCurrentRoundFragment draftCurrentRoundFragment, DraftRoundPresenter presenter) {
        draftCurrentRoundFragment.presenter = presenter;
    }

    public static void setStringProvider(DraftCurrentRoundFragment draftCurrentRoundFragment, StringProvider stringProvider) {
        draftCurrentRoundFragment.stringProvider = stringProvider;
    }
}
