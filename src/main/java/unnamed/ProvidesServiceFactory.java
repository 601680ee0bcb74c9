/*
 * Returns the ServiceValue from ServiceFactories.provideService, failing through Dagger's
 * Preconditions with a fixed message if it is null.
 */
package unnamed;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class ProvidesServiceFactory {
  public static ServiceValue provide(ServiceFactories serviceFactories) {
    return Preconditions.checkNotNull(serviceFactories.provideService(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
