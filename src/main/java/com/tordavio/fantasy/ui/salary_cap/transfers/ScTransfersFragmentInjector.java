/*
 * Static setters that store a theme provider, a presenter and a string provider on the transfers
 * fragment, in its configProvider, presenter and analytics fields respectively; each writes one
 * field, so order does not matter.
 */
package com.tordavio.fantasy.ui.salary_cap.transfers;

import unnamed.ScTransfersPresenter;
import unnamed.StringProvider;
import unnamed.ThemeProvider;

public final class ScTransfersFragmentInjector {
  public static void injectThemeProvider(ScTransfersFragment target, ThemeProvider instance) {
    target.configProvider = instance;
  }

  public static void injectPresenter(ScTransfersFragment target, ScTransfersPresenter instance) {
    target.presenter = instance;
  }

  public static void injectStringProvider(ScTransfersFragment target, StringProvider instance) {
    target.analytics = instance;
  }
}
