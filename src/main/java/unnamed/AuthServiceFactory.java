/*
 * Provides an AuthClient by resolving the injected AuthConfig provider and passing that config to
 * DataApiModule.provideAuthConfigClient on every get() call.
 */
package unnamed;

import com.tordavio.fantasy.data.api.configs.AuthConfig;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class AuthServiceFactory implements Provider<AuthClient> {
   private final DataApiModule module;
   private final Provider<AuthConfig> authConfigProvider;

   public AuthServiceFactory(DataApiModule module, Provider<AuthConfig> authConfigProvider) {
      this.module = module;
      this.authConfigProvider = authConfigProvider;
   }

   public static AuthServiceFactory create(DataApiModule module, Provider<AuthConfig> authConfigProvider) {
      return new AuthServiceFactory(module, authConfigProvider);
   }

   @Override
   public AuthClient get() {
      AuthClient result = this.module.provideAuthConfigClient(this.authConfigProvider.get());
      // A null client is rejected with a NullPointerException carrying the message below, so
      // injection fails here rather than later at first use.
      Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
      return (AuthClient)result;
   }
}
