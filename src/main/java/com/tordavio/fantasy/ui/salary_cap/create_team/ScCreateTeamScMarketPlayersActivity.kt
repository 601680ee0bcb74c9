/*
 * Market player list for the create-team flow: it gives the base market activity an injected
 * ScMarketPresenter and an analytics key, and when the base reports a budget change it fills in
 * and reveals the budget header.
 */
package com.tordavio.fantasy.ui.salary_cap.create_team

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.tordavio.fantasy.TordaVioApplication
import com.tordavio.fantasy.ResourceIds
import com.tordavio.fantasy.ui.salary_cap.market.BaseMarketPlayersActivity
import javax.inject.Inject
import unnamed.MarketPresenter
import unnamed.ScMarketPresenter

class ScCreateTeamScMarketPlayersActivity : BaseMarketPlayersActivity() {

    @JvmField
    @Inject
    var marketPresenter: ScMarketPresenter? = null

    /**
     * The base class injection runs first, then the app component fills marketPresenter, which
     * getMarketPresenter hands to the base class.
     */
    override fun injectComponent() {
        super.injectComponent()
        (application as TordaVioApplication).appComponent.inject(this)
    }

    /**
     * Expects a non-null budget, which is passed straight to showBudget.
     */
    override fun onBudgetChanged(budget: Double?) {
        showBudget(budget!!)
    }

    override fun getMarketPresenter(): MarketPresenter? = marketPresenter

    override fun getMarketKey(): String? {
        return stringProvider!!.getString("analytics_screen_create_team_market")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (intent != null) {
            intent.getStringExtra("extra_current_lock_datetime_key")
        }
        onInitViews()
    }

    protected fun onInitViews() {
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaches the view from the presenter before the reference is dropped.
        marketPresenter?.detachView()
        marketPresenter = null
    }

    //region Public functions
    fun showBudget(budget: Double) {
        // Each call reveals the header and sets both texts again, so repeated calls just replace
        // the shown budget; the number is formatted with the localized generic value pattern.
        findViewById<LinearLayout>(ResourceIds.headerBudgetLayout)!!.visibility = View.VISIBLE
        findViewById<TextView>(ResourceIds.budgetLabelTextView)?.text = stringProvider!!.getString("stats_budget_label")
        findViewById<TextView>(ResourceIds.budgetValueTextView)?.text =
                String.format(stringProvider!!.getString("android_generic_value_label")!!, budget)
    }
    //endregion

    override fun getPlayerPosition() = 3
}
