package com.tordavio.fantasy;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Button;

import com.tordavio.fantasy.ui.onboarding.OnboardingGameModelsPagerActivity;
import com.tordavio.fantasy.ui.salary_cap.create_team.ScCreateTeamDataActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import backend.BackendStandIn;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = AppHost.PlayServicesPresent.class)
public class OnboardingTest {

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
    public void aNewManagerPicksTheCompetitionThenTheClassicGameAndReachesTeamCreation() throws Exception {
        AppHost.installProviders();
        Activity chooser = AppHost.open(AppHost.nextStartedActivity(AppHost.signIn("player@example.test", "secret")));
        AppHost.idle();
        tap(chooser, R.id.availableLeagueCard);
        Intent wizard = AppHost.nextStartedActivity(chooser);
        assertEquals(OnboardingGameModelsPagerActivity.class.getName(), wizard.getComponent().getClassName());

        Activity pager = AppHost.open(wizard);
        tap(pager, R.id.skip_label);
        AppHost.idle();
        for (View view : AppHost.views(pager)) {
            if (view.isShown() && view instanceof Button) {
                view.performClick();
                break;
            }
        }
        Intent next = AppHost.nextStartedActivity(pager);
        assertEquals(ScCreateTeamDataActivity.class.getName(), next.getComponent().getClassName());
    }

    private static void tap(Activity screen, int id) {
        for (View view : AppHost.views(screen)) {
            if (view.getId() == id && view.isShown()) {
                view.performClick();
                return;
            }
        }
    }
}
