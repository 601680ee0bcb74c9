package unnamed;

import javax.inject.Provider;

public final class UserSettingsManagerFactory implements Provider {
    public static UserSettingsManager provideUserSettingsManager(UserSettingsModule module, UserSettingsRepository userSettingsRepository, AppPreferences appPreferences) {
        UserSettingsManager manager = module.provideUserSettingsManager(userSettingsRepository, appPreferences);
        Preconditions.b(manager, "Cannot return null from a non-@Nullable @Provides method");
        return manager;
    }
}
