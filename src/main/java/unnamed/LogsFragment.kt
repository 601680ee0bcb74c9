/*
 * Shows stored log entries in a scrolling list, or a text label in place of the list when there
 * are none, and turns menu taps into presenter calls. In onCreate the fragment injects its
 * presenter and string provider and attaches itself as the presenter's view. It asks for logs once
 * the view exists, and the presenter answers through the LogsView callbacks such as showLogs,
 * showNoLogsState and showLogsSize. Every visible label is looked up by key from the string
 * provider. Tapping a row opens a detail screen for that log.
 */
package unnamed

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tordavio.fantasy.R
import com.tordavio.fantasy.TordaVioApplication
import com.tordavio.fantasy.data.api.handlers.RfError
import com.tordavio.fantasy.domain.models.logger.LogRequest
import com.tordavio.fantasy.ui.base.BaseActivity
import com.tordavio.fantasy.ui.settings.logs.detail.LogDetailActivity
import java.util.concurrent.FutureTask
import javax.inject.Inject

class LogsFragment : Fragment(), LogsView, LogsAdapter.LogItemListener {

    companion object {
        fun create() = LogsFragment()
    }

    /**
     * Filled by injection in onCreate and set back to null in onDestroy, so later calls through
     * presenter?. do nothing instead of reaching a detached presenter.
     */
    @Inject
    @JvmField
    var presenter: LogsPresenter2? = null

    /**
     * Source of every label, looked up by key; the ?. calls give null text once it is cleared in
     * onDestroy, while showLogsSize uses !! and would throw instead.
     */
    @Inject
    @JvmField
    var manager: StringProvider? = null

    /**
     * Created on the first showLogs call and reused afterwards, so the RecyclerView keeps one
     * adapter for the fragment's life.
     */
    private var adapter: LogsAdapter? = null
    private var menu: Menu? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to come before attachView: until inject runs, presenter is null and the
        // attach call would be skipped silently.
        injectDependencies()
        setHasOptionsMenu(true)
        presenter?.attachView(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
        // Loading starts only after the list has its layout manager, so results that arrive can be
        // shown; the list stays hidden until showLogs or showNoLogsState runs.
        presenter?.loadLogs()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_logs, container, false)
        return view
    }

    override fun showNoLogsState() {
        // The empty state and the list are swapped by visibility: the label is shown and the
        // RecyclerView is removed from layout with GONE.
        val noLogs = requireView().findViewById<TextView>(R.id.noLogsTextView)
        noLogs.text = manager?.getString("settings_logs_no_logs_label")
        noLogs.visibility = View.VISIBLE
        val rv = requireView().findViewById<RecyclerView>(R.id.loggingRecyclerView)
        rv.visibility = View.GONE
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.logs_item, menu)
        menu.findItem(R.id.action_remove_logs).title =
            manager?.getString("settings_logs_delete_all_logs_label")
        menu.findItem(R.id.action_send_logs).title =
            manager?.getString("settings_logs_send_logs_label")
        menu.findItem(R.id.action_view_logs_size).title =
            manager?.getString("settings_logs_size_logs_label")
        this.menu = menu
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_remove_logs -> presenter?.sendLogs()
            R.id.action_send_logs -> presenter?.clearLogs()
            R.id.action_view_logs_size -> presenter?.uploadLogs()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * The string provider is dropped, then the presenter is detached before its reference is
     * cleared, so the presenter no longer holds this fragment.
     */
    override fun onDestroy() {
        super.onDestroy()
        manager = null
        presenter?.detachView()
        presenter = null
    }

    fun injectDependencies() {
        (activity!!.application as TordaVioApplication)
            .appComponent
            .inject(this)
    }

    fun setupRecyclerView() {
        requireView().findViewById<RecyclerView>(R.id.loggingRecyclerView).layoutManager =
            LinearLayoutManager(context)
        requireView().findViewById<RecyclerView>(R.id.loggingRecyclerView).visibility =
            View.GONE
    }

    override fun postToUiThread(runnable: FutureTask<Void>) {
        // runOnUiThread runs the task at once when already on the UI thread and posts it
        // otherwise; if the fragment has no activity, the task never runs.
        activity?.runOnUiThread(runnable)
    }

    override fun showLogs(logs: ArrayList<LogRequest.Log>) {
        requireView().findViewById<RecyclerView>(R.id.loggingRecyclerView).visibility =
            View.VISIBLE
        requireView().findViewById<TextView>(R.id.noLogsTextView).visibility = View.GONE

        // The first call builds the adapter and attaches it; each later call swaps in the new list
        // and redraws all rows with notifyDataSetChanged.
        if (adapter == null) {
            adapter = LogsAdapter(logs, this)
            requireView().findViewById<RecyclerView>(R.id.loggingRecyclerView).adapter = adapter
        } else {
            adapter?.setLogs(logs)
            adapter!!.notifyDataSetChanged()
        }
    }

    override fun navigateTo(activityClass: Class<*>) {
    }

    override fun showSentDialog() {
        (activity as BaseActivity)
            .showAlertDialog(
                manager?.getString("dialog_success_title"),
                manager?.getString("log_report_dialog_sent_message_label"),
                manager?.getString("dialog_ok_button"),
                R.color.full_black,
                null
            )
    }

    override fun openLogDetail(log: LogRequest.Log) {
        val intent = Intent(activity, LogDetailActivity::class.java)
        // Only the log's id goes to the detail screen, under the extra key extra_log_id_key, not
        // the whole log object.
        intent.putExtra("extra_log_id_key", log.id)
        startActivity(intent)
    }

    override fun showLogsSize(logsSize: Long) {
        // The looked-up pattern is filled with logsSize through String.format, so a pattern
        // holding one %d and a size of 2048 shows 2048 in that place.
        Toast.makeText(
            context,
            String.format(
                manager!!.getString("settings_logs_toast_size_logs_label"),
                logsSize
            ),
            Toast.LENGTH_LONG
        ).show()
    }

    override fun showProgress(show: Boolean) {
        (activity as BaseActivity).setLoading(show)
    }

    override fun showError(error: RfError) {
        (activity as BaseActivity).showError(error, null, manager)
    }
}
