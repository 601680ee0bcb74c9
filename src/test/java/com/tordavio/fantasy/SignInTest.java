/*
 * Follows the sign-in paths under Robolectric against one backend. A password sign-in must reach
 * the competition chooser with a stored user and token. The chooser's register button must load
 * the sign-up page from the backend in a WebView. A new account must see the terms page only once.
 * installProviders is called first in the tests that start from sign-in or the splash.
 */
package com.tordavio.fantasy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.tordavio.fantasy.ui.leagues.LeagueSelectionActivity;
import com.tordavio.fantasy.ui.signin.SignInActivity;
import com.tordavio.fantasy.ui.splash.SplashActivity;
import com.tordavio.fantasy.ui.terms.TermsAndConditionsActivity;
import com.tordavio.fantasy.ui.webview.WebViewActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import backend.BackendStandIn;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = AppHost.PlayServicesPresent.class)
public class SignInTest {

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
    public void signingInWithTheAccountOpensTheCompetitionChooser() throws Exception {
        AppHost.installProviders();
        // After sign-in the next screen must be the competition chooser, and the userManager must
        // hold the signed-in email and a non-null getAccessToken2.
        SignInActivity screen = AppHost.signIn("player@example.test", "secret");
        Intent next = AppHost.nextStartedActivity(screen);
        assertNotNull(next);
        assertEquals(LeagueSelectionActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("player@example.test", screen.userManager.getUser().getEmail());
        assertNotNull(screen.userManager.getAccessToken2());
    }

    @Test
    public void registeringOpensTheSignUpPageInTheAppsWebView() throws Exception {
        AppHost.installProviders();
        Intent chooserIntent = AppHost.nextStartedActivity(Robolectric.buildActivity(SplashActivity.class).setup().get());
        Activity chooser = AppHost.open(chooserIntent);
        chooser.findViewById(R.id.sign_in_chooser_register_action_button_label).performClick();
        Intent next = AppHost.nextStartedActivity(chooser);
        assertEquals(WebViewActivity.class.getName(), next.getComponent().getClassName());
        WebViewActivity page = (WebViewActivity) AppHost.open(next);
        String loaded = shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl();
        // The loaded URL must end with the backend's port and the sign-up path, so the page comes
        // from this backend.
        assertTrue(loaded, loaded.endsWith(":" + backend.port() + "/web/sign_up"));
    }

    @Test
    public void aNewcomerAcceptsTheTermsOnceBeforeChoosingACompetition() throws Exception {
        // For this account, signedIn returns the terms screen's intent instead of the chooser's.
        Intent terms = AppHost.signedIn("newcomer@example.test");
        assertEquals(TermsAndConditionsActivity.class.getName(), terms.getComponent().getClassName());

        Activity page = AppHost.open(terms);
        // The menu item pressed here accepts the terms, and the next started screen must be the
        // chooser.
        shadowOf(page).clickMenuItem(1);
        Intent next = AppHost.nextStartedActivity(page);
        assertEquals(LeagueSelectionActivity.class.getName(), next.getComponent().getClassName());

        // A second sign-in as the same account goes straight to the chooser, which shows the
        // acceptance was kept.
        next = AppHost.nextStartedActivity(AppHost.signIn("newcomer@example.test", "secret"));
        assertEquals(LeagueSelectionActivity.class.getName(), next.getComponent().getClassName());
    }
}
