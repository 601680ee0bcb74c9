/*
 * Static setters for ScTeamSharedFragment that assign a StringProvider, a ThemeProvider and an
 * ScTeamPresenter into its translationManager, themeProvider and sharedPresenter fields. Each is a
 * plain assignment, so null is stored as is.
 */
package com.tordavio.fantasy.ui.salary_cap.team;

import unnamed.ScTeamPresenter;
import unnamed.StringProvider;
import unnamed.ThemeProvider;

public final class ScTeamTableInjector {

    public static void injectTranslations(ScTeamSharedFragment fragment, StringProvider translationManager) {
        fragment.translationManager = translationManager;

    }

    /**
     * The method name says image loader, but it writes the ThemeProvider.
     */
    public static void injectImageLoader(ScTeamSharedFragment fragment, ThemeProvider scTeamPresenter) {
        fragment.themeProvider = scTeamPresenter;

    }

    /**
     * A repeated call replaces the presenter set earlier.
     */
    public static void injectPresenter(ScTeamSharedFragment fragment, ScTeamPresenter sharedPresenter) {
        fragment.sharedPresenter = sharedPresenter;
    }

}
