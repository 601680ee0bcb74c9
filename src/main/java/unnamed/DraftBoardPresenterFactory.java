/*
 * Factory whose static provide method asks DraftBoardModule for a DraftBoardPresenter and throws a
 * NullPointerException on a null result; the instance get method only throws.
 */
package unnamed;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class DraftBoardPresenterFactory implements Provider {
    // Values are obtained through the static provide method.
    @Override
    public Object get() {
        throw new UnsupportedOperationException();
    }

    public static DraftBoardPresenter provide(DraftBoardModule module) {
        DraftBoardPresenter presenter = module.provideDraftBoardPresenter();
        Preconditions.checkNotNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
        return presenter;
    }
}
