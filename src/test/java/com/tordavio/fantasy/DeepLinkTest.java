/*
 * Robolectric tests that open the app through DeepLinkDispatchActivity with ACTION_VIEW intents
 * and follow where each link leads. Every link first goes to SoccerRootActivity, and that screen,
 * once opened, starts the linked one: a league-code join screen, a competition to join, or another
 * user's shared team. Each test signs in and opens sign-in's next screen before dispatching the
 * link. The backend is started once for the class, so a league joined in one test stays joined for
 * the tests that follow.
 */
package com.tordavio.fantasy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tordavio.fantasy.domain.models.AvailableCompetition;
import com.tordavio.fantasy.ui.competition.join.JoinCompetitionActivity;
import com.tordavio.fantasy.ui.component.player.PlayerFieldView;
import com.tordavio.fantasy.ui.deeplink.DeepLinkDispatchActivity;
import com.tordavio.fantasy.ui.draft.leagues.DraftJoinCreateLeagueActivity;
import com.tordavio.fantasy.ui.insert_token.InsertTokenActivity;
import com.tordavio.fantasy.ui.salary_cap.create_team.ScAvailableTeamsSelectionActivity;
import com.tordavio.fantasy.ui.salary_cap.create_team.ScCreateTeamDataActivity;
import com.tordavio.fantasy.ui.salary_cap.team.ScTeamSharedActivity;
import com.tordavio.fantasy.ui.soccer.SoccerRootActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import backend.BackendStandIn;
import unnamed.AlertDialogs;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = AppHost.PlayServicesPresent.class)
public class DeepLinkTest {

    /**
     * Static: started before the first test, stopped after the last, and shared by all of them.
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
    public void aLeagueCodeLinkOpensTheMainScreenThenTheLeagueToJoin() throws Exception {
        InsertTokenActivity join = leagueOfCodeLink("FRIENDS1");
        // The join screen names the league that the code belongs to.
        assertEquals("Friends of the Coast", ((TextView) join.findViewById(R.id.league_name_label)).getText().toString());
    }

    @Test
    public void anExistingTeamJoinsTheLeagueOfACodeLink() throws Exception {
        InsertTokenActivity join = leagueOfCodeLink("HARBOUR");
        assertEquals("Harbour Open", ((TextView) join.findViewById(R.id.league_name_label)).getText().toString());
        // Joining with an existing team starts the team chooser.
        join.findViewById(R.id.insert_token_action_button).performClick();
        Intent next = AppHost.nextStartedActivity(join);
        assertEquals(ScAvailableTeamsSelectionActivity.class.getName(), next.getComponent().getClassName());

        Activity teams = AppHost.open(next);
        AppHost.idle();
        RecyclerView list = teams.findViewById(R.id.teams_chooser_recycler_view);
        // Selects the first team in the chooser, then confirms it.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        teams.findViewById(R.id.confirm_rf_button).performClick();
        AppHost.idle();
        // Joined on the server: the screen's dialog leads back home.
        ((AlertDialogs) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals(SoccerRootActivity.class.getName(), AppHost.nextStartedActivity(teams).getComponent().getClassName());
    }

    /** Signed in as rival, opens the league-code link: the screen of the league to join. */
    private static InsertTokenActivity leagueOfCodeLink(String code) throws Exception {
        // Sign-in's next screen is opened and given time to load, so the session exists before the
        // link arrives.
        AppHost.open(AppHost.signedIn("rival@example.test"));
        AppHost.idle();

        // The code is the only path segment after the t host.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("fantasyapp://t/" + code));
        DeepLinkDispatchActivity dispatch = Robolectric.buildActivity(DeepLinkDispatchActivity.class, link).setup().get();
        // The dispatcher's first start is the root screen; the target screen comes from the root
        // once the root is opened.
        Intent main = AppHost.nextStartedActivity(dispatch);
        assertEquals(SoccerRootActivity.class.getName(), main.getComponent().getClassName());

        // Opening the root lets it start the screen the link named.
        Intent next = AppHost.nextStartedActivity(AppHost.open(main));
        assertEquals(InsertTokenActivity.class.getName(), next.getComponent().getClassName());
        InsertTokenActivity join = (InsertTokenActivity) AppHost.open(next);
        AppHost.idle();
        return join;
    }

    @Test
    public void aCompetitionLinkShowsThatCompetitionAndCreatingATeamOpensItsGameModelsForm() throws Exception {
        AppHost.open(AppHost.signedIn("rival@example.test"));
        AppHost.idle();

        // Here the competition id and the game model arrive as query parameters.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("fantasyapp://join_competition?competition=12&model=sc"));
        Intent main = AppHost.nextStartedActivity(Robolectric.buildActivity(DeepLinkDispatchActivity.class, link).setup().get());
        Intent next = AppHost.nextStartedActivity(AppHost.open(main));
        assertEquals(JoinCompetitionActivity.class.getName(), next.getComponent().getClassName());
        JoinCompetitionActivity join = (JoinCompetitionActivity) AppHost.open(next);
        AppHost.idle();
        // The name shown confirms that competition 12 was loaded from the server.
        assertEquals("Coastal League", ((TextView) join.findViewById(R.id.nameLabel)).getText().toString());

        // With model sc, creating a team leads to the ScCreateTeamDataActivity form.
        join.findViewById(R.id.createTeamButton).performClick();
        Intent form = AppHost.nextStartedActivity(join);
        assertEquals(ScCreateTeamDataActivity.class.getName(), form.getComponent().getClassName());

        // The same kind of target through an https link, with the id and the game model as path
        // segments; it is dispatched again in the same signed-in session.
        link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://fantasy.example/join_competitions/14/draft"));
        main = AppHost.nextStartedActivity(Robolectric.buildActivity(DeepLinkDispatchActivity.class, link).setup().get());
        join = (JoinCompetitionActivity) AppHost.open(AppHost.nextStartedActivity(AppHost.open(main)));
        AppHost.idle();
        assertEquals("Highland Cup", ((TextView) join.findViewById(R.id.nameLabel)).getText().toString());
        join.findViewById(R.id.createTeamButton).performClick();
        form = AppHost.nextStartedActivity(join);
        // The draft model leads instead to the draft join-or-create screen, which carries the
        // competition as a serializable extra whose id is the one from the path.
        assertEquals(DraftJoinCreateLeagueActivity.class.getName(), form.getComponent().getClassName());
        assertEquals("14", ((AvailableCompetition) form.getSerializableExtra("extra_competition_key")).getId());
    }

    @Test
    public void anotherUsersSharedTeamLinkShowsThatTeamsSquad() throws Exception {
        AppHost.open(AppHost.signedIn("rival@example.test"));
        AppHost.idle();

        // The shared team's id is the path segment after sc.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("fantasyapp://sc/t2"));
        Intent main = AppHost.nextStartedActivity(Robolectric.buildActivity(DeepLinkDispatchActivity.class, link).setup().get());
        Intent next = AppHost.nextStartedActivity(AppHost.open(main));
        assertEquals(ScTeamSharedActivity.class.getName(), next.getComponent().getClassName());
        Activity shared = AppHost.open(next);
        AppHost.idle();
        // Every PlayerFieldView in the whole window is counted, so any other field view on the
        // screen would add to the count.
        assertEquals(15, AppHost.views(shared).stream().filter(v -> v instanceof PlayerFieldView).count());
        // Quay Strikers field H. Gomes, whom the viewer's Rival Eleven does not.
        assertTrue(AppHost.views(shared).stream().anyMatch(v -> v instanceof TextView && "H. Gomes".contentEquals(((TextView) v).getText())));
    }
}
