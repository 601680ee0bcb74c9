/*
 * Returns OAuthTokenUtils from DataApiModule.provideOAuthTokenUtils without needing any other
 * dependency. get() forwards to the static method of the same name, which checks the module's
 * result. The module is asked again on every call.
 */
package unnamed;

import com.tordavio.fantasy.data.api.auth.OAuthTokenUtils;
import javax.inject.Provider;

import dagger.internal.Preconditions;

/**
 * Provides OAuthTokenUtils through DataApiModule.provideOAuthTokenUtils on every get();
 * a null result is rejected.
 */
public final class ProvideOAuthTokenUtilsFactory implements Provider<OAuthTokenUtils> {
    /**
     * The only state; every get() asks this module again.
     */
    private final DataApiModule module;

    public ProvideOAuthTokenUtilsFactory(DataApiModule module) {
        this.module = module;
    }

    @Override
    public OAuthTokenUtils get() {
        // No providers are involved, so each call is a direct module call.
        return provideOAuthTokenUtils(module);
    }

    public static ProvideOAuthTokenUtilsFactory create(DataApiModule module) {
        return new ProvideOAuthTokenUtilsFactory(module);
    }

    /**
     * A null result throws a NullPointerException with the message below.
     */
    public static OAuthTokenUtils provideOAuthTokenUtils(DataApiModule instance) {
        return Preconditions.checkNotNull(instance.provideOAuthTokenUtils(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
