/*
 * Builds its whole view in code, as a padded vertical list inside a ScrollView, and refills that
 * list from scratch on every resume, so changes made elsewhere show when the user returns. The
 * list is held only between onCreateView and onDestroyView. bindPurchases does nothing while the
 * list is null or while there is no user manager.
 */
package unnamed

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.tordavio.fantasy.ui.base.BaseActivity
import com.tordavio.fantasy.ui.settings.SettingsActivity

/**
 * Settings page of the user's purchases: the premium subscription the account holds (product,
 * expiry, stores) and the store purchases still waiting for validation by the payments server. It
 * reads the session and the strings the host activity was given, so it needs no injection of its
 * own; labels are translation keys.
 */
class PurchasesFragment : Fragment() {

    private var rows: LinearLayout? = null

    companion object {
        fun newInstance(): PurchasesFragment {
            return PurchasesFragment()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val scroll = ScrollView(requireContext())
        val list = LinearLayout(requireContext())
        list.orientation = LinearLayout.VERTICAL
        // 16 dp converted to pixels; for example, a density of 2.0 gives 32 px.
        val padding = (16 * resources.displayMetrics.density).toInt()
        list.setPadding(padding, padding, padding, padding)
        scroll.addView(list)
        rows = list
        return scroll
    }

    override fun onResume() {
        super.onResume()
        bindPurchases()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so that a later bindPurchases returns early instead of adding rows to a detached
        // view.
        rows = null
    }

    private fun bindPurchases() {
        val list = rows ?: return
        // A null activity returns here, but a host of another type makes this cast throw
        // ClassCastException.
        val preferences = (activity as BaseActivity?)?.userManager ?: return
        val strings = (activity as? SettingsActivity)?.stringProvider
        // Without a SettingsActivity host, strings is null and each label shows its raw key.
        val label = { key: String -> strings?.getString(key) ?: key }
        // Clearing first stops repeated resumes from stacking duplicate rows.
        list.removeAllViews()

        addRow(list, label("settings_purchases_premium_label"), true)
        val premium = preferences.getUser()?.premium
        if (premium == null) {
            addRow(list, "-", false)
        } else {
            premium.title?.let { addRow(list, it, false) }
            premium.activeProductId?.let { addRow(list, label("settings_purchases_product_label") + ": " + it, false) }
            premium.expireDate?.let { addRow(list, label("settings_purchases_expire_date_label") + ": " + it, false) }
            premium.expireMessage?.let { addRow(list, it, false) }
            // An empty store list is skipped just like a null one; two stores appear as "a, b".
            premium.activeStores?.takeIf { it.isNotEmpty() }?.let { addRow(list, label("settings_purchases_stores_label") + ": " + it.joinToString(", "), false) }
        }

        addRow(list, label("settings_purchases_pending_label"), true)
        val pending = preferences.getPendingPurchases()
        if (pending.isNullOrEmpty()) {
            addRow(list, "-", false)
        } else {
            pending.forEach {
                val sku = PaymentsManager.companion.getSku(it.purchase)
                val state = label(if (it.validated) "settings_purchases_validated_label" else "settings_purchases_not_validated_label")
                // Each pending purchase is one line: the SKU, the store order id and the
                // validation state, separated by middle dots.
                addRow(list, "$sku · ${it.purchase.orderId} · $state", false)
            }
        }
    }

    private fun addRow(list: LinearLayout, text: String, header: Boolean) {
        val row = TextView(requireContext())
        row.text = text
        row.gravity = Gravity.START
        if (header) {
            row.setTypeface(row.typeface, android.graphics.Typeface.BOLD)
            // Headers get 12 dp of top padding, converted to pixels, to set the sections apart.
            row.setPadding(0, (12 * resources.displayMetrics.density).toInt(), 0, 0)
        }
        list.addView(row)
    }
}
