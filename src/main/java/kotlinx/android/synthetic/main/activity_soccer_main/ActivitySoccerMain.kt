/*
 * Each read searches the activity's view hierarchy by id and returns a non-null view, or throws
 * IllegalArgumentException when the current content view has no such id.
 */
package kotlinx.android.synthetic.main.activity_soccer_main

import android.app.Activity
import android.view.View
import androidx.core.app.ActivityCompat
import com.tordavio.fantasy.R
import com.tordavio.fantasy.ui.component.RfBottomNavigationView
import com.tordavio.fantasy.ui.component.RfDrawerLayout
import com.tordavio.fantasy.ui.component.RfToolbar

// Views of R.layout.activity_soccer_main by id, as the retired kotlin-android-extensions plugin generated them.

val Activity.bottomSheetLayout: View
    get() = ActivityCompat.requireViewById<View>(this, R.id.bottomSheetLayout)

val Activity.drawerLayout: RfDrawerLayout
    get() = ActivityCompat.requireViewById<RfDrawerLayout>(this, R.id.drawerLayout)

// The drawer panel is the drawer fragment's own view: SoccerDrawerFragment closes the drawer through
// that view too, and a DrawerLayout takes one drawer per edge.
val Activity.drawerPanel: View
    get() = ActivityCompat.requireViewById<View>(this, R.id.soccerDrawerFragment)

val Activity.drawerToolbar: RfToolbar
    get() = ActivityCompat.requireViewById<RfToolbar>(this, R.id.drawerToolbar)

/**
 * bottomSheetLayout and navigationDivider are typed as plain View, so anything beyond View's own
 * API needs a cast by the caller.
 */
val Activity.navigationDivider: View
    get() = ActivityCompat.requireViewById<View>(this, R.id.navigationDivider)

/**
 * This is the app's RfBottomNavigationView, not the NavigationView interface the presenters send
 * screen output through.
 */
val Activity.navigationView: RfBottomNavigationView
    get() = ActivityCompat.requireViewById<RfBottomNavigationView>(this, R.id.navigationView)
