/*
 * Checks that the player card's schedule details open the per-round stats screen and that its
 * table carries both the header cells and each round's own values. With one backend running for
 * the class, the test signs in, builds the card for a player given only by id and position, clicks
 * through to the stats activity, then gathers the text of every TextView inside any StatsTable
 * into one list and searches it.
 */
package com.tordavio.fantasy;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.tordavio.fantasy.domain.models.salary_cap.ScPlayer;
import com.tordavio.fantasy.ui.component.table.StatsTable;
import com.tordavio.fantasy.ui.player.card.PlayerCardActivity;
import com.tordavio.fantasy.ui.player.stats.PlayerStatsActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import backend.BackendStandIn;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = AppHost.PlayServicesPresent.class)
public class PlayerStatsTest {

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
    public void theCardsScheduleDetailsOpenTheStatsTableOfEachPlayedRound() throws Exception {
        AppHost.installProviders();
        AppHost.nextStartedActivity(AppHost.signIn("rival@example.test", "secret"));
        // Only player_id and position are set; the rest of the player, including played rounds,
        // comes from the backend.
        ScPlayer player = new Gson().fromJson("{\"player_id\":\"1001\",\"position\":\"D\"}", ScPlayer.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlayerCardActivity.class).putExtra("extra_player_key", player);
        PlayerCardActivity card = Robolectric.buildActivity(PlayerCardActivity.class, intent).setup().get();
        AppHost.idle();

        card.findViewById(R.id.schedule_details).performClick();
        // The click must start PlayerStatsActivity, which is then opened from the very intent the
        // card built.
        Intent statsIntent = AppHost.nextStartedActivity(card);
        assertTrue(statsIntent.getComponent().getClassName().equals(PlayerStatsActivity.class.getName()));
        Activity stats = AppHost.open(statsIntent);
        AppHost.idle();

        List<String> cells = new ArrayList<>();
        // Cells from every StatsTable in the tree land in one list in view order, so the checks
        // below do not depend on which table or group holds a value.
        for (View view : AppHost.views(stats)) {
            if (view instanceof StatsTable) {
                for (View cell : AppHost.views(view)) {
                    if (cell instanceof TextView) cells.add(((TextView) cell).getText().toString());
                }
            }
        }
        // Passing the whole list as the message prints every cell on failure; R1 and Pts are
        // header cells the table must show.
        assertTrue(cells.toString(), cells.contains("R1") && cells.contains("Pts"));
        // The second header group shows each round's own minutes (61 for this player), not the
        // first group's values again.
        assertTrue(cells.toString(), cells.contains("61"));
    }
}
