/*
 * Covers the settings screen reached two ways. It is opened directly to read the request log, open
 * one entry and send the log to the backend. It is also reached from the profile menu of an admin
 * account to switch the server environment. Both tests start from an account signed in through
 * AppHost and check effects on the backend or in the activity's userManager.
 */
package com.tordavio.fantasy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.tordavio.fantasy.domain.models.enums.DrawerTag;
import com.tordavio.fantasy.ui.settings.SettingsActivity;
import com.tordavio.fantasy.ui.settings.logs.detail.LogDetailActivity;
import com.tordavio.fantasy.ui.signin.SignInChooserActivity;
import com.tordavio.fantasy.ui.splash.SplashActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import backend.BackendStandIn;
import unnamed.ProfileListAdapter;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = AppHost.PlayServicesPresent.class)
public class SettingsTest {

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
    public void theRequestLogListsTheAppsCallsOpensOneAndIsSentToSupport() throws Exception {
        AppHost.signedIn("rival@example.test");

        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        ((BottomNavigationView) settings.findViewById(R.id.navigation)).setSelectedItemId(R.id.navigation_request);
        AppHost.idle();
        RecyclerView logs = settings.findViewById(R.id.loggingRecyclerView);
        // The first row is taken as the newest call. Its text must contain the backend's port,
        // which shows the app's requests went to this backend.
        String newest = ((TextView) logs.getChildAt(0).findViewById(android.R.id.text1)).getText().toString();
        assertTrue(newest, newest.contains("127.0.0.1:" + backend.port() + "/"));

        logs.getChildAt(0).performClick();
        Intent detail = AppHost.nextStartedActivity(settings);
        assertEquals(LogDetailActivity.class.getName(), detail.getComponent().getClassName());
        LogDetailActivity opened = (LogDetailActivity) AppHost.open(detail);
        AppHost.idle();
        // The opened entry must list at least one detail line.
        assertTrue(((ListView) opened.findViewById(R.id.logDetailRecyclerView)).getAdapter().getCount() > 0);

        shadowOf(settings).clickMenuItem(R.id.action_send_logs);
        AppHost.idle();
        // After the send action, the backend must hold log reports for the account.
        assertFalse(backend.logReports("rival@example.test").isEmpty());
    }

    @Test
    public void anAdminOpensTheSettingsFromTheProfileAndSwitchingTheEnvironmentSignsOut() throws Exception {
        // The role is granted before sign-in so that the profile menu offers the QA preferences
        // row.
        backend.addRoleForTest("rival@example.test", "mobile_admin");
        Activity root = AppHost.open(AppHost.signedIn("rival@example.test"));
        root.findViewById(R.id.clProfile).performClick();
        Activity profile = AppHost.open(AppHost.nextStartedActivity(root));
        RecyclerView menu = profile.findViewById(R.id.profileRecyclerView);
        int row = 0;
        while (((ProfileListAdapter) menu.getAdapter()).getItem(row).getTag() != DrawerTag.QA_PREFS) row++;
        menu.scrollToPosition(row);
        AppHost.idle();
        menu.findViewHolderForAdapterPosition(row).itemView.performClick();
        ActivityController<SettingsActivity> screen = Robolectric.buildActivity(SettingsActivity.class, AppHost.nextStartedActivity(profile)).setup();
        // Turned, the screen keeps its one restored page instead of adding a second over it.
        SettingsActivity settings = screen.recreate().get();
        AppHost.idle();
        assertEquals(1, settings.getSupportFragmentManager().getFragments().size());

        ((Spinner) settings.findViewById(R.id.form_generic_spinner)).setSelection(1);
        AppHost.idle();
        assertTrue(settings.isFinishing());
        assertEquals("do-staging", settings.userManager.getEnvironment());
        assertNull(settings.userManager.getUser());
        // A new splash then starts the sign-in chooser, since no user remains.
        Intent restart = AppHost.nextStartedActivity(Robolectric.buildActivity(SplashActivity.class).setup().get());
        assertEquals(SignInChooserActivity.class.getName(), restart.getComponent().getClassName());
    }
}
