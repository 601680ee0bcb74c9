/*
 * Static setters that write four dependencies into an AccountActivity: gender options, a theme
 * provider, a presenter and a string provider. Each call replaces only its own field.
 */
package com.tordavio.fantasy.ui.account;

import unnamed.AccountPresenter;
import unnamed.GenderOptionsProvider;
import unnamed.StringProvider;
import unnamed.ThemeProvider;

public final class AccountActivityInjector {
	public static void injectAccountState(AccountActivity activity, GenderOptionsProvider genderOptions) {
		activity.genderOptions = genderOptions;
	}

	public static void injectSession(AccountActivity activity, ThemeProvider themeProvider) {
		// The theme provider is stored in the field named sessionManager.
		activity.sessionManager = themeProvider;
	}

	public static void injectRepository(AccountActivity activity, AccountPresenter presenter) {
		activity.presenter = presenter;
	}

	public static void injectStrings(AccountActivity activity, StringProvider stringManager) {
		activity.stringManager = stringManager;
	}
}
