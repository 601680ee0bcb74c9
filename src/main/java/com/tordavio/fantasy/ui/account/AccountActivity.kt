/*
 * Loads the signed-in user's account into an editable form, lets the user change avatar, birth
 * date, gender, country and club, and sends the edited user back through the presenter. onCreate
 * injects dependencies, attaches the view, binds and labels the widgets, then asks the presenter
 * to load the user; the presenter answers through showUser, showError, showLoading, showSuccess
 * and navigateToSignIn. Country, club, gallery and phone-validation screens are opened for a
 * result, and onActivityResult routes each answer by its request code. The submit path either
 * saves at once or, when the phone or country code changed and mobile validation is available,
 * goes through the phone-validation screen first and saves only when it returns.
 */
package com.tordavio.fantasy.ui.account

import android.Manifest
import android.app.DatePickerDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.Spinner
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.textfield.TextInputLayout
import com.tordavio.fantasy.R
import com.tordavio.fantasy.TordaVioApplication
import com.tordavio.fantasy.data.api.handlers.RfError
import com.tordavio.fantasy.domain.models.Country
import com.tordavio.fantasy.domain.models.CountryTeam
import com.tordavio.fantasy.domain.models.Profile
import com.tordavio.fantasy.domain.models.User
import com.tordavio.fantasy.domain.models.enums.ErrorAction
import com.tordavio.fantasy.ui.base.BaseActivity
import com.tordavio.fantasy.ui.common.DatePickerFragment
import com.tordavio.fantasy.ui.component.RfButton
import com.tordavio.fantasy.ui.phone_validation.PhoneValidationActivity
import com.tordavio.fantasy.ui.signin.SignInChooserActivity
import com.tordavio.fantasy.utils.BitmapLoader
import com.tordavio.fantasy.utils.DateTimeUtils
import com.tordavio.fantasy.utils.DisplayUtils
import com.squareup.picasso.Picasso
import de.hdodenhof.circleimageview.CircleImageView
import java.io.FileNotFoundException
import java.util.concurrent.FutureTask
import javax.inject.Inject
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import unnamed.AccountPresenter
import unnamed.AccountView
import unnamed.PermissionAction
import unnamed.AlertDialogs
import unnamed.AlertDialogs.ConfirmListener
import unnamed.GenderAdapter
import unnamed.GenderOptionsProvider
import unnamed.PermissionManager
import unnamed.Sentiment
import unnamed.StringProvider
import unnamed.ThemeProvider

/**
 * Acts as the AccountView for AccountPresenter and keeps the form state that buildUserFromForm
 * reads at submit time.
 */
class AccountActivity : BaseActivity(), AccountView {
    override fun getLayoutId(): Int {
        return R.layout.activity_account
    }

    override fun onActivityClassLaunched(activityClass: Class<*>) {}

    /**
     * Filled by injectComponent. It must run before any use of the injected fields, and onDestroy
     * sets them back to null.
     */
    @field:[Inject JvmField]
    var presenter: AccountPresenter? = null

    @field:[Inject JvmField]
    var stringManager: StringProvider? = null

    @field:[Inject JvmField]
    var sessionManager: ThemeProvider? = null

    @field:[Inject JvmField]
    var genderOptions: GenderOptionsProvider? = null
    /**
     * Set only by onImagePicked. When it is null, buildUserFromForm leaves the avatar field unset.
     */
    private var selectedImageUri: Uri? = null
    private lateinit var clubImageView: ImageView
    private lateinit var countryValueTextView: TextView
    private var genderLabelTextView: TextView? = null
    private lateinit var countryImageView: ImageView
    private lateinit var clubLabelTextView: TextView
    private lateinit var countryLabelTextView: TextView
    private lateinit var birthDateLabelTextView: TextView
    private lateinit var birthDateValueTextView: TextView
    private var genderSpinner: Spinner? = null
    private lateinit var clubValueTextView: TextView
    /**
     * Starts as an empty instance, so its fields can be read before a country is loaded or picked.
     * showUser and onCountrySelected replace it, and buildUserFromForm copies its alpha2 and
     * countryCode into the profile.
     */
    private var selectedCountry = Country()
    private var selectedClub = CountryTeam()
    /**
     * Set by showUser. The change checks dereference it with !!, and they are reachable only from
     * the action button, which stays invisible until showUser has run.
     */
    private var currentUser: User? = null
    private var genderAdapter: GenderAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Pairs with the transition in onBackPressed, so the screen enters with slide_up_from_100
        // and leaves with slide_down_from_0.
        overridePendingTransition(R.anim.slide_up_from_100, R.anim.stay)
        // Injection must come before attachView, because presenter is null until the component
        // fills it.
        injectComponent()
        presenter!!.attachView(this)
        initState()
        // bindViews has to run before setupViews, since setupViews writes to the lateinit label
        // and value views that bindViews assigns.
        bindViews()
        setupViews()
        // Runs last, after the view is attached and the widgets exist, so the presenter's showUser
        // or showError callbacks have views to fill.
        presenter!!.loadUser()
    }

    private fun initState() {}
    override fun injectComponent() {
        val app = application as TordaVioApplication
        app.appComponent.inject(this)
    }

    /**
     * Runs the presenter's FutureTask on the UI thread, so callbacks that touch views are safe to
     * deliver from a worker thread.
     */
    override fun runOnMainThread(runnable: FutureTask<Void>) {
        runOnUiThread(runnable)
    }

    /**
     * Here we bind views that will be used in different parts of this activity with [Activity.findViewById].
     */
    private fun bindViews() {
        // Each form row reuses the same inner ids, such as form_generic_title and
        // form_generic_value. The inner view is therefore looked up inside its row's container,
        // never through the activity.
        val birthDate = findViewById<View>(R.id.birthDateElementLayout)
        birthDateLabelTextView = birthDate.findViewById(R.id.form_generic_title)
        birthDateValueTextView = birthDate.findViewById(R.id.form_generic_value)
        val gender = findViewById<View>(R.id.account_form_gender)
        genderLabelTextView = gender.findViewById(R.id.form_generic_title)
        genderSpinner = gender.findViewById(R.id.form_generic_spinner)
        val countryTextView = findViewById<View>(R.id.countryElementLayout)
        countryLabelTextView = countryTextView.findViewById(R.id.form_generic_title)
        countryValueTextView = countryTextView.findViewById(R.id.form_generic_value)
        countryImageView = countryTextView.findViewById(R.id.form_generic_chevron_right)
        val clubTextView = findViewById<View>(R.id.clubElementLayout)
        clubLabelTextView = clubTextView.findViewById(R.id.form_generic_title)
        clubValueTextView = clubTextView.findViewById(R.id.form_generic_value)
        clubImageView = clubTextView.findViewById(R.id.form_generic_chevron_right)
    }

    private fun setupViews() {
        val back = findViewById<ImageView>(R.id.account_header_back)
        back.setOnClickListener { onBackPressed() }
        val avatar = findViewById<CircleImageView>(R.id.account_profile_avatar)
        avatar.setOnClickListener {
            // Opens the gallery straight away when storage read permission is already held.
            // Otherwise it asks for the permission, and onRequestPermissionsResult opens the
            // gallery once the permission is granted.
            if (PermissionManager.getInstance().hasPermission(this@AccountActivity, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                openGallery()
            } else {
                requestStoragePermission()
            }
        }
        val emailInputLayout = findViewById<TextInputLayout>(R.id.account_form_email)
        emailInputLayout.hint = stringManager!!["account_email_input_hint"]
        val userInputLayout = findViewById<TextInputLayout>(R.id.account_form_username)
        userInputLayout.hint = stringManager!!["account_username_input_hint"]
        val nameInputLayout = findViewById<TextInputLayout>(R.id.account_form_name)
        nameInputLayout.hint = stringManager!!["account_name_input_hint"]
        val addressInputLayout = findViewById<TextInputLayout>(R.id.account_form_address)
        addressInputLayout.hint = stringManager!!["account_address_input_hint"]
        val zipCodeInputLayout = findViewById<TextInputLayout>(R.id.account_form_zipcode)
        zipCodeInputLayout.hint = stringManager!!["account_zip_code_input_hint"]
        birthDateLabelTextView.text = stringManager!!["account_birth_date_title"]
        birthDateValueTextView.hint = stringManager!!["account_birth_date_hint"]
        countryLabelTextView.text = stringManager!!["account_country_title"]
        val countryCodeInputLayout = findViewById<TextInputLayout>(R.id.account_form_phone_code)
        countryCodeInputLayout.hint = stringManager!!["account_country_code_title"]
        val phoneInputLayout = findViewById<TextInputLayout>(R.id.account_form_phone)
        phoneInputLayout.hint = stringManager!!["account_contact_input_hint"]
        countryImageView.visibility = View.VISIBLE
        genderLabelTextView!!.text = stringManager!!["account_gender_title"]
        clubLabelTextView.text = stringManager!!["account_club_title"]
        clubValueTextView.hint = stringManager!!["account_club_hint"]
        clubImageView.visibility = View.VISIBLE
        val deleteTv = findViewById<TextView>(R.id.deleteAccountTitleTextView)
        deleteTv.text = stringManager!!["account_delete_title_label"]
        val deleteText = findViewById<TextView>(R.id.deleteAccountDetailTextView)
        deleteText.text = stringManager!!["account_delete_text_label"]
        val deleteButtonLabel = stringManager!!["account_delete_button_label"]
        val deleteButton = findViewById<RfButton>(R.id.delete_action_button)
        // Builds the delete button from four colours and a click action that only shows a
        // confirmation dialog. The account is deleted only after the user confirms in that dialog.
        deleteButton.configureButton(deleteButtonLabel, resources.getColor(R.color.transparent_50),
                resources.getColor(R.color.full_black), resources.getColor(R.color.button_disable),
                resources.getColor(R.color.text_delete_account_button), object : RfButton.OnClickAction {
            override fun onClick() {
                showDeleteConfirmDialog()
            }
        })
        // This first call flips the hint animation flag on every text input. showUser flips it
        // again after filling the fields.
        updateHintAnimation()
        setupTouchListeners()
        val actionButton = findViewById<RfButton>(R.id.account_action_button)
        val updateToken = stringManager!!["account_action_button_label"]
        // Hides the keyboard before submitForm reads the fields.
        actionButton.setupButton(updateToken, null) {
            hideKeyboard(null)
            submitForm()
        }
        // Hidden until showUser makes it visible, so the form cannot be submitted before
        // currentUser holds the loaded user.
        actionButton.visibility = View.INVISIBLE
    }

    /**
     * Here we set events for multiple views on this screen.
     */
    private fun setupTouchListeners() {
        val birthDate = findViewById<View>(R.id.birthDateElementLayout)
        // Returning true consumes every touch event on the row, so the action fires once per
        // gesture, on ACTION_UP, and not on the down or move events.
        birthDate.setOnTouchListener { _: View?, event: MotionEvent ->
            if (MotionEvent.ACTION_UP == event.action) {
                showDatePicker()
            }
            true
        }
        val country = findViewById<View>(R.id.countryElementLayout)
        country.setOnTouchListener { _: View?, event: MotionEvent ->
            if (MotionEvent.ACTION_UP == event.action) {
                openCountryList()
            }
            true
        }
        val club = findViewById<View>(R.id.clubElementLayout)
        club.setOnTouchListener { _: View?, event: MotionEvent ->
            if (MotionEvent.ACTION_UP == event.action) {
                openClubList()
            }
            true
        }
    }

    private fun showDatePicker() {
        hideKeyboard(null)
        var initialDate: LocalDate? = null
        // An empty value opens the picker with a null initial date. Otherwise the shown text is
        // parsed back with the same DateTimeUtils instance that formatted it.
        if (!birthDateValueTextView.text.toString().isEmpty()) {
            initialDate = DateTimeUtils.getInstance().parseDate(birthDateValueTextView.text.toString())
        }
        // DatePickerDialog gives months counted from 0, while LocalDateTime counts from 1. Picking
        // March therefore arrives as month 2 and is passed on as 3.
        val datePickerDialog = DatePickerFragment(DatePickerDialog.OnDateSetListener { _, year, month, day -> setBirthDate(year, month + 1, day) }, initialDate)
        datePickerDialog.show(supportFragmentManager, "DatePickerDialogFragment")
    }

    private fun setBirthDate(year: Int, month: Int, day: Int) {
        // The date is stored only as formatted text. buildUserFromForm later sends this text
        // unchanged as the birth date.
        birthDateValueTextView.text = DateTimeUtils.getInstance().formatDateTimeAsDate(LocalDateTime.of(year, month, day, 0, 0))
    }

    override fun showUser(user: User) {
        currentUser = user
        val avatar = findViewById<CircleImageView>(R.id.account_profile_avatar)
        val avatarUrl = DisplayUtils.resolveDensityUrl(this, user.profile!!.avatarUrl)
        Picasso.get().load(avatarUrl).into(avatar)
        val emailEditText = findViewById<EditText>(R.id.account_form_email_edittext)
        emailEditText.setText(user.email)
        val usernameEditText = findViewById<EditText>(R.id.account_form_username_edittext)
        usernameEditText.setText(user.profile!!.username)
        val nameEditText = findViewById<EditText>(R.id.account_form_name_edittext)
        nameEditText.setText(user.profile!!.name)
        val addressEditText = findViewById<EditText>(R.id.account_form_address_edittext)
        addressEditText.setText(user.profile!!.address)
        val zipCodeEditText = findViewById<EditText>(R.id.account_form_zipcode_edittext)
        zipCodeEditText.setText(user.profile!!.zipcode)
        val phoneEditText = findViewById<EditText>(R.id.contactEditText)
        phoneEditText.setText(user.profile!!.phone)
        // Country and club are copied into the selected fields only when the profile has them. A
        // missing one keeps the previous selection, which is the empty default on first load.
        if (user.profile!!.country != null) {
            selectedCountry = user.profile!!.country!!
            countryValueTextView.text = selectedCountry.name
        }
        if (user.profile!!.countryClub != null) {
            selectedClub = user.profile!!.countryClub!!
            clubValueTextView.text = selectedClub.name
        }
        if (user.profile!!.phoneCountryCode != null) {
            val phoneCodeEditText = findViewById<EditText>(R.id.account_form_phone_code_edittext)
            phoneCodeEditText.setText(user.profile!!.phoneCountryCode)
        }
        if (user.profile != null && user.profile!!.birthDate != null && !user.profile!!.birthDate!!.isEmpty()) {
        }
        birthDateValueTextView.text = user.profile!!.birthDate
        // Rebuilds the gender adapter on every showUser call, then selects the profile's gender.
        setupGenderSpinner(user)
        // Second toggle of the hint animation flag. After setupViews and one showUser call the
        // flag is back where it started, and each further showUser call, for example after a
        // retry, flips it again.
        updateHintAnimation()
        val button = findViewById<RfButton>(R.id.account_action_button)
        // Shows and re-enables the action button. showError disables it for the retry case, and
        // this call undoes that once a load succeeds.
        button.visibility = View.VISIBLE
        button.isEnabled = true
        val container = findViewById<ScrollView>(R.id.formWrapperScrollView)
        container.visibility = View.VISIBLE
    }

    private fun setupGenderSpinner(user: User) {
        val array = genderOptions!!.getGenderOptions()
        genderAdapter = GenderAdapter(array, this, R.layout.simple_material_spinner_item)
        genderAdapter!!.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        genderSpinner!!.adapter = genderAdapter
        val genderSelectedIndex: Int
        val gender = user.profile?.gender
        // A profile without a gender selects the entry keyed "undefined" instead.
        genderSelectedIndex = if (gender != null) {
            genderAdapter!!.indexOfKey(gender)
        } else {
            genderAdapter!!.indexOfKey("undefined")
        }
        genderSpinner!!.setSelection(genderSelectedIndex)
    }

    private fun showDeleteConfirmDialog() {
        val title = stringManager!!["account_delete_confirm_dialog_title_label"]
        val message = stringManager!!["account_delete_confirm_dialog_message_label"]
        val confirmButton = stringManager!!["account_delete_confirm_dialog_confirm_button"]
        val cancelButton = stringManager!!["dialog_cancel_button"]
        // Confirming asks the presenter to delete the account. Cancelling only dismisses the
        // dialog, and the form is left as it was.
        showConfirmDialog(title, message, confirmButton, ConfirmListener { _, _ -> presenter!!.deleteAccount() }, cancelButton, ConfirmListener { dialog, _ -> dialog.dismiss() })
    }

    override fun navigateToSignIn() {
        val intent = Intent(this, SignInChooserActivity::class.java)
        // Clearing the task and starting a new one removes this screen and everything below it, so
        // Back cannot return into the deleted or signed-out account.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        startActivity(intent)
        finish()
    }

    override fun onResume() {
        super.onResume()
        // Tracked in onResume, not onCreate, so the screen is reported again each time the user
        // comes back to it.
        trackScreen(stringManager!!["analytics_screen_account"])
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Applied after super.onBackPressed so the exit transition replaces the default one for
        // the finishing activity.
        overridePendingTransition(R.anim.stay, R.anim.slide_down_from_0)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        if (id == android.R.id.home) {
            onBackPressed()
        }
        // The home item triggers onBackPressed and is then still passed to super.
        return super.onOptionsItemSelected(item)
    }

    override fun onDestroy() {
        super.onDestroy()
        if (presenter != null) {
            presenter!!.detachView()
        }
        // Detaches only if a presenter was injected. The injected references are then dropped so
        // nothing held here outlives the activity.
        presenter = null
        genderOptions = null
        stringManager = null
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only the storage request code is handled here. Results for any other request code go to
        // super alone.
        if (requestCode == PERMISSION_REQUEST_READ_EXTERNAL_STORAGE) {
            onPermissionResult(grantResults)
        }
    }

    private fun requestStoragePermission() {
        PermissionManager.getInstance().requestPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE, PERMISSION_REQUEST_READ_EXTERNAL_STORAGE, null, object : PermissionAction {
            override fun execute() {}
        })
    }

    private fun onPermissionResult(grantResults: IntArray) {
        // The grant array may be empty when the request was interrupted, so its size is checked
        // before reading the first entry. A denial does nothing.
        if (grantResults.size > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            openGallery()
        }
    }

    /**
     * Called from the gallery when we have a photo to apply as the avatar.
     */
    private fun onImagePicked(returnedIntent: Intent) {
        // The Uri is stored before decoding. If the preview fails with FileNotFoundException, the
        // Uri is still kept and used at submit time.
        selectedImageUri = returnedIntent.data
        try {
            val image = findViewById<CircleImageView>(R.id.account_profile_avatar)
            // Decodes a sampled bitmap for the preview only. The saved avatar is the path that
            // buildUserFromForm resolves from selectedImageUri.
            image.setImageBitmap(BitmapLoader.decodeSampledBitmap(selectedImageUri, this))
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        }
    }

    private fun openGallery() {
        val photoPickerIntent = Intent(Intent.ACTION_PICK)
        photoPickerIntent.type = "image/*"
        // Asks the picker for local content only, so the returned Uri can be opened through the
        // content resolver.
        photoPickerIntent.putExtra(Intent.EXTRA_LOCAL_ONLY, true)
        startActivityForResult(photoPickerIntent, RESULT_LOAD_IMAGE)
    }

    /**
     * Called when the submit button is clicked.
     */
    private fun submitForm() {
        var needPhoneValidation = false
        // When validation is needed, the save is postponed. It happens in onActivityResult through
        // savePhoneAndCountry, and if the validation screen returns without data or without
        // RESULT_OK, nothing is saved.
        if (canValidatePhone()) {
            // ir a la siguiente pantalla
            needPhoneValidation = true
            val intent = Intent(this, PhoneValidationActivity::class.java)
            intent.putExtra("extra_country_code", selectedCountry)
            val phoneText = findViewById<EditText>(R.id.contactEditText)
            if (phoneText.text != null) {
                intent.putExtra("extra_phone_number", phoneText.text.toString())
            }
            // The selected country goes out under "extra_country_code". The phone number is added
            // only when the field has text.
            startActivityForResult(intent, PHONE_VALIDATION_REQUEST_CODE)
        }
        if (!needPhoneValidation) {
            presenter!!.saveUser(buildUserFromForm())
        }
    }

    private fun canValidatePhone(): Boolean {
        if (userManager.user.flags != null) {
            val flags = userManager.user.flags!!
            // Validation is offered only if the loaded user's flags allow mobile validation and
            // the phone code or the phone number differs from what was loaded. With no flags it
            // returns false and the form saves directly.
            if (flags.isMobileValidationAvailable && (isCountryCodeChanged || isPhoneChanged)) {
                return true
            }
        }
        return false
    }

    private fun savePhoneAndCountry(country: Country, phoneText: String) {
        // Starts from the current form and then overwrites the phone, the country alpha2 and the
        // phone country code with the values the validation screen returned.
        val user = buildUserFromForm()
        user.profile?.phone = phoneText
        user.profile?.countryCode = country.alpha2
        user.profile?.phoneCountryCode = country.countryCode
        presenter!!.saveUser(user)
    }

    private val isCountryCodeChanged: Boolean
        private get() {
            var changed = false
            if (selectedCountry.countryCode != null) {
                // A selected country without a country code never counts as a change. Otherwise
                // any difference from the loaded phoneCountryCode counts, including when the
                // loaded code is null.
                if (selectedCountry.countryCode != currentUser!!.profile!!.phoneCountryCode) {
                    changed = true
                }
            }
            return changed
        }

    private val isPhoneChanged: Boolean
        private get() {
            val phoneText = findViewById<EditText>(R.id.contactEditText)
            var changed = false
            if (phoneText.text != null) {
                val editText = findViewById<EditText>(R.id.contactEditText)
                // An empty field never counts as a change, so clearing the phone number does not
                // trigger validation. Any non-empty text different from the loaded phone does.
                if (editText.text.toString().length > 0) {
                    val editText1 = findViewById<EditText>(R.id.contactEditText)
                    val text = editText1.text
                    if (text.toString() != currentUser!!.profile!!.phone) {
                        changed = true
                    }
                }
            }
            return changed
        }

    private fun buildUserFromForm(): User {
        val profile = Profile()
        var imagePath: String? = null
        // Resolve the picked image's file path, falling back to the Uri path when there is no cursor
        var cursor: Cursor? = null
        try {
            // Queries the MediaStore DATA column for the picked Uri. When no image was picked, the
            // !! throws, the catch below handles it, and imagePath stays null.
            cursor = contentResolver.query(selectedImageUri!!, arrayOf(MediaStore.Images.Media.DATA), null, null, null)
            if (cursor == null) {
                // With no cursor from the content resolver, the Uri's own path is used as the file
                // path.
                imagePath = selectedImageUri!!.path
            } else {
                cursor!!.moveToFirst()
                val idx = cursor!!.getColumnIndex(MediaStore.Images.ImageColumns.DATA)
                imagePath = cursor!!.getString(idx)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            // The finally block closes the cursor whether or not reading the path succeeded.
            if (cursor != null) {
                cursor!!.close()
            }
        }
        // The avatar is set only when a path was found, so a submit without a new picture leaves
        // profile.avatar at its default.
        if (imagePath != null) {
            profile.avatar = imagePath
        }
        val usernameEditText = findViewById<EditText>(R.id.account_form_username_edittext)
        profile.username = usernameEditText.text.toString()
        val nameEditText = findViewById<EditText>(R.id.account_form_name_edittext)
        profile.name = nameEditText.text.toString()
        profile.birthDate = birthDateValueTextView.text.toString()
        val addressEditText = findViewById<EditText>(R.id.account_form_address_edittext)
        profile.address = addressEditText.text.toString()
        val zipCodeEditText = findViewById<EditText>(R.id.account_form_zipcode_edittext)
        profile.zipcode = zipCodeEditText.text.toString()
        val phoneEditText = findViewById<EditText>(R.id.contactEditText)
        profile.phone = phoneEditText.text.toString()
        // Gender is sent only when the loaded profile already had one. In that case the key comes
        // from the spinner's current position through the adapter.
        if (currentUser != null && currentUser!!.profile != null && currentUser!!.profile!!.gender != null) {
            profile.gender = genderAdapter!!.keyAt(genderSpinner!!.selectedItemPosition)
        }
        // Country fields come from selectedCountry. If no country was ever loaded or picked, these
        // are the fields of the empty default instance.
        profile.countryCode = selectedCountry.alpha2
        profile.phoneCountryCode = selectedCountry.countryCode
        profile.teamId = selectedClub.id
        profile.countryClub = selectedClub
        val emailEditText = findViewById<EditText>(R.id.account_form_email_edittext)
        val email = emailEditText.text.toString()
        // The user is built only from the form and the selections, so currentUser is not changed
        // by a submit.
        return User(email, profile)
    }

    /**
     * Toggles the hint animation of each form [TextInputLayout].
     */
    private fun updateHintAnimation() {
        val emailInputLayout = findViewById<TextInputLayout>(R.id.account_form_email)
        // Inverts the current value instead of setting a fixed one, which is why the number of
        // calls decides the final state.
        emailInputLayout.isHintAnimationEnabled = !emailInputLayout.isHintAnimationEnabled
        val userInputLayout = findViewById<TextInputLayout>(R.id.account_form_username)
        userInputLayout.isHintAnimationEnabled = !userInputLayout.isHintAnimationEnabled
        val nameInputLayout = findViewById<TextInputLayout>(R.id.account_form_name)
        nameInputLayout.isHintAnimationEnabled = !nameInputLayout.isHintAnimationEnabled
        val addressInputLayout = findViewById<TextInputLayout>(R.id.account_form_address)
        addressInputLayout.isHintAnimationEnabled = !addressInputLayout.isHintAnimationEnabled
        val zipCodeInputLayout = findViewById<TextInputLayout>(R.id.account_form_zipcode)
        zipCodeInputLayout.isHintAnimationEnabled = !zipCodeInputLayout.isHintAnimationEnabled
    }

    private fun openCountryList() {
        hideKeyboard(null)
        val intent = Intent(this, AccountSelectableListActivity::class.java)
        // Type 1 asks the list screen for countries and type 2 for clubs. The same key later
        // carries the chosen item back in the result.
        intent.putExtra("extra_type_key", 1)
        intent.putExtra("extra_title_key", stringManager!!["country_list_toolbar_title"])
        startActivityForResult(intent, COUNTRY_LIST_REQUEST_CODE)
    }

    private fun onCountrySelected(country: Country?) {
        if (country != null) {
            selectedCountry = country
            countryValueTextView.text = country.name
            val phoneCodeEditText = findViewById<EditText>(R.id.account_form_phone_code_edittext)
            // Choosing a country also fills the phone code field with that country's code.
            // isCountryCodeChanged compares against that same code.
            phoneCodeEditText.setText(selectedCountry.countryCode)
        }
    }

    private fun openClubList() {
        hideKeyboard(null)
        val intent = Intent(this, AccountSelectableListActivity::class.java)
        intent.putExtra("extra_type_key", 2)
        intent.putExtra("extra_title_key", stringManager!!["club_list_toolbar_title"])
        startActivityForResult(intent, CLUB_LIST_REQUEST_CODE)
    }

    private fun onClubSelected(team: CountryTeam?) {
        if (team != null) {
            selectedClub = team
            clubValueTextView.text = team.name
        }
    }

    override fun showLoading(visible: Boolean) {
        setLoading(visible)
    }

    override fun showError(error: RfError) {
        // For the retry action, the action button is disabled and the snackbar's action reloads
        // the user. Every other error is shown through the base activity's error dialog.
        if (error.action() === ErrorAction.SNACKBAR_RETRY) {
            val button = findViewById<RfButton>(R.id.account_action_button)
            button.isEnabled = false
            showSnackbar(findViewById<CoordinatorLayout>(R.id.coordinator_layout), error.message(), View.OnClickListener { presenter!!.loadUser() })
        } else {
            showError(error, null, stringManager)
        }
    }

    override fun showSuccess(message: String) {
        val title = stringManager!!["dialog_success_title"]
        // Finishes the screen only after the user confirms the success dialog.
        showAlertDialog(title, message, stringManager!!["dialog_ok_button"], R.color.full_black, object : ConfirmListener {
            override fun onConfirm(dialog: AlertDialogs, sentiment: Sentiment) {
                finish()
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or empty results are ignored, so a list screen closed without a choice leaves
        // the current selection in place.
        if (data != null && resultCode == RESULT_OK) {
            if (requestCode == COUNTRY_LIST_REQUEST_CODE) {
                // Country and club results are both read from "extra_type_key", the key used to
                // send the list type, and each is cast to the type its request code expects.
                val selectedCountry = data.getSerializableExtra("extra_type_key") as Country
                onCountrySelected(selectedCountry)
            }
            if (requestCode == CLUB_LIST_REQUEST_CODE) {
                val selectedClub = data.getSerializableExtra("extra_type_key") as CountryTeam
                onClubSelected(selectedClub)
            }
            if (requestCode == RESULT_LOAD_IMAGE) {
                onImagePicked(data)
            }
            if (requestCode == PHONE_VALIDATION_REQUEST_CODE) {
                // The phone validation result is saved only when it returns both a country and a
                // phone number.
                val country = data.getSerializableExtra("extra_country_code") as Country?
                val phone = data.getStringExtra("extra_phone_number")
                if (country != null && phone != null) {
                    savePhoneAndCountry(country, phone)
                }
            }
        }
    }

    companion object {
        /**
         * Request codes for startActivityForResult and the permission request. Each must differ
         * from the others so onActivityResult and onRequestPermissionsResult can route every
         * answer to its handler.
         */
        private const val RESULT_LOAD_IMAGE = 33
        private const val PERMISSION_REQUEST_READ_EXTERNAL_STORAGE = 333
        private const val COUNTRY_LIST_REQUEST_CODE = 11
        private const val CLUB_LIST_REQUEST_CODE = 12
        private const val PHONE_VALIDATION_REQUEST_CODE = 200
    }
}
