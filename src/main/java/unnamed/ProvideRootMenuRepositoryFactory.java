/*
 * Supplies a DrawerNavigationBuilder, despite the repository wording in the names, by passing a
 * StringProvider to RootModule.provideRootMenuRepository on each get(). The static method holds
 * the null-checked module call.
 */
package unnamed;

import javax.inject.Provider;

import dagger.internal.Preconditions;

/**
 * Provides DrawerNavigationBuilder through RootModule.provideRootMenuRepository on every get();
 * a null result is rejected.
 */
public final class ProvideRootMenuRepositoryFactory implements Provider<DrawerNavigationBuilder> {
    private final RootModule module;
    private final Provider<StringProvider> stringProviderProvider;

    public ProvideRootMenuRepositoryFactory(RootModule module, Provider<StringProvider> stringProviderProvider) {
        this.module = module;
        this.stringProviderProvider = stringProviderProvider;
    }

    @Override
    public DrawerNavigationBuilder get() {
        // The StringProvider is fetched fresh on each call and is not stored here.
        return provideRootMenuRepository(module, stringProviderProvider.get());
    }

    public static ProvideRootMenuRepositoryFactory create(RootModule module, Provider<StringProvider> stringProviderProvider) {
        return new ProvideRootMenuRepositoryFactory(module, stringProviderProvider);
    }

    public static DrawerNavigationBuilder provideRootMenuRepository(RootModule instance, StringProvider stringProvider) {
        // The module must return a builder; null raises a NullPointerException with this message.
        return Preconditions.checkNotNull(instance.provideRootMenuRepository(stringProvider), "Cannot return null from a non-@Nullable @Provides method");
    }
}
