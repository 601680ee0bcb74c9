/*
 * Opens the profile menu signed in before every test, taps rows found by their DrawerTag, and
 * follows the screen each row starts: the about screen with the app version, the FAQ page loaded
 * from the backend's address, and logging out. The logout test also builds a fresh splash screen
 * afterwards, showing that the session is gone for a new start and not only for the current
 * screen.
 */
package com.tordavio.fantasy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tordavio.fantasy.domain.models.enums.DrawerTag;
import com.tordavio.fantasy.ui.about.AboutActivity;
import com.tordavio.fantasy.ui.common.LinkActivity;
import com.tordavio.fantasy.ui.profile.ProfileActivity;
import com.tordavio.fantasy.ui.signin.SignInChooserActivity;
import com.tordavio.fantasy.ui.splash.SplashActivity;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import backend.BackendStandIn;
import unnamed.AlertDialogs;
import unnamed.ProfileListAdapter;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = AppHost.PlayServicesPresent.class)
public class ProfileMenuTest {

    private static BackendStandIn backend;
    /**
     * Rebuilt before each test by openTheProfileSignedIn, so no test sees another's menu state.
     */
    private ProfileActivity profile;

    @BeforeClass
    public static void startBackend() {
        backend = AppHost.startBackend();
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    @Before
    public void openTheProfileSignedIn() throws Exception {
        AppHost.signedIn("rival@example.test");
        // Built with no intent; setup() takes it to resumed and idling lets the rows load before
        // any test reads them.
        profile = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        AppHost.idle();
    }

    @Test
    public void aboutShowsTheAppVersion() throws Exception {
        tap(DrawerTag.ABOUT);
        Intent next = AppHost.nextStartedActivity(profile);
        assertEquals(AboutActivity.class.getName(), next.getComponent().getClassName());

        AboutActivity about = (AboutActivity) AppHost.open(next);
        String version = ((TextView) about.findViewById(R.id.currentVersionTextView)).getText().toString();
        // Using the version text as the message prints what was shown if the check fails.
        assertTrue(version, version.contains("5.10.23"));
    }

    @Test
    public void theFaqsOpenInTheLinkScreenAtTheConfiguredAddress() throws Exception {
        tap(DrawerTag.FAQ);
        Intent next = AppHost.nextStartedActivity(profile);
        assertEquals(LinkActivity.class.getName(), next.getComponent().getClassName());

        LinkActivity link = (LinkActivity) AppHost.open(next);
        String loaded = shadowOf((WebView) link.findViewById(R.id.webView)).getLastLoadedUrl();
        // The loaded URL must end with the backend's own port and path, so the FAQ address is
        // built from the backend the test started.
        assertTrue(loaded, loaded.endsWith(":" + backend.port() + "/web/faqs"));
    }

    @Test
    public void loggingOutAfterConfirmReturnsToSignInWithoutASession() throws Exception {
        tap(DrawerTag.LOGOUT);
        ((AlertDialogs) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Confirming with the positive button must send the user straight to the sign-in chooser.
        Intent next = AppHost.nextStartedActivity(profile);
        assertEquals(SignInChooserActivity.class.getName(), next.getComponent().getClassName());
        // A new splash built after logout must also go to the chooser, which holds only if the
        // stored session was cleared.
        Intent afterRestart = AppHost.nextStartedActivity(Robolectric.buildActivity(SplashActivity.class).setup().get());
        assertEquals(SignInChooserActivity.class.getName(), afterRestart.getComponent().getClassName());
    }

    /** Taps the menu row with the tag, as the user would. */
    private void tap(DrawerTag tag) throws InterruptedException {
        RecyclerView list = profile.findViewById(R.id.profileRecyclerView);
        ProfileListAdapter adapter = (ProfileListAdapter) list.getAdapter();
        // Searches by tag, not by position, and the first row carrying the tag wins.
        for (int i = 0; i < adapter.getItemCount(); i++) {
            if (adapter.getItem(i).getTag() == tag) {
                // Scrolling and idling first lay out the row, since
                // findViewHolderForAdapterPosition returns null for an unbound position.
                list.scrollToPosition(i);
                AppHost.idle();
                list.findViewHolderForAdapterPosition(i).itemView.performClick();
                AppHost.idle();
                return;
            }
        }
        // Reached only when no row has the tag, failing the test with the tag's name.
        throw new AssertionError("no " + tag + " row");
    }
}
