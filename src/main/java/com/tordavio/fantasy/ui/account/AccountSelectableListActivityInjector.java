/*
 * Static setters that place a theme provider, a presenter and a string provider into an
 * AccountSelectableListActivity's package-visible fields, one field per call, with the theme
 * provider going into session2.
 */
package com.tordavio.fantasy.ui.account;

import unnamed.AccountSelectablePresenter;
import unnamed.StringProvider;
import unnamed.ThemeProvider;

public final class AccountSelectableListActivityInjector {
	public static void injectSession(AccountSelectableListActivity activity, ThemeProvider session) {
		activity.session2 = session;
	}

	public static void injectPresenter(AccountSelectableListActivity activity, AccountSelectablePresenter presenter) {
		activity.presenter = presenter;
	}

	public static void injectStrings(AccountSelectableListActivity activity, StringProvider strings) {
		activity.strings = strings;
	}
}
