/*
 * Two static helpers that take different modules: provide returns an ScLeaguesPresenter from
 * ServiceFactories, and provideScLeaguesPresenter returns a LobbyPresenter built from string and
 * theme providers. Both reject a null result.
 */
package unnamed;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class ProvideScLeaguesPresenterFactory implements Provider {
  @Override
  public ScLeaguesPresenter get() {
    // get always throws, so the static helpers are the only way to obtain a presenter.
    throw new UnsupportedOperationException();
  }

  public static ScLeaguesPresenter provide(ServiceFactories instance) {
    ScLeaguesPresenter presenter = instance.provideScLeaguesPresenter();
    Preconditions.checkNotNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
    return presenter;
  }

  public static LobbyPresenter provideScLeaguesPresenter(ScLeaguesModule instance, StringProvider stringProvider, ThemeProvider themeProvider) {
    return Preconditions.checkNotNull(instance.provideScLeaguesPresenter(stringProvider, themeProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
