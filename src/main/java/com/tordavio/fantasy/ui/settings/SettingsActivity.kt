/*
 * Settings screen that swaps one of three fragments into a single container in response to bottom
 * navigation taps, starting on the info fragment. onCreate sets up the toolbar from the injected
 * string and theme providers, then wires the navigation listener and adds the first fragment. Both
 * providers must be set by then, or setupToolbar throws. Back, whether from the system key or the
 * toolbar's up arrow, finishes with a custom slide-down transition.
 */
package com.tordavio.fantasy.ui.settings

import android.os.Bundle
import android.view.MenuItem
import androidx.fragment.app.Fragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.tordavio.fantasy.R
import com.tordavio.fantasy.TordaVioApplication
import com.tordavio.fantasy.ui.base.BaseActivity
import javax.inject.Inject
import kotlinx.android.synthetic.main.settings_activity.*
import unnamed.InfoFragment
import unnamed.LogsFragment
import unnamed.PurchasesFragment
import unnamed.StringProvider
import unnamed.ThemeProvider

class SettingsActivity: BaseActivity(), BottomNavigationView.OnNavigationItemSelectedListener {

    @JvmField
    @Inject
    var stringProvider: StringProvider? = null

    @JvmField
    @Inject
    var iconProvider: ThemeProvider? = null

    override fun getLayoutId(): Int {
        return R.layout.settings_activity
    }

    override fun injectComponent() {
        (application as TordaVioApplication)
                .getAppComponent()
                .inject(this)
    }

    /**
     * Each recognised item replaces the current fragment and returns true, so the navigation view
     * shows that item as selected; any other id returns false and leaves the selection unchanged.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.navigation_info -> {
                replaceFragment(InfoFragment.create())
            }
            R.id.navigation_purchases -> {
                replaceFragment(PurchasesFragment.newInstance())
            }
            R.id.navigation_request -> {
                replaceFragment(LogsFragment.create())
            }
            else -> false
        }
    }

    /**
     * The up arrow is routed through onBackPressed so it gets the same exit animation as the
     * system back key, and the result still comes from the superclass.
     */
    override fun onOptionsItemSelected(menuItem: MenuItem): Boolean {
        if (menuItem.itemId == android.R.id.home) {
            onBackPressed()
        }

        return super.onOptionsItemSelected(menuItem)
    }

    /**
     * Always reports true, which onNavigationItemSelected hands straight back to the navigation
     * view.
     */
    private fun replaceFragment(fragment: Fragment): Boolean {
        supportFragmentManager.beginTransaction().apply {
            replace(R.id.fragment_container, fragment)
            commit()
        }
        return true
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Set right after the finish so the screen below stays in place while this one slides
        // down.
        overridePendingTransition(R.anim.stay, R.anim.slide_down_from_0)
    }

    private fun showInitialFragment() {
        findViewById<BottomNavigationView>(R.id.navigation)!!
                .setOnNavigationItemSelectedListener(this)

        // After recreation the fragment manager has already restored the fragment shown before, so
        // an info fragment is only added when the container is empty.
        if (supportFragmentManager.findFragmentById(R.id.fragment_container) == null) {
            supportFragmentManager.beginTransaction().apply {
                add(R.id.fragment_container, InfoFragment.create())
                commit()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar()
        showInitialFragment()
    }

    override fun onDestroy() {
        stringProvider = null
        iconProvider = null
        super.onDestroy()
    }

    protected fun setupToolbar() {
        // Both providers are dereferenced with !!, so injection must have happened before onCreate
        // reaches this point.
        toolbar.title = stringProvider?.get("settings_title_label")!!
        toolbar.setNavigationIconSafely(R.drawable.ic_back)
        toolbar.applyPartnerColors(iconProvider!!.getPartnerColors(null))

        setSupportActionBar(toolbar)
        supportActionBar?.let {
            it.title = ""
            // Shows the up arrow, whose clicks arrive as android.R.id.home in
            // onOptionsItemSelected.
            it.setDisplayHomeAsUpEnabled(true)
        }
    }
}
