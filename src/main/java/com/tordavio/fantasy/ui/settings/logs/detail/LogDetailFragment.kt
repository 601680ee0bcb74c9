/*
 * Fragment that lists the key/value pairs of one map passed in through its arguments, or shows a
 * no-data message when the map is empty. newInstance stores the map as a serializable argument and
 * onCreate reads it back. Once the activity is created, populateList fills the list, and tapping a
 * value opens a share chooser with that text.
 */
package com.tordavio.fantasy.ui.settings.logs.detail

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.tordavio.fantasy.R
import unnamed.DetailsAdapter

class LogDetailFragment : Fragment() {

    private var details: Map<String, String>? = null
    private var adapter: DetailsAdapter? = null

    /**
     * The fragment must be created through newInstance, because populateList dereferences details
     * with !!.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            details = it.getSerializable("extra_data_key") as Map<String, String>
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_log_detail, container, false)
    }

    /**
     * The list is filled here rather than in onCreate because populateList needs the inflated
     * view.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        populateList()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {

        fun newInstance(map: HashMap<String, String>): LogDetailFragment {
            val fragment = LogDetailFragment()
            val args = Bundle()
            args.putSerializable("extra_data_key", map)
            fragment.arguments = args
            return fragment
        }
    }


    fun populateList() {
        // An empty map shows the no-data text and leaves the list without an adapter.
        if (details!!.isEmpty()) {
            view!!.findViewById<TextView>(R.id.noDataTextView)!!.visibility = View.VISIBLE
            return
        }

        adapter = DetailsAdapter(details!!, object: DetailsAdapter.OnValueClickListener {
            override fun onValueClicked(value: String) {
                shareText(value)
            }
        })

        view!!.findViewById<ListView>(R.id.logDetailRecyclerView)!!.adapter = adapter
        // The no-data text is hidden explicitly, so its visibility in the layout does not matter
        // on this path.
        view!!.findViewById<TextView>(R.id.noDataTextView)!!.visibility = View.GONE
    }

    /**
     * Wraps a plain-text send intent in a chooser titled "SHARE", so the user picks the receiving
     * app.
     */
    private fun shareText(text: String) {
        val intent = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, text)
        }

        startActivity(Intent.createChooser(intent, "SHARE"))
    }
}
