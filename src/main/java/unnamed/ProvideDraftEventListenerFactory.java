/*
 * Produces a DraftEventListener from a single Android Context by calling the module's
 * provideHttpClientFactory, whose return type here is DraftEventListener. Each get() does one
 * Context lookup and one module call.
 */
package unnamed;

import android.content.Context;
import javax.inject.Provider;

import dagger.internal.Preconditions;

/**
 * Provides DraftEventListener through AppModule.provideHttpClientFactory on every get();
 * a null result is rejected.
 */
public final class ProvideDraftEventListenerFactory implements Provider<DraftEventListener> {
    private final AppModule module;
    private final Provider<Context> contextProvider;

    public ProvideDraftEventListenerFactory(AppModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public DraftEventListener get() {
        // The Context is fetched anew on every call and is never kept in a field.
        return provideDraftEventListener(module, contextProvider.get());
    }

    public static ProvideDraftEventListenerFactory create(AppModule module, Provider<Context> contextProvider) {
        return new ProvideDraftEventListenerFactory(module, contextProvider);
    }

    public static DraftEventListener provideDraftEventListener(AppModule instance, Context context) {
        // If the module returns null, this throws a NullPointerException carrying the message.
        return Preconditions.checkNotNull(instance.provideHttpClientFactory(context), "Cannot return null from a non-@Nullable @Provides method");
    }
}
