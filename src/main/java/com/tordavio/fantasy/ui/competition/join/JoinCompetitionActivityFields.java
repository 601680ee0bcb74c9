/*
 * Static helpers that assign a presenter, a string provider and a theme provider straight into
 * fields of a JoinCompetitionActivity. Each one dereferences the activity, so a null activity
 * throws NullPointerException.
 */
package com.tordavio.fantasy.ui.competition.join;

import unnamed.SeasonPresenter;
import unnamed.StringProvider;
import unnamed.ThemeProvider;

public final class JoinCompetitionActivityFields {

  public static final void setSeasonPresenter(JoinCompetitionActivity activity, SeasonPresenter seasonPresenter) {
      activity.presenter = seasonPresenter;
   }

   public static final void setStringProvider(JoinCompetitionActivity activity, StringProvider stringProvider) {
      activity.stringProvider = stringProvider;
   }

   /**
    * The ThemeProvider is stored in the field named partnerSettingsRepository.
    */
   public static final void setPartnerSettingsRepository(JoinCompetitionActivity activity, ThemeProvider partnerSettingsRepository) {
      activity.partnerSettingsRepository = partnerSettingsRepository;
   }
}
