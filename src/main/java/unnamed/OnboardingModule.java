/*
 * Builds a new presenter on every call, giving it only the app preferences.
 */
package unnamed;

/**
 * Provides the onboarding presenter.
 */
public class OnboardingModule {

    public OnboardingPresenter provideOnboardingPresenter(AppPreferences appPreferences) {
        return new OnboardingPresenter(appPreferences);
    }
}
