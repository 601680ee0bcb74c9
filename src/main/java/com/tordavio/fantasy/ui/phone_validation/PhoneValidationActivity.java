/*
 * The token field and validate button stay disabled until the presenter reports onTokenSent, so a
 * token can be checked only after one was requested. sendToken2 gets the dialing code and number
 * joined into one string. validateToken2 gets the alpha-2 code, the dialing code and the bare
 * number separately. onTokenValidated returns the same country and number, under the same keys
 * they arrived with.
 */
package com.tordavio.fantasy.ui.phone_validation;

import android.content.Intent;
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
import com.tordavio.fantasy.data.api.handlers.RfError;
import com.tordavio.fantasy.domain.models.Country;
import com.tordavio.fantasy.ui.base.BaseActivity;
import com.tordavio.fantasy.ui.component.RfToolbar;

import javax.inject.Inject;

import unnamed.PhoneValidationPresenter;
import unnamed.StringProvider;
import unnamed.ThemeProvider;
import unnamed.VerificationView;

/**
 * Validates the phone number entered on the account screen: it asks the server to send an SMS
 * token to the number, then checks the token the user types. On success the country and number
 * go back to the account screen, which saves them. The form sits under the toolbar of the plain
 * web-page layout, in place of its web view.
 */
public class PhoneValidationActivity extends BaseActivity implements VerificationView.Screen {

    /**
     * These field names do not match their types: the ThemeProvider gives the toolbar colours and
     * the StringProvider gives every text.
     */
    @Inject
    ThemeProvider analyticsTracker;

    @Inject
    PhoneValidationPresenter presenter;

    @Inject
    StringProvider translationManager;

    private Country country;
    private String phoneNumber;

    private TextView phoneLabel;
    private Button sendButton;
    private EditText tokenInput;
    private Button validateButton;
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
        // Either extra may be absent; the helpers below turn nulls into empty strings.
        country = (Country) getIntent().getSerializableExtra("extra_country_code");
        phoneNumber = getIntent().getStringExtra("extra_phone_number");
        setupToolbar();
        // The form must exist before attachView, since onTokenSent and setLoading use the views it
        // creates.
        buildForm();
        presenter.attachView(this);
    }

    private void setupToolbar() {
        RfToolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(translationManager.getString("phone_validation_toolbar_title"));
        toolbar.setNavigationIconSafely(R.drawable.ic_back);
        toolbar.applyPartnerColors(analyticsTracker.getPartnerSettings());
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    private void buildForm() {
        // The layout must contain R.id.webView; its parent becomes the form's parent, and the web
        // view is removed.
        View webView = findViewById(R.id.webView);
        ViewGroup root = (ViewGroup) webView.getParent();
        root.removeView(webView);

        int padding = getResources().getDimensionPixelSize(R.dimen.league_selection_cards_padding);
        LinearLayout form = new LinearLayout(this);
        form.setOrientation(LinearLayout.VERTICAL);
        form.setPadding(padding, padding, padding, padding);

        phoneLabel = new TextView(this);
        phoneLabel.setText(fullNumber());
        form.addView(phoneLabel);

        sendButton = new Button(this);
        sendButton.setText(translationManager.getString("phone_validation_send_token_label"));
        // Sends the joined number: dialing code "44" and number "7700900" become "447700900".
        sendButton.setOnClickListener(v -> presenter.sendToken2(fullNumber()));
        form.addView(sendButton);

        tokenInput = new EditText(this);
        tokenInput.setHint(translationManager.getString("phone_validation_token_hint"));
        tokenInput.setInputType(InputType.TYPE_CLASS_NUMBER);
        // Enabled only by onTokenSent; setLoading never touches this field or the validate button.
        tokenInput.setEnabled(false);
        form.addView(tokenInput);

        validateButton = new Button(this);
        validateButton.setText(translationManager.getString("phone_validation_validate_label"));
        validateButton.setEnabled(false);
        validateButton.setOnClickListener(v -> validateToken());
        form.addView(validateButton);

        progressBar = new ProgressBar(this);
        progressBar.setVisibility(View.GONE);
        form.addView(progressBar);

        root.addView(form, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    private String phoneCountryCode() {
        // Empty when the country or its dialing code is missing, so joining never produces the
        // text "null".
        return country != null && country.getCountryCode() != null ? country.getCountryCode() : "";
    }

    private String fullNumber() {
        return phoneCountryCode() + (phoneNumber != null ? phoneNumber : "");
    }

    private void validateToken() {
        // Blank or whitespace-only input returns at once, with no request.
        String token = tokenInput.getText().toString().trim();
        if (token.isEmpty()) {
            return;
        }
        hideKeyboard(tokenInput);
        // The alpha-2 code falls back to empty in the same way as the dialing code.
        String countryCode = country != null && country.getAlpha2() != null ? country.getAlpha2() : "";
        presenter.validateToken2(countryCode, phoneCountryCode(), phoneNumber != null ? phoneNumber : "", token, true);
    }

    @Override
    public void onTokenSent() {
        tokenInput.setEnabled(true);
        validateButton.setEnabled(true);
        tokenInput.requestFocus();
    }

    @Override
    public void onTokenValidated() {
        // The result carries the very objects received, so the caller gets back the pair it sent.
        Intent data = new Intent();
        data.putExtra("extra_country_code", country);
        data.putExtra("extra_phone_number", phoneNumber);
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    public void showErrorMessage(String message) {
        showDialog(translationManager.getString("dialog_warning_title"), message,
                translationManager.getString("dialog_ok_button"), null);
    }

    @Override
    public void setLoading(boolean shouldShow) {
        // Only the send button is locked while loading; the validate button keeps whatever state
        // it had.
        progressBar.setVisibility(shouldShow ? View.VISIBLE : View.GONE);
        sendButton.setEnabled(!shouldShow);
    }

    @Override
    public void showError(RfError error) {
        // Hands the error to the inherited overload that takes the StringProvider for its texts.
        showError(error, null, translationManager);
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
            // The field is cleared after detaching, so a repeated call finds null and does
            // nothing.
            presenter = null;
        }
        super.onDestroy();
    }
}
