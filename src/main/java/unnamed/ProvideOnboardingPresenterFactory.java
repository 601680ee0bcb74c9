/*
 * Builds an OnboardingPresenter from OnboardingModule using AppPreferences. The constructor stores
 * the module and the preferences provider. get() resolves the preferences and delegates to the
 * static provideOnboardingPresenter, which performs the module call and rejects a null result.
 * Each get() returns a fresh module result.
 */
package unnamed;

import javax.inject.Provider;

import dagger.internal.Preconditions;

/**
 * Provides OnboardingPresenter through OnboardingModule.provideOnboardingPresenter on every get();
 * a null result is rejected.
 */
public final class ProvideOnboardingPresenterFactory implements Provider<OnboardingPresenter> {
    /**
     * Shared across every get().
     */
    private final OnboardingModule module;
    private final Provider<AppPreferences> appPreferencesProvider;

    public ProvideOnboardingPresenterFactory(OnboardingModule module, Provider<AppPreferences> appPreferencesProvider) {
        this.module = module;
        this.appPreferencesProvider = appPreferencesProvider;
    }

    @Override
    public OnboardingPresenter get() {
        // Preferences are looked up on each call, so the presenter receives whatever instance the
        // provider returns at that moment.
        return provideOnboardingPresenter(module, appPreferencesProvider.get());
    }

    public static ProvideOnboardingPresenterFactory create(OnboardingModule module, Provider<AppPreferences> appPreferencesProvider) {
        return new ProvideOnboardingPresenterFactory(module, appPreferencesProvider);
    }

    /**
     * A null from the module becomes a NullPointerException with the message shown.
     */
    public static OnboardingPresenter provideOnboardingPresenter(OnboardingModule instance, AppPreferences appPreferences) {
        return Preconditions.checkNotNull(instance.provideOnboardingPresenter(appPreferences), "Cannot return null from a non-@Nullable @Provides method");
    }
}
