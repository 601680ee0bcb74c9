/*
 * Static setters that store a ThemeProvider, an AppPreferences and a SoccerRootPresenter on a
 * SoccerRootActivity. The values go into the fields userSessionStore, featureFlags and
 * rootPresenter, whose names differ from the setter names.
 */
package com.tordavio.fantasy.ui.soccer;

import unnamed.AppPreferences;
import unnamed.SoccerRootPresenter;
import unnamed.ThemeProvider;

public final class SoccerRootActivityMembersInjector {
  public static void injectThemeProvider(SoccerRootActivity instance, ThemeProvider themeProvider) {
    instance.userSessionStore = themeProvider;
  }

  public static void injectAppPreferences(SoccerRootActivity instance, AppPreferences appPreferences) {
    instance.featureFlags = appPreferences;
  }

  public static void injectPresenter(SoccerRootActivity instance, SoccerRootPresenter presenter) {
    instance.rootPresenter = presenter;
  }
}
