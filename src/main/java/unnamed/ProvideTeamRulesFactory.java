/*
 * Yields a DecimalCounter from ScMarketModule.provideTeamRules on each get(), without resolving
 * any other dependency first.
 */
package unnamed;

import javax.inject.Provider;

import dagger.internal.Preconditions;

/**
 * Provides DecimalCounter through ScMarketModule.provideTeamRules on every get();
 * a null result is rejected.
 */
public final class ProvideTeamRulesFactory implements Provider<DecimalCounter> {
    private final ScMarketModule module;

    public ProvideTeamRulesFactory(ScMarketModule module) {
        this.module = module;
    }

    @Override
    public DecimalCounter get() {
        return provideTeamRules(module);
    }

    public static ProvideTeamRulesFactory create(ScMarketModule module) {
        return new ProvideTeamRulesFactory(module);
    }

    public static DecimalCounter provideTeamRules(ScMarketModule instance) {
        // The result is returned only if the module gives non-null; otherwise a
        // NullPointerException with this message is thrown.
        return Preconditions.checkNotNull(instance.provideTeamRules(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
