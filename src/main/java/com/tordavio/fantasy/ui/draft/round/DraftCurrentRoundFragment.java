/*
 * Shows one draft round of a league: a header with the round number and date range, previous/next
 * round buttons, and a list of the round's games. The presenter does the loading and calls back
 * into onRoundLoaded, onError and setLoading. Each successful load stores the round's own,
 * previous and next numbers, which the header buttons and the error retry then reuse. onCreate
 * injects dependencies and reads the league id and team name from the arguments that Builder
 * fills. onCreateView then binds the views and attaches the presenter, and onActivityCreated
 * triggers the first load. Tapping a game whose two teams both have real names opens
 * DraftMatchUpActivity.
 */
package com.tordavio.fantasy.ui.draft.round;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.tordavio.fantasy.R;
import com.tordavio.fantasy.TordaVioApplication;
import com.tordavio.fantasy.data.api.handlers.RfError;
import com.tordavio.fantasy.domain.models.draft.DraftRound;
import com.tordavio.fantasy.domain.models.draft.DraftRoundMatchUp;
import com.tordavio.fantasy.domain.models.enums.ErrorAction;
import com.tordavio.fantasy.ui.base.BaseActivity;
import com.tordavio.fantasy.ui.base.TitledContent;
import com.tordavio.fantasy.ui.component.partnerbar.PartnerBarView;
import com.tordavio.fantasy.ui.component.partnerbar.PartnerBarBinder;
import com.tordavio.fantasy.ui.draft.matchup.DraftMatchUpActivity;
import com.tordavio.fantasy.utils.DateTimeUtils;

import java.util.concurrent.FutureTask;

import javax.inject.Inject;

import unnamed.DraftGamesAdapter;
import unnamed.DraftRoundPresenter;
import unnamed.DraftRoundView;
import unnamed.StringProvider;
import unnamed.ThemeProvider;

public class DraftCurrentRoundFragment extends Fragment implements TitledContent, DraftRoundView {

    @Inject public StringProvider stringProvider;
    @Inject public DraftRoundPresenter presenter;
    @Inject public ThemeProvider configProvider;

    @BindView(R.id.partnerbar_view)
    protected PartnerBarView _partnerBarView;
    @BindView(R.id.current_round_header_prev_round_btn)
    protected RelativeLayout _prevRelLayout;
    @BindView(R.id.current_round_header_round)
    protected TextView _headerText;
    @BindView(R.id.current_round_date_header_round)
    protected TextView _dateHeaderText;
    @BindView(R.id.current_round_header_next_round_btn)
    protected RelativeLayout _nextRelLayout;
    @BindView(R.id.fragment_recycler_view)
    protected RecyclerView _gamesRecyclerView;
    @BindView(R.id.snackbar_wrapper)
    protected CoordinatorLayout _coordLayout;

    private DraftGamesAdapter gamesAdapter;
    private Unbinder unbinder;

    /**
     * Restored from the saved state and written back to it under "loaded".
     */
    private boolean loaded;
    /**
     * These stay null until a round loads, because no argument sets them. A neighbour number also
     * stays null when the loaded round has no such neighbour.
     */
    private String prevRoundNumber, nextRoundNumber, roundNumber;
    private String leagueId;
    private String currentTeamName;

    @Override
    public void runOnUiThread(FutureTask<Void> futureTask) {
        // Once the fragment is detached there is no activity to post to, so the task is dropped
        // and never runs.
        if (getActivity() == null) {
            return;
        }
        getActivity().runOnUiThread(futureTask);
    }

    @Override
    public String getTitle() {
        // The title comes from Builder.title and is null when the fragment was built without
        // arguments.
        return getArguments() != null ? getArguments().getString("extra_title_key") : null;
    }

    @Override
    public String getImageUrl() {
        return null;
    }

    @Override
    public String getSubtitle() {
        return null;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (savedInstanceState != null) {
            loaded = savedInstanceState.getBoolean("loaded");
        }

        // Requests whatever roundNumber holds, which is null on a fresh instance, together with
        // the leagueId read in onCreate.
        presenter.loadRound(leagueId, roundNumber);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must happen before onCreateView and onActivityCreated, which both use
        // presenter and the providers.
        injectDependencies();
        setHasOptionsMenu(true);
        readArguments();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Hides every item already in the menu and inflates none, so the host's options disappear
        // while this fragment is shown.
        for (int i = 0; i < menu.size(); i++) {
            MenuItem menuItem = menu.getItem(i);
            if (menuItem != null) menuItem.setVisible(false);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_draft_current_round, container, false);
        // Binding must come before setupNavigationClicks and setupRecyclerView, because both touch
        // the bound views.
        unbinder = ButterKnife.bind(this, rootView);

        setupNavigationClicks();
        setupRecyclerView();

        // The presenter is attached only after the views exist, so its callbacks can bind into
        // them.
        presenter.attachView(this);

        return rootView;
    }

    @Override
    public void onDestroyView() {
        if (unbinder != null) {
            unbinder.unbind();
        }

        if (presenter != null) {
            // Detached together with the unbind so that presenter callbacks no longer reach
            // released views.
            presenter.detachView();
        }

        // The next view gets its own list, which bindGames hands a new adapter.
        gamesAdapter = null;
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // Cleared here, after onDestroyView, which already checks presenter for null.
        presenter = null;
        stringProvider = null;
        configProvider = null;
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Screen tracking and the interstitial both use the same analytics screen name.
        if (getActivity() != null) {
            ((BaseActivity) getActivity()).trackScreen(stringProvider.getString("analytics_screen_draft_current_round"));
            ((BaseActivity) getActivity()).showInterstitial(stringProvider.getString("analytics_screen_draft_current_round"));
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putBoolean("loaded", loaded);
        super.onSaveInstanceState(outState);
    }

    // ---
    // Listeners
    //

    @Override
    public void setLoading(boolean loading) {
        ((BaseActivity) getActivity()).setLoading(loading);
    }

    @Override
    public void onRoundLoaded(DraftRound round) {
        // A null round changes nothing: the numbers, header and list keep showing the previous
        // round.
        if (round == null) {
            return;
        }

        // The numbers are stored before binding because updateNavigation, the navigation clicks
        // and the retry all read these fields.
        this.roundNumber = round.getRoundNumber();
        this.prevRoundNumber = round.getPrevRoundNumber();
        this.nextRoundNumber = round.getNextRoundNumber();

        bindRoundHeader(round);
        bindGames(round);
    }

    @Override
    public void onError(RfError rfError) {
        // SNACKBAR_RETRY offers a retry that reloads roundNumber, which is the last round loaded
        // or null. SNACKBAR_INFO only shows the message, and any other action goes to the
        // activity's full error handling.
        if (rfError.action() == ErrorAction.SNACKBAR_RETRY) {
            ((BaseActivity) getActivity()).showSnackbar(_coordLayout, rfError.message(), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    presenter.loadRound(leagueId, roundNumber);
                }
            });
        } else if (rfError.action() == ErrorAction.SNACKBAR_INFO) {
            ((BaseActivity) getActivity()).showSnackbar(_coordLayout, rfError.message(), null);
        } else {
            ((BaseActivity) getActivity()).showError(rfError, null, stringProvider);
        }
    }

    @Override
    public void onLoginRequired(Class nextView) {

    }

    /// ---
    // Components / view setup
    //

    private void bindRoundHeader(DraftRound round) {
        // The localized label is a format string that receives the round number.
        _headerText.setText(String.format(
                stringProvider.getString("android_team_points_round_header_label"),
                round.getRoundNumber()));

        // Start and end are each formatted by DateTimeUtils and then joined as "start - end".
        _dateHeaderText.setText(String.format(
                "%s - %s",
                DateTimeUtils.getInstance().formatDayMonth(round.getRoundStart()),
                DateTimeUtils.getInstance().formatDayMonth(round.getRoundEnd())
        ));

        updateNavigation();
    }

    private void setupNavigationClicks() {
        // The round numbers are read at click time, not now, so the buttons always follow the most
        // recently loaded round.
        _prevRelLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.loadRound(leagueId, prevRoundNumber);
            }
        });

        _nextRelLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.loadRound(leagueId, nextRoundNumber);
            }
        });
    }

    private void onGameClicked(View view, int position) {
        DraftRoundMatchUp game = gamesAdapter.getGame(position);

        // A game is ignored if either side has a missing team, an empty name or the "-"
        // placeholder. For example, home "Lions" against away "-" opens nothing.
        if (game.getHomeTeam() == null ||
                game.getHomeTeam().getName().isEmpty() ||
                game.getHomeTeam().getName().equals("-") ||
                game.getAwayTeam() == null ||
                game.getAwayTeam().getName().isEmpty() ||
                game.getAwayTeam().getName().equals("-")) {
            return;
        }
        openMatchUp(game);
    }

    private void setupRecyclerView() {
        // The partner bar is bound here as well, alongside the list setup.
        PartnerBarBinder.bind(configProvider.getPartnerBar(), _partnerBarView);

        _gamesRecyclerView.setHasFixedSize(true);
        _gamesRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
    }

    private void bindGames(DraftRound round) {
        if (round == null || round.getGames() == null) {
            return;
        }

        // The first round shown in this view builds the adapter with the click handler and the
        // current team name. Later rounds only swap its games.
        if (gamesAdapter == null) {
            gamesAdapter = new DraftGamesAdapter(
                    round.getGames(),
                    (view, i) -> onGameClicked(view, i),
                    stringProvider,
                    configProvider,
                    currentTeamName);
            _gamesRecyclerView.setAdapter(gamesAdapter);
        } else {
            gamesAdapter.setGames(round.getGames());
        }

        // This runs on both paths, so a new adapter and a swapped game list both redraw in full.
        gamesAdapter.notifyDataSetChanged();
    }

    private void updateNavigation() {
        // A missing neighbour leaves its button visible but disabled at half opacity. For example,
        // when prevRoundNumber is null, the previous button shows at alpha 0.5 and ignores taps.
        _prevRelLayout.setEnabled(prevRoundNumber != null);
        _prevRelLayout.setAlpha(prevRoundNumber != null ? 1f : 0.5f);
        _prevRelLayout.setVisibility(View.VISIBLE);

        _nextRelLayout.setEnabled(nextRoundNumber != null);
        _nextRelLayout.setAlpha(nextRoundNumber != null ? 1f : 0.5f);
        _nextRelLayout.setVisibility(View.VISIBLE);
    }

    /// ---
    // Private helper methods
    //

    private void injectDependencies() {
        ((TordaVioApplication) getActivity().getApplication())
                .getAppComponent()
                .inject(this);
    }

    private void readArguments() {
        // Without arguments, leagueId and currentTeamName stay null.
        if (getArguments() == null) {
            return;
        }
        leagueId = getArguments().getString("extra_league_id_key");
        currentTeamName = getArguments().getString("extra_current_team_name_key");
    }

    private void openMatchUp(DraftRoundMatchUp game) {
        if (game == null) {
            return;
        }

        // Opens the match-up screen and passes the league id and the game id as extras.
        Intent intent = new Intent(getActivity(), DraftMatchUpActivity.class);
        intent.putExtra("extra_league_key", leagueId);
        intent.putExtra("extra_game_key", game.getId());

        startActivity(intent);
    }

    /// ---
    // Builder
    //

    public static class Builder {
        /**
         * Collects the values that readArguments and getTitle read back. Each setter returns the
         * builder for chaining, and build attaches the bundle to a new fragment.
         */
        private final Bundle args = new Bundle();

        public DraftCurrentRoundFragment build() {
            DraftCurrentRoundFragment fragment = new DraftCurrentRoundFragment();
            fragment.setArguments(args);
            return fragment;
        }

        public Builder teamName(String teamName) {
            args.putString("extra_current_team_name_key", teamName);
            return this;
        }

        public Builder leagueId(String leagueId) {
            args.putString("extra_league_id_key", leagueId);
            return this;
        }

        public Builder tag(String tag) {
            args.putString("extra_tag_key", tag);
            return this;
        }

        public Builder title(String title) {
            args.putString("extra_title_key", title);
            return this;
        }
    }
}
