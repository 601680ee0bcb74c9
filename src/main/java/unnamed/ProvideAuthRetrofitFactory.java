package unnamed;

import com.tordavio.fantasy.data.api.configs.AuthConfig;
import javax.inject.Provider;

import dagger.internal.Preconditions;

/**
 * Provides AuthClient through DataApiModule.provideAuthConfigClient on every get();
 * a null result is rejected.
 */
public final class ProvideAuthRetrofitFactory implements Provider<AuthClient> {
    private final DataApiModule module;
    private final Provider<AuthConfig> authConfigProvider;

    public ProvideAuthRetrofitFactory(DataApiModule module, Provider<AuthConfig> authConfigProvider) {
        this.module = module;
        this.authConfigProvider = authConfigProvider;
    }

    @Override
    public AuthClient get() {
        return provideAuthRetrofit(module, authConfigProvider.get());
    }

    public static ProvideAuthRetrofitFactory create(DataApiModule module, Provider<AuthConfig> authConfigProvider) {
        return new ProvideAuthRetrofitFactory(module, authConfigProvider);
    }

    public static AuthClient provideAuthRetrofit(DataApiModule instance, AuthConfig authConfig) {
        return Preconditions.checkNotNull(instance.provideAuthConfigClient(authConfig), "Cannot return null from a non-@Nullable @Provides method");
    }
}
