/*
 * Loads paged public draft leagues for a season on an executor and reports them to a view object.
 * Each public load first shows loading, then runs a task that queries the league process with the
 * current filter selections. The task passes the resulting item to a handler, which hides loading
 * and then shows leagues, shows an error, or asks the view to load again. The filtered variant
 * first starts filter data and queries leagues only if that succeeds. The view, league process and
 * filter process are shared mutable fields that detachView clears. Tasks still queued after that
 * produce a failure item that no view receives.
 */
package unnamed;

import com.tordavio.fantasy.domain.models.draft.DraftPublicLeaguesData;
import com.tordavio.fantasy.domain.models.filters.SimpleItemFilterModel;
import com.tordavio.fantasy.domain.models.filters.draft.PlayoffsFilterModel;
import com.tordavio.fantasy.domain.models.filters.draft.PublicLeagueSortModel;
import com.tordavio.fantasy.utils.DateTimeUtils;

import java.util.concurrent.Executor;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.threeten.bp.ZoneId;
import org.threeten.bp.ZonedDateTime;

import kotlin.jvm.internal.Intrinsics;

public final class DraftPublicLeaguesPresenter {
    /**
     * Runs every query task; handlers then call the view from the executor's thread, and no switch
     * back to another thread is made here.
     */
    private final Executor executor;
    private DraftPublicLeaguesPresenter2 view;
    private DraftLeagueProcess leagueRepository;
    private PublicLeaguesFilterProcess filterProcess;

    public DraftPublicLeaguesPresenter(@NotNull Executor _executor,
                                       @Nullable DraftPublicLeaguesPresenter2 _view,
                                       @Nullable DraftLeagueProcess _leagueRepository,
                                       @Nullable PublicLeaguesFilterProcess _filterProcess) {
        this.executor = _executor;
        this.view = _view;
        this.leagueRepository = _leagueRepository;
        this.filterProcess = _filterProcess;
    }

    /**
     * Returns a FAILURE item when seasonId is null or when either process reference has been
     * cleared, for example by detachView; otherwise it returns the league process result
     * unchanged.
     */
    private final DraftPublicLeaguesItem queryLeagues(String seasonId, String query, String page) {
        DraftPublicLeaguesItem result;

        if (seasonId != null) {
            DraftLeagueProcess repository = this.leagueRepository;
            PublicLeaguesFilterProcess process = this.filterProcess;
            if (repository == null || process == null) {
                return new DraftPublicLeaguesItem(ApiResult.FAILURE);
            }
            DateTimeUtils dateTimeUtils = DateTimeUtils.getInstance();
            // The filter date is placed in the device's default zone before ISO formatting, so the
            // same local date-time gives a different instant on devices in different zones.
            String formattedDate = dateTimeUtils.formatIsoDateTime(ZonedDateTime.of(process.getDate(), ZoneId.systemDefault()));
            // The field is re-read and checked before each getter; if detachView clears it in
            // between, checkNotNull throws instead of returning a failure item.
            process = this.filterProcess;
            Intrinsics.checkNotNull(process);
            SimpleItemFilterModel usersCountModel = process.getUsersCount();
            Intrinsics.checkNotNullExpressionValue(usersCountModel, "_filterProcess!!.usersCount");
            String usersCount = usersCountModel.getSelectedItem();
            process = this.filterProcess;
            Intrinsics.checkNotNull(process);
            PlayoffsFilterModel playoffsModel = process.getPlayoffs();
            Intrinsics.checkNotNullExpressionValue(playoffsModel, "_filterProcess!!.playoffs");
            Boolean playoffs = playoffsModel.getSelectedItem();
            process = this.filterProcess;
            Intrinsics.checkNotNull(process);
            PublicLeagueSortModel sortModel = process.getSort();
            Intrinsics.checkNotNullExpressionValue(sortModel, "_filterProcess!!.sort");
            String sortKey = sortModel.getParamKey();
            process = this.filterProcess;
            Intrinsics.checkNotNull(process);
            PublicLeagueSortModel orderModel = process.getSort();
            Intrinsics.checkNotNullExpressionValue(orderModel, "_filterProcess!!.sort");
            // Argument order is season, query, page, a null fourth value, date, user count,
            // playoffs flag, then sort param key and order key, both taken from the same sort
            // model.
            result = repository.getDraftPublicLeagues(seasonId, query, page, (String) null, formattedDate, usersCount, playoffs, sortKey, orderModel.getOrderKey());
            Intrinsics.checkNotNullExpressionValue(result, "_leagueProcess!!.getDraf\u2026rProcess!!.sort.orderKey)");
        } else {
            result = new DraftPublicLeaguesItem(ApiResult.FAILURE);
        }

        return result;
    }

    /**
     * Does nothing without a view. Otherwise it hides loading and picks one outcome: SUCCESS with
     * non-null data and at least one league shows the data; SUCCESS with null data or an empty
     * league list calls the view's loadLeagues; any other status shows the item's error.
     */
    private final void handleResult(DraftPublicLeaguesItem result) {
        if (this.view == null) {
        } else {
            DraftPublicLeaguesPresenter2 currentView = this.view;
            Intrinsics.checkNotNull(currentView);
            currentView.showLoading(false);
            if (result.getStatus() == ApiResult.SUCCESS) {
                if (result.getPublicLeaguesData() != null) {
                    DraftPublicLeaguesData data = result.getPublicLeaguesData();
                    Intrinsics.checkNotNullExpressionValue(data, "result.data");
                    if (!data.getLeagues().isEmpty()) {
                        currentView = this.view;
                        Intrinsics.checkNotNull(currentView);
                        data = result.getPublicLeaguesData();
                        Intrinsics.checkNotNullExpressionValue(data, "result.data");
                        currentView.showLeagues(data);
                        return;
                    }
                }

                // Reached for SUCCESS with null data or zero leagues, for example a page past the
                // last one that returns an empty list.
                currentView = this.view;
                Intrinsics.checkNotNull(currentView);
                currentView.loadLeagues();
            } else {
                currentView = this.view;
                Intrinsics.checkNotNull(currentView);
                currentView.showError(result.getError());
            }
        }
    }

    /**
     * On success loading stays shown, because handleResult hides it only after the league query,
     * which runs here on the same executor thread.
     */
    private final void handleFilteredResult(DraftPublicLeaguesItem result, String seasonId, String query, String page) {
        if (this.view == null) {
        } else if (result.getStatus() == ApiResult.SUCCESS) {
            this.handleResult(this.queryLeagues(seasonId, query, page));
        } else {
            DraftPublicLeaguesPresenter2 currentView = this.view;
            Intrinsics.checkNotNull(currentView);
            currentView.showLoading(false);
            currentView = this.view;
            Intrinsics.checkNotNull(currentView);
            currentView.showError(result.getError());
        }
    }

    /**
     * Requires the view field to be set, since checkNotNull throws otherwise; the given BaseView
     * is passed on to the held view object.
     */
    public void attachView(@NotNull BaseView view) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNull(this.view);
        DraftPublicLeaguesPresenter2 currentView = this.view;
        currentView.attachView(view);
    }

    /**
     * Detaches the held view first, then clears all three references, so queued tasks find no
     * processes and their results reach no view.
     */
    public void detachView() {
        if ((DraftPublicLeaguesPresenter2) this.view != null) {
            Object currentView = this.view;
            ((DraftPublicLeaguesPresenter2) currentView).detachView();
        }

        this.view = (DraftPublicLeaguesPresenter2) null;
        this.leagueRepository = (DraftLeagueProcess) null;
        this.filterProcess = (PublicLeaguesFilterProcess) null;
    }

    /**
     * Shows loading synchronously, then on the executor starts filter data for the season and
     * hands the outcome to handleFilteredResult. If the filter process was cleared before the task
     * runs, the task returns at once and this presenter never hides loading.
     */
    public final void loadLeaguesWithFilters(@NotNull String seasonId, @Nullable String query, @NotNull String page) {
        Intrinsics.checkNotNullParameter(seasonId, "seasonId");
        Intrinsics.checkNotNullParameter(page, "page");
        Intrinsics.checkNotNull(this.view);
        DraftPublicLeaguesPresenter2 currentView = view;
        currentView.showLoading(true);
        executor.execute(new Runnable() {
            public final void run() {
                PublicLeaguesFilterProcess process = filterProcess;
                if (process == null) {
                    return;
                }
                DraftPublicLeaguesItem result = process.startPublicLeaguesFilterData(seasonId);
                Intrinsics.checkNotNullExpressionValue(result, "_filterProcess!!.startPu\u2026aguesFilterData(seasonId)");
                access$deliverFilteredResult(DraftPublicLeaguesPresenter.this, result, seasonId, query, page);
            }
        });
    }

    /**
     * Shows loading, then queries and handles the result in one executor task, using whatever
     * filter selections are current when the task runs.
     */
    public final void loadLeagues(@NotNull final String seasonId, @Nullable final String query, @NotNull final String page) {
        Intrinsics.checkNotNullParameter(seasonId, "seasonId");
        Intrinsics.checkNotNullParameter(page, "page");
        // Throws before anything is scheduled when the view was never set or has been detached.
        Intrinsics.checkNotNull(this.view);
        DraftPublicLeaguesPresenter2 currentView = this.view;
        currentView.showLoading(true);
        this.executor.execute(new Runnable() {
            public final void run() {
                access$deliverResult(DraftPublicLeaguesPresenter.this, access$queryLeagues(DraftPublicLeaguesPresenter.this, seasonId, query, page));
            }
        });
    }

    /**
     * Static bridges that the anonymous Runnable tasks use to reach this presenter's private
     * members.
     */
    public static final DraftPublicLeaguesItem access$queryLeagues(DraftPublicLeaguesPresenter $this, String seasonId, String query, String page) {
        return $this.queryLeagues(seasonId, query, page);
    }

    public static final PublicLeaguesFilterProcess access$getFilterProcess$p(DraftPublicLeaguesPresenter $this) {
        return $this.filterProcess;
    }

    public static final void access$deliverResult(DraftPublicLeaguesPresenter $this, DraftPublicLeaguesItem result) {
        $this.handleResult(result);
    }

    public static final void access$deliverFilteredResult(DraftPublicLeaguesPresenter $this, DraftPublicLeaguesItem result, String seasonId, String query, String page) {
        $this.handleFilteredResult(result, seasonId, query, page);
    }
}
