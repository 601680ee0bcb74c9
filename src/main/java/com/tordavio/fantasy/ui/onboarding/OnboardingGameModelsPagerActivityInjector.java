/*
 * Static setters that give OnboardingGameModelsPagerActivity its theme provider, onboarding
 * presenter and string provider by writing its package-private @Inject fields; those writes
 * compile only because the setters share the activity's package.
 */
package com.tordavio.fantasy.ui.onboarding;

import unnamed.OnboardingPresenter;
import unnamed.StringProvider;
import unnamed.ThemeProvider;

public final class OnboardingGameModelsPagerActivityInjector {
    public static void injectThemeProvider(OnboardingGameModelsPagerActivity activity, ThemeProvider themeProvider) {
        activity.themeProvider = themeProvider;
    }

    public static void injectPresenter(OnboardingGameModelsPagerActivity activity, OnboardingPresenter presenter) {
        activity.presenter = presenter;
    }

    public static void injectStringResolver(OnboardingGameModelsPagerActivity activity, StringProvider stringResolver) {
        activity.stringResolver = stringResolver;
    }
}
