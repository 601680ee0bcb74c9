/*
 * Builds a PhoneValidationPresenter from PhoneValidationModule with four injected dependencies:
 * strings, a background executor, a log API and preferences. The constructor stores the module and
 * four providers. get() resolves each provider in a fixed order and passes the instances to the
 * static providePhoneValidationPresenter, which invokes the module and turns a null result into an
 * exception. Since nothing is stored between calls, each get() yields a new module result.
 */
package unnamed;

import javax.inject.Provider;

import dagger.internal.Preconditions;

/**
 * Provides PhoneValidationPresenter through PhoneValidationModule.providePhoneValidationPresenter on every get();
 * a null result is rejected.
 */
public final class ProvidePhoneValidationPresenterFactory implements Provider<PhoneValidationPresenter> {
    /**
     * Every presenter request goes to this one module.
     */
    private final PhoneValidationModule module;
    private final Provider<StringProvider> stringProviderProvider;
    private final Provider<BackgroundExecutor> backgroundExecutorProvider;
    private final Provider<LogApi> logApiProvider;
    private final Provider<AppPreferences> appPreferencesProvider;

    /**
     * Stores all references without validation; a null provider fails only when get() uses it.
     */
    public ProvidePhoneValidationPresenterFactory(PhoneValidationModule module, Provider<StringProvider> stringProviderProvider, Provider<BackgroundExecutor> backgroundExecutorProvider, Provider<LogApi> logApiProvider, Provider<AppPreferences> appPreferencesProvider) {
        this.module = module;
        this.stringProviderProvider = stringProviderProvider;
        this.backgroundExecutorProvider = backgroundExecutorProvider;
        this.logApiProvider = logApiProvider;
        this.appPreferencesProvider = appPreferencesProvider;
    }

    @Override
    public PhoneValidationPresenter get() {
        // The order is string provider, executor, log API, then preferences. An exception in any
        // provider skips the remaining ones and the module call.
        return providePhoneValidationPresenter(module, stringProviderProvider.get(), backgroundExecutorProvider.get(), logApiProvider.get(), appPreferencesProvider.get());
    }

    /**
     * Static equivalent of the constructor.
     */
    public static ProvidePhoneValidationPresenterFactory create(PhoneValidationModule module, Provider<StringProvider> stringProviderProvider, Provider<BackgroundExecutor> backgroundExecutorProvider, Provider<LogApi> logApiProvider, Provider<AppPreferences> appPreferencesProvider) {
        return new ProvidePhoneValidationPresenterFactory(module, stringProviderProvider, backgroundExecutorProvider, logApiProvider, appPreferencesProvider);
    }

    /**
     * Lets callers with existing instances build the presenter directly; a null from the module
     * raises a NullPointerException with the message below.
     */
    public static PhoneValidationPresenter providePhoneValidationPresenter(PhoneValidationModule instance, StringProvider stringProvider, BackgroundExecutor backgroundExecutor, LogApi logApi, AppPreferences appPreferences) {
        return Preconditions.checkNotNull(instance.providePhoneValidationPresenter(stringProvider, backgroundExecutor, logApi, appPreferences), "Cannot return null from a non-@Nullable @Provides method");
    }
}
