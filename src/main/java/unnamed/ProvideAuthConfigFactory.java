/*
 * Builds an AuthConfig from DataApiModule using a ConfigProvider and an AuthConfigSource, both
 * resolved when get() runs.
 */
package unnamed;

import com.tordavio.fantasy.data.api.configs.AuthConfig;
import javax.inject.Provider;

import dagger.internal.Preconditions;

/**
 * Provides AuthConfig through DataApiModule.provideAuthConfig on every get();
 * a null result is rejected.
 */
public final class ProvideAuthConfigFactory implements Provider<AuthConfig> {
    /**
     * Receives the provideAuthConfig call; never reassigned after construction.
     */
    private final DataApiModule module;
    private final Provider<ConfigProvider> configProviderProvider;
    private final Provider<AuthConfigSource> authConfigSourceProvider;

    /**
     * References are stored unchecked; nothing is resolved until the first get().
     */
    public ProvideAuthConfigFactory(DataApiModule module, Provider<ConfigProvider> configProviderProvider, Provider<AuthConfigSource> authConfigSourceProvider) {
        this.module = module;
        this.configProviderProvider = configProviderProvider;
        this.authConfigSourceProvider = authConfigSourceProvider;
    }

    @Override
    public AuthConfig get() {
        // ConfigProvider is fetched first, then AuthConfigSource, following Java's left-to-right
        // argument order; resolving the source may in turn pull a RetrofitClient, depending on how
        // that provider is wired.
        return provideAuthConfig(module, configProviderProvider.get(), authConfigSourceProvider.get());
    }

    public static ProvideAuthConfigFactory create(DataApiModule module, Provider<ConfigProvider> configProviderProvider, Provider<AuthConfigSource> authConfigSourceProvider) {
        return new ProvideAuthConfigFactory(module, configProviderProvider, authConfigSourceProvider);
    }

    /**
     * Lets callers pass ready objects; a null result from the module throws NullPointerException
     * with this message.
     */
    public static AuthConfig provideAuthConfig(DataApiModule instance, ConfigProvider configProvider, AuthConfigSource authConfigSource) {
        return Preconditions.checkNotNull(instance.provideAuthConfig(configProvider, authConfigSource), "Cannot return null from a non-@Nullable @Provides method");
    }
}
