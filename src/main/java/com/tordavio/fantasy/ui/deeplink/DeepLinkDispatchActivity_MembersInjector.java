/*
 * Writes the handler straight into the activity's package-visible field, which works because both
 * classes share one package.
 */
package com.tordavio.fantasy.ui.deeplink;

import unnamed.DeepLinkHandler2;

/**
 * Static setters for the fields the graph injects into DeepLinkDispatchActivity.
 */
public final class DeepLinkDispatchActivity_MembersInjector {

    public static void injectDeepLinkHandler(DeepLinkDispatchActivity instance, DeepLinkHandler2 value) {
        instance.deepLinkHandler = value;
    }
}
