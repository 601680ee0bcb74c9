/*
 * Hosts the salary-cap lobby fragment for a team and competition whose ids are read once from the
 * launching intent and then shared by every navigation path. Toolbar, partner bar and launch
 * button are themed from the injected partner settings and labelled from the injected string
 * provider. Back, the up arrow and the launch button all return to soccer home and finish this
 * screen. The menu action opens private-league creation with the same ids.
 */
package com.tordavio.fantasy.ui.salary_cap.leagues.lobby

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import com.tordavio.fantasy.R
import com.tordavio.fantasy.TordaVioApplication
import com.tordavio.fantasy.ui.base.BaseActivity
import com.tordavio.fantasy.ui.component.RfButton
import com.tordavio.fantasy.ui.component.partnerbar.PartnerBarBinder
import com.tordavio.fantasy.ui.salary_cap.leagues.create.ScCreatePrivateLeagueActivity
import com.tordavio.fantasy.ui.soccer.SoccerRootActivity
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_sc_lobby.*
import unnamed.StringProvider
import unnamed.ThemeProvider

class ScLobbyActivity : BaseActivity() {

    @Inject
    @JvmField
    var transManager: StringProvider? = null

    @Inject
    @JvmField
    var partnerProvider: ThemeProvider? = null

    /**
     * Filled from the intent in onCreate and asserted non-null by the back, fragment and
     * launch-button paths.
     */
    private var teamId: String? = null

    private var competitionId: String? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_sc_lobby
    }

    override fun injectComponent() {
        // Throws ClassCastException if the running application is not a TordaVioApplication.
        application.let { (it as TordaVioApplication).appComponent.inject(this) }
    }

    protected fun setupToolbar() {
        // The !! assertions throw if the provider or its string is null.
        toolbar.title = transManager!!.getString("sc_lobby_toolbar_title")!!
        toolbar.setNavigationIconSafely(R.drawable.ic_back)
        setSupportActionBar(toolbar)
        // Partner colors are applied only when an action bar was installed.
        if (supportActionBar != null) {
            supportActionBar!!.title = ""
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
            toolbar.applyPartnerColors(partnerProvider!!.getPartnerSettings())
        }
    }

    override fun onBackPressed() {
        // Does not call super, so the default back handling never runs. This transition is set
        // after openSoccerHome has already set its own.
        openSoccerHome(teamId!!, competitionId!!)
        overridePendingTransition(R.anim.stay, R.anim.slide_down_from_0)
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before setupToolbar and setupPartnerBarAndButton, which dereference the
        // injected fields with !!.
        injectComponent()
        intent?.let {
            // The cast to non-null String throws if either extra is missing, so the activity
            // cannot start without both ids.
            teamId = it.getStringExtra("extra_team_id_key") as String
            competitionId = it.getStringExtra("extra_competition_id_key") as String
        }
        setupToolbar()
        if (savedInstanceState == null) showLobbyFragment()
        // Runs on every create, including after a restore, unlike the fragment add.
        setupPartnerBarAndButton()
    }

    /**
     * Boton de crear liga privada
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.lobby, menu)
        return true
    }

    override fun onDestroy() {
        super.onDestroy()
        // After this, any path that reaches these fields through !! would throw.
        transManager = null
        partnerProvider = null
    }

    override fun onOptionsItemSelected(menuItem: MenuItem): Boolean {
        when (menuItem.itemId) {
            // The up arrow follows the same route as the hardware back button.
            android.R.id.home -> {
                onBackPressed()
            }
            R.id.action_add_private_league -> {
                openCreatePrivateLeague()
            }
        }
        // The super result is returned even when one of the two cases above handled the item.
        return super.onOptionsItemSelected(menuItem)
    }

    /**
     * Abre ScCreatePrivateLeagueActivity
     */
    private fun openCreatePrivateLeague() {
        val intent = Intent(this, ScCreatePrivateLeagueActivity::class.java)
        // Both ids are forwarded unchanged, and the mode extra tells the create screen it was
        // opened from the lobby.
        intent.putExtra("extra_team_id_key", teamId)
        intent.putExtra("extra_competition_id_key", competitionId)
        intent.putExtra(
            "extra_private_league_mode_key",
            ScCreatePrivateLeagueActivity.MODE.CREATE_FROM_LOBBY
        )
        startActivity(intent)
    }

    /**
     * Para mostrar la pantalla principal
     * @param teamId
     */
    private fun openSoccerHome(teamId: String, competitionId: String) {
        val intent = Intent(this, SoccerRootActivity::class.java)
        // CLEAR_TOP with NEW_TASK clears the activities above an existing soccer home; finish()
        // also removes this lobby.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // The team id is stored before the home screen starts.
        userManager.setCurrentTeamId(teamId)
        startActivity(intent)
        overridePendingTransition(R.anim.slide_right_from_minus_100, R.anim.slide_right_from_0)
        finish()
    }

    /**
     * Carga el Fragment del lobby
     */
    private fun showLobbyFragment() {
        supportFragmentManager.beginTransaction().apply {
            // add() runs only on a fresh onCreate; after a restore with a saved state the fragment
            // manager keeps the restored fragment.
            add(R.id.fragmentContainer, ScLobbyFragment.newInstance(teamId = teamId!!, fromCreateTeam = true))
            commit()
        }
    }

    private fun setupPartnerBarAndButton() {
        // Uses the same partner settings as the toolbar, so both share one theme.
        PartnerBarBinder.bind(
            partnerProvider!!.getPartnerSettings(),
            partnerBarView
        )
        launchButton
            .setupButton(
                transManager!!.getString("sc_lobby_action_button"),
                partnerProvider!!.getPartnerSettings(), object : RfButton.OnClickAction {
                    override fun onClick() {
                        // Leaves the same way as back, but without the lobby's extra transition
                        // override.
                        openSoccerHome(teamId!!, competitionId!!)
                    }
                })
    }

}
