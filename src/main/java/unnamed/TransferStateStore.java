/*
 * Extends TeamStateStore for editing a team already saved. Setup runs in order: rules and real
 * teams first, then setTeam builds the league and applies its rules, then setPlayers fills the
 * slots, its first list kept as the backup. Transfers are never stored: currentTransfers derives
 * them on each call by comparing the selected ids with the backup, and both the summary and the
 * request rely on it. reset clears all but the season, so the next setPlayers takes a new backup.
 */
package unnamed;

import com.tordavio.fantasy.domain.models.BasePlayer;
import com.tordavio.fantasy.domain.models.Team;
import com.tordavio.fantasy.domain.models.Transfer;
import com.tordavio.fantasy.domain.models.enums.SortOrderKey;
import com.tordavio.fantasy.domain.models.enums.SortParamKey;
import com.tordavio.fantasy.domain.models.enums.StatKey;
import com.tordavio.fantasy.domain.models.enums.StatShowByKey;
import com.tordavio.fantasy.domain.models.filters.FilterUtils;
import com.tordavio.fantasy.domain.models.filters.SimpleItemFilterModel;
import com.tordavio.fantasy.domain.models.salary_cap.Rules;
import com.tordavio.fantasy.domain.models.salary_cap.ScLeague;
import com.tordavio.fantasy.domain.models.salary_cap.ScPlayer;
import com.tordavio.fantasy.domain.models.salary_cap.ScTeam;
import com.tordavio.fantasy.domain.models.salary_cap.requests.TransfersRequest;
import com.tordavio.fantasy.domain.models.salary_cap.requests.TransfersTeamDataBody;
import com.tordavio.fantasy.ui.common.viewmodel.PlayerModel;
import com.tordavio.fantasy.ui.common.viewmodel.TransferData;

import java.util.ArrayList;
import java.util.List;

/**
 * The team state of the transfers screen: the selection rules of TeamStateStore applied to an
 * existing team, plus what transfers need on top: the season, the team as loaded (the backup the
 * user can go back to), the position filter, the summary of transfers made against the free ones
 * of the current round, and the request that sends them.
 */
public class TransferStateStore extends TeamStateStore {

    private final StringProvider strings;

    /**
     * Set by the caller and not cleared by reset.
     */
    private String seasonId;
    private ScTeam team;
    /**
     * Read only by setTeam, so it has to be set before it.
     */
    private List<Team> teams;
    /**
     * Read by setTeam to build the league and by getTransferSummary for the cost per transfer.
     */
    private Rules rules;
    private SimpleItemFilterModel itemFilter;
    /**
     * The players as first loaded, in their order, against which transfers are measured; empty
     * means none taken yet.
     */
    private List<ScPlayer> backup = new ArrayList<>();

    public TransferStateStore(DecimalCounter priceRepository, Session playerRepository, AppPreferences userManager,
                              TeamRepository teamRepository, LeagueRepository leagueRepository, StringProvider resourceProvider) {
        super(priceRepository, playerRepository, userManager, teamRepository, leagueRepository, resourceProvider);
        this.strings = resourceProvider;
    }

    public String getSeasonId() {
        return seasonId;
    }

    public void setSeasonId(String seasonId) {
        this.seasonId = seasonId;
    }

    /**
     * The player queries of the transfers screen are made for the season being edited.
     */
    @Override
    public String getSortLabel() {
        // Without a season the parent's label is used.
        return seasonId != null ? seasonId : super.getSortLabel();
    }

    public void setTeams(List<Team> teams) {
        this.teams = teams;
    }

    public void setRules(Rules rules) {
        this.rules = rules;
    }

    public ScTeam getTeam() {
        return team;
    }

    /**
     * Takes the team to edit. With the real teams and rules set before, the league rules (budget,
     * players per position and club) are applied to it.
     */
    public void setTeam(ScTeam team) {
        this.team = team;
        // With either the team or the rules null, only the team is kept and no league is built.
        if (team != null && rules != null) {
            ScLeague league = new ScLeague(team.getCompetitionId(), team.getName(), rules);
            league.setRealTeams(teams);
            setLeague(league);
            initTeam();
            applyLeagueRules();
        }
    }

    /**
     * Takes the team's players. The first list given after a reset is kept as the team as loaded.
     */
    @Override
    public void setPlayers(List<BasePlayer> players) {
        // Entries that are not ScPlayer are dropped, and a null list counts as empty.
        List<ScPlayer> scPlayers = new ArrayList<>();
        if (players != null) {
            for (BasePlayer player : players) {
                if (player instanceof ScPlayer) {
                    scPlayers.add((ScPlayer) player);
                }
            }
        }
        // Only the first non-empty list becomes the backup: setPlayers([]) then setPlayers([A, B])
        // keeps [A, B].
        if (backup.isEmpty()) {
            backup = new ArrayList<>(scPlayers);
        }
        replacePlayers(scPlayers);
    }

    /**
     * Drops the user's changes: the team goes back to its players as loaded.
     */
    public void restoreFromBackup() throws CloneNotSupportedException {
        // Passes a copy, so later edits of the team never reach the backup, and later transfers
        // are still measured against it.
        replacePlayers(new ArrayList<>(backup));
    }

    @Override
    public void reset() {
        super.reset();
        team = null;
        teams = null;
        rules = null;
        itemFilter = null;
        // A fresh empty list, so the next setPlayers takes a new backup.
        backup = new ArrayList<>();
    }

    public List<String> getPlayerIds() {
        List<String> ids = getSelectedPlayerIds();
        // Never null: an empty list stands for no selection.
        return ids != null ? ids : new ArrayList<String>();
    }

    public List<PlayerModel> getPlayerModels() {
        return getSelectedPlayers();
    }

    /**
     * The position filter of the player list.
     */
    public SimpleItemFilterModel getItemFilter() {
        if (itemFilter == null) {
            // Built with the position defaults the first time it is asked for, and again after
            // reset.
            itemFilter = FilterUtils.getPositionsDefaults(strings);
        }
        return itemFilter;
    }

    public void applyItemFilters(StatShowByKey showBy, StatKey mainStat, StatKey auxStat, SortParamKey sortParam,
                                 SortOrderKey sortOrder, String teamId, String position, Double minPrice, Double maxPrice) {
        applyFilters(showBy, mainStat, auxStat, sortParam, sortOrder, teamId, minPrice, maxPrice);
        // A null position selects the default position value.
        getItemFilter().setSelectedItem(position != null ? position : FilterUtils.POSITION_DEFAULT_VALUE);
    }

    /**
     * Whether every slot of the team holds a player.
     */
    public boolean getBudgetSummary() {
        return isTeamValid();
    }

    private List<String> backupIds() {
        List<String> ids = new ArrayList<>();
        for (ScPlayer player : backup) {
            ids.add(player.getPlayerId());
        }
        return ids;
    }

    /**
     * Players out (in the team as loaded, no longer selected) paired in order with players in.
     */
    private List<Transfer> currentTransfers() {
        // Example: loaded [A, B, C] and selected [A, D, E] give out [B, C] and in [D, E], so D for
        // B and E for C, paired by list order. Unequal counts, such as a slot left empty, leave
        // the extra players unpaired and out of the result.
        List<String> selected = getPlayerIds();
        List<String> loaded = backupIds();
        List<String> out = new ArrayList<>();
        List<String> in = new ArrayList<>();
        for (String id : loaded) {
            if (!selected.contains(id)) {
                out.add(id);
            }
        }
        for (String id : selected) {
            if (!loaded.contains(id)) {
                in.add(id);
            }
        }
        List<Transfer> transfers = new ArrayList<>();
        for (int i = 0; i < Math.min(in.size(), out.size()); i++) {
            BasePlayer playerIn = findPlayer(in.get(i));
            BasePlayer playerOut = findPlayer(out.get(i));
            // A pair with a player that cannot be found is dropped rather than sent half empty.
            if (playerIn != null && playerOut != null) {
                transfers.add(new Transfer(playerIn, playerOut));
            }
        }
        return transfers;
    }

    private BasePlayer findPlayer(String playerId) {
        if (playerId == null) {
            return null;
        }
        // Selected players are searched first, then the backup, so a player in both resolves to
        // the selected model's player.
        for (PlayerModel model : getSelectedPlayers()) {
            if (model.getPlayer() != null && playerId.equals(model.getPlayer().getPlayerId())) {
                return model.getPlayer();
            }
        }
        for (ScPlayer player : backup) {
            if (playerId.equals(player.getPlayerId())) {
                return player;
            }
        }
        return null;
    }

    /**
     * Transfers made so far against the free transfers of the current round (each one beyond them
     * costs the rules' points per transfer), and the budget left.
     */
    public TransferData getTransferSummary() {
        int made = currentTransfers().size();
        // With no current round no free transfers count, so every transfer costs points.
        int available = team != null && team.getCurrentRound() != null ? team.getCurrentRound().getAvailableFreeTansfers() : 0;
        double cost = rules != null ? rules.getCostPerTransfer() : 0;
        // Example: 3 transfers made, 1 free and a cost of 4 give max(0, 2) × 4 = 8 points; within
        // the free ones it is 0.
        Double pointsToDeduct = Math.max(0, made - available) * cost;
        // The first round is the one with no previous round.
        boolean firstRound = team != null && team.getPreviousRound() == null;
        TransferData summary = new TransferData(pointsToDeduct, false, false, available, made > 0, firstRound, made);
        summary.setAvailableBudget(getRemainingBudget());
        return summary;
    }

    public TransfersRequest getTransfersRequest() {
        TransfersTeamDataBody body = new TransfersTeamDataBody();
        body.setPlayerIds(getPlayerIds());
        body.setTransfers(currentTransfers());
        // Requests built here never use the wildcard.
        body.setWildcard(false);

        TransfersRequest request = new TransfersRequest();
        // Without a team the id and the round id are sent as null.
        request.setId(team != null ? team.getId() : null);
        request.setRoundId(team != null && team.getCurrentRound() != null ? team.getCurrentRound().getId() : null);
        request.setTeam(body);
        return request;
    }

    /**
     * The server's transfers, with the local players attached to their ids.
     */
    public List<Transfer> mapTransfers(List<Transfer> transfers) {
        List<Transfer> mapped = new ArrayList<>();
        if (transfers == null) {
            return mapped;
        }
        for (Transfer transfer : transfers) {
            BasePlayer in = findPlayer(transfer.getPlayerInId());
            BasePlayer out = findPlayer(transfer.getPlayerOutId());
            // When either player is not found locally, the server's transfer is kept as it came;
            // otherwise a new one carries the local players and the server's points.
            mapped.add(in != null && out != null ? new Transfer(in, out, transfer.getPointsToDeduct()) : transfer);
        }
        return mapped;
    }
}
