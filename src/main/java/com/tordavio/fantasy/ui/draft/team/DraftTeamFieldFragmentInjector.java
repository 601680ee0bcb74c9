/*
 * Static helpers that store a given StringProvider and AppPreferences into a
 * DraftTeamFieldFragment's translations and fieldConfig fields, one field per call.
 */
package com.tordavio.fantasy.ui.draft.team;

import unnamed.AppPreferences;
import unnamed.StringProvider;

@SuppressWarnings("ALL")
public final class DraftTeamFieldFragmentInjector {
	public static void injectTranslationManager(final DraftTeamFieldFragment target,
												final StringProvider sp) {
		target.translations = sp;
	}
	public static void injectSecondaryDependency(final DraftTeamFieldFragment target,
												 final AppPreferences ap) {
		target.fieldConfig = ap;
	}
}
