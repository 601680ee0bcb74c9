/*
 * Static setters that store a ThemeProvider, a deep-link handler, a LoginFlowController, a
 * StringProvider and an AppPreferences in SplashActivity's injected fields, one field per call.
 * SplashActivity's onCreate reads settingsStore, stringResolver and analytics3 right after its
 * injectComponent call, so these setters must have run by then. A null passed here stays null.
 */
package com.tordavio.fantasy.ui.splash;

import unnamed.AppPreferences;
import unnamed.DeepLinkHandler2;
import unnamed.StringProvider;
import unnamed.ThemeProvider;
import unnamed.LoginFlowController;

public final class SplashActivityMembersInjector {
  public static void injectAnalytics(SplashActivity instance, ThemeProvider analytics3) {
    instance.analytics3 = analytics3;
  }

  public static void injectDeepLinkHandler(SplashActivity instance,
      DeepLinkHandler2 deepLinkHandler) {
    instance.deepLinkHandler = deepLinkHandler;
  }

  public static void injectUpdateManager(SplashActivity instance, LoginFlowController updateManager) {
    // SplashActivity checks updateManager for null and calls detach before clearing it on
    // destroy.
    instance.updateManager = updateManager;
  }

  public static void injectStringResolver(SplashActivity instance, StringProvider stringResolver) {
    instance.stringResolver = stringResolver;
  }

  public static void injectSettingsStore(SplashActivity instance, AppPreferences settingsStore) {
    instance.settingsStore = settingsStore;
  }
}
