/*
 * Static setters that put an InsertTokenPresenter and a StringProvider into InsertTokenActivity's
 * fields so an injection component can fill them; each call overwrites the field.
 */
package com.tordavio.fantasy.ui.insert_token;

import unnamed.InsertTokenPresenter;
import unnamed.StringProvider;

public final class InsertTokenActivityInjector {
  public static void injectPresenter(InsertTokenActivity instance, InsertTokenPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectTextProvider(InsertTokenActivity instance, StringProvider textProvider) {
    instance.textProvider = textProvider;
  }
}
