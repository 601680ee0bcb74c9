/*
 * Static setters that fill BaseActivity's six injected service fields (session, app settings,
 * analytics, ads, user preferences and tracker), one field per call. BaseActivity's tracker
 * helpers skip their work while tracker is null, while the analytics, session and ads helpers use
 * their fields directly.
 */
package com.tordavio.fantasy.ui.base;

import unnamed.AdsManager;
import unnamed.Analytics;
import unnamed.AppPreferences;
import unnamed.DeepLinkHandler2;
import unnamed.ThemeProvider;
import unnamed.Tracker;

public final class BaseActivityInjector {

	public static void injectSession(BaseActivity activity, ThemeProvider session) {
		activity.session = session;
	}

	public static void injectAppSettings(BaseActivity activity, DeepLinkHandler2 appSettings) {
		activity.appSettings = appSettings;
	}

	public static void injectAnalytics(BaseActivity activity, Analytics analytics) {
		activity.analytics = analytics;
	}

	public static void injectAdsManager(BaseActivity activity, AdsManager adsManager) {
		activity.adsManager = adsManager;
	}

	public static void injectUserManager(BaseActivity activity, AppPreferences userManager) {
		activity.userManager = userManager;
	}

	public static void injectTracker(BaseActivity activity, Tracker tracker) {
		activity.tracker = tracker;
	}
}
