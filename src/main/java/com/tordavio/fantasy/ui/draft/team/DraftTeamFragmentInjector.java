/*
 * Static setters that place a ThemeProvider, DraftTeamPresenter and StringProvider into a
 * DraftTeamFragment's partnerProvider, presenter and stringProvider fields; each call writes
 * exactly one field and returns nothing.
 */
package com.tordavio.fantasy.ui.draft.team;

import unnamed.DraftTeamPresenter;
import unnamed.StringProvider;
import unnamed.ThemeProvider;

@SuppressWarnings({"ALL", "deprecation"})
public final class DraftTeamFragmentInjector {
	public static void injectThemeProvider(final DraftTeamFragment target,
										   final ThemeProvider tp) {
		target.partnerProvider = tp;
	}

	public static void injectPresenter(final DraftTeamFragment target,
									   final DraftTeamPresenter dtp) {
		target.presenter = dtp;
	}

	public static void injectTranslationManager(final DraftTeamFragment target,
												final StringProvider sp) {
		target.stringProvider = sp;
	}
}
