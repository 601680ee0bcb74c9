/*
 * Draws a squad on a pitch in four rows: goalkeepers, defenders, midfielders and forwards.
 * populate loads the background for the formation, clears the rows and counts, counts players per
 * row, and then inflates and adds one PlayerFieldView per drawn entry. setPlayers is populate with
 * benched players skipped. The background loads through Picasso into a held Target. loadBackground
 * always calls releaseImage first, so a newer load cancels the older one. initialize and
 * clearImage show the default pitch drawable.
 */
package com.tordavio.fantasy.ui.component.field;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.tordavio.fantasy.R;
import com.tordavio.fantasy.ui.common.viewmodel.PlayerModel;
import com.tordavio.fantasy.ui.common.viewmodel.RankModel;
import com.tordavio.fantasy.ui.component.player.PlayerFieldView;
import com.tordavio.fantasy.utils.DisplayUtils;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.util.List;

import unnamed.PlayerClickListener2;
import unnamed.PlayerDataModel;
import unnamed.PositionFormatter;
import unnamed.StringProvider;
import unnamed.AppPreferences;

public class FieldView extends RelativeLayout {
    View fieldImage;
    LinearLayout gkeepersWrapper;
    LinearLayout defendersWrapper;
    LinearLayout midfieldersWrapper;
    LinearLayout forwardsWrapper;
    /**
     * Per-row tallies from populate's first pass; resetWrappers sets them to zero.
     */
    int gkeeperCount, defenderCount, midfielderCount, forwardCount;
    /**
     * Picasso holds targets only weakly, so this field keeps the pending target alive until it is
     * cancelled or replaced.
     */
    private Target imageTarget;

    public FieldView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Same derivation as on the bench: for 411 dp, 411/6 = 68, 6800/411 = 16.55, then /100 gives
     * about 0.165.
     */
    private float getMinAvailableWeight() {
        int screenWidth = getResources().getConfiguration().screenWidthDp;
        float maxViewWidth = 100f * (screenWidth / 6); // one sixth of the screen width, in whole dp, scaled by 100
        return maxViewWidth / screenWidth / 100f;
    }

    /**
     * Looks the rows up again and empties both views and counts, so each populate draws from a
     * clean pitch.
     */
    private void resetWrappers() {
        gkeepersWrapper = (LinearLayout) findViewById(R.id.field_view_gkeepers_position_wrapper);
        defendersWrapper = (LinearLayout) findViewById(R.id.field_view_defenders_position_wrapper);
        midfieldersWrapper = (LinearLayout) findViewById(R.id.field_view_midfielders_position_wrapper);
        forwardsWrapper = (LinearLayout) findViewById(R.id.field_view_forwards_position_wrapper);

        defenderCount = 0;
        midfielderCount = 0;
        forwardCount = 0;
        gkeeperCount = 0;

        gkeepersWrapper.removeAllViews();
        defendersWrapper.removeAllViews();
        midfieldersWrapper.removeAllViews();
        forwardsWrapper.removeAllViews();
    }

    /**
     * Shows the empty pitch: the default background and no players, until players are set.
     */
    public void initialize() {
        loadBackground(null);
        resetWrappers();
    }

    /**
     * Always skips benched players, so only the starters are drawn.
     */
    public void setPlayers(Activity activity,
                           List<PlayerModel> playerModels,
                           PlayerClickListener2 onPlayerClick,
                           StringProvider stringsProvider,
                           AppPreferences appPreferences,
                           PlayerDataModel gameState,
                           String formation,
                           boolean showOptions,
                           boolean showStats) {
        populate(activity, playerModels, onPlayerClick, stringsProvider, appPreferences, gameState, true, formation, showOptions, showStats);
    }

    public void populate(Activity activity,
                         List<PlayerModel> modelList,
                         PlayerClickListener2 onPlayerClick,
                         StringProvider stringsProvider,
                         AppPreferences appPreferences,
                         PlayerDataModel gameState,
                         boolean skipBenchedPlayers,
                         String formation,
                         boolean showOptions,
                         boolean showStats) {
        // The background comes first so the old image request is cancelled even when the list is
        // empty.
        loadBackground(formation);
        resetWrappers();

        if (modelList == null || modelList.size() == 0) {
            return;
        }

        for (PlayerModel p : modelList) {

            // The counting pass skips empty slots and, when requested, benched players. It
            // switches on the model's position, and anything other than D, M or A counts as a
            // goalkeeper.
            if (p.isEmpty() || p.getPlayer() != null && skipBenchedPlayers && p.getPlayer().isBenched()) {
                continue;
            }

            switch (p.getPosition()) {
                case D:
                    defenderCount++;
                    break;
                case M:
                    midfielderCount++;
                    break;
                case A:
                    forwardCount++;
                    break;
                default:
                    gkeeperCount++;
            }
        }

        int drawnPlayers = 0;
        float minWeight = getMinAvailableWeight();
        // The drawing pass skips only benched players, so empty slots are drawn but were not
        // counted. Because the switch below reads getPlayer(), every entry that gets here needs a
        // non-null player.
        for (PlayerModel p : modelList) {
            if (p.getPlayer() != null && skipBenchedPlayers && p.getPlayer().isBenched()) {
                continue;
            }

            drawnPlayers++;
            // The tooltip goes only to the 11th drawn entry, and only when stats are hidden and
            // the slot is filled. The preference is consumed last, so it is used up only when
            // those checks pass.
            boolean showTooltip = drawnPlayers == 11 && !showStats && !p.isEmpty()
                    && appPreferences.consumeShowPlayerStatusTooltip();

            // D, M and A go to their own rows, and every other position, including G, goes to the
            // goalkeeper row; isStatusUnknown is passed as !showStats.
            switch (p.getPlayer().getPosition()) {
                case D:
                    PlayerFieldView defender = createPlayerView(
                            activity,
                            getContext(),
                            this,
                            p,
                            minWeight,
                            onPlayerClick,
                            stringsProvider,
                            gameState,
                            showOptions,
                            !showStats,
                            showTooltip);
                    defendersWrapper.addView(defender);
                    break;


                case M:
                    PlayerFieldView midfielder = createPlayerView(
                            activity,
                            getContext(),
                            this,
                            p,
                            minWeight,
                            onPlayerClick,
                            stringsProvider,
                            gameState,
                            showOptions,
                            !showStats,
                            showTooltip);
                    midfieldersWrapper.addView(midfielder);

                    break;


                case A:
                    PlayerFieldView forward = createPlayerView(activity,
                            getContext(),
                            this,
                            p,
                            minWeight,
                            onPlayerClick,
                            stringsProvider,
                            gameState,
                            showOptions,
                            !showStats,
                            showTooltip);
                    forwardsWrapper.addView(forward);
                    break;


                default:
                    PlayerFieldView goalkeeper = createPlayerView(activity,
                            getContext(),
                            this,
                            p,
                            minWeight,
                            onPlayerClick,
                            stringsProvider,
                            gameState,
                            showOptions,
                            !showStats,
                            showTooltip);

                    gkeepersWrapper.addView(goalkeeper);
            }
        }
    }

    private static PlayerFieldView createPlayerView(Activity activity,
                                                    Context context,
                                                    ViewGroup playerWrapper,
                                                    PlayerModel playerModel,
                                                    float weight,
                                                    PlayerClickListener2 onPlayerClick,
                                                    StringProvider stringsProvider,
                                                    PlayerDataModel gameState,
                                                    boolean showOptions,
                                                    boolean isStatusUnknown,
                                                    boolean showStatusTooltip) {
        PlayerFieldView playerFieldView = (PlayerFieldView) LayoutInflater
                .from(context)
                .inflate(R.layout.layout_player_field_view, playerWrapper, false);

        // No rank when the player is neither captain nor sub-captain, or is only sub-captain while
        // the match stat key is 83. A captain gets the label for true; a sub-captain under any
        // other key gets the label for false.
        RankModel captainModel =
                !playerModel.getPlayer().isCaptain() && (!playerModel.getPlayer().isSubCaptain() || gameState.getMatchStatKey() == 83)
                        ? null
                        : new RankModel(PositionFormatter.getCaptainLabel(playerModel.getPlayer().isCaptain(), stringsProvider),
                                playerModel.isCaptain());

        // fillShortName changes the model in place before binding, so empty slots show their
        // position short name.
        playerFieldView.bind(activity,
                fillShortName(playerModel, stringsProvider),
                stringsProvider,
                onPlayerClick,
                captainModel,
                gameState,
                isStatusUnknown,
                showStatusTooltip);

        LinearLayout.LayoutParams params =
                new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, weight);
        // Same pixel margins and zero-width weighting as the bench views.
        params.setMargins(2, 0, 2, 0);
        playerFieldView.setLayoutParams(params);

        if (showOptions) {
            playerFieldView.pulse();
        }

        return playerFieldView;
    }

    /**
     * Returns its argument. A null model stays null; an empty model's player gets the position
     * short name, so that player must not be null.
     */
    private static PlayerModel fillShortName(PlayerModel model, StringProvider stringsProvider) {
        if (model == null) {
            return null;
        }

        if (model.isEmpty()) {
            model.getPlayer().setShortName(PositionFormatter.getPositionShortName(model.getPlayer().getPosition(), stringsProvider));
        }

        return model;
    }

    private void loadBackground(String formation) {
        fieldImage = findViewById(R.id.view_field_image);

        // Cancels any earlier request before starting a new one, so an older image cannot land
        // after a newer one.
        releaseImage();

        // Load field Image
        if (formation != null && !formation.isEmpty()) {
            // Resize background Image
            imageTarget = new Target() {

                @Override
                public void onBitmapLoaded(final Bitmap bitmap, Picasso.LoadedFrom from) {
                    try {
                        // The cast assumes RelativeLayout parameters. The view is pinned to its
                        // current width and height before the bitmap becomes its background; any
                        // exception is only logged, and the old background stays.
                        RelativeLayout.LayoutParams imageParams = (LayoutParams) fieldImage.getLayoutParams();
                        imageParams.height = fieldImage.getHeight();
                        imageParams.width = fieldImage.getWidth();
                        fieldImage.setLayoutParams(imageParams);

                        BitmapDrawable backgroundDrawable = new BitmapDrawable(getResources(), bitmap);

                        fieldImage.setBackground(backgroundDrawable);
                    } catch (Exception e) {
                        Log.d("ERROR", "Image not loaded");
                    }
                }

                @Override
                public void onBitmapFailed(Exception e, Drawable errorDrawable) {
                    // On failure the current background stays as it is.
                    Log.d("ERROR", "Image not loaded");
                }

                @Override
                public void onPrepareLoad(Drawable placeHolderDrawable) {

                }
            };

            // The formation string is passed through resolveDensityUrl, and the result is loaded
            // as an image into the held target.
            Picasso.get().load(DisplayUtils.resolveDensityUrl(getContext(), formation)).into(imageTarget);
        } else {
            // A null or empty formation shows the bundled pitch drawable right away.
            fieldImage.setBackground(getResources().getDrawable(R.drawable.bg_field));
        }
    }

    public void clearImage() {
        loadBackground(null);
    }

    public void releaseImage() {
        // Cancel the pending image load for the current target
        if (imageTarget != null) {
            // Nulling the field after cancelling drops the strong reference and makes a later call
            // a no-op.
            Picasso.get().cancelRequest(imageTarget);
            imageTarget = null;
        }
    }
}
