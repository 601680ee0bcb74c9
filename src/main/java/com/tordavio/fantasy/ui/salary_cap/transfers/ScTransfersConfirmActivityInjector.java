/*
 * Static setters that write a theme provider, a presenter and a string provider straight into
 * fields of the confirm activity; each call only overwrites its own field, so they can run in any
 * order.
 */
package com.tordavio.fantasy.ui.salary_cap.transfers;

import unnamed.ThemeProvider;
import unnamed.ScTransfersConfirmPresenter;
import unnamed.StringProvider;

public final class ScTransfersConfirmActivityInjector {
  public static void injectThemeProvider(ScTransfersConfirmActivity target, ThemeProvider instance) {
    target.themeProvider = instance;
  }

  public static void injectPresenter(ScTransfersConfirmActivity target, ScTransfersConfirmPresenter instance) {
    target.presenter = instance;
  }

  public static void injectStringProvider(ScTransfersConfirmActivity target, StringProvider instance) {
    target.stringProvider = instance;
  }
}
