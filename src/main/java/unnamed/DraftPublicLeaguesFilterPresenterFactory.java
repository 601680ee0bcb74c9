/*
 * Static provider that asks the module for a filter presenter, passing the background executor and
 * the draft-league, filter and competition repositories in that order. It then throws
 * NullPointerException with the given message if the module returns null, so callers never receive
 * null.
 */
package unnamed;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class DraftPublicLeaguesFilterPresenterFactory {
    public static DraftPublicLeaguesFilterPresenter provideDraftPublicLeaguesFilterPresenter(ProvidesModuleSource module, 
                                                             BackgroundExecutor backgroundExecutor, 
                                                             DraftLeaguesRepository draftLeaguesRepository, 
                                                             FilterRepository filterRepository, 
                                                             CompetitionRepository competitionsRepository) {
        DraftPublicLeaguesFilterPresenter presenter = module.provideDraftPublicLeaguesFilterPresenter(backgroundExecutor, draftLeaguesRepository, filterRepository, competitionsRepository);
        // Fails at graph construction time rather than at first use.
        Preconditions.checkNotNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
        return presenter;
    }
}
