/*
 * Builds the ordered lists of navigation items for a competition. getNavigationItems picks either
 * a fixed salary-cap list or a team-dependent draft list, while buildDraftNavItems produces a
 * separate, shorter draft option list with its own icons. Each create method makes a fresh mutable
 * list and hands it to an add method that appends items in display order. For draft lists, whether
 * the team's state is OPENED decides which entries are clickable and whether the league summary is
 * a web link or a fragment. TeamChecks decides whether a my-game entry appears and which action it
 * uses.
 */
package unnamed

import com.tordavio.fantasy.R
import com.tordavio.fantasy.domain.models.competitions.DraftUserTeam
import com.tordavio.fantasy.domain.models.competitions.UserTeam
import com.tordavio.fantasy.domain.models.enums.BottomNavTag
import com.tordavio.fantasy.domain.models.enums.CompetitionType
import com.tordavio.fantasy.domain.models.enums.DraftState
import com.tordavio.fantasy.ui.common.viewmodel.BottomNavigationItem
import com.tordavio.fantasy.ui.common.viewmodel.ItemAction
import com.tordavio.fantasy.ui.common.viewmodel.Link

/**
 * Holds only the string provider, so one instance can build lists for different teams without any
 * state carried between calls.
 */
class DrawerNavigationBuilder(private val manager: StringProvider) {

    /**
     * Returns a new list on each call; its contents never depend on a team or flag.
     */
    private fun createSalaryCapNavItems(): List<BottomNavigationItem> {
        val bottomNavItems = mutableListOf<BottomNavigationItem>()
        addSalaryCapNavItems(bottomNavItems)
        return bottomNavItems
    }

    /**
     * Appends five level-0 entries, all enabled and clickable, with positions 0 to 4 matching the
     * order of the add calls.
     */
    private fun addSalaryCapNavItems(list: MutableList<BottomNavigationItem>) {
        with(list) {
            add(BottomNavigationItem(
                    icon = R.drawable.nav_home,
                    label = manager.getString("drawer_item_home_label"),
                    level = 0,
                    action = ItemAction.FRAGMENT,
                    tag = BottomNavTag.SC_HOME,
                    isEnabled = true,
                    isClickable = true,
                    position = 0
            ))
            add(BottomNavigationItem(
                    icon = R.drawable.nav_media,
                    label = manager.getString("draft_item_media_label"),
                    level = 0,
                    action = ItemAction.FRAGMENT,
                    tag = BottomNavTag.SC_MEDIA,
                    isEnabled = true,
                    isClickable = true,
                    position = 1
            ))
            add(BottomNavigationItem(
                    icon = R.drawable.nav_team,
                    label = manager.getString("drawer_item_team_label"),
                    level = 0,
                    action = ItemAction.FRAGMENT,
                    tag = BottomNavTag.SC_TEAM,
                    isEnabled = true,
                    isClickable = true,
                    position = 2
            ))
            add(BottomNavigationItem(
                    icon = R.drawable.nav_transfers,
                    label = manager.getString("drawer_item_transfers_label"),
                    level = 0,
                    action = ItemAction.FRAGMENT,
                    tag = BottomNavTag.SC_TRANSFERS,
                    isEnabled = true,
                    isClickable = true,
                    position = 3
            ))
            add(BottomNavigationItem(
                    icon = R.drawable.nav_leaderboards,
                    label = manager.getString("drawer_item_leaderboards_label"),
                    level = 0,
                    action = ItemAction.FRAGMENT,
                    tag = BottomNavTag.SC_LEADERBOARDS,
                    isEnabled = true,
                    isClickable = true,
                    position = 4
            ))
        }
    }

    /**
     * team may be null here; includeMoreOptions only controls the trailing more-options entry.
     */
    private fun createDraftNavItems(team: UserTeam?, includeMoreOptions: Boolean): List<BottomNavigationItem> {
        val bottomNavItems = mutableListOf<BottomNavigationItem>()
        addDraftNavItems(team, bottomNavItems, includeMoreOptions)
        return bottomNavItems
    }

    /**
     * Appends home, media, league summary, team, waivers, current round, then optionally my game
     * and more options, in that order. Home and media are always enabled and clickable; the
     * entries after them use level 2.
     */
    private fun addDraftNavItems(team: UserTeam?, list: MutableList<BottomNavigationItem>, includeMoreOptions: Boolean) {
        with(list) {
            add(BottomNavigationItem(
                    icon = R.drawable.nav_home,
                    label = manager.getString("drawer_item_home_label"),
                    level = 0,
                    action = ItemAction.FRAGMENT,
                    tag = BottomNavTag.D_HOME,
                    isEnabled = true,
                    isClickable = true,
                    position = 5
            ))

            add(BottomNavigationItem(
                    icon = R.drawable.nav_media,
                    label = manager.getString("draft_item_media_label"),
                    level = 0,
                    action = ItemAction.FRAGMENT,
                    tag = BottomNavTag.D_MEDIA,
                    isEnabled = true,
                    isClickable = true,
                    position = 6
            ))

            // Closed state if no team
            val isDraftOpenState = team != null && (team as DraftUserTeam).state in listOf(DraftState.OPENED)

            // The && short-circuits, so this cast runs only when the draft is open and team is
            // non-null. A non-null team that is not a DraftUserTeam has already thrown
            // ClassCastException one line above. The cast also smart-casts team, so the
            // webViewsUrls reads compile. Example: an OPENED team with a leagueResume URL gets a
            // LINK item. An OPENED team without one, a closed team or a null team gets the
            // FRAGMENT item.
            if (isDraftOpenState && (team as DraftUserTeam).webViewsUrls != null && team.webViewsUrls?.leagueResume != null) {
                // Sets no position, isEnabled or isClickable, so those take BottomNavigationItem's
                // defaults, as in the fallback below.
                add(BottomNavigationItem(
                        icon = R.drawable.nav_leaderboards,
                        label = manager.getString("drawer_item_draft_summary_label"),
                        level = 2,
                        action = ItemAction.LINK,
                        link = Link(team.webViewsUrls?.leagueResume, true, WebLinkHelper.buildAmpQueries(manager, BottomNavTag.D_LEAGUE_SUMMARY.name), true),
                        tag = BottomNavTag.D_LEAGUE_SUMMARY
                ))
            } else {
                // Keeps the same tag and label as the link item, so code keyed on D_LEAGUE_SUMMARY
                // finds exactly one entry either way; only the action differs.
                add(BottomNavigationItem(
                        icon = R.drawable.nav_leaderboards,
                        label = manager.getString("drawer_item_draft_summary_label"),
                        level = 2,
                        action = ItemAction.FRAGMENT,
                        tag = BottomNavTag.D_LEAGUE_SUMMARY
                ))
            }

            // Enabled in every case but marked clickable only while the draft is OPENED, so a null
            // team still shows it.
            add(BottomNavigationItem(
                    icon = R.drawable.nav_team,
                    label = manager.getString("drawer_item_draft_team_label"),
                    level = 2,
                    action = ItemAction.FRAGMENT,
                    tag = BottomNavTag.D_TEAM,
                    isEnabled = true,
                    isClickable = isDraftOpenState,
                    position = 7
            ))

            // Waivers and current round set no icon or position and, like the team entry, are
            // clickable only when the draft is OPENED.
            add(BottomNavigationItem(
                    label = manager.getString("drawer_item_draft_waivers_label"),
                    level = 2,
                    action = ItemAction.FRAGMENT,
                    tag = BottomNavTag.D_TEAM_WAIVERS,
                    isClickable = isDraftOpenState
            ))

            add(BottomNavigationItem(
                    label = manager.getString("drawer_item_draft_current_round_label"),
                    level = 2,
                    action = ItemAction.FRAGMENT,
                    tag = BottomNavTag.D_MATCH_UP,
                    isClickable = isDraftOpenState
            ))

            // TeamChecks receives the possibly null team. Both branches add the same tag, label,
            // icon and position 9 and differ only in DIALOG versus FRAGMENT action.
            if (TeamChecks.showsMyGameItem(team)) {
                if (TeamChecks.opensMyGameAsDialog(team)) {
                    add(BottomNavigationItem(
                            icon = R.drawable.nav_calendar,
                            label = manager.getString("drawer_item_draft_my_game_label"),
                            level = 2,
                            action = ItemAction.DIALOG,
                            tag = BottomNavTag.D_CALENDAR_MY_GAME,
                            isClickable = isDraftOpenState,
                            position = 9
                    ))
                } else {
                    add(BottomNavigationItem(
                            icon = R.drawable.nav_calendar,
                            label = manager.getString("drawer_item_draft_my_game_label"),
                            level = 2,
                            action = ItemAction.FRAGMENT,
                            tag = BottomNavTag.D_CALENDAR_MY_GAME,
                            isClickable = isDraftOpenState,
                            position = 9
                    ))
                }
            }

            // Position 10 puts more-options last, and unlike the entries above it, it is clickable
            // regardless of draft state.
            if (includeMoreOptions) {
                add(BottomNavigationItem(
                        icon = R.drawable.ic_more_vertical,
                        label = manager.getString("drawer_item_more_options_label"),
                        level = 2,
                        action = ItemAction.FRAGMENT,
                        tag = BottomNavTag.D_MORE_OPTIONS,
                        isEnabled = true,
                        isClickable = true,
                        position = 10
                ))
            }
        }
    }

    /**
     * Unlike createDraftNavItems, this needs a non-null team and casts it unconditionally, so any
     * UserTeam that is not a DraftUserTeam throws ClassCastException. It omits home, media, team
     * and more-options and uses the ic_draft_option icons.
     */
    fun buildDraftNavItems(userTeam: UserTeam): List<BottomNavigationItem> {
        val list = mutableListOf<BottomNavigationItem>()

        // A one-element list makes this equal to state == OPENED; adding states to the list would
        // make them count as open too. The cast smart-casts userTeam for the rest of the method.
        val isDraftOpenState: Boolean = (userTeam as DraftUserTeam).state in listOf(DraftState.OPENED)

        // LINK is chosen only when the draft is open and leagueResume exists. An open draft
        // without the URL, or a closed one with it, falls back to FRAGMENT.
        if (isDraftOpenState && userTeam.webViewsUrls != null && userTeam.webViewsUrls?.leagueResume != null)
            list.add(
                    BottomNavigationItem(
                            icon = R.drawable.ic_draft_option_league_summary,
                            label = manager.getString("drawer_item_draft_summary_label"),
                            level = 2,
                            action = ItemAction.LINK,
                            link = Link(userTeam.webViewsUrls?.leagueResume, true, WebLinkHelper.buildAmpQueries(manager, BottomNavTag.D_LEAGUE_SUMMARY.name), true),
                            tag = BottomNavTag.D_LEAGUE_SUMMARY
                    )
            )
        else
            list.add(
                    BottomNavigationItem(
                            icon = R.drawable.ic_draft_option_league_summary,
                            label = manager.getString("drawer_item_draft_summary_label"),
                            level = 2,
                            action = ItemAction.FRAGMENT,
                            tag = BottomNavTag.D_LEAGUE_SUMMARY
                    )
            )

        // When the draft is closed, these entries stay in the list but are marked not clickable.
        list.add(
                BottomNavigationItem(
                        icon = R.drawable.ic_draft_option_waivers,
                        label = manager.getString("drawer_item_draft_waivers_label"),
                        level = 2,
                        action = ItemAction.FRAGMENT,
                        tag = BottomNavTag.D_TEAM_WAIVERS,
                        isClickable = isDraftOpenState
                )
        )
        list.add(
                BottomNavigationItem(
                        icon = R.drawable.ic_draft_option_round,
                        label = manager.getString("drawer_item_draft_current_round_label"),
                        level = 2,
                        action = ItemAction.FRAGMENT,
                        tag = BottomNavTag.D_MATCH_UP,
                        isClickable = isDraftOpenState
                )
        )

        // Follows the same rules as in addDraftNavItems, but with the matchup icon.
        if (TeamChecks.showsMyGameItem(userTeam)) {
            if (TeamChecks.opensMyGameAsDialog(userTeam)) {
                list.add(BottomNavigationItem(
                        icon = R.drawable.ic_draft_option_matchup,
                        label = manager.getString("drawer_item_draft_my_game_label"),
                        level = 2,
                        action = ItemAction.DIALOG,
                        tag = BottomNavTag.D_CALENDAR_MY_GAME,
                        isClickable = isDraftOpenState,
                        position = 9
                ))
            } else {
                list.add(BottomNavigationItem(
                        icon = R.drawable.ic_draft_option_matchup,
                        label = manager.getString("drawer_item_draft_my_game_label"),
                        level = 2,
                        action = ItemAction.FRAGMENT,
                        tag = BottomNavTag.D_CALENDAR_MY_GAME,
                        isClickable = isDraftOpenState,
                        position = 9
                ))
            }
        }

        // Holds three items, or four when TeamChecks shows my game.
        return list
    }

    /**
     * team and includeMoreOptions matter only for draft leagues. Although the return type is
     * nullable, every branch returns a list or throws, so this code never yields null. Any other
     * competition type throws UnsupportedCompetitionException.
     */
    fun getNavigationItems(team: UserTeam?, competitionType: CompetitionType, includeMoreOptions: Boolean): List<BottomNavigationItem>? {
        return when (competitionType) {
            CompetitionType.SALARY_CAP_LEAGUE -> createSalaryCapNavItems()
            CompetitionType.DRAFT_LEAGUE -> createDraftNavItems(team, includeMoreOptions)
            else -> throw UnsupportedCompetitionException()
        }
    }
}
