/*
 * Static setters that write a Google API client, a sign-in chooser presenter, a StringProvider and
 * a ConfigProvider into the fields of the same names on a SignInChooserActivity. Each call sets
 * exactly one field with no null check, so the fields hold whatever was passed last. These calls
 * must run before the activity reads those fields.
 */
package com.tordavio.fantasy.ui.signin;

import com.google.android.gms.common.api.GoogleApiClient;

import unnamed.ConfigProvider;
import unnamed.SignInChooserPresenter;
import unnamed.StringProvider;

public final class SignInChooserActivityMembersInjector {

    public static void injectGoogleClient(SignInChooserActivity instance, GoogleApiClient googleApiClient) {
        instance.googleApiClient = googleApiClient;
    }

    public static void injectPresenter(SignInChooserActivity instance, SignInChooserPresenter presenter) {
        instance.presenter = presenter;
    }

    public static void injectStringProvider(SignInChooserActivity instance, StringProvider stringProvider) {
        instance.stringProvider = stringProvider;
    }

    public static void injectConfigProvider(SignInChooserActivity instance, ConfigProvider configProvider) {
        instance.configProvider = configProvider;
    }

}
