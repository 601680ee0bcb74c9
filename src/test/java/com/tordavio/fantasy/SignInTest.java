package com.tordavio.fantasy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;

import com.tordavio.fantasy.ui.leagues.LeagueSelectionActivity;
import com.tordavio.fantasy.ui.signin.SignInActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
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
        SignInActivity screen = AppHost.signIn("player@example.test", "secret");
        Intent next = AppHost.nextStartedActivity(screen);
        assertNotNull(next);
        assertEquals(LeagueSelectionActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("player@example.test", screen.userManager.getUser().getEmail());
        assertNotNull(screen.userManager.getAccessToken2());
    }
}
