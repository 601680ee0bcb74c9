/*
 * Lets the user edit a salary-cap team's name, acronym and photo and send the change through an
 * injected presenter. onCreate reads the team key, name, acronym and photo URL from intent extras,
 * fills the toolbar, fields and image, wires listeners, and attaches itself to the presenter last.
 * Each text edit asks the presenter whether the input is valid, to enable or disable the update
 * button. Tapping the image opens the gallery, asking for storage permission first if needed.
 * saveTeam resolves the picked image's file path and calls updateTeam; the presenter answers
 * through onSaveError or showMessage, which closes the screen with RESULT_OK.
 */
package com.tordavio.fantasy.ui.salary_cap.settings

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.text.Editable
import android.text.TextWatcher
import android.view.MenuItem
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.tordavio.fantasy.R
import com.tordavio.fantasy.TordaVioApplication
import com.tordavio.fantasy.ResourceIds
import com.tordavio.fantasy.data.api.handlers.RfError
import com.tordavio.fantasy.ui.base.BaseActivity
import com.tordavio.fantasy.ui.component.RfButton
import com.tordavio.fantasy.ui.component.RfToolbar
import com.tordavio.fantasy.ui.component.partnerbar.PartnerBarBinder
import com.tordavio.fantasy.ui.component.partnerbar.PartnerBarView
import com.tordavio.fantasy.utils.BitmapLoader
import de.hdodenhof.circleimageview.CircleImageView
import java.io.FileNotFoundException
import javax.inject.Inject
import unnamed.AlertDialogs
import unnamed.ImageLoader
import unnamed.PermissionManager
import unnamed.PermissionAction
import unnamed.ScTeamSettingsPresenter
import unnamed.StringProvider
import unnamed.ThemeProvider

class ScTeamSettingsActivity :
    BaseActivity(),
    ScTeamSettingsView {
    /**
     * Filled by injectComponent and set to null in onDestroy with the other injected fields, so
     * the !! uses elsewhere depend on running before destruction.
     */
    @JvmField
    @Inject
    var presenter: ScTeamSettingsPresenter? = null

    @JvmField
    @Inject
    var stringManager: StringProvider? = null

    @JvmField
    @Inject
    var brandingManager: ThemeProvider? = null

    private var teamKey: String? = null
    private var teamName: String? = null
    private var teamAcronym: String? = null
    private var teamPhotoUrl: String? = null
    /**
     * Set true when a save starts and reset only in onSaveError; after a success the screen
     * finishes, so it never needs clearing. Blocks repeat taps on the update button.
     */
    private var isSaving: Boolean = false
    /**
     * Stays null until onActivityResult receives a gallery pick.
     */
    private var selectedImageUri: Uri? = null

    override fun getLayoutId(): Int = R.layout.activity_sc_team_settings

    override fun onNavigate(activityClass: Class<*>) {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Slide-up entry, matched by the slide-down exit played in onBackPressed.
        overridePendingTransition(R.anim.slide_up_from_100, R.anim.stay)

        teamKey = intent.getStringExtra("extra_team_key")
        teamName = intent.getStringExtra("extra_team_name_key")
        teamAcronym = intent.getStringExtra("extra_team_acronym_key")
        teamPhotoUrl = intent.getStringExtra("extra_team_photo_key")

        setupToolbar()
        PartnerBarBinder.bind(brandingManager!!.getPartner(), findViewById<PartnerBarView>(ResourceIds.PARTNER_BAR))
        setupTextFields()
        toggleHintAnimation()
        setupListeners()
        setupUpdateButton()
        // Attached only after every view is set up, so presenter callbacks find the screen ready.
        presenter!!.attachView(this)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        overridePendingTransition(R.anim.stay, R.anim.slide_down_from_0)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detached before the field is nulled so the presenter drops its view reference.
        presenter?.detachView()
        presenter = null
        brandingManager = null
        stringManager = null
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The toolbar's up arrow is routed through onBackPressed so it plays the same exit
            // animation as the back key.
            android.R.id.home -> onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        // One string resource serves as both the analytics screen name and the interstitial
        // placement.
        trackScreen(stringManager!!.getString("analytics_screen_team_settings"))
        showInterstitial(stringManager!!.getString("analytics_screen_team_settings"))
    }

    override fun setProgressVisible(visible: Boolean) {
        setLoading(visible)
    }

    override fun onSaveError(error: RfError) {
        // Clearing the flag lets the user tap update again to retry.
        isSaving = false
        showError(error, null, stringManager)
    }

    protected fun setupToolbar() {
        findViewById<RfToolbar>(ResourceIds.TOOLBAR)!!.title =
            stringManager!!.getString("sc_team_settings_toolbar_title")
        findViewById<RfToolbar>(ResourceIds.TOOLBAR)!!.setNavigationIconSafely(R.drawable.ic_back)
        findViewById<RfToolbar>(ResourceIds.TOOLBAR)!!.applyPartnerColors(brandingManager!!.getPartner())
        setSupportActionBar(findViewById(ResourceIds.TOOLBAR))

        supportActionBar?.let {
            it.setTitle("")
            it.setDisplayHomeAsUpEnabled(true)
        }
    }

    protected fun setupTextFields() {
        findViewById<TextInputLayout>(ResourceIds.TEXT_NAME)!!.hint =
            stringManager!!.getString("sc_team_settings_name_hint")
        findViewById<TextInputLayout>(ResourceIds.TEXT_ACRONYM)!!.hint =
            stringManager!!.getString("sc_team_settings_acronym_hint")

        // A missing extra leaves the field empty rather than showing "null".
        if (teamName != null) findViewById<TextInputEditText>(ResourceIds.TEAM_NAME)!!.setText(teamName)
        if (teamAcronym !=
            null
        ) {
            findViewById<TextInputEditText>(ResourceIds.TEAM_ACRONYM)!!.setText(teamAcronym)
        }
    }

    // Flips the acronym field's hint animation off and back on again.
    private fun toggleHintAnimation() {
        // Each statement sets the flag to the negation of its current value, so two in a row end
        // at the starting value.
        findViewById<TextInputLayout>(
            ResourceIds.TEXT_ACRONYM,
        )!!.isHintAnimationEnabled = !findViewById<TextInputLayout>(ResourceIds.TEXT_ACRONYM)!!.isHintAnimationEnabled
        findViewById<TextInputLayout>(
            ResourceIds.TEXT_ACRONYM,
        )!!.isHintAnimationEnabled = !findViewById<TextInputLayout>(ResourceIds.TEXT_ACRONYM)!!.isHintAnimationEnabled
    }

    private fun setupListeners() {
        findViewById<TextInputEditText>(ResourceIds.TEAM_NAME)!!.addTextChangedListener(createTextWatcher())
        findViewById<TextInputEditText>(ResourceIds.TEAM_ACRONYM)!!.addTextChangedListener(createTextWatcher())
        findViewById<CircleImageView>(ResourceIds.ACCOUNT_IMAGE)!!.setOnClickListener {
            // Checked on every tap; when the permission is missing, the gallery opens later from
            // onRequestPermissionsResult if the user grants it.
            if (PermissionManager.getInstance().hasPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                openGallery()
            } else {
                requestStoragePermission()
            }
        }
    }

    private fun setupUpdateButton() {
        // The photo URL extra must be present, since it is forced non-null here.
        ImageLoader
            .loadImage(
                teamPhotoUrl!!,
                findViewById(ResourceIds.ACCOUNT_IMAGE),
                teamKey,
                ImageLoader.ImageType.TEAM,
            )

        findViewById<RfButton>(ResourceIds.BUTTON_UPDATE_TEAM)!!.setupButton(
            stringManager!!.getString("sc_team_settings_update_team_button_label"),
            brandingManager?.getPartner(),
            object : RfButton.OnClickAction {
                override fun onClick() {
                    // Ignores taps while a save is in flight.
                    if (!isSaving) {
                        saveTeam()
                    }
                }
            },
        )
    }

    private fun saveTeam() {
        isSaving = true
        var path: String? = null
        var cursor: Cursor? = null
        hideKeyboard(null)
        // Resolves a file path for the picked image, falling back to the URI's own path.
        try {
            // If no image was picked, the !! throws inside the try, the catch swallows it and path
            // stays null, so the team is updated without a new photo.
            cursor = contentResolver.query(selectedImageUri!!, arrayOf(MediaStore.Images.Media.DATA), null, null, null)
            if (cursor == null) {
                path = selectedImageUri!!.path
            } else {
                // The moveToFirst result is not checked; on an empty cursor getString throws,
                // which the catch also turns into a null path.
                cursor.moveToFirst()
                val index = cursor.getColumnIndex(MediaStore.Images.Media.DATA)
                path = cursor.getString(index)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            // Runs on success and failure alike, so the cursor is always released.
            cursor?.close()
        }
        teamName = findViewById<TextInputEditText>(ResourceIds.TEAM_NAME)!!.text.toString()
        teamAcronym = findViewById<TextInputEditText>(ResourceIds.TEAM_ACRONYM)!!.text.toString()
        // Fields are read at save time, not from the extras, so the user's edits are sent.
        presenter!!.updateTeam(teamKey!!, teamName!!, teamAcronym!!, path)
    }

    private fun openGallery() {
        val photoPickerIntent = Intent(Intent.ACTION_PICK)
        photoPickerIntent.type = "image/*"
        photoPickerIntent.putExtra(Intent.EXTRA_LOCAL_ONLY, true)
        // Request code 33 is what onActivityResult matches to recognise the pick.
        startActivityForResult(photoPickerIntent, 33)
    }

    private fun requestStoragePermission() {
        // Request code 333 is matched in onRequestPermissionsResult; the execute callback does
        // nothing, so opening the gallery after a grant happens only there.
        PermissionManager.getInstance().requestPermission(
            this,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            333,
            null,
            object : PermissionAction {
                override fun execute() {
                }
            },
        )
    }

    private fun refreshSaveButtonState() {
        // The button's enabled state is recomputed from both current field texts, so editing
        // either field can switch it.
        findViewById<RfButton>(ResourceIds.BUTTON_UPDATE_TEAM)!!
            .isEnabled =
            presenter!!.isInputValid(
                findViewById<TextInputEditText>(ResourceIds.TEAM_NAME)!!.text.toString(),
                findViewById<TextInputEditText>(ResourceIds.TEAM_ACRONYM)!!.text.toString(),
            )
    }

    override fun injectComponent() {
        // Populates the @Inject fields; the base class must call this before onCreate uses them.
        val app = application as TordaVioApplication
        app.getAppComponent().inject(this)
    }

    override fun showMessage(message: String) {
        // Confirming the dialog returns RESULT_OK with an empty Intent to the caller and closes
        // the screen.
        showDialog(
            stringManager!!.getString("dialog_success_title"),
            stringManager!!.getString("sc_team_settings_success_message_label"),
            stringManager!!.getString("dialog_ok_button"),
            AlertDialogs.ConfirmListener { _, _ ->
                setResult(RESULT_OK, Intent())
                finish()
            },
        )
    }

    /**
     * Called once per field, giving each its own watcher; only afterTextChanged acts.
     */
    fun createTextWatcher(): TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(
            s: CharSequence,
            start: Int,
            count: Int,
            after: Int,
        ) {
        }

        override fun onTextChanged(
            s: CharSequence,
            start: Int,
            before: Int,
            count: Int,
        ) {
        }

        override fun afterTextChanged(s: Editable) {
            refreshSaveButtonState()
        }
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        intent: Intent?,
    ) {
        super.onActivityResult(requestCode, resultCode, intent)
        // Cancelled picks and other request codes leave the previous selection untouched.
        if (requestCode == 33 && resultCode == RESULT_OK) {
            val imageUri = intent!!.data
            selectedImageUri = imageUri
            try {
                // The preview is a down-sampled decode; on FileNotFoundException the preview stays
                // unchanged while the URI is still kept for saving.
                val bitmap = BitmapLoader.decodeSampledBitmap(imageUri, this)
                findViewById<CircleImageView>(ResourceIds.ACCOUNT_IMAGE)!!.setImageBitmap(bitmap)
            } catch (e: FileNotFoundException) {
                e.printStackTrace()
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray,
    ) {
        when (requestCode) {
            333 -> {
                // An empty result array, as when the request is interrupted, counts as a denial
                // and the gallery does not open.
                if (grantResults.size > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    openGallery()
                }
            }
        }
    }
}
