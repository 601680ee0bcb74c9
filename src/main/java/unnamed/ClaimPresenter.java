/*
 * Submits a private league creation on an executor and reports the result to the view. submitClaim
 * turns loading on and queues fetchClaim, which calls the repository and passes its result to
 * handleClaimResult. That method clears loading and shows either the created data or the message,
 * and once release has dropped the view, a late result is ignored.
 */
package unnamed;

import java.util.concurrent.Executor;

public class ClaimPresenter {
    private ClaimView view;
    private SalaryCapLeagueRepository repository;
    private final Executor executor;

    public ClaimPresenter(ClaimView view, SalaryCapLeagueRepository repository, Executor executor) {
        this.view = view;
        this.repository = repository;
        this.executor = executor;
    }

    private void handleClaimResult(CreatePrivateLeagueResult result) {
        if (view == null) {
            return;
        }
        view.setLoading(false);

        if (result.getStatus() == ApiResult.SUCCESS) {
            view.showClaimResult(result.getCreateData());
        } else {
            view.showError(result.getMessage());
        }
    }

    private void fetchClaim(String name, String weekBudget, boolean privateLeague, String playerId) {
        try {
            handleClaimResult(repository.createPrivateLeague(name, weekBudget, privateLeague, playerId));
        } catch (NullPointerException e) {
            // A NullPointerException, such as when release has cleared the repository before the
            // task runs, is printed and dropped.
            e.printStackTrace();
        }
    }

    public void attachView(BaseView view) {
        this.view.attachView(view);
    }

    public void submitClaim(final String name, final String weekBudget, final boolean privateLeague, final String playerId) {
        view.setLoading(true);
        executor.execute(() -> fetchClaim(name, weekBudget, privateLeague, playerId));
    }

    public void release() {
        if (view != null) {
            view.detach();
            view = null;
        }
        repository = null;
    }
}
