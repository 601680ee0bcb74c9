/*
 * Runs one blocking request for each new season, turns its filter options into default sort,
 * playoff, user-count and date selections, and then serves those through getters and setters that
 * the screen changes. The season id is stored last, after every default is built. A failed or
 * empty response therefore leaves the earlier season's selections and id in place, and the next
 * call tries again. Until a load succeeds, getSort, getPlayoffs and getUsersCount return null,
 * while getDate still yields a default.
 */
package unnamed;

import com.tordavio.fantasy.data.api.handlers.ErrorHandler;
import com.tordavio.fantasy.data.api.handlers.RfError;
import com.tordavio.fantasy.domain.models.draft.DraftPublicLeaguesData;
import com.tordavio.fantasy.domain.models.draft.responses.DraftPublicLeaguesResponse;
import com.tordavio.fantasy.domain.models.enums.ErrorAction;
import com.tordavio.fantasy.domain.models.filters.SimpleItemFilterModel;
import com.tordavio.fantasy.domain.models.filters.draft.DraftFilterUtils;
import com.tordavio.fantasy.domain.models.filters.draft.PlayoffsFilterModel;
import com.tordavio.fantasy.domain.models.filters.draft.PublicLeagueSortModel;

import org.threeten.bp.LocalDateTime;

import java.util.ArrayList;

/**
 * The public-league filters: the options come from the server's filter_options of the season's
 * first page, the selections stay here until another season is loaded.
 */
public class PublicLeaguesFilterProcess {

    private final DraftService service;
    private final StringProvider resources;
    private String seasonId;
    private PublicLeagueSortModel sort;
    private PlayoffsFilterModel playoffs;
    private SimpleItemFilterModel usersCount;
    private LocalDateTime date;

    public PublicLeaguesFilterProcess(DraftService service, StringProvider resources) {
        this.service = service;
        this.resources = resources;
    }

    /**
     * Loads the filter options of the season. For the season already loaded the user's
     * selections are kept and nothing is requested.
     */
    public DraftPublicLeaguesItem startPublicLeaguesFilterData(String seasonId) {
        // A cached hit also needs sort to be non-null, so setSort(null) forces a reload for the
        // same season. A null seasonId never matches, so it always triggers a request.
        if (seasonId != null && seasonId.equals(this.seasonId) && sort != null) {
            // A cached hit carries no response data.
            return new DraftPublicLeaguesItem(ApiResult.SUCCESS);
        }
        try {
            // Every filter argument is null, so the first page is fetched unfiltered. execute() is
            // synchronous and blocks the calling thread.
            DraftPublicLeaguesResponse response = service.getPublicLeagues(seasonId, null, null, null, null, null, null, null, null)
                    .execute().body();
            // A missing link anywhere in this chain counts as a failure with a retry snackbar
            // error, and no field is changed.
            if (response == null || response.getData() == null || response.getData().getFilterOptions() == null) {
                String message = resources.getString("error_api_unexpected");
                DraftPublicLeaguesItem result = new DraftPublicLeaguesItem(ApiResult.FAILURE, message);
                result.addError(new RfError(message, ErrorAction.SNACKBAR_RETRY));
                return result;
            }
            DraftPublicLeaguesData.FilterOptions options = response.getData().getFilterOptions();
            // Null option lists become empty lists, so the DraftFilterUtils builders always
            // receive a list.
            sort = DraftFilterUtils.getPublicLeaguesSortDefault(resources,
                    options.getOrderBy() != null ? options.getOrderBy() : new ArrayList<String>(),
                    options.getSortOrder() != null ? options.getSortOrder() : new ArrayList<String>());
            playoffs = DraftFilterUtils.getPlayoffsDefaults(resources,
                    options.getPlayoffs() != null ? options.getPlayoffs() : new ArrayList<Boolean>());
            usersCount = DraftFilterUtils.getUsersCountDefaults(
                    options.getUsersNumber() != null ? options.getUsersNumber() : new ArrayList<Integer>());
            date = DraftFilterUtils.getDraftDateDefault();
            // Stored only after all defaults are built, so if anything above throws, the cache
            // check still fails for this season.
            this.seasonId = seasonId;
            return new DraftPublicLeaguesItem(ApiResult.SUCCESS, response.getData());
        } catch (Exception e) {
            e.printStackTrace();
            // Network and parsing exceptions alike become a FAILURE item through ErrorHandler. The
            // cast expects parseError to hand back a DraftPublicLeaguesItem.
            return (DraftPublicLeaguesItem) ErrorHandler.parseError(new DraftPublicLeaguesItem(ApiResult.FAILURE), e, resources);
        }
    }

    public PublicLeagueSortModel getSort() {
        return sort;
    }

    public void setSort(PublicLeagueSortModel sort) {
        this.sort = sort;
    }

    public PlayoffsFilterModel getPlayoffs() {
        return playoffs;
    }

    public void setPlayoffs(PlayoffsFilterModel playoffs) {
        this.playoffs = playoffs;
    }

    public SimpleItemFilterModel getUsersCount() {
        return usersCount;
    }

    /**
     * The earliest draft date shown; the current time until the user picks one.
     */
    public LocalDateTime getDate() {
        // setDate(null) also falls back to the default, and the fallback is computed again on each
        // call rather than stored.
        return date != null ? date : DraftFilterUtils.getDraftDateDefault();
    }

    public void setDate(LocalDateTime date) {
        this.date = date;
    }
}
