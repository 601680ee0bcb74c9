/*
 * Static helpers that write a ThemeProvider, a CreateTeamPresenter and a StringProvider into
 * package-visible fields of a ScCreateTeamDataActivity, one field per call, without checking the
 * values.
 */
package com.tordavio.fantasy.ui.salary_cap.create_team;

import unnamed.CreateTeamPresenter;
import unnamed.StringProvider;
import unnamed.ThemeProvider;

public final class ScCreateTeamDataActivityInjector {
    public static void injectPartnerManager(final ScCreateTeamDataActivity target, final ThemeProvider partnerManager) {
        target.partnerManager = partnerManager;
    }

    public static void injectPresenter(final ScCreateTeamDataActivity target, final CreateTeamPresenter presenter) {
        target.presenter = presenter;
    }

    public static void injectLocalizer(final ScCreateTeamDataActivity target, final StringProvider localizer) {
        target.localizer = localizer;
    }
}
