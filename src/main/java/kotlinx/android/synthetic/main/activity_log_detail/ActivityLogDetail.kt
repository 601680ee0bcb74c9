package kotlinx.android.synthetic.main.activity_log_detail

import android.app.Activity
import androidx.core.app.ActivityCompat
import com.tordavio.fantasy.R
import com.tordavio.fantasy.ui.component.RfToolbar

// Views of R.layout.activity_log_detail by id, as the retired kotlin-android-extensions plugin generated them.

val Activity.toolbar: RfToolbar
    get() = ActivityCompat.requireViewById<RfToolbar>(this, R.id.toolbar)
