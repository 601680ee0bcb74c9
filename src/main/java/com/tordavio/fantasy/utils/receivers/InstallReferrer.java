/*
 * Injects itself on each broadcast, because the system creates the receiver, then hands the
 * referrer extra, possibly null, to DeepLinkHandler2.handleUrl.
 */
package com.tordavio.fantasy.utils.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.tordavio.fantasy.TordaVioApplication;

import javax.inject.Inject;

import unnamed.DeepLinkHandler2;

/**
 * Receives the store's install referrer ("action?key=value&...") and queues it as a pending deep
 * link, which the app opens on its next start.
 */
public class InstallReferrer extends BroadcastReceiver {

    /**
     * Public so the injector can assign it from outside this package.
     */
    @Inject
    public DeepLinkHandler2 deepLinkHandler;

    @Override
    public void onReceive(Context context, Intent intent) {
        ((TordaVioApplication) context.getApplicationContext()).getAppComponent().inject(this);
        deepLinkHandler.handleUrl(intent.getStringExtra("referrer"));
    }
}
