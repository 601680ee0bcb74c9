/*
 * Builds the default option lists and initial selections for draft filter screens: owners,
 * positions, playoffs, public-league sorting, user counts and a stat picker. Every label is read
 * from the StringProvider passed in on each call. Keys are fixed strings declared here, values
 * copied from the domain lists, or text formatted from them. Each list builder chooses its
 * selection either as the key of the entry at index 0 or as a constant declared here, so the order
 * in which entries are added matters. Both stat builders use one shared seven-stat list and pass
 * it to StatsModel together with the inherited getShowByItems result.
 */
package com.tordavio.fantasy.domain.models.filters.draft;

import com.tordavio.fantasy.domain.models.draft.DraftOwner;
import com.tordavio.fantasy.domain.models.draft.DraftPosition;
import com.tordavio.fantasy.domain.models.enums.StatKey;
import com.tordavio.fantasy.domain.models.enums.StatShowByKey;
import com.tordavio.fantasy.domain.models.filters.FilterUtils;
import com.tordavio.fantasy.domain.models.filters.SimpleItem;
import com.tordavio.fantasy.domain.models.filters.SimpleItemFilterModel;
import com.tordavio.fantasy.domain.models.filters.StatItem;
import com.tordavio.fantasy.domain.models.filters.StatsModel;

import java.util.ArrayList;
import java.util.List;

import org.threeten.bp.LocalDateTime;

import unnamed.StringProvider;

/**
 * Utils for Draft filters.
 */
public class DraftFilterUtils extends FilterUtils {

    /**
     * Holds the same string as OWNER_DEFAULT_VALUE, so a comparison by value cannot tell the two
     * apart.
     */
    public static final String FREE_WAIVERS_CODE = "-99999";
    /**
     * Key of the third fixed owner entry and the owner filter's initial selection.
     */
    public static final String OWNER_DEFAULT_VALUE = "-99999";
    /**
     * Empty key shared by the first owner entry and the first position entry; in the positions
     * list it is also the initial selection.
     */
    public static final String TEAM_DEFAULT_VALUE = "";

    /**
     * Reads the system clock on every call, so two calls can return different values; nothing is
     * cached.
     */
    public static LocalDateTime getDraftDateDefault() {
        return LocalDateTime.now();
    }

    /**
     * Seven stat choices in fixed order with points first, each label looked up by its own key; a
     * fresh list is built on every call.
     */
    private static List<StatItem> getFilterDefaults(final StringProvider mStringProvider) {
        final List<StatItem> statItems = new ArrayList<>(7);
        statItems.add(new StatItem(mStringProvider.get("filters_points_stat_label"), StatKey.POINTS));
        statItems.add(new StatItem(mStringProvider.get("filters_games_stat_label"), StatKey.GAMES));
        statItems.add(new StatItem(mStringProvider.get("filters_minutes_stat_label"), StatKey.MINUTES));
        statItems.add(new StatItem(mStringProvider.get("filters_goals_stat_label"), StatKey.GOALS));
        statItems.add(new StatItem(mStringProvider.get("filters_assists_stat_label"), StatKey.ASSISTS));
        statItems.add(new StatItem(mStringProvider.get("filters_clean_sheets_stat_label"), StatKey.CLEAN_SHEETS));
        statItems.add(new StatItem(mStringProvider.get("filters_goals_conceded_stat_label"), StatKey.GOALS_CONCEDED));
        return statItems;
    }

    /**
     * Passes POINTS and MINUTES as StatsModel's last two arguments; the five-argument overload
     * below lets the caller choose these keys instead.
     */
    public static StatsModel getFilters(final StringProvider mStringProvider,
                                        final boolean round,
                                        final StatShowByKey showByKey) {
        final List<StatItem> statItems = getFilterDefaults(mStringProvider);
        return new StatsModel(getShowByItems(mStringProvider, round), showByKey, statItems,
                StatKey.POINTS, StatKey.MINUTES);
    }

    public static SimpleItemFilterModel getOwnersDefaults(final StringProvider mStringProvider,
                                                          final List<DraftOwner> owners) {
        // Three fixed entries come first: one keyed by the empty string, one with a null key and
        // one keyed by OWNER_DEFAULT_VALUE. The owners follow in list order.
        final List<SimpleItem> simpleItems = new ArrayList<>();
        simpleItems.add(new SimpleItem(mStringProvider.get("filters_owner_all_value_label"), TEAM_DEFAULT_VALUE));
        simpleItems.add(new SimpleItem(mStringProvider.get("filters_owner_free_value_label"), null));
        simpleItems.add(new SimpleItem(mStringProvider.get("filters_owner_free_waivers_value_label"), OWNER_DEFAULT_VALUE));
        for (DraftOwner owner : owners) {
            // The name serves as both label and key, so two owners with the same name produce
            // entries that share a key.
            simpleItems.add(new SimpleItem(owner.getName(), owner.getName()));
        }
        // Selects the third fixed entry, not the first, because its key equals
        // OWNER_DEFAULT_VALUE.
        return new SimpleItemFilterModel(simpleItems, OWNER_DEFAULT_VALUE);
    }

    public static PlayoffsFilterModel getPlayoffsDefaults(final StringProvider mStringProvider,
                                                          final List<Boolean> playoffs) {
        final List<PlayoffsFilterItem> playoffItems = new ArrayList<>();
        // The provider's text for this key becomes a format pattern below, and each formatted
        // result is looked up again through the provider.
        final String sKey = mStringProvider.get("draft_public_leagues_filter_playoffs_%s_label");
        // The first entry has a null key, and the selection is read from index 0, so the initial
        // selection is always null.
        playoffItems.add(new PlayoffsFilterItem(null, mStringProvider.get("draft_public_leagues_filter_playoffs_all_label")));
        for (Boolean playoff : playoffs) {
            // String.format renders the Boolean as "true" or "false", or as "null" for a null
            // element, which gives one lookup key per value.
            playoffItems.add(new PlayoffsFilterItem(playoff, mStringProvider.get(String.format(sKey, playoff))));
        }
        return new PlayoffsFilterModel(playoffItems, playoffItems.get(0).getKey());
    }

    public static SimpleItemFilterModel getPositionsDefaults(final StringProvider mStringProvider,
                                                             final List<DraftPosition> positions) {
        // Null or empty input falls back to the one-argument overload, so callers need not check
        // for it first.
        if (positions == null || positions.size() == 0) {
            return getPositionsDefaults(mStringProvider);
        }

        final List<SimpleItem> positionItems = new ArrayList<>();
        // The first entry's empty key is also the value passed as the selection, which makes this
        // entry the initial choice.
        positionItems.add(new SimpleItem(mStringProvider.get("filters_position_default_value_label"), TEAM_DEFAULT_VALUE));
        for (DraftPosition position : positions) {
            positionItems.add(new SimpleItem(position.getLabel(), position.getKey()));
        }
        return new SimpleItemFilterModel(positionItems, TEAM_DEFAULT_VALUE);
    }

    public static PublicLeagueSortModel getPublicLeaguesSortDefault(final StringProvider mStringProvider,
                                                                    final List<String> paramKeys,
                                                                    final List<String> orderKeys) {
        // Both lists must be non-empty, because the return reads index 0 of each and an empty list
        // throws IndexOutOfBoundsException there; a null list fails earlier, at size().
        final List<PublicLeagueSortParamItem> params = new ArrayList<>(paramKeys.size());
        final List<SimpleItem> orderItems = new ArrayList<>(orderKeys.size());
        final String sParamKey = mStringProvider.get("draft_public_leagues_filter_order_by_%s_label");
        final String sOrderKey = mStringProvider.get("draft_public_leagues_filter_sort_order_%s_label");

        for (String param : paramKeys) {
            // PublicLeagueSortParamItem takes the key first and the label second, the reverse of
            // the SimpleItem order used below.
            params.add(new PublicLeagueSortParamItem(param, mStringProvider.get(String.format(sParamKey, param))));
        }
        for (String order : orderKeys) {
            orderItems.add(new SimpleItem(mStringProvider.get(String.format(sOrderKey, order)), order));
        }
        // The first parameter and the first order become the initial selections.
        return new PublicLeagueSortModel(params, orderItems, params.get(0).getParamKey(), orderItems.get(0).getKey());
    }

    public static SimpleItemFilterModel getUsersCountDefaults(final List<Integer> userCounts) {
        final List<SimpleItem> userCountItems = new ArrayList<>(userCounts.size());
        for (Integer count : userCounts) {
            // The label adds a plus sign and the key is the bare number: 10 gives the label "10+"
            // and the key "10".
            userCountItems.add(new SimpleItem(count + "+", String.valueOf(count)));
        }
        // An empty list throws here because index 0 is read.
        return new SimpleItemFilterModel(userCountItems, userCountItems.get(0).getKey());
    }

    /**
     * Works like the three-argument overload, but the caller supplies the two stat keys passed to
     * StatsModel.
     */
    public static StatsModel getFilters(final StringProvider mStringProvider,
                                        final boolean round,
                                        final StatShowByKey showByKey,
                                        final StatKey firstKey,
                                        final StatKey secondKey) {
        final List<StatItem> statItems = getFilterDefaults(mStringProvider);
        return new StatsModel(getShowByItems(mStringProvider, round), showByKey, statItems,
                firstKey, secondKey);
    }
}
