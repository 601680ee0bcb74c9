/*
 * Shows the exclusive partner form for a league, built from ExclusivePartnerSettings, league and
 * team ids and a from-home flag passed in the starting Intent. onCreate reads those extras and
 * attaches the activity to the injected presenter as its ValidationView. It then sets up the
 * toolbar and fills the form: partner texts, a collapsible info block, and a register button that
 * opens the partner URL. Only in the INITIAL and INVALID_UUID states does it also show a username
 * field whose validate button is gated on length. The presenter reports back through showLoading,
 * showError and the two success callbacks, and both success callbacks end in exitToHome.
 */
package com.tordavio.fantasy.ui.salary_cap.leagues.validation

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.tordavio.fantasy.R
import com.tordavio.fantasy.TordaVioApplication
import com.tordavio.fantasy.data.api.handlers.RfError
import com.tordavio.fantasy.domain.models.ExclusivePartnerSettings
import com.tordavio.fantasy.domain.models.enums.ExclusiveLeagueState
import com.tordavio.fantasy.ui.base.BaseActivity
import com.tordavio.fantasy.ui.component.DrawableUtils
import com.tordavio.fantasy.ui.component.RfButton
import com.tordavio.fantasy.ui.component.RfToolbar
import com.tordavio.fantasy.ui.soccer.SoccerRootActivity
import com.tordavio.fantasy.utils.ViewAnimations
import javax.inject.Inject
import net.cachapa.expandablelayout.ExpandableLayout
import unnamed.AlertDialogs
import unnamed.LeagueQuitPresenter
import unnamed.Sentiment
import unnamed.StringProvider
import unnamed.ThemeProvider
import unnamed.ValidationView

class ScTeamLeagueValidationActivity : BaseActivity(), ValidationView {

    /**
     * Filled by the app component in injectComponent. onDestroy clears all three, and most uses
     * below assert them non-null with !!.
     */
    @Inject @JvmField var validationPresenter: LeagueQuitPresenter? = null
    @Inject @JvmField var stringProvider: StringProvider? = null
    @Inject @JvmField var themeProvider: ThemeProvider? = null

    private var leagueTeamId: String? = null
    private var leagueId: String? = null
    private var partnerSettings: ExclusivePartnerSettings? = null
    /**
     * Picks the exit route in exitToHome. It stays false when the Intent has no such extra.
     */
    private var fromHome: Boolean = false

    override fun injectComponent() {
        (application as TordaVioApplication).appComponent.inject(this)
    }

    override fun getLayoutId() = R.layout.activity_leaderboards_validation_league

    override fun onTargetActivityResolved(activityClass: Class<*>) {}

    /**
     * Only INITIAL and INVALID_UUID return true. Any other state, or null settings, hides the
     * username controls in populateView.
     */
    private fun isUsernameEntryAllowed(settings: ExclusivePartnerSettings?): Boolean {
        return when(settings?.state) {
            ExclusiveLeagueState.INITIAL -> true
            ExclusiveLeagueState.INVALID_UUID -> true
            else -> false
        }
    }

    /**
     * INVALID_UUID gets the update label, and every other state, including null settings, gets the
     * register label. The !! throws if stringProvider or its result is null.
     */
    private fun getActionButtonLabel(settings: ExclusivePartnerSettings?): String {
        return when(settings?.state) {
            ExclusiveLeagueState.INVALID_UUID -> stringProvider?.getString("exclusive_partner_form_update_button_label")!!
            else -> stringProvider?.getString("exclusive_partner_form_register_button_label")!!
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The screen slides up on entry, and onBackPressed plays the matching slide down.
        overridePendingTransition(R.anim.slide_up_from_100, R.anim.stay)
        leagueId = intent?.getStringExtra("extra_validation_league_id")
        leagueTeamId = intent?.getStringExtra("extra_validation_league_team_id")
        // The cast is to a non-null type, so a missing extra throws here instead of leaving
        // partnerSettings null.
        partnerSettings = intent?.getSerializableExtra("extra_validation_exclusive_partner_settings") as ExclusivePartnerSettings
        fromHome = intent?.getBooleanExtra("extra_validation_from_home", false)!!
        // Attaching happens before the view is populated, so presenter callbacks such as
        // showLoading can reach this activity.
        validationPresenter?.attachView(this)
        validationPresenter?.release()
        setupToolbar()
        populateView(partnerSettings)
    }

    override fun onDestroy() {
        super.onDestroy()
        stringProvider = null
        themeProvider = null
        // The view is detached before the reference is dropped, so the presenter no longer holds
        // this destroyed activity.
        validationPresenter?.detachView()
        validationPresenter = null
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.sc_league_validate_menu, menu)

        // Leave league
        menu.findItem(R.id.action_exit_league).title = stringProvider!!.getString("league_leader_boards_menu_exit_item_label")
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Both handled items still fall through to super, whose result is returned.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
            }
            R.id.action_exit_league -> {
                showQuitDialog()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    private fun showQuitDialog() {
        val title = stringProvider!!.getString("league_leader_boards_quit_dialog_title")
        val message = stringProvider!!.getString("league_leader_boards_quit_dialog_message_label")
        val noLabel = stringProvider!!.getString("dialog_cancel_button")
        val yesLabel = stringProvider!!.getString("dialog_quit_button")
        // Only the confirm action calls quitLeague2, with the team and league ids asserted
        // non-null at that moment. Cancelling does nothing.
        showConfirmDialog(title, message, noLabel, null, yesLabel,
                object : AlertDialogs.ConfirmListener {
                    override fun onConfirm(dialog: AlertDialogs, which: Sentiment) {
                        validationPresenter!!.quitLeague2(leagueTeamId!!, leagueId!!)
                    }
                })
    }

    /**
     * From home, CLEAR_TOP with NEW_TASK brings SoccerRootActivity forward, clearing activities
     * above it, and this one finishes. Otherwise it behaves like the back button.
     */
    private fun exitToHome() {
        if (fromHome) {
            val intent = Intent(this, SoccerRootActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
            overridePendingTransition(R.anim.slide_right_from_minus_100, R.anim.slide_right_from_0)
            finish()
        } else {
            onBackPressed()
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Reverses the entry animation set in onCreate.
        overridePendingTransition(R.anim.stay, R.anim.slide_down_from_0)
    }

    /**
     * Called once from onCreate. Null fields in settings leave the matching TextViews empty.
     */
    private fun populateView(settings: ExclusivePartnerSettings?) {
        val infoArrowId: Int = R.id.infoArrowImageView
        val titleId: Int = R.id.titleTextView
        val messageId: Int = R.id.messageTextView
        val registerButtonId: Int = R.id.registerButton

        val infoIcon = findViewById<ImageView>(infoArrowId)
        DrawableUtils.tintDrawable(this, infoIcon.drawable, R.color.white)
        val infoTitle = findViewById<TextView>(titleId)
        infoTitle.text = settings?.title
        val tvInfoMessage = findViewById<TextView>(messageId)
        tvInfoMessage.text = settings?.userMsg
        findViewById<ImageView>(infoArrowId).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val tvInfoMessage = findViewById<ImageView>(infoArrowId)
                // The arrow's rotation doubles as the expand state. At 270 it turns to 90 and
                // calls e() on the layout; at any other angle it turns to 270 and calls c().
                if (tvInfoMessage.rotation == 270f) {
                    ViewAnimations.rotate(findViewById<ImageView>(infoArrowId), findViewById<ImageView>(infoArrowId).rotation, 90f).start()
                    findViewById<ExpandableLayout>(R.id.infoExpandableLayout).e()
                } else {
                    ViewAnimations.rotate(findViewById<ImageView>(infoArrowId), findViewById<ImageView>(infoArrowId).rotation, 270f).start()
                    findViewById<ExpandableLayout>(R.id.infoExpandableLayout).c()
                }
            }
        })
        val tvUserRegisterLabel = findViewById<TextView>(R.id.userRegisterTextView)
        tvUserRegisterLabel.text = settings?.userRegisterLabel
        findViewById<RfButton>(registerButtonId).setupButton(getActionButtonLabel(settings), null, object : RfButton.OnClickAction {
            override fun onClick() {
                // Opens the partner URL with ACTION_VIEW, so any app that handles the link can
                // receive it.
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(settings?.partnerRegisterUrl)))
            }
        })
        // Without username entry, the field, its counter and the validate button are all removed
        // from layout.
        if (!isUsernameEntryAllowed(settings)) {
            val usernameLayoutId: Int = R.id.usernameTextInputLayout
            findViewById<TextInputLayout>(usernameLayoutId).visibility = View.GONE
            val usernameLengthId: Int = R.id.usernameLengthTextView
            findViewById<TextView>(usernameLengthId).visibility = View.GONE
            val validateButtonId: Int = R.id.validateUsernameButton
            findViewById<RfButton>(validateButtonId).visibility = View.GONE
        } else {
            val usernameLayoutId: Int = R.id.usernameTextInputLayout
            val usernameInputId: Int = R.id.usernameTextInputEditText
            val usernameLengthId: Int = R.id.usernameLengthTextView
            val validateButtonId: Int = R.id.validateUsernameButton
            findViewById<TextInputLayout>(usernameLayoutId).hint = settings?.partnerUuidDisplayName
            findViewById<TextInputEditText>(usernameInputId).hint = settings?.partnerUuidDisplayName
            findViewById<TextInputEditText>(usernameInputId).addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // The counter shows the current length against 50. Typing "abcd" shows 4/50
                    // and enables the button, while "ab" shows 2/50 and keeps it disabled.
                    findViewById<TextView>(usernameLengthId).text = "${findViewById<TextInputEditText>(usernameInputId).length()}/50"
                    // Usernames must be between 3 and 50 characters long
                    val isEnabled = findViewById<TextInputEditText>(usernameInputId).text.toString().length > 0 &&
                            findViewById<TextInputEditText>(usernameInputId).text.toString().length >= 3 &&
                            findViewById<TextInputEditText>(usernameInputId).text.toString().length <= 50
                    findViewById<RfButton>(validateButtonId).isEnabled = isEnabled
                }

                override fun afterTextChanged(s: Editable?) {

                }
            })
            // The hint is cleared while the field has focus and restored from settings when focus
            // leaves.
            findViewById<TextInputEditText>(usernameInputId).onFocusChangeListener = object : View.OnFocusChangeListener {
                override fun onFocusChange(v: View?, hasFocus: Boolean) {
                    if (hasFocus) {
                        findViewById<EditText>(usernameInputId).hint = ""
                    } else {
                        findViewById<EditText>(usernameInputId).hint = settings?.partnerUuidDisplayName
                    }
                }
            }
            // These initial values match an empty field, since the watcher only runs once text
            // changes.
            findViewById<TextView>(usernameLengthId).text = "0/50"
            findViewById<RfButton>(validateButtonId).setupButton(stringProvider?.getString("exclusive_partner_form_title_label")!!, null, object : RfButton.OnClickAction {
                override fun onClick() {
                    if (validationPresenter != null) {
                        // Sends the typed text as entered, untrimmed, together with both ids to
                        // the presenter's removeUser.
                        validationPresenter?.removeUser(leagueTeamId!!, leagueId!!, findViewById<TextInputEditText>(usernameInputId).text.toString())
                    }
                }
            })
            findViewById<RfButton>(validateButtonId).isEnabled = false
        }
    }

    override fun showLoading(isLoading: Boolean) {
        setLoading(isLoading)
    }

    override fun showError(error: RfError) {
        showError(error, null, stringProvider)
    }

    /**
     * Uses showAlertDialog with a colour argument, while showSuccessMessage uses showDialog
     * without one. Pressing OK in either one runs exitToHome.
     */
    override fun showSuccessDialog(message: String) {
        showAlertDialog(stringProvider?.getString("dialog_success_title"), message, stringProvider?.getString("dialog_ok_button"), R.color.full_black, object : AlertDialogs.ConfirmListener {
            override fun onConfirm(dialog: AlertDialogs, which: Sentiment) {
                exitToHome()
            }
        })
    }

    override fun showSuccessMessage(message: String) {
        showDialog(stringProvider?.getString("dialog_success_title"), message, stringProvider?.getString("dialog_ok_button"), object : AlertDialogs.ConfirmListener {
            override fun onConfirm(dialog: AlertDialogs, which: Sentiment) {
                exitToHome()
            }
        })
    }

    protected fun setupToolbar() {
        // Each findViewById call looks up the same toolbar view again.
        findViewById<RfToolbar>(R.id.toolbar).setTitle(stringProvider?.getString("exclusive_partner_title_label")!!)
        findViewById<RfToolbar>(R.id.toolbar).setNavigationIconSafely(R.drawable.ic_close_white)
        // Toolbar colours come from themeProvider's partnerSettings, not from the settings passed
        // in the Intent.
        findViewById<RfToolbar>(R.id.toolbar).applyPartnerColors(themeProvider!!.partnerSettings)
        setSupportActionBar(findViewById<RfToolbar>(R.id.toolbar))
        if (supportActionBar != null) {
            // The action bar title is emptied after the toolbar becomes the action bar. The
            // home-as-up flag makes the close icon arrive as android.R.id.home in
            // onOptionsItemSelected.
            supportActionBar!!.setTitle("")
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
            supportActionBar!!.setDisplayShowHomeEnabled(true)
        }
    }
}
