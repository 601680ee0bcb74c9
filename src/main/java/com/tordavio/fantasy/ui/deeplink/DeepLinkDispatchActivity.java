/*
 * Passes the URI an incoming intent carries to the injected DeepLinkHandler2, lets that handler
 * navigate, and finishes within the same onCreate call. The handler is injected right after
 * super.onCreate, before its first use, and onDestroy drops the reference.
 */
package com.tordavio.fantasy.ui.deeplink;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;

import com.tordavio.fantasy.TordaVioApplication;

import javax.inject.Inject;

import unnamed.DeepLinkHandler2;

/**
 * Entry point for app links and notification taps: it queues the link the intent carries and
 * hands navigation to the deep-link handler, which opens the splash when the user is not signed
 * in or not onboarded, else the premium or main screen. It shows nothing itself.
 */
public class DeepLinkDispatchActivity extends Activity {

    @Inject
    DeepLinkHandler2 deepLinkHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((TordaVioApplication) getApplication()).getAppComponent().inject(this);

        // With no intent or no data URI, handleUri is skipped but handlePendingNavigation still
        // runs.
        Uri data = getIntent() != null ? getIntent().getData() : null;
        if (data != null) {
            deepLinkHandler.handleUri(data);
        }
        deepLinkHandler.handlePendingNavigation();
        finish();
    }

    @Override
    protected void onDestroy() {
        deepLinkHandler = null;
        super.onDestroy();
    }
}
