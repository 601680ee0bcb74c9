/*
 * Lets the user join a competition for a season. onCreate refreshes theming, builds the toolbar,
 * reads the season id, game and slug from the intent, hides the create-team button and asks the
 * presenter to load competitions. Results come back through the JoinCompetitionView callbacks.
 * showCompetition fills the league card and reveals the button, and a tap on the button asks the
 * presenter to load the game model for the season slug. The outcome arrives as
 * launchCompetitionActivity, onJoinError or showJoinErrorDialog. The joinInProgress flag blocks
 * repeated taps until a callback or onResume clears it.
 */
package com.tordavio.fantasy.ui.competition.join

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import com.tordavio.fantasy.R
import com.tordavio.fantasy.TordaVioApplication
import com.tordavio.fantasy.data.api.handlers.RfError
import com.tordavio.fantasy.domain.models.AvailableCompetition
import com.tordavio.fantasy.domain.models.GameModel
import com.tordavio.fantasy.ui.base.BaseActivity
import com.tordavio.fantasy.ui.component.RfButton
import com.tordavio.fantasy.ui.component.RfToolbar
import com.tordavio.fantasy.ui.soccer.SoccerRootActivity
import com.tordavio.fantasy.utils.DisplayUtils
import com.squareup.picasso.Picasso
import javax.inject.Inject
import unnamed.AlertDialogs
import unnamed.JoinCompetitionView
import unnamed.SeasonPresenter
import unnamed.Sentiment
import unnamed.StringProvider
import unnamed.ThemeProvider

class JoinCompetitionActivity : BaseActivity(), JoinCompetitionView {

    @Inject
    @JvmField
    var presenter: SeasonPresenter? = null
    @Inject @JvmField var stringProvider: StringProvider? = null

    private var seasonId: String? = null
    private var game: GameModel? = null
    private var seasonSlug: String? = null
    /**
     * Guards the create-team button against double taps. It is set on click and cleared by
     * onResume, onJoinError and showCompetition. Because onResume clears it, coming back from a
     * launched screen makes the button usable again.
     */
    private var joinInProgress = false

    @Inject
    @JvmField
    var partnerSettingsRepository: ThemeProvider? = null

    override fun getLayoutId(): Int =
        R.layout.activity_join_competition

    override fun injectComponent() {
        val app = application as TordaVioApplication
        app.getAppComponent().inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Slides this screen in. onBackPressed and openSoccerRoot play the reverse slide on the
        // way out.
        overridePendingTransition(R.anim.slide_left_from_100, R.anim.slide_left_from_0)

        partnerSettingsRepository?.refresh()
        setupToolbar()
        readIntentExtras()
        setupCreateTeamButton()
        // The view is attached before loading, so callbacks from loadCompetitions have a target.
        // seasonId must be in the intent, because it is asserted non-null; game may be null.
        presenter?.attachView(this)
        presenter?.loadCompetitions(seasonId!!, game)
    }

    override fun onResume() {
        super.onResume()
        trackScreen(stringProvider?.getString("analytics_screen_join_competition"))
        joinInProgress = false
    }

    override fun onLaunchActivityRequested(activityClass: Class<*>) {

    }

    /**
     * The competition is sent under "extra_competition_key", so the started activity must read it
     * with that same key.
     */
    override fun launchCompetitionActivity(activityClass: Class<*>, competition: AvailableCompetition) {
        val intent = Intent(this, activityClass)
        intent.putExtra("extra_competition_key", competition)
        startActivity(intent)
    }

    override fun onDestroy() {
        stringProvider = null
        partnerSettingsRepository = null
        // The presenter is destroyed and dropped before super.onDestroy, along with the injected
        // string and theme providers.
        presenter?.destroy()
        presenter = null
        super.onDestroy()
    }

    /**
     * Needs partnerSettingsRepository injected, because its settings are read with a non-null
     * assertion. The toolbar does not use the intent extras, so it can be set up before
     * readIntentExtras.
     */
    protected fun setupToolbar() {
        (findViewCached<View>(R.id.toolbar) as RfToolbar).setNavigationIconSafely(R.drawable.ic_back)
        (findViewCached<View>(R.id.toolbar) as RfToolbar).applyPartnerColors(partnerSettingsRepository!!.getPartnerSettings())
        (findViewCached<View>(R.id.toolbar) as RfToolbar).showTordavioLogo()
        setSupportActionBar(findViewCached<View>(R.id.toolbar) as RfToolbar)
        if (supportActionBar != null) {
            supportActionBar!!.setTitle("")
        }
        if (supportActionBar != null) {
            supportActionBar!!.setDisplayShowHomeEnabled(true)
        }
    }

    /**
     * Up acts as Back, which also plays the exit slide. The item is then still passed to super.
     */
    override fun onOptionsItemSelected(menuItem: MenuItem): Boolean {
        if (menuItem.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(menuItem)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        overridePendingTransition(R.anim.slide_right_from_minus_100, R.anim.slide_right_from_0)
    }

    override fun showLoading(loading: Boolean) {
        setLoading(loading)
    }

    /**
     * Confirming the dialog does not keep the user here; it leaves this flow by opening the soccer
     * root screen.
     */
    override fun showJoinErrorDialog() {
        showDialog(stringProvider?.getString("join_competition_dialog_title_label"), stringProvider?.getString("join_competition_dialog_message_label"), stringProvider?.getString("dialog_ok_button"), object : AlertDialogs.ConfirmListener {
            override fun onConfirm(alertDialog: AlertDialogs, sentiment: Sentiment) {
                openSoccerRoot()
            }
        })
    }

    override fun onJoinError(error: RfError) {
        joinInProgress = false
        showError(error, null, stringProvider)
    }

    /**
     * CLEAR_TOP together with NEW_TASK brings the soccer root to the front and removes any
     * activities above it in its task. finish() also removes this screen.
     */
    private fun openSoccerRoot() {
        val intent = Intent(this, SoccerRootActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
        overridePendingTransition(R.anim.slide_right_from_minus_100, R.anim.slide_right_from_0)
        finish()
    }

    /**
     * Clears joinInProgress first, then stops unless the competition has a competitionImage. When
     * it does, partnerSettings is known to be non-null, which the later !! relies on. The card
     * image comes from the competitionCard URL that DisplayUtils resolves with the
     * "card_background_mobiles" key, and Picasso shows a placeholder while it loads. Only after
     * that are the league card and the create-team button made visible.
     */
    override fun showCompetition(competition: AvailableCompetition) {
        joinInProgress = false
        if (!hasCompetitionImage(competition)) return
        val welcomeLabel = findViewCached<TextView>(R.id.welcomeLabel)
        welcomeLabel?.text = stringProvider?.getString("join_competition_welcome_label")
        val nameLabel = findViewCached<TextView>(R.id.nameLabel)
        nameLabel?.text = competition.name
        val welcomeDetailLabel = findViewCached<TextView>(R.id.welcomeDetailLabel)
        welcomeDetailLabel?.text = stringProvider?.getString("join_competition_welcome_detail_label")
        val nameLeagueTextView = findViewCached<TextView>(R.id.nameLeagueTextView)
        nameLeagueTextView!!.text = stringProvider?.getString("insert_token_classic_model_label")
        (findViewCached<View>(R.id.leagueImageView) as ImageView).setImageResource(R.drawable.ic_league_classic)
        val partnerSettings = competition.competitionSettings?.partnerSettings!!
        val url = DisplayUtils.resolveScreenTypeUrl(
            this,
            partnerSettings.competitionCard,
            "card_background_mobiles"
        )
        val requestCreator = Picasso.get().load(url)
        requestCreator.placeholder(R.drawable.competition_placeholder)
        requestCreator.into(findViewCached<View>(R.id.competitionImageView) as ImageView)
        val leagueCard = findViewCached<CardView>(R.id.leagueCard)
        leagueCard!!.visibility = View.VISIBLE
        val createTeamButton = findViewCached<RfButton>(R.id.createTeamButton)
        createTeamButton!!.visibility = View.VISIBLE
    }

    private fun readIntentExtras() {
        val intent = intent ?: return

        seasonId = intent.getStringExtra("extra_season_id_key")
        game = intent.getSerializableExtra("extra_game_model_key") as GameModel?
        seasonSlug = intent.getStringExtra("extra_season_slug_key")
    }

    private fun setupCreateTeamButton() {
        val button = findViewCached<RfButton>(R.id.createTeamButton)
        // The label is read with a non-null assertion, so stringProvider must already be injected.
        // A tap is ignored while a join is pending; otherwise it asks the presenter to load the
        // game model for seasonSlug, which must have come from the intent.
        button?.setupButton(stringProvider?.getString("join_competition_create_team_label")!!, null, object : RfButton.OnClickAction {
            override fun onClick() {
                if (joinInProgress) return
                joinInProgress = true
                val mSeasonPresenter = presenter
                mSeasonPresenter?.loadGameModel(seasonSlug!!)
            }
        })
        val createTeamButton = findViewCached<RfButton>(R.id.createTeamButton)
        // The button keeps its layout space while invisible, and only showCompetition reveals it.
        // So no join can start before a competition is shown.
        createTeamButton!!.visibility = View.INVISIBLE
    }

    /**
     * Returns true only when the competition, its settings and its partner settings all exist and
     * competitionImage is set. Any null along that chain gives false.
     */
    private fun hasCompetitionImage(competition: AvailableCompetition?): Boolean {
        if (competition == null || competition.competitionSettings == null) return false
        val partnerSettings = competition.competitionSettings?.partnerSettings
        if (partnerSettings?.competitionImage != null) return true
        return false
    }

    // Looks up views by id once and keeps them for later calls.
    private val viewCache = HashMap<Int, View?>()
    /**
     * Caches views by id. An id that resolves to null is looked up again on every call, and a view
     * of the wrong type comes back as null.
     */
    private fun <T : View> findViewCached(resourceId: Int): T? {
        var view = viewCache[resourceId]
        if (view == null) {
            view = findViewById(resourceId)
            viewCache[resourceId] = view
        }
        @Suppress("UNCHECKED_CAST")
        return view as? T
    }
}
