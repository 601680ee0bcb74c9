/*
 * Checks what the root screen shows for an account that plays both games: which home fragment
 * fills the content container, what the bottom bar items at indexes 2 and 3 open, switching teams
 * from the drawer's team list, and how the account-merge notice behaves around a deadline set on
 * the server. signedInRoot goes through splash and sign-in, stores a team id when given one, and
 * builds SoccerRootActivity; content() and playersOnThePitch() then read its current fragment and
 * its view tree.
 */
package com.tordavio.fantasy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.tordavio.fantasy.ui.component.AccountMergeDialog;
import com.tordavio.fantasy.ui.component.RfBottomNavigationView;
import com.tordavio.fantasy.ui.component.player.PlayerFieldView;
import com.tordavio.fantasy.ui.draft.team.DraftTeamFragment;
import com.tordavio.fantasy.ui.salary_cap.transfers.ScTransfersFragment;
import com.tordavio.fantasy.ui.signin.SignInActivity;
import com.tordavio.fantasy.ui.soccer.SoccerRootActivity;
import com.tordavio.fantasy.ui.splash.SplashActivity;
import com.tordavio.fantasy.ui.salary_cap.team.ScTeamFragment;
import com.tordavio.fantasy.ui.webview.WebViewActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.OffsetDateTime;

import backend.BackendStandIn;
import unnamed.DraftHomeFragment;
import unnamed.ScHomeFragment;
import unnamed.UserTeamsAdapter;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = AppHost.PlayServicesPresent.class)
public class RootNavigationTest {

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
    public void aSalaryCapManagerLandsOnHomeAndTheBottomBarOpensTheSquadAndTransfers() throws Exception {
        // With no saved team id the root opens the salary cap home.
        SoccerRootActivity root = signedInRoot(null);
        assertTrue(content(root) instanceof ScHomeFragment);

        RfBottomNavigationView bar = root.findViewById(R.id.navigationView);
        // Selecting by the item's id runs the same listener a tap on the bar would, and idling
        // lets the fragment swap finish.
        bar.setSelectedItemId(bar.getMenu().getItem(2).getItemId());
        idle();
        assertTrue(content(root) instanceof ScTeamFragment);
        // Fifteen field views make up the full squad drawn on the pitch.
        assertEquals(15, playersOnThePitch(root));
        bar.setSelectedItemId(bar.getMenu().getItem(3).getItemId());
        idle();
        assertTrue(content(root) instanceof ScTransfersFragment);
        assertEquals(5, bar.getMenu().size());
    }

    @Test
    public void theSavedDraftTeamOpensTheDraftHomeAndItsSquad() throws Exception {
        // With team id dt1 stored before the root is built, it opens the draft home instead.
        SoccerRootActivity root = signedInRoot("dt1");
        assertTrue(content(root) instanceof DraftHomeFragment);

        RfBottomNavigationView bar = root.findViewById(R.id.navigationView);
        bar.setSelectedItemId(bar.getMenu().getItem(2).getItemId());
        idle();
        assertTrue(content(root) instanceof DraftTeamFragment);
        assertEquals(15, playersOnThePitch(root));
    }

    @Test
    public void theDrawerSwitchesFromTheSalaryCapTeamToTheDraftTeam() throws Exception {
        SoccerRootActivity root = signedInRoot(null);
        RecyclerView teams = root.findViewById(R.id.userTeamsRecyclerView);
        UserTeamsAdapter adapter = (UserTeamsAdapter) teams.getAdapter();
        // -1 means not found yet; because draftRow < 0 is part of the loop condition, the loop
        // stops at the first row whose view type is 6.
        int draftRow = -1;
        for (int i = 0; i < adapter.getItemCount() && draftRow < 0; i++) {
            if (adapter.getItemViewType(i) == 6) draftRow = i;
        }
        // The row is scrolled into view and laid out before its view holder is fetched.
        teams.scrollToPosition(draftRow);
        idle();
        teams.findViewHolderForAdapterPosition(draftRow).itemView.performClick();
        idle();
        assertTrue(content(root) instanceof DraftHomeFragment);
    }

    @Test
    public void theAccountMergeNoticeClosesBeforeTheDeadlineLocksAfterItAndLinksTheArticle() throws Exception {
        // A deadline a week ahead: the notice shows when the signed-in root opens and can still be
        // cancelled.
        backend.setBlockUsersDeadlineForTest("rival@example.test", OffsetDateTime.now().plusDays(7).toString());
        AppHost.open(AppHost.signedIn("rival@example.test"));
        assertTrue(shadowOf(mergeNotice()).isCancelable());

        backend.setBlockUsersDeadlineForTest("rival@example.test", OffsetDateTime.now().minusDays(1).toString());
        // With the deadline moved into the past, the app starts again from a new splash; its next
        // screen is opened, then the screen that one starts, which brings the notice up again.
        Activity chooser = AppHost.open(AppHost.nextStartedActivity(Robolectric.buildActivity(SplashActivity.class).setup().get()));
        Activity root = AppHost.open(AppHost.nextStartedActivity(chooser));
        Dialog locked = mergeNotice();
        // Past the deadline the notice cannot be cancelled, and its negative button opens the
        // merge article in a web view.
        assertFalse(shadowOf(locked).isCancelable());
        locked.findViewById(R.id.negativeButton).performClick();
        Intent article = AppHost.nextStartedActivity(root);
        assertEquals(WebViewActivity.class.getName(), article.getComponent().getClassName());
        assertTrue(article.getStringExtra("extra_webview_url_key").endsWith("/web/account_merge_article"));
        // Clears the deadline set above for this account.
        backend.setBlockUsersDeadlineForTest("rival@example.test", null);
    }

    /**
     * Shown dialogs pile up during a test, so reduce keeps the last AccountMergeDialog, the one
     * shown most recently; get() throws if none was shown.
     */
    private static Dialog mergeNotice() {
        return ShadowDialog.getShownDialogs().stream().filter(dialog -> dialog instanceof AccountMergeDialog)
                .reduce((first, last) -> last).get();
    }

    /**
     * The rival account plays both games; a saved team id chooses which one the root opens.
     */
    private static SoccerRootActivity signedInRoot(String teamId) throws Exception {
        AppHost.installProviders();
        // The splash is built and the intent it starts taken before signing in.
        AppHost.nextStartedActivity(Robolectric.buildActivity(SplashActivity.class).setup().get());
        SignInActivity signIn = AppHost.signIn("rival@example.test", "secret");
        AppHost.nextStartedActivity(signIn);
        // The team id is stored on the user manager before the root is built, so the root reads it
        // when it is created.
        if (teamId != null) signIn.userManager.setCurrentTeamId(teamId);
        SoccerRootActivity root = Robolectric.buildActivity(SoccerRootActivity.class).setup().get();
        idle();
        return root;
    }

    private static int playersOnThePitch(SoccerRootActivity root) {
        int count = 0;
        for (View view : AppHost.views(root)) {
            if (view instanceof PlayerFieldView) count++;
        }
        return count;
    }

    private static Fragment content(SoccerRootActivity root) {
        // The fragment now in container_body is the screen the bottom bar or the drawer last
        // selected.
        return root.getSupportFragmentManager().findFragmentById(R.id.container_body);
    }

    /**
     * Short alias so the tests read as plain steps.
     */
    private static void idle() throws InterruptedException {
        AppHost.idle();
    }
}
