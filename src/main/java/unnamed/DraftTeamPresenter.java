/*
 * Runs the draft-team screen. load stores the team and season ids, shows loading and runs loadTeam
 * on the executor. loadTeam picks fetchTeam or getTeam by the force flag, and handleTeamResult
 * builds the team data before handleDraftTeamResult hides loading and shows either the team or the
 * error. sortBy updates the stats filter in the background and redraws the team. release detaches
 * the view and nulls every collaborator; background steps return early on a null view, and a
 * NullPointerException inside them is printed and swallowed.
 */
package unnamed;

import com.tordavio.fantasy.domain.models.BasePlayer;
import com.tordavio.fantasy.domain.models.enums.SortOrderKey;
import com.tordavio.fantasy.domain.models.enums.SortParamKey;
import com.tordavio.fantasy.domain.models.enums.StatKey;
import com.tordavio.fantasy.domain.models.enums.StatShowByKey;
import com.tordavio.fantasy.domain.models.filters.StatsModel;
import com.tordavio.fantasy.ui.common.viewmodel.PlayerValidationResult;
import com.tordavio.fantasy.ui.common.viewmodel.TabItem;
import com.tordavio.fantasy.ui.component.TeamButtons;
import com.tordavio.fantasy.ui.draft.team.DraftTeamFieldFragment;
import com.tordavio.fantasy.ui.draft.team.DraftTeamTableFragment;
import com.tordavio.fantasy.ui.draft.team.viewmodel.DraftTeamDataModel;

import java.util.ArrayList;
import java.util.List;

public class DraftTeamPresenter {
    /**
     * Set by load and read later by the background task, so they reflect the most recent load
     * call.
     */
    private String teamId;
    private String seasonId;
    private DraftTeamView view;
    private DraftTeamProcess repository;
    private DraftStorage statsFilter;
    private BackgroundExecutor executor;
    private StringProvider resources;
    private DraftApiService validator;

    public DraftTeamPresenter(
            DraftTeamView uiView,
            BackgroundExecutor backgroundExecutor,
            StringProvider stringProvider,
            DraftApiService draftValidator,
            DraftTeamProcess repository,
            DraftStorage filter) {
        this.view = uiView;
        executor = backgroundExecutor;
        resources = stringProvider;
        validator = draftValidator;
        this.repository = repository;
        statsFilter = filter;
    }

    private void handleDraftTeamResult(DraftTeamDataResult result) {
        // View is null after release; the result is then dropped.
        if (view == null) {
            return;
        }
        view.setLoading(false);
        if (result.getStatus() == ApiResult.SUCCESS) {
            // Shows the team with whatever show-by mode the stats filter currently holds.
            view.showDraftTeam(new DraftTeamDataModel(result.getTeam(), result.getPlayers()), getSelectedShowBy());
        } else {
            view.showError(result.getError());
        }
    }

    private void handleTeamResult(DraftTeamResult fetchTeamResult) {
        if (view == null) {
            return;
        }
        // Success needs a status other than FAILURE and a non-null team. The data passed on comes
        // from getTeamData, not getTeam.
        if (fetchTeamResult.getStatus() != ApiResult.FAILURE && fetchTeamResult.getTeam() != null) {
            DraftTeamDataResult result = repository.buildTeamData(fetchTeamResult.getTeamData(), seasonId);
            handleDraftTeamResult(result);
        } else {
            view.setLoading(false);
            view.showError(fetchTeamResult.getError());
        }
    }

    private void loadTeam(boolean force) {
        try {
            DraftTeamResult fetchTeamResult;
            if (force) {
                fetchTeamResult = repository.fetchTeam(teamId);
            } else {
                fetchTeamResult = repository.getTeam(teamId);
            }
            handleTeamResult(fetchTeamResult);
        } catch (NullPointerException ex) {
            ex.printStackTrace();
        }
    }

    private void applySort(StatShowByKey statShowByKey, StatKey defaultKey, StatKey bonusCaptainKey) {
        try {
            statsFilter.setShowBy(statShowByKey, defaultKey, bonusCaptainKey);
            // Any show-by change resets the sort to MAIN in descending order.
            statsFilter.setSort(SortParamKey.MAIN, SortOrderKey.DESC);
            // Redraws from the repository's current team rather than reloading it.
            view.showDraftTeam(getDraftTeam(), statShowByKey);
        } catch (NullPointerException ex) {
            ex.printStackTrace();
        }
    }

    public void showTabs(
            FieldPlayerListener playerActionListener,
            FieldRefreshListener fieldRefreshListener,
            TeamButtons.ActionSelectionListener quickButtonsListener) {

        List<TabItem> items = new ArrayList<>(2);

        // Both tabs share the same three listeners, so an action is handled identically from
        // either tab.
        DraftTeamFieldFragment fieldFragment = new DraftTeamFieldFragment.DraftTeamFieldFragmentBuilder().build();
        fieldFragment.setPlayerListener(playerActionListener);
        fieldFragment.setRefreshListener(fieldRefreshListener);
        fieldFragment.setBenchListener(quickButtonsListener);

        // Tabs are added field first, then list, with labels from translation keys.
        items.add(new TabItem(fieldFragment, resources.translate("draft_team_field_label")));

        DraftTeamTableFragment tableFragment = new DraftTeamTableFragment.Builder().build();
        tableFragment.setPlayerActionListener(playerActionListener);
        tableFragment.setRetryListener(fieldRefreshListener);
        tableFragment.setRowListener(quickButtonsListener);

        items.add(new TabItem(tableFragment, resources.translate("draft_team_list_label")));

        view.setTabs(items);
    }

    public void addListener(BaseView listener) {
        // Replaces the view outright; a listener that is not a DraftTeamView throws
        // ClassCastException.
        view = (DraftTeamView) listener;
    }

    public void release() {
        if (view != null) {
            // Detaches before dropping the reference. After this the getters and load throw
            // NullPointerException, because their fields are null.
            view.detachView();
            view = null;
        }
        statsFilter = null;
        validator = null;
        repository = null;
        resources = null;
        executor = null;
    }

    public DraftTeamDataModel getDraftTeam() {
        return repository.getDraftTeam();
    }

    public StatsModel getStats() {
        return statsFilter.getStats();
    }

    public StatShowByKey getSelectedShowBy() {
        return statsFilter.getStats().getSelectedShowByKey();
    }

    public void load(String key, String season, boolean force) {
        teamId = key;
        seasonId = season;
        // Loading is shown on the calling thread before scheduling; handleDraftTeamResult or
        // handleTeamResult clears it.
        view.setLoading(true);
        executor.execute(() -> loadTeam(force));
    }

    public PlayerValidationResult validatePlayer(BasePlayer player) {
        // Runs synchronously on the caller's thread, unlike load and sortBy.
        return validator.validatePlayer(player);
    }

    public void sortBy(StatShowByKey sortBy, StatKey showDefault, StatKey showBonusCaptain) {
        executor.execute(() -> applySort(sortBy, showDefault, showBonusCaptain));
    }
}
