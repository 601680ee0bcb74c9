/*
 * Shows a transfer market for a salary-cap team, reusing the market screen of its base class and
 * supplying the presenter, position value and analytics key that class asks for. onCreate reads
 * the transfer rules from the launching intent before the base setup runs, so updateBudget can
 * fall back to their available budget when it receives null. The injected presenter is destroyed
 * and cleared in onDestroy.
 */
package com.tordavio.fantasy.ui.salary_cap.transfers

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.tordavio.fantasy.R
import com.tordavio.fantasy.TordaVioApplication
import com.tordavio.fantasy.ResourceIds
import com.tordavio.fantasy.domain.models.salary_cap.ScTeam
import com.tordavio.fantasy.ui.common.viewmodel.TransferData
import com.tordavio.fantasy.ui.salary_cap.market.BaseMarketPlayersActivity
import javax.inject.Inject
import unnamed.ContextColors
import unnamed.MarketPresenter
import unnamed.ScTransferPlayersPresenter
import unnamed.ScTransfersView

class ScTransferPlayersActivity : BaseMarketPlayersActivity(), ScTransfersView {

    /**
     * Filled by injectComponent; getMarketPresenter asserts it is non-null, so it throws if called
     * after onDestroy clears it.
     */
    @Inject @JvmField var marketPresenter: ScTransferPlayersPresenter? = null
    private var transferData: TransferData? = null

    override fun injectComponent() {
        super.injectComponent()
        (getApplication() as TordaVioApplication).appComponent.inject(this)
    }

    override fun updateBudget(availableBudget: Double?) {
        findViewById<LinearLayout>(ResourceIds.headerBudgetLayout)!!.visibility = View.VISIBLE
        (findViewById<TextView>(ResourceIds.headerBudgetLabel))?.text = getStringProvider().getString("stats_budget_label")

        (findViewById<TextView>(ResourceIds.headerBudgetValue))?.text =
                String.format(getStringProvider().getString("android_generic_value_label")!!, availableBudget ?: transferData!!.availableBudget)
        // The passed budget wins over the stored one; a negative amount such as -1.5 turns the
        // value red, while zero or more shows it white.
        if ((availableBudget ?: transferData!!.availableBudget)  < 0)
            findViewById<TextView>(ResourceIds.headerBudgetValue)!!.setTextColor(ContextColors.getColor(this, R.color.red_out))
        else
            findViewById<TextView>(ResourceIds.headerBudgetValue)!!.setTextColor(ContextColors.getColor(this, R.color.full_white))
    }

    override fun getMarketPresenter(): MarketPresenter {
        return marketPresenter!!
    }

    override fun getPlayerPosition(): Int {
        return 7
    }

    override fun getMarketKey(): String {
        return getStringProvider().getString("analytics_screen_transfers_market")
    }

    override fun onCreate(savedInstanceState: Bundle?) {


        // These extras are read before super.onCreate so transferData is already set when the base
        // setup runs.
        if (intent != null) {
            val team = intent.getSerializableExtra("extra_header_transfers_view_team_key") as ScTeam
            transferData = intent.getSerializableExtra("extra_header_transfers_view_rules_key") as TransferData
        }

        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The presenter is destroyed first, then the field is dropped so this activity no longer
        // holds it.
        marketPresenter?.destroy()
        marketPresenter = null
    }
}
