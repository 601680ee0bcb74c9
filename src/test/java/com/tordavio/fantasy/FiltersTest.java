/*
 * Drives the all-players market end to end: from the root screen it opens the market, then the
 * filters screen, picks a team in the filters dialog, saves, and hands the filters result back to
 * the market by hand. The teams helper reads every row of the market adapter and collects each
 * player's real team name. The test compares that set before the filter (more than one team) with
 * the set after it (exactly the chosen team). One backend serves every test in the class.
 */
package com.tordavio.fantasy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.tordavio.fantasy.domain.models.BasePlayer;
import com.tordavio.fantasy.ui.filters.FiltersActivity;
import com.tordavio.fantasy.ui.salary_cap.market.ScAllPlayersMarketActivity;
import com.tordavio.fantasy.ui.soccer.SoccerRootActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.HashSet;
import java.util.Set;

import backend.BackendStandIn;
import unnamed.MarketPlayersAdapter;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = AppHost.PlayServicesPresent.class)
public class FiltersTest {

    /**
     * Started before the first test and stopped after the last, so every test in the class shares
     * it.
     */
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
    public void aTeamChosenInTheFiltersNarrowsTheAllPlayersMarketToThatTeam() throws Exception {
        SoccerRootActivity root = AppHost.rootOnTab("rival@example.test", 3);
        shadowOf(root).clickMenuItem(R.id.action_view_all_players);
        // Robolectric records started activities instead of running them, so the intent is
        // captured here and opened explicitly on the next lines.
        Intent marketIntent = AppHost.nextStartedActivity(root);
        assertEquals(ScAllPlayersMarketActivity.class.getName(), marketIntent.getComponent().getClassName());
        ScAllPlayersMarketActivity market = (ScAllPlayersMarketActivity) AppHost.open(marketIntent);
        AppHost.idle();
        RecyclerView players = market.findViewById(R.id.playersRecyclerView);
        // Precondition: the unfiltered list must span at least two teams, otherwise the final
        // equality would pass even if the filter did nothing.
        assertTrue(teams(players).size() > 1);
        market.findViewById(R.id.filtersButton).performClick();
        Intent filtersIntent = AppHost.nextStartedActivity(market);
        FiltersActivity filters = (FiltersActivity) AppHost.open(filtersIntent);
        filters.findViewById(R.id.selectedTeamLayout).performClick();
        AppHost.idle();
        // Keeps the last DialogFragment in the manager; if none is found it stays null and the
        // requireView call below throws.
        DialogFragment picker = null;
        for (Fragment fragment : filters.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof DialogFragment) picker = (DialogFragment) fragment;
        }
        RecyclerView teams = picker.requireView().findViewById(R.id.teamsParamRecyclerView);
        // Scrolling first makes the row at position 2 bound, since
        // findViewHolderForAdapterPosition returns null for rows that are not laid out.
        teams.scrollToPosition(2);
        AppHost.idle();
        teams.findViewHolderForAdapterPosition(2).itemView.performClick();
        AppHost.idle();
        // The label shown after the choice is the team name the market is expected to narrow to.
        String chosen = ((TextView) filters.findViewById(R.id.selectedTeamLayout).findViewById(R.id.labelTextView)).getText().toString();
        filters.findViewById(R.id.saveButton).performClick();
        assertTrue(filters.isFinishing());
        // Results are not delivered automatically under Robolectric, so the filters screen's code
        // and data are passed to the market as the reply to filtersIntent.
        shadowOf(market).receiveResult(filtersIntent, shadowOf(filters).getResultCode(), shadowOf(filters).getResultIntent());
        AppHost.idle();
        assertEquals(Set.of(chosen), teams(players));
    }

    /**
     * Walks every adapter position, not only the visible rows, and skips positions whose model has
     * no player. Duplicates collapse, so for example five players from two clubs give a set of
     * size 2.
     */
    private static Set<String> teams(RecyclerView players) {
        MarketPlayersAdapter adapter = (MarketPlayersAdapter) players.getAdapter();
        Set<String> teams = new HashSet<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            BasePlayer player = adapter.getPlayerModel(i).getPlayer();
            if (player != null) teams.add(player.getRealTeamName());
        }
        return teams;
    }
}

