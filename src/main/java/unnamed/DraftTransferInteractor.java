/*
 * Drives the transfer screen through one background routine, listPlayers, which every load, filter
 * change and search runs on the executor. loadDraft first gets the team through
 * DraftTeamProcess.getTeam, which is cached when the team id matches, and syncs the league's
 * players. It then keeps the team and its players in fields, and reloads reuse those fields and
 * the selection without fetching again. Candidates come from the free players in FROM_TEAM mode
 * and from the team's own players otherwise, narrowed by the shared search text. The view is
 * updated on the main thread, and only when the attached view is a DraftView.
 */
package unnamed;

import com.tordavio.fantasy.data.api.handlers.RfError;
import com.tordavio.fantasy.domain.models.BasePlayer;
import com.tordavio.fantasy.domain.models.draft.DraftCompetitionRules;
import com.tordavio.fantasy.domain.models.draft.DraftPlayer;
import com.tordavio.fantasy.domain.models.draft.DraftTeam;
import com.tordavio.fantasy.domain.models.enums.ErrorAction;
import com.tordavio.fantasy.domain.models.enums.PositionType;
import com.tordavio.fantasy.domain.models.enums.SortOrderKey;
import com.tordavio.fantasy.domain.models.enums.SortParamKey;
import com.tordavio.fantasy.domain.models.enums.StatKey;
import com.tordavio.fantasy.domain.models.enums.StatShowByKey;
import com.tordavio.fantasy.domain.models.enums.TransfersModeType;
import com.tordavio.fantasy.domain.models.filters.SimpleItemFilterModel;
import com.tordavio.fantasy.domain.models.filters.SortModel;
import com.tordavio.fantasy.domain.models.filters.StatsModel;
import com.tordavio.fantasy.domain.models.filters.TeamFilterModel;
import com.tordavio.fantasy.ui.common.viewmodel.PlayerModel;
import com.tordavio.fantasy.ui.common.viewmodel.PlayerValidationResult;
import com.tordavio.fantasy.ui.draft.matchup.viewmodel.DraftPlayerModel;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.FutureTask;

/**
 * The draft transfer screen: for a player of the user's team, the free players that can replace
 * him (FROM_TEAM); for a free player, the team's players of his position that can make room
 * (FROM_MARKET). The players' filters, sort and search text live in the shared draft filters, and
 * every change lists the players again.
 */
public class DraftTransferInteractor extends BasePresenter2 {

    protected final BackgroundExecutor executor;
    protected final StringProvider strings;
    protected final DraftTeamProcess teamProcess;
    protected final DraftApiService players;
    protected final DraftSearchRepository search;
    protected final DraftStorage filters;
    /**
     * Selection, mode, team id and team are set by loadDraft and read by every later reload. A
     * reload before loadDraft lists with a null mode, which takes the team-players branch over an
     * empty list.
     */
    private DraftPlayer selectedPlayer;
    private TransfersModeType mode;
    private String teamId;
    private DraftTeam team;
    private List<DraftPlayer> teamPlayers = new ArrayList<>();

    public DraftTransferInteractor(BackgroundExecutor executor, StringProvider strings, DraftTeamProcess teamProcess,
                                   DraftApiService players, DraftSearchRepository search, DraftStorage filters) {
        this.executor = executor;
        this.strings = strings;
        this.teamProcess = teamProcess;
        this.players = players;
        this.search = search;
        this.filters = filters;
    }

    /**
     * Loads the team, then the players the selected one can be exchanged with.
     */
    public void loadDraft(DraftPlayer player, String seasonId, TransfersModeType mode, String teamId, PositionType position,
                          DraftCompetitionRules rules) {
        this.selectedPlayer = player;
        this.mode = mode;
        this.teamId = teamId;
        // Set on the caller's thread; every failure path below clears it before showing its error.
        setLoading(true);
        executor.execute(() -> {
            DraftTeamResult result = teamProcess.getTeam(teamId);
            // A successful result that has no team also counts as a failure, shown with a retry
            // snackbar.
            if (result.getStatus() != ApiResult.SUCCESS || result.getTeam() == null) {
                setLoading(false);
                showError(errorOf(result, ErrorAction.SNACKBAR_RETRY));
                return;
            }
            // The free players are read from the league's players index, synced here as the market does.
            ApiResult synced = players.loadMarket(seasonId);
            if (synced.getStatus() != ApiResult.SUCCESS) {
                setLoading(false);
                showError(errorOf(synced, ErrorAction.SNACKBAR_RETRY));
                return;
            }
            // The fields are written only after both steps succeed, so a failed load keeps the
            // previous team.
            team = result.getTeam();
            teamPlayers = result.getTeamData() != null && result.getTeamData().getPlayers() != null
                    ? result.getTeamData().getPlayers() : new ArrayList<DraftPlayer>();
            listPlayers(true);
        });
    }

    /**
     * Runs on the executor: the candidates for the exchange, shown with the selected player.
     */
    private void listPlayers(boolean firstLoad) {
        PlayersResult result = mode == TransfersModeType.FROM_TEAM
                ? teamProcess.fetchFreePlayers(selectedPlayer)
                : new PlayersResult(ApiResult.SUCCESS, teamPlayersOfPosition());
        // Cleared before the status check, so both the error path and the success path end
        // loading.
        setLoading(false);
        if (result.getStatus() != ApiResult.SUCCESS) {
            showError(errorOf(result, ErrorAction.SNACKBAR_RETRY));
            return;
        }
        List<PlayerModel> models = result.getPlayers() != null ? result.getPlayers() : new ArrayList<PlayerModel>();
        players.storePlayers(models);
        onView(view -> {
            view.showTeamPlayers(team, models);
            // The selected player's detail is shown on the first listing only; reloads from
            // filters or search pass false.
            if (firstLoad && selectedPlayer != null) {
                view.showPlayerDetail(selectedPlayer, PositionColors.getBackgroundRes(selectedPlayer.getPosition()));
            }
            view.onDraftReset();
        });
    }

    /**
     * The team's players of the selected free player's position, searched by name.
     */
    private List<PlayerModel> teamPlayersOfPosition() {
        String text = filters.getSearchText();
        List<PlayerModel> models = new ArrayList<>();
        for (DraftPlayer player : teamPlayers) {
            // No selection lets every position through. The search text is trimmed and both sides
            // are lowercased, so " AB " matches any name containing "ab" in any case. A blank or
            // null text keeps everyone, while a player without a name is dropped only when there
            // is text.
            boolean samePosition = selectedPlayer == null || player.getPosition() == selectedPlayer.getPosition();
            boolean matches = text == null || text.trim().isEmpty()
                    || (player.getName() != null && player.getName().toLowerCase().contains(text.trim().toLowerCase()));
            if (samePosition && matches) {
                models.add(new DraftPlayerModel(player, PlayerModel.PLAYERS));
            }
        }
        return models;
    }

    public StatsModel getCurrentStats() {
        return filters.getStatsModel();
    }

    public SortModel getCurrentSort() {
        return filters.getSortModel();
    }

    public TeamFilterModel getCurrentTeamFilter() {
        return filters.getTeamFilter();
    }

    public SimpleItemFilterModel getCurrentPositionFilter() {
        return filters.getPositionFilter();
    }

    public SimpleItemFilterModel getCurrentOwnerFilter() {
        return filters.getSecondaryFilter();
    }

    /**
     * A team player must be free to leave (no red card, not benched after his match); a free
     * player must have no owner.
     */
    public PlayerValidationResult playerCanBeTransferred(BasePlayer player, TransfersModeType mode) {
        // FROM_TEAM leaves the check to players.validatePlayer; any other mode, including null,
        // uses the owner check below.
        if (mode == TransfersModeType.FROM_TEAM) {
            return players.validatePlayer(player);
        }
        return playerCanBeTransferred(player);
    }

    public PlayerValidationResult playerCanBeTransferred(BasePlayer player) {
        // Only a DraftPlayer with an owner is refused with a message. A null player is invalid
        // with an empty message, and any other player is valid.
        if (player instanceof DraftPlayer && ((DraftPlayer) player).hasOwner()) {
            return PlayerValidationResult.newInstance(
                    strings.getString("draft_transfers_validation_player_cannot_be_transferred"), false);
        }
        return PlayerValidationResult.newInstance("", player != null);
    }

    public void applyFilters(StatShowByKey showBy, StatKey mainStat, StatKey auxStat, SortParamKey sortParam,
                             SortOrderKey sortOrder, String teamId, String position, String owner) {
        // All the filters are written to the shared DraftStorage before the reload, so the listing
        // sees them together. The owner value is stored through setSecondaryPosition.
        filters.setStatsFilter(showBy, mainStat, auxStat);
        filters.setSort(sortParam, sortOrder);
        filters.setTeamId(teamId);
        filters.setPosition(position);
        filters.setSecondaryPosition(owner);
        reload();
    }

    public void search(String query) {
        // The text stays in the shared filters until onNavigateBack clears it.
        filters.setSearchText(query);
        reload();
    }

    /**
     * The search belongs to this visit: leaving the screen forgets it.
     */
    public void onNavigateBack() {
        // Only clears the text; it does not list the players again.
        filters.setSearchText("");
    }

    protected void reload() {
        setLoading(true);
        // Reuses the team held since loadDraft and lists again without the detail.
        executor.execute(() -> listPlayers(false));
    }

    protected RfError errorOf(ApiResult result, ErrorAction action) {
        // A result's own error wins; otherwise its message, or the generic one, gets the given
        // action.
        if (result.getError() != null) {
            return result.getError();
        }
        String message = result.getMessage() != null ? result.getMessage() : strings.getString("error_api_unexpected");
        return new RfError(message, action);
    }

    private interface ViewAction {
        void run(DraftView view);
    }

    private void onView(ViewAction action) {
        runOnMainThread(new FutureTask<Void>(() -> {
            // Checked when the task runs; with no view, or a view of another type, the action is
            // dropped.
            if (view instanceof DraftView) {
                action.run((DraftView) view);
            }
            return null;
        }));
    }
}
