/*
 * Static helper that assigns an AppLifecycleObserver directly to a TordaVioApplication's public
 * lifecycleObserver field.
 */
package com.tordavio.fantasy;

import com.tordavio.fantasy.utils.AppLifecycleObserver;

public final class ApplicationInjector {

    public static void setLifecycleObserver(TordaVioApplication instance, AppLifecycleObserver lifecycleObserver) {
        instance.lifecycleObserver = lifecycleObserver;
    }
}
