/*
 * Produces a StatsController by handing a StringProvider to
 * DraftServiceModule.provideLineupController. get() resolves the string provider and delegates to
 * the static method of the same name, which wraps the module call in a null check. No result is
 * cached between calls.
 */
package unnamed;

import javax.inject.Provider;

import dagger.internal.Preconditions;

/**
 * Provides StatsController through DraftServiceModule.provideLineupController on every get();
 * a null result is rejected.
 */
public final class ProvideLineupControllerFactory implements Provider<StatsController> {
    private final DraftServiceModule module;
    private final Provider<StringProvider> stringProviderProvider;

    /**
     * Stores references only; a null module or provider fails later, in get().
     */
    public ProvideLineupControllerFactory(DraftServiceModule module, Provider<StringProvider> stringProviderProvider) {
        this.module = module;
        this.stringProviderProvider = stringProviderProvider;
    }

    @Override
    public StatsController get() {
        // The StringProvider is resolved on every call, never stored in the factory.
        return provideLineupController(module, stringProviderProvider.get());
    }

    public static ProvideLineupControllerFactory create(DraftServiceModule module, Provider<StringProvider> stringProviderProvider) {
        return new ProvideLineupControllerFactory(module, stringProviderProvider);
    }

    /**
     * A null from the module becomes a NullPointerException with the message below.
     */
    public static StatsController provideLineupController(DraftServiceModule instance, StringProvider stringProvider) {
        return Preconditions.checkNotNull(instance.provideLineupController(stringProvider), "Cannot return null from a non-@Nullable @Provides method");
    }
}
