/*
 * Shows a web page inside the app. The launching intent supplies the URL, a toolbar title and two
 * flags, and onCreate turns these into a themed toolbar and a JavaScript-enabled WebView that
 * loads the URL with headers built from the injected session and config providers. Injection has
 * to run before the extras are read and the views are set up, because the toolbar and the page
 * load both read injected fields. Page navigations pass through a client that opens the in-app
 * purchases screen for that deep-link type. The back key steps through web history before it
 * leaves the screen.
 */
package com.tordavio.fantasy.ui.common

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.KeyEvent
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import com.tordavio.fantasy.R
import com.tordavio.fantasy.TordaVioApplication
import com.tordavio.fantasy.ui.base.BaseActivity
import com.tordavio.fantasy.ui.component.RfToolbar
import com.tordavio.fantasy.ui.premium.iap.InAppPurchasesActivity
import com.tordavio.fantasy.utils.WebUtils
import javax.inject.Inject
import unnamed.AppPreferences
import unnamed.ConfigProvider
import unnamed.DeepLinkHandler2
import unnamed.DeepLinkType
import unnamed.StringProvider
import unnamed.ThemeProvider

class LinkActivity : BaseActivity() {

    @Inject @JvmField var sessionStore: AppPreferences? = null
    @Inject @JvmField var deviceInfo: ConfigProvider? = null
    @Inject @JvmField var deepLinkResolver: DeepLinkHandler2? = null
    @Inject
    @JvmField
    var stringProvider: StringProvider? = null
    @Inject
    @JvmField
    var partnerSettingsRepository: ThemeProvider? = null

    private var url: String? = null
    private var screenName: String? = null

    /**
     * Set from the intent. When it is true, setupWebView calls showInterstitial after the page
     * load starts. It stays false when the extra is absent.
     */
    private var sendPartnerEvent: Boolean = false

    override fun getLayoutId(): Int =
        R.layout.activity_link_web_view

    public override fun injectComponent() {
        val rfApplication = application as TordaVioApplication
        rfApplication.getAppComponent().inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        injectComponent()
        readIntentExtras()
        setupToolbar()
        setupWebView()
    }

    /**
     * If an extra is missing, url and screenName stay null, sendPartnerEvent stays false and
     * showPartnerSettings stays true. setupWebView asserts url is non-null, so callers must pass
     * the URL extra.
     */
    private fun readIntentExtras() {
        val intent = intent
        if (intent != null) {
            url = intent.getStringExtra(EXTRA_URL_KEY)
            screenName = intent.getStringExtra(EXTRA_SCREEN_NAME_KEY)
            sendPartnerEvent = intent.getBooleanExtra(EXTRA_SEND_PARTNER_EVENT_KEY, false)
            showPartnerSettings =
                    intent.getBooleanExtra(EXTRA_PARTNER_SETTINGS_EVENT_KEY, true)
        }
    }

    /**
     * Read by setupToolbar, so readIntentExtras must run first. When it is false, the toolbar gets
     * null partner colours instead of the repository's settings.
     */
    private var showPartnerSettings: Boolean = true

    protected fun setupToolbar() {
        (findViewCached<View>(R.id.toolbar) as RfToolbar).title = screenName
        (findViewCached<View>(R.id.toolbar) as RfToolbar).setNavigationIconSafely(R.drawable.ic_back)
        setSupportActionBar(findViewCached<View>(R.id.toolbar) as RfToolbar)
        if (supportActionBar != null) {
            supportActionBar!!.setTitle("")
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
            (findViewCached<View>(R.id.toolbar) as RfToolbar).applyPartnerColors(
                if (showPartnerSettings) partnerSettingsRepository?.getPartnerSettings() else null
            )
        }
    }

    /**
     * Both clients are installed before loadUrl, so navigations the page starts later go through
     * LinkWebViewClient.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private fun setupWebView() {
        (findViewCached<View>(R.id.webView) as WebView).settings.javaScriptEnabled = true
        (findViewCached<View>(R.id.webView) as WebView).webChromeClient = WebChromeClient()
        (findViewCached<View>(R.id.webView) as WebView).webViewClient = LinkWebViewClient()

        (findViewCached<View>(R.id.webView) as WebView).loadUrl(url!!, WebUtils.buildHeaders(url, sessionStore, deviceInfo))


        (findViewCached<View>(R.id.webView) as WebView).setOnKeyListener(WebBackKeyListener())

        if (screenName?.isNotEmpty() == true) {
            trackScreen(screenName!!)
        } else {
            trackScreen(screenName)
        }

        if (sendPartnerEvent) {
            showInterstitial(screenName)
        }
    }

    /**
     * Consumes only the key-down of Back, and only when the WebView has history, going back one
     * page. Every other key, every key-up, and Back on the first page return false, so the
     * activity handles them normally.
     */
    private class WebBackKeyListener : View.OnKeyListener {
        override fun onKey(view: View, keyCode: Int, event: KeyEvent): Boolean {
            if (event.action == KeyEvent.ACTION_DOWN) {
                val webView = view as WebView
                if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
                    webView.goBack()
                    return true
                }
            }
            return false
        }
    }

    public override fun onDestroy() {
        // The WebView is moved to a blank page before it is destroyed. The injected references are
        // released only after super.onDestroy.
        if ((findViewCached<View>(R.id.webView) as WebView?) != null) {
            (findViewCached<View>(R.id.webView) as WebView).loadUrl("about:blank")
        }
        (findViewCached<View>(R.id.webView) as WebView).destroy()
        super.onDestroy()

        sessionStore = null
        deviceInfo = null
        partnerSettingsRepository = null
    }

    /**
     * Hides every inflated item but returns true, so the menu is still created with nothing
     * visible.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        for (i in 0 until menu.size()) {
            val item = menu.getItem(i)
            if (item != null) item.isVisible = false
        }
        return true
    }

    //region Navigation
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's up arrow acts like Back, and the item is then still passed to super.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }
    //endregion

    private inner class LinkWebViewClient : WebViewClient() {
        /**
         * Always returns false, so the WebView itself loads every URL. The only case acted on is a
         * resolved IN_APP_PURCHASES link: loading stops and the purchases activity opens on top.
         * With no resolver, or no matching deep link, the load just continues.
         */
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            val deepLinkResolver = deepLinkResolver ?: return false
            val actualUrl = Uri.parse(url)
            val deepLink = deepLinkResolver.resolveDeepLink(actualUrl) ?: return false
            if (deepLink.metadata === DeepLinkType.IN_APP_PURCHASES) {
                view.stopLoading()
                val intent = Intent(this@LinkActivity, InAppPurchasesActivity::class.java)
                startActivity(intent)
            }
            return false
        }
    }

    // Looks up views by id once and keeps them for later calls.
    private val viewCache = HashMap<Int, View?>()
    /**
     * Returns the cached view for an id, or looks it up and stores the result. A lookup that finds
     * nothing is stored as null, which the check treats as a miss, so that id is looked up again
     * on every call. A view of another type gives null through the safe cast.
     */
    private fun <T : View> findViewCached(resourceId: Int): T? {
        var view = viewCache[resourceId]
        if (view == null) {
            view = findViewById(resourceId)
            viewCache[resourceId] = view
        }
        @Suppress("UNCHECKED_CAST")
        return view as? T
    }

    companion object {
        private const val EXTRA_URL_KEY = "extra_url_key"
        private const val EXTRA_SCREEN_NAME_KEY = "extra_screen_name_key"
        private const val EXTRA_SEND_PARTNER_EVENT_KEY = "extra_send_partner_event_key"
        private const val EXTRA_PARTNER_SETTINGS_EVENT_KEY = "extra_partner_settings_event_key"
    }
}
