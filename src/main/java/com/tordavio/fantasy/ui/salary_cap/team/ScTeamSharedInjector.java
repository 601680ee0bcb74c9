/*
 * Static setters that copy a StringProvider into translationManager and a ThemeProvider into the
 * presenter field of an ScTeamSharedActivity, with no checks.
 */
package com.tordavio.fantasy.ui.salary_cap.team;

import unnamed.StringProvider;
import unnamed.ThemeProvider;

public final class ScTeamSharedInjector {

    public static void injectTranslations(ScTeamSharedActivity activity, StringProvider translationManager) {
        activity.translationManager = translationManager;
    }

    public static void injectImageLoader(ScTeamSharedActivity activity, ThemeProvider presenter) {
        activity.presenter = presenter;
    }
}
