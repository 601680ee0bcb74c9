/*
 * Field injection helpers for ScTeamSubsBenchActivity: each static method assigns one dependency
 * (theme provider, string provider or presenter) directly to a package-visible field on the
 * activity, so the target must be non-null.
 */
package com.tordavio.fantasy.ui.salary_cap.subs;

import unnamed.ScTeamSubsBenchPresenter;
import unnamed.StringProvider;
import unnamed.ThemeProvider;

public final class ScTeamSubsBenchInjector {

    public static void injectConfig(ScTeamSubsBenchActivity target, ThemeProvider value) {
        target.extraDependency = value;
    }

    public static void injectStrings(ScTeamSubsBenchActivity target, StringProvider value) {
        target.translator = value;
    }

    public static void injectTracker(ScTeamSubsBenchActivity target, ScTeamSubsBenchPresenter value) {
        target.presenter = value;
    }
}
