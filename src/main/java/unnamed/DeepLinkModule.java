/*
 * Builds a DeepLinkHandler2 from the five dependencies it is given.
 */
package unnamed;

import android.content.Context;

/**
 * Provides the deep-link handler that resolves app links through the registered handlers.
 */
public class DeepLinkModule {

    /**
     * The arguments are passed through in the same order, and each call gives a new handler.
     */
    public DeepLinkHandler2 provideDeepLinkHandler2(Context context, ConfigProvider configProvider, AuthService authService, ConfigStore configStore, DeepLinkHandlerRegistry handlerRegistry) {
        return new DeepLinkHandler2(context, configProvider, authService, configStore, handlerRegistry);
    }
}
