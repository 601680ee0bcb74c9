/*
 * Collects the options for a new draft league from the season settings, keeps the user's name and
 * draft date between calls, and sends the league from a background executor. loadOptions must run
 * before createLeague, because it stores the season id that createLeague hands to the request
 * builder. createLeague fills the DraftLeagueRequestBuilder, then calls the repository's
 * argument-less validateLeague and createLeague one after the other. Loading is switched off on
 * every path, and navigation to the team screen is posted to the main thread.
 */
package unnamed;

import com.tordavio.fantasy.data.api.handlers.RfError;
import com.tordavio.fantasy.domain.models.DisplayTimeUnit;
import com.tordavio.fantasy.domain.models.draft.DraftSettings;
import com.tordavio.fantasy.domain.models.draft.DraftTradesOptions;
import com.tordavio.fantasy.domain.models.enums.ErrorAction;
import com.tordavio.fantasy.domain.models.filters.SimpleItem;
import com.tordavio.fantasy.ui.draft.leagues.viewmodel.DisplayTimeUnitModel;
import com.tordavio.fantasy.ui.draft.leagues.viewmodel.LeagueTypeModel;
import com.tordavio.fantasy.ui.soccer.SoccerRootActivity;

import org.threeten.bp.ZonedDateTime;
import org.threeten.bp.format.DateTimeFormatter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.FutureTask;

/**
 * Creating a draft league: offers the season's options (league type, trade timeout, trade veto
 * count, the dates the draft can take place), then builds the league request, has the server
 * validate it and creates the league, whose first team is the user's. On success the user goes to
 * the new team.
 */
public class DraftCreateLeagueDataPresenter extends BasePresenter2 {

    private final BackgroundExecutor executor;
    private final StringProvider strings;
    private final DraftLeaguesRepository repository;
    private final DraftLeagueRequestBuilder requestBuilder;
    /**
     * Set by loadOptions and read by createLeague; it is null until loadOptions has run.
     */
    private String seasonId;
    /**
     * Kept from the last createLeague call, even a rejected one, so that a later loadOptions can
     * put the name back on screen.
     */
    private String leagueName;
    /**
     * Set only by selectDraftDate; createLeague refuses to go on while it is null.
     */
    private String draftDate;

    public DraftCreateLeagueDataPresenter(BackgroundExecutor executor, StringProvider strings,
                                          DraftLeaguesRepository repository, DraftLeagueRequestBuilder requestBuilder) {
        this.executor = executor;
        this.strings = strings;
        this.repository = repository;
        this.requestBuilder = requestBuilder;
    }

    /**
     * Casts the base presenter's view; it is null when no view is attached, which is why callers
     * check before drawing.
     */
    private DraftCreateLeagueView screen() {
        return (DraftCreateLeagueView) view;
    }

    /**
     * Shows the options of the season's draft settings; the defaults are selected.
     */
    public void loadOptions(String seasonId, DraftSettings.Settings settings) {
        // Stored before the null-view check, so a later createLeague still has the season when the
        // screen was gone.
        this.seasonId = seasonId;
        DraftCreateLeagueView screen = screen();
        if (screen == null) {
            return;
        }
        List<LeagueTypeModel> types = new ArrayList<>(2);
        types.add(new LeagueTypeModel("private", strings.getString("draft_create_league_type_private_label"),
                strings.getString("draft_create_league_type_private_detail_label")));
        types.add(new LeagueTypeModel("public", strings.getString("draft_create_league_type_public_label"),
                strings.getString("draft_create_league_type_public_detail_label")));
        // Private is listed first and selected by default at index 0.
        screen.showLeagueTypes(types, 0);

        DraftTradesOptions trades = settings != null ? settings.getTradesOptions() : null;
        List<DisplayTimeUnitModel> timeouts = new ArrayList<>();
        // The index of the default timeout in the shown list, 0 when no unit matches; for example,
        // units 1h, 12h and 24h with a default of 12h give index 1.
        int selectedTimeout = 0;
        if (trades != null && trades.getTimeout() != null) {
            for (DisplayTimeUnit unit : trades.getTimeout()) {
                if (unit.equals(trades.getTimeoutDefault())) {
                    // timeouts.size() before the add is the index that the current unit is about
                    // to take.
                    selectedTimeout = timeouts.size();
                }
                timeouts.add(new DisplayTimeUnitModel(unit, labelOf(unit)));
            }
        }
        screen.showTimeUnits(timeouts, selectedTimeout);

        List<SimpleItem> vetoCounts = new ArrayList<>();
        int selectedVeto = 0;
        if (trades != null && trades.getVetoCount() != null) {
            for (Integer count : trades.getVetoCount()) {
                // A null count is never chosen as the default.
                if (count != null && count == trades.getVetoCountDefault()) {
                    selectedVeto = vetoCounts.size();
                }
                // Key and label are both the count as text; createLeague later sends that key as
                // the veto count.
                vetoCounts.add(new SimpleItem(String.valueOf(count), String.valueOf(count)));
            }
        }
        screen.showFilterItems(vetoCounts, selectedVeto);

        String start = settings != null ? settings.getMinDraftDate() : null;
        // Both ends of the range are null when the settings are missing.
        screen.showDateRange(start, endOfRange(start, settings));
        // Restores what the user had entered when the options are shown again.
        if (leagueName != null) {
            screen.showSelectedName(leagueName);
        }
        if (draftDate != null) {
            screen.showSearchQuery(draftDate);
        }
    }

    /**
     * The draft date the user picked, as an ISO date-time.
     */
    public void selectDraftDate(String isoDateTime) {
        this.draftDate = isoDateTime;
        DraftCreateLeagueView screen = screen();
        if (screen != null) {
            screen.showSearchQuery(isoDateTime);
        }
    }

    public void createLeague(String name, LeagueTypeModel type, DisplayTimeUnitModel timeout, SimpleItem vetoCount,
                             boolean playoffs) {
        this.leagueName = name;
        // A blank name or a missing draft date stops here with a dialog error, before any request
        // is built or loading is shown.
        if (name == null || name.trim().isEmpty()) {
            showError(new RfError(strings.getString("draft_create_league_name_error_label"), ErrorAction.DIALOG_DISPLAY));
            return;
        }
        if (draftDate == null) {
            showError(new RfError(strings.getString("draft_create_league_date_error_label"), ErrorAction.DIALOG_DISPLAY));
            return;
        }
        // Missing choices fall back: the type to "private", and the timeout and veto count to
        // null. The name is sent trimmed.
        requestBuilder.createLeague(type != null ? type.getKey() : "private", seasonId, playoffs, name.trim(), draftDate,
                timeout != null ? timeout.getValue() : null, vetoCount != null ? vetoCount.getKey() : null);
        setLoading(true);
        // Validation and creation run in sequence on the executor thread; a failed validation
        // returns before the repository's createLeague is called.
        executor.execute(() -> {
            ApiResult validation = repository.validateLeague();
            if (validation.getStatus() != ApiResult.SUCCESS) {
                // Loading is turned off before the error is shown, on every failure path.
                setLoading(false);
                showError(errorOf(validation));
                return;
            }
            ApiResult created = repository.createLeague();
            setLoading(false);
            if (created.getStatus() != ApiResult.SUCCESS) {
                showError(errorOf(created));
                return;
            }
            // Navigation touches the view, so it is posted to the main thread; the view may have
            // been detached in the meantime, hence the null check.
            runOnMainThread(new FutureTask<Void>(() -> {
                if (view != null) {
                    view.navigateAndFinish(SoccerRootActivity.class);
                }
                return null;
            }));
        });
    }

    /**
     * Picks the minutes, days or hours label, with hours for any other unit. A label containing a
     * format specifier gets the value put into it; otherwise the value is prefixed, so 12 with
     * "hours" gives "12 hours".
     */
    private String labelOf(DisplayTimeUnit unit) {
        String key = unit.getDisplayTimeUnit() == DisplayTimeUnit.TimeUnit.MINUTE ? "android_generic_minutes_label"
                : unit.getDisplayTimeUnit() == DisplayTimeUnit.TimeUnit.DAY ? "android_generic_days_label"
                : "android_generic_hours_label";
        String format = strings.getString(key);
        return format.contains("%") ? String.format(format, unit.getValue()) : unit.getValue() + " " + format;
    }

    /**
     * The last moment the draft can be set: the earliest date plus the season's draft time range.
     */
    private String endOfRange(String start, DraftSettings.Settings settings) {
        // With any piece missing, the start comes back unchanged, so the range shrinks to one
        // moment or stays null.
        if (start == null || settings == null || settings.getDraftTimeRange() == null) {
            return start;
        }
        try {
            // For example, a start at 10:00 with a 3 HOUR range gives 13:00 on the same day, in
            // the start's own offset.
            ZonedDateTime from = ZonedDateTime.parse(start, DateTimeFormatter.ISO_DATE_TIME);
            DisplayTimeUnit range = settings.getDraftTimeRange();
            ZonedDateTime to = range.getDisplayTimeUnit() == DisplayTimeUnit.TimeUnit.MINUTE ? from.plusMinutes(range.getValue())
                    : range.getDisplayTimeUnit() == DisplayTimeUnit.TimeUnit.DAY ? from.plusDays(range.getValue())
                    : from.plusHours(range.getValue());
            return DateTimeFormatter.ISO_OFFSET_DATE_TIME.format(to);
        } catch (RuntimeException e) {
            return start;
        }
    }

    /**
     * Prefers the result's own error. Otherwise it wraps the message as a dialog error, or the
     * generic unexpected-error text when there is no message.
     */
    private RfError errorOf(ApiResult result) {
        if (result.getError() != null) {
            return result.getError();
        }
        String message = result.getMessage() != null ? result.getMessage() : strings.getString("error_api_unexpected");
        return new RfError(message, ErrorAction.DIALOG_DISPLAY);
    }
}
