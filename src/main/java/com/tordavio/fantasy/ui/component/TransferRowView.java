/*
 * Shows one transfer as two player rows, the player going out and the player coming in, plus a
 * penalty label. bind fills both rows through the shared bindPlayerRow and sets each row's
 * direction button visible; bindPenalties then colours the penalty as a red deduction or a green
 * free transfer.
 */
package com.tordavio.fantasy.ui.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tordavio.fantasy.R;
import com.tordavio.fantasy.domain.models.BasePlayer;
import com.tordavio.fantasy.domain.models.Transfer;

import unnamed.PointsFormatter;
import unnamed.PositionColors;
import unnamed.PositionFormatter;
import unnamed.StringProvider;

public class TransferRowView extends LinearLayout {

    public TransferRowView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void bind(Transfer transfer, StringProvider stringProvider, boolean isRepairTransfer) {
        bindPlayerOut(transfer.getPlayerOut(), stringProvider);
        bindPlayerIn(transfer.getPlayerIn(), stringProvider);
        // For a repair transfer the penalty label is not touched, so it keeps the layout text or
        // whatever an earlier bind set.
        if (!isRepairTransfer) {
            bindPenalties(PointsFormatter.format(transfer.getPointsToDeduct()), stringProvider);
        }
    }

    private void bindPenalties(int penalties, StringProvider stringProvider) {
        TextView penaltiesValue = (TextView) findViewById(R.id.transfer_penalties_value);
        if (penalties > 0) {
            // For a penalty of 4 this gives "-4", which the localized points template wraps; a
            // template of "%s pts" would show "-4 pts", in red and upper case.
            String penaltiesString = String.format("-%s", penalties);
            String pointsLabelText = stringProvider.get("android_generic_points_label");
            String wrapperText = String.format(pointsLabelText, penaltiesString);
            penaltiesValue.setText(wrapperText);
            penaltiesValue.setTextColor(penaltiesValue.getContext().getResources().getColor(R.color.red_out));
            penaltiesValue.setAllCaps(true);
        } else {
            penaltiesValue.setText(stringProvider.get("sc_team_transfers_free_label"));
            penaltiesValue.setTextColor(penaltiesValue.getContext().getResources().getColor(R.color.green_in));
            penaltiesValue.setAllCaps(false);
        }
    }

    private void bindPlayerOut(BasePlayer playerOut, StringProvider stringProvider) {
        LinearLayout playerOutRowContainer = findViewById(R.id.transfer_row_out_wrapper);
        bindPlayerRow(playerOut, playerOutRowContainer, stringProvider);
        playerOutRowContainer.findViewById(R.id.layout_item_player_out_button).setVisibility(VISIBLE);
    }

    private void bindPlayerIn(BasePlayer playerIn, StringProvider stringProvider) {
        LinearLayout playerInRowContainer = findViewById(R.id.transfer_row_in_wrapper);
        bindPlayerRow(playerIn, playerInRowContainer, stringProvider);
        playerInRowContainer.findViewById(R.id.layout_item_player_in_button).setVisibility(VISIBLE);
    }

    private void bindPlayerRow(BasePlayer player, LinearLayout playerRowContainer, StringProvider stringProvider) {
        ((TextView) playerRowContainer.findViewById(R.id.layout_player_item_position_label)).setText(PositionFormatter.format(player.getPosition(), stringProvider));
        playerRowContainer.findViewById(R.id.layout_player_item_position_label).setBackgroundResource(PositionColors.getBackgroundRes( player.getPosition()));
        ((TextView) playerRowContainer.findViewById(R.id.layout_player_item_name_label)).setText(player.getShortName());
        // A missing team name shows "-" so the label never keeps text from an earlier bind.
        if (player.getRealTeamName() != null) {
            ((TextView) playerRowContainer.findViewById(R.id.layout_player_item_team_name_label)).setText(player.getRealTeamName());
        } else {
            ((TextView) playerRowContainer.findViewById(R.id.layout_player_item_team_name_label)).setText("-");
        }
    }


}
