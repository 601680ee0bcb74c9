/*
 * Presenter that picks a season's competition and then moves to the next screen. loadCompetitions
 * fetches all competitions off the main thread, keeps those whose id matches the season id, and
 * hands each match, or null when nothing matches or the fetch fails, to the navigator.
 * loadGameModel then loads the season for the stored game model and, once that stream ends, opens
 * the draft or salary-cap screen for the selected competition. loadCompetitions must run first,
 * since it sets gameModel and selectedCompetition. destroy cancels both streams and clears all
 * state.
 */
package unnamed;

import com.tordavio.fantasy.domain.models.AvailableCompetition;
import com.tordavio.fantasy.domain.models.GameModel;
import com.tordavio.fantasy.ui.draft.leagues.DraftJoinCreateLeagueActivity;
import com.tordavio.fantasy.ui.salary_cap.create_team.ScCreateTeamDataActivity;

import java.util.concurrent.Callable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import rx.Observable;
import rx.Subscription;
import rx.functions.Action0;
import rx.functions.Action1;

import kotlin.jvm.internal.Intrinsics;

public final class SeasonPresenter {
   private ProfileProcess competitionRepository;

   /**
    * Pending loadGameModel stream; each loadGameModel call replaces it, and loadCompetitions and
    * destroy cancel it.
    */
   private Subscription gameSubscription;

   private UserProcess seasonRepository;

   /**
    * Also serves as the loading view through its BasePresenter2 type; null after destroy. Most
    * uses check for null, but the salary-cap branch of navigateNext requires it and throws
    * instead.
    */
   private JoinCompetitionPresenter navigator;

   /**
    * Set only by applyCompetition from a non-null match; navigateNext requires it.
    */
   private AvailableCompetition selectedCompetition;

   /**
    * These static accessors let the anonymous callbacks below reach private state through the
    * enclosing instance; they add no logic.
    */
   public static final GameModel getGameModel(SeasonPresenter presenter) {
      return presenter.gameModel;
   }

   public static final ProfileProcess getCompetitionRepository(SeasonPresenter presenter) {
      return presenter.competitionRepository;
   }

   public static final UserProcess getSeasonRepository(SeasonPresenter presenter) {
      return presenter.seasonRepository;
   }

   /**
    * Entry point for competition stream results, covering both matches and the null fallback.
    */
   public static final void onCompetitionLoaded(SeasonPresenter presenter, AvailableCompetition competition) {
      presenter.applyCompetition(competition);
   }

   public static final void onSubscriptionFinished(SeasonPresenter presenter) {
      presenter.navigateNext();
   }

   /**
    * Game model given to loadCompetitions; loadGameModel needs it non-null, and navigateNext
    * switches on it.
    */
   private GameModel gameModel;

   private Subscription competitionSubscription;

   private void applyCompetition(AvailableCompetition competition) {
      BasePresenter2 loadingView = this.navigator;
      // With no navigator there is nothing to update, so the competition is not recorded either.
      if(loadingView == null) {
         return;
      }
      if(loadingView != null) {
         loadingView.setLoading(false);
      }
      // A null competition means no match or a failed fetch; the previous selection is kept in
      // that case.
      if(competition != null) {
         this.selectedCompetition = competition;
         JoinCompetitionPresenter navigator = this.navigator;
         if(navigator != null) {
            navigator.onCompetitionSelected(competition);
         }
      } else {
         JoinCompetitionPresenter navigator = this.navigator;
         if(navigator != null) {
            navigator.showNoCompetition();
         }
      }
   }

   /**
    * Runs after the season stream ends, whether it succeeded or failed, so navigation does not
    * depend on the season result.
    */
   private void navigateNext() {
      BasePresenter2 loadingView = this.navigator;
      if(loadingView != null) {
         loadingView.setLoading(false);
      }
      GameModel gameModel = this.gameModel;
      if(gameModel != null) {
         // DRAFT opens DraftJoinCreateLeagueActivity, SALARY_CAP opens ScCreateTeamDataActivity,
         // and any other model only clears loading.
         switch(gameModel) {
            case DRAFT: {
               JoinCompetitionPresenter navigator = this.navigator;
               if(navigator != null) {
                  AvailableCompetition competition = this.selectedCompetition;
                  // Throws NullPointerException if no competition has been selected, for example
                  // when loadGameModel finishes before any match arrived.
                  Intrinsics.checkNotNull(competition);
                  navigator.openCompetitionActivity(DraftJoinCreateLeagueActivity.class, competition);
               }
               break;
            }
            case SALARY_CAP: {
               JoinCompetitionPresenter navigator = this.navigator;
               Intrinsics.checkNotNull(navigator);
               AvailableCompetition competition = this.selectedCompetition;
               Intrinsics.checkNotNull(competition);
               navigator.openCompetitionActivity(ScCreateTeamDataActivity.class, competition);
               break;
            }
            default:
               break;
         }
      }
   }

   /**
    * Cancels both streams; used before a new competition load and on destroy.
    */
   private void disposeSubscriptions() {
      this.disposeCompetitionSubscription();
      this.disposeSeasonSubscription();
   }

   private void disposeCompetitionSubscription() {
      if(this.competitionSubscription != null) {
         Subscription subscription = this.competitionSubscription;
         Intrinsics.checkNotNull(subscription);
         // Only a still-active subscription is cancelled and cleared; a finished one stays
         // referenced until the next load replaces it.
         if(!subscription.isUnsubscribed()) {
            subscription = this.competitionSubscription;
            Intrinsics.checkNotNull(subscription);
            subscription.unsubscribe();
            this.competitionSubscription = (Subscription)null;
         }
      }

   }

   private void disposeSeasonSubscription() {
      if(this.gameSubscription != null) {
         Subscription subscription = this.gameSubscription;
         Intrinsics.checkNotNull(subscription);
         if(!subscription.isUnsubscribed()) {
            subscription = this.gameSubscription;
            if(subscription != null) {
               subscription.unsubscribe();
            }
            this.gameSubscription = (Subscription)null;
         }
      }

   }

   
   /**
    * Forwards to the navigator and does nothing after destroy.
    */
   public void attachView(@NotNull BaseView view) {
      Intrinsics.checkNotNullParameter(view, "view");
      BasePresenter2 loadingView = this.navigator;
      if(loadingView != null) {
         loadingView.attachView(view);
      }

   }

   
   public final void loadGameModel(@NotNull String seasonSlug) {
      Intrinsics.checkNotNullParameter(seasonSlug, "seasonSlug");
      // Cancels only an earlier season stream; a competition stream still in flight keeps running.
      this.disposeSeasonSubscription();
      BasePresenter2 loadingView = this.navigator;
      if(loadingView != null) {
         loadingView.setLoading(true);
      }

      // Runs on the IO scheduler. A null repository yields a null result, while a null gameModel
      // throws and ends the stream with an error.
      this.gameSubscription = Observable.fromCallable(new Callable<ApiResult>() {
         @Override
         @Nullable
         public final ApiResult call() {
            UserProcess seasonRepository = SeasonPresenter.getSeasonRepository(SeasonPresenter.this);
            ApiResult result;
            if(seasonRepository != null) {
               GameModel gameModel = SeasonPresenter.getGameModel(SeasonPresenter.this);
               Intrinsics.checkNotNull(gameModel);
               result = seasonRepository.loadSeason(seasonSlug, gameModel.getModel());
            } else {
               result = null;
            }
            return result;
         }
      }).subscribeOn(SchedulerHolder.getIoScheduler()).observeOn(AndroidSchedulers.mainThread()).doAfterTerminate(new Action0() {
         @Override
         public final void call() {
            SeasonPresenter.onSubscriptionFinished(SeasonPresenter.this);
         }
      }).subscribe(new Action1<ApiResult>() {
         @Override
         public final void call(ApiResult result) {
         }
      }, new Action1<Throwable>() {
         @Override
         public final void call(Throwable error) {
         }
      });
   }

   
   /**
    * Cancels both streams first, then clears state; the navigator is cleared last so detachView
    * can still be called on it.
    */
   public void destroy() {
      this.disposeSubscriptions();
      this.competitionRepository = (ProfileProcess)null;
      this.seasonRepository = (UserProcess)null;
      this.gameModel = (GameModel)null;
      this.selectedCompetition = (AvailableCompetition)null;
      BasePresenter2 loadingView = this.navigator;
      if(loadingView != null) {
         loadingView.detachView();
      }

      this.navigator = (JoinCompetitionPresenter)null;
   }

   
   public final void loadCompetitions(@NotNull String seasonId, @Nullable GameModel gameModel) {
      Intrinsics.checkNotNullParameter(seasonId, "seasonId");
      // Cancels both streams, including a pending season load, so a new season choice starts from
      // scratch.
      this.disposeSubscriptions();
      // Stored before the fetch so a later loadGameModel can use it; passing null here makes that
      // later call fail.
      this.gameModel = gameModel;
      BasePresenter2 loadingView = this.navigator;
      if(loadingView != null) {
         loadingView.setLoading(true);
      }

      // fetchCompetitions receives null. A null repository yields a null result, which
      // CompetitionMapper turns into an error that reaches the error handler below.
      this.competitionSubscription = Observable.fromCallable(new Callable<CompetitionsResult>() {
         @Override
         @Nullable
         public final CompetitionsResult call() {
            ProfileProcess competitionRepository = SeasonPresenter.getCompetitionRepository(SeasonPresenter.this);
            return competitionRepository != null?competitionRepository.fetchCompetitions((String)null):null;
         }
      }).subscribeOn(SchedulerHolder.getIoScheduler()).flatMap(CompetitionMapper.INSTANCE).filter(new CompetitionIdFilter(seasonId)).defaultIfEmpty((AvailableCompetition)null).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<AvailableCompetition>() {
         @Override
         public final void call(AvailableCompetition competition) {
            SeasonPresenter.onCompetitionLoaded(SeasonPresenter.this, competition);
         }
      }, new Action1<Throwable>() {
         @Override
         public final void call(Throwable error) {
            // Any error, including a failed fetch, is reported the same way as no matching
            // competition.
            SeasonPresenter.onCompetitionLoaded(SeasonPresenter.this, (AvailableCompetition)null);
         }
      });
   }

   /**
    * Stores the repositories and navigator, all nullable; gameModel and selectedCompetition stay
    * null until loadCompetitions runs.
    */
   public SeasonPresenter(@Nullable StringProvider sysTimeRepository, @Nullable ProfileProcess competitionRepository, @Nullable UserProcess seasonRepository, @Nullable JoinCompetitionPresenter navigator) {
      this.competitionRepository = competitionRepository;
      this.seasonRepository = seasonRepository;
      this.navigator = navigator;
   }
}
