/*
 * Returns the module's ConfigPresenter, throwing NullPointerException rather than returning null.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class ConfigProviderFactory {

  public static ConfigPresenter provide(ApiModule instance) {
    ConfigPresenter presenter = instance.provideConfigPresenter();
    Preconditions.checkNotNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
    return presenter;
  }
}
