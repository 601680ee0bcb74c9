/*
 * Static setters that copy a theme provider, a presenter and a string provider into fields of an
 * AboutActivity, one field per call, with the theme provider landing in configManager.
 */
package com.tordavio.fantasy.ui.about;

import unnamed.AboutPresenter;
import unnamed.StringProvider;
import unnamed.ThemeProvider;

public final class AboutActivityInjector {
	public static void injectSession(AboutActivity activity, ThemeProvider themeProvider) {
		activity.configManager = themeProvider;
	}

	public static void injectRepository(AboutActivity activity, AboutPresenter presenter) {
		activity.presenter = presenter;
	}

	public static void injectStrings(AboutActivity activity, StringProvider translationsManager) {
		activity.translationsManager = translationsManager;
	}
}
