/*
 * Loads available competitions on a background executor. load shows loading and schedules
 * fetchData, whose repository result goes to handleResult to hide loading and show either the list
 * or the error. onSuccess and onFailure forward results straight to the view, and release detaches
 * the view and drops every reference.
 */
package unnamed;

import com.tordavio.fantasy.data.api.handlers.RfError;
import com.tordavio.fantasy.domain.models.AvailableCompetition;

import java.util.List;
import java.util.concurrent.Executor;

public class ResultPresenter implements LeaguesPresenter {
    private Executor executor;
    private AvailableLeaguesTask view;
    private ProfileProcess repository;

    public ResultPresenter(Executor backgroundExecutor, AvailableLeaguesTask uiView, ProfileProcess repository) {
        this.executor = backgroundExecutor;
        this.view = uiView;
        this.repository = repository;
    }


    private void handleResult(CompetitionsResult result) {
        if (view == null) {
            return;
        }
        view.setLoading(false);
        if (result.getStatus() == ApiResult.SUCCESS) {
            view.loadAvailableLeagues(result.getCompetitions());
        } else {
            view.showError(result.getError());
        }
    }

    private void fetchData() {
        try {
            // Passes an empty string as the argument.
            CompetitionsResult result = repository.fetchCompetitions("");
            handleResult(result);
        } catch (NullPointerException ex) {
            ex.printStackTrace();
        }
    }


    public void onSuccess(Object competitions) {
        // Unchecked cast: a non-List throws ClassCastException here, and wrong element types fail
        // only when read.
        view.loadAvailableLeagues((List<AvailableCompetition>) competitions);
    }

    public void onFailure(RfError error) {
        view.showError(error);
    }

    public void addListener(BaseView listener) {
        // Delegates attaching to the current view instead of replacing it.
        view.attachView(listener);
    }

    public void release() {
        executor = null;
        repository = null;
        if (view != null) {
            view.detachView();
            view = null;
        }
    }

    public void load() {
        // Set before scheduling and cleared in handleResult.
        view.setLoading(true);
        executor.execute(() -> fetchData());
    }
}
