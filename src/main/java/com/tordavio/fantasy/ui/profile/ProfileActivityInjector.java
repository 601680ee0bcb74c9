/*
 * Static helpers that put already-built dependencies straight into package-visible fields of a
 * ProfileActivity. Each method assigns exactly one field and does nothing else.
 */
package com.tordavio.fantasy.ui.profile;

import unnamed.AppPreferences;
import unnamed.ProfilePresenter;
import unnamed.StringProvider;

public final class ProfileActivityInjector {

    public static void injectPresenter(ProfileActivity target, ProfilePresenter profilePresenter) {
        target.presenter = profilePresenter;
    }

    public static void injectStringProvider(ProfileActivity target, StringProvider stringProvider) {
        // The StringProvider is stored in the field named translations.
        target.translations = stringProvider;
    }

    public static void injectNavigator(ProfileActivity target, AppPreferences userSession) {
        target.userSession = userSession;
    }
}
