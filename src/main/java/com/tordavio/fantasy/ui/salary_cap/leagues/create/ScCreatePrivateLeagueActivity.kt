/*
 * Screen for creating a private league: the user enters a name, sets a public/private switch and
 * can pick an image from the gallery once storage permission is granted. Mode, team id and
 * competition id come from the launching intent and are kept across instance state save and
 * restore. Submitting turns the picked image URI into a file path and passes team, name, privacy
 * and path to the injected presenter, which answers through onLeagueCreated or onError. On success
 * it opens ShareLeagueActivity with the league data and a share source chosen from the mode, then
 * finishes.
 */
package com.tordavio.fantasy.ui.salary_cap.leagues.create

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.MenuItem
import android.widget.Switch
import android.widget.TextView
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.tordavio.fantasy.R
import com.tordavio.fantasy.TordaVioApplication
import com.tordavio.fantasy.ResourceIds
import com.tordavio.fantasy.data.api.handlers.RfError
import com.tordavio.fantasy.domain.models.salary_cap.ScCreatePrivateLeagueData
import com.tordavio.fantasy.ui.base.BaseActivity
import com.tordavio.fantasy.ui.component.RfButton
import com.tordavio.fantasy.ui.component.RfToolbar
import com.tordavio.fantasy.ui.component.partnerbar.PartnerBarBinder
import com.tordavio.fantasy.ui.component.partnerbar.PartnerBarView
import com.tordavio.fantasy.ui.leagues.share.ShareLeagueActivity
import com.tordavio.fantasy.ui.soccer.SoccerRootActivity
import com.tordavio.fantasy.utils.BitmapLoader
import de.hdodenhof.circleimageview.CircleImageView
import java.io.FileNotFoundException
import javax.inject.Inject
import unnamed.PermissionAction
import unnamed.ClaimPresenter
import unnamed.CreatePrivateLeagueView
import unnamed.PermissionManager
import unnamed.StringProvider
import unnamed.ThemeProvider

class ScCreatePrivateLeagueActivity : BaseActivity(), CreatePrivateLeagueView {

    //region Enums
    enum class MODE {
        /**
         * onLeagueCreated maps CREATE and CREATE_FROM_LOBBY to ShareSource.SHARE and the other two
         * to SHARE_FROM_LEADERBOARDS; only CREATE changes the back navigation.
         */
        CREATE, CREATE_FROM_LEADERBOARDS, CREATE_FROM_LOBBY, CREATE_FROM_LOBBY_LEAGUES
    }
    //endregion

    //region Data
    @JvmField
    @Inject
    var manager: StringProvider? = null
    @JvmField
    @Inject
    var partnerProvider: ThemeProvider? = null
    @JvmField
    @Inject
    var presenter: ClaimPresenter? = null

    /**
     * Set when the submit button is pressed and cleared only by onLeagueCreated or onError, so
     * further presses are ignored while a request is pending.
     */
    private var submitting = false

    private var mode: MODE? = null
    private var teamId: String? = null
    private var competitionId: String? = null
    /**
     * Stays null until a gallery pick returns RESULT_OK; submitLeague reads it to find the image
     * path.
     */
    private var imageUri: Uri? = null
    //endregion

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        overridePendingTransition(R.anim.slide_up_from_100, R.anim.stay)

        intent?.apply {
            // The cast needs the intent to carry a MODE under this key.
            mode = getSerializableExtra("extra_private_league_mode_key") as MODE
            teamId = getStringExtra("extra_team_id_key")
            competitionId = getStringExtra("extra_competition_id_key")
        }

        PartnerBarBinder.bind(partnerProvider!!.getPartner(), findViewById<PartnerBarView>(ResourceIds.partnerBarView)!!)
        initViews()
        setupToolbar()
        onInitViews()

        // Attached only after views, toolbar and partner bar are set up, so presenter callbacks
        // find a ready screen.
        presenter!!.attachView(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        manager = null
        partnerProvider = null

        // The presenter is released and dropped along with the injected providers.
        presenter?.release()
        presenter = null
    }

    override fun injectComponent() {
        (application as TordaVioApplication).appComponent.inject(this)
    }

    //region Main interactions
    private fun initViews() {
        findViewById<TextView>(ResourceIds.imageInfoTextView)!!.text = manager!!.getString("league_settings_image_hint_label")

        // Get titles
        findViewById<TextInputLayout>(ResourceIds.leagueNameTextInputLayout)!!.hint = manager!!.getString("league_settings_league_title_label")
        findViewById<TextInputLayout>(ResourceIds.leaguePrivacyTextInputLayout)!!.hint = manager!!.getString("league_settings_public_league_title_label")
        findViewById<TextInputEditText>(ResourceIds.leaguePrivacyTextInputEditText)!!.setText(manager!!.getString("league_settings_public_league_switch_label"))
        findViewById<TextView>(ResourceIds.leaguePrivacyInfoTextView)!!.setText(manager!!.getString("league_settings_public_league_hint_label"))
        val privacySwitch: Switch = findViewById<Switch>(ResourceIds.leaguePrivacySwitch)!!
        // The screen always starts with the league set to private.
        privacySwitch.isChecked = false

        // Listen click on the league image
        findViewById<CircleImageView>(ResourceIds.leagueImageView)!!.setOnClickListener {
            // With permission already granted the picker opens at once; otherwise only the request
            // is made, and the image must be tapped again after it is granted.
            if (PermissionManager.getInstance().hasPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                pickImage()
            } else requestStoragePermission()
        }

        // Listen click on the submit button
        findViewById<RfButton>(ResourceIds.actionButton)!!.setupButton(manager!!.getString("create_private_league_action_button_label"), partnerProvider?.getPartner(), RfButton.OnClickAction {
            // Guards against double submission; see the submitting field.
            if (submitting) return@OnClickAction

            submitting = true
            submitLeague()
        })
    }

    private fun requestStoragePermission() {
        // Request code 333 is what onRequestPermissionsResult matches to route the result back
        // here.
        PermissionManager.getInstance().requestPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE, 333, null, NoOpCallback)
    }

    private fun handleImagePermissionResult(grantResults: IntArray) {
        // Anything but a non-empty result whose first entry is granted is ignored.
        if (!(grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED)) return

        findViewById<TextView>(ResourceIds.imageInfoTextView)!!.setText(manager!!.getString("league_settings_image_hint_label"))
    }

    /**
     * Passed as the permission callback; execute does nothing.
     */
    internal object NoOpCallback : PermissionAction {

        override fun execute() {
        }
    }

    private fun pickImage() {
        // Gallery pick limited to local images; request code 33 is matched in onActivityResult.
        val intent = Intent(Intent.ACTION_PICK)
        intent.type = "image/*"
        intent.putExtra(Intent.EXTRA_LOCAL_ONLY, true)
        startActivityForResult(intent, 33)
    }

    /**
     * Resolves the image path, then reads the form and submits; the reply arrives in
     * onLeagueCreated or onError.
     */
    private fun submitLeague() {
        hideKeyboard(null)

        // Get image
        var path: String? = null
        var c: Cursor? = null
        try {
            // Asks the content resolver for the file path column of the picked image; if no image
            // was picked, imageUri!! throws inside the try, the catch takes it and path stays
            // null.
            c = contentResolver?.query(imageUri!!, arrayOf(MediaStore.Images.Media.DATA), null, null, null)
            if (c == null) {
                // With no cursor the URI's own path is used instead.
                path = imageUri?.path

            } else {

                // Only the first row is read, since a single picked URI is queried.
                c!!.moveToFirst()
                val colIndex = c!!.getColumnIndex(MediaStore.Images.Media.DATA)
                path = c!!.getString(colIndex)
            }
        } catch (e: Exception) {
            // Any failure while resolving the path is only logged, and the league is still
            // submitted with whatever path was found, possibly null.
            e.printStackTrace()
        } finally {

            // Close the cursor
            c?.close()
        }

        // Requesting a private league creation
        val name = findViewById<TextInputEditText>(ResourceIds.leagueNameTextInputEditText)!!.text.toString()
        val isPublic: Boolean = findViewById<Switch>(ResourceIds.leaguePrivacySwitch)!!.isChecked
        // Name comes from the text field as typed and isPublic from the switch.
        presenter!!.submitClaim(teamId, name, isPublic, path)
    }

    override fun onLeagueCreated(data: ScCreatePrivateLeagueData?) {
        // Cleared before the null check so the button works again even when no data comes back.
        submitting = false
        if (data == null) {
            // With no data the screen stays open and nothing else happens.
            return
        }

        val intent = Intent(this, ShareLeagueActivity::class.java)
        intent.putExtra("extra_league_key", data.name)
        intent.putExtra("extra_token_key", data.token)
        intent.putExtra("extra_invite_message_key", data.inviteMessage)
        intent.putExtra("extra_team_id_key", teamId)
        intent.putExtra("extra_competition_id_key", competitionId)
        // A null mode leaves the share source extra unset.
        when (mode) {
            MODE.CREATE, MODE.CREATE_FROM_LOBBY -> intent.putExtra("extra_private_league_mode_key", ShareLeagueActivity.ShareSource.SHARE)
            MODE.CREATE_FROM_LEADERBOARDS, MODE.CREATE_FROM_LOBBY_LEAGUES -> intent.putExtra("extra_private_league_mode_key", ShareLeagueActivity.ShareSource.SHARE_FROM_LEADERBOARDS)
            else -> {
            }
        }

        startActivity(intent)
        // Finishing removes this form from the back stack, so back from the share screen does not
        // return to it.
        finish()
    }

    fun getTranslationManager(): StringProvider? = manager

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == 33 && resultCode == Activity.RESULT_OK) {
            // Stored for submitLeague, which turns it into a file path.
            imageUri = data!!.data

            try {
                // The decoded bitmap is only a preview; a missing file is logged and the preview
                // stays unchanged.
                val origBitmap = BitmapLoader.decodeSampledBitmap(imageUri, this)
                findViewById<CircleImageView>(ResourceIds.leagueImageView)!!.setImageBitmap(origBitmap)

            } catch (e: FileNotFoundException) {
                e.printStackTrace()
            }
        }
    }

    override fun onBackPressed() {
        // CREATE mode returns to the soccer root with the current team; other modes take the
        // default back behaviour.
        if (mode == MODE.CREATE) {
            navigateToSoccerRoot(teamId, competitionId)
        } else {
            super.onBackPressed()
        }

        // The slide-down exit animation runs in both branches.
        overridePendingTransition(R.anim.stay, R.anim.slide_down_from_0)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        if (requestCode == 333) {
            handleImagePermissionResult(grantResults)
        }
    }
    //endregion


    private fun navigateToSoccerRoot(teamId: String?, competitionId: String?) {
        val intent = Intent(this, SoccerRootActivity::class.java)
        // CLEAR_TOP with NEW_TASK brings back the existing soccer root and clears activities above
        // it.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // The current team is set before the root starts so it opens on this team.
        userManager.setCurrentTeamId(teamId)
        startActivity(intent)
        overridePendingTransition(R.anim.slide_right_from_minus_100, R.anim.slide_right_from_0)
        finish()
    }

    override fun showLoading(loading: Boolean) {
        setLoading(loading)
    }

    override fun openActivityClass(activityClass: Class<*>) = Unit

    override fun onError(error: RfError) {
        // Resets the guard so the user can resubmit after the error is shown.
        submitting = false
        showError(error, null, manager)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)

        // Brings back the values stored by onSaveInstanceState under the same keys used for the
        // intent extras.
        mode = savedInstanceState.getSerializable("extra_private_league_mode_key") as MODE
        teamId = savedInstanceState.getString("extra_team_id_key")
        competitionId = savedInstanceState.getString("extra_competition_id_key")
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        outState.putSerializable("extra_private_league_mode_key", mode)
        outState.putString("extra_team_id_key", teamId)
        outState.putString("extra_competition_id_key", competitionId)
    }

    override fun onResume() {
        super.onResume()
        // Screen tracking and the interstitial run on each resume, not just on first creation.
        trackScreen(manager!!.getString("analytics_screen_create_join_private_league"))
        showInterstitial(manager!!.getString("analytics_screen_create_join_private_league"))
    }

    protected fun setupToolbar() {
        // Toolbar
        findViewById<RfToolbar>(ResourceIds.toolbar)!!.title = getTranslationManager()!!.getString("create_private_league_toolbar_label")
        findViewById<RfToolbar>(ResourceIds.toolbar)!!.setNavigationIconSafely(R.drawable.ic_back)
        setSupportActionBar(findViewById<RfToolbar>(ResourceIds.toolbar)!!)

        // Title, back icon and partner colours are applied to the toolbar itself, and the action
        // bar title is blanked.
        if (supportActionBar != null) {
            supportActionBar!!.setTitle("")
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
            findViewById<RfToolbar>(ResourceIds.toolbar)!!.applyPartnerColors(partnerProvider!!.getPartner())
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar home button follows the same back rules as the system back button; the
        // superclass result is still returned.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun getLayoutId() = R.layout.activity_sc_create_private_league

    protected fun onInitViews() {}
}
