/*
 * Supplies SeasonPresenter instances by resolving four dependencies (StringProvider,
 * ProfileProcess, UserProcess and JoinCompetitionPresenter) from their providers and passing them,
 * with the module, to QueueModule.provide. The static method does the construction and rejects a
 * null result, so get() and direct callers share the same check.
 */
package unnamed;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class QueueServiceProvider implements Provider<SeasonPresenter> {
  private final QueueModule module;
  private final Provider<StringProvider> providerWrapperProvider;
  private final Provider<ProfileProcess> queueConfigProvider;
  private final Provider<UserProcess> logHandlerProvider;
  private final Provider<JoinCompetitionPresenter> joinCompetitionPresenterProvider;

  public QueueServiceProvider(
      QueueModule module,
      Provider<StringProvider> providerWrapperProvider,
      Provider<ProfileProcess> queueConfigProvider,
      Provider<UserProcess> logHandlerProvider,
      Provider<JoinCompetitionPresenter> joinCompetitionPresenterProvider) {
    this.module = module;
    this.providerWrapperProvider = providerWrapperProvider;
    this.queueConfigProvider = queueConfigProvider;
    this.logHandlerProvider = logHandlerProvider;
    this.joinCompetitionPresenterProvider = joinCompetitionPresenterProvider;
  }

  @Override
  public SeasonPresenter get() {
    // Providers are asked in constructor order on every call. Whether the presenter and the other
    // dependencies are shared between SeasonPresenter instances depends on each provider's own
    // scoping.
    return provideQueueService(
        module,
        providerWrapperProvider.get(),
        queueConfigProvider.get(),
        logHandlerProvider.get(),
        joinCompetitionPresenterProvider.get());
  }

  public static SeasonPresenter provideQueueService(
      QueueModule instance,
      StringProvider providerWrapper,
      ProfileProcess queueConfig,
      UserProcess logHandler,
      JoinCompetitionPresenter joinCompetitionPresenter) {
    SeasonPresenter presenter = instance.provide(providerWrapper, queueConfig, logHandler, joinCompetitionPresenter);
    // Throws NullPointerException with this message if the module returns null, so callers never
    // receive a null presenter.
    Preconditions.checkNotNull(
        presenter,
        "Cannot return null from a non-@Nullable @Provides method");
    return presenter;
  }
}
