/*
 * Draws the transfers plan on a FieldView under a row of team buttons, and sends taps to listeners
 * held weakly. Players arrive through showPlayers and the video flag through setPromoVideoEnabled,
 * either of which may come before the views exist. Each one stores its state and calls render,
 * which waits until players, views and activity are all present. setupViews calls render again
 * once the views are found, and onDestroyView clears them so render waits again.
 */
package com.tordavio.fantasy.ui.salary_cap.transfers;

import android.os.Bundle;
import android.view.View;

import com.tordavio.fantasy.R;
import com.tordavio.fantasy.TordaVioApplication;
import com.tordavio.fantasy.domain.models.DfpSettings;
import com.tordavio.fantasy.ui.common.viewmodel.PlayerModel;
import com.tordavio.fantasy.ui.component.ControlsTeamHeader;
import com.tordavio.fantasy.ui.component.TeamButtons;
import com.tordavio.fantasy.ui.component.field.FieldView;

import java.lang.ref.WeakReference;
import java.util.List;

import javax.inject.Inject;

import unnamed.AppPreferences;
import unnamed.BasePlayersFragment;
import unnamed.PlayerActionListener;
import unnamed.PlayerDataModel;
import unnamed.ScTransferPage;

/**
 * The transfers plan on the pitch, under the controls row. A tap on a player opens his actions;
 * a tap on an empty slot opens the market to fill it.
 */
public class ScTransfersFieldFragment extends BasePlayersFragment implements ScTransferPage
{
    private static final String ARG_FIELD_URL = "extra_field_url_key";

    @Inject public AppPreferences appPreferences;

    private FieldView fieldView;
    private ControlsTeamHeader controlsHeader;

    /**
     * Set by setListeners and dropped in onDestroy. A tap arriving when a listener is gone is
     * ignored.
     */
    private WeakReference<PlayerActionListener> playerActionListener;
    private WeakReference<TeamButtons.ActionSelectionListener> actionSelectionListener;
    private String fieldUrl;
    private boolean promoVideoEnabled;
    /**
     * True only for the first setPlayers call in the fragment's life. It stays false even after
     * the view is recreated.
     */
    private boolean firstRender = true;
    private List<PlayerModel> shownPlayers;
    private boolean canTransfer;

    /**
     * Held weakly: the presenter that builds this page keeps them.
     */
    public void setListeners(PlayerActionListener playerActionListener, TeamButtons.ActionSelectionListener actionSelectionListener)
    {
        this.playerActionListener = new WeakReference<>(playerActionListener);
        this.actionSelectionListener = new WeakReference<>(actionSelectionListener);
    }

    private void onPlayerClicked(PlayerModel model)
    {
        PlayerActionListener listener = playerActionListener != null ? playerActionListener.get() : null;
        if (listener == null || model == null)
            return;
        // Both calls pass the slot index that render stored, so the listener can match the tap to
        // its place in the plan.
        if (model.isEmpty())
            listener.onPlayerTransferSelected(model, model.getRealPosition());
        else
            listener.onPlayerSelected(model, model.getRealPosition());
    }

    private void onButtonSelected(int action)
    {
        TeamButtons.ActionSelectionListener listener = actionSelectionListener != null ? actionSelectionListener.get() : null;
        if (listener != null)
            listener.onActionSelected(action);
    }

    private void render()
    {
        if (shownPlayers == null || fieldView == null || getActivity() == null)
            return;
        // Only the transfer and promo-video flags vary between renders. The other button settings
        // are fixed for this page.
        TeamButtons buttons = new TeamButtons(true, true, true, true, canTransfer, promoVideoEnabled, true, 0);
        controlsHeader.updateButtons(buttons, presenter, this::onButtonSelected);
        for (int i = 0; i < shownPlayers.size(); i++)
            shownPlayers.get(i).setRealPosition(i);
        fieldView.setPlayers(getActivity(), shownPlayers, this::onPlayerClicked, presenter, appPreferences,
                new PlayerDataModel(presenter.getString("stats_value_label"), 81, -1, 83), fieldUrl, firstRender, true);
        firstRender = false;
    }

    @Override
    protected int getLayoutId()
    {
        return R.layout.fragment_field_team_create;
    }

    @Override
    protected void initData()
    {
        if (getArguments() != null)
            fieldUrl = getArguments().getString(ARG_FIELD_URL);
        // Injects only when appPreferences is still empty, so a repeated initData does not inject
        // twice.
        if (appPreferences == null)
            ((TordaVioApplication) requireActivity().getApplication()).getAppComponent().inject(this);
    }

    @Override
    protected void setupViews(View view)
    {
        fieldView = view.findViewById(R.id.field_view_wrapper);
        controlsHeader = view.findViewById(R.id.sc_create_team_controls_header);
        // The team may have loaded before the pager built this page.
        render();
    }

    @Override
    protected void showPlayers(List<PlayerModel> players, DfpSettings settings, boolean canAdd, boolean canScout)
    {
        // A null list keeps the last plan shown. canAdd decides whether the transfer button is
        // enabled.
        if (players == null)
            return;
        shownPlayers = players;
        canTransfer = canAdd;
        render();
    }

    @Override
    public String getScreenName()
    {
        return presenter.getString("analytics_screen_transfers_field");
    }

    /**
     * The save button shows locked while the video is offered: it plays before the confirmation.
     */
    @Override
    public void setPromoVideoEnabled(boolean enabled)
    {
        this.promoVideoEnabled = enabled;
        render();
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        // Clearing the views makes render wait until setupViews finds the new ones.
        fieldView = null;
        controlsHeader = null;
    }

    @Override
    public void onDestroy()
    {
        playerActionListener = null;
        actionSelectionListener = null;
        super.onDestroy();
    }

    public static class Builder
    {
        /**
         * The field URL stored here is read back in initData.
         */
        private final Bundle arguments = new Bundle();

        public Builder setFieldUrl(String fieldUrl)
        {
            arguments.putString(ARG_FIELD_URL, fieldUrl);
            return this;
        }

        public ScTransfersFieldFragment build()
        {
            ScTransfersFieldFragment fragment = new ScTransfersFieldFragment();
            fragment.setArguments(arguments);
            return fragment;
        }
    }
}
