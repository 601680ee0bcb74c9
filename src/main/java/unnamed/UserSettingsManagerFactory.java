/*
 * Static provider that passes the settings repository and preferences to the module. It throws
 * NullPointerException if the module returns null.
 */
package unnamed;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class UserSettingsManagerFactory {
    public static UserSettingsManager provideUserSettingsManager(UserSettingsModule module, UserSettingsRepository userSettingsRepository, AppPreferences appPreferences) {
        UserSettingsManager manager = module.provideUserSettingsManager(userSettingsRepository, appPreferences);
        Preconditions.checkNotNull(manager, "Cannot return null from a non-@Nullable @Provides method");
        return manager;
    }
}
