/*
 * Assembles a ThemeProvider from an AppModule, an AppPreferences and a Context, resolving both
 * dependencies from their Providers each time get() runs and routing them through the shared
 * static helper.
 */
package unnamed;

import android.content.Context;
import javax.inject.Provider;

import dagger.internal.Preconditions;

/**
 * Provides ThemeProvider through AppModule.provideThemeProvider on every get();
 * a null result is rejected.
 */
public final class ProvideAppConfigFactory implements Provider<ThemeProvider> {
    private final AppModule module;
    private final Provider<AppPreferences> appPreferencesProvider;
    private final Provider<Context> contextProvider;

    /**
     * Keeps the three references exactly as passed and does no null check, so a null provider
     * surfaces only on the first get().
     */
    public ProvideAppConfigFactory(AppModule module, Provider<AppPreferences> appPreferencesProvider, Provider<Context> contextProvider) {
        this.module = module;
        this.appPreferencesProvider = appPreferencesProvider;
        this.contextProvider = contextProvider;
    }

    @Override
    public ThemeProvider get() {
        // Arguments are evaluated left to right, so preferences are fetched before the context,
        // and nothing is cached, so every call repeats both lookups and the module call.
        return provideAppConfig(module, appPreferencesProvider.get(), contextProvider.get());
    }

    public static ProvideAppConfigFactory create(AppModule module, Provider<AppPreferences> appPreferencesProvider, Provider<Context> contextProvider) {
        return new ProvideAppConfigFactory(module, appPreferencesProvider, contextProvider);
    }

    /**
     * Usable directly with ready instances; Preconditions.checkNotNull throws NullPointerException
     * carrying this message when the module returns null.
     */
    public static ThemeProvider provideAppConfig(AppModule instance, AppPreferences appPreferences, Context context) {
        return Preconditions.checkNotNull(instance.provideThemeProvider(appPreferences, context), "Cannot return null from a non-@Nullable @Provides method");
    }
}
