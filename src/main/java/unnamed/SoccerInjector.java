/*
 * Declares one inject overload per target type, 96 in all, each taking the target object and
 * returning nothing. Java chooses the overload at compile time from the argument's static type. A
 * caller must therefore hold the target as a listed type or a subtype of one; a reference typed
 * only as an unlisted supertype matches no overload and does not compile.
 */
package unnamed;

import com.tordavio.fantasy.TordaVioApplication;
import com.tordavio.fantasy.ui.about.AboutActivity;
import com.tordavio.fantasy.ui.account.AccountActivity;
import com.tordavio.fantasy.ui.account.AccountSelectableListActivity;
import com.tordavio.fantasy.ui.base.RootActivity;
import com.tordavio.fantasy.ui.common.LinkActivity;
import com.tordavio.fantasy.ui.competition.join.JoinCompetitionActivity;
import com.tordavio.fantasy.ui.deeplink.DeepLinkDispatchActivity;
import com.tordavio.fantasy.ui.draft.create_team.DraftCreateTeamDataActivity;
import com.tordavio.fantasy.ui.draft.leagues.DraftCreateLeagueDataActivity;
import com.tordavio.fantasy.ui.draft.leagues.DraftJoinCreateLeagueActivity;
import com.tordavio.fantasy.ui.draft.leagues.DraftLeagueSummaryFragment;
import com.tordavio.fantasy.ui.draft.leagues.DraftPublicLeaguesActivity;
import com.tordavio.fantasy.ui.draft.leagues.DraftPublicLeaguesFilterActivity;
import com.tordavio.fantasy.ui.draft.market.DraftMarketActivity;
import com.tordavio.fantasy.ui.draft.matchup.DraftMatchUpActivity;
import com.tordavio.fantasy.ui.draft.matchup.DraftMatchUpFragment;
import com.tordavio.fantasy.ui.draft.matchup.DraftMatchUpTeamFragment;
import com.tordavio.fantasy.ui.draft.round.DraftCurrentRoundFragment;
import com.tordavio.fantasy.ui.draft.subs.DraftSubsTeamBenchActivity;
import com.tordavio.fantasy.ui.draft.team.DraftTeamFieldFragment;
import com.tordavio.fantasy.ui.draft.team.DraftTeamFragment;
import com.tordavio.fantasy.ui.draft.team.DraftTeamTableFragment;
import com.tordavio.fantasy.ui.draft.transfers.DraftTransferActivity;
import com.tordavio.fantasy.ui.draft.transfers.DraftTransferConfirmationActivity;
import com.tordavio.fantasy.ui.draft.waiver.DraftWaiverFragment;
import com.tordavio.fantasy.ui.draft.waiver.DraftWaiversActiveFragment;
import com.tordavio.fantasy.ui.draft.waiver.DraftWaiversOrderFragment;
import com.tordavio.fantasy.ui.drawer.SoccerDrawerFragment;
import com.tordavio.fantasy.ui.filters.FiltersActivity;
import com.tordavio.fantasy.ui.filters.FilterSimpleItemDialogFragment;
import com.tordavio.fantasy.ui.insert_token.InsertTokenActivity;
import com.tordavio.fantasy.ui.leagues.LeagueSelectionActivity;
import com.tordavio.fantasy.ui.leagues.LeaguesFragment;
import com.tordavio.fantasy.ui.leagues.share.ShareLeagueActivity;
import com.tordavio.fantasy.ui.onboarding.OnboardingGameModelsPagerActivity;
import com.tordavio.fantasy.ui.phone_validation.PhoneValidationActivity;
import com.tordavio.fantasy.ui.player.card.PlayerCardActivity;
import com.tordavio.fantasy.ui.player.stats.PlayerStatsActivity;
import com.tordavio.fantasy.ui.premium.PremiumActivity;
import com.tordavio.fantasy.ui.premium.VideoPlayerActivity;
import com.tordavio.fantasy.ui.premium.iap.InAppPurchasesActivity;
import com.tordavio.fantasy.ui.profile.ProfileActivity;
import com.tordavio.fantasy.ui.salary_cap.create_team.ScAvailableTeamsSelectionActivity;
import com.tordavio.fantasy.ui.salary_cap.create_team.ScCreateTeamDataActivity;
import com.tordavio.fantasy.ui.salary_cap.create_team.ScCreateTeamFieldFragment;
import com.tordavio.fantasy.ui.salary_cap.create_team.ScCreateTeamScMarketPlayersActivity;
import com.tordavio.fantasy.ui.salary_cap.create_team.ScCreateTeamSelectPlayersActivity;
import com.tordavio.fantasy.ui.salary_cap.create_team.ScCreateTeamTableFragment;
import com.tordavio.fantasy.ui.salary_cap.leagues.create.ScCreatePrivateLeagueActivity;
import com.tordavio.fantasy.ui.salary_cap.leagues.join.ScPrivateLeagueJoinActivity;
import com.tordavio.fantasy.ui.salary_cap.leagues.lobby.ScLobbyActivity;
import com.tordavio.fantasy.ui.salary_cap.leagues.lobby.ScLobbyFragment;
import com.tordavio.fantasy.ui.salary_cap.leagues.settings.ScLeagueSettingsActivity;
import com.tordavio.fantasy.ui.salary_cap.leagues.validation.ScTeamLeagueValidationActivity;
import com.tordavio.fantasy.ui.salary_cap.market.ScAllPlayersMarketActivity;
import com.tordavio.fantasy.ui.salary_cap.scoreboards.ScTeamScoreboardActivity;
import com.tordavio.fantasy.ui.salary_cap.settings.ScTeamSettingsActivity;
import com.tordavio.fantasy.ui.salary_cap.subs.ScTeamSubsBenchActivity;
import com.tordavio.fantasy.ui.salary_cap.team.ScTeamDetailActivity;
import com.tordavio.fantasy.ui.salary_cap.team.ScTeamFieldFragment;
import com.tordavio.fantasy.ui.salary_cap.team.ScTeamFragment;
import com.tordavio.fantasy.ui.salary_cap.team.ScTeamSharedActivity;
import com.tordavio.fantasy.ui.salary_cap.team.ScTeamSharedFragment;
import com.tordavio.fantasy.ui.salary_cap.team.ScTeamTableFragment;
import com.tordavio.fantasy.ui.salary_cap.transfers.ScTransferPlayersActivity;
import com.tordavio.fantasy.ui.salary_cap.transfers.ScTransfersConfirmActivity;
import com.tordavio.fantasy.ui.salary_cap.transfers.ScTransfersFieldFragment;
import com.tordavio.fantasy.ui.salary_cap.transfers.ScTransfersFragment;
import com.tordavio.fantasy.ui.salary_cap.transfers.ScTransfersFromMarketActivity;
import com.tordavio.fantasy.ui.salary_cap.transfers.ScTransfersTableFragment;
import com.tordavio.fantasy.ui.settings.SettingsActivity;
import com.tordavio.fantasy.ui.settings.logs.detail.LogDetailActivity;
import com.tordavio.fantasy.ui.signin.SignInActivity;
import com.tordavio.fantasy.ui.signin.SignInChooserActivity;
import com.tordavio.fantasy.ui.soccer.SoccerRootActivity;
import com.tordavio.fantasy.ui.splash.SplashActivity;
import com.tordavio.fantasy.ui.terms.TermsAndConditionsActivity;
import com.tordavio.fantasy.ui.webview.WebViewActivity;
import com.tordavio.fantasy.ui.wizard.WizardClassicModelFragment;
import com.tordavio.fantasy.ui.wizard.WizardDraftModelFragment;
import com.tordavio.fantasy.ui.wizard.WizardGameModelsFragment;
import com.tordavio.fantasy.ui.wizard.WizardSelectGameModelFragment;
import com.tordavio.fantasy.utils.receivers.InstallReferrer;

/**
 * If one listed type extends another, a call with the subclass's static type binds to the subclass
 * overload as the most specific, while a call through the superclass type binds to the superclass
 * overload. Adding or removing overloads can therefore change which one an existing call reaches
 * without any compile error.
 */
public interface SoccerInjector {

    void inject(DraftWaiversOrderFragment target);
    void inject(SoccerRootActivity target);
    void inject(ScCreatePrivateLeagueActivity target);
    void inject(DraftJoinCreateLeagueActivity target);
    void inject(ScCreateTeamDataActivity target);
    /**
     * DraftHomeFragment, like every other target here with no import, resolves to a type in this
     * same package, so moving such a type to another package requires adding an import.
     */
    void inject(DraftHomeFragment target);
    void inject(DraftMatchUpActivity target);
    void inject(WizardGameModelsFragment target);
    void inject(DraftTransferActivity target);
    void inject(LeaguesFragment target);
    void inject(ScTransferPlayersActivity target);
    void inject(OnboardingGameModelsPagerActivity target);
    void inject(PhoneValidationActivity target);
    void inject(SplashActivity target);
    void inject(DraftLeagueSummaryFragment target);
    void inject(ScLobbyActivity target);
    void inject(FilterSimpleItemDialogFragment target);
    void inject(ScLeagueSettingsActivity target);
    void inject(AccountSelectableListActivity target);
    void inject(FiltersActivity target);
    void inject(ScLobbyFragment target);
    void inject(InsertTokenActivity target);
    void inject(WizardSelectGameModelFragment target);
    void inject(DraftTeamFragment target);
    void inject(ScTransfersFieldFragment target);
    void inject(DraftTeamTableFragment target);
    void inject(ScCreateTeamSelectPlayersActivity target);
    void inject(LinkActivity target);
    void inject(DeepLinkDispatchActivity target);
    void inject(DraftWaiversActiveFragment target);
    void inject(InfoFragment target);
    void inject(ScTeamSettingsActivity target);
    void inject(ScTransfersConfirmActivity target);
    void inject(WizardClassicModelFragment target);
    void inject(JoinCompetitionActivity target);
    void inject(AboutActivity target);
    void inject(ShareLeagueActivity target);
    void inject(ScPrivateLeagueJoinActivity target);
    void inject(RootActivity target);
    void inject(ScTeamLeaguesFragment target);
    void inject(SignInActivity target);
    void inject(DraftCreateLeagueDataActivity target);
    void inject(ScTransfersTableFragment target);
    void inject(WizardDraftModelFragment target);
    void inject(DraftPublicLeaguesFilterActivity target);
    void inject(VideoPlayerActivity target);
    void inject(ScTeamSharedActivity target);
    void inject(DraftEventListener target);
    void inject(ScNavigationTarget target);
    void inject(DraftCurrentRoundFragment target);
    void inject(WebViewActivity target);
    void inject(ScTeamSharedFragment target);
    void inject(DraftMarketActivity target);
    void inject(ScTransfersFromMarketActivity target);
    void inject(TermsAndConditionsActivity target);
    void inject(ScTeamSubsBenchActivity target);
    void inject(ScCreateTeamFieldFragment target);
    void inject(ScTeamTableFragment target);
    void inject(PlayerStatsActivity target);
    void inject(LogsFragment target);
    void inject(SettingsActivity target);
    void inject(ScTeamScoreboardActivity target);
    void inject(MediaFragment target);
    void inject(DraftWaiverFragment target);
    void inject(ScTeamLeagueValidationActivity target);
    void inject(ScHomeFragment target);
    void inject(ScTeamFragment target);
    void inject(PremiumActivity target);
    void inject(ScAvailableTeamsSelectionActivity target);
    void inject(DraftTeamFieldFragment target);
    void inject(SignInChooserActivity target);
    void inject(DraftMatchUpFragment target);
    void inject(DraftCreateTeamDataActivity target);
    void inject(ScTeamFieldFragment target);
    /**
     * Among the imported targets, only this one and the next come from outside the ui packages.
     */
    void inject(TordaVioApplication target);
    void inject(InstallReferrer target);
    void inject(ScCreateTeamScMarketPlayersActivity target);
    void inject(DraftSubsTeamBenchActivity target);
    void inject(DraftTransferConfirmationActivity target);
    void inject(LogDetailActivity target);
    void inject(ScTransfersFragment target);
    void inject(PremiumSubscribedFragment target);
    void inject(LeagueSelectionActivity target);
    void inject(ScLeaguesFragment target);
    void inject(ScTeamDetailActivity target);
    void inject(PlayerCardActivity target);
    void inject(ScCreateTeamTableFragment target);
    void inject(SoccerDrawerFragment target);
    void inject(DraftMatchUpTeamFragment target);
    void inject(MarketNavigationTarget target);
    void inject(ScAllPlayersMarketActivity target);
    void inject(InAppPurchasesActivity target);
    void inject(DraftPublicLeaguesActivity target);
    void inject(PremiumLoungeFragment target);
    void inject(AccountActivity target);
    /**
     * Declaration order carries no meaning: overloads differ only by parameter type, so a new
     * target can go anywhere. Two entries for the same type would be a duplicate-method compile
     * error.
     */
    void inject(ProfileActivity target);
}
