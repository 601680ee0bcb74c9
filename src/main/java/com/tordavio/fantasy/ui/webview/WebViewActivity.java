/*
 * Hosts a web page in a WebView. onCreate reads the intent extras into fields, builds the toolbar
 * from the title, then loads the URL with the headers WebUtils.buildHeaders makes from the
 * injected preferences and config provider. onResume tracks the screen under the event name. The
 * back key first walks the page history. The toolbar's up arrow goes through onBackPressed, so
 * both ways out show the interstitial when the extra asked for it. onDestroy blanks and destroys
 * the WebView and drops the reference.
 */
package com.tordavio.fantasy.ui.webview;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.tordavio.fantasy.R;
import com.tordavio.fantasy.TordaVioApplication;
import com.tordavio.fantasy.ui.base.BaseActivity;
import com.tordavio.fantasy.ui.component.RfToolbar;
import com.tordavio.fantasy.utils.WebUtils;

import javax.inject.Inject;

import unnamed.AppPreferences;
import unnamed.ConfigProvider;
import unnamed.ThemeProvider;

/**
 * Shows a page (an article, a video, terms, a help page) inside the app. The title, the URL and
 * the analytics screen name come as extras; pages on the app's own web host get the user's token.
 * When asked, an interstitial is shown as the user leaves.
 */
public class WebViewActivity extends BaseActivity {

    /**
     * The only extra key exposed as a constant; the other keys are string literals in readExtras,
     * so senders must use exactly those strings.
     */
    public static final String SHOW_AD_ON_EXIT_EXTRA = "extra_show_ad_on_exit_key";

    /**
     * The injected fields are package-private so WebViewActivity_MembersInjector can assign them
     * when injectComponent runs.
     */
    @Inject
    AppPreferences preferences;

    @Inject
    ConfigProvider configProvider;

    @Inject
    ThemeProvider themeProvider;

    /**
     * Null before setupWebView and after onDestroy, which is why onKeyDown and onDestroy check it.
     */
    private WebView webView;
    private String url;
    private String title;
    /**
     * Analytics screen name, also passed to showInterstitial; when null, onResume tracks nothing.
     */
    private String event;
    private boolean showAdOnExit;
    /**
     * True lets media start without a tap, through setMediaPlaybackRequiresUserGesture(false).
     */
    private boolean video;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_link_web_view;
    }

    @Override
    protected void injectComponent() {
        ((TordaVioApplication) getApplication()).getAppComponent().inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // readExtras must run before both setup methods, since they read the fields it fills.
        super.onCreate(savedInstanceState);
        readExtras();
        setupToolbar();
        setupWebView();
    }

    private void readExtras() {
        url = getIntent().getStringExtra("extra_webview_url_key");
        title = getIntent().getStringExtra("extra_webview_title_key");
        event = getIntent().getStringExtra("extra_webview_event_key");
        showAdOnExit = getIntent().getBooleanExtra(SHOW_AD_ON_EXIT_EXTRA, false);
        video = getIntent().getBooleanExtra("extra_video_key", false);
    }

    private void setupToolbar() {
        RfToolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(title);
        toolbar.setNavigationIconSafely(R.drawable.ic_back);
        // A null provider hands null settings to the toolbar rather than failing.
        toolbar.applyPartnerColors(themeProvider != null ? themeProvider.getPartnerSettings() : null);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("");
            // The up arrow enabled here arrives in onOptionsItemSelected as android.R.id.home.
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    private void setupWebView() {
        webView = findViewById(R.id.webView);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setMediaPlaybackRequiresUserGesture(!video);
        webView.setWebChromeClient(new WebChromeClient());
        // Setting a WebViewClient keeps links the user follows inside this WebView instead of
        // handing them to a browser.
        webView.setWebViewClient(new WebViewClient());
        // Without a URL extra the page stays blank; the extra headers go with this first request
        // only, not with pages reached by links.
        if (url != null) {
            webView.loadUrl(url, WebUtils.buildHeaders(url, preferences, configProvider));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so coming back from another screen tracks this screen again.
        if (event != null) {
            trackScreen(event);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While the page has history, back goes one page back and is consumed; otherwise the
        // activity's normal back handling leaves the screen.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView != null && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Unlike the back key, the up arrow ignores page history and leaves at once, with the same
        // interstitial rule.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        if (showAdOnExit) {
            // Called before super.onBackPressed finishes the screen; event may be null here.
            showInterstitial(event);
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            // Blanking the page before destroy stops what it is playing, such as a video; nulling
            // the field makes later callbacks skip the view.
            webView.loadUrl("about:blank");
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }
}
