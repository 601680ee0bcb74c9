/*
 * Drives the player card screen under Robolectric against one backend started for the whole class,
 * in three ways: building the card straight from an intent that carries a player, reaching it from
 * the all-players market and following its transfer action back to the market, and reaching it
 * from a field view on the root screen to check its news tabs. Each step that starts a screen
 * takes the intent the previous activity started and opens it through AppHost, so every check runs
 * on the activity the app itself launched.
 */
package com.tordavio.fantasy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.tordavio.fantasy.domain.models.News;
import com.tordavio.fantasy.domain.models.salary_cap.ScPlayer;
import com.tordavio.fantasy.ui.component.player.PlayerFieldView;
import com.tordavio.fantasy.ui.player.card.PlayerCardActivity;
import com.tordavio.fantasy.ui.salary_cap.market.ScAllPlayersMarketActivity;
import com.tordavio.fantasy.ui.salary_cap.transfers.ScTransfersFromMarketActivity;
import com.tordavio.fantasy.ui.soccer.SoccerRootActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import backend.BackendStandIn;
import unnamed.NewsAdapter;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = AppHost.PlayServicesPresent.class)
public class PlayerCardTest {

    /**
     * Static so that one backend serves every test in the class; startBackend must run before any
     * test reads it.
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
    public void theCardShowsThePlayersNextFixturesFromTheServer() throws Exception {
        AppHost.installProviders();
        // Signs in before the card exists; the intent the sign-in screen starts is taken but not
        // inspected, since only the signed-in session matters here.
        AppHost.nextStartedActivity(AppHost.signIn("rival@example.test", "secret"));
        // Gson fills only player_id and position from the JSON and leaves every other ScPlayer
        // field at its default, so the schedule asserted below has to come from the server.
        ScPlayer player = new Gson().fromJson("{\"player_id\":\"1001\",\"position\":\"D\"}", ScPlayer.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlayerCardActivity.class).putExtra("extra_player_key", player);
        // setup() takes the activity through create, start and resume with the intent above.
        PlayerCardActivity card = Robolectric.buildActivity(PlayerCardActivity.class, intent).setup().get();
        // Up to 40 rounds of idling the main looper with a 50 ms real sleep between them, about 2
        // seconds in all, give work on other threads time to post its results before the schedule
        // is read.
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        ViewGroup schedule = card.findViewById(R.id.layout_schedule_static_column);
        // A non-empty static column with a non-empty first label shows that fixtures arrived; the
        // exact text is not pinned.
        assertTrue(schedule.getChildCount() > 0);
        TextView firstColumnLabel = schedule.getChildAt(0).findViewById(R.id.schedule_item_label);
        assertTrue(firstColumnLabel.getText().length() > 0);
    }

    @Test
    public void theCardsTransferActionFromTheAllPlayersMarketOpensTheTransferOfThatPlayer() throws Exception {
        SoccerRootActivity root = AppHost.rootOnTab("rival@example.test", 3);
        shadowOf(root).clickMenuItem(R.id.action_view_all_players);
        ScAllPlayersMarketActivity market = (ScAllPlayersMarketActivity) AppHost.open(AppHost.nextStartedActivity(root));
        AppHost.idle();
        RecyclerView players = market.findViewById(R.id.playersRecyclerView);
        // Scrolling and idling first lays out the row at position 1, since
        // findViewHolderForAdapterPosition returns null for a row the RecyclerView has not bound.
        players.scrollToPosition(1);
        AppHost.idle();
        players.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent cardIntent = AppHost.nextStartedActivity(market);
        assertEquals(PlayerCardActivity.class.getName(), cardIntent.getComponent().getClassName());
        PlayerCardActivity card = (PlayerCardActivity) AppHost.open(cardIntent);
        AppHost.idle();
        // The card's interstitial fills nothing, so its blocking loading has closed.
        assertFalse(ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof ProgressDialog && d.isShowing()));

        // The second view of the actions wrapper is clicked; the card answers by finishing with a
        // result rather than starting the transfer itself.
        AppHost.views(card.findViewById(R.id.layout_player_info_actions_wrapper)).get(1).performClick();
        assertTrue(card.isFinishing());
        // The card's result code and intent are handed to the market as if the card had returned,
        // and the market then starts the transfer screen.
        shadowOf(market).receiveResult(cardIntent, shadowOf(card).getResultCode(), shadowOf(card).getResultIntent());
        Intent transfer = AppHost.nextStartedActivity(market);
        assertEquals(ScTransfersFromMarketActivity.class.getName(), transfer.getComponent().getClassName());
        // The same player id on both intents shows that the player picked in the market travels
        // through the card's result into the transfer screen.
        assertEquals(((ScPlayer) cardIntent.getSerializableExtra("extra_player_key")).getPlayerId(),
                ((ScPlayer) transfer.getSerializableExtra("extra_player_key")).getPlayerId());
    }

    @Test
    public void theCardOfAPlayerWithOnlyVideosShowsThemUnderItsVideosTab() throws Exception {
        SoccerRootActivity root = AppHost.rootOnTab("rival@example.test", 2);
        // Clicks the first field view whose name label matches exactly; if none matches, the loop
        // ends without a click.
        for (View view : AppHost.views(root)) {
            if (view instanceof PlayerFieldView && ((TextView) view.findViewById(R.id.player_name)).getText().toString().equals("K. Faria")) {
                view.performClick();
                break;
            }
        }
        root.findViewById(R.id.bottom_sheet_player_show).performClick();
        PlayerCardActivity card = (PlayerCardActivity) AppHost.open(AppHost.nextStartedActivity(root));
        AppHost.idle();
        // The tab layout is looked up inside the news RecyclerView, so it is one of the list's own
        // rows and must be bound before a tab is selected.
        RecyclerView news = card.findViewById(R.id.news_recyclerView);
        ((TabLayout) news.findViewById(R.id.newsTabLayout)).getTabAt(1).select();
        AppHost.idle();
        // After tab 1 is selected and the looper idles, the adapter's item at position 1 must hold
        // a video.
        assertEquals(News.Type.VIDEO, ((NewsAdapter) news.getAdapter()).getItem(1).getNews().getType());
    }
}
