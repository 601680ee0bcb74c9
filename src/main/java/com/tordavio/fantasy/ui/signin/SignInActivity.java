package com.tordavio.fantasy.ui.signin;

import android.os.Bundle;
import android.text.InputType;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.tordavio.fantasy.R;
import com.tordavio.fantasy.TordaVioApplication;
import com.tordavio.fantasy.domain.models.AppLinks;
import com.tordavio.fantasy.ui.component.RfToolbar;
import com.tordavio.fantasy.ui.base.BaseActivity;
import com.tordavio.fantasy.ui.webview.WebViewActivity;

import javax.inject.Inject;

import unnamed.SignInPresenter;
import unnamed.StringProvider;
import unnamed.ThemeProvider;

/**
 * E-mail and password sign-in. The form sits under the toolbar of the plain web-page layout, in
 * place of its web view; a link opens the password-recovery page.
 */
public class SignInActivity extends BaseActivity {

    @Inject
    ThemeProvider themeProvider;

    @Inject
    SignInPresenter presenter;

    @Inject
    StringProvider stringProvider;

    private EditText emailInput;
    private EditText passwordInput;
    private Button signInButton;
    private ProgressBar progressBar;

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
        setupToolbar();
        buildForm();
        presenter.attachView(this);
    }

    private void setupToolbar() {
        RfToolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(stringProvider.getString("sign_in_toolbar_title"));
        toolbar.setNavigationIconSafely(R.drawable.ic_back);
        toolbar.applyPartnerColors(themeProvider.getPartnerSettings());
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    private void buildForm() {
        View webView = findViewById(R.id.webView);
        ViewGroup root = (ViewGroup) webView.getParent();
        root.removeView(webView);

        int padding = getResources().getDimensionPixelSize(R.dimen.league_selection_cards_padding);
        LinearLayout form = new LinearLayout(this);
        form.setOrientation(LinearLayout.VERTICAL);
        form.setPadding(padding, padding, padding, padding);

        emailInput = new EditText(this);
        emailInput.setHint(stringProvider.getString("sign_in_email_hint"));
        emailInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        form.addView(emailInput);

        passwordInput = new EditText(this);
        passwordInput.setHint(stringProvider.getString("sign_in_password_hint"));
        passwordInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        form.addView(passwordInput);

        signInButton = new Button(this);
        signInButton.setText(stringProvider.getString("sign_in_action_button_label"));
        signInButton.setOnClickListener(v -> signIn());
        form.addView(signInButton);

        TextView recoverLink = new TextView(this);
        recoverLink.setText(stringProvider.getString("sign_in_password_recovery_label"));
        recoverLink.setPadding(0, padding, 0, padding);
        recoverLink.setOnClickListener(v -> openPasswordRecovery());
        form.addView(recoverLink);

        progressBar = new ProgressBar(this);
        progressBar.setVisibility(View.GONE);
        form.addView(progressBar);

        root.addView(form, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    private void signIn() {
        String email = emailInput.getText().toString().trim();
        String password = passwordInput.getText().toString();
        if (email.isEmpty() || password.isEmpty()) {
            return;
        }
        hideKeyboard(passwordInput);
        presenter.login(email, password);
    }

    private void openPasswordRecovery() {
        AppLinks links = userManager.getAppLinks();
        if (links == null || links.getPasswordRecovery() == null) {
            return;
        }
        android.content.Intent intent = new android.content.Intent(this, WebViewActivity.class);
        intent.putExtra("extra_webview_title_key", stringProvider.getString("sign_in_password_recovery_label"));
        intent.putExtra("extra_webview_url_key", links.getPasswordRecovery());
        startActivity(intent);
    }

    @Override
    public void setLoading(boolean shouldShow) {
        progressBar.setVisibility(shouldShow ? View.VISIBLE : View.GONE);
        signInButton.setEnabled(!shouldShow);
    }

    @Override
    public void showError(com.tordavio.fantasy.data.api.handlers.RfError error) {
        showError(error, null, stringProvider);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        if (presenter != null) {
            presenter.detachView();
            presenter = null;
        }
        super.onDestroy();
    }
}
