/*
 * Bound to a screen through attach, which passes the view on to NavigationView, keeps the Activity
 * for deep links and runs the account-merge check; onResume and retry repeat the deep-link and
 * purchase steps. All screen output goes through navigationView, while competition settings and
 * purchase validation run on appExecutor. onDestroy nulls the view and the processes, and the
 * methods that use them return quietly once they are gone.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.tordavio.fantasy.domain.models.PendingPurchase;
import com.tordavio.fantasy.domain.models.User;
import com.tordavio.fantasy.domain.models.Web3ProfileInfo;
import com.tordavio.fantasy.ui.base.RootActivity;
import com.tordavio.fantasy.ui.common.LinkActivity;
import com.tordavio.fantasy.ui.common.viewmodel.Link;
import com.tordavio.fantasy.ui.leagues.LeagueSelectionActivity;

import org.threeten.bp.LocalDate;
import org.threeten.bp.OffsetDateTime;
import org.threeten.bp.format.DateTimeParseException;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

import retrofit2.Response;

/**
 * Presenter of the root screens. On each resume it dispatches a deep link waiting in the queue,
 * validates purchases still waiting for the server, and warns about the account merge while the
 * user has no merged profile (locked once the deadline is past). It also opens the links, pages
 * and dialogs the navigation items name.
 */
public class ActivityPresenter {

    protected NavigationView navigationView;
    protected ResourcesProvider resources;
    protected UserProcess userProcess;
    protected ProfileProcess profileProcess;
    protected StringProvider strings;
    protected ThemeProvider themeProvider;
    protected DeepLinkHandler2 deepLinkManager;
    protected DeepLinkHandler deepLinkHandler;
    protected Executor appExecutor;
    protected ConfigProvider remoteConfig;
    protected AppPreferences preferencesService;
    protected SubscriptionService subscriptionsService;

    /**
     * Set only when the attached view is an Activity or through attachActivity, and cleared by
     * detach; deep links wait in the queue while it is null.
     */
    private Activity activity;

    public ActivityPresenter(NavigationView navigationView, ResourcesProvider resources, UserProcess userProcess,
                             ProfileProcess profileProcess, StringProvider strings, ThemeProvider themeProvider,
                             DeepLinkHandler2 deepLinkManager, DeepLinkHandler deepLinkHandler, Executor appExecutor,
                             ConfigProvider remoteConfig, AppPreferences preferencesService,
                             SubscriptionService subscriptionsService) {
        this.navigationView = navigationView;
        this.resources = resources;
        this.userProcess = userProcess;
        this.profileProcess = profileProcess;
        this.strings = strings;
        this.themeProvider = themeProvider;
        this.deepLinkManager = deepLinkManager;
        this.deepLinkHandler = deepLinkHandler;
        this.appExecutor = appExecutor;
        this.remoteConfig = remoteConfig;
        this.preferencesService = preferencesService;
        this.subscriptionsService = subscriptionsService;
    }

    /**
     * Only forwards the view; attach is the entry that also stores the activity and runs the merge
     * check.
     */
    public void attachView(BaseView view) {
        if (navigationView != null) {
            navigationView.attachView(view);
        }
    }

    /**
     * The view is attached before checkAccountMerge, which needs navigationView bound to show its
     * dialog; a view that is not an Activity leaves the stored activity as it was.
     */
    public void attach(BaseView view) {
        attachView(view);
        if (view instanceof Activity) {
            attachActivity((Activity) view);
        }
        checkAccountMerge();
    }

    /**
     * The activity is the context deep links are dispatched from.
     */
    public void attachActivity(Activity activity) {
        this.activity = activity;
    }

    /**
     * navigationView itself stays set so the presenter can attach again; only onDestroy drops it.
     */
    public void detach() {
        if (navigationView != null) {
            navigationView.detachView();
        }
        activity = null;
    }

    /**
     * Runs on every resume, so a deep link queued while the screen was away is handled on return,
     * and waiting purchases are retried each time.
     */
    public void onResume() {
        dispatchPendingDeepLink();
        validatePendingPurchases();
    }

    /**
     * Retries the root screen's checks after an error offered a retry.
     */
    public void retry() {
        // Reruns the merge check and purchase validation, but not the deep-link dispatch.
        checkAccountMerge();
        validatePendingPurchases();
    }

    public void onDestroy() {
        detach();
        navigationView = null;
        // Afterwards the view-dependent methods return early; appExecutor, preferencesService and
        // subscriptionsService stay set, so a purchase run already queued still completes.
        userProcess = null;
        profileProcess = null;
    }

    /**
     * The drawer's own action adds a competition: it opens the competition chooser.
     */
    public void onDrawerAction(RootActivity rootActivity) {
        if (navigationView != null) {
            navigationView.navigateToActivity(LeagueSelectionActivity.class, null);
        }
    }

    /**
     * Loads and stores the settings (ads, partner, publisher) of the competition the root made
     * current; the theme reads them again once they are stored.
     */
    public void loadCompetitionSettings(String competitionId) {
        // Runs on appExecutor; the theme is refreshed from that thread and only when loading
        // succeeded, so a failed load leaves the current theme.
        appExecutor.execute(() -> {
            if (userProcess.loadCompetitionSettings(competitionId).isSuccess()) {
                themeProvider.refresh();
            }
        });
    }

    /**
     * A web-view link opens in the app's link screen, any other in the browser.
     */
    public void openLink(String label, Link link) {
        // A null link, a link without a URL or no bound view does nothing and raises no error.
        if (link == null || link.getUrl() == null || navigationView == null) {
            return;
        }
        if (!link.isWebview()) {
            openBrowser(link);
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("extra_title_key", label);
        bundle.putString("extra_url_key", link.getUrl());
        bundle.putString("extra_screen_name_key", link.getScreenName());
        bundle.putBoolean("extra_send_partner_event_key", link.getSendPartnerEvent());
        bundle.putBoolean("extra_partner_settings_event_key", false);
        navigationView.navigateToActivity(LinkActivity.class, bundle);
    }

    public void openBrowser(Link link) {
        if (link == null || link.getUrl() == null || navigationView == null) {
            return;
        }
        navigationView.startIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(link.getUrl())));
    }

    /**
     * A navigation item of dialog type shows the texts keyed by its tag.
     */
    public void openDialog(String name) {
        if (navigationView == null || name == null) {
            return;
        }
        // Example: the name Rules gives the keys dialog_rules_title_label and
        // dialog_rules_text_label, with dialog_ok_button for the button text and null as the last
        // argument.
        String key = name.toLowerCase();
        navigationView.showMessage(resources.get("dialog_" + key + "_title_label"),
                resources.get("dialog_" + key + "_text_label"),
                resources.get("dialog_ok_button"), null);
    }

    private void dispatchPendingDeepLink() {
        // Read once into a local so the checks and the call use the same activity.
        Activity current = activity;
        if (current == null || deepLinkManager == null || deepLinkHandler == null || !deepLinkManager.hasPending()) {
            return;
        }
        KeyValueCollection pending = deepLinkManager.pollPending();
        if (pending != null) {
            deepLinkHandler.handleAction(pending, current);
        }
    }

    private void checkAccountMerge() {
        User user = preferencesService != null ? preferencesService.getUser() : null;
        Web3ProfileInfo info = user != null ? user.getWeb3ProfileInfo() : null;
        // Boolean.TRUE.equals counts a null web3 flag as false, so a user whose flag is missing
        // but who has a deadline still sees the dialog.
        if (info == null || Boolean.TRUE.equals(info.getWeb3Profile()) || info.getBlockUsersDeadline() == null
                || navigationView == null) {
            return;
        }
        String deadline = info.getBlockUsersDeadline();
        // The dialog gets whether the deadline has passed, together with the deadline string
        // unchanged.
        navigationView.showAccountMergeDialog(isPast(deadline), deadline);
    }

    private static boolean isPast(String date) {
        try {
            // A value carrying an offset is compared with the current instant; a bare date falls
            // through to a comparison with today's date, so a deadline of today is not yet past,
            // and any other format counts as not past.
            return OffsetDateTime.parse(date).isBefore(OffsetDateTime.now());
        } catch (DateTimeParseException notDateTime) {
            try {
                return LocalDate.parse(date).isBefore(LocalDate.now());
            } catch (DateTimeParseException notDate) {
                return false;
            }
        }
    }

    /**
     * Purchases the store confirmed but the server has not validated yet are sent again; each one
     * the server accepts is acknowledged and leaves the waiting list.
     */
    private void validatePendingPurchases() {
        if (preferencesService == null || subscriptionsService == null || appExecutor == null) {
            return;
        }
        List<PendingPurchase> pending = preferencesService.getPendingPurchases();
        if (pending == null || pending.isEmpty()) {
            return;
        }
        // Iterates a copy, so removePendingPurchase during the loop cannot change the list being
        // walked.
        List<PendingPurchase> purchases = new ArrayList<>(pending);
        appExecutor.execute(() -> {
            for (PendingPurchase pendingPurchase : purchases) {
                // A purchase with no SKUs stays in the waiting list and is skipped again on every
                // run.
                if (pendingPurchase.getPurchase().getSkus() == null || pendingPurchase.getPurchase().getSkus().isEmpty()) {
                    continue;
                }
                // Only the first SKU is validated, and removal and acknowledgement are keyed by it
                // too.
                String sku = pendingPurchase.getPurchase().getSkus().get(0);
                try {
                    // The call blocks on the executor thread and uses the user id stored with the
                    // purchase, not the current user.
                    Response<?> response = subscriptionsService.validateSubscription(pendingPurchase.getUserId(), sku,
                            pendingPurchase.getPurchase().getPurchaseToken()).execute();
                    // An unsuccessful reply or a thrown failure leaves the purchase waiting for
                    // the next resume or retry, and the loop goes on with the next one.
                    if (response.isSuccessful()) {
                        preferencesService.removePendingPurchase(sku);
                        // profileProcess is null after onDestroy; the purchase is then removed
                        // from the waiting list without being acknowledged.
                        if (profileProcess != null) {
                            profileProcess.acknowledge(sku);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
