/*
 * Yields an ScNavigationTarget by passing an Android Context to
 * DataApiModule.provideNavigationTarget. get() looks up the Context and delegates to the static
 * provideNetworkSetup, which makes the module call and checks the result. A new lookup and module
 * call happen on every get().
 */
package unnamed;

import android.content.Context;
import javax.inject.Provider;

import dagger.internal.Preconditions;

/**
 * Provides ScNavigationTarget through DataApiModule.provideNavigationTarget on every get();
 * a null result is rejected.
 */
public final class ProvideNetworkSetupFactory implements Provider<ScNavigationTarget> {
    /**
     * Shared by every get().
     */
    private final DataApiModule module;
    private final Provider<Context> contextProvider;

    public ProvideNetworkSetupFactory(DataApiModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public ScNavigationTarget get() {
        // The Context is fetched fresh each time.
        return provideNetworkSetup(module, contextProvider.get());
    }

    public static ProvideNetworkSetupFactory create(DataApiModule module, Provider<Context> contextProvider) {
        return new ProvideNetworkSetupFactory(module, contextProvider);
    }

    /**
     * The static name provideNetworkSetup calls provideNavigationTarget on the module; a null
     * return throws a NullPointerException.
     */
    public static ScNavigationTarget provideNetworkSetup(DataApiModule instance, Context context) {
        return Preconditions.checkNotNull(instance.provideNavigationTarget(context), "Cannot return null from a non-@Nullable @Provides method");
    }
}
