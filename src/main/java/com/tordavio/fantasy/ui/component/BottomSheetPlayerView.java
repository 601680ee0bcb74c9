/*
 * Fills a player row for a bottom sheet: bind sets the position badge, then the player and team
 * names, then wires one action row for each of four action types present in the map. bindActionRow
 * is shared by all four rows; it sets the label, shows a warning only for rows that have a warning
 * label, attaches the click listener only when the action is active, and makes the button visible.
 * Rows for action types missing from the map are left untouched, so they keep whatever state the
 * layout or an earlier bind left them in.
 */
package com.tordavio.fantasy.ui.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tordavio.fantasy.R;
import com.tordavio.fantasy.domain.models.enums.PlayerActionType;
import com.tordavio.fantasy.domain.models.enums.PositionType;
import com.tordavio.fantasy.domain.models.salary_cap.PlayerAction;

import java.lang.ref.WeakReference;
import java.util.Map;

import unnamed.PositionColors;

public class BottomSheetPlayerView extends LinearLayout {

    public BottomSheetPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    protected void bindActions(WeakReference<Map<PlayerActionType, PlayerAction>> actions) {
        // A null actions map passed to bind gives an empty reference here, so no action row is
        // changed.
        if (actions.get() == null) return;

        // Each lookup is checked for null separately, so a map holding, for example, only REMOVE
        // and SHOW binds just those two rows.
        if (actions.get().get(PlayerActionType.REPLACE) != null) {
            setReplaceAction(actions.get().get(PlayerActionType.REPLACE));
        }
        if (actions.get().get(PlayerActionType.TRANSFER) != null) {
            setTransferAction(actions.get().get(PlayerActionType.TRANSFER));
        }
        if (actions.get().get(PlayerActionType.REMOVE) != null) {
            setRemoveAction(actions.get().get(PlayerActionType.REMOVE));
        }
        if (actions.get().get(PlayerActionType.SHOW) != null) {
            setShowAction(actions.get().get(PlayerActionType.SHOW));
        }
    }

    protected void setPosition(PositionType position, String positionLabel) {
        findViewById(R.id.bottom_sheet_player_position).setBackgroundResource(PositionColors.getBackgroundRes( position));
        ((TextView) findViewById(R.id.bottom_sheet_player_position)).setText(positionLabel);
    }

    protected void setPlayerNames(String shortName, String teamName) {
        ((TextView) findViewById(R.id.bottom_sheet_player_name_label)).setText(shortName);
        ((TextView) findViewById(R.id.bottom_sheet_player_team_name_label)).setText(teamName);
    }

    protected void setReplaceAction(final PlayerAction action) {
        bindActionRow(action, R.id.bottom_sheet_player_replace_label, R.id.bottom_sheet_player_replace_warning_label, R.id.bottom_sheet_player_replace);
    }

    private void setTransferAction(final PlayerAction action) {
        bindActionRow(action, R.id.bottom_sheet_player_transfer_label, R.id.bottom_sheet_player_transfer_warning_label, R.id.bottom_sheet_player_transfer);
    }

    protected void setRemoveAction(final PlayerAction action) {
        bindActionRow(action, R.id.bottom_sheet_player_remove_label, -1, R.id.bottom_sheet_player_remove);
    }

    protected void setShowAction(final PlayerAction action) {
        bindActionRow(action, R.id.bottom_sheet_player_show_label, -1, R.id.bottom_sheet_player_show);
    }

    protected void bindActionRow(final PlayerAction action, int labelId, int warningLabelId, int buttonId) {
        ((TextView) findViewById(labelId)).setText(action.getLabel());
        // The warning needs a non-empty text and a positive view id; remove and show pass -1, so
        // their rows never show a warning even when the action carries one.
        if (action.getWarning() != null && !action.getWarning().isEmpty() && warningLabelId > 0) {
            findViewById(warningLabelId).setVisibility(VISIBLE);
            ((TextView) findViewById(warningLabelId)).setText(action.getWarning());
            // Clearing the background leaves only the label and the warning visible, with no
            // button background drawn behind them.
            findViewById(buttonId).setBackground(null);
        }
        // An inactive action still gets a visible row, but any earlier listener is removed, so
        // tapping that row runs no action.
        findViewById(buttonId).setOnClickListener(action.isActive() ? (action.getListener()) : null);
        findViewById(buttonId).setVisibility(VISIBLE);
    }

    public void bind(String playerName, String playerTeamName, PositionType position, String positionLabel, Map<PlayerActionType, PlayerAction> actions) {
        setPosition(position, positionLabel);
        setPlayerNames(playerName, playerTeamName);
        // The map is wrapped in a WeakReference here, while bind's own parameter still holds it,
        // so it stays reachable during bindActions.
        bindActions(new WeakReference<>(actions));
    }
}
