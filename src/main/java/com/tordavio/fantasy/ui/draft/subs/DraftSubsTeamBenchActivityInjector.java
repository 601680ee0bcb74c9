/*
 * Each static method assigns one dependency directly onto a field of a DraftSubsTeamBenchActivity;
 * the field names differ from the parameters, so injectBenchModel fills sessionManager,
 * injectSubsPresenter fills presenter, and injectTranslations fills localizer.
 */
package com.tordavio.fantasy.ui.draft.subs;

import unnamed.DraftPlayerPresenter;
import unnamed.StringProvider;
import unnamed.ThemeProvider;

public final class DraftSubsTeamBenchActivityInjector {
  public static void injectBenchModel(DraftSubsTeamBenchActivity instance, ThemeProvider benchModel) {
    instance.sessionManager = benchModel;
  }

  public static void injectSubsPresenter(DraftSubsTeamBenchActivity instance, DraftPlayerPresenter subsPresenter) {
    instance.presenter = subsPresenter;
  }

  public static void injectTranslations(DraftSubsTeamBenchActivity instance, StringProvider translations) {
    instance.localizer = translations;
  }
}
