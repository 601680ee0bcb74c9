/*
 * Shows one draft league's summary in a view tree built in code rather than inflated from a
 * layout. Injection and reading the league id from the arguments happen in onCreate. onViewCreated
 * then attaches this fragment to the presenter and asks it for the summary, and the presenter
 * answers through showSummary, setLoading and onError. showSummary fills the name, date and code
 * labels, reveals the share button only when an invitation can be sent, and rebuilds the standings
 * table row by row. onDestroyView detaches the fragment from the presenter before the views go
 * away.
 */
package com.tordavio.fantasy.ui.draft.leagues;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.tordavio.fantasy.TordaVioApplication;
import com.tordavio.fantasy.data.api.handlers.RfError;
import com.tordavio.fantasy.domain.models.draft.responses.DraftLeagueSummaryResponse;
import com.tordavio.fantasy.domain.models.enums.ErrorAction;
import com.tordavio.fantasy.ui.base.BaseActivity;
import com.tordavio.fantasy.ui.base.TitledContent;
import com.tordavio.fantasy.ui.component.RfButton;
import com.tordavio.fantasy.ui.leagues.share.ShareLeagueActivity;
import com.tordavio.fantasy.utils.DateTimeUtils;

import javax.inject.Inject;

import unnamed.DraftLeagueSummaryPresenter;
import unnamed.StringProvider;
import unnamed.ThemeProvider;

/**
 * The summary of the user's draft league (job D12): its name, draft date and invitation code,
 * with a button to share the invitation, and the league's standings.
 */
public class DraftLeagueSummaryFragment extends Fragment implements TitledContent, DraftLeagueSummaryPresenter.SummaryView {

    /**
     * Argument keys: the title read by getTitle and the league id read in onCreate; whoever
     * creates the fragment must put them into its arguments bundle under these names.
     */
    private static final String EXTRA_TITLE = "extra_title_key";
    private static final String EXTRA_LEAGUE_ID = "extra_league_id_key";

    @Inject
    public DraftLeagueSummaryPresenter presenter;
    @Inject
    public StringProvider stringProvider;
    @Inject
    public ThemeProvider themeProvider;

    /**
     * Null when the fragment has no arguments; it is still passed to loadSummary and to the
     * snackbar retry.
     */
    private String leagueId;
    private TextView nameLabel;
    private TextView dateLabel;
    private TextView tokenLabel;
    private RfButton shareButton;
    private LinearLayout standings;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((TordaVioApplication) requireActivity().getApplication()).getAppComponent().inject(this);
        // Injection just above has to run before onViewCreated, which uses presenter; a missing
        // bundle leaves leagueId null rather than throwing.
        leagueId = getArguments() != null ? getArguments().getString(EXTRA_LEAGUE_ID) : null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The scroll view wraps a vertical column padded 16dp on all sides, holding the three
        // labels, the share button and the standings container in that order.
        ScrollView scroll = new ScrollView(requireContext());
        LinearLayout content = new LinearLayout(requireContext());
        content.setOrientation(LinearLayout.VERTICAL);
        int padding = dp(16);
        content.setPadding(padding, padding, padding, padding);
        scroll.addView(content);

        nameLabel = text(content, 20, true);
        dateLabel = text(content, 14, false);
        tokenLabel = text(content, 14, false);
        shareButton = new RfButton(requireContext(), null);
        // Hidden until showSummary finds both a token and an invite message.
        shareButton.setVisibility(View.GONE);
        content.addView(shareButton, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        standings = new LinearLayout(requireContext());
        standings.setOrientation(LinearLayout.VERTICAL);
        // Top padding separates the table from the button above it.
        standings.setPadding(0, padding, 0, 0);
        content.addView(standings);
        return scroll;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Attach comes before load so the presenter already has a view to call back when the
        // summary or an error arrives.
        presenter.attachView(this);
        presenter.loadSummary(leagueId);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Screen tracking, the loading state and error display all go through the host activity,
        // so each is skipped when the host is not a BaseActivity.
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).trackScreen(stringProvider.getString("analytics_screen_draft_league_summary"));
        }
    }

    @Override
    public void onDestroyView() {
        // The null check covers a fragment whose injection never ran.
        if (presenter != null) {
            presenter.detachView();
        }
        super.onDestroyView();
    }

    /**
     * Converts dp to pixels by the screen density, truncating: at density 2.75, dp(16) = 44 and
     * dp(6) = 16 (16.5 truncated).
     */
    private int dp(int value) {
        return (int) (getResources().getDisplayMetrics().density * value);
    }

    /**
     * Adds a label to the parent and returns it; setTextSize(float) takes scaled pixels, so 20 and
     * 14 are sp sizes, and each label gets 8dp of space below.
     */
    private TextView text(LinearLayout parent, int sizeSp, boolean bold) {
        TextView text = new TextView(requireContext());
        text.setTextSize(sizeSp);
        if (bold) {
            text.setTypeface(Typeface.DEFAULT_BOLD);
        }
        text.setPadding(0, 0, 0, dp(8));
        parent.addView(text);
        return text;
    }

    @Override
    public void showSummary(DraftLeagueSummaryResponse.Data summary) {
        nameLabel.setText(summary.getName());
        // A null date or token sets null text, which empties the label instead of leaving an older
        // value; the token is shown after its translated caption and a space.
        dateLabel.setText(summary.getDate() != null
                ? DateTimeUtils.getInstance().formatDayMonthTime(summary.getDate()) : null);
        tokenLabel.setText(summary.getToken() != null
                ? stringProvider.getString("draft_league_summary_token_label") + " " + summary.getToken() : null);
        // The button needs both the token and the message because shareInvite passes both on; its
        // click keeps the summary object it was set up with.
        if (summary.getToken() != null && summary.getInviteMessage() != null) {
            shareButton.setupButton(stringProvider.getString("draft_league_summary_invite_button_label"),
                    themeProvider.getPartnerSettings(), () -> shareInvite(summary));
            shareButton.setVisibility(View.VISIBLE);
        }

        // Clearing first means a second showSummary, such as after a retry, replaces the table
        // rather than appending another copy of it.
        standings.removeAllViews();
        // Header row: the translated team caption, the fixed letters W, D and L, and the
        // translated points caption, all drawn bold.
        standings.addView(row(stringProvider.getString("draft_league_summary_team_label"), "W", "D", "L",
                stringProvider.getString("stats_points_label"), true));
        // A null list leaves only the header row.
        if (summary.getTeamGlobalScores() != null) {
            for (DraftLeagueSummaryResponse.TeamScore score : summary.getTeamGlobalScores()) {
                standings.addView(row(score.getTeamName(), valueOf(score.getVictories()), valueOf(score.getDraws()),
                        valueOf(score.getDefeats()), valueOf(score.getPoints()), false));
            }
        }
    }

    /**
     * Null counts show as a dash, so 3 becomes "3" and null becomes "-".
     */
    private static String valueOf(Integer value) {
        return value != null ? String.valueOf(value) : "-";
    }

    /**
     * One standings line: the team cell takes all width left by the four fixed 40dp cells holding
     * victories, draws, defeats and points.
     */
    private View row(String team, String victories, String draws, String defeats, String points, boolean header) {
        LinearLayout row = new LinearLayout(requireContext());
        row.setOrientation(LinearLayout.HORIZONTAL);
        row.setPadding(0, dp(6), 0, dp(6));
        cell(row, team, 1f, Gravity.START, header);
        cell(row, victories, 0f, Gravity.CENTER, header);
        cell(row, draws, 0f, Gravity.CENTER, header);
        cell(row, defeats, 0f, Gravity.CENTER, header);
        cell(row, points, 0f, Gravity.END, header);
        return row;
    }

    private void cell(LinearLayout row, String value, float weight, int gravity, boolean header) {
        TextView cell = new TextView(requireContext());
        cell.setText(value);
        cell.setGravity(gravity);
        if (header) {
            cell.setTypeface(Typeface.DEFAULT_BOLD);
        }
        // A positive weight gives width 0 so LinearLayout shares out the remaining space by
        // weight; weight 0 gives the fixed 40dp column width.
        LinearLayout.LayoutParams params = weight > 0
                ? new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, weight)
                : new LinearLayout.LayoutParams(dp(40), ViewGroup.LayoutParams.WRAP_CONTENT);
        row.addView(cell, params);
    }

    /**
     * Hands the league name, invitation token and invite message to ShareLeagueActivity under
     * these extra keys.
     */
    private void shareInvite(DraftLeagueSummaryResponse.Data summary) {
        Intent intent = new Intent(getContext(), ShareLeagueActivity.class);
        intent.putExtra("extra_league_key", summary.getName());
        intent.putExtra("extra_token_key", summary.getToken());
        intent.putExtra("extra_invite_message_key", summary.getInviteMessage());
        startActivity(intent);
    }

    @Override
    public void setLoading(boolean loading) {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).setLoading(loading);
        }
    }

    @Override
    public void onError(RfError error) {
        if (!(getActivity() instanceof BaseActivity)) {
            return;
        }
        // A retryable error while the view still exists gets a snackbar whose action reloads the
        // same league; every other error goes to the activity's generic error display.
        if (error.action() == ErrorAction.SNACKBAR_RETRY && getView() != null) {
            ((BaseActivity) getActivity()).showSnackbar(getView(), error.message(), view -> presenter.loadSummary(leagueId));
        } else {
            ((BaseActivity) getActivity()).showError(error, null, stringProvider);
        }
    }

    @Override
    public String getTitle() {
        // The title comes only from the arguments; subtitle and image are always null.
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
