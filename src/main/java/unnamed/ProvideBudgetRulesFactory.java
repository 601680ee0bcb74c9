/*
 * Yields the TeamRepository from ScMarketModule.provideBudgetRules, which takes no inputs.
 */
package unnamed;

import javax.inject.Provider;

import dagger.internal.Preconditions;

/**
 * Provides TeamRepository through ScMarketModule.provideBudgetRules on every get();
 * a null result is rejected.
 */
public final class ProvideBudgetRulesFactory implements Provider<TeamRepository> {
    private final ScMarketModule module;

    public ProvideBudgetRulesFactory(ScMarketModule module) {
        this.module = module;
    }

    @Override
    public TeamRepository get() {
        // Asks the module on every call, keeping nothing, so instance reuse is up to
        // provideBudgetRules.
        return provideBudgetRules(module);
    }

    public static ProvideBudgetRulesFactory create(ScMarketModule module) {
        return new ProvideBudgetRulesFactory(module);
    }

    /**
     * Preconditions.checkNotNull throws NullPointerException with this message if the module
     * returns null.
     */
    public static TeamRepository provideBudgetRules(ScMarketModule instance) {
        return Preconditions.checkNotNull(instance.provideBudgetRules(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
