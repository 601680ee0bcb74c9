/*
 * Supplies a ConfigProvider by calling RemoteConfigModule.provideRemoteConfig with a Context and
 * AppPreferences, both resolved from their providers on each get(). The static provideRemoteConfig
 * holds the shared null-checked call.
 */
package unnamed;

import android.content.Context;
import javax.inject.Provider;

import dagger.internal.Preconditions;

/**
 * Provides ConfigProvider through RemoteConfigModule.provideRemoteConfig on every get();
 * a null result is rejected.
 */
public final class ProvideRemoteConfigFactory implements Provider<ConfigProvider> {
    /**
     * Receiver for every provideRemoteConfig call; it is never swapped after construction.
     */
    private final RemoteConfigModule module;
    private final Provider<Context> contextProvider;
    private final Provider<AppPreferences> appPreferencesProvider;

    public ProvideRemoteConfigFactory(RemoteConfigModule module, Provider<Context> contextProvider, Provider<AppPreferences> appPreferencesProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.appPreferencesProvider = appPreferencesProvider;
    }

    @Override
    public ConfigProvider get() {
        // The context provider is asked before the preferences provider, and both are asked again
        // on every call.
        return provideRemoteConfig(module, contextProvider.get(), appPreferencesProvider.get());
    }

    public static ProvideRemoteConfigFactory create(RemoteConfigModule module, Provider<Context> contextProvider, Provider<AppPreferences> appPreferencesProvider) {
        return new ProvideRemoteConfigFactory(module, contextProvider, appPreferencesProvider);
    }

    public static ConfigProvider provideRemoteConfig(RemoteConfigModule instance, Context context, AppPreferences appPreferences) {
        // A null ConfigProvider from the module is turned into a NullPointerException carrying
        // this message.
        return Preconditions.checkNotNull(instance.provideRemoteConfig(context, appPreferences), "Cannot return null from a non-@Nullable @Provides method");
    }
}
