/*
 * Builds SessionController objects from an AppModule. On each get() it resolves AppPreferences and
 * StringProvider through their Providers and passes them to the static provideSessionObserver,
 * which calls provideSessionController on the module. Nothing is cached, so each get() reaches the
 * module again.
 */
package unnamed;

import javax.inject.Provider;

import dagger.internal.Preconditions;

/**
 * Provides SessionController through AppModule.provideSessionController on every get();
 * a null result is rejected.
 */
public final class ProvideSessionObserverFactory implements Provider<SessionController> {
    private final AppModule module;
    private final Provider<AppPreferences> appPreferencesProvider;
    private final Provider<StringProvider> stringProviderProvider;

    public ProvideSessionObserverFactory(AppModule module, Provider<AppPreferences> appPreferencesProvider, Provider<StringProvider> stringProviderProvider) {
        this.module = module;
        this.appPreferencesProvider = appPreferencesProvider;
        this.stringProviderProvider = stringProviderProvider;
    }

    @Override
    public SessionController get() {
        // Preferences are resolved before the string provider. A failure in either stops the call
        // before the module is reached.
        return provideSessionObserver(module, appPreferencesProvider.get(), stringProviderProvider.get());
    }

    public static ProvideSessionObserverFactory create(AppModule module, Provider<AppPreferences> appPreferencesProvider, Provider<StringProvider> stringProviderProvider) {
        return new ProvideSessionObserverFactory(module, appPreferencesProvider, stringProviderProvider);
    }

    public static SessionController provideSessionObserver(AppModule instance, AppPreferences appPreferences, StringProvider stringProvider) {
        // A null from the module becomes a NullPointerException with this message, so get() never
        // returns null.
        return Preconditions.checkNotNull(instance.provideSessionController(appPreferences, stringProvider), "Cannot return null from a non-@Nullable @Provides method");
    }
}
