/*
 * Maps CompetitionType ordinals to small case numbers for a switch: SALARY_CAP_LEAGUE gives 1,
 * DRAFT_LEAGUE gives 2, and every other constant stays 0.
 */
package unnamed;

import com.tordavio.fantasy.domain.models.enums.CompetitionType;

public final class CompetitionTypeSwitchMap2 {
  public static final int[] $SwitchMap$com$tordavio$fantasy$domain$models$enums$CompetitionType = new int[CompetitionType.values().length];

  static {
    $SwitchMap$com$tordavio$fantasy$domain$models$enums$CompetitionType[CompetitionType.SALARY_CAP_LEAGUE.ordinal()] = 1;
    $SwitchMap$com$tordavio$fantasy$domain$models$enums$CompetitionType[CompetitionType.DRAFT_LEAGUE.ordinal()] = 2;
  }
}
