package com.tordavio.fantasy.ui.terms;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.tordavio.fantasy.R;
import com.tordavio.fantasy.TordaVioApplication;
import com.tordavio.fantasy.data.api.handlers.RfError;
import com.tordavio.fantasy.ui.base.BaseActivity;
import com.tordavio.fantasy.ui.component.RfToolbar;
import com.tordavio.fantasy.utils.WebUtils;

import javax.inject.Inject;

import unnamed.AppComponent;
import unnamed.StringProvider;
import unnamed.TermsPresenter;
import unnamed.ThemeProvider;

/**
 * Shows the terms and conditions page during sign-in, with accept and decline in the toolbar
 * menu. Accepting continues to the user's next screen; declining signs out.
 */
public class TermsAndConditionsActivity extends BaseActivity {

    private static final int MENU_ACCEPT = 1;
    private static final int MENU_DECLINE = 2;

    @Inject
    TermsPresenter presenter;

    @Inject
    StringProvider stringProvider;

    @Inject
    ThemeProvider themeProvider;

    private WebView webView;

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
        super.onCreate(savedInstanceState);
        RfToolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(stringProvider.getString("terms_and_conditions_toolbar_title"));
        toolbar.applyPartnerColors(themeProvider.getPartnerSettings());
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("");
        }

        presenter.attachView(this);

        webView = findViewById(R.id.webView);
        webView.setWebViewClient(new WebViewClient());
        String url = presenter.getTermsUrl();
        if (url != null) {
            webView.loadUrl(url, WebUtils.buildHeaders(url, userManager,
                    ((AppComponent) ((TordaVioApplication) getApplication()).getAppComponent()).getConfigProvider()));
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add(Menu.NONE, MENU_DECLINE, Menu.NONE, stringProvider.getString("dialog_cancel_button"))
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        menu.add(Menu.NONE, MENU_ACCEPT, Menu.NONE, stringProvider.getString("dialog_ok_button"))
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == MENU_ACCEPT) {
            presenter.acceptTerms();
            return true;
        }
        if (item.getItemId() == MENU_DECLINE) {
            presenter.declineTerms();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        presenter.declineTerms();
    }

    @Override
    public void showError(RfError error) {
        showError(error, null, stringProvider);
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            webView.destroy();
            webView = null;
        }
        if (presenter != null) {
            presenter.detachView();
            presenter = null;
        }
        super.onDestroy();
    }
}
