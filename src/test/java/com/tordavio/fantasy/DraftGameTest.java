/*
 * Robolectric tests of the draft game. Each test signs in through the real screens, then drives
 * the draft team, waivers, rounds, market, public leagues and league creation through their views
 * and menus. draftRoot gives the rival account's root screen on team dt1, and draftChooser gives a
 * teamless manager at the draft join-or-create screen. openMoreOption reaches the screens behind
 * the bottom bar's last item, and laidOut forces lists to bind rows before their view holders are
 * read. A change is checked either by building a fresh SoccerRootActivity, which loads again from
 * the server, or by the screen the app starts next.
 */
package com.tordavio.fantasy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.tordavio.fantasy.domain.models.draft.DraftPlayer;
import com.tordavio.fantasy.domain.models.enums.BottomNavTag;
import com.tordavio.fantasy.ui.common.viewmodel.BottomNavigationItem;
import com.tordavio.fantasy.ui.common.LinkActivity;
import com.tordavio.fantasy.ui.component.RfBottomNavigationView;
import com.tordavio.fantasy.ui.component.player.PlayerFieldView;
import com.tordavio.fantasy.ui.component.RfButton;
import com.tordavio.fantasy.ui.draft.create_team.DraftCreateTeamDataActivity;
import com.tordavio.fantasy.ui.draft.leagues.DraftCreateLeagueDataActivity;
import com.tordavio.fantasy.ui.draft.leagues.DraftJoinCreateLeagueActivity;
import com.tordavio.fantasy.ui.draft.leagues.DraftPublicLeaguesActivity;
import com.tordavio.fantasy.ui.draft.market.DraftMarketActivity;
import com.tordavio.fantasy.ui.draft.matchup.DraftMatchUpActivity;
import com.tordavio.fantasy.ui.draft.round.DraftCurrentRoundFragment;
import com.tordavio.fantasy.ui.draft.subs.DraftSubsTeamBenchActivity;
import com.tordavio.fantasy.ui.draft.transfers.DraftTransferActivity;
import com.tordavio.fantasy.ui.draft.transfers.DraftTransferConfirmationActivity;
import com.tordavio.fantasy.ui.draft.waiver.DraftWaiverFragment;
import com.tordavio.fantasy.ui.signin.SignInActivity;
import com.tordavio.fantasy.ui.soccer.SoccerRootActivity;
import com.tordavio.fantasy.ui.splash.SplashActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import backend.BackendStandIn;
import unnamed.AlertDialogs;
import unnamed.DraftGamesAdapter;
import unnamed.DraftHomeAdapter;
import unnamed.DraftHomeFragment;
import unnamed.DraftPlayersAdapter;
import unnamed.DraftWaiversOrderAdapter;
import unnamed.MatchesFragment;
import unnamed.PlayerListAdapter;
import unnamed.WaiversAdapter;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = AppHost.PlayServicesPresent.class)
public class DraftGameTest {

    /**
     * An instance field, unlike in the other test classes: a new backend is started before every
     * test and stopped after it.
     */
    private BackendStandIn backend;

    /** Each test starts from the stand-in's own data. */
    @Before
    public void startBackend() {
        backend = AppHost.startBackend();
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    @Test
    public void aStarterSwapsWithABenchPlayerAndTheServerKeepsIt() throws Exception {
        SoccerRootActivity root = draftTeamTab();
        List<PlayerFieldView> pitch = playersOnThePitch(root);
        // The second player view in view order is the starter to replace; tapping it opens the
        // bottom sheet of player actions.
        pitch.get(1).performClick();
        AppHost.idle();
        // The sheet's replace entry starts the bench screen for that player.
        tap(root, R.id.bottom_sheet_player_replace);
        Intent subs = AppHost.nextStartedActivity(root);
        assertEquals(DraftSubsTeamBenchActivity.class.getName(), subs.getComponent().getClassName());

        Activity bench = AppHost.open(subs);
        AppHost.idle();
        RecyclerView list = laidOut(bench.findViewById(R.id.playersRecyclerView));
        // Row 0 is the in/out header; the bench players of the starter's position follow.
        String benched = ((PlayerListAdapter) list.getAdapter()).getElement(1).getPlayer().getPlayerId();
        // The action icon of row 1 swaps in the bench player whose id was read just above; a
        // dialog then asks for confirmation.
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.actionImageView).performClick();
        AppHost.idle();
        ((AlertDialogs) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // After the confirmation, the bench screen is finishing.
        assertTrue(bench.isFinishing());

        // A new root loads the team again, so the check reads the server's copy.
        SoccerRootActivity reopened = Robolectric.buildActivity(SoccerRootActivity.class).setup().get();
        openTeamTab(reopened);
        // Counts entries with the benched player's id that are now starters; exactly one means the
        // player is neither still benched nor listed twice.
        int starting = 0;
        for (DraftPlayer player : reopened.userManager.getDraftTeamPlayers()) {
            if (player.getPlayerId().equals(benched) && !player.isBenched()) starting++;
        }
        assertEquals(1, starting);
    }

    @Test
    public void aPlayerIsTransferredForAFreeOneAndTheServerKeepsIt() throws Exception {
        SoccerRootActivity root = draftTeamTab();
        // The same starter as in the swap test, this time through the sheet's transfer entry.
        playersOnThePitch(root).get(1).performClick();
        AppHost.idle();
        tap(root, R.id.bottom_sheet_player_transfer);
        Intent transfer = AppHost.nextStartedActivity(root);
        assertEquals(DraftTransferActivity.class.getName(), transfer.getComponent().getClassName());

        Activity market = AppHost.open(transfer);
        AppHost.idle();
        RecyclerView list = laidOut(market.findViewById(R.id.recyclerView));
        // The player on row 1 of the free-player list is the one the next tap signs.
        String free = ((PlayerListAdapter) list.getAdapter()).getElement(1).getPlayer().getPlayerId();
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.actionImageView).performClick();
        Intent confirmation = AppHost.nextStartedActivity(market);
        assertEquals(DraftTransferConfirmationActivity.class.getName(), confirmation.getComponent().getClassName());

        Activity confirm = AppHost.open(confirmation);
        AppHost.idle();
        // Every RfButton on the confirmation screen is tapped, in view order.
        for (View view : AppHost.views(confirm)) {
            if (view instanceof RfButton) view.performClick();
        }
        AppHost.idle();
        AlertDialogs done = (AlertDialogs) ShadowDialog.getLatestDialog();
        // The server's reply has nothing to say, so the app's own text shows.
        assertTrue(AppHost.views(done.getWindow().getDecorView()).stream()
                .anyMatch(v -> v instanceof TextView && "Your transfer was saved.".contentEquals(((TextView) v).getText())));
        // Closing the success dialog finishes the confirmation screen.
        done.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(confirm.isFinishing());

        SoccerRootActivity reopened = Robolectric.buildActivity(SoccerRootActivity.class).setup().get();
        openTeamTab(reopened);
        int signed = 0;
        // The signed player must appear exactly once in the reloaded team.
        for (DraftPlayer player : reopened.userManager.getDraftTeamPlayers()) {
            if (player.getPlayerId().equals(free)) signed++;
        }
        assertEquals(1, signed);
    }

    @Test
    public void aWaiverClaimIsDroppedAndTheSavedClaimsComeBack() throws Exception {
        SoccerRootActivity root = draftRoot();
        // The waivers entry of the more-options popup puts DraftWaiverFragment into the root's
        // container.
        DraftWaiverFragment waivers = (DraftWaiverFragment) openMoreOption(root, BottomNavTag.D_TEAM_WAIVERS);
        RecyclerView claims = laidOut(activeClaims(waivers));
        // The server starts with two active claims.
        assertEquals(2, claims.getAdapter().getItemCount());
        int order = 0;
        // The priority-order list is found by its adapter type; if several lists match, the last
        // one wins, and order stays 0 if none matches.
        for (View view : AppHost.views(waivers.getView())) {
            if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() instanceof DraftWaiversOrderAdapter) {
                order = ((RecyclerView) view).getAdapter().getItemCount();
            }
        }
        // The priority order lists the league's one team.
        assertEquals(1, order);
        // Row 0's delete button asks for confirmation; the positive button takes the claim off the
        // list on screen, and the save below sends the change.
        claims.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.waivers_active_row_delete_button).performClick();
        ((AlertDialogs) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppHost.idle();
        for (View view : AppHost.views(waivers.getView())) {
            // Only a shown view with the save_rf_button id is tapped; the save then asks for a
            // second confirmation, which is accepted below.
            if (view.getId() == R.id.save_rf_button && view.isShown()) view.performClick();
        }
        AppHost.idle();
        ((AlertDialogs) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppHost.idle();

        SoccerRootActivity reopened = Robolectric.buildActivity(SoccerRootActivity.class).setup().get();
        AppHost.idle();
        // One claim left after the reload means the removal reached the server.
        assertEquals(1, activeClaims(openMoreOption(reopened, BottomNavTag.D_TEAM_WAIVERS)).getAdapter().getItemCount());
    }

    @Test
    public void theCurrentRoundListsItsGamesAndOpensTheMatchUp() throws Exception {
        SoccerRootActivity root = draftRoot();
        // The match-up entry of the popup opens the current-round fragment.
        DraftCurrentRoundFragment round = (DraftCurrentRoundFragment) openMoreOption(root, BottomNavTag.D_MATCH_UP);
        RecyclerView games = null;
        // The games list is the RecyclerView with a DraftGamesAdapter; games stays null if there
        // is none, and laidOut needs a list.
        for (View view : AppHost.views(round.getView())) {
            if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() instanceof DraftGamesAdapter) games = (RecyclerView) view;
        }
        // Tapping the first game row makes the root start DraftMatchUpActivity.
        laidOut(games).findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent matchUp = AppHost.nextStartedActivity(root);
        assertEquals(DraftMatchUpActivity.class.getName(), matchUp.getComponent().getClassName());

        Activity game = AppHost.open(matchUp);
        AppHost.idle();
        List<String> texts = new ArrayList<>();
        int players = 0;
        // Collects every text, and the largest row count among the screen's DraftPlayersAdapter
        // lists.
        for (View view : AppHost.views(game)) {
            if (view instanceof TextView) texts.add(((TextView) view).getText().toString());
            if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() instanceof DraftPlayersAdapter) {
                players = Math.max(players, ((RecyclerView) view).getAdapter().getItemCount());
            }
        }
        // Passing texts.toString() as the message shows every text found when the check fails.
        assertTrue(texts.toString(), texts.contains("Rival Drafters") && texts.contains("Free slot"));
        // The home tab lists the squad's 15 players under its starters and bench headers.
        assertEquals(17, players);
    }

    @Test
    public void aNewManagerFiltersThePublicLeaguesAndJoinsOne() throws Exception {
        DraftJoinCreateLeagueActivity chooser = draftChooser();
        // Buttons are found by their label, resolved from its key by the screen's StringProvider,
        // so the test follows the text the user sees.
        tapButton(chooser, chooser.stringProvider.getString("draft_public_leagues_title_label"));
        Intent list = AppHost.nextStartedActivity(chooser);
        assertEquals(DraftPublicLeaguesActivity.class.getName(), list.getComponent().getClassName());

        Activity leagues = AppHost.open(list);
        AppHost.idle();
        RecyclerView rows = laidOut(leagues.findViewById(R.id.publicLeaguesRecyclerView));
        // Two public leagues are listed before any filter is applied.
        assertEquals(2, rows.getAdapter().getItemCount());
        ((Toolbar) leagues.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.filter_item, 0);
        Intent filter = AppHost.nextStartedActivity(leagues);
        Activity filters = AppHost.open(filter);
        AppHost.idle();
        List<Spinner> spinners = new ArrayList<>();
        for (View view : AppHost.views(filters)) {
            if (view instanceof Spinner) spinners.add((Spinner) view);
        }
        // Sort by, order, league size, playoffs: any, with, without.
        Spinner playoffs = spinners.get(3);
        // Index 1 of the playoffs spinner selects leagues with playoffs.
        playoffs.setSelection(1);
        // Every RfButton of the filter screen is tapped, which applies the filters and sets the
        // screen's result.
        for (View view : AppHost.views(filters)) {
            if (view instanceof RfButton) view.performClick();
        }
        // The filter screen's result code and intent are given to the list as the answer to the
        // filter intent, so the list applies the filter.
        shadowOf(leagues).receiveResult(filter, shadowOf(filters).getResultCode(), shadowOf(filters).getResultIntent());
        AppHost.idle();
        // Only one league has playoffs, so one row remains.
        assertEquals(1, rows.getAdapter().getItemCount());

        // Tapping that league leads to the team form for joining it.
        laidOut(rows).findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent join = AppHost.nextStartedActivity(leagues);
        assertEquals(DraftCreateTeamDataActivity.class.getName(), join.getComponent().getClassName());
        Activity form = AppHost.open(join);
        ((EditText) form.findViewById(R.id.create_team_name_input)).setText("Coast Drafters");
        ((EditText) form.findViewById(R.id.create_team_acronym_input)).setText("CDR");
        // Saving the team starts the root screen, which is opened from the intent it is handed.
        form.findViewById(R.id.save_rf_button).performClick();
        Intent created = AppHost.nextStartedActivity(form);
        SoccerRootActivity root = (SoccerRootActivity) AppHost.open(created);
        AppHost.idle();
        // The root's container holds the draft home for the new team.
        assertTrue(root.getSupportFragmentManager().findFragmentById(R.id.container_body) instanceof DraftHomeFragment);
        List<String> texts = new ArrayList<>();
        for (View view : AppHost.views(root)) {
            if (view instanceof TextView) texts.add(((TextView) view).getText().toString());
        }
        // The new team's home, as the server gives it back.
        assertTrue(texts.toString(), texts.contains("Coast Drafters") && texts.contains("Coastal Open Draft"));
    }

    @Test
    public void aNewManagerCreatesADraftLeagueWithItsDraftDate() throws Exception {
        DraftJoinCreateLeagueActivity chooser = draftChooser();
        tapButton(chooser, chooser.stringProvider.getString("draft_public_leagues_create_league_button_label"));
        Intent create = AppHost.nextStartedActivity(chooser);
        assertEquals(DraftCreateLeagueDataActivity.class.getName(), create.getComponent().getClassName());

        DraftCreateLeagueDataActivity form = (DraftCreateLeagueDataActivity) AppHost.open(create);
        AppHost.idle();
        // Every EditText on the form gets the league name.
        for (View view : AppHost.views(form)) {
            if (view instanceof EditText) ((EditText) view).setText("Lighthouse Draft");
        }
        // Tapping the draft-date hint text opens a date picker; its positive button keeps the date
        // the picker already shows.
        tapText(form, form.stringProvider.getString("draft_create_league_draft_date_hint_label"));
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppHost.idle();
        // The form's submit button has the same label as the chooser's create button.
        tapButton(form, form.stringProvider.getString("draft_public_leagues_create_league_button_label"));
        Intent created = AppHost.nextStartedActivity(form);
        SoccerRootActivity root = (SoccerRootActivity) AppHost.open(created);
        AppHost.idle();
        assertTrue(root.getSupportFragmentManager().findFragmentById(R.id.container_body) instanceof DraftHomeFragment);
        List<String> texts = new ArrayList<>();
        for (View view : AppHost.views(root)) {
            if (view instanceof TextView) texts.add(((TextView) view).getText().toString());
        }
        // The league as the server created it, with the commissioner's team.
        assertTrue(texts.toString(), texts.contains("Lighthouse Draft") && texts.contains("Demo Player XI"));
    }

    @Test
    public void theMarketListsTheLeaguesPlayers() throws Exception {
        SoccerRootActivity root = draftRoot();
        // The market is reached through the root's options menu.
        shadowOf(root).clickMenuItem(R.id.action_draft_market);
        Intent market = AppHost.nextStartedActivity(root);
        assertEquals(DraftMarketActivity.class.getName(), market.getComponent().getClassName());
        Activity players = AppHost.open(market);
        AppHost.idle();
        RecyclerView list = laidOut(players.findViewById(R.id.rv_pricing_market));
        // The league's 32 players less the 15 of its one team.
        assertEquals(17, list.getAdapter().getItemCount());
        // None of the listed players has an owner, so the market shows only free players.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            assertFalse(((DraftPlayer) ((PlayerListAdapter) list.getAdapter()).getElement(i).getPlayer()).hasOwner());
        }
    }

    @Test
    public void theLeagueSummaryOpensTheLeaguesPage() throws Exception {
        SoccerRootActivity root = draftRoot();
        // The league-summary entry starts LinkActivity rather than putting a fragment in the
        // container.
        openMoreOption(root, BottomNavTag.D_LEAGUE_SUMMARY);
        Intent summary = AppHost.nextStartedActivity(root);
        assertEquals(LinkActivity.class.getName(), summary.getComponent().getClassName());
        LinkActivity page = (LinkActivity) AppHost.open(summary);
        // The WebView's last loaded URL must contain this test's backend port and the path of
        // league dl1; loaded is passed as the message so a failure shows it.
        String loaded = shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl();
        assertTrue(loaded, loaded.contains(":" + backend.port() + "/web/draft_leagues/dl1"));
    }

    @Test
    public void myGameShowsThisRoundsGameOfTheTeam() throws Exception {
        SoccerRootActivity root = draftRoot();
        // The my-game entry puts its fragment into the container; texts are read from that
        // fragment's view only.
        Fragment game = openMoreOption(root, BottomNavTag.D_CALENDAR_MY_GAME);
        List<String> texts = new ArrayList<>();
        for (View view : AppHost.views(game.getView())) {
            if (view instanceof TextView) texts.add(((TextView) view).getText().toString());
        }
        // The team as the home last loaded it, with its last results; the league has no opponent yet.
        assertTrue(game instanceof MatchesFragment);
        assertTrue(texts.toString(), texts.contains("Round 3") && texts.contains("Rival Drafters") && texts.contains("W D"));
    }

    @Test
    public void theHomeTabShowsTheTeamsCardWithItsPicturesAndItsRows() throws Exception {
        SoccerRootActivity root = draftRoot();
        // The home list is the RecyclerView with a DraftHomeAdapter; rows stays null if there is
        // none.
        RecyclerView rows = null;
        for (View view : AppHost.views(root)) {
            if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() instanceof DraftHomeAdapter) rows = (RecyclerView) view;
        }
        List<String> texts = new ArrayList<>();
        // Texts come from the laid-out list, so only rows that are bound count.
        for (View view : AppHost.views(laidOut(rows))) {
            if (view instanceof TextView) texts.add(((TextView) view).getText().toString());
        }
        // The card: the team and this round's opponent, the league's free slot; then the player
        // status row, locked for an account that is not premium, and the competition's news.
        assertTrue(texts.toString(), texts.contains("Rival Drafters") && texts.contains("Free slot"));
        assertTrue(texts.toString(), texts.contains("Northbridge keep their unbeaten run"));
        // The two teams' served pictures load; the league, which has no picture, keeps its placeholder.
        AppHost.idle();
        // Row 0 is the team card.
        View card = rows.findViewHolderForAdapterPosition(0).itemView;
        assertTrue(((ImageView) card.findViewById(R.id.homeTeamImageView)).getDrawable() instanceof BitmapDrawable);
        assertTrue(((ImageView) card.findViewById(R.id.awayTeamImageView)).getDrawable() instanceof BitmapDrawable);
        // A GradientDrawable is what the league's image view keeps when no picture loads.
        assertTrue(((ImageView) card.findViewById(R.id.topImageView)).getDrawable() instanceof GradientDrawable);
    }

    @Test
    public void aDraftLeaguesCodeLeadsToANewTeamInIt() throws Exception {
        DraftJoinCreateLeagueActivity chooser = draftChooser();
        // The chooser's join-by-code button opens the code screen.
        tapButton(chooser, chooser.stringProvider.getString("insert_token_join_league_label"));
        Activity code = AppHost.open(AppHost.nextStartedActivity(chooser));
        ((EditText) code.findViewById(R.id.insert_token_input)).setText("HARBOUR3");
        AppHost.idle();
        code.findViewById(R.id.insert_token_action_button).performClick();
        AppHost.idle();
        // The action button is tapped a second time after an idle has moved the looper clock on,
        // so a debounce does not drop the tap; the test then waits for the team form.
        code.findViewById(R.id.insert_token_action_button).performClick();
        DraftCreateTeamDataActivity form = (DraftCreateTeamDataActivity) AppHost.open(AppHost.nextStartedActivity(code));
        ((EditText) form.findViewById(R.id.create_team_acronym_input)).setText("HBR");
        // Saves with an acronym but no name.
        form.findViewById(R.id.save_rf_button).performClick();
        AppHost.idle();
        // A blank name is refused on the form: its message, and nothing sent.
        List<String> message = new ArrayList<>();
        // The texts of the latest dialog's window hold the form's message.
        for (View view : AppHost.views(ShadowDialog.getLatestDialog().getWindow().getDecorView())) {
            if (view instanceof TextView) message.add(((TextView) view).getText().toString());
        }
        assertTrue(message.toString(), message.contains(form.stringProvider.getString("create_team_data_name_input_hint")));
        // Checked at once, without waiting: the refused form has started nothing.
        assertNull(shadowOf(form).getNextStartedActivity());

        ((EditText) form.findViewById(R.id.create_team_name_input)).setText("Harbour Hawks");
        // With a name set, the save goes through and starts the root on the new team's home.
        form.findViewById(R.id.save_rf_button).performClick();
        SoccerRootActivity root = (SoccerRootActivity) AppHost.open(AppHost.nextStartedActivity(form));
        AppHost.idle();
        List<String> texts = new ArrayList<>();
        for (View view : AppHost.views(root)) {
            if (view instanceof TextView) texts.add(((TextView) view).getText().toString());
        }
        assertTrue(texts.toString(), texts.contains("Harbour Hawks") && texts.contains("Harbour Draft Cup"));
    }

    /**
     * The first RecyclerView with a WaiversAdapter among the fragment's views, or null when there
     * is none.
     */
    private static RecyclerView activeClaims(Fragment waivers) {
        for (View view : AppHost.views(waivers.getView())) {
            if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() instanceof WaiversAdapter) return (RecyclerView) view;
        }
        return null;
    }

    /**
     * Lays the list out on a phone-sized area: the screens' lists sit in drawers the test's
     * window leaves unmeasured, so their rows would not be bound.
     */
    private static RecyclerView laidOut(RecyclerView list) {
        // EXACTLY specs fix the size at 1080 by 1920 whatever the parent allows; layout then binds
        // the rows that fit, and findViewHolderForAdapterPosition returns null for rows beyond
        // them.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    /**
     * The rival account's draft team dt1, on the root's team tab.
     */
    private static SoccerRootActivity draftTeamTab() throws Exception {
        SoccerRootActivity root = draftRoot();
        openTeamTab(root);
        return root;
    }

    private static SoccerRootActivity draftRoot() throws Exception {
        // draftRoot starts the app itself instead of calling signedIn, so it can set the current
        // team between sign-in and the root screen.
        AppHost.installProviders();
        AppHost.nextStartedActivity(Robolectric.buildActivity(SplashActivity.class).setup().get());
        SignInActivity signIn = AppHost.signIn("rival@example.test", "secret");
        // Waits for sign-in to start its next screen, so the user is signed in before the team is
        // set.
        AppHost.nextStartedActivity(signIn);
        // The current team is set to dt1 before the root is built, so the root opens on that draft
        // team.
        signIn.userManager.setCurrentTeamId("dt1");
        SoccerRootActivity root = Robolectric.buildActivity(SoccerRootActivity.class).setup().get();
        AppHost.idle();
        return root;
    }

    /**
     * A manager with no team picks the competition and the draft game in the wizard.
     */
    private static DraftJoinCreateLeagueActivity draftChooser() throws Exception {
        // The player account has no team; sign-in's next screen lists the competitions.
        Activity competitions = AppHost.open(AppHost.signedIn("player@example.test"));
        AppHost.idle();
        // The available-competition card starts the wizard.
        tap(competitions, R.id.availableLeagueCard);
        Activity wizard = AppHost.open(AppHost.nextStartedActivity(competitions));
        // Skip moves the wizard on to its game models.
        tap(wizard, R.id.skip_label);
        AppHost.idle();
        List<View> gameModels = new ArrayList<>();
        for (View view : AppHost.views(wizard)) {
            // Only shown Buttons count, so buttons of hidden wizard steps are left out.
            if (view.isShown() && view instanceof Button) gameModels.add(view);
        }
        // The classic game first, then the draft.
        gameModels.get(1).performClick();
        // The chosen game model starts DraftJoinCreateLeagueActivity, which is opened and
        // returned.
        return (DraftJoinCreateLeagueActivity) AppHost.open(AppHost.nextStartedActivity(wizard));
    }

    /**
     * Clicks the first TextView whose text equals the given text exactly; if none does, an
     * AssertionError names the text.
     */
    private static void tapText(Activity screen, String text) {
        for (View view : AppHost.views(screen)) {
            if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
                view.performClick();
                return;
            }
        }
        throw new AssertionError("no text " + text);
    }

    /**
     * Finds an RfButton that has a TextView inside it showing the label, and clicks the RfButton
     * rather than the text view.
     */
    private static void tapButton(Activity screen, String label) {
        for (View view : AppHost.views(screen)) {
            if (view instanceof RfButton) {
                for (View text : AppHost.views(view)) {
                    if (text instanceof TextView && label.equals(((TextView) text).getText().toString())) {
                        view.performClick();
                        return;
                    }
                }
            }
        }
        throw new AssertionError("no button " + label);
    }

    /**
     * Taps the bottom bar's more-options item and the popup's entry for the tag.
     */
    private static Fragment openMoreOption(SoccerRootActivity root, BottomNavTag tag) throws InterruptedException {
        RfBottomNavigationView bar = root.findViewById(R.id.navigationView);
        // The last item of the bottom bar is the more-options item, which shows a popup list.
        bar.setSelectedItemId(bar.getMenu().getItem(bar.getMenu().size() - 1).getItemId());
        AppHost.idle();
        // The popup is the application's latest PopupWindow, and its content is a ListView of
        // BottomNavigationItem entries.
        ListView options = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        for (int i = 0; i < options.getAdapter().getCount(); i++) {
            // There is no break, so every entry with the tag is clicked; if none matches, the
            // container keeps its current fragment.
            if (((BottomNavigationItem) options.getAdapter().getItem(i)).getTag() == tag) options.performItemClick(null, i, i);
        }
        AppHost.idle();
        // Returns whatever fragment is now in container_body.
        return root.getSupportFragmentManager().findFragmentById(R.id.container_body);
    }

    private static void openTeamTab(SoccerRootActivity root) throws InterruptedException {
        // Lets the root finish loading before the bar is used.
        AppHost.idle();
        RfBottomNavigationView bar = root.findViewById(R.id.navigationView);
        // Item 2 of the bottom bar is the team tab.
        bar.setSelectedItemId(bar.getMenu().getItem(2).getItemId());
        AppHost.idle();
    }

    /**
     * PlayerFieldViews in view order, parents before children.
     */
    private static List<PlayerFieldView> playersOnThePitch(Activity screen) {
        List<PlayerFieldView> players = new ArrayList<>();
        for (View view : AppHost.views(screen)) {
            if (view instanceof PlayerFieldView) players.add((PlayerFieldView) view);
        }
        return players;
    }

    /**
     * Clicks the first shown view with the id, skipping hidden views that share it; throws an
     * AssertionError when no such view is shown.
     */
    private static void tap(Activity screen, int id) {
        for (View view : AppHost.views(screen)) {
            if (view.getId() == id && view.isShown()) {
                view.performClick();
                return;
            }
        }
        throw new AssertionError("no view " + id);
    }
}
