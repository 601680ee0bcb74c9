/*
 * Static setters that assign a ThemeProvider to themeProvider, a LeaderBoardsController to
 * viewModel and a StringProvider to stringProvider on a ScTeamScoreboardActivity. Each writes one
 * field as given, unchecked and in any order.
 */
package com.tordavio.fantasy.ui.salary_cap.scoreboards;

import unnamed.StringProvider;
import unnamed.LeaderBoardsController;
import unnamed.ThemeProvider;

public final class TeamScoreboardFieldInjector {

    public static void injectPresenter(ScTeamScoreboardActivity instance, ThemeProvider themeProvider) {
        instance.themeProvider = themeProvider;
    }

    public static void injectViewModel(ScTeamScoreboardActivity instance, LeaderBoardsController viewModel) {
        instance.viewModel = viewModel;
    }

    public static void injectManager(ScTeamScoreboardActivity instance, StringProvider stringProvider) {
        instance.stringProvider = stringProvider;
    }
}
