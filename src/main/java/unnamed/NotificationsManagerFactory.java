/*
 * Static provider that returns the module's NotificationsManager and throws NullPointerException
 * if it is null.
 */
package unnamed;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class NotificationsManagerFactory {
    public static NotificationsManager provideNotificationsManager(NotificationsModule module) {
        NotificationsManager manager = module.provideNotificationsManager();
        Preconditions.checkNotNull(manager, "Cannot return null from a non-@Nullable @Provides method");
        return manager;
    }
}
