/*
 * Reports whether the feature is enabled; isEnabled returns false on every call.
 */
package com.tordavio.fantasy.utils;

public class FeatureToggle {

    public static boolean isEnabled() {
        return false;
    }
}
