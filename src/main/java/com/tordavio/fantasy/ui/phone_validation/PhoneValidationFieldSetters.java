/*
 * Static setters that write injected dependencies straight into PhoneValidationActivity fields:
 * the ThemeProvider goes into analyticsTracker, the presenter into presenter, and the
 * StringProvider into translationManager.
 */
package com.tordavio.fantasy.ui.phone_validation;

import unnamed.PhoneValidationPresenter;
import unnamed.StringProvider;
import unnamed.ThemeProvider;

/**
 * Each method only overwrites one field of the given activity and keeps no state of its own.
 */
public final class PhoneValidationFieldSetters {
    public static void assignSessionProvider(
            PhoneValidationActivity target, ThemeProvider sessionProvider) {
        target.analyticsTracker = sessionProvider;
    }

    public static void assignValidationService(
            PhoneValidationActivity target, PhoneValidationPresenter validationService) {
        target.presenter = validationService;
    }

    public static void assignStringProvider(
            PhoneValidationActivity target, StringProvider textManager) {
        target.translationManager = textManager;
    }
}
