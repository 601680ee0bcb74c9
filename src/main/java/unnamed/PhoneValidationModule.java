/*
 * Each call builds a new presenter with a fresh VerificationView and a Logger3 made from the log
 * API, preferences and strings.
 */
package unnamed;

/**
 * Provides the phone validation presenter.
 */
public class PhoneValidationModule {

    public PhoneValidationPresenter providePhoneValidationPresenter(StringProvider stringProvider, BackgroundExecutor backgroundExecutor, LogApi logApi, AppPreferences appPreferences) {
        return new PhoneValidationPresenter(new VerificationView(), stringProvider, backgroundExecutor, new Logger3(logApi, appPreferences, stringProvider));
    }
}
