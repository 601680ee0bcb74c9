/*
 * Takes a new user through onboarding to the squad screen, then completes the squad in two ways.
 * One test uses auto-complete; the other fills it slot by slot through the market, where the last
 * pick breaks the budget. squadStep walks the chooser, the game-model pager and the team data
 * form, then returns the open squad activity. pick opens the market for one slot and returns the
 * market's result by hand, slots lists the field slot views in traversal order, and tap clicks the
 * first shown view with an id. Unlike the other tests here, the backend is started before and
 * stopped after each test rather than once per class.
 */
package com.tordavio.fantasy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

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
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.tordavio.fantasy.ui.component.RfDialog;
import com.tordavio.fantasy.ui.component.player.PlayerFieldView;
import com.tordavio.fantasy.ui.onboarding.OnboardingGameModelsPagerActivity;
import com.tordavio.fantasy.ui.salary_cap.create_team.ScCreateTeamDataActivity;
import com.tordavio.fantasy.ui.salary_cap.create_team.ScCreateTeamFieldFragment;
import com.tordavio.fantasy.ui.salary_cap.create_team.ScCreateTeamSelectPlayersActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import backend.BackendStandIn;
import unnamed.AlertDialogs;
import unnamed.StringProvider;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = AppHost.PlayServicesPresent.class)
public class OnboardingTest {

    /**
     * Reassigned for every test by the per-test setup and teardown below.
     */
    private static BackendStandIn backend;

    @Before
    public void startBackend() {
        backend = AppHost.startBackend();
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    @Test
    public void aNewManagerPicksTheCompetitionAndTheClassicGameThenCreatesATeam() throws Exception {
        Activity players = squadStep();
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

    @Test
    public void aSquadIsPickedSlotBySlotInTheMarketAndAPickOverTheBudgetShowsTheRule() throws Exception {
        FragmentActivity players = (FragmentActivity) squadStep();
        // Fifteen field slots are expected, and the loop below (slots 0 to 13) plus the final pick
        // at index 14 rely on that count.
        assertEquals(15, slots(players).size());
        // The market lists the dearest first: the cheapest of each slot keep the budget until the
        // last slot, whose dearest breaks it.
        for (int slot = 0; slot < 14; slot++) pick(players, slot, false);
        pick(players, 14, true);
        // The first fragment in the manager is taken as the field fragment; its stringProvider
        // supplies the rule text, so the assertion does not hard-code a message.
        StringProvider strings = ((ScCreateTeamFieldFragment) players.getSupportFragmentManager().getFragments().get(0)).stringProvider;
        String rule = strings.getString("rule_error_budget_overflow");
        // Passes when any TextView in the newest dialog's view tree shows exactly the budget rule
        // text.
        assertTrue(AppHost.views(ShadowDialog.getLatestDialog().getWindow().getDecorView()).stream()
                .anyMatch(v -> v instanceof TextView && rule.contentEquals(((TextView) v).getText())));

        // Taps the over-budget slot and removes its player from the bottom sheet; the slot is then
        // refilled with the cheapest candidate so the squad fits and can be saved.
        slots(players).get(14).performClick();
        players.findViewById(R.id.bottom_sheet_player_remove).performClick();
        AppHost.idle();
        pick(players, 14, false);
        players.findViewById(R.id.saveTeamButton).performClick();
        AppHost.idle();
        Dialog shared = ShadowDialog.getLatestDialog();
        assertTrue(shared instanceof RfDialog && shared.isShowing());
    }

    /** Taps the slot and picks the market's first (dearest) or last (cheapest) candidate. */
    private static void pick(Activity players, int slot, boolean dearest) throws Exception {
        slots(players).get(slot).performClick();
        Intent marketIntent = AppHost.nextStartedActivity(players);
        Activity market = AppHost.open(marketIntent);
        AppHost.idle();
        RecyclerView candidates = market.findViewById(R.id.playersRecyclerView);
        // The dearest pick takes row 1 and the cheapest takes the last row; for example, with 21
        // items the cheapest is row 20.
        int row = dearest ? 1 : candidates.getAdapter().getItemCount() - 1;
        candidates.scrollToPosition(row);
        AppHost.idle();
        // The pick is the row's action icon, not a click on the row itself.
        candidates.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.actionImageView).performClick();
        AppHost.idle();
        // The market's result is handed back to the squad screen as the reply to marketIntent,
        // since Robolectric does not deliver it on its own.
        shadowOf(players).receiveResult(marketIntent, shadowOf(market).getResultCode(), shadowOf(market).getResultIntent());
        AppHost.idle();
    }

    /**
     * The order follows AppHost.views' traversal, so the indices the tests use (0 to 14) depend on
     * that order staying the same.
     */
    private static List<PlayerFieldView> slots(Activity screen) {
        List<PlayerFieldView> slots = new ArrayList<>();
        for (View view : AppHost.views(screen)) {
            if (view instanceof PlayerFieldView) slots.add((PlayerFieldView) view);
        }
        return slots;
    }

    /**
     * The new user picks the competition and the classic game and fills the team form: the squad step.
     */
    private static Activity squadStep() throws Exception {
        // signedIn returns an intent; opening it gives the first screen, the competition chooser.
        Activity chooser = AppHost.open(AppHost.signedIn("player@example.test"));
        AppHost.idle();
        tap(chooser, R.id.availableLeagueCard);
        Intent wizard = AppHost.nextStartedActivity(chooser);
        assertEquals(OnboardingGameModelsPagerActivity.class.getName(), wizard.getComponent().getClassName());

        Activity pager = AppHost.open(wizard);
        tap(pager, R.id.skip_label);
        AppHost.idle();
        // After skip, clicks only the first shown Button, then breaks so no later button is
        // pressed.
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
            // The picker fields are driven by a raw ACTION_UP at (1, 1) rather than performClick;
            // each round opens a dialog, picks list item 0 and confirms it.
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
        return players;
    }

    /**
     * Clicks only the first shown view with the id; if none is shown, nothing happens here and the
     * following nextStartedActivity check is what fails.
     */
    private static void tap(Activity screen, int id) {
        for (View view : AppHost.views(screen)) {
            if (view.getId() == id && view.isShown()) {
                view.performClick();
                return;
            }
        }
    }
}
