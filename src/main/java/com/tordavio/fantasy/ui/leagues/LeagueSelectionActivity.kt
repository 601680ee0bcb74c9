/*
 * Hosts the league list: on a fresh start the activity adds a LeaguesFragment to its fragment
 * container, sets up the custom toolbar as the support action bar, and plays slide animations on
 * entry and on leaving. The toolbar's home button goes through onBackPressed, so it leaves with
 * the same animation as the system back key. Dependencies come from the application's component in
 * injectComponent.
 */
package com.tordavio.fantasy.ui.leagues

import android.os.Bundle
import android.view.MenuItem
import com.tordavio.fantasy.R
import com.tordavio.fantasy.TordaVioApplication
import com.tordavio.fantasy.ui.base.BaseActivity
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_league_selection.*
import unnamed.StringProvider
import unnamed.ThemeProvider

class LeagueSelectionActivity : BaseActivity() {
    override fun getLayoutId() = R.layout.activity_league_selection

    @Inject
    @JvmField
    var stringProvider: StringProvider? = null
    @Inject
    @JvmField
    var analytics: ThemeProvider? = null

// Private functions

    /**
     * Shows the league selection fragment.
     */
    private fun showLeaguesFragment() {
        supportFragmentManager.beginTransaction()
                .add(
                        R.id.fragmentContainer,
                        LeaguesFragment.LeaguesFragmentBuilder()
                                .build()
                )
                .commit()
    }

    override fun injectComponent() {
        (application as TordaVioApplication)
                .appComponent
                .inject(this)
    }

    protected fun setupToolbar() {
        rf_toolbar.setNavigationIconSafely(R.drawable.ic_back)
        rf_toolbar.setTitle("")
        rf_toolbar.showTordavioLogo()
        // Registering the toolbar as the action bar makes taps on its navigation icon arrive in
        // onOptionsItemSelected as android.R.id.home.
        setSupportActionBar(rf_toolbar)
        if (supportActionBar != null) {
            supportActionBar!!.setTitle("")
            supportActionBar!!.setDisplayShowHomeEnabled(true)
        }
    }

// Overrides

    override fun onBackPressed() {
        super.onBackPressed()
        // Runs after super so the slide-out pair applies to the finish that super triggers.
        overridePendingTransition(R.anim.slide_right_from_minus_100, R.anim.slide_right_from_0)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set right after super.onCreate, before the first frame, so the slide-in pair replaces
        // the default enter transition.
        overridePendingTransition(R.anim.slide_left_from_100, R.anim.slide_left_from_0)
        setupToolbar()
        // After a recreation the fragment manager restores the fragment itself, and adding again
        // would stack a second LeaguesFragment in the container.
        if (savedInstanceState == null) {
            showLeaguesFragment()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onOptionsItemSelected(menuItem: MenuItem): Boolean {
        // A home tap is handled as back so it leaves with the same animation; super still receives
        // the item.
        if (menuItem.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(menuItem)
    }

    override fun onResume() {
        super.onResume()
        setStatusBarTransparent()
    }

}
