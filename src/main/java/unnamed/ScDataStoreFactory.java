/*
 * Provider that builds an ScDataStore on each get call by asking the session provider for a
 * Session and passing it to the module's provideScDataStore. A null result fails through
 * Preconditions with a fixed message, and create simply wraps the constructor.
 */
package unnamed;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class ScDataStoreFactory implements Provider<ScDataStore> {
    private final ScMarketModule module;

    private final Provider<Session> provider;

    public ScDataStoreFactory(ScMarketModule module, Provider<Session> sessionProvider) {
        this.module = module;
        this.provider = sessionProvider;
    }

    public static ScDataStoreFactory create(ScMarketModule apiModule, Provider<Session> sessionProvider) {
        return new ScDataStoreFactory(apiModule, sessionProvider);
    }

    @Override
    public ScDataStore get() {

        return Preconditions.checkNotNull(module.provideScDataStore(this.provider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
