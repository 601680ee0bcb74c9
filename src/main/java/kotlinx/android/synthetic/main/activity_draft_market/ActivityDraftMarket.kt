/*
 * Extension properties on any Activity that find a view of the draft market layout by id on every
 * read. Nothing is cached, so each access searches the hierarchy again. requireViewById throws
 * IllegalArgumentException when the content holds no view with that id, so reads only work after
 * the layout is set. The declared type is a cast the lookup does not check.
 */
package kotlinx.android.synthetic.main.activity_draft_market

import android.app.Activity
import android.view.View
import androidx.appcompat.widget.SearchView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.app.ActivityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.RecyclerView
import com.tordavio.fantasy.R
import com.tordavio.fantasy.ui.component.RfToolbar

// Views of R.layout.activity_draft_market by id, as the retired kotlin-android-extensions plugin generated them.

val Activity.b_pricing_filters: View
    get() = ActivityCompat.requireViewById<View>(this, R.id.b_pricing_filters)

val Activity.backgroundView: View
    get() = ActivityCompat.requireViewById<View>(this, R.id.backgroundView)

val Activity.coordinatorLayout: CoordinatorLayout
    get() = ActivityCompat.requireViewById<CoordinatorLayout>(this, R.id.coordinatorLayout)

val Activity.drawer: DrawerLayout
    get() = ActivityCompat.requireViewById<DrawerLayout>(this, R.id.drawer)

/**
 * A RecyclerView, so its adapter and layout manager are set on the returned view.
 */
val Activity.filterPositionRecyclerView: RecyclerView
    get() = ActivityCompat.requireViewById<RecyclerView>(this, R.id.filterPositionRecyclerView)

val Activity.headerFiltersLayout: View
    get() = ActivityCompat.requireViewById<View>(this, R.id.headerFiltersLayout)

val Activity.main_content: View
    get() = ActivityCompat.requireViewById<View>(this, R.id.main_content)

val Activity.rv_pricing_market: RecyclerView
    get() = ActivityCompat.requireViewById<RecyclerView>(this, R.id.rv_pricing_market)

/**
 * The AppCompat SearchView, so the layout must declare that class for the cast to hold.
 */
val Activity.searchView: SearchView
    get() = ActivityCompat.requireViewById<SearchView>(this, R.id.searchView)

/**
 * Same name as the toolbar property of the in-app purchases package; a file importing both must
 * alias one.
 */
val Activity.toolbar: RfToolbar
    get() = ActivityCompat.requireViewById<RfToolbar>(this, R.id.toolbar)
