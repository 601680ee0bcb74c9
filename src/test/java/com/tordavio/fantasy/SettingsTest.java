package com.tordavio.fantasy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.tordavio.fantasy.ui.settings.SettingsActivity;
import com.tordavio.fantasy.ui.settings.logs.detail.LogDetailActivity;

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
        String newest = ((TextView) logs.getChildAt(0).findViewById(android.R.id.text1)).getText().toString();
        assertTrue(newest, newest.contains("127.0.0.1:" + backend.port() + "/"));

        logs.getChildAt(0).performClick();
        Intent detail = AppHost.nextStartedActivity(settings);
        assertEquals(LogDetailActivity.class.getName(), detail.getComponent().getClassName());
        LogDetailActivity opened = (LogDetailActivity) AppHost.open(detail);
        AppHost.idle();
        assertTrue(((ListView) opened.findViewById(R.id.logDetailRecyclerView)).getAdapter().getCount() > 0);

        shadowOf(settings).clickMenuItem(R.id.action_send_logs);
        AppHost.idle();
        assertFalse(backend.logReports("rival@example.test").isEmpty());
    }
}
