/*
 * Stores an externally supplied presenter in the transfer activity's marketPresenter field; it
 * keeps no state itself.
 */
package com.tordavio.fantasy.ui.salary_cap.transfers;

import unnamed.ScTransferPlayersPresenter;

public final class ScTransferPlayersActivityInjector {
  public static void injectPresenter(ScTransferPlayersActivity target, ScTransferPlayersPresenter instance) {
    target.marketPresenter = instance;
  }
}
