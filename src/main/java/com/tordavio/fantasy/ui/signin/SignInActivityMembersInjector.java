/*
 * Static setters that place a ThemeProvider, a SignInPresenter and a StringProvider straight into
 * the matching fields of a SignInActivity. Each call assigns one field with no checking, so a null
 * argument is stored as null.
 */
package com.tordavio.fantasy.ui.signin;

import unnamed.SignInPresenter;
import unnamed.StringProvider;
import unnamed.ThemeProvider;

public final class SignInActivityMembersInjector {
  public static void injectThemeProvider(SignInActivity instance, ThemeProvider themeProvider) {
    instance.themeProvider = themeProvider;
  }

  public static void injectPresenter(SignInActivity instance, SignInPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectStringProvider(SignInActivity instance, StringProvider stringProvider) {
    instance.stringProvider = stringProvider;
  }
}
