/*
 * Screen where the user types a private-league token, looks the league up, reviews its details and
 * then joins it. A single action button is reused. setupSearchButton binds it to
 * presenter.fetchPrivateLeagueInfo, and showPrivateLeagueInfo rebinds it to joinPrivateLeague2
 * while swapping the token field for a details panel. The presenter answers through the
 * ScPrivateLeagueJoinView callbacks. isRequestPending is shared by both button modes so each tap
 * sends at most one request until a callback clears it. onCreate dereferences the injected
 * providers with !!, so injectComponent must have filled them before it runs.
 */
package com.tordavio.fantasy.ui.salary_cap.leagues.join

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.tordavio.fantasy.R
import com.tordavio.fantasy.TordaVioApplication
import com.tordavio.fantasy.data.api.handlers.RfError
import com.tordavio.fantasy.domain.models.salary_cap.ScPrivateLeagueInfoData
import com.tordavio.fantasy.ui.base.BaseActivity
import com.tordavio.fantasy.ui.component.RfButton
import com.tordavio.fantasy.ui.component.RfToolbar
import com.tordavio.fantasy.utils.DisplayUtils
import com.squareup.picasso.Picasso
import unnamed.AlertDialogs
import unnamed.AnalyticsEvent
import unnamed.Sentiment
import unnamed.PrivateLeaguePresenter
import unnamed.ScPrivateLeagueJoinView
import unnamed.StringProvider
import unnamed.ThemeProvider
import javax.inject.Inject

class ScPrivateLeagueJoinActivity : BaseActivity(), ScPrivateLeagueJoinView {

    /**
     * Injected fields are nullable so onDestroy can drop them; any later use through !! would
     * throw.
     */
    @JvmField
    @Inject
    var stringProvider: StringProvider? = null

    @JvmField
    @Inject
    var presenter: PrivateLeaguePresenter? = null

    @JvmField
    @Inject
    var themeProvider: ThemeProvider? = null

    /**
     * Read once from the "extra_team_key" extra; both presenter calls use teamKey!!, so a launch
     * without that extra throws on the first tap.
     */
    private var teamKey: String? = null
    /**
     * Set true when either button mode dispatches a request; cleared by onRequestError,
     * showPrivateLeagueInfo and showTokenError, but not on join success because the screen then
     * finishes.
     */
    private var isRequestPending: Boolean = false
    override fun getLayoutId(): Int {
        return R.layout.activity_sc_private_league_join }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Slide-up entry, paired with the slide-down exit used in onBackPressed and after a
        // successful join.
        overridePendingTransition(R.anim.slide_up_from_100, R.anim.stay)

        teamKey = intent.getStringExtra("extra_team_key")
        // Toolbar and views are configured before attachView so presenter callbacks always find a
        // ready layout.
        setupToolbar()
        setupTokenWatcher()
        setupViews()
        presenter!!.attachView(this)
    }

    override fun injectComponent() {
        (application as TordaVioApplication).appComponent.inject(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        stringProvider = null
        themeProvider = null
        // Detaches the view from the presenter, then drops the activity's reference.
        presenter?.apply {
            detachView()
            presenter = null
        }
    }

    override fun showLoading(show: Boolean) {
        setLoading(show)
    }

    /**
     * Clearing the flag lets the user tap the button again to retry.
     */
    override fun onRequestError(error: RfError) {
        isRequestPending = false
        showError(error, null, stringProvider)
    }

    /**
     * Hides the token field and shows the details panel; the members and draft-schedule rows stay
     * hidden and the league type is always shown as classic.
     */
    override fun showPrivateLeagueInfo(privateLeagueInfoData: ScPrivateLeagueInfoData) {
        isRequestPending = false

        val askTokenField = findViewById<TextInputLayout>(R.id.tokenTextInputLayout)!!
        askTokenField.visibility = View.GONE

        val viewForResult = findViewById<View>(R.id.layoutCompetition)!!
        viewForResult.visibility = View.VISIBLE

        val layoutMembers = findViewById<RelativeLayout>(R.id.layout_members)!!
        layoutMembers.visibility = View.GONE

        val layoutDraftSchedule = findViewById<RelativeLayout>(R.id.layout_draft_schedule)!!
        layoutDraftSchedule.visibility = View.GONE

        val whichLabel = findViewById<TextView>(R.id.league_title_label)!!
        whichLabel.text = stringProvider?.getString("insert_token_join_league_label")

        val detailLabel = findViewById<TextView>(R.id.league_detail_label)!!
        detailLabel.text = stringProvider?.getString("insert_token_join_league_detail_label")


        val competitionSettings = privateLeagueInfoData.competitionSettings
        val resolvedUrl =
                DisplayUtils.resolveScreenTypeUrl(this, competitionSettings?.imageUrl, "card_background_mobiles")
        Picasso.get()
                .load(resolvedUrl)
                .placeholder(R.drawable.competition_placeholder)
                .into(findViewById<View>(R.id.league_hexagon_image)!! as ImageView)

        // Competition image
        val imageComp = privateLeagueInfoData.competitionSettings
        val newImageUrl =
                DisplayUtils.resolveScreenTypeUrl(this, imageComp?.imageUrl, "card_background_mobiles")
        Picasso.get()
                .load(newImageUrl)
                .placeholder(R.drawable.competition_placeholder)
                .into(findViewById<View>(R.id.league_competition_image)!! as ImageView)

        val compToken = findViewById<TextView>(R.id.league_competition_name)!!
        compToken.text = privateLeagueInfoData.competitionSettings?.name

        val leag = findViewById<TextView>(R.id.league_name_label)!!
        leag.text = privateLeagueInfoData.name

        findViewById<ImageView>(R.id.league_type_image)!!.setImageResource(R.drawable.ic_league_classic)

        val mod = findViewById<TextView>(R.id.type_league_label)!!


        mod.text = stringProvider?.getString("insert_token_classic_model_label")

        // Commissionaire
        val comiss = findViewById<TextView>(R.id.commissionaire_name_label)!!
        comiss.text = stringProvider?.getString("insert_token_comissioned_label")

        val nameComiss = findViewById<TextView>(R.id.commissionaire_name_value_label)!!
        nameComiss.text = privateLeagueInfoData.commissionaire?.name

        // The same button that searched is rebound here to join; the join token comes from the
        // fetched data, trimmed, not from the text field.
        val actionJoin = findViewById<RfButton>(R.id.actionButton)!!
        actionJoin?.apply {
            setupButton(stringProvider!!.getString("join_private_league_action_join_button_label")!!, themeProvider?.getPartnerSettings(), object : RfButton.OnClickAction {
                override fun onClick() {
                    // Ignores repeated taps while a join request is outstanding.
                    if (isRequestPending) return
                    isRequestPending = true
                    presenter?.apply { joinPrivateLeague2(teamKey!!, privateLeagueInfoData.token!!.trim()) }
                }
            })
        }

        actionJoin?.visibility = View.VISIBLE
    }

    /**
     * Clears the pending flag, and when the warning dialog is confirmed it returns the screen to
     * token entry.
     */
    override fun showTokenError(message: String) {
        isRequestPending = false
        showAlertDialog(stringProvider?.getString("dialog_warning_title"), message, stringProvider?.getString("dialog_ok_button"), R.color.full_black, object : AlertDialogs.ConfirmListener {
            override fun onConfirm(currentDialog: AlertDialogs, action: Sentiment) {
                currentDialog.dismiss()
                showTokenInput()
            }
        })
    }

    /**
     * Records the join with the token as the event id before showing the success dialog;
     * confirming it closes the screen with the slide-down exit.
     */
    override fun onJoinLeagueSuccess(message: String, token: String) {
        trackJoinedLeague(token)
        showAlertDialog(stringProvider?.getString("dialog_success_title"), message, stringProvider?.getString("dialog_ok_button"), R.color.full_black, object : AlertDialogs.ConfirmListener {
            override fun onConfirm(currentDialog: AlertDialogs, action: Sentiment) {
                finish()
                overridePendingTransition(R.anim.stay, R.anim.slide_down_from_0)
            }
        })
    }

    /**
     * Restores token entry. Clearing the text fires the watcher, which disables the button;
     * setupSearchButton also disables it, so the user must type again before searching.
     */
    private fun showTokenInput() {
        val askTokenField = findViewById<TextInputLayout>(R.id.tokenTextInputLayout)!!
        askTokenField.visibility = View.VISIBLE

        val viewForResult = findViewById<View>(R.id.layoutCompetition)!!
        viewForResult.visibility = View.GONE

        val inputToken = findViewById<TextInputEditText>(R.id.tokenTextInputEditText)!!
        inputToken.setText("")
        setupSearchButton()
    }

    /**
     * The toolbar title and field hint come from the string provider, so both need stringProvider
     * injected.
     */
    private fun setupViews() {
        val toolbar = findViewById<RfToolbar>(R.id.toolbar)!!
        toolbar.setTitle(stringProvider!!.getString("join_private_league_toolbar_label"))

        val inputToken = findViewById<TextInputEditText>(R.id.tokenTextInputEditText)!!
        inputToken.hint = stringProvider!!.getString("join_private_league_name_hint_label")

        setupSearchButton()
    }

    /**
     * Binds the shared button to the search action and starts it disabled, since the field is
     * empty at this point both at startup and after showTokenInput.
     */
    private fun setupSearchButton() {
        val actionJoin = findViewById<RfButton>(R.id.actionButton)!!
        actionJoin?.apply {
            setupButton(stringProvider!!.getString("join_private_league_action_search_button_label")!!, themeProvider?.getPartnerSettings(), object : RfButton.OnClickAction {
                override fun onClick() {
                    if (isRequestPending) return
                    isRequestPending = true
                    // The activity's findViewById is used because this code runs inside the
                    // button's apply and listener scopes.
                    val inputToken = this@ScPrivateLeagueJoinActivity.findViewById<TextInputEditText>(R.id.tokenTextInputEditText)!!
                    hideKeyboard(inputToken)
                    // The typed text is trimmed before the lookup, e.g. " AB12 " is sent as
                    // "AB12".
                    presenter?.apply { fetchPrivateLeagueInfo(teamKey!!, inputToken.text.toString().trim()) }
                }
            })
        }

        setJoinButtonEnabled(false)
    }

    /**
     * Half alpha marks the disabled state, e.g. false gives isEnabled false and alpha 0.5, true
     * gives 1.
     */
    private fun setJoinButtonEnabled(enabled: Boolean) {
        val actionJoin = findViewById<RfButton>(R.id.actionButton)!!
        actionJoin.isEnabled = enabled
        actionJoin.alpha = if (enabled) 1f else 0.5f
    }

    /**
     * Runs on every resume, so each return to the screen records the screen view and requests an
     * interstitial under the same screen name.
     */
    override fun onResume() {
        super.onResume()
        trackScreen(stringProvider!!.getString("analytics_screen_create_join_private_league"))
        showInterstitial(stringProvider!!.getString("analytics_screen_create_join_private_league"))
    }

    /**
     * Builds a one-entry map keyed "id" for the JOINED_LEAGUE event.
     */
    private fun trackJoinedLeague(id: String) {
        val params = HashMap<String, String?>()
        params["id"] = id
        trackEvent(AnalyticsEvent.JOINED_LEAGUE, params)
    }

    /**
     * Plays the slide-down exit after the default back handling.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        overridePendingTransition(R.anim.stay, R.anim.slide_down_from_0)
    }

    /**
     * The action bar title is blanked; the visible title is set on the RfToolbar in setupViews.
     */
    protected fun setupToolbar() {
        val toolbar = findViewById<RfToolbar>(R.id.toolbar)!!
        setSupportActionBar(toolbar)
        toolbar.setNavigationIconSafely(R.drawable.ic_back)
        toolbar.applyPartnerColors(themeProvider!!.getPartnerSettings())

        supportActionBar?.apply {
            title = ""
            setDisplayHomeAsUpEnabled(true)
        }
    }

    /**
     * Keeps the button's enabled state in step with whether the token field has any text.
     */
    protected fun setupTokenWatcher() {
        val inputToken = findViewById<TextInputEditText>(R.id.tokenTextInputEditText)!!
        inputToken.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, i: Int, i2: Int, i3: Int) {}
            override fun onTextChanged(s: CharSequence, i: Int, i2: Int, i3: Int) {}
            override fun afterTextChanged(editable: Editable) {
                val inputToken = findViewById<TextInputEditText>(R.id.tokenTextInputEditText)!!
                // A null text counts as empty, so the button is disabled.
                val hasText = inputToken.text?.isNotEmpty() ?: false
                setJoinButtonEnabled(hasText)
            }
        })
    }

    /**
     * The Up arrow behaves like Back, including the exit animation; super still supplies the
     * return value.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }



    /**
     * Intentionally empty override of the view interface method.
     */
    override fun openActivity(activityClass: Class<*>) {

    }
}
