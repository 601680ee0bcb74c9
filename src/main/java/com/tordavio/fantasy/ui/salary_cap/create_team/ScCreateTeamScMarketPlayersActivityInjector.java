/*
 * Single static helper that stores a ScMarketPresenter in the target activity's marketPresenter
 * field, which must be visible to this package.
 */
package com.tordavio.fantasy.ui.salary_cap.create_team;

import unnamed.ScMarketPresenter;

public final class ScCreateTeamScMarketPlayersActivityInjector {
    public static void injectPresenter(final ScCreateTeamScMarketPlayersActivity target,
                               final ScMarketPresenter presenter) {
        target.marketPresenter = presenter;
    }
}
