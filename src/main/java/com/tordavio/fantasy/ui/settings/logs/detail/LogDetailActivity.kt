/*
 * Detail screen for one logged network request, shown in three swipeable tabs: a summary, the
 * request map and the response map. onCreate injects dependencies, builds the toolbar, reads the
 * log id from the intent extra and asks the presenter to load that log. The presenter answers
 * through the LogDetailView callbacks, chiefly showLog, which builds one LogDetailFragment per tab
 * and binds them to the pager and the tab strip. The string and theme providers are released in
 * onDestroy.
 */
package com.tordavio.fantasy.ui.settings.logs.detail

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.MenuItem
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.tordavio.fantasy.R
import com.tordavio.fantasy.TordaVioApplication
import com.tordavio.fantasy.data.api.handlers.RfError
import com.tordavio.fantasy.domain.models.logger.LogRequest
import com.tordavio.fantasy.ui.base.BaseActivity
import com.tordavio.fantasy.ui.common.viewmodel.TabItem
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_log_detail.*
import unnamed.ContextColors
import unnamed.LogDetailView
import unnamed.LogPresenter
import unnamed.StringProvider
import unnamed.TabPagerAdapter
import unnamed.ThemeProvider

class LogDetailActivity : BaseActivity(), LogDetailView {

    @JvmField
    @Inject
    var stringProvider: StringProvider? = null

    @JvmField
    @Inject
    var iconProvider: ThemeProvider? = null

    @JvmField
    @Inject
    var presenter: LogPresenter? = null

    /**
     * Read from the "extra_log_id_key" extra, and stays null only when the activity has no intent.
     */
    private var logId: Long? = null
    private var pagerAdapter: TabPagerAdapter? = null

    /**
     * Index of the page last selected in the pager, written by the page-change listener in
     * showLog.
     */
    private var selectedPage: Int = 0

    override fun getLayoutId(): Int {
        return R.layout.activity_log_detail
    }

    override fun injectComponent() {
        (application as TordaVioApplication)
                .getAppComponent()
                .inject(this)
    }

    /**
     * A LinkedHashMap keeps insertion order Url, Method, Status, Date. Url and method must be
     * non-null, while status and date fall back through getResponseValue.
     */
    private fun buildInfoMap(log: LogRequest.Log): HashMap<String, String> {
        val result = LinkedHashMap<String, String>()
        result["Url"] = log.full_url!!
        result["Method"] = log.method!!
        result["Status"] = getResponseValue("status", log)
        result["Date"] = getResponseValue("date", log)
        return result
    }

    /**
     * Returns the value stored under key in the response map, or "undefined" when the response is
     * null or lacks the key; for example, a response with no "date" entry shows Date as
     * "undefined".
     */
    private fun getResponseValue(key: String, log: LogRequest.Log): String {
        val value = log.response?.get(key)
        return value ?: "undefined"
    }

    override fun showError(error: RfError) {
    }

    override fun showLog(log: LogRequest.Log) {
        // Sized for the three tabs built below, added in the order info, request, response, which
        // is also the page order in the pager.
        val tabItems = ArrayList<TabItem>(3)
        val infoFragment = LogDetailFragment.newInstance(buildInfoMap(log))
        tabItems.add(TabItem(infoFragment, stringProvider?.get("log_detail_tab_info_label")))

        val requestFragment = LogDetailFragment.newInstance(log.request as HashMap<String, String>)
        tabItems.add(TabItem(requestFragment, stringProvider?.get("log_detail_tab_request_label")))

        // A missing response becomes an empty map, so its tab shows the fragment's no-data text
        // instead of a list.
        val responseFragment = LogDetailFragment.newInstance(log.response as HashMap<String, String>? ?: HashMap())
        tabItems.add(TabItem(responseFragment, stringProvider?.get("log_detail_tab_response_label")))

        // The adapter is given the activity's fragment manager, so the tab fragments are held by
        // this activity.
        pagerAdapter = TabPagerAdapter(supportFragmentManager, tabItems)

        findViewById<ViewPager>(R.id.leaguesViewPager).apply {
            adapter = pagerAdapter

            addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrollStateChanged(state: Int) {

                }

                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {

                }

                // Only page selection is tracked; scroll and scroll-state events are ignored.
                override fun onPageSelected(position: Int) {
                    selectedPage = position
                }

            })
        }

        findViewById<TabLayout>(R.id.logsTabLayout).apply {
            background = ColorDrawable(ContextColors.getColor(this@LogDetailActivity, R.color.accent))
            setSelectedTabIndicatorColor(ContextColors.getColor(this@LogDetailActivity, R.color.white))
            setTabTextColors(
                    ContextColors.getColor(this@LogDetailActivity, R.color.tab_unselected),
                    ContextColors.getColor(this@LogDetailActivity, R.color.white))

            // Linking the tabs is posted to the UI thread's queue, so it runs after showLog
            // returns, when the pager already holds its adapter; setupWithViewPager then builds
            // the tabs from that adapter's pages.
            post {
                setupWithViewPager(this@LogDetailActivity.findViewById<ViewPager>(R.id.leaguesViewPager))
            }
        }
    }

    override fun setLoading(show: Boolean) {
        // Loading state from the presenter is forwarded to showLoading.
        showLoading(show)
    }

    override fun openActivity(activityClass: Class<*>) {
    }

    protected fun setupToolbar() {
        toolbar.title = stringProvider?.get("log_detail_title_label")
        toolbar.setNavigationIconSafely(R.drawable.ic_back)
        toolbar.applyPartnerColors(iconProvider!!.getPartnerColors(null))

        setSupportActionBar(toolbar)
        supportActionBar?.let {
            it.title = ""
            it.setDisplayHomeAsUpEnabled(true)
        }
    }

    override fun onOptionsItemSelected(menuItem: MenuItem): Boolean {
        // The up arrow takes the same path as the system back key, including the slide-down exit
        // animation.
        if (menuItem.itemId == android.R.id.home) {
            onBackPressed()
        }

        return super.onOptionsItemSelected(menuItem)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        overridePendingTransition(R.anim.stay, R.anim.slide_down_from_0)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection runs before setupToolbar and the presenter calls, all of which use the
        // injected fields.
        injectComponent()
        setupToolbar()

        intent?.let {
            // A missing extra yields -1, which is then passed to loadLog unchanged.
            logId = it.getLongExtra("extra_log_id_key", -1)
        }
        // The view is attached before loadLog so the presenter's results have a target.
        presenter?.attachView(this)
        presenter?.loadLog(logId!!)
    }

    override fun onDestroy() {
        super.onDestroy()
        stringProvider = null
        iconProvider = null
    }

}
