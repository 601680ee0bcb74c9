package com.tordavio.fantasy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tordavio.fantasy.ui.component.RfBottomNavigationView;
import com.tordavio.fantasy.ui.component.player.PlayerFieldView;
import com.tordavio.fantasy.ui.salary_cap.subs.ScTeamSubsBenchActivity;
import com.tordavio.fantasy.ui.soccer.SoccerRootActivity;
import com.tordavio.fantasy.ui.splash.SplashActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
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
        SoccerRootActivity root = teamTab();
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
        SoccerRootActivity reopened = teamTab();
        assertEquals(swappedIn, name(pitch(reopened).get(0)));
    }

    private static SoccerRootActivity teamTab() throws Exception {
        AppHost.installProviders();
        AppHost.nextStartedActivity(Robolectric.buildActivity(SplashActivity.class).setup().get());
        AppHost.nextStartedActivity(AppHost.signIn("rival@example.test", "secret"));
        SoccerRootActivity root = Robolectric.buildActivity(SoccerRootActivity.class).setup().get();
        AppHost.idle();
        RfBottomNavigationView bar = root.findViewById(R.id.navigationView);
        bar.setSelectedItemId(bar.getMenu().getItem(2).getItemId());
        AppHost.idle();
        return root;
    }

    private static List<PlayerFieldView> pitch(Activity root) {
        List<PlayerFieldView> players = new ArrayList<>();
        for (View view : AppHost.views(root)) {
            if (view instanceof PlayerFieldView) players.add((PlayerFieldView) view);
        }
        return players;
    }

    private static String name(PlayerFieldView player) {
        return ((TextView) player.findViewById(R.id.player_name)).getText().toString();
    }
}
