/*
 * Stand-in for Firebase Dynamic Links (not served): getDynamicLink answers at once with no pending
 * link, unless a test has set one with setPendingLinkForTest; that link is handed out once.
 */
package com.google.firebase.dynamiclinks;

import android.content.Intent;
import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class FirebaseDynamicLinks {
    private static final FirebaseDynamicLinks INSTANCE = new FirebaseDynamicLinks();

    private static Uri pendingLink;

    private FirebaseDynamicLinks() {
    }

    public static FirebaseDynamicLinks getInstance() {
        return INSTANCE;
    }

    /** Completes with the pending link's data, or with null when there is none. */
    public Task<PendingDynamicLinkData> getDynamicLink(Intent intent) {
        Uri link;
        synchronized (FirebaseDynamicLinks.class) {
            link = pendingLink;
            pendingLink = null;
        }
        // Ignores the intent, which Firebase reads the link from, and returns an already completed
        // task.
        return Tasks.forResult(link != null ? new PendingDynamicLinkData(link) : null);
    }

    /** Test hook: the link the next getDynamicLink hands out. Nothing but a test may call this. */
    public static synchronized void setPendingLinkForTest(Uri link) {
        pendingLink = link;
    }
}
