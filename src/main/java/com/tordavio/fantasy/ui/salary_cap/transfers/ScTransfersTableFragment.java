package com.tordavio.fantasy.ui.salary_cap.transfers;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tordavio.fantasy.R;
import com.tordavio.fantasy.TordaVioApplication;
import com.tordavio.fantasy.domain.models.DfpSettings;
import com.tordavio.fantasy.ui.common.viewmodel.PlayerModel;
import com.tordavio.fantasy.ui.common.viewmodel.ScPlayerModel;
import com.tordavio.fantasy.ui.common.viewmodel.Section;
import com.tordavio.fantasy.ui.component.TeamButtons;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import unnamed.AppPreferences;
import unnamed.BasePlayersFragment;
import unnamed.PlayerActionListener;
import unnamed.PlayerDataModel;
import unnamed.PlayerTableAdapter;
import unnamed.ScTransferPage;
import unnamed.StringProvider;

/**
 * The transfers plan as a list: the controls row, then every player of the team. A row's tap
 * opens the player's actions; an empty slot opens the market to fill it.
 */
public class ScTransfersTableFragment extends BasePlayersFragment implements ScTransferPage
{
    protected RecyclerView _tableRecyclerView;

    @Inject public StringProvider stringProvider;
    @Inject public AppPreferences appPreferences;

    private WeakReference<PlayerActionListener> playerActionListener;
    private WeakReference<TeamButtons.ActionSelectionListener> actionSelectionListener;
    private PlayerTableAdapter adapter;
    private boolean promoVideoEnabled;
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

    private PlayerActionListener playerListener()
    {
        return playerActionListener != null ? playerActionListener.get() : null;
    }

    private List<PlayerModel> buildRows(List<PlayerModel> players, boolean canTransfer)
    {
        List<PlayerModel> rows = new ArrayList<>();
        TeamButtons buttons = new TeamButtons(true, true, true, true, canTransfer, promoVideoEnabled, true, 1);
        rows.add(new ScPlayerModel(PlayerModel.TOP_BUTTONS, buttons));
        rows.add(new ScPlayerModel(PlayerModel.SECTION_TEXT, new Section(stringProvider.getString("team_player_section_header"))));
        for (int i = 0; i < players.size(); i++)
        {
            PlayerModel player = players.get(i);
            player.setRealPosition(i);
            player.setPlayerAction(player.isEmpty() ? PlayerModel.ADD : PlayerModel.OPTIONS);
            rows.add(player);
        }
        return rows;
    }

    /**
     * The row's icon: an empty slot is filled from the market, a player's actions are offered.
     */
    private void onIconClicked(View view, int position)
    {
        PlayerActionListener listener = playerListener();
        if (listener == null || adapter == null || position == RecyclerView.NO_POSITION)
            return;
        PlayerModel model = adapter.getPlayerAt(position);
        if (model.isEmpty())
            listener.onPlayerTransferSelected(model, model.getRealPosition());
        else
            listener.onPlayerSelected(model, model.getRealPosition());
    }

    /**
     * The row itself: an empty slot is filled from the market, a player's card opens.
     */
    private void onRowClicked(View view, int position)
    {
        PlayerActionListener listener = playerListener();
        if (listener == null || adapter == null || position == RecyclerView.NO_POSITION)
            return;
        PlayerModel model = adapter.getPlayerAt(position);
        if (model.isEmpty())
            listener.onPlayerTransferSelected(model, model.getRealPosition());
        else
            listener.onPlayerInfoSelected(model, model.getRealPosition());
    }

    private void onButtonSelected(int action)
    {
        TeamButtons.ActionSelectionListener listener = actionSelectionListener != null ? actionSelectionListener.get() : null;
        if (listener != null)
            listener.onActionSelected(action);
    }

    @Override
    protected int getLayoutId()
    {
        return R.layout.fragment_table_sc_transfers;
    }

    @Override
    protected void initData()
    {
        if (stringProvider == null)
            ((TordaVioApplication) requireActivity().getApplication()).getAppComponent().inject(this);
    }

    @Override
    protected void setupViews(View view)
    {
        _tableRecyclerView.setHasFixedSize(true);
        _tableRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The team may have loaded before the pager built this page.
        if (shownPlayers != null)
            showPlayers(shownPlayers, null, canTransfer, false);
    }

    @Override
    protected void showPlayers(List<PlayerModel> players, DfpSettings settings, boolean canAdd, boolean canScout)
    {
        if (players == null)
            return;
        shownPlayers = players;
        canTransfer = canAdd;
        if (_tableRecyclerView == null)
            return;
        List<PlayerModel> rows = buildRows(players, canAdd);
        if (adapter == null)
        {
            adapter = new PlayerTableAdapter.Builder()
                    .withContext(getContext())
                    .withPlayers(rows)
                    .withStatProvider(stringProvider)
                    .withStatConfig(new PlayerDataModel(stringProvider.getString("stats_value_label"), 81, 80, 83))
                    .withAddListener(this::onIconClicked)
                    .withRemoveListener(this::onRowClicked)
                    .withTeamButtonsListener(this::onButtonSelected)
                    .build();
            _tableRecyclerView.setAdapter(adapter);
        }
        else
        {
            adapter.setPlayers(rows);
            adapter.notifyDataSetChanged();
            if (_tableRecyclerView.getAdapter() != adapter)
                _tableRecyclerView.setAdapter(adapter);
        }
    }

    @Override
    public String getScreenName()
    {
        return stringProvider.getString("analytics_screen_transfers_table");
    }

    @Override
    public void setPromoVideoEnabled(boolean enabled)
    {
        this.promoVideoEnabled = enabled;
        // The save button shows locked while the video is offered: it plays before the confirmation.
        if (adapter != null && shownPlayers != null)
        {
            adapter.setPlayers(buildRows(shownPlayers, canTransfer));
            adapter.notifyDataSetChanged();
        }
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
        private final Bundle arguments = new Bundle();

        public ScTransfersTableFragment build()
        {
            ScTransfersTableFragment fragment = new ScTransfersTableFragment();
            fragment.setArguments(arguments);
            return fragment;
        }
    }
}
