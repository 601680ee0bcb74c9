/*
 * Turns the shared DraftStorage filters into one AppConfig player query and wraps each stored
 * DraftPlayer in a DraftPlayerModel. search reads every filter at call time, so the result
 * reflects the choices made just before it. Failures never throw; they come back as a failure
 * PlayersResult.
 */
package unnamed;

import com.tordavio.fantasy.data.api.handlers.ErrorHandler;
import com.tordavio.fantasy.domain.models.draft.DraftPlayer;
import com.tordavio.fantasy.domain.models.enums.SortOrderKey;
import com.tordavio.fantasy.domain.models.enums.SortParamKey;
import com.tordavio.fantasy.domain.models.filters.FilterUtils;
import com.tordavio.fantasy.domain.models.filters.SortModel;
import com.tordavio.fantasy.domain.models.filters.StatsModel;
import com.tordavio.fantasy.ui.common.viewmodel.PlayerModel;
import com.tordavio.fantasy.ui.draft.matchup.viewmodel.DraftPlayerModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Searches the draft players stored for a season with the market filters the user set: position,
 * owner, real team, sort and the searched name.
 */
public class DraftSearchRepository {

    private final AppConfig database;
    private final DraftStorage filters;
    private final StringProvider resources;

    public DraftSearchRepository(AppConfig database, DraftStorage filters, StringProvider resources) {
        this.database = database;
        this.filters = filters;
        this.resources = resources;
    }

    /**
     * seasonId is the market loaded last; text is matched against the player names, an empty text
     * matching every player.
     */
    public PlayersResult search(String seasonId, String text) {
        try {
            SortModel sortModel = filters.getSortModel();
            StatsModel stats = filters.getStatsFilter();
            String orderBy = null;
            boolean ascending = false;
            // Ordering needs both the sort and the stats models; without either, orderBy stays
            // null and ascending stays false.
            if (sortModel != null && stats != null) {
                // The column key is the show-by key followed by the main stat key when the sort
                // param is MAIN, or by the aux stat key for any other param. FilterUtils maps that
                // text to a column.
                orderBy = FilterUtils.getColumnFromParam(sortModel.getParamKey() == SortParamKey.MAIN
                        ? stats.getSelectedShowByKey().getShowByKey() + stats.getSelectedMainStatKey().getStatKey()
                        : stats.getSelectedShowByKey().getShowByKey() + stats.getSelectedAuxStatKey().getStatKey());
                ascending = sortModel.getOrderKey() == SortOrderKey.ASC;
            }
            // A missing filter model is passed as null, and so is an unset team model.
            String position = filters.getPositionFilter() != null ? filters.getPositionFilter().getSelectedItem() : null;
            String owner = filters.getSecondaryFilter() != null ? filters.getSecondaryFilter().getSelectedItem() : null;
            String realTeamId = filters.getTeamFilter() != null ? filters.getTeamFilter().getSelectedTeamId() : null;
            // Blank or whitespace-only text becomes null, so no name filter is applied; other text
            // is trimmed, so "  ab " searches for "ab".
            String name = text == null || text.trim().isEmpty() ? null : text.trim();

            List<DraftPlayer> players = database.getDraftPlayers(seasonId, position, owner, realTeamId, orderBy, ascending, name);
            List<PlayerModel> models = new ArrayList<>(players.size());
            for (DraftPlayer player : players) {
                if (stats != null) {
                    // Stats metadata is appended to the player itself before it is wrapped, and
                    // only when a stats model exists.
                    FilterUtils.appendStatsMetadata(player, stats, true, resources);
                }
                models.add(new DraftPlayerModel(player, PlayerModel.PLAYERS));
            }
            return new PlayersResult(ApiResult.SUCCESS, models);
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception is mapped by ErrorHandler onto a new failure PlayersResult, then cast
            // back to that type.
            return (PlayersResult) ErrorHandler.parseError(new PlayersResult(ApiResult.FAILURE), e, resources);
        }
    }
}
