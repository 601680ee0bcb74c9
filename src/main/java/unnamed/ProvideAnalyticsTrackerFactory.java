/*
 * Supplies Analytics from an AppModule and a Context provider. get() reads the Context when it is
 * called and passes it to the static provideAnalyticsTracker, which rejects a null from the
 * module.
 */
package unnamed;

import android.content.Context;
import javax.inject.Provider;

import dagger.internal.Preconditions;

/**
 * Provides Analytics through AppModule.provideAnalyticsTracker on every get();
 * a null result is rejected.
 */
public final class ProvideAnalyticsTrackerFactory implements Provider<Analytics> {
    private final AppModule module;
    private final Provider<Context> contextProvider;

    public ProvideAnalyticsTrackerFactory(AppModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public Analytics get() {
        // The Context is fetched per call, not when the factory is built.
        return provideAnalyticsTracker(module, contextProvider.get());
    }

    public static ProvideAnalyticsTrackerFactory create(AppModule module, Provider<Context> contextProvider) {
        return new ProvideAnalyticsTrackerFactory(module, contextProvider);
    }

    /**
     * A null tracker throws NullPointerException with this message.
     */
    public static Analytics provideAnalyticsTracker(AppModule instance, Context context) {
        return Preconditions.checkNotNull(instance.provideAnalyticsTracker(context), "Cannot return null from a non-@Nullable @Provides method");
    }
}
