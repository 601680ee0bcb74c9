/*
 * Wraps an RFAuthenticatorHandler into an RFAuthenticator via DataApiModule, fetching the handler
 * from its Provider on each get().
 */
package unnamed;

import com.tordavio.fantasy.data.api.auth.RFAuthenticator;
import com.tordavio.fantasy.data.api.auth.RFAuthenticatorHandler;
import javax.inject.Provider;

import dagger.internal.Preconditions;

/**
 * Provides RFAuthenticator through DataApiModule.provideAuthenticator on every get();
 * a null result is rejected.
 */
public final class ProvideAuthenticatorFactory implements Provider<RFAuthenticator> {
    /**
     * Module receiving provideAuthenticator; fixed at construction.
     */
    private final DataApiModule module;
    private final Provider<RFAuthenticatorHandler> rFAuthenticatorHandlerProvider;

    /**
     * Stores references only, so the handler is not created when the factory is.
     */
    public ProvideAuthenticatorFactory(DataApiModule module, Provider<RFAuthenticatorHandler> rFAuthenticatorHandlerProvider) {
        this.module = module;
        this.rFAuthenticatorHandlerProvider = rFAuthenticatorHandlerProvider;
    }

    @Override
    public RFAuthenticator get() {
        // The handler is looked up anew each time and this class keeps no result, so whether one
        // authenticator is shared depends on the module or on how this provider is wrapped.
        return provideAuthenticator(module, rFAuthenticatorHandlerProvider.get());
    }

    public static ProvideAuthenticatorFactory create(DataApiModule module, Provider<RFAuthenticatorHandler> rFAuthenticatorHandlerProvider) {
        return new ProvideAuthenticatorFactory(module, rFAuthenticatorHandlerProvider);
    }

    /**
     * A null authenticator from the module is turned into a NullPointerException carrying this
     * message.
     */
    public static RFAuthenticator provideAuthenticator(DataApiModule instance, RFAuthenticatorHandler rFAuthenticatorHandler) {
        return Preconditions.checkNotNull(instance.provideAuthenticator(rFAuthenticatorHandler), "Cannot return null from a non-@Nullable @Provides method");
    }
}
