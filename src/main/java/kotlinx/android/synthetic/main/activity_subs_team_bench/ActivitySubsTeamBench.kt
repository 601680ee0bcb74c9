/*
 * Exposes every view of the bench layout as an Activity extension property, each resolving its id
 * afresh through ActivityCompat.requireViewById on every read. Nothing is cached, so code that
 * touches the same view many times can hold it in a local. An id absent from the current content
 * view throws IllegalArgumentException rather than yielding null. Property names follow the layout
 * ids, mixed snake and camel case included.
 */
package kotlinx.android.synthetic.main.activity_subs_team_bench

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.constraintlayout.widget.Group
import androidx.core.app.ActivityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.RecyclerView
import com.tordavio.fantasy.R
import com.tordavio.fantasy.ui.component.RfToolbar
import com.tordavio.fantasy.ui.component.player.PlayerRealStatusView

// Views of R.layout.activity_subs_team_bench by id, as the retired kotlin-android-extensions plugin generated them.

val Activity.arrowImageView: ImageView
    get() = ActivityCompat.requireViewById<ImageView>(this, R.id.arrowImageView)

val Activity.arrowTextView: TextView
    get() = ActivityCompat.requireViewById<TextView>(this, R.id.arrowTextView)

val Activity.backgroundView: View
    get() = ActivityCompat.requireViewById<View>(this, R.id.backgroundView)

/**
 * button_filters, drawer_content_layout and the header layouts are typed as plain View; anything
 * beyond View's API needs a cast by the caller.
 */
val Activity.button_filters: View
    get() = ActivityCompat.requireViewById<View>(this, R.id.button_filters)

val Activity.drawer_content_layout: View
    get() = ActivityCompat.requireViewById<View>(this, R.id.drawer_content_layout)

/**
 * Typed as androidx DrawerLayout, unlike the RfDrawerLayout of the soccer main screen, so the two
 * properties are not interchangeable.
 */
val Activity.drawer_layout: DrawerLayout
    get() = ActivityCompat.requireViewById<DrawerLayout>(this, R.id.drawer_layout)

/**
 * A LayoutManager instance can be attached to only one RecyclerView, so this list and
 * playersRecyclerView each need their own before they show items.
 */
val Activity.filterPositionRecyclerView: RecyclerView
    get() = ActivityCompat.requireViewById<RecyclerView>(this, R.id.filterPositionRecyclerView)

val Activity.headerFiltersLayout: View
    get() = ActivityCompat.requireViewById<View>(this, R.id.headerFiltersLayout)

val Activity.headerPlayerLayout: View
    get() = ActivityCompat.requireViewById<View>(this, R.id.headerPlayerLayout)

val Activity.headerSearchPlayersLayout: View
    get() = ActivityCompat.requireViewById<View>(this, R.id.headerSearchPlayersLayout)

val Activity.playerImageView: ImageView
    get() = ActivityCompat.requireViewById<ImageView>(this, R.id.playerImageView)

val Activity.playerNameTextView: TextView
    get() = ActivityCompat.requireViewById<TextView>(this, R.id.playerNameTextView)

val Activity.playerPositionTextView: TextView
    get() = ActivityCompat.requireViewById<TextView>(this, R.id.playerPositionTextView)

val Activity.player_captain_tag: TextView
    get() = ActivityCompat.requireViewById<TextView>(this, R.id.player_captain_tag)

val Activity.player_real_status_view: PlayerRealStatusView
    get() = ActivityCompat.requireViewById<PlayerRealStatusView>(this, R.id.player_real_status_view)

val Activity.player_stat_1_label: TextView
    get() = ActivityCompat.requireViewById<TextView>(this, R.id.player_stat_1_label)

val Activity.player_stat_1_value: TextView
    get() = ActivityCompat.requireViewById<TextView>(this, R.id.player_stat_1_value)

val Activity.player_stat_2_label: TextView
    get() = ActivityCompat.requireViewById<TextView>(this, R.id.player_stat_2_label)

val Activity.player_stat_2_value: TextView
    get() = ActivityCompat.requireViewById<TextView>(this, R.id.player_stat_2_value)

val Activity.playersRecyclerView: RecyclerView
    get() = ActivityCompat.requireViewById<RecyclerView>(this, R.id.playersRecyclerView)

val Activity.pointsLabelTextView: TextView
    get() = ActivityCompat.requireViewById<TextView>(this, R.id.pointsLabelTextView)

val Activity.pointsValueTextView: TextView
    get() = ActivityCompat.requireViewById<TextView>(this, R.id.pointsValueTextView)

val Activity.priceLabelTextView: TextView
    get() = ActivityCompat.requireViewById<TextView>(this, R.id.priceLabelTextView)

val Activity.priceValueTextView: TextView
    get() = ActivityCompat.requireViewById<TextView>(this, R.id.priceValueTextView)

/**
 * This is the appcompat SearchView, not android.widget.SearchView, so its listener types come from
 * appcompat and a cast to the framework class fails.
 */
val Activity.searchView: SearchView
    get() = ActivityCompat.requireViewById<SearchView>(this, R.id.searchView)

val Activity.selectedPlayerLayout: View
    get() = ActivityCompat.requireViewById<View>(this, R.id.selectedPlayerLayout)

/**
 * A ConstraintLayout Group applies its own visibility to the views it references on layout, so
 * toggling statsGroup shows or hides the stat views together and can override a visibility set on
 * one of them.
 */
val Activity.statsGroup: Group
    get() = ActivityCompat.requireViewById<Group>(this, R.id.statsGroup)

val Activity.teamNameTextView: TextView
    get() = ActivityCompat.requireViewById<TextView>(this, R.id.teamNameTextView)

/**
 * Other layout packages also declare Activity.toolbar; a file importing two of them gets an
 * ambiguous reference, so import only this layout's package.
 */
val Activity.toolbar: RfToolbar
    get() = ActivityCompat.requireViewById<RfToolbar>(this, R.id.toolbar)

val Activity.waitingForMatchImageView: ImageView
    get() = ActivityCompat.requireViewById<ImageView>(this, R.id.waitingForMatchImageView)
