/*
 * Static helpers that write a StringProvider into the fragment's presenter field and an
 * AppPreferences into its analytics field, overwriting any earlier value.
 */
package com.tordavio.fantasy.ui.salary_cap.create_team;

import unnamed.AppPreferences;
import unnamed.StringProvider;

public final class ScCreateTeamTableFragmentInjector {
    public static void injectPresenter(final ScCreateTeamTableFragment target, final StringProvider presenter) {
        target.presenter = presenter;
    }

    public static void injectAnalytics(final ScCreateTeamTableFragment target, final AppPreferences analytics) {
        target.analytics = analytics;
    }
}
