/*
 * Static provider method that passes its three dependencies to
 * ChannelOptionsModule.createChannelOptions and returns the ProfileProcess it builds.
 */
package unnamed;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class ChannelOptionsProvider {
  public static ProfileProcess provideChannelOptions(ChannelOptionsModule instance, CompetitionRepository config, StringProvider configManager, AppPreferences configHelper) {
    ProfileProcess result = instance.createChannelOptions(config, configManager, configHelper);
    // A null from the module is a broken contract and throws NullPointerException with this fixed
    // message.
    Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
    return result;
  }
}
