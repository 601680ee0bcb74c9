/*
 * Abstract base for the app's activities: onCreate sets the subclass layout, binds views and runs
 * injection, and the class then offers shared helpers for analytics, ads, dialogs, snackbars and a
 * blocking loading spinner. Subclasses provide getLayoutId and injectComponent, and injected
 * fields stay null until super.onCreate has returned. While resumed, it listens for the local
 * "REFRESH_TOKEN_FAILURE_EVENT" broadcast and answers it by clearing the task and opening the
 * sign-in chooser. The spinner is shared by string keys and stays up until every key that showed
 * it is hidden. onDestroy unregisters the receiver, nulls the injected services and unbinds the
 * views.
 */
package com.tordavio.fantasy.ui.base;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.android.billingclient.api.Purchase;
import com.google.android.material.snackbar.Snackbar;
import com.tordavio.fantasy.R;
import com.tordavio.fantasy.data.api.handlers.RfError;
import com.tordavio.fantasy.ui.premium.PremiumActivity;
import com.tordavio.fantasy.ui.signin.SignInChooserActivity;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.concurrent.FutureTask;

import javax.inject.Inject;

import unnamed.AdsManager;
import unnamed.Analytics;
import unnamed.AlertDialogs;
import unnamed.AlertDialogs.ConfirmListener;
import unnamed.AnalyticsEvent;
import unnamed.AppPreferences;
import unnamed.ContextColors;
import unnamed.DeepLinkHandler2;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import unnamed.ScreenKey;
import unnamed.StringProvider;
import unnamed.ThemeProvider;
import unnamed.Tracker;

public abstract class BaseActivity extends AppCompatActivity implements unnamed.BaseView {
    /**
     * One dialog shared by all loading keys; a new instance is created whenever the spinner must
     * appear and none is showing.
     */
    protected ProgressDialog loadingDialog;
    protected Snackbar snackbar;

    @Inject
    Analytics analytics;

    @Inject
    Tracker tracker;

    @Inject
    AdsManager adsManager;

    @Inject
    public ThemeProvider session;

    @Inject
    public DeepLinkHandler2 appSettings;

    @Inject
    public AppPreferences userManager;

    private BroadcastReceiver tokenRefreshReceiver;
    private Unbinder viewUnbinder;
    /**
     * Keys currently requesting the spinner, kept in a set so repeated shows with one key count
     * once. Example: show "a", show "b", hide "a" keeps the dialog; hide "b" empties the set and
     * dismisses it.
     */
    private HashSet<String> pendingLoads = new HashSet<>();

    /**
     * Hiding a key that was never shown, or hiding before any dialog exists, does nothing.
     */
    private void hideLoading(String key) {
        if (loadingDialog == null) {
            return;
        }

        if (pendingLoads.contains(key)) {
            pendingLoads.remove(key);

            if (pendingLoads.isEmpty()) {
                loadingDialog.dismiss();
            }
        }
    }

    private void redirectToSignIn() {
        // CLEAR_TASK together with NEW_TASK empties the task, so back from the sign-in chooser
        // cannot return to earlier screens.
        Intent intent = new Intent(this, SignInChooserActivity.class);

        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    /**
     * Called from onResume and paired with unregisterTokenReceiver in onPause, so only a resumed
     * activity reacts to a token refresh failure.
     */
    private void registerTokenReceiver() {
        tokenRefreshReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent.getAction().equals("REFRESH_TOKEN_FAILURE_EVENT")) {
                    redirectToSignIn();
                }
            }
        };

        LocalBroadcastManager
                .getInstance(this)
                .registerReceiver(tokenRefreshReceiver, new IntentFilter("REFRESH_TOKEN_FAILURE_EVENT"));
    }

    /**
     * Puts every common-param entry from the session into the caller's own map, replacing
     * same-named keys. A map is created only when common params exist, so the tracker can still
     * receive null. trackScreen calls analytics with the map before this merge.
     */
    private void sendScreenEvent(String screenName, Map<String, String> params) {
        if (session.getCommonParams() != null) {
            if (params == null) {
                params = new HashMap<>();
            }

            for (Map.Entry<String, String> entry : session.getCommonParams().entrySet()) {
                params.put(entry.getKey(), entry.getValue());
            }
        }

        if (tracker != null) {
            tracker.logScreen(screenName, params);
        }
    }

    /**
     * The same merge as sendScreenEvent, sent through tracker.logEvent.
     */
    private void sendEvent(String eventName, Map<String, String> params) {
        if (session.getCommonParams() != null) {
            if (params == null) {
                params = new HashMap<>();
            }

            for (Map.Entry<String, String> entry : session.getCommonParams().entrySet()) {
                params.put(entry.getKey(), entry.getValue());
            }
        }

        if (tracker != null) {
            tracker.logEvent(eventName, params);
        }
    }

    /**
     * Registers the key first, then builds a dialog only if none is on screen, so overlapping
     * loads share one spinner.
     */
    private void showLoading(String key) {
        if (pendingLoads.contains(key)) {
            return;
        }

        pendingLoads.add(key);

        if (loadingDialog != null && loadingDialog.isShowing()) {
            return;
        }

        loadingDialog = new ProgressDialog(this);

        // Not cancelable, so the user cannot dismiss it while loads are pending.
        loadingDialog.setCancelable(false);
        loadingDialog.show();

        loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(ContextColors.getColor(this, R.color.transparent)));
        // Replaces ProgressDialog's default content with the blocking-load layout on a transparent
        // window background.
        loadingDialog.setContentView(R.layout.layout_blocking_load);
    }

    private void unregisterTokenReceiver() {
        if (tokenRefreshReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(tokenRefreshReceiver);
        }

        tokenRefreshReceiver = null;
    }

    public boolean isPremium() {
        // Premium means the user object has a non-null premium value; this requires userManager to
        // hold a user.
        return userManager.getUser().getPremium() != null;
    }

    protected void setStatusBarTransparent() {
        // setStatusBarColor exists only from API 21, so older devices keep their default status
        // bar.
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(getResources().getColor(R.color.primary_dark));
        }
    }

    public void trackScreen(String screenName) {
        trackScreen(screenName, null);
    }

    public void trackScreen(String screenName, Map<String, String> params) {
        // Analytics gets the params as passed; sendScreenEvent then adds the common params for the
        // tracker.
        analytics.logScreen(this, session, screenName, params);
        sendScreenEvent(screenName, params);
    }

    public void trackInteraction(ScreenKey screen) {
        analytics.logInteraction(screen);
    }

    public void runOnMainThread(FutureTask<Void> task) {
        // FutureTask is a Runnable, so runOnUiThread runs it on the main thread, at once if
        // already there and queued otherwise, without waiting for its result.
        runOnUiThread(task);
    }

    public void trackEvent(AnalyticsEvent event) {
        trackEvent(event, null);
    }

    public void trackEvent(AnalyticsEvent event, Map<String, String> params) {
        analytics.logEvent(session, event, params);
        // event.getValue() is the name sent to the tracker.
        sendEvent(event.getValue(), params);
    }

    public void showInterstitial(String placement) {
        // Does nothing when the ads manager has no interstitial.
        if (adsManager.getInterstitial() != null) {
            adsManager.getInterstitial().show(this, placement);
        }
    }

    public void setUserTag(String tagName, String tagValue) {
        if (tracker != null) {
            // Same effect as setUserProperty.
            tracker.setUserProperty(tagName, tagValue);
        }
    }

    public void logTrackerEvent(String eventName, String eventValue) {
        if (tracker != null) {
            tracker.logTrackerEvent(eventName, eventValue);
        }
    }

    public void trackPurchase(Purchase purchase, Double amount, String currency, String sku) {
        if (tracker != null) {
            tracker.logPurchase(purchase, amount, currency, sku);
        }
    }

    public void setUserProperty(String key, String value) {
        if (tracker != null) {
            tracker.setUserProperty(key, value);
        }
    }

    public void trackUserAction(String category, String action) {
        if (tracker != null) {
            tracker.logUserAction(category, action);
        }
    }

    /**
     * Shows an alert dialog with requested specifications.
     *
     * @param title       Title to be shown.
     * @param message     Message to be shown.
     * @param positiveBtn Confirm button label.
     * @param icon        Icon to be shown.
     * @param listener    Action to occur on confirmation.
     */
    public void showAlertDialog(String title, String message, String positiveBtn, int icon, ConfirmListener listener) {
        // Skipped while finishing, so no dialog window is attached to an activity that is being
        // torn down.
        if (isFinishing()) {
            return;
        }

        AlertDialogs.Builder builder = new AlertDialogs.Builder(this);

        builder.setTitle(title);
        builder.setMessage(message);
        builder.setPositiveText(positiveBtn);
        builder.setCancelable(false);
        builder.setIcon(icon);
        builder.setPositiveListener(listener);

        builder.show();
    }

    public void showAnchoredSnackbar(View parent, View anchorView, String message, View.OnClickListener listener) {
        // LENGTH_INDEFINITE keeps it up until it is dismissed or replaced; the last one shown
        // stays in snackbar for later dismissal.
        snackbar = Snackbar.make(parent, message, Snackbar.LENGTH_INDEFINITE)
                .setAnchorView(anchorView)
                .setActionTextColor(getResources().getColor(R.color.full_white));

        if (listener != null) {
            // The "Retry" label is fixed text rather than a string-provider lookup, and with no
            // listener no action appears.
            snackbar.setAction("Retry", listener);
        }

        snackbar.show();
    }

    public void showSnackbar(View parent, String message, View.OnClickListener listener) {
        snackbar = Snackbar.make(parent, message, Snackbar.LENGTH_INDEFINITE)
                .setActionTextColor(getResources().getColor(R.color.full_white));

        if (listener != null) {
            snackbar.setAction("Retry", listener);
        }

        snackbar.show();
    }

    public void showSnackbarWithAction(View layout, String message, String actionText, View.OnClickListener listener) {
        snackbar = Snackbar.make(layout, message, Snackbar.LENGTH_INDEFINITE)
                .setActionTextColor(getResources().getColor(R.color.full_white));

        if (listener != null) {
            snackbar.setAction(actionText, listener);
        }

        snackbar.show();
    }

    /**
     * Show a confirm dialog with requested params.
     *
     * @param title       String for dialog title.
     * @param message     String for message.
     * @param negativeBtn String for negative option text.
     * @param negListener Action to perform on negative button tap.
     * @param positiveBtn String for positive option text.
     * @param posListener Action to perform on positive button tap.
     */
    public void showConfirmDialog(String title, String message, String negativeBtn, ConfirmListener negListener, String positiveBtn, ConfirmListener posListener) {
        if (isFinishing()) {
            return;
        }

        AlertDialogs.Builder builder = new AlertDialogs.Builder(this);

        builder
                .setTitle(title)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveText(positiveBtn)
                .setPositiveColor(getResources().getColor(R.color.primary_dark))
                .setPositiveListener(posListener)
                .setNegativeText(negativeBtn)
                .setNegativeColor(getResources().getColor(R.color.primary_dark))
                .setNegativeListener(negListener);

        builder.show();
    }

    /**
     * Generic loading action, that uses an Activity spinner.
     *
     * @param shouldShow True to show if false will hide it.
     */
    public void setLoading(boolean shouldShow) {
        // Uses the fixed key "generic", so all setLoading calls share one slot: a single false
        // call hides what any number of true calls showed, unless other keys are still pending.
        setLoadingFor(shouldShow, "generic");
    }

    /**
     * Show a single dialog (ex: error).
     *
     * @param title  String for dialog title.
     * @param msg    String for dialog content.
     * @param posBtn String for positive/confirm button.
     * @param listener Action to perform on positive button tap.
     */
    public void showDialog(String title, String msg, String posBtn, ConfirmListener listener) {
        if (isFinishing()) {
            return;
        }

        AlertDialogs.Builder builder = new AlertDialogs.Builder(this);

        builder.setTitle(title);
        builder.setMessage(msg);
        builder.setPositiveText(posBtn);
        builder.setCancelable(false);
        // Color.parseColor throws IllegalArgumentException if the partner colour string cannot be
        // parsed.
        builder.setPositiveColor(Color.parseColor(session.getPartnerSettings().getPartnerColor()));

        builder.setPositiveListener(listener);
        builder.show();
    }

    public void hideKeyboard(View view) {
        // A null view falls back to the focused view; if neither exists, the NullPointerException
        // is caught and only logged.
        View target = view == null ? getCurrentFocus() : view;

        try {
            InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(target.getWindowToken(), 0);
        }
        catch (NullPointerException exception) {
            Log.d("HIDE_KEYBOARD", "Couldn't hide keyboard", exception);
        }
    }

    public void setLoadingFor(boolean shouldShow, String tag) {
        // Calls made while finishing are ignored, including hides, so a key can stay in
        // pendingLoads.
        if (isFinishing()) {
            return;
        }

        if (!shouldShow) {
            hideLoading(tag);
        } else {
            showLoading(tag);
        }
    }

    public void showError(RfError error, ConfirmListener listener, StringProvider strings) {
        // A null error shows nothing; otherwise the title and button text come from string keys
        // and the message comes from error.message().
        if (error == null) {
            return;
        }

        showDialog(strings.get("dialog_warning_title"), error.message(), strings.get("dialog_ok_button"), listener);
    }

    protected abstract int getLayoutId();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set before ButterKnife.bind, which needs the views present, and injection
        // runs last.
        setContentView(getLayoutId());

        viewUnbinder = ButterKnife.bind(this);
        injectComponent();
    }

    @Override
    protected void onDestroy() {
        // onPause has usually unregistered the receiver already; the null check in
        // unregisterTokenReceiver makes a repeat call harmless.
        unregisterTokenReceiver();

        analytics = null;
        tracker = null;
        adsManager = null;
        session = null;
        appSettings = null;
        userManager = null;

        if (viewUnbinder != null) {
            viewUnbinder.unbind();
        }

        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        unregisterTokenReceiver();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registered on every resume and matched by the unregister in onPause.
        registerTokenReceiver();
    }

    @Override
    protected void onStart() {
        super.onStart();
        setStatusBarTransparent();
    }

    protected abstract void injectComponent();

    public void openPremium() {
        startActivity(new Intent(this, PremiumActivity.class));
    }
}
