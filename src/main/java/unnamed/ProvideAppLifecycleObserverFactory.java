/*
 * Produces an AppLifecycleObserver from an AppModule and an AppPreferences fetched from its
 * Provider on each get().
 */
package unnamed;

import com.tordavio.fantasy.utils.AppLifecycleObserver;
import javax.inject.Provider;

import dagger.internal.Preconditions;

/**
 * Provides AppLifecycleObserver through AppModule.provideLifecycleObserver on every get();
 * a null result is rejected.
 */
public final class ProvideAppLifecycleObserverFactory implements Provider<AppLifecycleObserver> {
    private final AppModule module;
    private final Provider<AppPreferences> appPreferencesProvider;

    /**
     * Stores references only; no work happens until get(), so building the factory never touches
     * the preferences.
     */
    public ProvideAppLifecycleObserverFactory(AppModule module, Provider<AppPreferences> appPreferencesProvider) {
        this.module = module;
        this.appPreferencesProvider = appPreferencesProvider;
    }

    @Override
    public AppLifecycleObserver get() {
        // The preferences provider is consulted on every call, and this class keeps no copy of the
        // result, so any reuse of the observer depends on the module or the provider.
        return provideAppLifecycleObserver(module, appPreferencesProvider.get());
    }

    public static ProvideAppLifecycleObserverFactory create(AppModule module, Provider<AppPreferences> appPreferencesProvider) {
        return new ProvideAppLifecycleObserverFactory(module, appPreferencesProvider);
    }

    /**
     * Throws NullPointerException with the given message if provideLifecycleObserver yields null.
     */
    public static AppLifecycleObserver provideAppLifecycleObserver(AppModule instance, AppPreferences appPreferences) {
        return Preconditions.checkNotNull(instance.provideLifecycleObserver(appPreferences), "Cannot return null from a non-@Nullable @Provides method");
    }
}
