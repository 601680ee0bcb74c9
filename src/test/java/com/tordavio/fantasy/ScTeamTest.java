/*
 * Exercises the salary-cap team and transfer screens under Robolectric against one backend started
 * for the class. Each test opens the root on a tab as the same account and acts on PlayerFieldView
 * slots collected from the view tree. It follows any started activity with AppHost.open and hands
 * that activity's result back to the root with receiveResult. A save is checked by opening a new
 * root and comparing names or badges at the same slot index, which relies on the pitch's view-tree
 * order staying the same between opens. The helpers at the end reduce views to player lists, names
 * and badge resource ids.
 */
package com.tordavio.fantasy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdLoader;
import com.tordavio.fantasy.ui.component.RfButton;
import com.tordavio.fantasy.ui.component.player.PlayerFieldView;
import com.tordavio.fantasy.ui.player.card.PlayerCardActivity;
import com.tordavio.fantasy.ui.salary_cap.subs.ScTeamSubsBenchActivity;
import com.tordavio.fantasy.ui.salary_cap.team.ScTeamFragment;
import com.tordavio.fantasy.ui.salary_cap.team.component.ScTeamHeaderView;
import com.tordavio.fantasy.ui.salary_cap.transfers.ScTransferPlayersActivity;
import com.tordavio.fantasy.ui.salary_cap.transfers.ScTransfersConfirmActivity;
import com.tordavio.fantasy.ui.soccer.SoccerRootActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import backend.BackendStandIn;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = AppHost.PlayServicesPresent.class)
public class ScTeamTest {

    /**
     * Shared by all tests here, so a swap, captaincy, transfer or rename saved by one test is what
     * later tests load.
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
    public void aStarterSwappedWithABenchPlayerIsSavedOnTheServer() throws Exception {
        SoccerRootActivity root = rootOnTab(2);
        PlayerFieldView starter = pitch(root).get(0);
        String starterName = name(starter);
        // Clicking a slot shows the player sheet inside the root, so its replace action is found
        // on the root itself.
        starter.performClick();
        root.findViewById(R.id.bottom_sheet_player_replace).performClick();
        Intent benchIntent = AppHost.nextStartedActivity(root);
        assertEquals(ScTeamSubsBenchActivity.class.getName(), benchIntent.getComponent().getClassName());

        Activity bench = AppHost.open(benchIntent);
        AppHost.idle();
        RecyclerView candidates = bench.findViewById(R.id.playersRecyclerView);
        // The first action icon among the candidates is pressed; which player that is depends on
        // the list's order.
        for (View row : AppHost.views(candidates)) {
            if (row.getId() == R.id.actionImageView) {
                row.performClick();
                break;
            }
        }
        AppHost.idle();
        assertTrue(bench.isFinishing());
        // The bench was opened by AppHost.open, not by the root, so its result code and data are
        // passed back by hand. Without this the root's result handling never runs and slot 0 would
        // not change.
        shadowOf(root).receiveResult(benchIntent, shadowOf(bench).getResultCode(), shadowOf(bench).getResultIntent());
        AppHost.idle();
        String swappedIn = name(pitch(root).get(0));
        assertNotEquals(starterName, swappedIn);

        // Saving and then opening tab 2 again checks that the swap reached the server: the new
        // root's first slot must carry the swapped-in name.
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
        // As on the bench, the market's first action icon picks the player and finishes the
        // market.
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

        // The promo video plays before the confirmation; with no fill its slot gives up after ten
        // seconds and the next confirm goes on.
        root.findViewById(R.id.saveTeamButton).performClick();
        // idleFor moves the main looper's clock ten seconds ahead so tasks posted with that delay
        // run; only the second click starts the confirmation screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        root.findViewById(R.id.saveTeamButton).performClick();
        Intent confirmIntent = AppHost.nextStartedActivity(root);
        assertEquals(ScTransfersConfirmActivity.class.getName(), confirmIntent.getComponent().getClassName());
        Activity confirm = AppHost.open(confirmIntent);
        AppHost.idle();
        // reduce keeps the last RfButton in traversal order, and that is the button pressed to
        // confirm.
        AppHost.views(confirm).stream().filter(v -> v instanceof RfButton).reduce((first, last) -> last).get().performClick();
        AppHost.idle();
        assertTrue(confirm.isFinishing());

        // Players may share a short name: the saved squad holds one more of the arriving name and
        // one fewer of the leaving one.
        List<String> after = names(rootOnTab(2));
        // Example: if before held one player with the arriving name and two with the leaving name,
        // after must hold two and one. Comparing counts instead of membership allows for repeated
        // names.
        assertEquals(Collections.frequency(before, arriving) + 1, Collections.frequency(after, arriving));
        assertEquals(Collections.frequency(before, leaving) - 1, Collections.frequency(after, leaving));
    }

    @Test
    public void theTeamScreensBannerAsksForTheCompetitionsAdUnitAndTheTeamShowsWithoutAnAd() throws Exception {
        // Requested ids pile up across tests, so the count is taken first and only the requests
        // made while this root opens are searched.
        int asked = AdLoader.requestedAdUnitIds().size();
        SoccerRootActivity root = rootOnTab(2);
        List<String> units = AdLoader.requestedAdUnitIds();
        assertTrue(units.subList(asked, units.size()).contains("/21700000/coastal-league/banner_team"));
        // A non-empty pitch shows the team was drawn even though no ad came back.
        assertFalse(pitch(root).isEmpty());
    }

    @Test
    public void aCaptainAndAViceCaptainSetFromThePlayerSheetAreSavedOnTheServer() throws Exception {
        SoccerRootActivity root = rootOnTab(2);
        // Slot 1 is made captain and slot 2 vice-captain through the same player sheet, with an
        // idle after each choice before the next slot is tapped.
        pitch(root).get(1).performClick();
        root.findViewById(R.id.bottom_sheet_player_captain).performClick();
        AppHost.idle();
        pitch(root).get(2).performClick();
        root.findViewById(R.id.bottom_sheet_player_sub_captain).performClick();
        AppHost.idle();
        root.findViewById(R.id.saveTeamButton).performClick();
        AppHost.idle();

        List<PlayerFieldView> reopened = pitch(rootOnTab(2));
        // rank returns the badge background's resource id, so matching the captain shape proves
        // the role survived the save and the reopen.
        assertEquals(R.drawable.shape_rank_captain_borderless, rank(reopened.get(1)));
        assertEquals(R.drawable.shape_rank_vicecaptain_borderless, rank(reopened.get(2)));
    }

    @Test
    public void anEarlierRoundShowsItsOwnSquadAndPointsReadOnly() throws Exception {
        SoccerRootActivity root = rootOnTab(2);
        // Only slots inside the field wrapper count as starters; slots outside it are left out so
        // the points sum below matches the header.
        List<String> currentStarters = names(starters(root));
        ScTeamHeaderView header = root.findViewById(R.id.sc_team_header);
        header.findViewById(R.id.layoutGameWeek).performClick();
        // Item 0 of the header's round popup must be a round whose starters differ from the
        // current ones.
        ScTeamHeaderView.getListPopupWindow(header).performItemClick(0);
        AppHost.idle();

        List<PlayerFieldView> starters = starters(root);
        assertNotEquals(currentStarters, names(starters));
        double points = 0;
        // Each starter's shown value is parsed and summed. For example, 2.0, 6.5 and 1.5 give
        // 10.0, which must equal the header's points to within 0.001.
        for (PlayerFieldView starter : starters) points += Double.parseDouble(text(starter, R.id.player_data_value));
        assertEquals(points, Double.parseDouble(text(header, R.id.pointsValueTextView)), 0.001);
        starters.get(0).performClick();
        // A tap on a starter in this past round still starts the player card.
        assertEquals(PlayerCardActivity.class.getName(), AppHost.nextStartedActivity(root).getComponent().getClassName());
    }

    @Test
    public void theTeamSettingsOpenedFromTheTeamTabRenameTheTeam() throws Exception {
        SoccerRootActivity root = rootOnTab(2);
        // The settings screen is opened from the started intent without checking its class.
        shadowOf(root).clickMenuItem(R.id.action_team_settings);
        Activity settings = AppHost.open(AppHost.nextStartedActivity(root));
        ((EditText) settings.findViewById(R.id.TEAM_NAME)).setText("Harbour Eleven");
        AppHost.idle();
        settings.findViewById(R.id.BUTTON_UPDATE_TEAM).performClick();
        AppHost.idle();

        // The name is read from the team fragment's subtitle in a newly opened root, so the test
        // checks what loads after the rename, not the form.
        ScTeamFragment team = (ScTeamFragment) rootOnTab(2).getSupportFragmentManager().findFragmentById(R.id.container_body);
        assertEquals("Harbour Eleven", team.getSubtitle());
    }

    @Test
    public void aPlayerRemovedOnTheTransfersTabLeavesHisSlotEmpty() throws Exception {
        SoccerRootActivity root = rootOnTab(3);
        List<String> before = names(root);
        String leaving = name(pitch(root).get(0));
        pitch(root).get(0).performClick();
        AppHost.idle();
        // Removing keeps the slot: slot 0 no longer shows the leaving name, and that name's count
        // drops by one. Nothing is saved or checked on the server here.
        root.findViewById(R.id.bottom_sheet_player_remove).performClick();
        AppHost.idle();
        assertNotEquals(leaving, name(pitch(root).get(0)));
        assertEquals(Collections.frequency(before, leaving) - 1, Collections.frequency(names(root), leaving));
    }

    @Test
    public void theHomeShowsTheTeamsPictureAndTheCompetitionsNews() throws Exception {
        RecyclerView home = rootOnTab(0).findViewById(R.id.homeRecyclerView);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < home.getAdapter().getItemCount(); i++) {
            // Rows are scrolled into place one by one because only laid-out positions have a
            // holder; every TextView of every row is collected.
            home.scrollToPosition(i);
            AppHost.idle();
            for (View view : AppHost.views(home.findViewHolderForAdapterPosition(i).itemView)) {
                if (view instanceof TextView) texts.add(((TextView) view).getText().toString());
            }
        }
        assertTrue(texts.contains("Northbridge keep their unbeaten run"));
        // The team card shows the team's served picture.
        home.scrollToPosition(0);
        AppHost.idle();
        ImageView picture = home.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.topImageView);
        assertTrue(picture.getDrawable() instanceof BitmapDrawable);
    }

    private static SoccerRootActivity rootOnTab(int tab) throws Exception {
        return AppHost.rootOnTab("rival@example.test", tab);
    }

    /**
     * The whole decor view is searched, so this list also holds slots outside the field wrapper,
     * in traversal order.
     */
    private static List<PlayerFieldView> pitch(Activity root) {
        return pitch(root.getWindow().getDecorView());
    }

    private static List<PlayerFieldView> starters(Activity root) {
        return pitch(root.findViewById(R.id.field_view_wrapper));
    }

    /**
     * Collects every PlayerFieldView under the view in AppHost.views order; tests treat an index
     * into this list as the same slot across roots.
     */
    private static List<PlayerFieldView> pitch(View root) {
        List<PlayerFieldView> players = new ArrayList<>();
        for (View view : AppHost.views(root)) {
            if (view instanceof PlayerFieldView) players.add((PlayerFieldView) view);
        }
        return players;
    }

    private static List<String> names(Activity root) {
        return names(pitch(root));
    }

    private static List<String> names(List<PlayerFieldView> players) {
        List<String> names = new ArrayList<>();
        for (PlayerFieldView player : players) names.add(name(player));
        return names;
    }

    /**
     * Short names can repeat across players, which is why tests compare name counts rather than
     * sets.
     */
    private static String name(PlayerFieldView player) {
        return text(player, R.id.player_name);
    }

    /**
     * Fails with an exception if the id is absent or is not a TextView.
     */
    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** The captain's or vice-captain's badge of the player, 0 for none. */
    private static int rank(PlayerFieldView player) {
        View badge = player.findViewById(R.id.player_item_position_rank);
        // An invisible badge gives 0. Otherwise the shadow reports the drawable resource the
        // background was created from, which tests compare against the captain and vice-captain
        // shapes.
        return badge.getVisibility() == View.VISIBLE ? shadowOf(badge.getBackground()).getCreatedFromResId() : 0;
    }
}
