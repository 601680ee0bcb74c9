/*
 * Each property finds its view by id again on every read, so nothing is cached; a missing id makes
 * requireViewById throw IllegalArgumentException rather than return null.
 */
package kotlinx.android.synthetic.main.activity_sc_lobby

import android.app.Activity
import androidx.core.app.ActivityCompat
import com.tordavio.fantasy.R
import com.tordavio.fantasy.ui.component.RfButton
import com.tordavio.fantasy.ui.component.RfToolbar
import com.tordavio.fantasy.ui.component.partnerbar.PartnerBarView

// Views of R.layout.activity_sc_lobby by id, as the retired kotlin-android-extensions plugin generated them.

val Activity.launchButton: RfButton
    get() = ActivityCompat.requireViewById<RfButton>(this, R.id.launchButton)

val Activity.partnerBarView: PartnerBarView
    get() = ActivityCompat.requireViewById<PartnerBarView>(this, R.id.partnerBarView)

/**
 * Other layout packages also declare Activity.toolbar, so a file imports only the package of the
 * layout it shows.
 */
val Activity.toolbar: RfToolbar
    get() = ActivityCompat.requireViewById<RfToolbar>(this, R.id.toolbar)
