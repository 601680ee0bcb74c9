/*
 * Backs a substitutions bottom sheet: besides the actions the base sheet binds, it fills the
 * captain and sub-captain action rows for one player. bindPlayer stores three lock flags, sets
 * position and names, then calls bindActions, which reads those flags to decide which rows to
 * fill.
 */
package com.tordavio.fantasy.ui.component.bottom_sheet;

import android.content.Context;
import android.util.AttributeSet;

import com.tordavio.fantasy.R;
import com.tordavio.fantasy.domain.models.enums.PlayerActionType;
import com.tordavio.fantasy.domain.models.enums.PositionType;
import com.tordavio.fantasy.domain.models.salary_cap.PlayerAction;
import com.tordavio.fantasy.ui.component.BottomSheetPlayerView;

import java.lang.ref.WeakReference;
import java.util.Map;

public class SubsPlayerBottomSheet extends BottomSheetPlayerView {
    /**
     * Set only by bindPlayer and read by bindActions; all start false, so a bindActions call
     * before any bindPlayer treats nothing as locked.
     */
    private boolean captainLocked, subCaptainLocked, actionsLocked;

    public SubsPlayerBottomSheet(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private void setCaptainAction(PlayerAction playerAction) {
        bindActionRow(playerAction, R.id.bottom_sheet_player_captain_label, R.id.bottom_sheet_player_captain_warning_label, R.id.bottom_sheet_player_captain);
    }

    private void setSubCaptainAction(PlayerAction playerAction) {
        // Passes -1 where the captain row passes its warning label id.
        bindActionRow(playerAction, R.id.bottom_sheet_player_sub_captain_label, -1, R.id.bottom_sheet_player_sub_captain);
    }

    @Override
    protected void bindActions(WeakReference<Map<PlayerActionType, PlayerAction>> playerActions) {
        super.bindActions(playerActions);

        // When actions are locked, this returns after the base class has bound its actions, so
        // only the captain and sub-captain rows are skipped; a cleared reference is also skipped.
        if (actionsLocked || playerActions.get() == null)
            return;

        // Each row is bound only when the map has its action and that row's own lock flag is
        // clear.
        if (playerActions.get().get(PlayerActionType.SET_CAPTAIN) != null && !captainLocked) {
            setCaptainAction(playerActions.get().get(PlayerActionType.SET_CAPTAIN));
        }

        if (playerActions.get().get(PlayerActionType.SET_SUB_CAPTAIN) != null && !subCaptainLocked) {
            setSubCaptainAction(playerActions.get().get(PlayerActionType.SET_SUB_CAPTAIN));
        }
    }

    public void bindPlayer(String name, String playerName, PositionType position, String clubImageUrl, Map<PlayerActionType, PlayerAction> playerActions, boolean captainLocked, boolean subCaptainLocked, boolean actionsLocked) {
        // The flags must be stored before the bindActions call below, because the override reads
        // them.
        this.captainLocked = captainLocked;
        this.subCaptainLocked = subCaptainLocked;
        this.actionsLocked = actionsLocked;
        setPosition(position, clubImageUrl);
        setPlayerNames(name, playerName);
        bindActions(new WeakReference<>(playerActions));
    }
}
