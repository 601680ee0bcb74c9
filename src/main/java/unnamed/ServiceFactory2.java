/*
 * Dagger-style provider that builds a TransferStateStore through ScMarketModule from six
 * dependencies: a DecimalCounter, Session, AppPreferences, TeamRepository, LeagueRepository and
 * StringProvider. The constructor and create only store the providers; nothing is resolved until
 * get.
 */
package unnamed;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class ServiceFactory2 implements Provider<TransferStateStore> {
    private final ScMarketModule module;

    private final Provider<DecimalCounter> decimalCounterProvider;

    private final Provider<Session> sessionProvider;

    private final Provider<AppPreferences> transferLimitsProvider;

    private final Provider<TeamRepository> budgetTrackerProvider;

    private final Provider<LeagueRepository> transferHistoryProvider;

    private final Provider<StringProvider> stringProvider;

    public ServiceFactory2(ScMarketModule module, Provider<DecimalCounter> decimalCounterProvider, Provider<Session> sessionProvider, Provider<AppPreferences> transferLimitsProvider, Provider<TeamRepository> budgetTrackerProvider, Provider<LeagueRepository> transferHistoryProvider, Provider<StringProvider> stringProvider) {
        this.module = module;
        this.decimalCounterProvider = decimalCounterProvider;
        this.sessionProvider = sessionProvider;
        this.transferLimitsProvider = transferLimitsProvider;
        this.budgetTrackerProvider = budgetTrackerProvider;
        this.transferHistoryProvider = transferHistoryProvider;
        this.stringProvider = stringProvider;
    }

    /**
     * Static factory equivalent to the constructor, taking the providers in the same order.
     */
    public static ServiceFactory2 create(ScMarketModule module, Provider<DecimalCounter> decimalCounterProvider, Provider<Session> sessionProvider, Provider<AppPreferences> transferLimitsProvider, Provider<TeamRepository> budgetTrackerProvider, Provider<LeagueRepository> transferHistoryProvider, Provider<StringProvider> stringProvider) {
        return new ServiceFactory2(module, decimalCounterProvider, sessionProvider, transferLimitsProvider, budgetTrackerProvider, transferHistoryProvider, stringProvider);
    }

    @Override
    public TransferStateStore get() {
        // Each call resolves all six providers afresh and passes them in constructor order; a null
        // store from the module fails with a NullPointerException instead of being returned.
        TransferStateStore store = module.provideTransferStateStore(decimalCounterProvider.get(), sessionProvider.get(), transferLimitsProvider.get(), budgetTrackerProvider.get(), transferHistoryProvider.get(), stringProvider.get());
        Preconditions.checkNotNull(store, "Cannot return null from a non-@Nullable @Provides method");
        return store;
    }
}
