/*
 * A screen for editing a salary-cap league. It reads the team, league and display values from the
 * launching intent and fills the form with them. On submit it sends the edited name, public flag,
 * open or closed state and an image file path to the injected presenter. Strings come from
 * StringProvider keys and the toolbar colors from ThemeProvider; these and the presenter are
 * injected in onCreate before any view work and cleared in onDestroy. Changing the image goes
 * through a storage permission check, the picker result and a preview bitmap, and the chosen Uri
 * is kept until submit turns it into a file path.
 */
package com.tordavio.fantasy.ui.salary_cap.leagues.settings

import android.Manifest
import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.MenuItem
import android.view.View
import android.widget.Switch
import android.widget.TextView
import android.widget.Toast
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.tordavio.fantasy.R
import com.tordavio.fantasy.TordaVioApplication
import com.tordavio.fantasy.data.api.handlers.RfError
import com.tordavio.fantasy.domain.models.salary_cap.ScLeaderBoardsLeagueData
import com.tordavio.fantasy.ui.base.BaseActivity
import com.tordavio.fantasy.ui.component.RfButton
import com.tordavio.fantasy.ui.component.RfToolbar
import com.tordavio.fantasy.utils.BitmapLoader
import com.tordavio.fantasy.utils.DisplayUtils
import com.squareup.picasso.Picasso
import de.hdodenhof.circleimageview.CircleImageView
import java.io.FileNotFoundException
import javax.inject.Inject
import unnamed.AlertDialogs
import unnamed.FileManager
import unnamed.PermissionManager
import unnamed.LeagueUpdatePresenter
import unnamed.ScLeagueSettingsView
import unnamed.Sentiment
import unnamed.StringProvider
import unnamed.ThemeProvider

class ScLeagueSettingsActivity : BaseActivity(), ScLeagueSettingsView {

    /**
     * These keys are shared by the intent extras and the saved-instance bundle. The two request
     * codes tell the permission callback apart from the picker result.
     */
    companion object {
        private const val EXTRA_TEAM_ID = "extra_team_id_key"
        private const val EXTRA_LEAGUE_ID = "extra_league_id_key"
        private const val EXTRA_LEAGUE_IMAGE_URL = "extra_league_image_url_key"
        private const val EXTRA_LEAGUE_NAME = "extra_league_name_key"
        private const val EXTRA_LEAGUE_TOKEN = "extra_league_token_key"
        private const val EXTRA_LEAGUE_INVITE_MESSAGE = "extra_league_invite_message_key"
        private const val EXTRA_LEAGUE_STATE = "extra_league_state_key"
        private const val EXTRA_LEAGUE_SHOWABLE = "extra_league_showable_key"
        private const val IMAGE_SELECTION_REQUEST_CODE = 33
        private const val PERMISSION_REQUEST_STORAGE_CODE = 333
    }

    /**
     * Set by injectComponent and nulled in onDestroy, so the many !! uses are valid only between
     * those two calls.
     */
    @Inject
    @JvmField
    var transManager: StringProvider? = null
    @Inject
    @JvmField
    var themeManager: ThemeProvider? = null
    @Inject
    @JvmField
    var presenter: LeagueUpdatePresenter? = null

    /**
     * Filled from the intent in onCreate and again in onRestoreInstanceState. teamId and leagueId
     * must be non-null by submit, because they are passed there with !!.
     */
    private var teamId: String? = null
    private var leagueId: String? = null
    private var leagueImageUrl: String? = null
    private var leagueName: String? = null
    private var leagueToken: String? = null
    private var inviteMessage: String? = null
    private var leagueState: String? = null

    /**
     * getBooleanExtra sets this to false when the extra is missing. onSaveInstanceState and
     * bindViews both read it with !!.
     */
    private var showable: Boolean? = null
    /**
     * Holds the Uri returned by the picker. It stays null until an image is picked and is read
     * only when the settings are submitted.
     */
    private var imageUri: Uri? = null

    /**
     * Created lazily by findCachedView and maps each view id to the view found for it.
     */
    private var viewCache: HashMap<Int, View?>? = null

    override fun getLayoutId() = R.layout.activity_sc_league_settings

    /**
     * Must run before attachView and before any getString call, since the injected fields start
     * null.
     */
    override fun injectComponent() {
        (application as TordaVioApplication).appComponent.inject(this)
    }

    override fun showProgress(loading: Boolean) {
        setLoading(loading)
    }

    override fun showError(error: RfError) {
        showError(error, null, transManager)
    }

    override fun openActivity(activityClass: Class<*>) {
        // no-op
    }

    /**
     * The order matters: injection, then attaching to the presenter, then reading the extras, and
     * only then the toolbar and bindViews, which read both the extras and the providers.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        injectComponent()
        presenter!!.attachView(this)

        intent?.let {
            this.teamId = it.getStringExtra(EXTRA_TEAM_ID)
            this.leagueId = it.getStringExtra(EXTRA_LEAGUE_ID)
            this.leagueImageUrl = it.getStringExtra(EXTRA_LEAGUE_IMAGE_URL)
            this.leagueName = it.getStringExtra(EXTRA_LEAGUE_NAME)
            this.leagueToken = it.getStringExtra(EXTRA_LEAGUE_TOKEN)
            this.inviteMessage = it.getStringExtra(EXTRA_LEAGUE_INVITE_MESSAGE)
            this.leagueState = it.getStringExtra(EXTRA_LEAGUE_STATE)
            this.showable = it.getBooleanExtra(EXTRA_LEAGUE_SHOWABLE, false)
        }
        setupToolbar()
        onViewsBound()
        bindViews()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putSerializable(EXTRA_TEAM_ID, teamId)
        outState.putString(EXTRA_LEAGUE_ID, leagueId)
        outState.putString(EXTRA_LEAGUE_IMAGE_URL, leagueImageUrl)
        outState.putString(EXTRA_LEAGUE_NAME, leagueName)
        outState.putString(EXTRA_LEAGUE_TOKEN, leagueToken)
        outState.putString(EXTRA_LEAGUE_INVITE_MESSAGE, inviteMessage)
        outState.putString(EXTRA_LEAGUE_STATE, leagueState)
        // showable is set in onCreate, so this !! holds for any save that happens after onCreate.
        outState.putBoolean(EXTRA_LEAGUE_SHOWABLE, showable!!)
    }

    /**
     * This runs after onCreate, so bindViews has already filled the views from the intent values.
     * The restored fields are used by the later submit.
     */
    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        this.teamId = savedInstanceState.getString(EXTRA_TEAM_ID)
        this.leagueId = savedInstanceState.getString(EXTRA_LEAGUE_ID)
        this.leagueImageUrl = savedInstanceState.getString(EXTRA_LEAGUE_IMAGE_URL)
        this.leagueName = savedInstanceState.getString(EXTRA_LEAGUE_NAME)
        this.leagueToken = savedInstanceState.getString(EXTRA_LEAGUE_TOKEN)
        this.inviteMessage = savedInstanceState.getString(EXTRA_LEAGUE_INVITE_MESSAGE)
        this.leagueState = savedInstanceState.getString(EXTRA_LEAGUE_STATE)
        this.showable = savedInstanceState.getBoolean(EXTRA_LEAGUE_SHOWABLE, false)
    }

    override fun onResume() {
        super.onResume()
        trackScreen(transManager?.getString("analytics_screen_private_league_settings"))
    }

    /**
     * The presenter is detached before being dropped. Nothing may call the providers or the
     * presenter after this point.
     */
    override fun onDestroy() {
        super.onDestroy()
        transManager = null
        themeManager = null
        presenter?.detachView()
        presenter = null
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The home arrow goes through onBackPressed so it gets the same exit animation. The call
        // still falls through to super.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        overridePendingTransition(R.anim.stay, R.anim.slide_down_from_0)
    }

    override fun onRequestPermissionsResult(
            requestCode: Int,
            permissions: Array<out String>,
            grantResults: IntArray
    ) {
        // Only the storage request is handled; results for any other request code are ignored.
        if (requestCode == PERMISSION_REQUEST_STORAGE_CODE) {
            onStoragePermissionResult(grantResults)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful pick updates imageUri, so cancelling keeps any earlier pick.
        if (requestCode == IMAGE_SELECTION_REQUEST_CODE && resultCode == Activity.RESULT_OK) {

            imageUri = data!!.data
            try {
                // The sampled bitmap is only a preview. Submit later works from the Uri, not from
                // this bitmap.
                val bitmap = BitmapLoader.decodeSampledBitmap(imageUri, this)
                val leagueImageView = findCachedView(R.id.leagueImageView) as CircleImageView
                leagueImageView.setImageBitmap(bitmap)

            } catch (e: FileNotFoundException) {
                // If the Uri can't be opened, the preview stays as it was, but imageUri already
                // holds the new Uri.
                e.printStackTrace()
            }
        }
    }

    /**
     * Confirming the dialog closes the screen.
     */
    override fun showSuccessDialog(message: String) {
        val title = transManager?.getString("dialog_success_title")
        val confirmBtnText = transManager?.getString("dialog_ok_button")
        showDialog(title, message, confirmBtnText, object : AlertDialogs.ConfirmListener {
            override fun onConfirm(alertDialog: AlertDialogs, sentiment: Sentiment) {
                finish()
            }
        })
    }

    /**
     * An empty hook that onCreate calls between setupToolbar and bindViews.
     */
    protected fun onViewsBound() {}

    /**
     * Sets the RfToolbar title from the string provider and makes the toolbar the action bar. It
     * then blanks the action bar title and enables the up arrow. Partner colors are applied only
     * when an action bar exists.
     */
    protected fun setupToolbar() {
        (findCachedView(R.id.activityToolbar) as RfToolbar).run {
            setTitle(transManager!!.getString("league_settings_toolbar_label"))
            setNavigationIconSafely(R.drawable.ic_back)
            setSupportActionBar(this)

            if (supportActionBar != null) {
                supportActionBar!!.setTitle("")
                supportActionBar!!.setDisplayHomeAsUpEnabled(true)

                (findCachedView(R.id.activityToolbar) as RfToolbar).applyPartnerColors(themeManager!!.getPartnerColors())
            }
        }
    }

    /**
     * Compares against the CLOSED value; any other state, ACTIVE included, leaves the access
     * switch off.
     */
    private fun isLeagueClosed(state: String): Boolean {
        return state == ScLeaderBoardsLeagueData.State.CLOSED.value
    }

    private fun onStoragePermissionResult(grantResults: IntArray) {
        // An empty result array means the request was interrupted. Only a grant of the first
        // permission opens the picker, and a denial does nothing.
        if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            openImagePicker()
        }
    }

    private fun openImagePicker() {
        // EXTRA_LOCAL_ONLY limits the picker to images already on the device. The result comes
        // back in onActivityResult under IMAGE_SELECTION_REQUEST_CODE.
        val intent = Intent(Intent.ACTION_PICK).apply {
            type = "image/*"
            putExtra(Intent.EXTRA_LOCAL_ONLY, true)
        }
        startActivityForResult(intent, IMAGE_SELECTION_REQUEST_CODE)
    }

    /**
     * The result arrives in onRequestPermissionsResult. The no-op object is passed as the
     * PermissionAction argument.
     */
    private fun requestStoragePermission() {
        PermissionManager.getInstance().requestPermission(this,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                PERMISSION_REQUEST_STORAGE_CODE,
                null,
                ScLeagueSettingsActivityNoOpAction)
    }

    /**
     * Fills every field from the stored values and wires up the image, share and update click
     * handlers. It needs the injected providers, a non-null showable and a non-null leagueState.
     */
    private fun bindViews() {
        val leagueImageView = findCachedView(R.id.leagueImageView) as CircleImageView
        // The stored URL goes through resolveDensityUrl before Picasso loads it into the circular
        // image view.
        val url = DisplayUtils.resolveDensityUrl(this, leagueImageUrl)
        Picasso.get().load(url).into(leagueImageView)

        (findCachedView(R.id.imageInfoTextView) as TextView).run {
            this.text = transManager!!.getString("league_settings_image_hint_label")
        }

        (findCachedView(R.id.leagueTokenTitleTextView) as TextView).run {
            this.text = transManager!!.getString("league_settings_league_token_label")
            (findCachedView(R.id.leagueTokenValueTextView) as TextView).text = leagueToken
        }

        (findCachedView(R.id.leagueNameTextInputLayout) as TextInputLayout).run {
            this.hint = transManager!!.getString("league_settings_league_title_label")
        }

        (findCachedView(R.id.leagueNameTextInputEditText) as TextInputEditText).run {
            this.setText(leagueName)
        }

        // Public/Private switch
        (findCachedView(R.id.leaguePrivacyTextInputLayout) as TextInputLayout).run {
            this.hint = transManager!!.getString("league_settings_public_league_title_label")
        }

        (findCachedView(R.id.privateLeagueValue) as TextInputEditText).run {
            this.setText(transManager!!.getString("league_settings_public_league_switch_label"))
        }

        (findCachedView(R.id.leaguePrivacyInfoTextView) as TextView).run {
            this.text = transManager!!.getString("league_settings_public_league_hint_label")
        }

        (findCachedView(R.id.leaguePrivacySwitch) as Switch).run {
            this.isChecked = showable!!
        }

        // Close league switch
        (findCachedView(R.id.leagueAccessTextInputLayout) as TextInputLayout).run {
            this.hint = transManager!!.getString("league_settings_close_league_title_label")
        }

        (findCachedView(R.id.closeLeagueValue) as TextInputEditText).run {
            this.setText(transManager!!.getString("league_settings_close_league_switch_label"))
        }

        (findCachedView(R.id.leagueAccessInfoTextView) as TextView).run {
            this.text = transManager!!.getString("league_settings_close_league_hint_label")
        }

        (findCachedView(R.id.leagueAccessSwitch) as Switch).run {
            // leagueState!! requires the state extra to have been supplied.
            this.isChecked = isLeagueClosed(leagueState!!)
        }

        (findCachedView(R.id.leagueImageView) as CircleImageView).run {
            // With the permission already granted, the picker opens at once. Otherwise it opens
            // only after a grant, through onStoragePermissionResult.
            setOnClickListener {
                if (PermissionManager.getInstance()
                                .hasPermission(this@ScLeagueSettingsActivity, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                    openImagePicker()
                } else {
                    requestStoragePermission()
                }
            }
        }

        findCachedView(R.id.shareLeagueInviteTextView)!!.run {
            setOnClickListener({
                showShareSheet()
            })
        }

        (findCachedView(R.id.updateLeagueSettingsButton) as RfButton).run {
            // The button label comes from the string provider, and tapping the button runs
            // submitLeagueSettings.
            setupButton(
                    transManager!!.getString("league_settings_update_button"),
                    null, object : RfButton.OnClickAction {
                        override fun onClick() {
                            submitLeagueSettings()
                        }
                    })
        }
    }

    private fun showShareSheet() {
        // A new sheet is inflated on each tap. Both of its actions dismiss it after running.
        val bottomSheetDialog = BottomSheetDialog(this)
        val view = layoutInflater.inflate(R.layout.layout_bottom_sheet_league_settings, null)

        view.findViewById<TextView>(R.id.tokenValueTextView)!!.run {
            this.text = leagueToken
        }

        view.findViewById<TextView>(R.id.tokenLabelTextView)!!.run {
            this.text =
                    transManager!!.getString("league_settings_bottom_sheet_league_token_label")
        }

        view.findViewById<View>(R.id.shareTokenLayout)!!.run {
            this.setOnClickListener {
                shareLeagueInvite()
                bottomSheetDialog.dismiss()
            }
        }

        view.findViewById<TextView>(R.id.shareTokenTextView)!!.run {
            this.text =
                    transManager!!.getString("league_settings_bottom_sheet_share_league_label")
        }

        view.findViewById<View>(R.id.copyTokenLayout)!!.run {
            this.setOnClickListener {
                copyLeagueToken()
                bottomSheetDialog.dismiss()
            }
        }

        view.findViewById<TextView>(R.id.copyTokenTextView)!!.run {
            this.text =
                    transManager!!.getString("league_settings_bottom_sheet_copy_league_label")
        }

        bottomSheetDialog.setContentView(view)
        bottomSheetDialog.show()
    }

    private fun shareLeagueInvite() {
        val sendIntent: Intent = Intent().apply {
            action = Intent.ACTION_SEND
            type = "text/plain"
            putExtra(Intent.EXTRA_SUBJECT,
                    transManager!!.getString("private_league_share_subject_label"))
            putExtra(Intent.EXTRA_TEXT, inviteMessage)
        }

        // Wrapping the send intent in a chooser shows the app list with the provider's title.
        val shareIntent = Intent.createChooser(sendIntent,
                transManager!!.getString("private_league_share_action_button_label"))
        startActivity(shareIntent)
    }

    private fun copyLeagueToken() {
        val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The clip label is null and the token is the clip text; a toast confirms the copy.
        val clip = ClipData.newPlainText(null, leagueToken)
        clipboard.setPrimaryClip(clip)
        Toast.makeText(this,
                transManager!!.getString("private_league_share_copy_token_toast_message"),
                Toast.LENGTH_SHORT).show()
    }

    /**
     * Turns the picked image Uri into a file path, reads the form, and calls updateLeague. For
     * example, a Uri whose DATA column holds a path sends that path. A Uri without one is copied
     * to the cache as league_image.jpg, and that copy's path is sent.
     */
    private fun submitLeagueSettings() {
        var imageFilePath: String? = null
        var cursor: Cursor? = null

        // Hides the keyboard before reading the form, so the name field is no longer being edited.
        hideKeyboard(null)

        try {
            // With no image picked, imageUri!! throws here. The catch then leaves imageFilePath
            // null, and the update is sent without an image.
            cursor = contentResolver?.query(imageUri!!, arrayOf(MediaStore.Images.Media.DATA), null, null, null)
            if (cursor == null) {
                // A null cursor falls back to the Uri's own path component.
                imageFilePath = imageUri?.path
            } else {
                // If the cursor has no rows or no DATA path, the picked image is copied to a
                // cache file and that file's path is used instead.
                if (cursor!!.moveToFirst()) {
                    val idx = cursor!!.getColumnIndex(MediaStore.Images.ImageColumns.DATA)
                    if (idx >= 0) {
                        imageFilePath = cursor!!.getString(idx)
                    }
                }
                if (imageFilePath == null) {
                    imageFilePath = FileManager(this).copyToCache(imageUri!!, "league_image.jpg").absolutePath
                }
            }
        } catch (e: Exception) {
            // Any failure, including in the cache copy, keeps imageFilePath as it was, and the
            // update still goes ahead.
            e.printStackTrace()
        } finally {
            // The finally block closes the cursor on every path, success or failure.
            cursor?.close()
        }

        val name = (findCachedView(R.id.leagueNameTextInputEditText) as TextInputEditText).text.run {
            this.toString()
        }

        val showable = (findCachedView(R.id.leaguePrivacySwitch) as Switch).isChecked

        // Switch on maps to CLOSED and off maps to ACTIVE, the reverse of the isLeagueClosed check
        // in bindViews.
        val state: String = if ((findCachedView(R.id.leagueAccessSwitch) as Switch).isChecked) {
            ScLeaderBoardsLeagueData.State.CLOSED.value
        } else {
            ScLeaderBoardsLeagueData.State.ACTIVE.value
        }

        // teamId and leagueId are passed with !!, so both must have come from the intent or the
        // restored state.
        presenter!!.updateLeague(teamId!!, leagueId!!, name, showable, state, imageFilePath)
    }

    // Looks up a view by id once and keeps it for later calls
    fun findCachedView(id: Int): View? {
        // The map is created on first use.
        if (viewCache == null) {
            viewCache = HashMap()
        }
        var view = viewCache!![id]
        // A missing entry, or a null stored for an id with no view, leads to a fresh findViewById
        // call.
        if (view == null) {
            view = findViewById<View>(id)
            viewCache!![id] = view
        }
        return view
    }
}
