package unnamed;

import com.tordavio.fantasy.domain.models.AvailableCompetition;

import org.jetbrains.annotations.Nullable;

/**
 * Turns a competitions result into a stream of its competitions; a null result throws.
 */
final class CompetitionMapper implements Transformer<CompetitionsResult, RxSingle<? extends AvailableCompetition>> {
   public static final CompetitionMapper INSTANCE = new CompetitionMapper();

   @Override
   public final RxSingle<? extends AvailableCompetition> call(@Nullable CompetitionsResult result) {
      Intrinsics.checkNotNull(result);
      return RxSingle.just(result.getCompetitions());
   }
}
