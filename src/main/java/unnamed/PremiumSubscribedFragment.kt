/*
 * Shows the screen for a user who already has premium. It fills labels from the string provider
 * and the stored user, offers a button to the premium lounge and, if a link exists, a terms row.
 * When built with the "subscribed" alert argument, it also celebrates with a dialog and confetti.
 * Arguments come from the nested Builder. The two injected fields are set in onCreate and must be
 * ready before onViewCreated and onResume read them, many reads using !!. Labels are bound
 * whenever the view is created, while title and subtitle are rebound on every resume. onDestroy
 * clears both injected fields.
 */
package unnamed

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.tordavio.fantasy.R
import com.tordavio.fantasy.TordaVioApplication
import com.tordavio.fantasy.ui.base.BaseActivity
import com.tordavio.fantasy.ui.component.RfButton
import com.tordavio.fantasy.ui.component.RfDialog
import com.tordavio.fantasy.ui.premium.PremiumActivity
import com.tordavio.fantasy.ui.webview.WebViewActivity
import nl.dionsegijn.konfetti.KonfettiView
import nl.dionsegijn.konfetti.models.Shape
import nl.dionsegijn.konfetti.models.Size
import javax.inject.Inject

/**
 * [Fragment] subclass.
 */
class PremiumSubscribedFragment : Fragment() {

    /**
     * Collects the fragment's arguments in one Bundle and attaches it to a new fragment in build.
     * Keys must match those read in setupViews.
     */
    class Builder {

        private val args = Bundle()

        fun setTitle(title: String): Builder {
            args.putString("extra_title_key", title)
            return this
        }

        fun setTag(tag: String): Builder {
            args.putString("extra_tag_key", tag)
            return this
        }

        /**
         * A null alert is allowed. Only the exact value "subscribed" later triggers the dialog and
         * confetti.
         */
        fun setAlert(alert: String?): Builder {
            args.putString("extra_alert_key", alert)
            return this
        }

        fun build(): PremiumSubscribedFragment {
            val fragment = PremiumSubscribedFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Both injected fields stay null until onCreate runs injectDependencies. Reads that use !!
     * throw if they run before that or after onDestroy.
     */
    @Inject
    @JvmField
    var translationManager: StringProvider? = null

    @Inject
    @JvmField
    var userManager: AppPreferences? = null

    /**
     * Builds a fresh dialog on each call. Because setupViews calls it whenever the view is created
     * and the arguments still carry the alert, it reappears when the view is recreated. The OK
     * button only closes it.
     */
    private fun showSubscribedDialog() {
        RfDialog.Builder(requireContext()).apply {
            setTitle(translationManager!!.getString("dialog_premium_subscribed_title_label"))
            setMessage(translationManager!!.getString("dialog_premium_subscribed_text_label"))
            setBackgroundImage(R.drawable.dialog_background_premium_congratulations)
            setRibbonText(translationManager!!.getString("dialog_premium_subscribed_ribbon_label"))
            setPositiveText(translationManager!!.getString("dialog_premium_subscribed_button_ok_label"))
            setPositiveListener(DismissDialogListener)
        }.show()
    }

    /**
     * The cast fails if the host activity is not a PremiumActivity or is already gone.
     */
    private fun openPremiumLounge() {
        (activity as PremiumActivity).navigateTo(PremiumActivity.PremiumActivityMode.PREMIUM_LOUNGE)
    }

    /**
     * The page title reuses the terms label shown on the link. If translationManager is null, the
     * title extra is null.
     */
    private fun openWebView(url: String) {
        val intent = Intent(context, WebViewActivity::class.java)
        intent.putExtra("extra_webview_title_key", translationManager?.getString("premium_terms_and_conditions_label"))
        intent.putExtra("extra_webview_url_key", url)
        startActivity(intent)
    }

    /**
     * Throws if the fragment is detached or the application is not a TordaVioApplication; both
     * injected fields stay null until this runs.
     */
    private fun injectDependencies() = (activity?.application as TordaVioApplication).getAppComponent().inject(this)

    /**
     * Injection runs here so both fields are set before onViewCreated and onResume use them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        injectDependencies()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_premium_subscribed, container, false)
    }

    /**
     * Runs on every resume, so the title and subtitle follow changes to the stored user. A null
     * anywhere in the chain leaves the text empty.
     */
    private fun bindPremiumInfo() {
        requireView().findViewById<TextView>(R.id.premiumTitleTextView)!!.text = userManager?.getUser()?.premium?.title
        requireView().findViewById<TextView>(R.id.premiumDetailTextView)!!.text = userManager?.getUser()?.premium?.subtitle
    }

    private fun bindFeatureLabels() {
        requireView().findViewById<TextView>(R.id.premiumModelIncludesTextView)!!.text = translationManager?.getString("premium_features_list_title_label")
        requireView().findViewById<TextView>(R.id.removeAdsTextView)!!.text = translationManager?.getString("premium_features_list_item_no_ads_label")
        requireView().findViewById<TextView>(R.id.maxTeamsTextView)!!.text = translationManager?.getString("premium_features_list_item_max_teams_label")
        requireView().findViewById<TextView>(R.id.badgeTextView)!!.text = translationManager?.getString("premium_features_list_item_pioneer_label")
        requireView().findViewById<TextView>(R.id.playerStatusTextView)!!.text = translationManager?.getString("premium_features_list_item_player_status_label")
        requireView().findViewById<TextView>(R.id.spyTeamTextView)!!.text = translationManager?.getString("premium_features_list_item_spy_team_label")
        requireView().findViewById<TextView>(R.id.termsAndConditionsTextView)!!.text = translationManager?.getString("premium_terms_and_conditions_label")

        // Item backgrounds are replaced only on API 21 and above. Older devices keep whatever the
        // layout defines.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            requireView().findViewById<View>(R.id.removeAdsView)!!.setBackgroundResource(R.drawable.bg_premium_item)
            requireView().findViewById<View>(R.id.maxTeamsView)!!.setBackgroundResource(R.drawable.bg_premium_item)
            requireView().findViewById<View>(R.id.badgeView)!!.setBackgroundResource(R.drawable.bg_premium_item)
            requireView().findViewById<View>(R.id.playerStatusView)!!.setBackgroundResource(R.drawable.bg_premium_item)
            requireView().findViewById<ImageView>(R.id.spyTeamImageView)!!.setBackgroundResource(R.drawable.bg_premium_item)
        }

        requireView().findViewById<TextView>(R.id.premiumMessageTextView)!!.text = userManager?.getUser()?.premium?.expireMessage

        // The terms row is made visible and clickable only when a link exists. Otherwise its
        // visibility stays as the layout sets it. userManager!! throws if the field is null.
        userManager!!.getAppLinks().premiumTermsAndConditions?.let { premiumTermsAndConditions ->
            requireView().findViewById<ConstraintLayout>(R.id.termsAndConditionsLayout)!!.apply {
                visibility = View.VISIBLE

                setOnClickListener {
                    openWebView(premiumTermsAndConditions)
                }
            }
        }
    }

    /**
     * The same translated string names the screen for both tracking and the interstitial. The cast
     * assumes the host extends BaseActivity.
     */
    override fun onResume() {
        super.onResume()

        bindPremiumInfo()

        activity?.let {
            val baseActivity = it as BaseActivity
            baseActivity.trackScreen(translationManager!!.getString("analytics_screen_premium_subscribed"))
            baseActivity.showInterstitial(translationManager!!.getString("analytics_screen_premium_subscribed"))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupViews()
    }

    private fun setupViews() {
        requireView().findViewById<RfButton>(R.id.campaignsButton)!!.run {
            setupButton(translationManager!!.getString("premium_subscribed_more_campaigns_button_label"), null, object : RfButton.OnClickAction {
                override fun onClick() {
                    openPremiumLounge()
                }
            })
        }

        requireView().findViewById<TextView>(R.id.buttonDetailTextView)!!.text = translationManager!!.getString("premium_subscribed_more_campaigns_description_label")

        bindFeatureLabels()

        // Arguments are null when the fragment was made without the Builder, and then no
        // celebration runs.
        arguments?.let {
            val alert = it.getString("extra_alert_key")
            if (alert != null && alert == "subscribed") {
                showSubscribedDialog()
                showConfetti()
            }
        }
    }

    /**
     * The work is posted to the view's queue so it runs after layout, when the view's width is
     * known. Read earlier, the width could still be 0.
     */
    private fun showConfetti() {
        requireView().findViewById<KonfettiView>(R.id.viewKonfetti)!!.post {

            val konfetti = requireView().findViewById<KonfettiView>(R.id.viewKonfetti)!!.build()

            konfetti.apply {
                addColors(resources.getColor(R.color.golden_premium))
                // A direction range of 0 to 359 degrees spreads particles in every direction, at
                // speeds between 1 and 5.
                setDirection(0.0, 359.0)
                setSpeed(1f, 5f)
                setFadeOutEnabled(true)
                // Each particle lives 2000 ms and fades out as it goes.
                setTimeToLive(2000L)
                addShapes(
                        Shape.Square,
                        Shape.Circle
                )
                addSizes(Size(12))
            }.apply {
                val width = requireView().findViewById<View>(R.id.viewKonfetti)!!.width
                setPosition(
                        -50f,
                        width + 50f,
                        -50f,
                        -50f)
            }.apply {
                // Emits 300 particles per second for 4000 ms, which is about 1200 particles in
                // total.
                streamFor(300, 4000L)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Clearing the fields here means any later read that uses !! throws.
     */
    override fun onDestroy() {
        super.onDestroy()
        translationManager = null
        userManager = null
    }
}
