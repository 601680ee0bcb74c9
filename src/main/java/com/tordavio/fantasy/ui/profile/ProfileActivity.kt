/*
 * Shows the profile menu as a list and turns taps on its rows into navigation, a confirmed logout,
 * or a support e-mail. onCreate injects the dependencies through the application component and
 * then attaches the presenter. Each onResume rebuilds the list from the presenter's items, with a
 * back row and a user row placed in front. A tap is first filtered by row type, then routed by the
 * item's action and, for screen actions, by its tag. The presenter reports back through the
 * ProfileView callbacks such as setLoading, onError and navigateToSignIn, and onDestroy detaches
 * it.
 */
package com.tordavio.fantasy.ui.profile

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tordavio.fantasy.R
import com.tordavio.fantasy.TordaVioApplication
import com.tordavio.fantasy.data.api.handlers.RfError
import com.tordavio.fantasy.domain.models.enums.DrawerTag
import com.tordavio.fantasy.domain.models.enums.ErrorAction
import com.tordavio.fantasy.ui.about.AboutActivity
import com.tordavio.fantasy.ui.account.AccountActivity
import com.tordavio.fantasy.ui.base.BaseActivity
import com.tordavio.fantasy.ui.common.LinkActivity
import com.tordavio.fantasy.ui.common.viewmodel.ItemAction
import com.tordavio.fantasy.ui.common.viewmodel.Link
import com.tordavio.fantasy.ui.common.viewmodel.ProfileItem
import com.tordavio.fantasy.ui.premium.PremiumActivity
import com.tordavio.fantasy.ui.settings.SettingsActivity
import com.tordavio.fantasy.ui.signin.SignInChooserActivity
import java.util.concurrent.FutureTask
import javax.inject.Inject
import unnamed.AlertDialogs
import unnamed.AppPreferences
import unnamed.ItemClickListener
import unnamed.ProfileListAdapter
import unnamed.ProfilePresenter
import unnamed.ProfileView
import unnamed.Sentiment
import unnamed.StringProvider

class ProfileActivity : BaseActivity(), ProfileView {

    override fun getLayoutId(): Int {
        return R.layout.activity_profile
    }

    override fun onActivityLaunched(activityClass: Class<*>) {
    }

    @Inject
    @JvmField
    var userSession: AppPreferences? = null

    @Inject
    @JvmField
    var translations: StringProvider? = null

    @Inject
    @JvmField
    var presenter: ProfilePresenter? = null

    private var adapter: ProfileListAdapter? = null

    override fun injectComponent() {
        val app = application as TordaVioApplication
        app.appComponent.inject(this)
    }

    override fun runOnMainThread(runnable: FutureTask<Void>) {
        runOnUiThread(runnable)
    }

    override fun navigateToSignIn() {
        val intent = Intent(this, SignInChooserActivity::class.java)
        // Clearing the task and starting a new one leaves sign-in as the only screen, so Back
        // cannot return to the profile.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
        finish()
    }

    fun getStringProvider(): StringProvider? {
        return translations
    }

    override fun onBackPressed() {
        super.onBackPressed()
        overridePendingTransition(R.anim.stay, R.anim.slide_down_from_0)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Slides the screen up on entry; onBackPressed plays the matching slide-down exit.
        overridePendingTransition(R.anim.slide_up_from_100, R.anim.stay)
        // Injection must come before attachView, or presenter is still null and the safe call
        // silently skips attaching.
        injectComponent()
        initViews()
        presenter?.attachView(this)
    }

    private fun initViews() {
    }

    override fun onDestroy() {
        super.onDestroy()
        userSession = null
        translations = null
        // Detaches before the reference is dropped, so the presenter no longer holds this view.
        presenter?.detachView()
        presenter = null
    }

    override fun onResume() {
        super.onResume()
        // The adapter is rebuilt on every resume. The !! throws if presenter is null, and the
        // returned list must be mutable because setupList inserts into it.
        setupList(presenter?.getProfileItems()!!)
    }

    /**
     * Inserts two synthetic rows at positions 0 and 1, so presenter items shift down by two. For
     * example, five presenter items give an adapter of seven, with the first presenter item at
     * position 2.
     */
    private fun setupList(items: ArrayList<ProfileItem>) {
        // back row
        items.add(0, ProfileItem(0, null, null, 2, null, null, null, false, null))

        // user row
        val user = userSession!!.getUser()
        items.add(1, ProfileItem(0, null, null, 3, null, null, null, false, user))

        adapter = ProfileListAdapter(this, translations!!, items)
        adapter?.setListener(object : ItemClickListener {
            override fun onItemClick(view: View?, position: Int) {
                val selectedItem = adapter!!.getItem(position)

                // Type 1 rows do nothing when tapped, and type 2 (the back row) closes the screen.
                if (selectedItem.type == 1)
                    return

                if (selectedItem.type == 2){
                    onBackPressed()
                    return
                }

                // The user row carries no action, so it is rewritten to FRAGMENT with tag PROFILE,
                // which routes it to AccountActivity via openByTag. apply changes the item held by
                // the adapter itself.
                if (selectedItem.type == 3){
                    selectedItem.apply {
                        action = ItemAction.FRAGMENT
                        tag = DrawerTag.PROFILE
                    }
                }

                onItemSelected(selectedItem)
            }
        })
        val rvProfile = findViewById<RecyclerView>(R.id.profileRecyclerView)
        rvProfile.layoutManager = LinearLayoutManager(this)
        rvProfile.adapter = adapter
    }

    /**
     * Only LOGOUT goes through a confirmation dialog; handleItemAction runs only from onConfirm.
     * Every other action is handled at once.
     */
    private fun onItemSelected(item: ProfileItem) = when (item.action) {
        ItemAction.LOGOUT -> {
            showConfirmDialog(translations!!.getString("dialog_exit_title"),
                    translations!!.getString("logout_message"),
                    translations!!.getString("dialog_cancel_button"),
                    null,
                    translations!!.getString("dialog_exit_button"),
                    object : AlertDialogs.ConfirmListener {
                        override fun onConfirm(dialog: AlertDialogs, sentiment: Sentiment) {
                            handleItemAction(item)
                        }
                    }
            )
        }
        else -> handleItemAction(item)
    }

    /**
     * A null item or an unknown action falls through to the empty branch. LINK and FRAGMENT are
     * both resolved by tag.
     */
    private fun handleItemAction(item: ProfileItem?) = when (item?.action) {
        ItemAction.LINK,
        ItemAction.FRAGMENT -> openByTag(item)
        // BROWSER items must carry a link, otherwise the !! throws.
        ItemAction.BROWSER -> openInBrowser(item!!.link!!)
        ItemAction.EMAIL -> sendSupportEmail()
        ItemAction.LOGOUT -> {
            presenter?.run {
                logout()
            }
        }
        else -> {}
    }

    private fun openByTag(item: ProfileItem?) {
        // NOTIFICATIONS_SETTINGS and FAQ open the in-app link screen and need a non-null link.
        // Tags not listed are ignored.
        when (item?.tag) {
            DrawerTag.ABOUT -> launchActivity(AboutActivity::class.java, null)
            DrawerTag.PROFILE -> launchActivity(AccountActivity::class.java, null)
            DrawerTag.PREMIUM_SUBSCRIBED,
            DrawerTag.PREMIUM_LOUNGE -> launchActivity(PremiumActivity::class.java, null)
            DrawerTag.NOTIFICATIONS_SETTINGS,
            DrawerTag.FAQ -> openLinkScreen(item.label, item.link!!)
            DrawerTag.QA_PREFS -> launchActivity(SettingsActivity::class.java, null)
            else -> {
            }
        }
    }

    private fun openLinkScreen(title: String?, link: Link) {
        val bundle = Bundle().apply {
            putString("extra_title_key", title)
            putString("extra_url_key", link.url)
            putString("extra_screen_name_key", link.screenName)
            putBoolean("extra_send_partner_event_key", link.sendPartnerEvent)
            // This screen always sends false for the partner settings event, while the partner
            // event flag comes from the link.
            putBoolean("extra_partner_settings_event_key", false)
        }
        launchActivity(LinkActivity::class.java, bundle)
    }

    private fun openInBrowser(link: Link) {
        // startActivity throws when no installed app can handle the URL. That error is printed and
        // the tap has no effect.
        try {
            val intent = Intent(Intent.ACTION_VIEW).apply {
                data = Uri.parse(link.url)
            }
            launchIntent(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    private fun sendSupportEmail() {
        val intent = Intent(Intent.ACTION_SEND)
        intent.data = Uri.parse("mailto:")
        intent.type = "message/rfc822"
        intent.putExtra(Intent.EXTRA_SUBJECT, translations!!.getString("email_subject"))
        // EXTRA_EMAIL expects an array, here holding the single address taken from translations.
        intent.putExtra(Intent.EXTRA_EMAIL, arrayOf(translations!!.getString("app_support_email")))

        // The chooser lets the user pick which app sends the message.
        val chooser = Intent.createChooser(intent, translations!!.getString("email_dialog_title"))
        launchIntent(chooser)
    }

    private fun launchActivity(clazz: Class<*>, bundle: Bundle?) {
        val intent = Intent(this, clazz)
        // The bundle is optional; without one the activity starts with no extras.
        if (bundle != null) {
            intent.putExtras(bundle)
        }
        startActivity(intent)
    }

    private fun launchIntent(intent: Intent) {
        startActivity(intent)
    }

    override fun setLoading(isLoading: Boolean) {
        showProgress(isLoading)
    }

    override fun onError(error: RfError) {
        // Errors marked SNACKBAR_RETRY are shown as a snackbar on the root layout. All other
        // errors use the base class's showError with the string provider.
        if(error.action() == ErrorAction.SNACKBAR_RETRY){
            showSnackbar(findViewById<ConstraintLayout>(R.id.cl_root),
                    error.message(),
                    EmptyClickListener)
        }else{
            showError(error, null, getStringProvider())
        }
    }

    /**
     * Its click handler is empty, so the snackbar action does nothing here.
     */
    private object EmptyClickListener : View.OnClickListener{
        override fun onClick(view: View?){}
    }
}
