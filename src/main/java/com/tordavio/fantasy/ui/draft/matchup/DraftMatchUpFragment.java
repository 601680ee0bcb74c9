/*
 * Builds a header row and a tab pager in code and asks the presenter for one game's match-up; the
 * presenter answers through the DraftMatchUpCallback and BaseView methods. The first
 * onMatchUpChanged creates a TabPagerAdapter with one DraftMatchUpTeamFragment per team. Later
 * calls, and onTeamTimeChanged, only pass new team data to the pages that already exist.
 * tabAdapter is the shared state that chooses between these two paths, and it is reset when the
 * view is destroyed so a rebuilt view gets fresh tabs.
 */
package com.tordavio.fantasy.ui.draft.matchup;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.tordavio.fantasy.TordaVioApplication;
import com.tordavio.fantasy.data.api.handlers.RfError;
import com.tordavio.fantasy.domain.models.draft.DraftMatchUpDetailTeam;
import com.tordavio.fantasy.domain.models.enums.DraftTimeContext;
import com.tordavio.fantasy.domain.models.enums.ErrorAction;
import com.tordavio.fantasy.ui.base.BaseActivity;
import com.tordavio.fantasy.ui.common.viewmodel.TabItem;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import unnamed.BaseView;
import unnamed.DraftMatchUpCallback;
import unnamed.DraftMatchUpPresenter;
import unnamed.StringProvider;
import unnamed.TabPagerAdapter;
import unnamed.ThemeProvider;

/**
 * The match-up of a draft game: the two teams and their scores on top, and each team's players
 * in its own tab. A retry of a failed load asks the presenter again.
 */
public class DraftMatchUpFragment extends Fragment implements BaseView, DraftMatchUpCallback {

    /**
     * These are the same keys as the hosting activity's extras; the Builder writes them and
     * onCreate reads them back.
     */
    private static final String EXTRA_LEAGUE_ID = "extra_league_key";
    private static final String EXTRA_GAME_ID = "extra_game_key";

    @Inject
    public DraftMatchUpPresenter presenter;
    @Inject
    public StringProvider stringProvider;
    @Inject
    public ThemeProvider themeProvider;

    private String leagueId;
    private String gameId;
    private TextView homeName;
    private TextView score;
    private TextView awayName;
    private TabLayout tabLayout;
    private ViewPager viewPager;
    private TabPagerAdapter tabAdapter;

    /**
     * Puts the ids into the arguments Bundle rather than into fields, so a fragment the system
     * recreates gets them back through getArguments.
     */
    public static class Builder {
        private final Bundle arguments = new Bundle();

        public Builder setLeagueId(String leagueId) {
            arguments.putString(EXTRA_LEAGUE_ID, leagueId);
            return this;
        }

        public Builder setGameId(String gameId) {
            arguments.putString(EXTRA_GAME_ID, gameId);
            return this;
        }

        public DraftMatchUpFragment build() {
            DraftMatchUpFragment fragment = new DraftMatchUpFragment();
            fragment.setArguments(arguments);
            return fragment;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((TordaVioApplication) requireActivity().getApplication()).getAppComponent().inject(this);
        // Without arguments both ids stay null, and the load and the retry are called with nulls.
        if (getArguments() != null) {
            leagueId = getArguments().getString(EXTRA_LEAGUE_ID);
            gameId = getArguments().getString(EXTRA_GAME_ID);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(requireContext());
        root.setOrientation(LinearLayout.VERTICAL);

        // In the header, the two team names take equal halves of the free width and the bold score
        // sits between them at its own width, with 16dp padding on its sides.
        LinearLayout header = new LinearLayout(requireContext());
        header.setOrientation(LinearLayout.HORIZONTAL);
        header.setGravity(Gravity.CENTER_VERTICAL);
        int padding = (int) (getResources().getDisplayMetrics().density * 16);
        header.setPadding(padding, padding, padding, padding);
        homeName = headerText(header, Gravity.START, 1f);
        score = headerText(header, Gravity.CENTER, 0f);
        score.setTypeface(Typeface.DEFAULT_BOLD);
        score.setPadding(padding, 0, padding, 0);
        awayName = headerText(header, Gravity.END, 1f);
        root.addView(header);

        tabLayout = new TabLayout(requireContext());
        root.addView(tabLayout, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        viewPager = new ViewPager(requireContext());
        // A pager hosting fragment pages needs a view id for the fragment manager to place them; a
        // generated one avoids a clash with other views.
        viewPager.setId(View.generateViewId());
        // Height 0 with weight 1 lets the pager fill whatever height the header and tabs leave.
        root.addView(viewPager, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));

        // parseColor throws on malformed or missing values; if only the indicator colour fails,
        // the background colour already set stays.
        try {
            tabLayout.setBackgroundColor(Color.parseColor(themeProvider.getPartnerSettings().getPartnerColor()));
            tabLayout.setSelectedTabIndicatorColor(Color.parseColor(themeProvider.getPartnerSettings().getPartnerTextColor()));
        } catch (RuntimeException e) {
            // The partner has no colours of its own: the tabs keep the theme's.
        }
        return root;
    }

    private TextView headerText(LinearLayout header, int gravity, float weight) {
        TextView text = new TextView(requireContext());
        text.setGravity(gravity);
        // Weighted cells get width 0 to share free space by weight; the unweighted score cell
        // wraps its text.
        header.addView(text, new LinearLayout.LayoutParams(weight > 0 ? 0 : ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, weight));
        return text;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Attach comes before load so the presenter has this view to call back.
        presenter.attachView(this);
        presenter.loadMatchUp(leagueId, gameId);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).trackScreen(stringProvider.getString("analytics_screen_draft_match_up"));
        }
    }

    @Override
    public void onDestroyView() {
        if (presenter != null) {
            presenter.detachView();
        }
        // Dropping the adapter makes the next onMatchUpChanged build fresh tabs for the new pager;
        // otherwise it would only update pages of the discarded one and the new pager would stay
        // empty.
        tabAdapter = null;
        super.onDestroyView();
    }

    // DraftMatchUpCallback

    @Override
    public void onMatchUpChanged(DraftMatchUpDetailTeam firstTeam, DraftMatchUpDetailTeam secondTeam, DraftTimeContext context) {
        // A missing team shows a dash for its name, and a missing team or score shows a dash in
        // the score, so a first score of 3 with no second score reads "3 - -".
        homeName.setText(firstTeam != null ? firstTeam.getName() : "-");
        awayName.setText(secondTeam != null ? secondTeam.getName() : "-");
        score.setText(String.format("%s - %s",
                firstTeam != null && firstTeam.getScoreDisplay() != null ? firstTeam.getScoreDisplay() : "-",
                secondTeam != null && secondTeam.getScoreDisplay() != null ? secondTeam.getScoreDisplay() : "-"));

        // Only the first call builds the tabs, first team then second, titled with their names;
        // later calls keep those titles and only push new team data into the pages.
        if (tabAdapter == null) {
            List<TabItem> tabs = new ArrayList<>(2);
            tabs.add(new TabItem(DraftMatchUpTeamFragment.newInstance(firstTeam, context),
                    firstTeam != null ? firstTeam.getName() : "-"));
            tabs.add(new TabItem(DraftMatchUpTeamFragment.newInstance(secondTeam, context),
                    secondTeam != null ? secondTeam.getName() : "-"));
            tabAdapter = new TabPagerAdapter(getChildFragmentManager(), tabs);
            viewPager.setAdapter(tabAdapter);
            tabLayout.setupWithViewPager(viewPager);
        } else {
            onTeamTimeChanged(firstTeam, context);
            onTeamTimeChanged(secondTeam, context);
        }
    }

    /**
     * Redraws the tab of the given team.
     */
    @Override
    public void onTeamTimeChanged(DraftMatchUpDetailTeam team, DraftTimeContext context) {
        // Does nothing before the tabs exist or for a null team.
        if (tabAdapter == null || team == null) {
            return;
        }
        // Each page decides through showsTeam whether it belongs to this team; every page that
        // matches gets the new data and time context.
        for (int i = 0; i < tabAdapter.getCount(); i++) {
            Fragment page = tabAdapter.getItem(i);
            if (page instanceof DraftMatchUpTeamFragment && ((DraftMatchUpTeamFragment) page).showsTeam(team)) {
                ((DraftMatchUpTeamFragment) page).setTeam(team, context);
            }
        }
    }

    // BaseView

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
        // same game; other errors go to the activity's generic error display.
        if (error.action() == ErrorAction.SNACKBAR_RETRY && getView() != null) {
            ((BaseActivity) getActivity()).showSnackbar(getView(), error.message(),
                    view -> presenter.loadMatchUp(leagueId, gameId));
        } else {
            ((BaseActivity) getActivity()).showError(error, null, stringProvider);
        }
    }
}
