/*
 * Stores a given StringProvider into a DraftTeamTableFragment's translationManager field,
 * overwriting any earlier value.
 */
package com.tordavio.fantasy.ui.draft.team;

import unnamed.StringProvider;

@SuppressWarnings("ALL")
public final class DraftTeamTableFragmentInjector {
	public static void injectTranslationManager(final DraftTeamTableFragment target,
												final StringProvider sp) {
		target.translationManager = sp;
	}
}
