/*
 * Exercises the premium lounge, the store screen and the subscribed state, using a backend shared
 * by the class and the billing client's test switch. Tests reach the lounge through lounge(),
 * which signs in and builds PremiumActivity with a carousel position extra; store() passes
 * position "3", whose action button opens the store, while a null position's button opens a web
 * page. Purchases are refused by default; a test that lets the store take a payment, or changes an
 * account's server state, turns it back off in a finally block because both switches are static
 * and outlive the test.
 */
package com.tordavio.fantasy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.android.billingclient.api.BillingClient;
import com.tordavio.fantasy.domain.models.enums.DrawerTag;
import com.tordavio.fantasy.ui.component.RfDialog;
import com.tordavio.fantasy.ui.premium.PremiumActivity;
import com.tordavio.fantasy.ui.premium.iap.InAppPurchasesActivity;
import com.tordavio.fantasy.ui.webview.WebViewActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import backend.BackendStandIn;
import unnamed.PremiumSubscribedFragment;
import unnamed.ProfileListAdapter;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = AppHost.PlayServicesPresent.class)
public class PremiumTest {

    private static BackendStandIn backend;

    @BeforeClass
    public static void startBackend() {
        backend = AppHost.startBackend();
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    @Test
    public void theLoungeShowsTheServersCarouselAndItsFirstBenefitOpensInTheBrowser() throws Exception {
        PremiumActivity lounge = lounge("rival@example.test", null);
        assertEquals("Go premium", ((TextView) lounge.findViewById(R.id.premiumTitleTextView)).getText().toString());
        ViewPager carousel = lounge.findViewById(R.id.viewPager);
        assertEquals(3, carousel.getAdapter().getCount());

        lounge.findViewById(R.id.buttonRfAction).performClick();
        Intent page = AppHost.nextStartedActivity(lounge);
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        // Only the path suffix is checked, since the host and port depend on where the backend was
        // started.
        assertTrue(page.getStringExtra("extra_webview_url_key").endsWith("/web/premium_info"));
    }

    @Test
    public void theSubscribeItemListsTheStoreProductsAndABuyStaysUnpaidUnlessTheStoreAndServerAgree() throws Exception {
        InAppPurchasesActivity store = store("rival@example.test");
        ViewGroup products = store.findViewById(R.id.buttonsContainer);
        // Two store products in a fixed order, the 1-month one first and the 12-month one second;
        // the clicks below rely on this order.
        assertEquals(2, products.getChildCount());
        assertEquals("1", ((TextView) products.getChildAt(0).findViewById(R.id.numberMonthsTextView)).getText().toString());
        assertEquals("12", ((TextView) products.getChildAt(1).findViewById(R.id.numberMonthsTextView)).getText().toString());

        // No payment: the store's flow ends cancelled, nothing is validated.
        products.getChildAt(0).performClick();
        AppHost.idle();
        // With purchases refused the store flow ends cancelled, so no validation runs and no
        // dialog reports a missing payment.
        assertFalse(dialogText().contains("no payment was found"));
        assertFalse(store.isPremium());

        // The store takes the payment, but the payments server does not validate it.
        BillingClient.setPurchasesAllowedForTest(true);
        // Reset in finally even when an assertion fails, so later tests start with purchases
        // refused again.
        try {
            products.getChildAt(1).performClick();
            AppHost.idle();
            // The store took the payment but the server did not confirm it, so the user stays
            // non-premium and the dialog says no payment was found.
            assertTrue(dialogText().contains("no payment was found"));
            assertFalse(store.isPremium());
        } finally {
            BillingClient.setPurchasesAllowedForTest(false);
        }
    }

    @Test
    public void aMonthPaidAndValidatedOpensTheRootWithConfettiAndPremiumShowsTheSubscription() throws Exception {
        InAppPurchasesActivity store = store("player@example.test");
        BillingClient.setPurchasesAllowedForTest(true);
        // The server accepts just the next subscription, so the click below is the one that gets
        // validated.
        backend.acceptNextSubscriptionForTest();
        try {
            ((ViewGroup) store.findViewById(R.id.buttonsContainer)).getChildAt(0).performClick();
            Intent next = AppHost.nextStartedActivity(store);
            // A validated purchase starts the next screen with the confetti flag set, and opening
            // it must show an RfDialog.
            assertTrue(next.getBooleanExtra("extra_show_confetti_key", false));
            Activity root = AppHost.open(next);
            assertTrue(ShadowDialog.getShownDialogs().stream().anyMatch(dialog -> dialog instanceof RfDialog));

            root.findViewById(R.id.clProfile).performClick();
            Activity profile = AppHost.open(AppHost.nextStartedActivity(root));
            RecyclerView menu = profile.findViewById(R.id.profileRecyclerView);
            // Row 2 of the profile menu becomes the subscribed-premium entry once the user is
            // premium.
            assertEquals(DrawerTag.PREMIUM_SUBSCRIBED, ((ProfileListAdapter) menu.getAdapter()).getItem(2).getTag());
            menu.findViewHolderForAdapterPosition(2).itemView.performClick();
            PremiumActivity premium = (PremiumActivity) AppHost.open(AppHost.nextStartedActivity(profile));
            assertTrue(premium.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof PremiumSubscribedFragment);
            // The active product id names the 1-month product, matching the first product clicked
            // above, read from the user held by the premium screen's user manager.
            assertEquals("rf_premium_1_month", premium.userManager.getUser().getPremium().getActiveProductId());
        } finally {
            BillingClient.setPurchasesAllowedForTest(false);
        }
    }

    @Test
    public void aSubscriptionOnHoldHidesTheProductsAndOffersTheStoresSubscriptionsPage() throws Exception {
        // The on-hold flag is set before the store is built so it loads that state, and cleared in
        // finally so other tests see a normal subscription.
        backend.setSubscriptionOnHoldForTest("rival@example.test", true);
        try {
            InAppPurchasesActivity store = store("rival@example.test");
            assertEquals(View.GONE, store.findViewById(R.id.buttonsContainer).getVisibility());
            store.findViewById(R.id.subscriptionOnHoldButton).performClick();
            // The button hands the store's subscriptions page over as the intent's data instead of
            // opening an in-app screen.
            assertEquals("https://play.google.com/store/account/subscriptions",
                    AppHost.nextStartedActivity(store).getDataString());
        } finally {
            backend.setSubscriptionOnHoldForTest("rival@example.test", false);
        }
    }

    /**
     * Joins the text of every TextView in the latest shown dialog, one per line, so callers can
     * search it with contains.
     */
    private static String dialogText() {
        StringBuilder text = new StringBuilder();
        for (View view : AppHost.views(ShadowDialog.getLatestDialog().getWindow().getDecorView())) {
            if (view instanceof TextView) text.append(((TextView) view).getText()).append('\n');
        }
        return text.toString();
    }

    /** The store screen, as the lounge's "Subscribe" item opens it. */
    private static InAppPurchasesActivity store(String email) throws Exception {
        // Position "3" makes the lounge's action button open the store rather than a web page; the
        // class-name check below guards that.
        PremiumActivity lounge = lounge(email, "3");
        lounge.findViewById(R.id.buttonRfAction).performClick();
        Intent next = AppHost.nextStartedActivity(lounge);
        assertEquals(InAppPurchasesActivity.class.getName(), next.getComponent().getClassName());
        InAppPurchasesActivity store = (InAppPurchasesActivity) AppHost.open(next);
        AppHost.idle();
        return store;
    }

    private static PremiumActivity lounge(String email, String carouselItem) throws Exception {
        // The session is put in place before the lounge is built, so it loads for the signed-in
        // account.
        AppHost.signedIn(email);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PremiumActivity.class)
                .putExtra("extra_carousel_position_key", carouselItem);
        PremiumActivity lounge = Robolectric.buildActivity(PremiumActivity.class, intent).setup().get();
        AppHost.idle();
        return lounge;
    }
}
