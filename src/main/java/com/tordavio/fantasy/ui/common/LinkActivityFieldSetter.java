/*
 * Static helpers that each write one dependency straight into a field of a LinkActivity, so those
 * fields must be reachable from this package. No call depends on another and none checks for null;
 * a second call on the same activity replaces the earlier value. Several field names differ from
 * the argument types, for example a ThemeProvider goes into partnerSettingsRepository and a
 * ConfigProvider into deviceInfo.
 */
package com.tordavio.fantasy.ui.common;

import unnamed.ConfigProvider;
import unnamed.DeepLinkHandler2;
import unnamed.AppPreferences;
import unnamed.StringProvider;
import unnamed.ThemeProvider;

public final class LinkActivityFieldSetter {
    public static void injectDeepLinkResolver(final LinkActivity linkActivity,
                                              final DeepLinkHandler2 deepLinkHandler) {
        linkActivity.deepLinkResolver = deepLinkHandler;
    }

    public static void injectPartnerSettingsRepository(final LinkActivity linkActivity,
                                                       final ThemeProvider themeProvider) {
        linkActivity.partnerSettingsRepository = themeProvider;
    }

    public static void injectSessionStore(final LinkActivity linkActivity,
                                          final AppPreferences appPreferences) {
        linkActivity.sessionStore = appPreferences;
    }

    public static void injectDeviceInfo(final LinkActivity linkActivity, final ConfigProvider configProvider
    ) {
        linkActivity.deviceInfo = configProvider;
    }

    public static void injectStringProvider(final LinkActivity linkActivity,
                                            final StringProvider stringProvider
    ) {
        linkActivity.stringProvider = stringProvider;
    }
}
