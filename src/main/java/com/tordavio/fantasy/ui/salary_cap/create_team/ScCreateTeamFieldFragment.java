/*
 * Shows a team's players on a field view, with a header of team action buttons above it. The host
 * activity must implement TeamButtons.ActionSelectionListener, which receives button presses,
 * while player taps are stored here and passed to a listener set through setFieldListener. Both
 * listeners are held only as weak references. The field image URL arrives through the arguments
 * bundle that Builder fills, and showPlayers redraws the header and the field each time it is
 * called.
 */
package com.tordavio.fantasy.ui.salary_cap.create_team;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.tordavio.fantasy.R;
import com.tordavio.fantasy.TordaVioApplication;
import com.tordavio.fantasy.ui.base.BaseActivity;
import com.tordavio.fantasy.ui.common.viewmodel.PlayerModel;
import com.tordavio.fantasy.ui.component.ControlsTeamHeader;
import com.tordavio.fantasy.ui.component.TeamButtons;
import com.tordavio.fantasy.ui.component.field.FieldView;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

import unnamed.PlayerDataModel;
import unnamed.AppPreferences;
import unnamed.StringProvider;
import unnamed.PlayerFieldView;
import unnamed.PlayerSelectionListener;

public class ScCreateTeamFieldFragment extends Fragment implements PlayerFieldView {

    @BindView(R.id.field_view_wrapper)
    protected FieldView _fieldView;
    @BindView(R.id.sc_create_team_controls_header)
    ControlsTeamHeader _controlsTeamHeader;

    private String fieldUrl;

    @Inject
    public StringProvider stringProvider;
    @Inject
    public AppPreferences appPreferences;

    /**
     * The last player tapped on the field, or null until a tap happens.
     */
    private PlayerModel selectedPlayer;
    private WeakReference<PlayerSelectionListener> fieldListener;
    private WeakReference<TeamButtons.ActionSelectionListener> teamButtonsListener;
    private Unbinder unbinder;
    /**
     * True until the first showPlayers call that gets a non-null list, so the field view is told
     * about its first draw once.
     */
    private boolean firstRender = true;

    public void setFieldListener(PlayerSelectionListener fieldListener) {
        this.fieldListener = new WeakReference<>(fieldListener);
    }

    @Override
    public PlayerModel getSelectedPlayer() {
        return selectedPlayer;
    }

    /**
     * Stores the selected player and notifies the field listener
     *
     * @param playerModel PlayerModel
     */
    private void onPlayerSelected(PlayerModel playerModel) {
        // The selection is stored before the listener check, so getSelectedPlayer reflects the tap
        // even when the listener has already been collected.
        this.selectedPlayer = playerModel;
        if (fieldListener.get() == null) {
            return;
        }
        fieldListener.get().onPlayerSelected(playerModel);
    }

    /**
     * Forwards the selected team button action to the host
     *
     * @param position int
     */
    private void onTeamButtonSelected(int position) {
        // Relies on onAttach having stored the host activity as the listener.
        teamButtonsListener.get().onActionSelected(position);
    }

    /**
     * Inject dependencies
     */
    private void injectDependencies() {
        TordaVioApplication app =
                (TordaVioApplication) getActivity().getApplication();
        app.getComponent().inject(this);
    }

    /**
     * Returns the hosting activity's premium flag
     *
     * @return boolean
     */
    private boolean isEditable() {
        // Requires the host activity to be a BaseActivity; when the fragment is not attached,
        // requireNonNull throws.
        return ((BaseActivity) Objects.requireNonNull(getActivity())).isPremium();
    }

    /**
     * Initializes the field view
     */
    private void initFieldView() {
        _fieldView.initialize();
    }


    @Override
    public void showPlayers(List<PlayerModel> playerModelList, boolean isEditable) {
        // A null list leaves both the header and the field unchanged.
        if (playerModelList == null) {
            return;
        }
        // ------- Card Header ------- //
        TeamButtons teamButtons = new TeamButtons(true, true, false, true, isEditable, false, false, 0);
        _controlsTeamHeader.updateButtons(teamButtons, stringProvider, this::onTeamButtonSelected);
        // The header's editable state comes from the isEditable argument, but the field view is
        // given the host's premium flag through isEditable(), so the two can differ.
        _fieldView.setPlayers(getActivity(), playerModelList, this::onPlayerSelected, stringProvider, appPreferences, new PlayerDataModel(stringProvider.getString("stats_value_label"), 81, -1, 83), fieldUrl, firstRender, isEditable());
        firstRender = false;
    }


    /**
     * ----------------------- LIFE CYCLE OVERRIDES ----------------------- //
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Attaching to a host that does not implement the button listener fails at once with a
        // RuntimeException instead of failing at the first button press.
        if (!(context instanceof TeamButtons.ActionSelectionListener)) {
            throw new RuntimeException(context.toString()
                    + " must implement TeamButtonsListener");
        }
        teamButtonsListener = new WeakReference<>((TeamButtons.ActionSelectionListener) context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs first, so stringProvider and appPreferences are set before any view work
        // uses them.
        injectDependencies();
        if (getArguments() != null) {
            // The key must match the one Builder.setFieldUrl writes; without arguments fieldUrl
            // stays null.
            fieldUrl = getArguments().getString("extra_field_url_key");
        }
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.fragment_field_team_create, container, false);
        // Binding must come before initFieldView because _fieldView is only set by the binding.
        unbinder = ButterKnife.bind(this, layout);
        initFieldView();
        return layout;
    }

    @Override
    public void onDestroy() {
        // Drops the injected helpers and the field listener when the fragment is destroyed.
        stringProvider = null;
        fieldListener = null;
        appPreferences = null;
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (_fieldView != null) {
            // The image is released before unbind(), because unbind() sets _fieldView to null.
            _fieldView.releaseImage();
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (teamButtonsListener != null) {
            teamButtonsListener = null;
        }
    }

    /**
     * --------------------- BUILDER ----------------------- //
     */
    public static class Builder {
        private final Bundle arguments;

        /**
         * Starts with an empty bundle, so a fragment built without setFieldUrl has no field URL.
         */
        public Builder() {
            arguments = new Bundle();
        }

        public Builder setFieldUrl(String fieldUrl) {
            arguments.putString("extra_field_url_key", fieldUrl);
            return this;
        }

        public ScCreateTeamFieldFragment build() {
            ScCreateTeamFieldFragment registerOverviewFragment = new ScCreateTeamFieldFragment();
            registerOverviewFragment.setArguments(arguments);
            return registerOverviewFragment;
        }
    }
}
