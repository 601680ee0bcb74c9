/*
 * Shows each map entry as a two-line row of bold key and value, in the map's iteration order at
 * construction. A tap on a row passes the value, not the key, to the listener.
 */
package unnamed

import android.graphics.Typeface
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.LinearLayout
import android.widget.TextView

/**
 * The fields of one log entry as a list of name and value rows; a tap on a row hands its value on
 * (the log detail screen shares it).
 */
class DetailsAdapter(
    details: Map<String, String>,
    private val listener: OnValueClickListener
) : BaseAdapter() {

    interface OnValueClickListener {
        fun onValueClicked(value: String)
    }

    /**
     * A snapshot: later changes to the map do not reach the adapter.
     */
    private val entries: List<Map.Entry<String, String>> = details.entries.toList()

    override fun getCount(): Int = entries.size

    override fun getItem(position: Int): Map.Entry<String, String> = entries[position]

    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // A recycled view is only reused when it is a LinearLayout; anything else gets a new row.
        val row = (convertView as? LinearLayout) ?: createRow(parent)
        val entry = entries[position]
        (row.getChildAt(0) as TextView).text = entry.key
        (row.getChildAt(1) as TextView).text = entry.value
        // The click listener is reset on every bind, so a recycled row reports its current value,
        // not the one it showed before.
        row.setOnClickListener { listener.onValueClicked(entry.value) }
        return row
    }

    private fun createRow(parent: ViewGroup): LinearLayout {
        val context = parent.context
        // Converts 8dp to pixels; at a density of 2.0 that is 16px, applied on every side.
        val padding = (8 * context.resources.displayMetrics.density).toInt()
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(padding, padding, padding, padding)
            addView(TextView(context).apply { setTypeface(typeface, Typeface.BOLD) })
            addView(TextView(context))
        }
    }
}
