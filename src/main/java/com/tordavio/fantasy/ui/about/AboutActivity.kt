/*
 * Builds the About screen: it injects a string provider, a theme provider and a presenter, then
 * fills the toolbar and text views with provider strings, including one phrase that opens an email
 * chooser when tapped. A log-report section is shown only when FeatureToggle is enabled, and its
 * button opens a confirm dialog whose confirm step calls the presenter's sendLogReport. The
 * AboutView overrides expose loading, a success dialog and an error snackbar whose retry reopens
 * that dialog. Injection must run before setup, because setup dereferences the injected fields
 * with !!.
 */
package com.tordavio.fantasy.ui.about

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.tordavio.fantasy.R
import com.tordavio.fantasy.TordaVioApplication
import com.tordavio.fantasy.ResourceIds
import com.tordavio.fantasy.data.api.handlers.RfError
import com.tordavio.fantasy.ui.base.BaseActivity
import com.tordavio.fantasy.ui.component.RfButton
import com.tordavio.fantasy.ui.component.RfToolbar
import com.tordavio.fantasy.utils.FeatureToggle
import javax.inject.Inject
import unnamed.AboutPresenter
import unnamed.AboutView
import unnamed.AlertDialogs
import unnamed.Sentiment
import unnamed.StringProvider
import unnamed.ThemeProvider

class AboutActivity : BaseActivity(), AboutView {

    @JvmField
    @Inject
    var presenter: AboutPresenter? = null

    @JvmField
    @Inject
    var translationsManager: StringProvider? = null

    @JvmField
    @Inject
    var configManager: ThemeProvider? = null
    override fun onActivityNavigated(activityClass: Class<*>) {

    }

    /**
     * Yields null instead of throwing when translationsManager has been cleared by onDestroy,
     * unlike the direct !! calls elsewhere.
     */
    private fun getString(label: String?): String? {
        return translationsManager?.getString(label)
    }

    private fun setupAboutContent() {

        val aboutText = translationsManager!!.getString("about_content_text")

        val text = SpannableString(aboutText)
        val bodyToken = translationsManager!!.getString("about_content_token_text")

        // Tapping the spanned phrase runs sendSupportEmail; LinkMovementMethod, set below, is what
        // delivers the tap to onClick.
        val spannableClick = object : ClickableSpan() {
            override fun onClick(widget: View) {
                sendSupportEmail()
            }

            override fun updateDrawState(ds: TextPaint) {
                // partnerTextColor must be in a format Color.parseColor accepts, such as
                // "#RRGGBB", or drawing the span throws.
                ds.color = Color.parseColor(configManager!!.getPartnerSettings().partnerTextColor)
                ds.isUnderlineText = false
            }
        }
        // The span covers the first occurrence of the token, end exclusive: for the text "Contact
        // support now" and the token "support", indexOf gives 8 and the end is 8 + 7 = 15, so
        // characters 8 to 14 are clickable.
        text.setSpan(spannableClick, aboutText.indexOf(bodyToken), aboutText.indexOf(bodyToken) + bodyToken.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        aboutMessage()?.text = getString("about_fantasy_sports_word_image_label")
        aboutContent()?.text = text
        aboutContent()?.movementMethod = LinkMovementMethod.getInstance()
        // The provider string is used as a format pattern with one placeholder filled by a fixed
        // literal; a second literal is appended after " - ", outside the format.
        aboutCurrentVersion()?.text =
                String.format(
                        translationsManager!!.getString("android_about_current_version_label"),
                        "5.10.23"
                ) + " - " + "19090"

        if (FeatureToggle.isEnabled()) {
            logReportMessage()?.text = getString("log_report_explanation_label")
            // The button label is asserted non-null, so a missing translation throws here.
            logReportButton()?.setupButton(getString("log_report_button_label")!!, null) { showLogReportDialog() }
        } else {
            // With the toggle off, both views are asserted to exist and are hidden rather than
            // filled.
            logReportMessage()!!.visibility = View.GONE
            logReportButton()!!.visibility = View.GONE
        }

    }

    private fun sendSupportEmail() {
        // The chooser lets the user pick a mail app; EXTRA_EMAIL takes an array, so the single
        // address is wrapped.
        val intent = Intent(Intent.ACTION_SEND)
        intent.data = Uri.parse("mailto:")
        intent.type = "message/rfc822"
        intent.putExtra(Intent.EXTRA_SUBJECT, translationsManager!!.getString("email_info_subject"))
        intent.putExtra(Intent.EXTRA_EMAIL, arrayOf(translationsManager!!.getString("app_info_email")))
        startActivity(Intent.createChooser(intent, translationsManager!!.getString("email_info_dialog_title")))
    }

    override fun injectComponent() {
        (application as TordaVioApplication).appComponent.inject(this)
    }

    override fun getLayoutId(): Int = R.layout.activity_about

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must precede initToolbar and setupAboutContent, which use !! on the injected providers.
        injectComponent()
        presenter?.attach(this)
        initToolbar()
        setupAboutContent()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs after super.onDestroy; afterwards the private getString returns null and any !!
        // access to these fields would throw.
        translationsManager = null
        configManager = null
        presenter?.detach()
        presenter = null
    }

    override fun onOptionsItemSelected(menuItem: MenuItem): Boolean {
        when (menuItem.itemId) {
            // Home triggers back navigation, and the item is still passed to super, whose result
            // is returned.
            android.R.id.home -> onBackPressed()
        }
        return super.onOptionsItemSelected(menuItem)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning to this screen logs it again.
        trackScreen(getString("analytics_screen_about"))
    }

    override fun showLogReportSentDialog() {
        showAlertDialog(
                getString("dialog_success_title"),
                getString("log_report_dialog_sent_message_label"),
                getString("dialog_ok_button"),
                R.color.full_black,
                null
        )
    }

    override fun setLoading(show: Boolean) {
        showLoading(show)
    }

    /**
     * Retry reopens the confirm dialog instead of resending directly, and its label is the literal
     * "retry", not a provider string.
     */
    override fun showError(error: RfError) {
        showSnackbarWithAction(
                mainContent(),
                error.message(),
                "retry",
                View.OnClickListener {
                    showLogReportDialog()
                }
        )
    }

    protected fun initToolbar() {
        toolbar().setTitle(translationsManager!!.getString("toolbar_root_about_label")!!)
        toolbar().setNavigationIconSafely(R.drawable.ic_back)
        setSupportActionBar(toolbar())
        // Home-as-up makes the back arrow arrive as android.R.id.home in onOptionsItemSelected;
        // partner colors are applied only when an action bar exists.
        if (supportActionBar != null) {
            supportActionBar!!.title = ""
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
            toolbar().applyPartnerColors()
        }
    }

    private fun showLogReportDialog() {
        showConfirmDialog(
                getString("log_report_dialog_title_label"),
                getString("log_report_dialog_explanation_label"),
                getString("log_report_dialog_button_cancel_label"),
                null,
                getString("log_report_dialog_button_confirm_label"),
                object : AlertDialogs.ConfirmListener {
                    // The sentiment is ignored, so any confirm sends the report; if the presenter
                    // has been cleared, nothing happens.
                    override fun onConfirm(dialog: AlertDialogs, sentiment: Sentiment) {
                        presenter?.sendLogReport()
                    }
                }
        )
    }

    /**
     * Each accessor looks its view up again on every call; nullable results let callers skip
     * absent views with ?., while toolbar asserts that its view exists.
     */
    private fun aboutContent(): TextView? = findViewById(ResourceIds.aboutContentTextView)
    private fun aboutCurrentVersion(): TextView? = findViewById(ResourceIds.currentVersionTextView)
    private fun logReportMessage(): TextView? = findViewById(ResourceIds.sendReportInfoTextView)
    private fun aboutMessage(): TextView? = findViewById(ResourceIds.aboutFantasySportsTextView)
    private fun logReportButton(): RfButton? = findViewById(ResourceIds.sendReportButton)
    private fun toolbar(): RfToolbar = findViewById<RfToolbar>(ResourceIds.toolbar)!!
    private fun mainContent(): ConstraintLayout? = findViewById(ResourceIds.mainLayout)
}
