/*
 * Injection provider that calls ChannelModule.provideChannel on every get and returns that
 * Channel, throwing NullPointerException if the module returns null.
 */
package unnamed;

import javax.inject.Provider;

import dagger.internal.Preconditions;

import io.grpc.Channel;

public final class ClientProvider implements Provider {
  private final ChannelModule module;

  public ClientProvider(ChannelModule module) {
    this.module = module;
  }

  @Override
  public Channel get() {
    Channel result = module.provideChannel();
    Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
    return result;
  }

  public static ClientProvider create(ChannelModule module) {
    return new ClientProvider(module);
  }
}
