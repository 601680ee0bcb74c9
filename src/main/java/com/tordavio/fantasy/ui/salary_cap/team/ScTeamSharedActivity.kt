/*
 * Hosts the shared salary cap team screen and its toolbar. onCreate reads the team id from the
 * launching intent, initializes the injected theme provider, styles the toolbar, and places a new
 * ScTeamSharedFragment in container_body. The theme provider must be initialized before
 * setupToolbar, because setupToolbar reads its partner settings. After the team loads, the
 * fragment calls showTeamHeader to put the team's name, image and subtitle on the toolbar. The
 * screen opens with a slide-up animation and closes with a matching slide-down.
 */
package com.tordavio.fantasy.ui.salary_cap.team

import android.os.Bundle
import android.view.MenuItem
import com.tordavio.fantasy.R
import com.tordavio.fantasy.TordaVioApplication
import com.tordavio.fantasy.ui.base.BaseActivity
import com.tordavio.fantasy.ui.component.RfToolbar
import javax.inject.Inject
import unnamed.StringProvider
import unnamed.ThemeProvider

class ScTeamSharedActivity : BaseActivity() {

    @Inject
    @JvmField
    var translationManager: StringProvider? = null

    @Inject
    @JvmField
    var presenter: ThemeProvider? = null

    /**
     * Null when the intent lacks the extra; it is passed to the fragment unchanged.
     */
    private var teamId: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Entry animation; onBackPressed applies the reverse pair.
        overridePendingTransition(R.anim.slide_up_from_100, R.anim.stay)
        if (intent != null) teamId = intent.getStringExtra("extra_team_id_key")
        presenter?.initialize()
        setStatusBarTransparent()
        setupToolbar()
        addTeamFragment()
    }

    private fun addTeamFragment() {
        val fragmentTransaction = supportFragmentManager.beginTransaction()
        val fragment = ScTeamSharedFragment
                .ScTeamSharedFragmentBuilder()
                .withTeamId(teamId)
                .build()

        // replace leaves a single fragment in the container, and every onCreate, including
        // recreation, builds a fresh one.
        fragmentTransaction.replace(R.id.container_body, fragment)
        fragmentTransaction.commit()
    }

    override fun onDestroy() {
        super.onDestroy()
        // setupToolbar and showTeamHeader dereference presenter with !!, so neither may run after
        // this point.
        presenter = null
    }

    override fun injectComponent() {
        (application as TordaVioApplication).appComponent.inject(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_team_shared
    }

    public override fun setStatusBarTransparent() {
        super.setStatusBarTransparent()
    }

    /**
     * The title stays blank until the fragment supplies the team header.
     */
    protected fun setupToolbar() {
        val toolbar: RfToolbar = findViewById<RfToolbar>(R.id.toolbar)!!
        toolbar.title = ""
        toolbar.setNavigationIconSafely(R.drawable.ic_back)
        toolbar.applyPartnerColors(presenter!!.getPartnerSettings())
        setSupportActionBar(toolbar)
        if (supportActionBar != null) {
            supportActionBar!!.title = ""
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
            supportActionBar!!.setDisplayShowHomeEnabled(true)
        }
    }

    /**
     * Called by the fragment once team data arrives. It sets the toolbar fields, then re-installs
     * the toolbar as the action bar. Partner colors are applied only when an action bar exists.
     */
    fun showTeamHeader(title: String, subtitle: String, imageUrl: String) {
        val toolbar: RfToolbar = findViewById<RfToolbar>(R.id.toolbar)!!
        toolbar.title = title
        toolbar.loadToolbarImage(imageUrl, this)
        toolbar.setSubtitle(subtitle)
        toolbar.setNavigationIconSafely(R.drawable.ic_back)
        setSupportActionBar(toolbar)
        if (supportActionBar != null) {
            supportActionBar!!.title = ""
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
            toolbar.applyPartnerColors(presenter!!.getPartnerSettings())
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Runs after super, so it replaces the close animation with the slide-down.
        overridePendingTransition(R.anim.stay, R.anim.slide_down_from_0)
    }

    override fun onOptionsItemSelected(menuItem: MenuItem): Boolean {
        when (menuItem.itemId) {
            // Routes the toolbar's back arrow through onBackPressed so it also gets the slide-down
            // animation. The result from super is still returned.
            android.R.id.home -> onBackPressed()
        }

        return super.onOptionsItemSelected(menuItem)
    }

}
