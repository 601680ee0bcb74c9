/*
 * Returns a StringProvider built by AppModule.provideStringProvider from a Context, a Gson and an
 * AppConfig. Each get() resolves all three through their Providers and passes them to the static
 * provideUserSession, which calls the module. No instance is retained, so each get() reaches the
 * module again.
 */
package unnamed;

import android.content.Context;
import com.google.gson.Gson;
import javax.inject.Provider;

import dagger.internal.Preconditions;

/**
 * Provides StringProvider through AppModule.provideStringProvider on every get();
 * a null result is rejected.
 */
public final class ProvideUserSessionFactory implements Provider<StringProvider> {
    private final AppModule module;
    private final Provider<Context> contextProvider;
    private final Provider<Gson> gsonProvider;
    private final Provider<AppConfig> appConfigProvider;

    public ProvideUserSessionFactory(AppModule module, Provider<Context> contextProvider, Provider<Gson> gsonProvider, Provider<AppConfig> appConfigProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.gsonProvider = gsonProvider;
        this.appConfigProvider = appConfigProvider;
    }

    @Override
    public StringProvider get() {
        // Context is resolved first, then Gson, then AppConfig. A failure in any one of them stops
        // get() before the module is called.
        return provideUserSession(module, contextProvider.get(), gsonProvider.get(), appConfigProvider.get());
    }

    public static ProvideUserSessionFactory create(AppModule module, Provider<Context> contextProvider, Provider<Gson> gsonProvider, Provider<AppConfig> appConfigProvider) {
        return new ProvideUserSessionFactory(module, contextProvider, gsonProvider, appConfigProvider);
    }

    public static StringProvider provideUserSession(AppModule instance, Context context, Gson gson, AppConfig appConfig) {
        // The result comes from the module's provideStringProvider. A null result throws a
        // NullPointerException with this message instead of being returned.
        return Preconditions.checkNotNull(instance.provideStringProvider(context, gson, appConfig), "Cannot return null from a non-@Nullable @Provides method");
    }
}
