/*
 * Static setters that store a string provider and a preferences object on the table fragment; each
 * writes a single field and they need no particular order.
 */
package com.tordavio.fantasy.ui.salary_cap.transfers;

import unnamed.StringProvider;
import unnamed.AppPreferences;

public final class ScTransfersTableFragmentInjector {
  public static void injectStringProvider(ScTransfersTableFragment target, StringProvider instance) {
    target.stringProvider = instance;
  }

  public static void injectAppPreferences(ScTransfersTableFragment target, AppPreferences instance) {
    target.appPreferences = instance;
  }
}
