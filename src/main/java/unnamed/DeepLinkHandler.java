/*
 * Turns a parsed deep link into an Android screen launch. handleAction reads the link type from
 * the collection's metadata and sends it to one private opener per type. Each opener reads its
 * keys from the same collection and puts them into Intent extras. Join-competition runs a
 * repository lookup on the executor before it starts an activity. The premium and in-app-purchase
 * paths check the stored user's flags first.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.tordavio.fantasy.domain.models.Flags;
import com.tordavio.fantasy.domain.models.ShowJoinCompetitionWizard;
import com.tordavio.fantasy.domain.models.User;
import com.tordavio.fantasy.ui.competition.join.JoinCompetitionActivity;
import com.tordavio.fantasy.ui.insert_token.InsertTokenActivity;
import com.tordavio.fantasy.ui.leagues.LeagueSelectionActivity;
import com.tordavio.fantasy.ui.premium.PremiumActivity;
import com.tordavio.fantasy.ui.premium.iap.InAppPurchasesActivity;
import com.tordavio.fantasy.ui.salary_cap.scoreboards.ScTeamScoreboardActivity;
import com.tordavio.fantasy.ui.salary_cap.team.ScTeamSharedActivity;
import com.tordavio.fantasy.ui.webview.WebViewActivity;

import java.util.concurrent.Executor;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.Unit;

/**
 * All three collaborators may be null. Which link types work depends on which of them were
 * supplied.
 */
public final class DeepLinkHandler {

    /**
     * Needed only by the PREMIUM and IN_APP_PURCHASES paths.
     */
    private AppPreferences session;
    /**
     * Used only by openJoinCompetition, read through getRepository.
     */
    private UserProcess repository;
    /**
     * Without an executor, join-competition links do nothing.
     */
    private Executor executor;

    public DeepLinkHandler(@Nullable AppPreferences appPreferences, @Nullable UserProcess userProcess, @Nullable Executor executor) {
        this.session = appPreferences;
        this.repository = userProcess;
        this.executor = executor;
    }

    /**
     * Each bit of defaultsMask replaces one argument with null: 1 clears appPreferences, 2 clears
     * userProcess, 4 clears executor. For example, mask 7 clears all three.
     */
    public DeepLinkHandler(AppPreferences appPreferences, UserProcess userProcess, Executor executor, int defaultsMask, DefaultConstructorMarker defaultConstructorMarker) {
        this((defaultsMask & 1) != 0 ? null : appPreferences, (defaultsMask & 2) != 0 ? null : userProcess, (defaultsMask & 4) != 0 ? null : executor);
    }

    /**
     * Gives a handler with every collaborator null, so only the paths that need none of them can
     * run.
     */
    public DeepLinkHandler() {
        this(null, null, null, 7, null);
    }

    /**
     * Lets the anonymous Runnable in openJoinCompetition read the repository field.
     */
    public static final UserProcess getRepository(DeepLinkHandler handler) {
        return handler.repository;
    }

    /**
     * Takes no parameters from the link.
     */
    private final void openLeagueSelection(Context context) {
        context.startActivity(new Intent(context, LeagueSelectionActivity.class));
    }

    /**
     * Starts the purchases screen only if the stored user exists, has flags and has premium
     * available. Otherwise it returns silently.
     */
    private final void openInAppPurchases(AppPreferences appPreferences, Context context) {
        User user = appPreferences.getUser();
        if ((user != null ? user.getFlags() : null) != null) {
            User userWithFlags = appPreferences.getUser();
            Intrinsics.checkNotNull(userWithFlags);
            Flags flags = userWithFlags.getFlags();
            Intrinsics.checkNotNull(flags);
            if (flags.getPremiumAvailable()) {
                context.startActivity(new Intent(context, InAppPurchasesActivity.class));
            }
        }
    }

    /**
     * Copies every key/value pair of the link into the Intent as string extras. A null collection
     * fails the checkNotNull.
     */
    private final void openInsertToken(Context context, KeyValueCollection keyValueCollection) {
        Intent intent = new Intent(context, InsertTokenActivity.class);
        Intrinsics.checkNotNull(keyValueCollection);
        for (DeepLinkParam deepLinkParam : keyValueCollection.getEntries()) {
            Intrinsics.checkNotNullExpressionValue(deepLinkParam, "data");
            intent.putExtra(deepLinkParam.getFirst(), deepLinkParam.getSecond());
        }
        context.startActivity(intent);
    }

    /**
     * The lookup runs off the calling thread, and the activity is started from the executor's
     * thread once the result arrives.
     */
    private final void openJoinCompetition(Context context, KeyValueCollection keyValueCollection) {
        Executor currentExecutor = this.executor;
        if (currentExecutor != null) {
            currentExecutor.execute(new Runnable() {
                @Override
                public final void run() {
                    // A null collection makes getValueByKey throw NullPointerException. That
                    // exception is caught below and printed, so nothing opens.
                    try {
                        String competition = keyValueCollection.getValueByKey("competition");
                        String model = keyValueCollection.getValueByKey("model");
                        UserProcess userProcess = getRepository(DeepLinkHandler.this);
                        RequestResult result = null;
                        // A null repository leaves result null, and the wizard is then skipped.
                        if (userProcess != null) {
                            result = userProcess.getJoinCompetitionWizard(competition, model);
                        }
                        // The screen opens only on SUCCESS and only when season id, season slug
                        // and game model are all non-null.
                        if (result != null && result.getStatus() == ApiResult.SUCCESS) {
                            ShowJoinCompetitionWizard wizard = result.getResult();
                            Intrinsics.checkNotNullExpressionValue(wizard, "result.result");
                            if (wizard.getSeasonId() != null) {
                                ShowJoinCompetitionWizard wizard2 = result.getResult();
                                Intrinsics.checkNotNullExpressionValue(wizard2, "result.result");
                                if (wizard2.getSeasonSlug() != null) {
                                    ShowJoinCompetitionWizard wizard3 = result.getResult();
                                    Intrinsics.checkNotNullExpressionValue(wizard3, "result.result");
                                    if (wizard3.getGameModel() != null) {
                                        // Passes the three wizard values under the keys the join
                                        // screen reads.
                                        Intent intent = new Intent(context, JoinCompetitionActivity.class);
                                        ShowJoinCompetitionWizard wizard4 = result.getResult();
                                        Intrinsics.checkNotNullExpressionValue(wizard4, "result.result");
                                        intent.putExtra("extra_season_id_key", wizard4.getSeasonId());
                                        ShowJoinCompetitionWizard wizard5 = result.getResult();
                                        Intrinsics.checkNotNullExpressionValue(wizard5, "result.result");
                                        intent.putExtra("extra_season_slug_key", wizard5.getSeasonSlug());
                                        ShowJoinCompetitionWizard wizard6 = result.getResult();
                                        Intrinsics.checkNotNullExpressionValue(wizard6, "result.result");
                                        intent.putExtra("extra_game_model_key", wizard6.getGameModel());
                                        context.startActivity(intent);
                                    }
                                }
                            }
                        }
                    } catch (NullPointerException e) {
                        // Any NullPointerException raised in the lookup ends the task here without
                        // rethrowing.
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    /**
     * Only the exact value "false" for "inapp" sends the url to an external ACTION_VIEW handler. A
     * missing key or any other value opens it in the in-app WebView.
     */
    private final void openUrl(Context context, KeyValueCollection keyValueCollection) {
        String url = null;
        if (Intrinsics.areEqual(keyValueCollection != null ? keyValueCollection.getValueByKey("inapp") : null, "false")) {
            if (keyValueCollection != null) {
                url = keyValueCollection.getValueByKey("url");
            }
            // Returns early so the WebView path below is skipped.
            context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
            return;
        }
        Intent intent = new Intent(context, WebViewActivity.class);
        // Reaching the WebView path with a null collection throws NullPointerException here.
        Intrinsics.checkNotNull(keyValueCollection);
        intent.putExtra("extra_webview_title_key", keyValueCollection.getValueByKey("title"));
        intent.putExtra("extra_webview_url_key", keyValueCollection.getValueByKey("url"));
        context.startActivity(intent);
    }

    /**
     * Has the same premium-availability gate as openInAppPurchases. The user is read once and
     * reused.
     */
    private final void openPremium(AppPreferences appPreferences, Context context, KeyValueCollection keyValueCollection) {
        User user = appPreferences.getUser();
        if ((user != null ? user.getFlags() : null) != null) {
            Flags flags = user.getFlags();
            Intrinsics.checkNotNull(flags);
            if (flags.getPremiumAvailable()) {
                Intent intent = new Intent(context, PremiumActivity.class);
                Bundle bundle = new Bundle();
                // "id" is passed as the carousel position and "alert" as the alert text. Each is
                // added only when present, so absent keys leave no extra.
                if (keyValueCollection != null) {
                    String carouselPosition = keyValueCollection.getValueByKey("id");
                    if (carouselPosition != null) {
                        bundle.putString("extra_carousel_position_key", carouselPosition);
                    }
                }
                if (keyValueCollection != null) {
                    String alert = keyValueCollection.getValueByKey("alert");
                    if (alert != null) {
                        bundle.putString("extra_alert_key", alert);
                    }
                }
                Unit unit = Unit.INSTANCE;
                intent.putExtras(bundle);
                context.startActivity(intent);
            }
        }
    }

    /**
     * A missing collection or a missing "id" means nothing is opened.
     */
    private final void openScTeamScoreboard(Context context, KeyValueCollection keyValueCollection) {
        if ((keyValueCollection != null ? keyValueCollection.getValueByKey("id") : null) == null) {
            return;
        }
        Intent intent = new Intent(context, ScTeamScoreboardActivity.class);
        intent.putExtra("extra_league_key", keyValueCollection.getValueByKey("id"));
        // The team id is optional and is added only when the link carries "team_id".
        if (keyValueCollection.getValueByKey("team_id") != null) {
            intent.putExtra("extra_user_team_id_key", keyValueCollection.getValueByKey("team_id"));
        }
        context.startActivity(intent);
    }

    /**
     * "team_id" is put even when absent, so the extra may be null.
     */
    private final void openScTeamShared(Context context, KeyValueCollection keyValueCollection) {
        Intent intent = new Intent(context, ScTeamSharedActivity.class);
        Intrinsics.checkNotNull(keyValueCollection);
        intent.putExtra("extra_team_id_key", keyValueCollection.getValueByKey("team_id"));
        context.startActivity(intent);
    }

    /**
     * A null collection or a null metadata type does nothing.
     */
    public final void handleAction(@Nullable KeyValueCollection keyValueCollection, @NotNull Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        DeepLinkType deepLinkType = null;
        if (keyValueCollection != null) {
            deepLinkType = keyValueCollection.getMetadata();
        }
        if (deepLinkType != null) {
            switch (deepLinkType) {
                case INSERT_TOKEN:
                    openInsertToken(context, keyValueCollection);
                    break;
                case JOIN_COMPETITION:
                    openJoinCompetition(context, keyValueCollection);
                    break;
                case OPEN_URL:
                    openUrl(context, keyValueCollection);
                    break;
                case PUBLIC_TEAM:
                    openScTeamShared(context, keyValueCollection);
                    break;
                case SC_LEAGUES:
                    openScTeamScoreboard(context, keyValueCollection);
                    break;
                // Requires a non-null session. With the no-argument constructor it is null and
                // checkNotNull throws.
                case PREMIUM:
                    AppPreferences premiumSession = this.session;
                    Intrinsics.checkNotNull(premiumSession);
                    openPremium(premiumSession, context, keyValueCollection);
                    break;
                case IN_APP_PURCHASES:
                    AppPreferences purchasesSession = this.session;
                    Intrinsics.checkNotNull(purchasesSession);
                    openInAppPurchases(purchasesSession, context);
                    break;
                case AVAILABLE_COMPETITIONS:
                    openLeagueSelection(context);
                    break;
                // Link types without a case are ignored.
                default:
                    return;
            }
        }
    }
}
