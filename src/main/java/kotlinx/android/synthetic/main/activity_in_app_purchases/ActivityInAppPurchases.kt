/*
 * Activity extension properties for the in-app purchases layout. Each read runs requireViewById
 * afresh, with no caching, and throws IllegalArgumentException when the id is missing from the
 * current content. They are only usable after that layout is the activity's content view. Each
 * returned view is cast to the declared type without any check.
 */
package kotlinx.android.synthetic.main.activity_in_app_purchases

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.app.ActivityCompat
import com.tordavio.fantasy.R
import com.tordavio.fantasy.ui.component.RfButton
import com.tordavio.fantasy.ui.component.RfToolbar

// Views of R.layout.activity_in_app_purchases by id, as the retired kotlin-android-extensions plugin generated them.

val Activity.buttonsContainer: LinearLayout
    get() = ActivityCompat.requireViewById<LinearLayout>(this, R.id.buttonsContainer)

/**
 * Text views for the premium title and details; read again each time, so keep a local reference
 * inside loops.
 */
val Activity.premiumDetailTextView: TextView
    get() = ActivityCompat.requireViewById<TextView>(this, R.id.premiumDetailTextView)

val Activity.premiumImageView: ImageView
    get() = ActivityCompat.requireViewById<ImageView>(this, R.id.premiumImageView)

val Activity.premiumTitleTextView: TextView
    get() = ActivityCompat.requireViewById<TextView>(this, R.id.premiumTitleTextView)

/**
 * RfButton is the app's own button class; the layout must declare that class for this cast to
 * work.
 */
val Activity.retryActivationButton: RfButton
    get() = ActivityCompat.requireViewById<RfButton>(this, R.id.retryActivationButton)

val Activity.retryActivationTextView: TextView
    get() = ActivityCompat.requireViewById<TextView>(this, R.id.retryActivationTextView)

/**
 * The on-hold button, divider and text are separate ids, so showing or hiding that block means
 * touching each of them.
 */
val Activity.subscriptionOnHoldButton: RfButton
    get() = ActivityCompat.requireViewById<RfButton>(this, R.id.subscriptionOnHoldButton)

val Activity.subscriptionOnHoldDividerView: View
    get() = ActivityCompat.requireViewById<View>(this, R.id.subscriptionOnHoldDividerView)

val Activity.subscriptionOnHoldTextView: TextView
    get() = ActivityCompat.requireViewById<TextView>(this, R.id.subscriptionOnHoldTextView)

val Activity.termsAndConditionsTextView: TextView
    get() = ActivityCompat.requireViewById<TextView>(this, R.id.termsAndConditionsTextView)

/**
 * Shares its name with the draft market package's toolbar; the import decides which one a file
 * gets.
 */
val Activity.toolbar: RfToolbar
    get() = ActivityCompat.requireViewById<RfToolbar>(this, R.id.toolbar)
