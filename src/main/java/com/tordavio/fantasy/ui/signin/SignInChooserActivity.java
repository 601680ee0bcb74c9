package com.tordavio.fantasy.ui.signin;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.facebook.AccessToken;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.pnikosis.materialishprogress.ProgressWheel;
import com.tordavio.fantasy.R;
import com.tordavio.fantasy.TordaVioApplication;
import com.tordavio.fantasy.data.api.handlers.RfError;
import com.tordavio.fantasy.domain.models.AppLinks;
import com.tordavio.fantasy.domain.models.enums.ErrorAction;
import com.tordavio.fantasy.ui.base.BaseActivity;
import com.tordavio.fantasy.ui.webview.WebViewActivity;

import javax.inject.Inject;

import unnamed.BaseView;
import unnamed.ConfigProvider;
import unnamed.SignInChooserPresenter;
import unnamed.StringProvider;

/**
 * Lets the user sign in with Facebook, Google or e-mail, or open the web sign-up. A session that
 * is still valid goes straight on to the user's next screen. The views and the three buttons are
 * bound by SignInChooserActivity_ViewBinding.
 */
public class SignInChooserActivity extends BaseActivity implements BaseView {

    private static final int GOOGLE_SIGN_IN_REQUEST_CODE = 9001;

    @Inject
    GoogleApiClient googleApiClient;

    @Inject
    SignInChooserPresenter presenter;

    @Inject
    StringProvider stringProvider;

    @Inject
    ConfigProvider configProvider;

    View _shadowView;
    ConstraintLayout _signInChooserLayout;
    ImageView _tordaVioWord;
    ImageView _tordaVioLogo;
    ImageView _ethiopiaFantasyLogo;
    RelativeLayout _chooserWrapper;
    TextView _signInFacebookBtnText;
    TextView _signInGoogleBtnText;
    TextView _signInActionButton;
    ProgressWheel _progressBar;
    TextView _fantasySportsText;
    TextView _poweredLabelTextView;
    TextView _poweredValueTextView;
    CoordinatorLayout _coordLayout;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sign_in_chooser;
    }

    @Override
    protected void injectComponent() {
        ((TordaVioApplication) getApplication()).getAppComponent().inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupLabels();
        _signInActionButton.setOnClickListener(v -> startActivity(new Intent(this, SignInActivity.class)));
        presenter.attachView(this);
        presenter.checkSession();
    }

    private void setupLabels() {
        _signInFacebookBtnText.setText(stringProvider.getString("sign_in_chooser_facebook_label"));
        _signInGoogleBtnText.setText(stringProvider.getString("sign_in_chooser_google_label"));
        _signInActionButton.setText(stringProvider.getString("sign_in_chooser_sign_in_label"));
        _fantasySportsText.setText(stringProvider.getString("splash_fantasy_sports_label"));
        _poweredLabelTextView.setText(stringProvider.getString("splash_theme_ethiopia_power_by_title_label"));
        _poweredValueTextView.setText(stringProvider.getString("splash_theme_ethiopia_power_by_partner_label"));
    }

    /**
     * Uses the Facebook session the device already holds; without one the user is told to pick
     * another way.
     */
    void doLoginWithFacebook() {
        AccessToken accessToken = AccessToken.getCurrentAccessToken();
        if (accessToken != null && !accessToken.isExpired()) {
            presenter.loginWithFacebook(accessToken.getToken());
        } else {
            showError(new RfError(stringProvider.getString("auth_provider_error_type"), ErrorAction.DIALOG_DISPLAY));
        }
    }

    void doLoginWithGoogle() {
        if (googleApiClient == null) {
            showError(new RfError(stringProvider.getString("auth_provider_error_type"), ErrorAction.DIALOG_DISPLAY));
            return;
        }
        Intent intent = Auth.GoogleSignInApi.getSignInIntent(googleApiClient);
        startActivityForResult(intent, GOOGLE_SIGN_IN_REQUEST_CODE);
    }

    /**
     * Registration happens on the web sign-up page given by the app links.
     */
    void doRegisterNewUser() {
        AppLinks links = userManager.getAppLinks();
        if (links == null || links.getSignUp() == null) {
            return;
        }
        Intent intent = new Intent(this, WebViewActivity.class);
        intent.putExtra("extra_webview_title_key", stringProvider.getString("sign_in_chooser_register_label"));
        intent.putExtra("extra_webview_url_key", links.getSignUp());
        startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != GOOGLE_SIGN_IN_REQUEST_CODE || data == null) {
            return;
        }
        GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
        GoogleSignInAccount account = result != null && result.isSuccess() ? result.getSignInAccount() : null;
        if (account != null && account.getIdToken() != null) {
            presenter.loginWithGoogle(account.getIdToken());
        } else {
            showError(new RfError(stringProvider.getString("auth_provider_error_type"), ErrorAction.DIALOG_DISPLAY));
        }
    }

    @Override
    public void setLoading(boolean shouldShow) {
        _progressBar.setVisibility(shouldShow ? View.VISIBLE : View.GONE);
        _chooserWrapper.setVisibility(shouldShow ? View.INVISIBLE : View.VISIBLE);
    }

    @Override
    public void showError(RfError error) {
        if (error == null) {
            return;
        }
        if (error.action() == ErrorAction.SNACKBAR_RETRY) {
            showSnackbar(_coordLayout, error.message(), v -> presenter.checkSession());
        } else {
            showError(error, null, stringProvider);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        trackScreen(stringProvider.getString("analytics_screen_sign_in_chooser"));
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
