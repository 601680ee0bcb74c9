/*
 * Shows the premium subscription store and passes the user's choices to a purchase presenter.
 * onCreate injects the dependencies, builds the toolbar, fills in the static text and a row of
 * placeholder buttons, then attaches itself to the presenter and asks it to load the products. The
 * presenter answers through the view methods: showProducts swaps the placeholders for one styled
 * button per product, and other callbacks show dialogs, a retry row, an on-hold notice or go to
 * the soccer home screen. A tap on a product button goes back to the presenter's launchPurchase.
 * onDestroy nulls the injected fields, so the `!!` reads in later callbacks hold only while the
 * activity is alive.
 */
package com.tordavio.fantasy.ui.premium.iap

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import com.android.billingclient.api.Purchase
import com.tordavio.fantasy.R
import com.tordavio.fantasy.TordaVioApplication
import com.tordavio.fantasy.data.api.handlers.RfError
import com.tordavio.fantasy.domain.models.enums.ErrorAction
import com.tordavio.fantasy.ui.base.BaseActivity
import com.tordavio.fantasy.ui.soccer.SoccerRootActivity
import com.tordavio.fantasy.ui.webview.WebViewActivity
import java.util.concurrent.FutureTask
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_in_app_purchases.*
import unnamed.AlertDialogs
import unnamed.AppPreferences
import unnamed.ClickHandler
import unnamed.PurchasePresenter
import unnamed.ContextColors
import unnamed.InAppProduct
import unnamed.InAppPurchasesView
import unnamed.Sentiment
import unnamed.StringProvider
import unnamed.ThemeProvider

class InAppPurchasesActivity : BaseActivity(), InAppPurchasesView {

    /**
     * Gives every displayed string by key. It is read with `!!` in many places and set to null in
     * onDestroy.
     */
    @Inject
    @JvmField
    var transManager: StringProvider? = null

    /**
     * Used here only to look up the terms-and-conditions URL when the terms link is tapped.
     */
    @Inject
    @JvmField
    var premiumConfig: AppPreferences? = null

    /**
     * Attached to this view in onCreate and detached in onDestroy. The product buttons, the retry
     * button and the placeholder count all go through it.
     */
    @Inject
    @JvmField
    var billingPresenter: PurchasePresenter? = null

    @Inject
    @JvmField
    var appConfig: ThemeProvider? = null

    override fun getLayoutId(): Int = R.layout.activity_in_app_purchases

    override fun injectComponent() {
        (application as TordaVioApplication).appComponent.inject(this)
    }

    /**
     * Hands the task to the activity's UI-thread runner. FutureTask is a Runnable, so the view
     * interface can post work to the main thread.
     */
    override fun runOnMainThread(runnable: FutureTask<Void>) {
        runOnUiThread(runnable)
    }

    //------------------------------------------------------------------------------------------------//
    //----------------------------------   LIFE CYCLE METHODS    -------------------------------------//
    //------------------------------------------------------------------------------------------------//
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Slide-up entry animation. onBackPressed pairs it with the slide-down exit.
        overridePendingTransition(R.anim.slide_up_from_100, R.anim.stay)
        // Must run before setupToolbar and populateContent, which read transManager and
        // billingPresenter with `!!`.
        injectComponent()
        setupToolbar()
        populateContent()
        // The view is attached before loadProducts so the loaded results have a view to reach.
        billingPresenter?.attachView(this)
        billingPresenter?.loadProducts(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        transManager = null
        premiumConfig = null
        // Detaching before the field is cleared stops the presenter from calling back into a
        // destroyed activity.
        billingPresenter?.detachView()
        billingPresenter = null
    }

    override fun onResume() {
        super.onResume()
        // The same key names the tracked screen and the interstitial placement.
        trackScreen(transManager!!.getString("analytics_screen_premium_subscription"))
        showInterstitial(transManager!!.getString("analytics_screen_premium_subscription"))
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Set after super.onBackPressed so it replaces the exit transition of the finishing
        // activity.
        overridePendingTransition(R.anim.stay, R.anim.slide_down_from_0)
    }

    override fun onOptionsItemSelected(menuItem: MenuItem): Boolean {
        when (menuItem.itemId) {
            // The toolbar up arrow goes through onBackPressed so it gets the same slide-down
            // animation. The call still falls through to super afterwards.
            android.R.id.home -> {
                onBackPressed()
            }
        }
        return super.onOptionsItemSelected(menuItem)
    }

    //------------------------------------------------------------------------------------------------//
    //-------------------------------------    VIEW METHODS    ---------------------------------------//
    //------------------------------------------------------------------------------------------------//
    override fun showProducts(products: List<InAppProduct>) {
        termsAndConditionsTextView.visibility = View.VISIBLE
        // Clears the placeholder buttons added by populateContent, and any earlier product
        // buttons, before rebuilding. An empty list leaves the container empty.
        buttonsContainer.removeAllViews()
        products.forEach { product -> buttonsContainer.addView(createProductButton(product)) }
    }

    override fun showAlreadyOwnedDialog() {
        showDialog(
                transManager!!.getString("iap_product_already_owned_title_label"),
                transManager!!.getString("iap_product_already_owned_text_label"),
                transManager!!.getString("dialog_ok_button"),
                null
        )
    }

    override fun showRetryActivation(purchases: List<Purchase>) {
        retryActivationTextView.text = transManager!!.getString("iap_retry_activation_label")
        retryActivationTextView.visibility = View.VISIBLE
        // Each tap resubmits every pending purchase to the presenter with the flag false. The text
        // and button stay visible after the tap.
        retryActivationButton.setupButton(transManager!!.getString("iap_retry_activation_button")!!, null){
            purchases.forEach { billingPresenter?.processPurchase(it, false) }
        }
        retryActivationButton.visibility = View.VISIBLE

    }

    override fun showSubscriptionOnHold() {
        premiumImageView.setImageResource(R.drawable.ic_subscription_on_hold)
        premiumTitleTextView.text = transManager?.getString("iap_subscription_on_hold_title_label")
        premiumDetailTextView.text = transManager?.getString("iap_subscription_on_hold_title_label")

        subscriptionOnHoldTextView.text = transManager?.getString("iap_subscription_on_hold_detail_label")

        subscriptionOnHoldButton.setupButton(transManager?.getString("iap_subscription_on_hold_button_label")!!, null){
            // Opens the Google Play subscription management page through ACTION_VIEW, so any app
            // that handles the link can take it.
            val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/account/subscriptions"))
            this.startActivity(browserIntent)
        }

        subscriptionOnHoldTextView.visibility = View.VISIBLE
        subscriptionOnHoldButton.visibility = View.VISIBLE
        subscriptionOnHoldDividerView.visibility = View.VISIBLE
        // Hides the product buttons so no new purchase can start while the subscription is on
        // hold.
        buttonsContainer.visibility = View.GONE
    }

    /**
     * Delegates to the base activity's loading indicator.
     */
    override fun showLoading(visible: Boolean) = setLoading(visible)

    /**
     * This screen ignores activity-class selection.
     */
    override fun onActivityClassSelected(activityClass: Class<*>) = Unit

    override fun showError(error: RfError) {
        // Only DIALOG_DISPLAY errors show anything, and other actions are dropped silently.
        // Confirming the dialog closes this screen.
        if (error.action() == ErrorAction.DIALOG_DISPLAY) {
            showDialog(
                    transManager?.getString("dialog_warning_title"),
                    error.message(),
                    transManager?.getString("dialog_ok_button"),
                    object : AlertDialogs.ConfirmListener {
                        override fun onConfirm(dialog: AlertDialogs, sentiment: Sentiment) {
                            finish()
                        }
                    }
            )
        }
    }

    /**
     * Forwards the purchase, price and currency data to the base activity's purchase tracking.
     */
    override fun onPurchaseSuccess(purchase: Purchase, purchasePrice: Double?, currencyId: String?, currencyCode: String?) {
        trackPurchase(
                purchase,
                purchasePrice,
                currencyId,
                currencyCode
        )
    }

    override fun showStoreLockedDialog() {
        showDialog(
                transManager!!.getString("dialog_premium_store_lock_title_label"),
                transManager!!.getString("android_dialog_premium_store_lock_text_label"),
                transManager!!.getString("dialog_ok_button"),
                null
        )
    }

    override fun navigateToSoccerHome() {
        val intent = Intent(this, SoccerRootActivity::class.java)
        // CLEAR_TOP finishes any activities above an existing SoccerRootActivity in the task, this
        // one included. The extra asks that screen to show confetti.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.putExtra("extra_show_confetti_key", true)
        startActivity(intent)
    }

    //------------------------------------------------------------------------------------------------//
    //-----------------------------------------    METHODS    ----------------------------------------//
    //------------------------------------------------------------------------------------------------//
    protected fun setupToolbar() {
        // The title goes on the toolbar itself, while the action bar title is blanked below.
        toolbar.title = transManager?.getString("toolbar_in_app_purchases_label")
        toolbar.setNavigationIconSafely(R.drawable.ic_back)
        toolbar.applyPartnerColors()
        setSupportActionBar(toolbar)

        if (supportActionBar != null) {
            supportActionBar!!.title = ""
            // Shows the back arrow. Its taps come back as android.R.id.home in
            // onOptionsItemSelected.
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
            supportActionBar!!.setDisplayShowHomeEnabled(true)
        }
    }

    private fun createProductButton(product: InAppProduct): View {
        // Inflating with a null parent means the root's layout_* attributes are not applied until
        // buttonsContainer adds the view with its own defaults.
        val buttonView = LayoutInflater.from(this).inflate(R.layout.layout_products_button, null)
        val background: ImageView = buttonView.findViewById(R.id.backgroundImageView)!!
        val numberMonths: TextView = buttonView.findViewById(R.id.numberMonthsTextView)!!
        val monthsLabel: TextView = buttonView.findViewById(R.id.monthsSubscriptionsTextView)!!
        val price: TextView = buttonView.findViewById(R.id.priceTextView)!!
        val description: TextView = buttonView.findViewById(R.id.productDescriptionTextView)!!
        val percentImageView: ImageView = buttonView.findViewById(R.id.percentImageView)!!
        val bestValueGroup: Group = buttonView.findViewById(R.id.bestValueGroup)!!
        val bestValueTextView: TextView = buttonView.findViewById(R.id.bestValueTextView)!!

        val serverProduct = product.serverProduct
        // The product id picks a style tier. For example, "rf_premium_12_months" gets the gold
        // background, a hidden percent icon and the visible best-value badge. An unknown id or a
        // null serverProduct keeps the layout's defaults, but the enabled state and click listener
        // below are still set.
        when (serverProduct?.productId) {
            "rf_premium_3_months" -> {
                numberMonths.text = product.serverProduct?.monthsDuration.toString()
                monthsLabel.text = transManager?.getString("iap_button_months_subscriptions_label")
                background.setImageDrawable(ContextColors.drawable(this, R.drawable.iap_button_bronze_background))
                price.text = product.formattedPrice
                price.setTextColor(ContextColors.color(this, R.color.iap_bronze_button))
                description.text = product.description
                description.setTextColor(ContextColors.color(this, R.color.iap_bronze_button))
                percentImageView.setImageDrawable(ContextColors.drawable(this, R.drawable.ic_percent_bronze))
                // The bronze tier uses INVISIBLE, so the badge still takes up space, while silver
                // uses GONE, which removes it from the layout.
                bestValueGroup.visibility = View.INVISIBLE
                // The 3- and 6-month tiers zero the end margin of the price and description. The
                // 12-month and 1-month tiers keep the margin from the layout.
                if (price.layoutParams is ViewGroup.MarginLayoutParams) {
                    val params = price.layoutParams as ViewGroup.MarginLayoutParams
                    params.marginEnd = 0
                    price.layoutParams = params
                }
                if (description.layoutParams is ViewGroup.MarginLayoutParams) {
                    val params = (description.layoutParams as ViewGroup.MarginLayoutParams)
                    params.marginEnd = 0
                    description.layoutParams = params
                }
            }
            "rf_premium_6_months" -> {
                numberMonths.text = product.serverProduct?.monthsDuration.toString()
                monthsLabel.text = transManager?.getString("iap_button_months_subscriptions_label")
                background.setImageDrawable(ContextColors.drawable(this, R.drawable.iap_button_silver_background))
                price.text = product.formattedPrice
                price.setTextColor(ContextColors.color(this, R.color.iap_silver_button))
                description.text = product.description
                description.setTextColor(ContextColors.color(this, R.color.iap_silver_button))
                percentImageView.setImageDrawable(ContextColors.drawable(this, R.drawable.ic_percent_silver))
                bestValueGroup.visibility = View.GONE
                if (price.layoutParams is ViewGroup.MarginLayoutParams) {
                    val params = price.layoutParams as ViewGroup.MarginLayoutParams
                    params.marginEnd = 0
                    price.layoutParams = params
                }
                if (description.layoutParams is ViewGroup.MarginLayoutParams) {
                    val params = (description.layoutParams as ViewGroup.MarginLayoutParams)
                    params.marginEnd = 0
                    description.layoutParams = params
                }
            }
            "rf_premium_12_months" -> {
                numberMonths.text = product.serverProduct?.monthsDuration.toString()
                monthsLabel.text = transManager?.getString("iap_button_months_subscriptions_label")
                background.setImageDrawable(ContextColors.drawable(this, R.drawable.iap_button_gold_background))
                price.text = product.formattedPrice
                price.setTextColor(resources.getColor(R.color.iap_golden_button))
                description.text = product.description
                description.setTextColor(ContextColors.color(this, R.color.iap_golden_button))
                percentImageView.visibility = View.INVISIBLE
                bestValueGroup.visibility = View.VISIBLE
                bestValueTextView.text = transManager?.getString("iap_button_best_value_label")
            }
            "rf_premium_1_month" -> {
                // The one-month tier shows a literal "1" and the singular label instead of reading
                // monthsDuration.
                numberMonths.text = "1"
                monthsLabel.text = transManager?.getString("iap_button_month_subscription_label")
                background.setImageDrawable(ContextColors.drawable(this, R.drawable.iap_button_green_background))
                price.text = product.formattedPrice
                price.setTextColor(resources.getColor(R.color.primary))
                description.text = product.description
                description.setTextColor(resources.getColor(R.color.primary))
                percentImageView.visibility = View.GONE
                bestValueGroup.visibility = View.GONE
            }
        }

        // A disabled product is faded to 40% opacity and made non-clickable. The listener below is
        // still attached, but a disabled view does not fire clicks from touches.
        if (product.enabled) {
            buttonView.alpha = 1.0f
            buttonView.isClickable = true
            buttonView.isEnabled = true
        } else {
            buttonView.alpha = 0.4f
            buttonView.isClickable = false
            buttonView.isEnabled = false
        }

        // A tap starts the purchase flow for the product this button was built from.
        buttonView.setOnClickListener(object : ClickHandler() {
            override fun onDebouncedClick(view: View?) {
                startPurchase(product)
            }
        })

        return buttonView
    }

    /**
     * Same layout as a product button, but only the background is set, so the slot keeps its size
     * while the products load.
     */
    private fun createPlaceholderButton(): View {
        val buttonView = LayoutInflater.from(this).inflate(R.layout.layout_products_button, null)
        val background: ImageView = buttonView.findViewById(R.id.backgroundImageView)!!

        background.setImageDrawable(ContextColors.drawable(this, R.drawable.iap_button_placeholder))

        return buttonView
    }

    private fun populateContent() {
        premiumTitleTextView.text = transManager!!.getString("iap_subscription_title_label")
        premiumDetailTextView.text = transManager!!.getString("iap_subscription_text_label")
        setupTermsText()

        premiumImageView.visibility = View.VISIBLE
        premiumTitleTextView.visibility = View.VISIBLE
        premiumDetailTextView.visibility = View.VISIBLE
        termsAndConditionsTextView.visibility = View.VISIBLE

        // Placeholder buttons, replaced once the products are shown
        repeat(billingPresenter!!.getProductCount()) {
            buttonsContainer.addView(createPlaceholderButton())
        }
    }

    private fun setupTermsText() {
        // The localized template holds a format slot that is filled with the terms label. Only
        // that label's span inside the result becomes clickable.
        val text = transManager!!.getString("android_iap_subscription_terms_label")
        val spanText = String.format(text, transManager!!.getString("iap_subscription_terms_and_conditions_label"))
        val spannable = SpannableString(spanText)
        val spanString = transManager!!.getString("iap_subscription_terms_and_conditions_label")
        // The span covers the first occurrence of the label. For example, with the template "By
        // subscribing you accept %s" and the label "Terms", the span starts at index 26 and ends
        // at 31.
        spannable.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                // Nothing happens when no terms URL is configured.
                premiumConfig!!.getAppLinks().premiumTermsAndConditions?.let {
                    openWebPage(it)
                }
            }

            override fun updateDrawState(ds: TextPaint) {
                // The link uses the primary color without an underline, so it differs from the
                // plain text only by color.
                ds.color = resources.getColor(R.color.primary)
                ds.isUnderlineText = false
            }
        }, spanText.indexOf(spanString),
                spanText.indexOf(spanString) + spanString.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        termsAndConditionsTextView.text = spannable
        // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpan.
        termsAndConditionsTextView.movementMethod = LinkMovementMethod.getInstance()
    }

    private fun startPurchase(product: InAppProduct) {
        // The activity is passed along so the presenter can start the store's purchase UI from it.
        billingPresenter?.launchPurchase(this, product)
    }

    private fun openWebPage(url: String) {
        // The terms page opens in the app's own WebViewActivity with a localized title, not in an
        // external browser.
        val intent = Intent(this, WebViewActivity::class.java)
        intent.putExtra("extra_webview_title_key", transManager?.getString("premium_terms_and_conditions_label"))
        intent.putExtra("extra_webview_url_key", url)
        startActivity(intent)
    }

}
