/*
 * Builds the guide's last page in code, not from a layout: a centred title, one button per game
 * model and a tappable text. newInstance puts the league into the arguments. onCreate injects the
 * strings and then reads the league back, so both are ready before onCreateView. Each button is
 * enabled only when the league offers that model. A click starts the draft-league or team-creation
 * screen with the competition and the model as extras. The host activity gets the text's tap only
 * if it implements the listener, and only between onAttach and onDetach.
 */
package com.tordavio.fantasy.ui.wizard;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.tordavio.fantasy.R;
import com.tordavio.fantasy.TordaVioApplication;
import com.tordavio.fantasy.domain.models.GameModel;
import com.tordavio.fantasy.ui.draft.leagues.DraftJoinCreateLeagueActivity;
import com.tordavio.fantasy.ui.leagues.viewmodel.AvailableLeagueModel;
import com.tordavio.fantasy.ui.salary_cap.create_team.ScCreateTeamDataActivity;

import javax.inject.Inject;

import unnamed.StringProvider;
import unnamed.ThemeProvider;

/**
 * Last page of the game-model guide: the user picks the classic (salary cap) or the draft game of
 * the competition, whichever it offers, and goes on to create a team or a draft league. A link
 * brings back the first page of the guide.
 */
public class WizardSelectGameModelFragment extends Fragment {

    /**
     * The screen hosting the guide.
     */
    public interface OnSelectGameModelListener {

        /**
         * Asks the host to show the page that explains the models; only called while a listener is
         * attached.
         */
        void showAboutModels();
    }

    /**
     * Key for the fragment argument only; the extras sent to the next screen use their own literal
     * keys.
     */
    private static final String EXTRA_LEAGUE = "extra_league_key";

    @Inject
    StringProvider strings;

    @Inject
    ThemeProvider themeProvider;

    /**
     * Null when the fragment has no arguments; both buttons are then disabled and openGameModel
     * returns early.
     */
    private AvailableLeagueModel league;
    private OnSelectGameModelListener listener;

    /**
     * The league goes into the arguments rather than a field so it survives the system recreating
     * the fragment.
     */
    public static WizardSelectGameModelFragment newInstance(AvailableLeagueModel league) {
        WizardSelectGameModelFragment fragment = new WizardSelectGameModelFragment();
        Bundle arguments = new Bundle();
        arguments.putSerializable(EXTRA_LEAGUE, league);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that doesn't implement the listener leaves it null, and the about text then does
        // nothing on tap.
        if (context instanceof OnSelectGameModelListener) {
            listener = (OnSelectGameModelListener) context;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((TordaVioApplication) requireActivity().getApplication()).getAppComponent().inject(this);
        // Runs after injection above, so strings is set before onCreateView reads it.
        if (getArguments() != null) {
            league = (AvailableLeagueModel) getArguments().getSerializable(EXTRA_LEAGUE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = requireContext();
        // The same padding surrounds the page and separates the about text from the buttons.
        int padding = getResources().getDimensionPixelSize(R.dimen.league_selection_cards_padding);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.setPadding(padding, padding, padding, padding);

        TextView title = new TextView(context);
        title.setGravity(Gravity.CENTER);
        title.setText(strings.getString("wizard_game_models_title_label"));
        layout.addView(title);

        Button classic = new Button(context);
        classic.setText(strings.getString("wizard_classic_mode_label"));
        // Disabled when there is no league or it has no salary cap game; the same applies to the
        // draft button with isDraftAvailable.
        classic.setEnabled(league != null && league.isScAvailable());
        classic.setOnClickListener(v -> openGameModel(GameModel.SALARY_CAP));
        layout.addView(classic);

        Button draft = new Button(context);
        draft.setText(strings.getString("wizard_draft_mode_label"));
        draft.setEnabled(league != null && league.isDraftAvailable());
        draft.setOnClickListener(v -> openGameModel(GameModel.DRAFT));
        layout.addView(draft);

        TextView about = new TextView(context);
        about.setGravity(Gravity.CENTER);
        about.setPadding(0, padding, 0, 0);
        about.setText(strings.getString("wizard_game_models_detail_label"));
        about.setOnClickListener(v -> {
            if (listener != null) {
                listener.showAboutModels();
            }
        });
        layout.addView(about);
        return layout;
    }

    /**
     * Any model other than DRAFT opens ScCreateTeamDataActivity; for example SALARY_CAP starts it
     * with the league's competition and SALARY_CAP as extras.
     */
    private void openGameModel(GameModel model) {
        if (league == null) {
            return;
        }
        Class<?> target = model == GameModel.DRAFT ? DraftJoinCreateLeagueActivity.class : ScCreateTeamDataActivity.class;
        Intent intent = new Intent(requireActivity(), target);
        intent.putExtra("extra_competition_key", league.getCompetition());
        intent.putExtra("extra_game_model_key", model);
        startActivity(intent);
    }

    @Override
    public void onDetach() {
        // Dropping the host here keeps a detached fragment from calling into, or holding, the old
        // activity.
        listener = null;
        super.onDetach();
    }
}
