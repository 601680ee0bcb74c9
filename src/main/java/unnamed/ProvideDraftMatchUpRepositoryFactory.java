/*
 * Creates a MatchUpDataSource from a RoundsApi and Gson through DraftDataModule. It links the
 * RoundsApi type supplied by ProvideDraftMarketApiEntryPointFactory to the two round and match-up
 * presenter factories that consume a MatchUpDataSource.
 */
package unnamed;

import com.google.gson.Gson;
import javax.inject.Provider;

import dagger.internal.Preconditions;

/**
 * Provides MatchUpDataSource through DraftDataModule.provideDraftMatchUpRepository on every get();
 * a null result is rejected.
 */
public final class ProvideDraftMatchUpRepositoryFactory implements Provider<MatchUpDataSource> {
    private final DraftDataModule module;
    private final Provider<RoundsApi> roundsApiProvider;
    private final Provider<Gson> gsonProvider;

    public ProvideDraftMatchUpRepositoryFactory(DraftDataModule module, Provider<RoundsApi> roundsApiProvider, Provider<Gson> gsonProvider) {
        this.module = module;
        this.roundsApiProvider = roundsApiProvider;
        this.gsonProvider = gsonProvider;
    }

    @Override
    public MatchUpDataSource get() {
        // The RoundsApi is resolved before Gson; if its provider throws, Gson is never asked.
        return provideDraftMatchUpRepository(module, roundsApiProvider.get(), gsonProvider.get());
    }

    public static ProvideDraftMatchUpRepositoryFactory create(DraftDataModule module, Provider<RoundsApi> roundsApiProvider, Provider<Gson> gsonProvider) {
        return new ProvideDraftMatchUpRepositoryFactory(module, roundsApiProvider, gsonProvider);
    }

    public static MatchUpDataSource provideDraftMatchUpRepository(DraftDataModule instance, RoundsApi roundsApi, Gson gson) {
        // Null from the module fails with a NullPointerException carrying this message.
        return Preconditions.checkNotNull(instance.provideDraftMatchUpRepository(roundsApi, gson), "Cannot return null from a non-@Nullable @Provides method");
    }
}
