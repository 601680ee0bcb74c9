package unnamed;

import javax.inject.Provider;

public final class NotificationsManagerFactory implements Provider {
    public static NotificationsManager provideNotificationsManager(NotificationsModule module) {
        NotificationsManager manager = module.provideNotificationsManager();
        Preconditions.b(manager, "Cannot return null from a non-@Nullable @Provides method");
        return manager;
    }
}
