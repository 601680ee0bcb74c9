/*
 * Drives the salary-cap league screens end to end under Robolectric, against one backend started
 * for the whole class. Each test signs in through AppHost.rootOnTab, clicks views and menu items
 * on the root, and follows each started intent into the next screen with AppHost.open. Server-side
 * effects such as a rename or a leave are checked by opening the root again and finding, or
 * failing to find, the league's row. The private helpers share one pattern: scroll a RecyclerView
 * to each position, idle, then search that row's text views for a prefix.
 */
package com.tordavio.fantasy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.tordavio.fantasy.ui.leagues.share.ShareLeagueActivity;
import com.tordavio.fantasy.ui.salary_cap.leagues.create.ScCreatePrivateLeagueActivity;
import com.tordavio.fantasy.ui.salary_cap.leagues.join.ScPrivateLeagueJoinActivity;
import com.tordavio.fantasy.ui.salary_cap.leagues.settings.ScLeagueSettingsActivity;
import com.tordavio.fantasy.ui.salary_cap.leagues.validation.ScTeamLeagueValidationActivity;
import com.tordavio.fantasy.ui.salary_cap.scoreboards.ScTeamScoreboardActivity;
import com.tordavio.fantasy.ui.salary_cap.team.ScTeamDetailActivity;
import com.tordavio.fantasy.ui.soccer.SoccerRootActivity;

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
public class ScLeaguesTest {

    /**
     * One backend serves every test in the class, so leagues created, renamed, joined or left by
     * one test stay on the server for the tests that run after it.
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
    public void aPrivateLeagueCreatedFromTheLeaderboardsIsSharedWithItsCode() throws Exception {
        SoccerRootActivity root = leaderboards();
        // The create button on the add sheet must start the create form; the started intent is
        // checked before the form is opened from it.
        Intent formIntent = fromAddSheet(root, R.id.button_create_private_league);
        assertEquals(ScCreatePrivateLeagueActivity.class.getName(), formIntent.getComponent().getClassName());

        Activity form = AppHost.open(formIntent);
        ((EditText) form.findViewById(R.id.leagueNameTextInputEditText)).setText("Harbour Friends");
        // The form is idled after the name is typed and before the action button is clicked, and
        // again after clicks, so the screen's response is in place before it is read.
        AppHost.idle();
        form.findViewById(R.id.actionButton).performClick();
        Intent shareIntent = AppHost.nextStartedActivity(form);
        assertEquals(ShareLeagueActivity.class.getName(), shareIntent.getComponent().getClassName());

        Activity share = AppHost.open(shareIntent);
        String code = ((TextView) share.findViewById(R.id.league_share_token_label)).getText().toString();
        // The code itself is the failure message, so a wrong prefix shows the code that was
        // served.
        assertTrue(code, code.startsWith("PL"));
    }

    @Test
    public void joiningAPrivateLeagueByItsCodeAsksForItAndConfirms() throws Exception {
        SoccerRootActivity root = leaderboards();
        Intent joinIntent = fromAddSheet(root, R.id.button_join_private_league);
        assertEquals(ScPrivateLeagueJoinActivity.class.getName(), joinIntent.getComponent().getClassName());

        Activity join = AppHost.open(joinIntent);
        ((EditText) join.findViewById(R.id.tokenTextInputEditText)).setText("FRIENDS1");
        AppHost.idle();
        // The action button is pressed twice. The first press looks the code up and shows the
        // league's name on the same screen; the second joins and raises the confirmation dialog.
        join.findViewById(R.id.actionButton).performClick();
        AppHost.idle();
        assertEquals("Friends of the Coast", ((TextView) join.findViewById(R.id.league_name_label)).getText().toString());

        AppHost.idle();
        join.findViewById(R.id.actionButton).performClick();
        AppHost.idle();
        AlertDialogs joined = (AlertDialogs) ShadowDialog.getLatestDialog();
        // The dialog's texts are searched across its whole decor view rather than one id, so any
        // TextView naming the league passes.
        assertTrue(AppHost.views(joined.getWindow().getDecorView()).stream()
                .anyMatch(v -> v instanceof TextView && "Friends of the Coast".contentEquals(((TextView) v).getText())));
        joined.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Pressing the dialog's positive button must close the join screen.
        assertTrue(join.isFinishing());
    }

    @Test
    public void aLeagueOfMyTeamOpensItsStandingsAndATeamOfThem() throws Exception {
        Activity standings = standings(leaderboards(), "General League");
        RecyclerView table = standings.findViewById(R.id.recycler_view);
        // The holder at position 0 exists because standings() idled after opening; the first row
        // must show the team named here.
        View first = table.findViewHolderForAdapterPosition(0).itemView;
        assertTrue(AppHost.views(first).stream().anyMatch(v -> v instanceof TextView
                && "Rival Eleven".contentEquals(((TextView) v).getText())));
        first.performClick();
        Intent teamIntent = AppHost.nextStartedActivity(standings);
        assertEquals(ScTeamDetailActivity.class.getName(), teamIntent.getComponent().getClassName());
    }

    @Test
    public void theCommissionerRenamesHisLeagueInItsSettings() throws Exception {
        Activity standings = standings(leaderboards(), "Friends of the Coast");
        // The settings entry is the menu item whose id is Menu.FIRST, not a resource id.
        shadowOf(standings).clickMenuItem(Menu.FIRST);
        Intent settingsIntent = AppHost.nextStartedActivity(standings);
        assertEquals(ScLeagueSettingsActivity.class.getName(), settingsIntent.getComponent().getClassName());

        Activity settings = AppHost.open(settingsIntent);
        ((EditText) settings.findViewById(R.id.leagueNameTextInputEditText)).setText("Friends of the Harbour");
        AppHost.idle();
        settings.findViewById(R.id.updateLeagueSettingsButton).performClick();
        AppHost.idle();

        // The rename is proved by reopening. standings() only succeeds if a row now starts with
        // the new name; otherwise openMyLeague returns null and reading that intent's component
        // throws.
        standings(leaderboards(), "Friends of the Harbour");
    }

    @Test
    public void leavingAPartnerLeagueNotYetValidatedAfterConfirm() throws Exception {
        SoccerRootActivity root = leaderboards();
        // This league opens the validation screen instead of standings, so openMyLeague is used
        // directly and its intent is checked here.
        Intent validationIntent = openMyLeague(root, "Coastal Sponsors Cup");
        assertEquals(ScTeamLeagueValidationActivity.class.getName(), validationIntent.getComponent().getClassName());

        Activity validation = AppHost.open(validationIntent);
        AppHost.idle();
        // Leaving takes two dialogs. The exit item's dialog is confirmed, a second dialog appears
        // after the idle, and its positive button is pressed too before the screen finishes.
        shadowOf(validation).clickMenuItem(R.id.action_exit_league);
        ((AlertDialogs) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppHost.idle();
        ((AlertDialogs) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(validation.isFinishing());
        // The league must now be gone: openMyLeague scans every row without a match and returns
        // null.
        assertNull(openMyLeague(leaderboards(), "Coastal Sponsors Cup"));
    }

    @Test
    public void aPublicLeagueOfTheLobbyIsJoinedAndListedInMyLeagues() throws Exception {
        SoccerRootActivity root = leaderboards();
        RecyclerView lobby = root.findViewById(R.id.lobbyRecyclerView);
        for (int i = 0; i < lobby.getAdapter().getItemCount(); i++) {
            // Scrolling to each position and idling makes its view holder exist;
            // findViewHolderForAdapterPosition returns null for rows never laid out.
            lobby.scrollToPosition(i);
            AppHost.idle();
            View row = lobby.findViewHolderForAdapterPosition(i).itemView;
            if (AppHost.views(row).stream().anyMatch(v -> v instanceof TextView
                    && ((TextView) v).getText().toString().startsWith("Harbour Open"))) {
                // The row's first visible Button is pressed, and get() throws if the matching row
                // has none. If no row matches, nothing is clicked and the standings check below
                // fails.
                AppHost.views(row).stream().filter(v -> v instanceof Button && v.getVisibility() == View.VISIBLE)
                        .findFirst().get().performClick();
                break;
            }
        }
        AppHost.idle();

        standings(leaderboards(), "Harbour Open");
    }

    /** Opens the standings of the league of my team whose row starts with the name. */
    private static Activity standings(SoccerRootActivity root, String league) throws Exception {
        // A null intent from openMyLeague, meaning no row matched, ends here with a
        // NullPointerException on getComponent.
        Intent standingsIntent = openMyLeague(root, league);
        assertEquals(ScTeamScoreboardActivity.class.getName(), standingsIntent.getComponent().getClassName());
        Activity standings = AppHost.open(standingsIntent);
        AppHost.idle();
        return standings;
    }

    /** Taps the row of my leagues that starts with the name; what it opens, or null. */
    private static Intent openMyLeague(SoccerRootActivity root, String league) throws Exception {
        ((ViewPager) root.findViewById(R.id.leaguesViewPager)).setCurrentItem(1);
        // The page switch is idled before its list is looked up.
        AppHost.idle();
        // Several views can carry this id, so the first one that already has an adapter is taken;
        // get() throws if none has.
        RecyclerView myLeagues = (RecyclerView) AppHost.views(root).stream()
                .filter(v -> v.getId() == R.id.fzl_fragment_recycler_view && ((RecyclerView) v).getAdapter() != null)
                .findFirst().get();
        for (int i = 0; i < myLeagues.getAdapter().getItemCount(); i++) {
            myLeagues.scrollToPosition(i);
            AppHost.idle();
            // Only the first row whose text starts with the name is tapped. A name that is a
            // prefix of another league's name matches whichever row comes first.
            View row = myLeagues.findViewHolderForAdapterPosition(i).itemView;
            if (AppHost.views(row).stream().anyMatch(v -> v instanceof TextView
                    && ((TextView) v).getText().toString().startsWith(league))) {
                row.performClick();
                // What the tap started is returned rather than opened, so callers can check its
                // class or open it.
                return AppHost.nextStartedActivity(root);
            }
        }
        // Null means every row was scanned without a match; the leave test relies on this.
        return null;
    }

    private static SoccerRootActivity leaderboards() throws Exception {
        // Every league test opens the root as the same account on tab 4. Tests call this again
        // after a change and search the returned root, so it must show the server's current state.
        return AppHost.rootOnTab("rival@example.test", 4);
    }

    /** The leaderboards' add button offers creating or joining a private league. */
    private static Intent fromAddSheet(SoccerRootActivity root, int button) throws InterruptedException {
        // The add menu item shows a dialog sheet. After the idle, the chosen button is found in
        // the latest dialog and clicked, and the intent it started is returned.
        shadowOf(root).clickMenuItem(R.id.action_add_private_league);
        AppHost.idle();
        ShadowDialog.getLatestDialog().findViewById(button).performClick();
        return AppHost.nextStartedActivity(root);
    }
}
