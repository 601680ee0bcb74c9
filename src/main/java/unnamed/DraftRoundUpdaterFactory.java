/*
 * Factory whose static provide method asks DraftLeaguesModule for a DraftRoundUpdater and throws a
 * NullPointerException on a null result; the instance get method only throws.
 */
package unnamed;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class DraftRoundUpdaterFactory implements Provider {
    // Values are obtained through the static provide method.
    @Override
    public Object get() {
        throw new UnsupportedOperationException();
    }

    public static DraftRoundUpdater provide(DraftLeaguesModule module) {
        DraftRoundUpdater updater = module.provideDraftRoundUpdater();
        Preconditions.checkNotNull(updater, "Cannot return null from a non-@Nullable @Provides method");
        return updater;
    }
}
