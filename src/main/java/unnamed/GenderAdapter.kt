/*
 * Shows an ordered map's values as list rows and maps row positions back to map keys; the last
 * entry is kept out of the list and shown only as the hint on the hidden position.
 */
package unnamed

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView

import com.tordavio.fantasy.R

class GenderAdapter(
        private val genders: LinkedHashMap<String, String>,
        context: Context,
        resource: Int) :
        ArrayAdapter<String>(context, resource, ArrayList(genders.values)) {


    fun keyAt(position: Int): String {
        // Copies the keys on each call, so positions follow the map's insertion order.
        return ArrayList(genders.keys)[position]
    }

    fun indexOfKey(value: String): Int{
        // Returns -1 for an absent key.
        return ArrayList(genders.keys).indexOf(value)
    }

    // The last entry is not listed; it serves as the hint text.
    override fun getCount(): Int {
        return super.getCount() - 1
    }

    override
    fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val v = super.getView(position, convertView, parent)
        // With three entries, count is 2, so position 2 is the hidden last entry.
        if (position == count) {
            (v.findViewById<View>(R.id.text1) as TextView).text = ""
            (v.findViewById<View>(R.id.text1) as TextView).hint = getItem(count)
        }

        return v
    }
}
