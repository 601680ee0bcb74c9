/*
 * Static setters that put the theme provider and the string provider into ShareLeagueActivity's
 * public @Inject fields.
 */
package com.tordavio.fantasy.ui.leagues.share;

import unnamed.StringProvider;
import unnamed.ThemeProvider;

public final class ShareLeagueActivityInjector {
    public static void injectThemeProvider(ShareLeagueActivity activity, ThemeProvider themeProvider) {
        activity.themeProvider = themeProvider;
    }

    public static void injectStringResolver(ShareLeagueActivity activity, StringProvider stringResolver) {
        activity.stringResolver = stringResolver;
    }
}
