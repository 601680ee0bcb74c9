/*
 * Static setters that put a theme provider, a transfer presenter and a string provider into the
 * market transfer activity's config, presenter and stringProvider fields; each only overwrites one
 * field, so any call order works.
 */
package com.tordavio.fantasy.ui.salary_cap.transfers;

import unnamed.ThemeProvider;
import unnamed.TransferPresenter;
import unnamed.StringProvider;

public final class ScTransfersFromMarketActivityInjector {
  public static void injectThemeProvider(ScTransfersFromMarketActivity target, ThemeProvider instance) {
    target.config = instance;
  }

  public static void injectPresenter(ScTransfersFromMarketActivity target, TransferPresenter instance) {
    target.presenter = instance;
  }

  public static void injectStringProvider(ScTransfersFromMarketActivity target, StringProvider instance) {
    target.stringProvider = instance;
  }
}
