/*
 * Builds a GenderOptionsProvider from AccountModule. On each get() it reads one StringProvider
 * from its provider and passes it through the static provideGenderOptions, where a null result is
 * turned into an exception. No result is kept between calls.
 */
package unnamed;

import javax.inject.Provider;

import dagger.internal.Preconditions;

/**
 * Provides GenderOptionsProvider through AccountModule.provideGenderOptions on every get();
 * a null result is rejected.
 */
public final class ProvideGenderOptionsFactory implements Provider<GenderOptionsProvider> {
    private final AccountModule module;
    private final Provider<StringProvider> stringProviderProvider;

    public ProvideGenderOptionsFactory(AccountModule module, Provider<StringProvider> stringProviderProvider) {
        this.module = module;
        this.stringProviderProvider = stringProviderProvider;
    }

    @Override
    public GenderOptionsProvider get() {
        // The StringProvider is read each time get() runs, not once at construction.
        return provideGenderOptions(module, stringProviderProvider.get());
    }

    public static ProvideGenderOptionsFactory create(AccountModule module, Provider<StringProvider> stringProviderProvider) {
        return new ProvideGenderOptionsFactory(module, stringProviderProvider);
    }

    public static GenderOptionsProvider provideGenderOptions(AccountModule instance, StringProvider stringProvider) {
        // Throws NullPointerException with this message when the module returns null.
        return Preconditions.checkNotNull(instance.provideGenderOptions(stringProvider), "Cannot return null from a non-@Nullable @Provides method");
    }
}
