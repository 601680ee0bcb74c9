/*
 * Adds to BaseView what the draft team screen needs. It routes the presenter's calls onto the main
 * thread by wrapping each one in a FutureTask handed to runOnMainThread.
 */
package unnamed;

import com.tordavio.fantasy.data.api.handlers.RfError;
import com.tordavio.fantasy.domain.models.enums.StatShowByKey;
import com.tordavio.fantasy.ui.common.viewmodel.TabItem;
import com.tordavio.fantasy.ui.draft.team.viewmodel.DraftTeamDataModel;

import java.util.List;
import java.util.concurrent.FutureTask;

/**
 * The draft team screen as its presenter sees it: the pages (field and table) and the team drawn
 * on them, with the loading, error and main-thread callbacks of every screen. The presenter calls
 * from its background thread, so the team, the loading state and errors reach the screen on the
 * main thread.
 */
public interface DraftTeamView extends BaseView {

    void setTabs(List<TabItem> items);

    void setDraftData(DraftTeamDataModel dataModel, StatShowByKey showBy);

    /**
     * The FutureTask runs setDraftData and yields null. Implementers only write setDraftData,
     * which this path always reaches through runOnMainThread.
     */
    default void showDraftTeam(DraftTeamDataModel dataModel, StatShowByKey showBy) {
        runOnMainThread(new FutureTask<Void>(() -> setDraftData(dataModel, showBy), null));
    }

    /**
     * The screen shows its own progress; the presenter's loading calls go there.
     */
    @Override
    void setLoadingVisible(boolean visible);

    @Override
    default void setLoading(boolean loading) {
        runOnMainThread(new FutureTask<Void>(() -> setLoadingVisible(loading), null));
    }

    /**
     * Errors are drawn by onRequestError on the main thread, whatever thread reports them.
     */
    @Override
    default void showError(RfError error) {
        runOnMainThread(new FutureTask<Void>(() -> onRequestError(error), null));
    }

    default void onNavigateTo(Class<?> target) {
        navigateTo(target);
    }

    /**
     * The presenter lets go of the screen: a load still running no longer holds it in its loading
     * state.
     */
    default void detachView() {
        // Goes through setLoading, so the spinner is also hidden on the main thread.
        setLoading(false);
    }
}
