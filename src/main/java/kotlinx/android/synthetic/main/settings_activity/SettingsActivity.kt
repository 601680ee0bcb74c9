package kotlinx.android.synthetic.main.settings_activity

import android.app.Activity
import androidx.core.app.ActivityCompat
import com.tordavio.fantasy.R
import com.tordavio.fantasy.ui.component.RfToolbar

// Views of R.layout.settings_activity by id, as the retired kotlin-android-extensions plugin generated them.

val Activity.toolbar: RfToolbar
    get() = ActivityCompat.requireViewById<RfToolbar>(this, R.id.toolbar)
