package com.tordavio.fantasy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import com.tordavio.fantasy.ui.component.RfDialog;
import com.tordavio.fantasy.ui.onboarding.OnboardingGameModelsPagerActivity;
import com.tordavio.fantasy.ui.salary_cap.create_team.ScCreateTeamDataActivity;
import com.tordavio.fantasy.ui.salary_cap.create_team.ScCreateTeamSelectPlayersActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import backend.BackendStandIn;
import unnamed.AlertDialogs;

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
    public void aNewManagerPicksTheCompetitionAndTheClassicGameThenCreatesATeam() throws Exception {
        Activity chooser = AppHost.open(AppHost.signedIn("player@example.test"));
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
        Intent data = AppHost.nextStartedActivity(pager);
        assertEquals(ScCreateTeamDataActivity.class.getName(), data.getComponent().getClassName());

        Activity form = AppHost.open(data);
        AppHost.idle();
        ((EditText) form.findViewById(R.id.create_team_name_input)).setText("Coast Kickers");
        ((EditText) form.findViewById(R.id.create_team_acronym_input)).setText("CKK");
        for (int picker : new int[]{R.id.create_team_fav_element, R.id.create_team_country_element}) {
            long now = SystemClock.uptimeMillis();
            form.findViewById(picker).dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1, 1, 0));
            AppHost.idle();
            AlertDialogs dialog = (AlertDialogs) ShadowDialog.getLatestDialog();
            for (View view : AppHost.views(dialog.getWindow().getDecorView())) {
                if (view instanceof ListView) ((ListView) view).performItemClick(null, 0, 0);
            }
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        }
        form.findViewById(R.id.save_rf_button).performClick();
        Intent squad = AppHost.nextStartedActivity(form);
        assertEquals(ScCreateTeamSelectPlayersActivity.class.getName(), squad.getComponent().getClassName());

        Activity players = AppHost.open(squad);
        AppHost.idle();
        players.findViewById(R.id.autoCompleteButton).performClick();
        AppHost.idle();
        ((AlertDialogs) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppHost.idle();
        players.findViewById(R.id.saveTeamButton).performClick();
        AppHost.idle();
        // Once the server has created the team, the screen offers to share it.
        Dialog shared = ShadowDialog.getLatestDialog();
        assertTrue(shared instanceof RfDialog && shared.isShowing());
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
