/*
 * Returns a DrawerItemsBuilder from RootModule.provideAvatarManager, built from a StringProvider
 * and an AppPreferences resolved on each get().
 */
package unnamed;

import javax.inject.Provider;

import dagger.internal.Preconditions;

/**
 * Provides DrawerItemsBuilder through RootModule.provideAvatarManager on every get();
 * a null result is rejected.
 */
public final class ProvideAvatarManagerFactory implements Provider<DrawerItemsBuilder> {
    /**
     * Module whose provideAvatarManager produces the builder; held unchanged.
     */
    private final RootModule module;
    private final Provider<StringProvider> stringProviderProvider;
    private final Provider<AppPreferences> appPreferencesProvider;

    /**
     * References are kept as passed, with no null checks and no eager lookups.
     */
    public ProvideAvatarManagerFactory(RootModule module, Provider<StringProvider> stringProviderProvider, Provider<AppPreferences> appPreferencesProvider) {
        this.module = module;
        this.stringProviderProvider = stringProviderProvider;
        this.appPreferencesProvider = appPreferencesProvider;
    }

    @Override
    public DrawerItemsBuilder get() {
        // StringProvider is fetched before AppPreferences; if either provider throws,
        // provideAvatarManager is never called.
        return provideAvatarManager(module, stringProviderProvider.get(), appPreferencesProvider.get());
    }

    public static ProvideAvatarManagerFactory create(RootModule module, Provider<StringProvider> stringProviderProvider, Provider<AppPreferences> appPreferencesProvider) {
        return new ProvideAvatarManagerFactory(module, stringProviderProvider, appPreferencesProvider);
    }

    /**
     * Direct callers can supply the two inputs themselves; a null result throws
     * NullPointerException with the given message.
     */
    public static DrawerItemsBuilder provideAvatarManager(RootModule instance, StringProvider stringProvider, AppPreferences appPreferences) {
        return Preconditions.checkNotNull(instance.provideAvatarManager(stringProvider, appPreferences), "Cannot return null from a non-@Nullable @Provides method");
    }
}
