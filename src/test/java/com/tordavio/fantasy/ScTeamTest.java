package com.tordavio.fantasy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tordavio.fantasy.ui.component.RfButton;
import com.tordavio.fantasy.ui.component.player.PlayerFieldView;
import com.tordavio.fantasy.ui.salary_cap.settings.ScTeamSettingsActivity;
import com.tordavio.fantasy.ui.salary_cap.subs.ScTeamSubsBenchActivity;
import com.tordavio.fantasy.ui.salary_cap.team.ScTeamFragment;
import com.tordavio.fantasy.ui.salary_cap.transfers.ScTransferPlayersActivity;
import com.tordavio.fantasy.ui.salary_cap.transfers.ScTransfersConfirmActivity;
import com.tordavio.fantasy.ui.soccer.SoccerRootActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import backend.BackendStandIn;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = AppHost.PlayServicesPresent.class)
public class ScTeamTest {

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
    public void aStarterSwappedWithABenchPlayerIsSavedOnTheServer() throws Exception {
        SoccerRootActivity root = rootOnTab(2);
        PlayerFieldView starter = pitch(root).get(0);
        String starterName = name(starter);
        starter.performClick();
        Intent benchIntent = AppHost.nextStartedActivity(root);
        assertEquals(ScTeamSubsBenchActivity.class.getName(), benchIntent.getComponent().getClassName());

        Activity bench = AppHost.open(benchIntent);
        AppHost.idle();
        RecyclerView candidates = bench.findViewById(R.id.playersRecyclerView);
        for (View row : AppHost.views(candidates)) {
            if (row.getId() == R.id.actionImageView) {
                row.performClick();
                break;
            }
        }
        AppHost.idle();
        assertTrue(bench.isFinishing());
        shadowOf(root).receiveResult(benchIntent, shadowOf(bench).getResultCode(), shadowOf(bench).getResultIntent());
        AppHost.idle();
        String swappedIn = name(pitch(root).get(0));
        assertNotEquals(starterName, swappedIn);

        root.findViewById(R.id.saveTeamButton).performClick();
        AppHost.idle();
        SoccerRootActivity reopened = rootOnTab(2);
        assertEquals(swappedIn, name(pitch(reopened).get(0)));
    }

    @Test
    public void aTransferPickedInTheMarketIsConfirmedAndSavedOnTheServer() throws Exception {
        SoccerRootActivity root = rootOnTab(3);
        List<String> before = names(root);
        String leaving = name(pitch(root).get(0));
        pitch(root).get(0).performClick();
        AppHost.idle();
        root.findViewById(R.id.bottom_sheet_player_transfer).performClick();
        Intent marketIntent = AppHost.nextStartedActivity(root);
        assertEquals(ScTransferPlayersActivity.class.getName(), marketIntent.getComponent().getClassName());

        Activity market = AppHost.open(marketIntent);
        AppHost.idle();
        for (View view : AppHost.views(market.findViewById(R.id.playersRecyclerView))) {
            if (view.getId() == R.id.actionImageView) {
                view.performClick();
                break;
            }
        }
        AppHost.idle();
        assertTrue(market.isFinishing());
        shadowOf(root).receiveResult(marketIntent, shadowOf(market).getResultCode(), shadowOf(market).getResultIntent());
        AppHost.idle();
        String arriving = name(pitch(root).get(0));
        assertNotEquals(leaving, arriving);

        root.findViewById(R.id.saveTeamButton).performClick();
        Intent confirmIntent = AppHost.nextStartedActivity(root);
        assertEquals(ScTransfersConfirmActivity.class.getName(), confirmIntent.getComponent().getClassName());
        Activity confirm = AppHost.open(confirmIntent);
        AppHost.idle();
        AppHost.views(confirm).stream().filter(v -> v instanceof RfButton).reduce((first, last) -> last).get().performClick();
        AppHost.idle();
        assertTrue(confirm.isFinishing());

        // Players may share a short name: the saved squad holds one more of the arriving name and
        // one fewer of the leaving one.
        List<String> after = names(rootOnTab(2));
        assertEquals(Collections.frequency(before, arriving) + 1, Collections.frequency(after, arriving));
        assertEquals(Collections.frequency(before, leaving) - 1, Collections.frequency(after, leaving));
    }

    /**
     * Nothing in the app starts the team settings yet; the test opens them as a caller would.
     */
    @Test
    public void theTeamSettingsRenameTheTeam() throws Exception {
        rootOnTab(0);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ScTeamSettingsActivity.class)
                .putExtra("extra_team_key", "t1").putExtra("extra_team_name_key", "Rival Eleven")
                .putExtra("extra_team_acronym_key", "RVL").putExtra("extra_team_photo_key", "/web/teams/t1/[SIZE].png");
        Activity settings = AppHost.open(intent);
        ((EditText) settings.findViewById(R.id.TEAM_NAME)).setText("Harbour Eleven");
        AppHost.idle();
        settings.findViewById(R.id.BUTTON_UPDATE_TEAM).performClick();
        AppHost.idle();

        ScTeamFragment team = (ScTeamFragment) rootOnTab(2).getSupportFragmentManager().findFragmentById(R.id.container_body);
        assertEquals("Harbour Eleven", team.getSubtitle());
    }

    @Test
    public void theHomeShowsTheCompetitionsNews() throws Exception {
        RecyclerView home = rootOnTab(0).findViewById(R.id.homeRecyclerView);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < home.getAdapter().getItemCount(); i++) {
            home.scrollToPosition(i);
            AppHost.idle();
            for (View view : AppHost.views(home.findViewHolderForAdapterPosition(i).itemView)) {
                if (view instanceof TextView) texts.add(((TextView) view).getText().toString());
            }
        }
        assertTrue(texts.contains("Northbridge keep their unbeaten run"));
    }

    private static SoccerRootActivity rootOnTab(int tab) throws Exception {
        return AppHost.rootOnTab("rival@example.test", tab);
    }

    private static List<PlayerFieldView> pitch(Activity root) {
        List<PlayerFieldView> players = new ArrayList<>();
        for (View view : AppHost.views(root)) {
            if (view instanceof PlayerFieldView) players.add((PlayerFieldView) view);
        }
        return players;
    }

    private static List<String> names(Activity root) {
        List<String> names = new ArrayList<>();
        for (PlayerFieldView player : pitch(root)) names.add(name(player));
        return names;
    }

    private static String name(PlayerFieldView player) {
        return ((TextView) player.findViewById(R.id.player_name)).getText().toString();
    }
}
