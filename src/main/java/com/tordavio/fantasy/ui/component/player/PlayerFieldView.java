/*
 * Renders one player on the pitch: the name with an optional strike-through, the jersey image, a
 * captain rank badge, a red-card marker, a single data value with its label, and the real-world
 * status icons. bind stores the player model and label provider in fields before calling the
 * helpers. It does this because applyStrikeThrough, the data binders and the click lambda read
 * those fields rather than parameters. bindWithAboveText runs bind and then shows an extra caption
 * above the player.
 */
package com.tordavio.fantasy.ui.component.player;

import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tordavio.fantasy.R;
import com.tordavio.fantasy.domain.models.BasePlayer;
import com.tordavio.fantasy.domain.models.salary_cap.ScPlayer;
import com.tordavio.fantasy.ui.base.BaseActivity;
import com.tordavio.fantasy.ui.common.viewmodel.PlayerModel;
import com.tordavio.fantasy.ui.common.viewmodel.RankModel;
import com.tordavio.fantasy.ui.component.PlayerStatusTooltip;
import com.tordavio.fantasy.ui.component.field.AnimatedLinearLayout;
import com.tordavio.fantasy.utils.DisplayUtils;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import unnamed.PlayerClickListener2;
import unnamed.PlayerDataModel;
import unnamed.StringProvider;

public class PlayerFieldView extends AnimatedLinearLayout {

    /**
     * Assigned in bind and read by the helpers and the click lambda. None of them may run before
     * bind has set it.
     */
    private PlayerModel playerModel;
    /**
     * Supplies the localised value format and the status labels. It is assigned in bind.
     */
    private StringProvider labelProvider;

    public PlayerFieldView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Shows the rank label with the captain background when isCaptain is true and the vice-captain
     * background otherwise. Both are the borderless shapes used on the field.
     */
    private void bindRank(TextView playerRank, RankModel rank) {
        playerRank.setText(rank.getLabel());
        playerRank.setVisibility(View.VISIBLE);

        playerRank.setBackgroundResource(rank.isCaptain() ? R.drawable.shape_rank_captain_borderless : R.drawable.shape_rank_vicecaptain_borderless);
    }

    /**
     * Clears the strike-through flag first, so a view bound again does not keep a strike from an
     * earlier player. It then strikes the name only when the real team is out of the competition
     * and the slot is not empty. Any exception is printed and swallowed.
     */
    private void applyStrikeThrough(TextView playerName) {
        try {
            playerName.setPaintFlags(playerName.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
            if (!playerModel.getPlayer().isRealTeamInCompetition() && !playerModel.isEmpty()) {
                playerName.setPaintFlags(playerName.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Shows the red-card layout for red-carded players and hides it otherwise.
     */
    private void showRedCard(BasePlayer player) {
        if (player.isRedCarded()) {
            findViewById(R.id.player_red_carded_layout).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.player_red_carded_layout).setVisibility(View.GONE);
        }
    }

    /**
     * Passes the stored model to the listener, not the view that was clicked.
     */
    private void onFieldClick(PlayerClickListener2 playerClickListener, View view) {
        playerClickListener.onPlayerClick(playerModel);
    }

    /**
     * Loads the density-resolved field jersey with the default jersey as both placeholder and
     * error image. If building the request throws, the default jersey is set directly.
     */
    private void bindJersey(BasePlayer player) {
        ImageView playerPhoto = findViewById(R.id.player_shirt);
        try {
            RequestCreator photoRequest = Picasso.get().load(DisplayUtils.resolveDensityUrl(getContext(), player.getFieldRealTeamJersey()));
            photoRequest.placeholder(R.drawable.field_default_jersey);
            photoRequest.error(R.drawable.field_default_jersey);
            photoRequest.into(playerPhoto);
        } catch (Exception ex) {
            playerPhoto.setImageResource(R.drawable.field_default_jersey);
        }
    }

    /**
     * A player whose match is not pending and whose real team is still in the competition always
     * shows the score. Otherwise the main stat key picks the value, opponent or score binder, and
     * any other key shows a dash with no label. Example: a player waiting for a match with key 78
     * gets the opponent acronym.
     */
    private void bindDataValues(TextView playerDataValue, TextView playerDataLabel, PlayerDataModel playerDataModel) {
        if (!playerModel.getPlayer().isWaitingForMatch() && playerModel.getPlayer().isRealTeamInCompetition()) {
            bindScore(playerDataValue, playerDataLabel, playerDataModel, playerModel.getPlayer());
        } else {
            switch (playerDataModel.getMainStatKey()) {
                case 81:
                    bindValue(playerDataValue, playerDataLabel, playerDataModel, playerModel.getPlayer());
                    break;
                case 78:
                    bindOpponent(playerDataValue, playerDataLabel, playerModel.getPlayer());
                    break;
                case 79:
                    bindScore(playerDataValue, playerDataLabel, playerDataModel, playerModel.getPlayer());
                    break;
                default:
                    playerDataValue.setText("-");
                    playerDataLabel.setText("");
                    break;
            }
        }
    }

    /**
     * Shows the opponent acronym only when the opponent model exists and its acronym is non-empty;
     * otherwise it shows a spaced dash. The label is cleared in both cases.
     */
    private void bindOpponent(TextView playerDataValue, TextView playerDataLabel, BasePlayer player) {
        if (player.getCurrentOpponentModel() != null
                && player.getCurrentOpponentModel().getAcronym() != null
                && !player.getCurrentOpponentModel().getAcronym().isEmpty()) {
            playerDataValue.setText(player.getCurrentOpponentModel().getAcronym());
            playerDataLabel.setText("");
        } else {
            playerDataValue.setText(" - ");
            playerDataLabel.setText("");
        }
    }

    /**
     * Needs both a main label and a non-empty score display. If either is missing, the value
     * becomes a dash and the label is blanked.
     */
    private void bindScore(TextView playerDataValue, TextView playerDataLabel, PlayerDataModel playerDataModel, BasePlayer player) {
        if (playerDataModel.getMainLabel() == null || player.getScoreDisplay() == null || player.getScoreDisplay().isEmpty()) {
            playerDataValue.setText("-");
            playerDataLabel.setText("");
        } else {
            playerDataValue.setText(player.getScoreDisplay());
            playerDataLabel.setText(playerDataModel.getMainLabel());
        }
    }

    /**
     * Casts the player to ScPlayer, so key 81 must only reach ScPlayer instances or the cast
     * throws. When both a label and a value exist, the transfer value is preferred over the plain
     * value and inserted into the localised format. The label view is always emptied.
     */
    private void bindValue(TextView playerDataValue, TextView playerDataLabel, PlayerDataModel playerDataModel, BasePlayer player) {
        if (playerDataModel.getMainLabel() == null || ((ScPlayer) player).getValue() == null) {
            playerDataValue.setText("-");
            playerDataLabel.setText("");
        } else {
            ScPlayer scPlayer = (ScPlayer) player;
            if (scPlayer.getTransferValue() != null) {
                playerDataValue.setText(String.format(labelProvider.getString("android_generic_value_label"), scPlayer.getTransferValue()));
                playerDataLabel.setText("");
            } else {
                playerDataValue.setText(String.format(labelProvider.getString("android_generic_value_label"), scPlayer.getValue()));
                playerDataLabel.setText("");
            }
        }
    }

    /**
     * A null rank or an empty label counts as no rank and hides the badge.
     */
    private void setPlayerRank(RankModel rank) {
        if (rank != null && !rank.getLabel().isEmpty()) {
            bindRank(findViewById(R.id.player_item_position_rank), rank);
        } else {
            findViewById(R.id.player_item_position_rank).setVisibility(View.GONE);
        }
    }

    /**
     * Assigns the fields first, then binds the name, jersey, rank, red card, click handler and
     * data value. Status icons are bound only for a non-empty slot, using the unknown flag and no
     * text labels. The tooltip is attached only when the known-status flag is also set, and the
     * activity must then be a BaseActivity.
     */
    public void bind(Activity activity, PlayerModel playerModel, StringProvider labelProvider,
                     PlayerClickListener2 playerClickListener,
                     RankModel rank, PlayerDataModel playerDataModel,
                     boolean isStatusInPlayerControllerEnabledForUnknown,
                     boolean isStatusInPlayerControllerEnabledForKnown) {
        this.playerModel = playerModel;
        this.labelProvider = labelProvider;

        TextView playerName = findViewById(R.id.player_name);
        TextView playerDataValue = findViewById(R.id.player_data_value);
        TextView playerDataLabel = findViewById(R.id.player_data_label);

        playerName.setText(this.playerModel.getPlayer().getShortName());
        applyStrikeThrough(playerName);
        bindJersey(playerModel.getPlayer());
        setPlayerRank(rank);
        showRedCard(playerModel.getPlayer());
        setOnClickListener(v -> onFieldClick(playerClickListener, v));

        bindDataValues(playerDataValue, playerDataLabel, playerDataModel);

        PlayerRealStatusView statusView = findViewById(R.id.layout_real_player_status);
        if (!this.playerModel.isEmpty()) {

            statusView.bindStatus(this.labelProvider,
                    playerModel.getPlayer().getRealStatusHealth(),
                    playerModel.getPlayer().getRealStatusDiscipline(),
                    playerModel.getPlayer().getRealStatusPlayProbability(),
                    playerModel.getPlayer().getRealStatusUnavailable(),
                    isStatusInPlayerControllerEnabledForUnknown,
                    false);
            if (isStatusInPlayerControllerEnabledForKnown) {
                new PlayerStatusTooltip(statusView, this.labelProvider, ((BaseActivity)activity)::openPremium);
            }
        }

    }

    /**
     * Runs bind with no activity, then sets the caption text and makes it visible.
     */
    public void bindWithAboveText(PlayerModel playerModel, StringProvider labelProvider,
                       PlayerClickListener2 playerClickListener,
                       RankModel rank, PlayerDataModel playerDataModel, String aboveText,
                       boolean isSubstitute, boolean isStatusInPlayerControllerEnabledForUnknown,
                       boolean isStatusInPlayerControllerEnabledForKnown) {
        bind(null, playerModel, labelProvider, playerClickListener,
                rank, playerDataModel, isStatusInPlayerControllerEnabledForUnknown, isStatusInPlayerControllerEnabledForKnown);
        TextView aboveTextLabel = findViewById(R.id.player_item_above_text);
        aboveTextLabel.setText(aboveText);
        aboveTextLabel.setVisibility(View.VISIBLE);

    }

}
