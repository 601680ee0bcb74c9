/*
 * Checks joining a private league by code with a signed-in user. Typing the code and pressing the
 * action button once looks the league up and shows its name. Pressing the same button a second
 * time starts the team selection screen. One backend serves the whole class.
 */
package com.tordavio.fantasy;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.tordavio.fantasy.ui.insert_token.InsertTokenActivity;
import com.tordavio.fantasy.ui.salary_cap.create_team.ScAvailableTeamsSelectionActivity;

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
public class InsertTokenTest {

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
    public void aLeagueCodeFindsThePrivateLeagueAndJoiningAsksForATeam() throws Exception {
        AppHost.signedIn("player@example.test");
        // setup() takes the activity through create, start and resume, so its views exist before
        // the text is entered.
        InsertTokenActivity screen = Robolectric.buildActivity(InsertTokenActivity.class).setup().get();
        ((EditText) screen.findViewById(R.id.insert_token_input)).setText("FRIENDS1");
        AppHost.idle();

        screen.findViewById(R.id.insert_token_action_button).performClick();
        AppHost.idle();
        assertEquals("Friends of the Coast", ((TextView) screen.findViewById(R.id.league_name_label)).getText().toString());

        // The same button is pressed again; once the league has been found, this press is expected
        // to start the team selection screen.
        screen.findViewById(R.id.insert_token_action_button).performClick();
        Intent next = AppHost.nextStartedActivity(screen);
        assertEquals(ScAvailableTeamsSelectionActivity.class.getName(), next.getComponent().getClassName());
    }
}
