/*
 * Static setters that write three injected collaborators straight into a SoccerDrawerFragment's
 * fields, one method per field, so an injection component can fill them once the fragment exists;
 * each call just overwrites the field.
 */
package com.tordavio.fantasy.ui.drawer;

import unnamed.AppPreferences;
import unnamed.StringProvider;
import unnamed.ThemeProvider;

public final class SoccerDrawerFragmentInjector {
  public static void injectTeamDataProvider(SoccerDrawerFragment instance, ThemeProvider teamDataProvider
      ) {
    instance.teamDataProvider = teamDataProvider;
  }

  public static void injectLocalizationManager(SoccerDrawerFragment instance,
      StringProvider localizationManager) {
    instance.localizationManager = localizationManager;
  }

  public static void injectUserManager(SoccerDrawerFragment instance, AppPreferences userManager) {
    instance.userManager = userManager;
  }
}
