/*
 * Base activity that implements RootView and turns the account-merge presenter's callbacks into UI
 * work: errors, dialogs, fragment changes in container_body, navigation and confetti. The
 * presenter is attached in onCreate and detached in onDestroy, and the injected fields are cleared
 * there as well. Methods that use them with `!!` must therefore run between injection and
 * destruction. Fragments supply a title, subtitle and image through TitledContent, and
 * updateToolbarForFragment and onBackPressed push these into the shared RfToolbar that
 * setupToolbar registers as the action bar. The app-version check is split between onCreate and
 * onResume, depending on whether the session reports an inactive version.
 */
package com.tordavio.fantasy.ui.base

import android.content.DialogInterface
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import androidx.fragment.app.Fragment
import com.flipboard.bottomsheet.BottomSheetLayout
import com.tordavio.fantasy.R
import com.tordavio.fantasy.TordaVioApplication
import com.tordavio.fantasy.data.api.handlers.RfError
import com.tordavio.fantasy.domain.models.BasePlayer
import com.tordavio.fantasy.domain.models.PartnerSettings
import com.tordavio.fantasy.domain.models.enums.ErrorAction
import com.tordavio.fantasy.domain.models.enums.PlayerActionType
import com.tordavio.fantasy.domain.models.salary_cap.PlayerAction
import com.tordavio.fantasy.ui.component.AccountMergeDialog
import com.tordavio.fantasy.ui.component.DrawableUtils
import com.tordavio.fantasy.ui.component.RfDialog
import com.tordavio.fantasy.ui.component.RfToolbar
import com.tordavio.fantasy.ui.component.bottom_sheet.SubsPlayerBottomSheet
import com.tordavio.fantasy.ui.profile.ProfileActivity
import com.tordavio.fantasy.ui.webview.WebViewActivity
import de.hdodenhof.circleimageview.CircleImageView
import javax.inject.Inject
import nl.dionsegijn.konfetti.KonfettiView
import unnamed.ActivityPresenter
import nl.dionsegijn.konfetti.models.Shape
import nl.dionsegijn.konfetti.models.Size
import unnamed.ConfigProvider
import unnamed.ContextColors
import unnamed.ImageLoader
import unnamed.PositionFormatter
import unnamed.RootView
import unnamed.SessionController
import unnamed.StringProvider

open class RootActivity() : BaseActivity(), RootView {
    /**
     * Dismiss-only listener, used as the close listener of the account-merge dialog.
     */
    private object DialogDismissListener : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface, i: Int) {
            dialog.dismiss()
        }
    }

    /**
     * Dismiss-only listener for the premium dialog's OK button; it behaves the same as
     * DialogDismissListener.
     */
    private object PremiumDismissListener : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface, i: Int) {
            dialog.dismiss()
        }
    }


    /**
     * Attached in onCreate, detached and nulled in onDestroy; it also serves the snackbar retry
     * action in onError.
     */
    @Inject
    @JvmField
    var accountMergePresenter: ActivityPresenter? = null

    /**
     * Every user-visible string in this class is looked up by key here, so dialogs and toolbar
     * updates need it to be injected.
     */
    @Inject
    @JvmField
    var translationManager: StringProvider? = null

    @Inject
    @JvmField
    var sessionController: SessionController? = null

    @Inject
    @JvmField
    var deepLinkHandler: ConfigProvider? = null

    /**
     * Keeps the last dialog shown so that showAccountMergeDialog can ignore new requests while it
     * is still open.
     */
    private var accountMergeDialog: AccountMergeDialog? = null

    override fun injectComponent() {
        val appComponent =
            (application as TordaVioApplication).getAppComponent()
        appComponent.inject(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_drawer_main
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(null)

        // Sem animação de Ativity transition
        overridePendingTransition(0, 0)


        // Pairs with the detach in onDestroy, so presenter callbacks reach this view only between
        // the two.
        accountMergePresenter!!.attach(this)
        // An inactive version's dialog comes from onResume, which follows, so it shows once.
        if (!sessionController!!.isVersionInactive()) sessionController!!.checkAppVersion(this)
    }

    override fun navigateAndFinish(activityClass: Class<*>) {
        val intent = Intent(this, activityClass)
        // NEW_TASK with CLEAR_TASK makes the target the root of a fresh task and drops every
        // activity already in it; finish() then ends this instance.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        startActivity(intent)
        finish()
    }

    override fun setLoadingVisible(loading: Boolean) {
        this.setLoading(loading)
    }

    override fun onError(error: RfError) {
        // Only SNACKBAR_RETRY gets an inline snackbar whose action asks the presenter to retry;
        // every other action goes to showError with no listener.
        if (error.action() == ErrorAction.SNACKBAR_RETRY) {
            // The snackbar is anchored on the same bottom-sheet root used by
            // showPlayerBottomSheet.
            val root = findViewById<BottomSheetLayout>(R.id.bottomSheetLayout)
            showSnackbar(root, error.message(), View.OnClickListener { accountMergePresenter!!.retry() })
        } else {
            showError(error, null, translationManager)
        }
    }

    override fun updateToolbarForFragment(fragment: TitledContent) {
        // Does nothing until a support action bar exists.
        if (supportActionBar != null) {
            val toolbar = findViewById<RfToolbar>(R.id.toolbar)
            toolbar.applyPartnerColors(session.getPartnerSettings())
            val title: String? = fragment.title
            val subtitle = fragment.subtitle
            val imageUrl = fragment.imageUrl
            // When the fragment gives none of the three values, the logo is shown and the method
            // stops. Otherwise each non-null value is applied on its own: a title with a null
            // subtitle and image only sets the title, and this method leaves the subtitle and
            // image alone.
            if (title == null && subtitle == null && imageUrl == null) {
                findViewById<RfToolbar>(R.id.toolbar).showTordavioLogo()
                return
            }
            if (title != null) {
                findViewById<RfToolbar>(R.id.toolbar).setTitle(title)
            }
            if (subtitle != null) {
                findViewById<RfToolbar>(R.id.toolbar).setSubtitle(subtitle)
            }
            if (imageUrl != null) {
                findViewById<RfToolbar>(R.id.toolbar).loadToolbarImage(imageUrl, this)
            }
        }
    }

    override fun addFragment(fragment: TitledContent) {
        val fragmentTransaction = supportFragmentManager.beginTransaction()
        // The cast requires every TitledContent passed in to be a Fragment. add stacks it over
        // what container_body already holds, while replaceFragment swaps it. Neither adds to the
        // back stack, and commit runs asynchronously.
        fragmentTransaction.add(R.id.container_body, fragment as Fragment)
        fragmentTransaction.commit()
    }

    override fun startIntent(intent: Intent) {
        startActivity(intent)
    }

    override fun showAccountMergeDialog(locked: Boolean, lockedData: String) {
        //Se o dialog já estiver aberto, ignore as próximas mensagens
        if (accountMergeDialog?.isShowing() === true) return
        // A locked account gets the lock icon, any other gets the warning icon.
        val imgResLocked: Int =
            if (locked) R.drawable.dialog_account_merge_locked else R.drawable.dialog_account_merge_warning
        val builder: AccountMergeDialog.Builder = AccountMergeDialog.Builder(this)
        builder.setTitle(translationManager!!.getString("dialog_account_merge_title_label"))
        builder.setTopText(translationManager!!.getString("dialog_account_merge_top_text_label"))
        // lockedData fills the placeholder in the translated bottom-text format.
        builder.setBottomText(
            String.format(
                translationManager!!.getString("dialog_account_merge_bottom_text_label"), lockedData
            )
        )
        builder.setIcon(imgResLocked)
        builder.setCloseListener(DialogDismissListener)
        builder.setPositiveText(translationManager!!.getString("dialog_account_merge_button_merge_now_label"))
        builder.setPositiveListener { dialog, _ ->
            dialog?.dismiss()
            openWebView("https://www.fantasyleague.example/")
        }
        builder.setNegativeText(translationManager!!.getString("dialog_account_merge_button_know_more_label"))
        builder.setPositiveText(translationManager!!.getString("dialog_account_merge_button_merge_now_label"))
        builder.setNegativeListener { dialog, _ ->
            dialog?.dismiss()
            // A missing article link is passed on as an empty URL, not null.
            openWebView(userManager.appLinks.accountMergeArticle ?: "")
        }
        // A locked dialog cannot be cancelled by back or an outside touch, which leaves only its
        // buttons and close listener.
        builder.setCancelable(!locked)
        // Stored so that the isShowing guard above skips later requests while this dialog is open.
        accountMergeDialog = builder.show()
    }

    override fun replaceFragment(fragment: Fragment) {
        val fragmentTransaction = supportFragmentManager.beginTransaction()
        fragmentTransaction.replace(R.id.container_body, fragment)
        fragmentTransaction.commit()
    }

    private fun openWebView(url: String?) {
        // Every page opened from here gets the account-merge title as its screen title, whatever
        // the URL.
        val intent = Intent(this, WebViewActivity::class.java).apply {
            putExtra(
                "extra_webview_title_key",
                translationManager!!.getString("dialog_account_merge_title_label")
            )
            putExtra("extra_webview_url_key", url)
        }
        startActivity(intent)
    }

    override fun close() {
        // Routing through onBackPressed means the toolbar refresh and the disabled transition also
        // apply here.
        onBackPressed()
    }


    override fun showConfetti() {

        // post defers the setup to a later UI-thread pass, when the view's width used for the
        // emitter position below is normally known.
        findViewById<KonfettiView>(R.id.konfettiView).post {
            val particleSystem = findViewById<KonfettiView>(R.id.konfettiView).build()
            particleSystem.addColors(resources.getColor(R.color.golden_premium))
            particleSystem.setDirection(0.0, 359.0)
            particleSystem.setSpeed(1.0F, 5.0F)
            particleSystem.setFadeOutEnabled(true)
            particleSystem.setTimeToLive(2000L)
            particleSystem.addShapes(Shape.Square, Shape.Circle)
            particleSystem.addSizes(Size(12, 5.0F))
            particleSystem.setPosition(-50.0F, findViewById<KonfettiView>(R.id.konfettiView).width + 50.0F, -50.0F, -50.0F)
            // Emits 300 particles per second for 5 seconds, and each fades out within its 2-second
            // lifetime.
            particleSystem.streamFor(300, 5_000L)
        }
    }

    /**
     * A fresh dialog is built on each call, and its only button just dismisses it.
     */
    override fun showPremiumSubscribedDialog() {
        val builder = RfDialog.Builder(this).apply {
            setTitle(translationManager!!.getString("dialog_premium_subscribed_title_label"))
            setMessage(translationManager!!.getString("dialog_premium_subscribed_text_label"))
            setBackgroundImage(R.drawable.dialog_background_premium_congratulations)
            setRibbonText(translationManager!!.getString("dialog_premium_subscribed_ribbon_label"))

            setPositiveText(translationManager!!.getString("dialog_premium_subscribed_button_ok_label"))
            setPositiveListener(PremiumDismissListener)
        }
        builder.show()
    }

    fun openProfile() {
        startActivity(Intent(this, ProfileActivity::class.java))
    }

    /**
     * Shows or hides the BottomSheet with the player data
     */
    fun showPlayerBottomSheet(player: BasePlayer?, playerActionTypeMap: Map<PlayerActionType, PlayerAction?>?, hide: Boolean) {
        // Returns quietly when the current layout has no bottomSheetLayout.
        val bottomSheetLayout = findViewById<BottomSheetLayout>(R.id.bottomSheetLayout) ?: return

        // Hide is handled before the player check, so hiding works even with a null player.
        if (hide) {
            bottomSheetLayout.p()
            return
        }

        player ?: return

        // The sheet layout is passed only for layout params; the view is not attached during
        // inflation.
        val sheetView: SubsPlayerBottomSheet =
            LayoutInflater.from(this).inflate(R.layout.player_bottom_sheet, bottomSheetLayout, false) as SubsPlayerBottomSheet

        // The real team name is the default, replaced by the opponent's tableDisplay when that is
        // neither null nor empty.
        var opponentName = player.realTeamName
        if (player.currentOpponentModel != null && !player.currentOpponentModel!!.tableDisplay.isNullOrEmpty()) {
            opponentName = player.currentOpponentModel!!.tableDisplay
        }
        // Both the raw position and its translated label are passed, the label built by
        // PositionFormatter.
        sheetView.bindPlayer(
            player.name,
            opponentName,
            player.position,
            PositionFormatter.format(player.position, translationManager),
            playerActionTypeMap,
            player.isCaptain,
            player.isSubCaptain,
            player.isBenched
        )
        bottomSheetLayout.A(sheetView)
        bottomSheetLayout.r()
    }

    override fun onBackPressed() {
        // The toolbar is set from the fragment in container_body before super.onBackPressed runs,
        // so it uses the fragment present at the moment of the press.
        val curFragment: TitledContent? = supportFragmentManager.findFragmentById(R.id.container_body) as? TitledContent
        if (curFragment != null) {
            updateToolbarForFragment(curFragment)
        }

        super.onBackPressed()
        // Sem animação de Ativity transition
        overridePendingTransition(0, 0);
    }

    override fun onDestroy() {
        // Detach first, then drop the references. Any later `!!` use of these fields throws.
        accountMergePresenter?.detach()
        accountMergePresenter = null
        translationManager = null
        sessionController = null

        super.onDestroy()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        super.onCreateOptionsMenu(menu)
        // Returns true so the menu is shown whatever the superclass returned.
        return true
    }

    override fun onPointerCaptureChanged(hasCapture: Boolean) {}

    override fun onResume() {
        super.onResume()
        // Runs on every resume while the version is inactive; onCreate handles the active case
        // once.
        if (sessionController!!.isVersionInactive()) {
            sessionController?.checkAppVersion(this)
        }
    }



    protected open fun setupToolbar() {
        val toolbar = findViewById<RfToolbar>(R.id.toolbar)

        // The overflow icon is tinted with the partner colours before it is set on the toolbar.
        val partnerSettings: PartnerSettings = session.getPartnerSettings()
        val overflowIcon: Drawable? = ContextColors.getDrawable(this, R.drawable.ic_more)
        DrawableUtils.applyPartnerTint(partnerSettings, overflowIcon)
        toolbar.setOverflowIcon(overflowIcon)

        findViewById<RfToolbar>(R.id.toolbar).applyPartnerColors(session.getPartnerSettings())
        findViewById<RfToolbar>(R.id.toolbar).showTordavioLogo()
        // Registering the toolbar here is what lets the supportActionBar guards in the other
        // toolbar methods pass.
        setSupportActionBar(findViewById<RfToolbar>(R.id.toolbar))
        if (getSupportActionBar() != null) {
            getSupportActionBar()!!.setTitle("") // Para garantir que o titulo nunca vai aparecer.
            getSupportActionBar()!!.setDisplayHomeAsUpEnabled(true)
        }
    }

    override fun navigateToActivity(activityClass: Class<*>?, data: Bundle?) {
        val intent = Intent(this, activityClass)
        // With null data the intent carries no extras.
        if (data != null) {
            intent.putExtras(data)
        }
        startActivity(intent)
    }

    open fun refreshToolbar() {
        // Re-runs the full setup, including setSupportActionBar and resetting to the logo.
        this.setupToolbar()
    }

    fun updateToolbarStats(userRank: Int, position: String, teamValue: Int, roundPoints: Int, totalPoints: Int, userXp: Int, showXp: Boolean) {
        if (supportActionBar != null) {
            val toolbar =
                findViewById<RfToolbar>(R.id.toolbar)
            // Points and XP are turned into strings here, while rank and team value stay ints.
            toolbar.setDraftSubtitle(userRank, position, teamValue, roundPoints.toString(), totalPoints.toString(), userXp.toString(), showXp, translationManager!!)
        }
    }

    fun updateToolbarInfo(pageName: String?, tournamentName: String?, status: String?) {
        if (supportActionBar != null) {
            val toolbar =
                findViewById<RfToolbar>(R.id.toolbar)
            // The parameters are nullable, but each is asserted non-null, so any null argument
            // throws once an action bar exists.
            toolbar.setPointsSubtitle(pageName!!, tournamentName!!, status!!, translationManager!!)
        }
    }

    fun loadToolbarImage(url: String, teamId: String) {
        if (supportActionBar != null) {
            val imageLoader = ImageLoader
            val toolbar = findViewById<RfToolbar>(R.id.toolbar)
            // The image view is looked up inside the toolbar, and teamId goes to the loader
            // together with the TEAM image type.
            val imgToolbarProfile =
                toolbar.findViewById<CircleImageView>(R.id.toolbarImage)
            imageLoader.load(url, imgToolbarProfile, teamId, ImageLoader.ImageType.TEAM)
        }
    }
}
