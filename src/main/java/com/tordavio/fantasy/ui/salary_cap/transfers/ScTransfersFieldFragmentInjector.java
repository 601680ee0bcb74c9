/*
 * Writes an externally supplied preferences object into the field fragment's appPreferences field.
 */
package com.tordavio.fantasy.ui.salary_cap.transfers;

import unnamed.AppPreferences;

public final class ScTransfersFieldFragmentInjector {
  public static void injectAppPreferences(ScTransfersFieldFragment target, AppPreferences instance) {
    target.appPreferences = instance;
  }
}
