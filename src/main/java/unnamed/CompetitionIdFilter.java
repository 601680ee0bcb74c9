/*
 * RxJava predicate that keeps a competition whose id equals the stored season id, ignoring case.
 */
package unnamed;

import com.tordavio.fantasy.domain.models.AvailableCompetition;

import rx.functions.Func1;

final class CompetitionIdFilter implements Func1<AvailableCompetition, Boolean> {
   final String seasonId;

   @Override
   public final Boolean call(AvailableCompetition competition) {
      // StringsKt.equals with ignoreCase true treats two null ids as equal and a null id as
      // unequal to any non-null one.
      return Boolean.valueOf(kotlin.text.StringsKt.equals(competition.getId(), this.seasonId, true));
   }

   CompetitionIdFilter(String seasonId) {
      this.seasonId = seasonId;
   }
}
