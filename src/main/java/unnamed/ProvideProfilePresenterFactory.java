/*
 * Supplies a ProfilePresenter by resolving an AuthService, a DrawerItemsBuilder, AppPreferences
 * and a BackgroundExecutor from their providers, then calling
 * AccountModule.provideProfilePresenter with them. get() is used through the Provider interface.
 * The static provideProfilePresenter makes the same call for code that already holds the values,
 * and create() only forwards to the constructor. No instance is stored, so each get() yields
 * whatever the module returns on that call.
 */
package unnamed;

import javax.inject.Provider;

import dagger.internal.Preconditions;

/**
 * Provides ProfilePresenter through AccountModule.provideProfilePresenter on every get();
 * a null result is rejected.
 */
public final class ProvideProfilePresenterFactory implements Provider<ProfilePresenter> {
    /**
     * Held for the factory's lifetime and passed as the receiver of every module call.
     */
    private final AccountModule module;
    private final Provider<AuthService> authServiceProvider;
    private final Provider<DrawerItemsBuilder> drawerItemsBuilderProvider;
    private final Provider<AppPreferences> appPreferencesProvider;
    private final Provider<BackgroundExecutor> backgroundExecutorProvider;

    public ProvideProfilePresenterFactory(AccountModule module, Provider<AuthService> authServiceProvider, Provider<DrawerItemsBuilder> drawerItemsBuilderProvider, Provider<AppPreferences> appPreferencesProvider, Provider<BackgroundExecutor> backgroundExecutorProvider) {
        this.module = module;
        this.authServiceProvider = authServiceProvider;
        this.drawerItemsBuilderProvider = drawerItemsBuilderProvider;
        this.appPreferencesProvider = appPreferencesProvider;
        this.backgroundExecutorProvider = backgroundExecutorProvider;
    }

    @Override
    public ProfilePresenter get() {
        // The four providers are queried in declaration order before the module runs, so an
        // exception from the auth provider means no other dependency is resolved.
        return provideProfilePresenter(module, authServiceProvider.get(), drawerItemsBuilderProvider.get(), appPreferencesProvider.get(), backgroundExecutorProvider.get());
    }

    public static ProvideProfilePresenterFactory create(AccountModule module, Provider<AuthService> authServiceProvider, Provider<DrawerItemsBuilder> drawerItemsBuilderProvider, Provider<AppPreferences> appPreferencesProvider, Provider<BackgroundExecutor> backgroundExecutorProvider) {
        return new ProvideProfilePresenterFactory(module, authServiceProvider, drawerItemsBuilderProvider, appPreferencesProvider, backgroundExecutorProvider);
    }

    public static ProfilePresenter provideProfilePresenter(AccountModule instance, AuthService authService, DrawerItemsBuilder drawerItemsBuilder, AppPreferences appPreferences, BackgroundExecutor backgroundExecutor) {
        // The module's result must be non-null; otherwise a NullPointerException with this message
        // is thrown and nothing is returned.
        return Preconditions.checkNotNull(instance.provideProfilePresenter(authService, drawerItemsBuilder, appPreferences, backgroundExecutor), "Cannot return null from a non-@Nullable @Provides method");
    }
}
