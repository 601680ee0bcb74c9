/*
 * Fills one home-screen card in a RecyclerView for either of two game modes: bindDraftHome takes a
 * DraftHomeModel and bindScHome takes an ScHomeModel. Each entry point unwraps its model and fills
 * the shared header (image, title, position, overall points). It then branches on the round state
 * string "open", "locked" or "closed" to choose which player-card slots bindPlayer fills. Last, it
 * shows one lower panel: the draft match panel through bindDraftResults, or the bottom info row
 * through bindRoundStatus, bindBottomColumnMiddle and bindBottomColumnEnd. Every text comes from
 * manager by key, and each branch sets only the views it names.
 */
package unnamed

import android.graphics.Paint
import android.graphics.PorterDuff
import android.text.SpannableString
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.tordavio.fantasy.R
import com.tordavio.fantasy.domain.models.BasePlayer
import com.tordavio.fantasy.domain.models.competitions.DraftUserTeam
import com.tordavio.fantasy.domain.models.competitions.ScUserTeam
import com.tordavio.fantasy.domain.models.draft.DraftTeam
import com.tordavio.fantasy.domain.models.salary_cap.ScTeam
import com.tordavio.fantasy.ui.draft.home.viewmodel.DraftHomeModel
import com.tordavio.fantasy.ui.salary_cap.home.viewmodel.ScHomeModel
import com.tordavio.fantasy.utils.DateTimeUtils
import com.tordavio.fantasy.utils.DisplayUtils
import com.tordavio.fantasy.utils.SpanUtils
import com.squareup.picasso.Picasso
import de.hdodenhof.circleimageview.CircleImageView
import java.util.Locale

/**
 * binding holds the views for both modes, manager turns string keys into display templates, and
 * listener receives player-card taps. A null listener makes taps do nothing, because the click
 * lambda uses a safe call.
 */
class HomeViewHolder(private val binding: HomeLayoutBinding, private val manager: StringProvider, private val listener: OnPlayerClickListener?) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Callback for taps on a player card. bindPlayer always passes the non-null player it bound,
     * even though the parameter type allows null.
     */
    interface OnPlayerClickListener {
        fun onPlayerClick(player: BasePlayer?)
    }

    /**
     * Fills one player card. trendUp set to null leaves the trend arrow as it is, true shows the
     * up arrow and false shows the down arrow. state selects the stats line. The two show flags
     * decide whether a captain or sub-captain label appears. For example, salary-cap binds pass
     * true,false, so only captains get a label. Draft binds pass false,false, so the label is
     * always hidden.
     */
    private fun bindPlayer(player: BasePlayer, playerBinding: PlayerCardBinding, trendUp: Boolean?, state: String, showCaptainRank: Boolean, showSubCaptainRank: Boolean) {
        // Cards become visible only here, so a slot whose list index is missing is never touched
        // by the callers.
        playerBinding.layout.visibility = View.VISIBLE
        // The lambda captures this player, so rebinding the card replaces the earlier target of
        // the tap.
        playerBinding.layout.setOnClickListener { listener?.onPlayerClick(player) }
        // The jersey URL goes through DisplayUtils.resolveDensityUrl before loading. The default
        // jersey drawable shows both while the image loads and if the load fails.
        Picasso.get()
            .load(DisplayUtils.resolveDensityUrl(playerBinding.playerImageView.context, player.cardRealTeamJersey))
            .placeholder(R.drawable.card_default_jersey)
            .error(R.drawable.card_default_jersey)
            .into(playerBinding.playerImageView)
        // The badge shows the enum constant's name, and the background resource is looked up per
        // position.
        playerBinding.positionTextView.text = player.position.name
        playerBinding.positionTextView.setBackgroundResource(PositionColors.colorFor(player.position))
        // The label shows for a captain when captain ranks are enabled, or for a sub-captain when
        // sub-captain ranks are enabled. isCaptain picks the style, so a player flagged as both is
        // shown as captain whenever the label appears.
        if ((showCaptainRank && player.isCaptain) || (player.isSubCaptain && showSubCaptainRank)) {
            bindRankLabel(playerBinding.rankTextView, player.isCaptain)
        }
        else {
            // INVISIBLE rather than GONE keeps the label's space, so names line up across cards
            // with and without a rank.
            playerBinding.rankTextView.visibility = View.INVISIBLE
        }
        // When trendUp is null, neither the arrow image nor its visibility is changed.
        if (trendUp != null) {
            if (trendUp) playerBinding.trendImageView.setImageResource(R.drawable.ic_trend_up) else playerBinding.trendImageView.setImageResource(
                R.drawable.ic_trend_down
            )
            playerBinding.trendImageView.visibility = View.VISIBLE
        }
        playerBinding.playerNameTextView.text = player.shortName
        // Players whose real team is out of the competition get a struck-through name
        try {
            // The else branch clears the flag, so a card first bound to an eliminated player does
            // not keep the strike-through when reused for a player still in the competition.
            if (!player.isRealTeamInCompetition) {
                playerBinding.playerNameTextView.paintFlags = playerBinding.playerNameTextView.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            } else {
                playerBinding.playerNameTextView.paintFlags = playerBinding.playerNameTextView.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
            }
        } catch (e: Exception) {
            // Any exception while reading the flag or changing paint flags is printed, and the
            // rest of the card is still bound.
            e.printStackTrace()
        }
        // "open" joins four last-four-games averages (points, goals, clean sheets, assists) with "
        // - ", each passed to its template through toString. "locked" and "closed" show only the
        // score formatted by PointsFormatter. Any other state leaves the stats text from the
        // previous bind.
        when (state) {
            "open" -> {
                playerBinding.statsPlayerTextView.text = String.format(manager.getString("android_generic_points_label"), player.pointsAverageLast4Games.toString()) + " - " + String.format(
                    manager.getString("android_generic_goals_label"),
                    player.goalsScoredAverageLast4Games.toString()
                ) + " - " + String.format(manager.getString("android_generic_clean_sheets_label"), player.cleanSheetAverageLast4Games.toString()) + " - " + String.format(manager.getString("android_generic_assists_label"), player.assistsAverageLast4Games.toString())
            }
            "locked", "closed" -> playerBinding.statsPlayerTextView.text = String.format(manager.getString("android_generic_points_label"), PointsFormatter.format(player.score))
        }
    }

    /**
     * Sets the label text through PositionFormatter, picks the captain or vice-captain shape, and
     * makes the label visible. This undoes the INVISIBLE that bindPlayer sets in its other branch.
     */
    private fun bindRankLabel(textView: TextView, isCaptain: Boolean) {
        textView.text = PositionFormatter.format(isCaptain, manager)
        if (isCaptain) textView.setBackgroundResource(R.drawable.shape_rank_captain) else textView.setBackgroundResource(
            R.drawable.shape_rank_vicecaptain
        )
        textView.visibility = View.VISIBLE
    }

    /**
     * Fills the head-to-head panel. The user's side is found by comparing team.name with the
     * game's home team name. The user's crest gets a primary-colored border and divider, and the
     * opponent's divider is light_blue. Requires a non-null draftUserTeam.game, team.imageUrl and
     * team.opponent, because each is read with !!. bindDraftHome calls this only when game is
     * non-null.
     */
    private fun bindDraftResults(team: DraftTeam, draftUserTeam: DraftUserTeam) {
        // For example, when team.name equals the home team's name, the user's image goes into the
        // home slot with a border. Otherwise the opponent's image takes the home slot and the
        // user's image takes the away slot.
        if (team.name == draftUserTeam.game!!.homeTeam.name) {
            loadTeamImage(binding.draftResultsLayout.homeTeamImageView, team.imageUrl!!, true, draftUserTeam.game!!.homeTeam.id)
            loadTeamImage(binding.draftResultsLayout.awayTeamImageView, team.opponent!!.imageUrl, false, draftUserTeam.game!!.awayTeam.id)
            setDividerColor(binding.draftResultsLayout.homeTeamDividerView, true)
            setDividerColor(binding.draftResultsLayout.awayTeamDividerView, false)
        } else {
            loadTeamImage(binding.draftResultsLayout.homeTeamImageView, team.opponent!!.imageUrl, false, draftUserTeam.game!!.awayTeam.id)
            loadTeamImage(binding.draftResultsLayout.awayTeamImageView, team.imageUrl!!, true, draftUserTeam.game!!.homeTeam.id)
            setDividerColor(binding.draftResultsLayout.homeTeamDividerView, false)
            setDividerColor(binding.draftResultsLayout.awayTeamDividerView, true)
        }
        // The names always come from the game's home and away teams, whichever side the user is
        // on.
        binding.draftResultsLayout.homeTeamNameTextView.text = draftUserTeam.game!!.homeTeam.name
        binding.draftResultsLayout.awayTeamNameTextView.text = draftUserTeam.game!!.awayTeam.name
        // With a playoff label, the playoff group shows and both dividers become INVISIBLE, which
        // keeps their space. Without one, the group is GONE and both dividers are shown again.
        if (team.playoffLabel != null) {
            binding.draftResultsLayout.playoffTextView.text = String.format(manager.getString("draft_home_playoffs_label"), team.playoffLabel)
            binding.draftResultsLayout.playoffsGroup.visibility = View.VISIBLE
            binding.draftResultsLayout.homeTeamDividerView.visibility = View.INVISIBLE
            binding.draftResultsLayout.awayTeamDividerView.visibility = View.INVISIBLE
        } else {
            binding.draftResultsLayout.playoffsGroup.visibility = View.GONE
            binding.draftResultsLayout.homeTeamDividerView.visibility = View.VISIBLE
            binding.draftResultsLayout.awayTeamDividerView.visibility = View.VISIBLE
        }
        // The gameweek label uses the draft virtualRoundNumber, not a real round number.
        binding.draftResultsLayout.roundGameweekTextView.text = String.format(manager.getString("android_sc_home_current_round_gameweek_label"), team.virtualRoundNumber)
        binding.draftResultsLayout.roundGameweekTextView.setTextColor(ContextColors.getColor(binding.draftResultsLayout.roundGameweekTextView.context, R.color.light_blue))
        // Each of the three states sets its own mix of views. A state string outside these three
        // leaves the panel as the previous bind left it.
        when (team.round.state) {
            "open" -> {
                // Both result rows are cleared first, so the result labels added below do not pile
                // up when the holder is rebound.
                binding.draftResultsLayout.homeTeamResultsLayout.removeAllViews()
                binding.draftResultsLayout.awayTeamResultsLayout.removeAllViews()
                // The user's column is always tinted primary and the opponent's column light_blue.
                // The same side test as above decides which physical column that is.
                if (team.name == draftUserTeam.game!!.homeTeam.name) {
                    binding.draftResultsLayout.homeTeamPointsTextView.text = String.format(manager.getString("android_generic_points_label"), team.leaguePoints)
                    binding.draftResultsLayout.homeTeamPointsTextView.setTextColor(ContextColors.getColor(binding.draftResultsLayout.homeTeamPointsTextView.context, R.color.primary))
                    binding.draftResultsLayout.homeTeamPositionTextView.text = draftUserTeam.team!!.currentPosition
                    binding.draftResultsLayout.homeTeamPositionTextView.setTextColor(ContextColors.getColor(binding.draftResultsLayout.homeTeamPositionTextView.context, R.color.primary))
                    binding.draftResultsLayout.awayTeamPointsTextView.text = String.format(manager.getString("android_generic_points_label"), team.opponent!!.leaguePoints)
                    binding.draftResultsLayout.awayTeamPointsTextView.setTextColor(ContextColors.getColor(binding.draftResultsLayout.awayTeamPointsTextView.context, R.color.light_blue))
                    binding.draftResultsLayout.awayTeamPositionTextView.text = team.opponent!!.currentPosition
                    binding.draftResultsLayout.awayTeamPositionTextView.setTextColor(ContextColors.getColor(binding.draftResultsLayout.awayTeamPositionTextView.context, R.color.light_blue))
                    // forEach returns Unit on a non-null list, so also runs and shows the row. A
                    // null list makes the safe call yield null, so the row's visibility is not
                    // changed. An empty list still shows an empty row.
                    team.teamLastGameResults?.forEach {
                        // Labels in the home column pass isAway = false, so their margin goes on
                        // the right side.
                        binding.draftResultsLayout.homeTeamResultsLayout.addView(createResultTextView(it, false))
                    }?.also { binding.draftResultsLayout.homeTeamResultsLayout.visibility = View.VISIBLE }
                    team.opponent?.lastGameResults?.forEach {
                        binding.draftResultsLayout.awayTeamResultsLayout.addView(createResultTextView(it, true))
                    }?.also { binding.draftResultsLayout.awayTeamResultsLayout.visibility = View.VISIBLE }
                    // MULTIPLY tints the podium icons in the same primary/light_blue split as the
                    // text.
                    binding.draftResultsLayout.homeTeamPodiumImageView.setColorFilter(ContextColors.getColor(binding.draftResultsLayout.homeTeamPodiumImageView.context, R.color.primary), PorterDuff.Mode.MULTIPLY)
                    binding.draftResultsLayout.awayTeamPodiumImageView.setColorFilter(ContextColors.getColor(binding.draftResultsLayout.homeTeamPodiumImageView.context, R.color.light_blue), PorterDuff.Mode.MULTIPLY)
                } else {
                    binding.draftResultsLayout.homeTeamPointsTextView.text = String.format(manager.getString("android_generic_points_label"), team.opponent!!.leaguePoints)
                    binding.draftResultsLayout.homeTeamPointsTextView.setTextColor(ContextColors.getColor(binding.draftResultsLayout.homeTeamPointsTextView.context, R.color.light_blue))
                    binding.draftResultsLayout.homeTeamPositionTextView.text = team.opponent!!.currentPosition
                    binding.draftResultsLayout.homeTeamPositionTextView.setTextColor(ContextColors.getColor(binding.draftResultsLayout.homeTeamPositionTextView.context, R.color.light_blue))
                    binding.draftResultsLayout.awayTeamPointsTextView.text = String.format(manager.getString("android_generic_points_label"), team.leaguePoints)
                    binding.draftResultsLayout.awayTeamPointsTextView.setTextColor(ContextColors.getColor(binding.draftResultsLayout.awayTeamPointsTextView.context, R.color.primary))
                    binding.draftResultsLayout.awayTeamPositionTextView.text = draftUserTeam.team!!.currentPosition
                    binding.draftResultsLayout.awayTeamPositionTextView.setTextColor(ContextColors.getColor(binding.draftResultsLayout.awayTeamPositionTextView.context, R.color.primary))
                    team.teamLastGameResults?.forEach {
                        binding.draftResultsLayout.awayTeamResultsLayout.addView(createResultTextView(it, true))
                    }?.also { binding.draftResultsLayout.awayTeamResultsLayout.visibility = View.VISIBLE }
                    team.opponent?.lastGameResults?.forEach {
                        binding.draftResultsLayout.homeTeamResultsLayout.addView(createResultTextView(it, false))
                    }?.also { binding.draftResultsLayout.homeTeamResultsLayout.visibility = View.VISIBLE }
                    binding.draftResultsLayout.homeTeamPodiumImageView.setColorFilter(ContextColors.getColor(binding.draftResultsLayout.homeTeamPodiumImageView.context, R.color.light_blue), PorterDuff.Mode.MULTIPLY)
                    binding.draftResultsLayout.awayTeamPodiumImageView.setColorFilter(ContextColors.getColor(binding.draftResultsLayout.homeTeamPodiumImageView.context, R.color.primary), PorterDuff.Mode.MULTIPLY)
                }
                // These views are shown in "open" and hidden in the other two states, so each
                // state resets them itself.
                binding.draftResultsLayout.homeTeamPodiumImageView.visibility = View.VISIBLE
                binding.draftResultsLayout.awayTeamPodiumImageView.visibility = View.VISIBLE
                binding.draftResultsLayout.homeTeamPlayersMissingTextView.visibility = View.GONE
                binding.draftResultsLayout.awayTeamPlayersMissingTextView.visibility = View.GONE
                // In "open", the round start time is shown in yellow with a calendar icon. The
                // text result badge is made INVISIBLE so it keeps its space.
                binding.draftResultsLayout.roundStateTextView.text = DateTimeUtils.getInstance().formatDayMonthTime(team.round.startTime)
                binding.draftResultsLayout.roundStateTextView.setTextColor(ContextColors.getColor(binding.draftResultsLayout.roundStateTextView.context, R.color.brightYellow))
                binding.draftResultsLayout.statusResultImageView.setImageDrawable(ContextColors.getDrawable(binding.draftResultsLayout.statusResultImageView.context, R.drawable.ic_calendar))
                binding.draftResultsLayout.statusResultTextView.visibility = View.INVISIBLE
            }
            "locked" -> {
                // In "locked", the points label is generic, the live scoreDisplay takes the
                // position slot, and the result rows and podiums are removed. For example,
                // waitingPlayers of 3 is passed to the players-remaining template.
                binding.draftResultsLayout.homeTeamPodiumImageView.visibility = View.GONE
                binding.draftResultsLayout.homeTeamPointsTextView.text = manager.getString("stats_points_label")
                binding.draftResultsLayout.homeTeamPointsTextView.setTextColor(ContextColors.getColor(binding.draftResultsLayout.homeTeamPointsTextView.context, R.color.light_blue))
                binding.draftResultsLayout.homeTeamPositionTextView.text = draftUserTeam.game!!.homeTeam.scoreDisplay
                binding.draftResultsLayout.homeTeamPositionTextView.setTextColor(ContextColors.getColor(binding.draftResultsLayout.homeTeamPositionTextView.context, R.color.white))
                binding.draftResultsLayout.homeTeamResultsLayout.visibility = View.GONE
                binding.draftResultsLayout.homeTeamPlayersMissingTextView.text = String.format(manager.getString("android_draft_home_players_remaining_label"), draftUserTeam.game!!.homeTeam.waitingPlayers)
                binding.draftResultsLayout.homeTeamPlayersMissingTextView.visibility = View.VISIBLE
                binding.draftResultsLayout.awayTeamPodiumImageView.visibility = View.GONE
                binding.draftResultsLayout.awayTeamPointsTextView.text = manager.getString("stats_points_label")
                binding.draftResultsLayout.awayTeamPointsTextView.setTextColor(ContextColors.getColor(binding.draftResultsLayout.awayTeamPointsTextView.context, R.color.light_blue))
                binding.draftResultsLayout.awayTeamPositionTextView.text = draftUserTeam.game!!.awayTeam.scoreDisplay
                binding.draftResultsLayout.awayTeamPositionTextView.setTextColor(ContextColors.getColor(binding.draftResultsLayout.awayTeamPositionTextView.context, R.color.white))
                binding.draftResultsLayout.awayTeamResultsLayout.visibility = View.GONE
                binding.draftResultsLayout.awayTeamPlayersMissingTextView.text = String.format(manager.getString("android_draft_home_players_remaining_label"), draftUserTeam.game!!.awayTeam.waitingPlayers)
                binding.draftResultsLayout.awayTeamPlayersMissingTextView.visibility = View.VISIBLE
                // The ongoing label and timer icon replace the start time shown in the "open"
                // state.
                binding.draftResultsLayout.roundStateTextView.text = manager.getString("sc_home_current_round_ongoing_state_label")
                binding.draftResultsLayout.roundStateTextView.setTextColor(ContextColors.getColor(binding.draftResultsLayout.roundStateTextView.context, R.color.primary))
                binding.draftResultsLayout.statusResultImageView.setImageDrawable(ContextColors.getDrawable(binding.draftResultsLayout.statusResultImageView.context, R.drawable.ic_timer))
                binding.draftResultsLayout.statusResultTextView.visibility = View.INVISIBLE
            }
            "closed" -> {
                // "closed" mirrors "locked" for both teams, except that the missing-players text
                // becomes the all-players-played label.
                binding.draftResultsLayout.homeTeamPodiumImageView.visibility = View.GONE
                binding.draftResultsLayout.homeTeamPointsTextView.text = manager.getString("stats_points_label")
                binding.draftResultsLayout.homeTeamPointsTextView.setTextColor(ContextColors.getColor(binding.draftResultsLayout.homeTeamPointsTextView.context, R.color.light_blue))
                binding.draftResultsLayout.homeTeamPositionTextView.text = draftUserTeam.game!!.homeTeam.scoreDisplay
                binding.draftResultsLayout.homeTeamPositionTextView.setTextColor(ContextColors.getColor(binding.draftResultsLayout.homeTeamPositionTextView.context, R.color.white))
                binding.draftResultsLayout.homeTeamResultsLayout.visibility = View.GONE
                binding.draftResultsLayout.homeTeamPlayersMissingTextView.text = manager.getString("draft_home_all_players_played_label")
                binding.draftResultsLayout.homeTeamPlayersMissingTextView.visibility = View.VISIBLE
                binding.draftResultsLayout.awayTeamPodiumImageView.visibility = View.GONE
                binding.draftResultsLayout.awayTeamPointsTextView.text = manager.getString("stats_points_label")
                binding.draftResultsLayout.awayTeamPointsTextView.setTextColor(ContextColors.getColor(binding.draftResultsLayout.awayTeamPointsTextView.context, R.color.light_blue))
                binding.draftResultsLayout.awayTeamPositionTextView.text = draftUserTeam.game!!.awayTeam.scoreDisplay
                binding.draftResultsLayout.awayTeamPositionTextView.setTextColor(ContextColors.getColor(binding.draftResultsLayout.awayTeamPositionTextView.context, R.color.white))
                binding.draftResultsLayout.awayTeamResultsLayout.visibility = View.GONE
                binding.draftResultsLayout.awayTeamPlayersMissingTextView.text = manager.getString("draft_home_all_players_played_label")
                binding.draftResultsLayout.awayTeamPlayersMissingTextView.visibility = View.VISIBLE
                binding.draftResultsLayout.roundStateTextView.text = manager.getString("sc_home_current_round_closed_state_label")
                binding.draftResultsLayout.roundStateTextView.setTextColor(ContextColors.getColor(binding.draftResultsLayout.roundStateTextView.context, R.color.red_out))
                // Result badge: compare own score with the opponent's displayed score
                if (team.score > team.opponent?.scoreDisplay!!.toInt()) {
                    // Reached when team.score is greater than the opponent's parsed score. For
                    // example, 52 against "48" gives 48, so the icon is hidden and the won badge
                    // takes its place.
                    binding.draftResultsLayout.statusResultImageView.visibility = View.INVISIBLE
                    binding.draftResultsLayout.statusResultTextView.visibility = View.VISIBLE
                    binding.draftResultsLayout.statusResultTextView.text = manager.getString("draft_home_result_won_label")
                    binding.draftResultsLayout.statusResultTextView.setTextColor(ContextColors.getColor(binding.draftResultsLayout.statusResultTextView.context, R.color.player_card_win))
                    binding.draftResultsLayout.statusResultTextView.background = ContextColors.getDrawable(binding.draftResultsLayout.statusResultTextView.context, R.drawable.shape_round_win)
                } else if (team.score < team.opponent?.scoreDisplay!!.toInt()) {
                    binding.draftResultsLayout.statusResultImageView.visibility = View.INVISIBLE
                    binding.draftResultsLayout.statusResultTextView.visibility = View.VISIBLE
                    binding.draftResultsLayout.statusResultTextView.visibility = View.VISIBLE
                    binding.draftResultsLayout.statusResultTextView.text = manager.getString("draft_home_result_loss_label")
                    binding.draftResultsLayout.statusResultTextView.setTextColor(ContextColors.getColor(binding.draftResultsLayout.statusResultTextView.context, R.color.player_card_loose))
                    binding.draftResultsLayout.statusResultTextView.background = ContextColors.getDrawable(binding.draftResultsLayout.statusResultTextView.context, R.drawable.shape_round_loose)
                } else {
                    // Only equal values reach this branch. For example, 48 against "48" shows the
                    // draw badge.
                    binding.draftResultsLayout.statusResultImageView.visibility = View.INVISIBLE
                    binding.draftResultsLayout.statusResultTextView.visibility = View.VISIBLE
                    binding.draftResultsLayout.statusResultTextView.visibility = View.VISIBLE
                    binding.draftResultsLayout.statusResultTextView.text = manager.getString("draft_home_result_draw_label")
                    binding.draftResultsLayout.statusResultTextView.setTextColor(ContextColors.getColor(binding.draftResultsLayout.statusResultTextView.context, R.color.player_card_draw))
                    binding.draftResultsLayout.statusResultTextView.background = ContextColors.getDrawable(binding.draftResultsLayout.statusResultTextView.context, R.drawable.shape_round_draw)
                }
            }
        }
    }

    /**
     * Builds one small bold result label for a draft result row. Away labels get a 10-unit left
     * margin and home labels a 10-unit right margin, so the labels spread outward from the middle.
     * The value comes from DisplayUtils.dpToPxWithContext and is truncated by toInt.
     */
    private fun createResultTextView(result: String, isAway: Boolean): TextView {
        val params = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT)
        if (isAway) params.setMargins(DisplayUtils.dpToPxWithContext(binding.root.context, 10f).toInt(), 0, 0, 0) else params.setMargins(0, 0, DisplayUtils.dpToPxWithContext(binding.root.context, 10f)
            .toInt(), 0)
        val newTextView = TextView(binding.root.context)
        newTextView.textSize = 10f
        newTextView.layoutParams = params
        newTextView.typeface = FontLoader.getFont(newTextView.context, R.font.montserrat_bold)
        // Only "won", "lost" and "draw" set text and color. Any other string still yields a label,
        // added to the row with empty text.
        when (result) {
            "won" -> {
                newTextView.text = manager.getString("draft_home_result_won_label")
                newTextView.setTextColor(ContextColors.getColor(newTextView.context, R.color.player_card_win))
            }
            "lost" -> {
                newTextView.text = manager.getString("draft_home_result_loss_label")
                newTextView.setTextColor(ContextColors.getColor(newTextView.context, R.color.player_card_loose))
            }
            "draw" -> {
                newTextView.text = manager.getString("draft_home_result_draw_label")
                newTextView.setTextColor(ContextColors.getColor(newTextView.context, R.color.player_card_draw))
            }
        }
        return newTextView
    }

    /**
     * Primary marks the user's side and light_blue marks the opponent's side.
     */
    private fun setDividerColor(view: View, isPrimary: Boolean) {
        if (isPrimary) view.setBackgroundColor(ContextColors.getColor(view.context, R.color.primary)) else view.setBackgroundColor(ContextColors.getColor(view.context, R.color.light_blue))
    }

    /**
     * Loads the crest into the view twice: through Picasso with a density-resolved URL, then
     * through ImageLoader with the team id. When borderTeam is false, the border width and color
     * are not changed.
     */
    private fun loadTeamImage(imageView: CircleImageView, url: String?, borderTeam: Boolean, teamId: String) {
        Picasso.get()
            .load(DisplayUtils.resolveDensityUrl(binding.root.context, url))
            .into(imageView)
        ImageLoader.ImageLoaderInstance.load(url, imageView, teamId, ImageLoader.ImageType.TEAM)
        if (borderTeam) {
            imageView.borderWidth = 3
            imageView.borderColor = ContextColors.getColor(imageView.context, R.color.primary)
        }
    }

    /**
     * Fills the first bottom column for salary-cap mode. The label changes with the round state,
     * while the value is always the gameweek template filled with the current round number.
     */
    private fun bindRoundStatus(team: ScTeam) {
        when (team.currentRound.state) {
            "open" -> {
                // In "open", the lock date is formatted by DateTimeUtils.formatDayMonthTime and
                // placed into the lock template in the warning color.
                binding.bottomInfoLayout.columnStartLabel.text = String.format(manager.getString("android_sc_home_current_round_lock_state_label"), DateTimeUtils.getInstance().formatDayMonthTime(team.lockDate))
                binding.bottomInfoLayout.columnStartLabel.setTextColor(ContextColors.getColor(binding.bottomInfoLayout.columnStartLabel.context, R.color.yellow_warning))
                binding.bottomInfoLayout.columnStartValue.text = String.format(manager.getString("android_sc_home_current_round_gameweek_label"), team.currentRound?.number)
                binding.bottomInfoLayout.columnStartValue.setTextColor(ContextColors.getColor(binding.bottomInfoLayout.columnStartValue.context, R.color.yellow_warning))
            }
            "locked" -> {
                binding.bottomInfoLayout.columnStartLabel.text = manager.getString("sc_home_current_round_ongoing_state_label")
                binding.bottomInfoLayout.columnStartLabel.setTextColor(ContextColors.getColor(binding.bottomInfoLayout.columnStartLabel.context, R.color.primary))
                binding.bottomInfoLayout.columnStartValue.text = String.format(manager.getString("android_sc_home_current_round_gameweek_label"), team.currentRound?.number)
                binding.bottomInfoLayout.columnStartValue.setTextColor(ContextColors.getColor(binding.bottomInfoLayout.columnStartValue.context, R.color.white))
            }
            "closed" -> {
                binding.bottomInfoLayout.columnStartLabel.text = manager.getString("sc_home_current_round_closed_state_label")
                binding.bottomInfoLayout.columnStartLabel.setTextColor(ContextColors.getColor(binding.bottomInfoLayout.columnStartLabel.context, R.color.red_out))
                binding.bottomInfoLayout.columnStartValue.text = String.format(manager.getString("android_sc_home_current_round_gameweek_label"), team.currentRound?.number)
                binding.bottomInfoLayout.columnStartValue.setTextColor(ContextColors.getColor(binding.bottomInfoLayout.columnStartValue.context, R.color.yellow_warning))
            }
        }
    }

    /**
     * An open round has no score yet, so the value shows "-". Locked and closed rounds show
     * totalPointsDisplay under the same score label.
     */
    private fun bindBottomColumnMiddle(team: ScTeam) {
        when (team.currentRound.state) {
            "open" -> {
                binding.bottomInfoLayout.columnMiddleLabel.text = manager.getString("sc_home_current_round_score_label")
                binding.bottomInfoLayout.columnMiddleValue.text = "-"
            }
            "locked" -> {
                binding.bottomInfoLayout.columnMiddleLabel.text = manager.getString("sc_home_current_round_score_label")
                binding.bottomInfoLayout.columnMiddleValue.text = team.totalPointsDisplay
            }
            "closed" -> {
                binding.bottomInfoLayout.columnMiddleLabel.text = manager.getString("sc_home_current_round_score_label")
                binding.bottomInfoLayout.columnMiddleValue.text = team.totalPointsDisplay
            }
        }
    }

    /**
     * The last column's meaning changes per state: transfers left while open, auto-subs on or off
     * while locked, and the gameweek rank from scUserTeam once closed.
     */
    private fun bindBottomColumnEnd(team: ScTeam, scUserTeam: ScUserTeam) {
        when (team.currentRound.state) {
            "open" -> {
                binding.bottomInfoLayout.columnEndLabel.text = manager.getString("sc_home_available_transfers_label")
                // Either the first-round or the wildcard flag shows the infinity label instead of
                // a count. For example, with both false and availableTransfers of 2, the value is
                // "2".
                if (team.teamRules.isFirstRound || team.teamRules.isWildCardActive) binding.bottomInfoLayout.columnEndValue.text = manager.getString("android_generic_infinity_label") else binding.bottomInfoLayout.columnEndValue.text = team.teamRules.availableTransfers.toString()
            }
            "locked" -> {
                binding.bottomInfoLayout.columnEndLabel.text = manager.getString("sc_home_auto_subs_label")
                // The text color is set only in this branch, so the open and closed branches keep
                // whatever color the value view last had.
                if (team.isAutoSubsEnabled) {
                    binding.bottomInfoLayout.columnEndValue.text = manager.getString("sc_home_auto_subs_on_label")
                    binding.bottomInfoLayout.columnEndValue.setTextColor(ContextColors.getColor(binding.bottomInfoLayout.columnEndValue.context, R.color.primary))
                } else {
                    binding.bottomInfoLayout.columnEndValue.text = manager.getString("sc_home_auto_subs_off_label")
                    binding.bottomInfoLayout.columnEndValue.setTextColor(ContextColors.getColor(binding.bottomInfoLayout.columnEndValue.context, R.color.red_out))
                }
            }
            "closed" -> {
                binding.bottomInfoLayout.columnEndLabel.text = manager.getString("sc_home_current_round_gameweek_rank_label")
                binding.bottomInfoLayout.columnEndValue.text = scUserTeam.teamPosition
            }
        }
    }

    /**
     * Binds a draft-mode card. team and draftUserTeam must be non-null, because !! throws
     * otherwise. The performer lists may be null, and only their first two entries are used.
     */
    fun bindDraftHome(homeModel: DraftHomeModel) {
        val team = homeModel.team!!
        val draftUserTeam = homeModel.draftUserTeam!!
        val topPerformers = homeModel.topPerformers
        val bottomPerformers = homeModel.bottomPerformers
        // A valid lineup hides the warning banner. Otherwise the banner shows its title and body
        // texts.
        if (team.isValidLineup) binding.invalid11Layout.layout.visibility = View.GONE else {
            binding.invalid11Layout.layout.visibility = View.VISIBLE
            binding.invalid11Layout.invalid11TitleTextView.text = manager.getString("draft_home_invalid_11_title_label")
            binding.invalid11Layout.invalid11TextView.text = manager.getString("draft_home_invalid_11_text_label")
        }
        // The league image is keyed by draftUserTeam.leagueId with the LEAGUE image type. The top
        // icon is tinted white with MULTIPLY.
        ImageLoader.ImageLoaderInstance.load(team.leagueImageUrl, binding.topImageView, draftUserTeam.leagueId, ImageLoader.ImageType.LEAGUE)
        binding.topIconImageView.setColorFilter(ContextColors.getColor(binding.topIconImageView.context, R.color.white), PorterDuff.Mode.MULTIPLY)
        binding.topTitleTextView.text = draftUserTeam.leagueName
        binding.positionTextView.text = draftUserTeam.team!!.currentPosition
        // The overall line is a SpannableString of the overall-points template filled with
        // totalPoints. SpanUtils.bold receives the uppercased points template filled with the same
        // total. Any exception, such as a template not matching its arguments, is printed, and
        // overallTextView keeps its earlier text.
        try {
            val spannable = SpannableString(String.format(manager.getString("android_soccer_home_overall_points_label"), draftUserTeam.team!!.totalPoints))
            SpanUtils.bold(spannable, String.format(manager.getString("android_generic_points_label").uppercase(Locale.getDefault()), draftUserTeam.team!!.totalPoints))
            binding.overallTextView.text = spannable
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // In an open first virtual round, only the no-games title is set and no card is bound. In
        // later open rounds, up to two top performers fill the trending-up cards and up to two
        // bottom performers fill the trending-down cards.
        when (team.round.state) {
            "open" -> if (team.virtualRoundNumber == 1) binding.titleTextView.text = manager.getString("soccer_home_no_games_yet_label") else {
                binding.titleTextView.text = String.format(manager.getString("android_soccer_home_trending_label"), team.virtualRoundNumber)
                // getOrNull skips a missing index, so a list with one entry fills only the first
                // card. Draft passes false,false, so no rank label is shown.
                topPerformers?.let { it.getOrNull(0)?.let { it1 -> bindPlayer(it1, binding.topTrendingOne, true, team.round.state!!, false, false) } }
                topPerformers?.let { it.getOrNull(1)?.let { it1 -> bindPlayer(it1, binding.topTrendingTwo, true, team.round.state!!, false, false) } }
                bottomPerformers?.let { it.getOrNull(0)?.let { it1 -> bindPlayer(it1, binding.bottomTrendingOne, false, team.round.state!!, false, false) } }
                bottomPerformers?.let { it.getOrNull(1)?.let { it1 -> bindPlayer(it1, binding.bottomTrendingTwo, false, team.round.state!!, false, false) } }
            }
            "locked" -> {
                // A null or empty top list switches the title to the no-games label. Cards are
                // then bound with a null trend, so no arrow is set.
                if (topPerformers == null || topPerformers.isEmpty()) binding.titleTextView.text = manager.getString("soccer_home_no_games_yet_label") else binding.titleTextView.text = manager.getString("soccer_home_top_performers_label")
                topPerformers?.let { it.getOrNull(0)?.let { it1 -> bindPlayer(it1, binding.topPerformerOne, null, team.round.state!!, false, false) } }
                topPerformers?.let { it.getOrNull(1)?.let { it1 -> bindPlayer(it1, binding.topPerformerTwo, null, team.round.state!!, false, false) } }
            }
            "closed" -> {
                binding.titleTextView.text = manager.getString("soccer_home_top_performers_label")
                topPerformers?.let { it.getOrNull(0)?.let { it1 -> bindPlayer(it1, binding.topPerformerOne, null, team.round.state!!, false, false) } }
                topPerformers?.let { it.getOrNull(1)?.let { it1 -> bindPlayer(it1, binding.topPerformerTwo, null, team.round.state!!, false, false) } }
            }
        }
        // Draft mode always hides the bottom info row. The results panel shows only when a game
        // exists, and only after bindDraftResults has filled it.
        binding.bottomInfoLayout.layout.visibility = View.GONE
        if (draftUserTeam.game == null) {
            binding.draftResultsLayout.layout.visibility = View.GONE
        } else {
            bindDraftResults(team, draftUserTeam)
            binding.draftResultsLayout.layout.visibility = View.VISIBLE
        }
    }

    /**
     * Binds a salary-cap card along the same header and performer path as bindDraftHome. It
     * differs in using the current round number for the first-round check and passing
     * showCaptainRank = true. It then fills and shows the bottom info row and hides the draft
     * panel. team and scUserTeam must be non-null.
     */
    fun bindScHome(homeModel: ScHomeModel) {
        val team = homeModel.team!!
        val scUserTeam = homeModel.scUserTeam!!
        val topPerformers = homeModel.topPerformers
        val bottomPerformers = homeModel.bottomPerformers
        // The team photo is keyed by team.id with the TEAM image type.
        ImageLoader.ImageLoaderInstance.load(team.photoUrl, binding.topImageView, team.id, ImageLoader.ImageType.TEAM)
        binding.topTitleTextView.text = team.name
        binding.positionTextView.text = scUserTeam.teamPosition
        try {
            // Same bold overall-points construction as in draft mode, fed from
            // scUserTeam.pointsDisplay.totalPoints. Failures are printed and the rest of the bind
            // continues.
            val spannable = SpannableString(String.format(manager.getString("android_soccer_home_overall_points_label"), scUserTeam.pointsDisplay.totalPoints))
            SpanUtils.bold(spannable, String.format(manager.getString("android_generic_points_label").uppercase(Locale.getDefault()), scUserTeam.pointsDisplay.totalPoints))
            binding.overallTextView.text = spannable
        } catch (e: Exception) {
            e.printStackTrace()
        }
        when (team.currentRound.state) {
            "open" -> if (team.currentRound.number == 1) binding.titleTextView.text = manager.getString("soccer_home_no_games_yet_label") else {
                binding.titleTextView.text = String.format(manager.getString("android_soccer_home_trending_label"), team.currentRound.number)
                // Salary-cap cards pass showCaptainRank = true, so a captain among the performers
                // gets the captain label.
                topPerformers?.let { it.getOrNull(0)?.let { it1 -> bindPlayer(it1, binding.topTrendingOne, true, team.currentRound.state!!, true, false) } }
                topPerformers?.let { it.getOrNull(1)?.let { it1 -> bindPlayer(it1, binding.topTrendingTwo, true, team.currentRound.state!!, true, false) } }
                bottomPerformers?.let { it.getOrNull(0)?.let { it1 -> bindPlayer(it1, binding.bottomTrendingOne, false, team.currentRound.state!!, true, false) } }
                bottomPerformers?.let { it.getOrNull(1)?.let { it1 -> bindPlayer(it1, binding.bottomTrendingTwo, false, team.currentRound.state!!, true, false) } }
            }
            "locked" -> {
                // As in draft mode, a null or empty top list shows the no-games title, and the two
                // performer cards are filled only where entries exist.
                if (topPerformers == null || topPerformers.isEmpty()) binding.titleTextView.text = manager.getString("soccer_home_no_games_yet_label") else binding.titleTextView.text = manager.getString("soccer_home_top_performers_label")
                topPerformers?.let { it.getOrNull(0)?.let { it1 -> bindPlayer(it1, binding.topPerformerOne, null, team.currentRound.state!!, true, false) } }
                topPerformers?.let { it.getOrNull(1)?.let { it1 -> bindPlayer(it1, binding.topPerformerTwo, null, team.currentRound.state!!, true, false) } }
            }
            "closed" -> {
                binding.titleTextView.text = manager.getString("soccer_home_top_performers_label")
                topPerformers?.let { it.getOrNull(0)?.let { it1 -> bindPlayer(it1, binding.topPerformerOne, null, team.currentRound.state!!, true, false) } }
                topPerformers?.let { it.getOrNull(1)?.let { it1 -> bindPlayer(it1, binding.topPerformerTwo, null, team.currentRound.state!!, true, false) } }
            }
        }
        // The three column binders run before the row is made visible, so it appears already
        // filled. Hiding the draft panel stops a holder reused from draft mode from showing stale
        // match data.
        bindRoundStatus(team)
        bindBottomColumnMiddle(team)
        bindBottomColumnEnd(team, scUserTeam)
        binding.bottomInfoLayout.layout.visibility = View.VISIBLE
        binding.draftResultsLayout.layout.visibility = View.GONE
    }
}
