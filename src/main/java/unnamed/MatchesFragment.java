/*
 * A fragment that builds its whole layout in code. onCreateView makes an empty vertical
 * LinearLayout, and every onResume clears it and refills it from the draft team stored in
 * AppPreferences. bindGame lays out the round header and dates, then one horizontal row with the
 * user's side, the score and the opponent's side. side, text and results are its helpers, and dp
 * scales sizes by screen density. Fields are injected in onCreate, before any of them is read.
 */
package unnamed;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.tordavio.fantasy.TordaVioApplication;
import com.tordavio.fantasy.domain.models.draft.DraftTeam;
import com.tordavio.fantasy.domain.models.draft.Opponent;
import com.tordavio.fantasy.ui.base.TitledContent;
import com.tordavio.fantasy.utils.DateTimeUtils;

import java.util.List;

import javax.inject.Inject;

/**
 * "My game" of the draft (job D13): the user's team against this round's opponent, with the
 * score, the round's dates and both teams' last results, as the draft team was last loaded.
 */
public class MatchesFragment extends Fragment implements TitledContent {

    /**
     * Arguments key under which newInstance stores the title that getTitle reads.
     */
    private static final String EXTRA_TITLE = "extra_title_key";

    @Inject
    public StringProvider stringProvider;
    @Inject
    public AppPreferences appPreferences;

    /**
     * The root view, made in onCreateView and rebuilt by bindGame.
     */
    private LinearLayout content;

    public static MatchesFragment newInstance(String title) {
        MatchesFragment fragment = new MatchesFragment();
        Bundle arguments = new Bundle();
        arguments.putString(EXTRA_TITLE, title);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection runs here, before onCreateView and onResume use stringProvider and
        // appPreferences.
        super.onCreate(savedInstanceState);
        ((AppComponent) ((TordaVioApplication) requireActivity().getApplication()).getAppComponent()).inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        content = new LinearLayout(requireContext());
        content.setOrientation(LinearLayout.VERTICAL);
        int padding = dp(16);
        content.setPadding(padding, padding, padding, padding);
        return content;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The team is read on every resume, so coming back to the screen shows it as last stored.
        bindGame(appPreferences.getDraftTeam());
    }

    private void bindGame(DraftTeam team) {
        // Cleared first so that repeated resumes do not stack rows.
        content.removeAllViews();
        if (team == null) {
            // Without a stored team, only the no-game message shows.
            text(stringProvider.getString("draft_my_game_no_game_label"), 16, false, Gravity.CENTER);
            return;
        }
        // The header and the dates show only when the team has a round.
        if (team.getRound() != null) {
            text(String.format(stringProvider.getString("android_team_points_round_header_label"), team.getRound().getNumber()),
                    14, true, Gravity.CENTER);
            // The start and end days are joined with a dash, each formatted by formatDayMonth.
            text(DateTimeUtils.getInstance().formatDayMonth(team.getRound().getStartTime()) + " - "
                    + DateTimeUtils.getInstance().formatDayMonth(team.getRound().getEndTime()), 12, false, Gravity.CENTER);
        }
        Opponent opponent = team.getOpponent();
        LinearLayout game = new LinearLayout(requireContext());
        game.setOrientation(LinearLayout.HORIZONTAL);
        game.setGravity(Gravity.CENTER_VERTICAL);
        game.setPadding(0, dp(16), 0, dp(16));
        side(game, team.getImageUrl(), team.getId(), team.getName(), results(team.getTeamLastGameResults()));
        TextView score = new TextView(requireContext());
        score.setTypeface(Typeface.DEFAULT_BOLD);
        score.setTextSize(20);
        score.setPadding(dp(12), 0, dp(12), 0);
        // Either missing score shows as a dash, so a team score of 3 with no opponent reads "3 -
        // -".
        score.setText(String.format("%s - %s", team.getScoreDisplay() != null ? team.getScoreDisplay() : "-",
                opponent != null && opponent.getScoreDisplay() != null ? opponent.getScoreDisplay() : "-"));
        game.addView(score);
        if (opponent != null) {
            side(game, opponent.getImageUrl(), opponent.getName(), opponent.getName(), results(opponent.getLastGameResults()));
        } else {
            // Without an opponent, a placeholder side with no image keeps the row in three columns
            // with the score centred.
            side(game, null, null, "-", "");
        }
        content.addView(game);
    }

    private void side(LinearLayout game, String imageUrl, String id, String name, String lastResults) {
        LinearLayout side = new LinearLayout(requireContext());
        side.setOrientation(LinearLayout.VERTICAL);
        side.setGravity(Gravity.CENTER_HORIZONTAL);
        ImageView image = new ImageView(requireContext());
        side.addView(image, new LinearLayout.LayoutParams(dp(48), dp(48)));
        ImageLoader.load(imageUrl, image, id, ImageLoader.ImageType.TEAM);
        TextView nameLabel = new TextView(requireContext());
        nameLabel.setGravity(Gravity.CENTER);
        nameLabel.setText(name);
        side.addView(nameLabel);
        TextView resultsLabel = new TextView(requireContext());
        resultsLabel.setGravity(Gravity.CENTER);
        resultsLabel.setText(lastResults);
        side.addView(resultsLabel);
        // Zero width with weight 1 makes the two sides share the row's leftover width equally
        // around the score.
        game.addView(side, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
    }

    /**
     * Joins the results with single spaces, so W, L, W gives "W L W"; a null list gives empty
     * text.
     */
    private static String results(List<String> results) {
        if (results == null) {
            return "";
        }
        StringBuilder text = new StringBuilder();
        for (String result : results) {
            if (text.length() > 0) {
                text.append(' ');
            }
            text.append(result);
        }
        return text.toString();
    }

    private void text(String value, int sizeSp, boolean bold, int gravity) {
        TextView text = new TextView(requireContext());
        text.setText(value);
        text.setTextSize(sizeSp);
        text.setGravity(gravity);
        if (bold) {
            text.setTypeface(Typeface.DEFAULT_BOLD);
        }
        content.addView(text, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    private int dp(int value) {
        // Scales by density and truncates, so 12 at density 2.625 gives 31.5, which is cut to 31
        // pixels.
        return (int) (getResources().getDisplayMetrics().density * value);
    }

    @Override
    public String getTitle() {
        // Null when the fragment was made without arguments.
        return getArguments() != null ? getArguments().getString(EXTRA_TITLE) : null;
    }

    @Override
    public String getSubtitle() {
        return null;
    }

    @Override
    public String getImageUrl() {
        return null;
    }
}
