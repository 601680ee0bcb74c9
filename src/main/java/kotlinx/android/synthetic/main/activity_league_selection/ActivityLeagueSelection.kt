package kotlinx.android.synthetic.main.activity_league_selection

import android.app.Activity
import androidx.core.app.ActivityCompat
import com.tordavio.fantasy.R
import com.tordavio.fantasy.ui.component.RfToolbar

// Views of R.layout.activity_league_selection by id, as the retired kotlin-android-extensions plugin generated them.

val Activity.rf_toolbar: RfToolbar
    get() = ActivityCompat.requireViewById<RfToolbar>(this, R.id.rf_toolbar)
