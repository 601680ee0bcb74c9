/*
 * Shows a splash screen styled by the stored welcome theme and holds the app there until Google
 * Play services has installed an up-to-date security provider. onCreate injects dependencies, sets
 * up the views, passes any pending Firebase or Facebook deep link to the deep-link handler, and
 * starts the asynchronous provider install with the spinner shown. On success, or on failure while
 * Play services itself reports no error, the activity is registered with the login flow controller
 * and that controller is refreshed. A resolvable Play services error shows a dialog, and the
 * activity result it produces makes onResume retry the install.
 */
package com.tordavio.fantasy.ui.splash;

import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.BindView;

import com.facebook.applinks.AppLinkData;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.security.ProviderInstaller;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.dynamiclinks.PendingDynamicLinkData;
import com.pnikosis.materialishprogress.ProgressWheel;
import com.tordavio.fantasy.R;
import com.tordavio.fantasy.TordaVioApplication;
import com.tordavio.fantasy.data.api.handlers.RfError;
import com.tordavio.fantasy.domain.models.enums.ErrorAction;
import com.tordavio.fantasy.ui.base.BaseActivity;

import javax.inject.Inject;

import unnamed.AppPreferences;
import unnamed.BaseView;
import unnamed.DeepLinkHandler2;
import unnamed.StringProvider;
import unnamed.ThemeProvider;
import unnamed.LoginFlowController;

public class SplashActivity extends BaseActivity implements BaseView, ProviderInstaller.ProviderInstallListener {

    @BindView(R.id.snackbar_wrapper)
    CoordinatorLayout _coordLayout;

    @BindView(R.id.splash_layout)
    ConstraintLayout _splashLayout;

    @BindView(R.id.shadowView)
    View _shadowView;

    @BindView(R.id.splash_tordavio_icon)
    ImageView _tordavioImageView;

    @BindView(R.id.ethiopia_fantasy_image_view)
    ImageView _ethiopiaFantasyImageView;

    @BindView(R.id.splash_tordavio_word)
    ImageView _tordavioWordImageView;


    @BindView(R.id.splash_fantasy_sports_word)
    TextView _fantasySportsWordTextView;

    @BindView(R.id.poweredTextViewLabel)
    TextView _poweredLabelTextView;

    @BindView(R.id.poweredTextViewValue)
    TextView _poweredValueTextView;

    @BindView(R.id.loading_spinner)
    ProgressWheel _progressView;

    @Inject
    StringProvider stringResolver;

    @Inject
    LoginFlowController updateManager;

    @Inject
    DeepLinkHandler2 deepLinkHandler;

    @Inject
    AppPreferences settingsStore;

    @Inject
    ThemeProvider analytics3;

    /**
     * Set by any activity result, such as the return from the Play services error dialog. The next
     * onResume reads it once to retry the provider install.
     */
    private boolean resumedFromSettings;

    /**
     * Only the fallback branch in applyTheme sets this flag to true. navigateTo passes it to the
     * next screen under extra_animation_start_key.
     */
    private boolean fadeAnimationEnabled = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    public void injectComponent() {
        ((TordaVioApplication) getApplication()).getAppComponent().inject(this);
    }

    @Override
    protected void setStatusBarTransparent() {
        // setStatusBarColor exists only from API 21, and it takes effect only with the translucent
        // flag cleared and the bar-background flag set. For example, the TORDAVIO theme gets a
        // transparent bar and every other theme gets a black one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            final Window window = getWindow();
            switch (settingsStore.getWelcomeTheme()) {
                case TORDAVIO:
                    window.setStatusBarColor(getResources().getColor(R.color.transparent));
                    break;
                default:
                    window.setStatusBarColor(getResources().getColor(R.color.full_black));
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result, whatever its request code, marks that the user may have fixed Play services,
        // so onResume reinstalls the provider.
        resumedFromSettings = true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to come before applyTheme and the steps that follow, because they read
        // settingsStore, stringResolver, deepLinkHandler and analytics3.
        injectComponent();
        applyTheme();
        fetchFirebaseDynamicLink();
        fetchFacebookDeferredLink();
        // Shows the spinner and starts the asynchronous install; the outcome arrives later in
        // onProviderInstalled or onProviderInstallFailed.
        installSecurityProvider();
        markSplashShown();
        analytics3.loadTheme();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing the injected references means late callbacks find null. handleFacebookLink
        // checks deepLinkHandler and runUpdateCheck checks updateManager for this case.
        stringResolver = null;
        deepLinkHandler = null;
        settingsStore = null;
        analytics3 = null;
        if (updateManager != null) {
            updateManager.detach();
            updateManager = null;
        }
    }

    @Override
    public void onProviderInstallFailed(int errorCode, Intent recoveryIntent) {
        showProgress(false);
        final GoogleApiAvailability googleAPI = GoogleApiAvailability.getInstance();
        // Chooses the recovery path from this code. SUCCESS means Play services is fine and only
        // the provider failed, so startup goes on without it. A user-resolvable code shows the
        // fix-up dialog, and any other code reports the device as unsupported.
        int resultCode = googleAPI.isGooglePlayServicesAvailable(SplashActivity.this);

        if (resultCode == ConnectionResult.SUCCESS) {
            proceedWithoutTls();
        } else if (googleAPI.isUserResolvableError(resultCode)) {
            final Dialog dialog = googleAPI.getErrorDialog(SplashActivity.this,
                    resultCode,
                    9000);
            // Neither Back nor an outside tap closes this dialog, so the only way forward is its
            // action, whose result returns through onActivityResult with request code 9000.
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
        } else {
            showDeviceNotSupported(stringResolver.getString("splash_device_not_supported_label"));
        }
    }

    @Override
    public void onProviderInstalled() {
        runUpdateCheck();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Retries the install once after returning from the Play services fix, then clears the
        // flag so that later resumes do not repeat it.
        if (resumedFromSettings) {
            installSecurityProvider();
            resumedFromSettings = false;
        }

        trackScreen(stringResolver.getString("analytics_screen_splash"));
    }

    @Override
    public void navigateTo(final Class clazz) {
        final Intent intent = new Intent(this, clazz);
        // finish() after startActivity removes the splash, so pressing Back on the next screen
        // does not return here.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("extra_animation_start_key", fadeAnimationEnabled);
        startActivity(intent);

        finish();
    }

    @Override
    public void showProgress(final boolean show) {
        _progressView.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void onError(final RfError error) {
        showProgress(false);
        // SNACKBAR_RETRY errors get a snackbar whose retry action refreshes the login flow
        // controller again; every other error action goes to showError.
        if (error.action() == ErrorAction.SNACKBAR_RETRY) {
            showSnackbarWithAction(_coordLayout,
                    error.message(),
                    "retry",
                    this::retryUpdate);
        } else {
            showError(error, null, stringResolver);
        }
    }

    private void fetchFacebookDeferredLink() {
        // The deferred-link callback can arrive after onDestroy has cleared deepLinkHandler, hence
        // the null check in handleFacebookLink.
        AppLinkData.fetchDeferredAppLinkData(this, this::handleFacebookLink);
    }

    private void fetchFirebaseDynamicLink() {
        // Passing the activity scopes the listener to its lifecycle, so the Tasks API removes it
        // when the activity stops.
        final OnSuccessListener<? super PendingDynamicLinkData> onSuccessListener = this::handleDynamicLink;
        FirebaseDynamicLinks.getInstance()
                .getDynamicLink(getIntent())
                .addOnSuccessListener(this, onSuccessListener);
    }

    private void handleFacebookLink(final AppLinkData link) {
        if (deepLinkHandler != null) {
            // A null link, or a link without a target URI, is ignored.
            if (link != null && link.getTargetUri() != null) {
                deepLinkHandler.handleUri(link.getTargetUri());
            }
        }
    }

    private void handleDynamicLink(final PendingDynamicLinkData pendingDynamicLinkData) {
        if (pendingDynamicLinkData != null && pendingDynamicLinkData.getLink() != null) {
            deepLinkHandler.handleUri(pendingDynamicLinkData.getLink());
        }
    }

    /**
     * Takes a View only to match the snackbar action signature; retryUpdate does the same.
     */
    private void exitApp(final View view) {
        finish();
    }

    private void retryUpdate(final View view) {
        updateManager.refresh();
    }

    private void showDeviceNotSupported(final String message) {

        // The message is recorded as a non-fatal Crashlytics exception before the user is offered
        // the exit action.
        FirebaseCrashlytics.getInstance().recordException(new Exception(message));

        showSnackbarWithAction(_coordLayout,
                message,
                stringResolver.getString("splash_device_not_supported_exit_label"),
                this::exitApp);
    }

    private void proceedWithoutTls() {
        // Startup continues even though the provider was not updated, and each such start is
        // recorded as a non-fatal exception.
        FirebaseCrashlytics.getInstance().recordException(new Exception("Proceed without update TLS"));
        runUpdateCheck();
    }

    private void markSplashShown() {
        // Runs on every creation of the splash, so each launch sets the player-status tooltip flag
        // back to true.
        settingsStore.setShowPlayerStatusTooltip(true);
    }

    private void applyTheme() {

        // There are three layouts. ETHIOPIA_FANTASY shows the partner branding and fades out the
        // shadow. TORDAVIO shows the logo and hides the shadow. Any other theme hides the logos,
        // keeps the shadow, and enables the fade animation on the next screen.
        switch (settingsStore.getWelcomeTheme()) {
            case ETHIOPIA_FANTASY:
                _splashLayout.setBackground(getResources().getDrawable(R.drawable.ethiopia_fantasy_splash));
                _ethiopiaFantasyImageView.setVisibility(View.VISIBLE);
                _fantasySportsWordTextView.setVisibility(View.GONE);
                _poweredLabelTextView.setText(stringResolver.getString("splash_theme_ethiopia_power_by_title_label"));
                _poweredValueTextView.setText(stringResolver.getString("splash_theme_ethiopia_power_by_partner_label"));
                _poweredLabelTextView.setVisibility(View.VISIBLE);
                _poweredValueTextView.setVisibility(View.VISIBLE);
                fadeOutShadow();
                break;
            case TORDAVIO:
                _tordavioImageView.setVisibility(View.VISIBLE);
                _tordavioWordImageView.setVisibility(View.VISIBLE);
                _fantasySportsWordTextView.setVisibility(View.VISIBLE);
                _fantasySportsWordTextView.setText(stringResolver.getString("splash_fantasy_sports_label"));
                _poweredLabelTextView.setVisibility(View.GONE);
                _poweredValueTextView.setVisibility(View.GONE);
                _shadowView.setVisibility(View.GONE);
                break;
            default:
                fadeAnimationEnabled = true;
                // INVISIBLE rather than GONE hides the logos while keeping their space in the
                // layout.
                _tordavioImageView.setVisibility(View.INVISIBLE);
                _tordavioWordImageView.setVisibility(View.INVISIBLE);
                _ethiopiaFantasyImageView.setVisibility(View.INVISIBLE);
                _fantasySportsWordTextView.setText(stringResolver.getString("splash_fantasy_sports_label"));
                _fantasySportsWordTextView.setVisibility(View.VISIBLE);
                _poweredLabelTextView.setVisibility(View.GONE);
                _poweredValueTextView.setVisibility(View.GONE);
                _shadowView.setVisibility(View.VISIBLE);
        }
    }

    private void fadeOutShadow() {
        // A tween animation does not change the view's real visibility, so the shadow would
        // reappear at full opacity after the fade. Setting it to GONE in onAnimationEnd keeps it
        // hidden.
        final Animation animFadeOut = AnimationUtils.loadAnimation(this, R.anim.fade_out);

        animFadeOut.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                _shadowView.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        _shadowView.startAnimation(animFadeOut);
    }

    private void runUpdateCheck() {
        // updateManager is null once onDestroy has run, so a provider callback that arrives later
        // does nothing.
        if (updateManager != null) {
            updateManager.onAuthEvent(this);
            updateManager.refresh();
        }
    }

    private void installSecurityProvider() {
        // The spinner stays up until a provider callback arrives. onProviderInstallFailed hides
        // it, while the success path leaves it visible.
        showProgress(true);
        ProviderInstaller.installIfNeededAsync(this, this);
    }

}
