/*
 * Creates AppPreferences from a PreferencesModule, a Context and a Gson instance, both pulled from
 * their Providers whenever get() is called.
 */
package unnamed;

import android.content.Context;
import com.google.gson.Gson;
import javax.inject.Provider;

import dagger.internal.Preconditions;

/**
 * Provides AppPreferences through PreferencesModule.provideAppPreferences on every get();
 * a null result is rejected.
 */
public final class ProvideAppPreferencesFactory implements Provider<AppPreferences> {
    private final PreferencesModule module;
    private final Provider<Context> contextProvider;
    private final Provider<Gson> gsonProvider;

    /**
     * References are kept as given; a null module or provider is not rejected here and fails only
     * inside get().
     */
    public ProvideAppPreferencesFactory(PreferencesModule module, Provider<Context> contextProvider, Provider<Gson> gsonProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.gsonProvider = gsonProvider;
    }

    @Override
    public AppPreferences get() {
        // Context is resolved before Gson because Java evaluates arguments left to right; if
        // either provider throws, the module method is never reached.
        return provideAppPreferences(module, contextProvider.get(), gsonProvider.get());
    }

    public static ProvideAppPreferencesFactory create(PreferencesModule module, Provider<Context> contextProvider, Provider<Gson> gsonProvider) {
        return new ProvideAppPreferencesFactory(module, contextProvider, gsonProvider);
    }

    /**
     * Callers holding ready objects can skip the Providers; a null from provideAppPreferences
     * becomes a NullPointerException.
     */
    public static AppPreferences provideAppPreferences(PreferencesModule instance, Context context, Gson gson) {
        return Preconditions.checkNotNull(instance.provideAppPreferences(context, gson), "Cannot return null from a non-@Nullable @Provides method");
    }
}
