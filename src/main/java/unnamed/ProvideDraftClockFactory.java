/*
 * Obtains a DraftStorage from DraftServiceModule.provideDraftClock, built with a StringProvider
 * resolved from its Provider during get().
 */
package unnamed;

import javax.inject.Provider;

import dagger.internal.Preconditions;

/**
 * Provides the draft clock (the DraftStorage of filters and times) through DraftServiceModule.provideDraftClock on every get();
 * a null result is rejected.
 */
public final class ProvideDraftClockFactory implements Provider<DraftStorage> {
    private final DraftServiceModule module;
    private final Provider<StringProvider> stringProviderProvider;

    /**
     * No checks on the arguments; a null provider fails only when get() calls it.
     */
    public ProvideDraftClockFactory(DraftServiceModule module, Provider<StringProvider> stringProviderProvider) {
        this.module = module;
        this.stringProviderProvider = stringProviderProvider;
    }

    @Override
    public DraftStorage get() {
        // A new StringProvider lookup happens on every call, and the resulting storage is not kept
        // here, so state held in it is shared only if the module or provider reuses the instance.
        return provideDraftClock(module, stringProviderProvider.get());
    }

    public static ProvideDraftClockFactory create(DraftServiceModule module, Provider<StringProvider> stringProviderProvider) {
        return new ProvideDraftClockFactory(module, stringProviderProvider);
    }

    /**
     * A null storage from the module throws NullPointerException with the given message.
     */
    public static DraftStorage provideDraftClock(DraftServiceModule instance, StringProvider stringProvider) {
        return Preconditions.checkNotNull(instance.provideDraftClock(stringProvider), "Cannot return null from a non-@Nullable @Provides method");
    }
}
