package unnamed;

import javax.inject.Provider;

import dagger.internal.Preconditions;

/**
 * Provides ScDataStore through ScMarketModule.providePlayerController on every get();
 * a null result is rejected.
 */
public final class ProvidePlayerControllerFactory implements Provider<ScDataStore> {
    private final ScMarketModule module;
    private final Provider<Session> sessionProvider;

    public ProvidePlayerControllerFactory(ScMarketModule module, Provider<Session> sessionProvider) {
        this.module = module;
        this.sessionProvider = sessionProvider;
    }

    @Override
    public ScDataStore get() {
        return providePlayerController(module, sessionProvider.get());
    }

    public static ProvidePlayerControllerFactory create(ScMarketModule module, Provider<Session> sessionProvider) {
        return new ProvidePlayerControllerFactory(module, sessionProvider);
    }

    public static ScDataStore providePlayerController(ScMarketModule instance, Session session) {
        return Preconditions.checkNotNull(instance.providePlayerController(session), "Cannot return null from a non-@Nullable @Provides method");
    }
}
