/*
 * Stateless singleton that turns one CompetitionsResult into an Observable emitting each of its
 * competitions in turn, so flatMap can flatten the list.
 */
package unnamed;

import com.tordavio.fantasy.domain.models.AvailableCompetition;

import org.jetbrains.annotations.Nullable;

import rx.Observable;
import rx.functions.Func1;

import kotlin.jvm.internal.Intrinsics;

final class CompetitionMapper implements Func1<CompetitionsResult, Observable<? extends AvailableCompetition>> {
   public static final CompetitionMapper INSTANCE = new CompetitionMapper();

   @Override
   public final Observable<? extends AvailableCompetition> call(@Nullable CompetitionsResult result) {
      // A null result throws NullPointerException here, and the enclosing stream delivers it as an
      // error.
      Intrinsics.checkNotNull(result);
      return Observable.from(result.getCompetitions());
   }
}
