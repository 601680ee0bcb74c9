/*
 * Shows a squad's bench as one row of player views. bindPlayers clears the previous row, keeps the
 * entries that are benched or have no player, and inflates one PlayerFieldView per kept entry.
 * Each view gets a label from formatPositionLabel and the same layout weight. The class extends
 * AnimatedLinearLayout, so the bench itself can pulse.
 */
package com.tordavio.fantasy.ui.component.field;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.tordavio.fantasy.R;
import com.tordavio.fantasy.domain.models.enums.PositionType;
import com.tordavio.fantasy.ui.common.viewmodel.PlayerModel;
import com.tordavio.fantasy.ui.component.player.PlayerFieldView;

import java.util.ArrayList;
import java.util.List;

import unnamed.BenchLabels;
import unnamed.PlayerClickListener2;
import unnamed.PlayerDataModel;
import unnamed.StringProvider;

public class BenchView extends AnimatedLinearLayout {
    /**
     * Looked up again on every bindPlayers call; null until the first call.
     */
    LinearLayout playersWrapper;
    /**
     * The entries kept by the last bindPlayers call, in input order; their indexes produce the
     * number labels.
     */
    List<PlayerModel> benchPlayers = new ArrayList<>(4);

    public BenchView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Inflates without attaching to the parent, binds the player with xpp as the text shown above
     * it, and sets a zero width so the weight decides the width; pulses the view when options are
     * shown.
     */
    private static PlayerFieldView createPlayerView(Context context,
                                                    StringProvider stringsProvider,
                                                    ViewGroup playersWrapper,
                                                    PlayerModel player,
                                                    float layoutWeight,
                                                    PlayerClickListener2 onPlayerClick,
                                                    PlayerDataModel gameState,
                                                    String xpp,
                                                    boolean showOptions,
                                                    boolean isStatusUnknown,
                                                    boolean showStatusTooltip) {
        PlayerFieldView playerFieldView = (PlayerFieldView) LayoutInflater
                .from(context)
                .inflate(R.layout.layout_player_field_view, playersWrapper, false);

        playerFieldView.bindWithAboveText(player,
                stringsProvider,
                onPlayerClick,
                null,
                gameState,
                xpp,
                showOptions,
                isStatusUnknown,
                showStatusTooltip);

        // A zero width with a weight lets the LinearLayout split its width among the views by
        // weight.
        LinearLayout.LayoutParams params =
                new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, layoutWeight);
        // Margins are in pixels: 2 on the left and right, none on top or bottom.
        params.setMargins(2, 0, 2, 0);
        playerFieldView.setLayoutParams(params);

        if (showOptions) {
            playerFieldView.pulse();
        }

        return playerFieldView;
    }

    /**
     * A goalkeeper gets the fixed label; any other entry gets its zero-based bench index formatted
     * into the label format. For a bench of G, D, M the labels are the goalkeeper label, then the
     * format applied to 1 and to 2.
     */
    private static String formatPositionLabel(int number, BenchLabels labels, boolean isGk) {
        if (isGk) {
            return labels.getGoalkeeperLabel();
        }

        return String.format(labels.getNumberFormat(), number);
    }

    /**
     * Integer division trims the sixth before scaling. For 360 dp: 360/6 = 60, 6000/360 = 16.67,
     * then /100 gives about 0.167. For 361 dp: 60 again, giving about 0.166.
     */
    private float getMinAvailableWeight() {
        int screenWidth = getResources().getConfiguration().screenWidthDp;
        float maxViewWidth = 100f * (screenWidth / 6); // one sixth of the screen width, in whole dp, scaled by 100
        return maxViewWidth / screenWidth / 100f;
    }

    public void bindPlayers(List<PlayerModel> modelList,
                            StringProvider stringProvider,
                            PlayerClickListener2 onPlayerClick,
                            PlayerDataModel gameState,
                            BenchLabels labels,
                            boolean showOptions,
                            boolean isStatusUnknown) {
        playersWrapper = (LinearLayout) findViewById(R.id.bench_view_players_wrapper);

        // Both must be cleared so that binding again replaces the bench instead of appending to
        // it.
        benchPlayers.clear();
        playersWrapper.removeAllViews();

        // A null or empty list leaves the bench empty.
        if (modelList == null || modelList.size() == 0) {
            return;
        }

        for (PlayerModel player : modelList) {
            // Entries whose player exists but is not benched are skipped; entries with no player
            // are kept, so empty slots still appear.
            if (player.getPlayer() != null && !player.getPlayer().isBenched()) {
                continue;
            }
            benchPlayers.add(player);
        }

        float minWeight = getMinAvailableWeight();
        for (int i = 0; i < benchPlayers.size(); i++) {
            // The goalkeeper test checks for a null player first, since empty slots are kept; the
            // status tooltip is always off on the bench.
            PlayerFieldView playerView = createPlayerView(getContext(),
                    stringProvider,
                    this,
                    benchPlayers.get(i),
                    minWeight,
                    onPlayerClick,
                    gameState,
                    formatPositionLabel(i, labels, benchPlayers.get(i).getPlayer() != null
                            && benchPlayers.get(i).getPlayer().getPosition() == PositionType.G),
                    showOptions,
                    isStatusUnknown,
                    false);

            playersWrapper.addView(playerView);
        }
    }
}
