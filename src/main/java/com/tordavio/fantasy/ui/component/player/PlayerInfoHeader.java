/*
 * Builds the header of a player card. The constructor inflates the card layout, and bind then
 * finds the child views and fills in the jersey, name, team, points, price or owner, rank,
 * position colour and status icons. Last, it adds action buttons chosen by an integer action type.
 * Each button reaches a PlayerCardActionListener callback through a small click handler. The view
 * fields stay null until bind runs.
 */
package com.tordavio.fantasy.ui.component.player;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tordavio.fantasy.R;
import com.tordavio.fantasy.domain.models.BasePlayer;
import com.tordavio.fantasy.domain.models.draft.DraftPlayer;
import com.tordavio.fantasy.domain.models.salary_cap.ScPlayer;
import com.tordavio.fantasy.ui.base.BaseActivity;
import com.tordavio.fantasy.ui.common.viewmodel.RankModel;
import com.tordavio.fantasy.ui.component.RfButton;
import com.tordavio.fantasy.ui.component.PlayerStatusTooltip;
import com.tordavio.fantasy.utils.DisplayUtils;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.Map;

import unnamed.PlayerCardActionListener;
import unnamed.PositionColors;
import unnamed.StringProvider;
import unnamed.ThemeProvider;

public class PlayerInfoHeader extends RelativeLayout {

    /**
     * Action type codes passed to bind. setupActions turns each code into one or two buttons, and
     * any other value adds none.
     */
    private static final int CARD_ACTION_ADD = 1;
    private static final int CARD_ACTION_REMOVE = 2;
    private static final int CARD_ACTION_REPLACE = 3;

    private static final int CARD_ACTION_BOTH_RR = 4; //remove + replace
    private static final int CARD_ACTION_BOTH_RT = 5; //remove + transfer
    private static final int CARD_ACTION_BOTH_TR = 6; //transfer + replace
    private static final int CARD_ACTION_TRANSFER = 7;
    /**
     * The player shown on the card. It is set in bind and read by bindPlayer and getOwnerText.
     */
    private BasePlayer player;

    private int actionType;

    private ImageView avatarView;
    private TextView positionLabel;
    private TextView rankView;
    private TextView nameLabel;
    private TextView teamLabel;

    private FrameLayout actionsWrapper;

    private StringProvider labelProvider;
    private PlayerCardActionListener actionListener;
    private RelativeLayout jerseyLayout;
    private ThemeProvider styleProvider;

    private TextView priceLabel;
    private TextView valueLabel;
    private TextView scoreLabel;
    private TextView pointsLabel;
    private PlayerRealStatusView realStatusView;

    /**
     * Set to true by every button builder and never reset, so hasActions reports whether
     * setupActions produced any buttons.
     */
    private boolean actionsAdded;

    /**
     * Inflates the card layout without a parent and adds it as the single child. The child views
     * are found later, in bind.
     */
    public PlayerInfoHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        View root = View.inflate(context, R.layout.layout_player_info, null);
        addView(root);
    }

    /**
     * Looks each button label up by key in the map, so a missing key gives a null label. Example:
     * type 5 adds a two-button row labelled with the remove and transfer strings.
     */
    private void setupActions(Map<String, String> languageStrings) {
        switch (actionType) {
            case CARD_ACTION_ADD:
                addActionButton(languageStrings.get("player_card_add_button_label"), this.actionType);
                break;
            case CARD_ACTION_REMOVE:
                addRemoveButton(languageStrings.get("player_card_remove_button_label"));
                break;
            case CARD_ACTION_REPLACE:
                addActionButton(languageStrings.get("player_card_replace_button_label"), this.actionType);
                break;
            case CARD_ACTION_BOTH_RR:
                addRemoveReplaceActions(languageStrings.get("player_card_remove_button_label"), languageStrings.get("player_card_replace_button_label"));
                break;
            case CARD_ACTION_BOTH_RT:
                addRemoveReplaceActions(languageStrings.get("player_card_remove_button_label"), languageStrings.get("player_card_transfer_button_label"));
                break;
            case CARD_ACTION_BOTH_TR:
                addTransferReplaceActions(languageStrings.get("player_card_transfer_button_label"), languageStrings.get("player_card_replace_button_label"));
                break;
            case CARD_ACTION_TRANSFER:
                addTransferButton(languageStrings.get("player_card_transfer_button_label"));
                break;
        }
    }

    /**
     * Handler for the right button of the transfer-and-replace row. It reports onReplace to the
     * listener.
     */
    private void dismissCard() {
        actionListener.onReplace();
    }

    /**
     * Builds one full-size button whose click passes the action type to onActionClicked. That
     * gives onAdd for ADD and onReplace for any other type.
     */
    private void addActionButton(String label, int action) {
        RfButton button = new RfButton(getContext(), null);
        button.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        button.setupButton(label, this.styleProvider.getButtonStyle(), () -> onActionClicked(action));
        actionsWrapper.addView(button);
        actionsAdded = true;
    }

    /**
     * The jersey falls back to the default card jersey on a load error, or when building the
     * request throws. Status icons show text labels and use unknown mode when the controller flag
     * is off. A closed market shows the owner title and the owner text; an open market shows the
     * price title and the formatted value. When no rank is given, the rank badge is left as the
     * layout set it.
     */
    private void bindPlayer(Activity activity, StringProvider labelProvider, String position, RankModel rank, String playerPhotoRealTeamJersey, boolean isMarketClosed, boolean isStatusInPlayerControllerEnabled) {
        try {
            RequestCreator builder = Picasso.get().load(DisplayUtils.resolveDensityUrl(getContext(), playerPhotoRealTeamJersey));
            builder.placeholder(R.drawable.card_default_jersey);
            builder.error(R.drawable.card_default_jersey);
            builder.into(avatarView);
        } catch (Exception ex) {
            avatarView.setImageResource(R.drawable.card_default_jersey);
        }

        nameLabel.setText(player.getName());
        teamLabel.setText(player.getRealTeamName());

        priceLabel.setText(labelProvider.getString("player_card_price_label"));
        scoreLabel.setText(labelProvider.getString("player_card_score_label"));

        pointsLabel.setText(player.getPointsDisplayTotal());

        realStatusView.bindStatus(labelProvider,
                player.getRealCurrentStatusHealth(),
                player.getRealCurrentStatusDiscipline(),
                player.getRealCurrentStatusPlayProbability(),
                player.getRealCurrentStatusUnavailable(),
                !isStatusInPlayerControllerEnabled,
                true);

        // Each tap on the status view builds a new tooltip.
        realStatusView.setOnClickListener(v -> showStatusPopup(labelProvider, activity, v));

        priceLabel.setText(this.labelProvider.getString(isMarketClosed ? "player_card_owner_label" : "player_card_price_label"));
        valueLabel.setText(getOwnerText(isMarketClosed));

        if (rank != null && !rank.getLabel().isEmpty()) {
            bindRank(rankView, rank);
        }

        positionLabel.setText(position);
        // The background resource comes from the player's position, not from the position text
        // passed in.
        positionLabel.setBackgroundResource(PositionColors.getBackgroundRes(player.getPosition()));
    }

    /**
     * Same rule as on the field view, but with the bordered captain and vice-captain shapes.
     */
    private void bindRank(TextView playerRank, RankModel rank) {
        playerRank.setText(rank.getLabel());
        playerRank.setVisibility(View.VISIBLE);

        playerRank.setBackgroundResource(rank.isCaptain() ? R.drawable.shape_rank_captain : R.drawable.shape_rank_vicecaptain);
    }


    /**
     * Inflates the shared two-button row. The left button reports onRemove. The right button
     * reports onReplace through onDismissClick, whatever label it carries, so under type 5 its
     * transfer label also leads to onReplace.
     */
    private void addRemoveReplaceActions(String labelRemove, String actionLabelReplace) {
        LinearLayout root = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.layout_player_info_two_actions, this, false);
        RfButton removeButton = root.findViewById(R.id.layout_action_label_left);
        removeButton.setupButton(labelRemove, this.styleProvider.getButtonStyle(), this::onRemoveClick);
        RfButton replaceButton = root.findViewById(R.id.layout_action_label_right);
        replaceButton.setupButton(actionLabelReplace, this.styleProvider.getButtonStyle(), this::onDismissClick);
        actionsWrapper.addView(root);
        actionsAdded = true;
    }

    /**
     * Single full-size button; its handler onAddClick reports onRemove to the listener.
     */
    private void addRemoveButton(String actionLabelRemove) {
        RfButton removeButton = new RfButton(getContext(), null);
        removeButton.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        removeButton.setupButton(actionLabelRemove, this.styleProvider.getButtonStyle(), this::onAddClick);
        actionsWrapper.addView(removeButton);
        actionsAdded = true;
    }

    /**
     * Single full-size button; its handler onReplaceClick reports onTransfer.
     */
    private void addTransferButton(String actionLabelTransfer) {
        RfButton transferButton = new RfButton(getContext(), null);
        transferButton.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        transferButton.setupButton(actionLabelTransfer, this.styleProvider.getButtonStyle(), this::onReplaceClick);
        actionsWrapper.addView(transferButton);
        actionsAdded = true;
    }

    /**
     * Two-button row: the left button reports onTransfer, and the right button goes through
     * dismissCard and reports onReplace.
     */
    private void addTransferReplaceActions(String labelTransfer, String actionLabelReplace) {
        LinearLayout root = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.layout_player_info_two_actions, this, false);
        RfButton transferButton = root.findViewById(R.id.layout_action_label_left);
        transferButton.setupButton(labelTransfer, this.styleProvider.getButtonStyle(), this::onTransferClick);
        RfButton replaceButton = root.findViewById(R.id.layout_action_label_right);
        replaceButton.setupButton(actionLabelReplace, this.styleProvider.getButtonStyle(), this::dismissCard);

        actionsWrapper.addView(root);
        actionsAdded = true;
    }

    /**
     * A DraftPlayer on a closed market shows the owner acronym, or the free-owner label when the
     * acronym is null. An ScPlayer on an open market shows its value in millions; with a
     * dot-decimal default locale, a value of 7.5 gives "€7.5M". Every other pairing gives an empty
     * string. The width of 2 is only a minimum, so longer values are not cut.
     */
    private String getOwnerText(boolean isMarketClosed) {
        if (isMarketClosed && player instanceof DraftPlayer) {
            return ((DraftPlayer) player).getOwnerAcronym() != null
                    ? ((DraftPlayer) player).getOwnerAcronym()
                    : labelProvider.getString("player_card_free_owner_label");
        } else if (!isMarketClosed && player instanceof ScPlayer) {
            return String.format("€%2.1fM", ((ScPlayer) player).getValue());
        }
        return "";
    }

    /**
     * Only CARD_ACTION_ADD maps to onAdd; every other type, replace included, maps to onReplace.
     */
    private void onActionClicked(int actionType) {
        if (actionType == CARD_ACTION_ADD) {
            actionListener.onAdd();
        } else {
            actionListener.onReplace();
        }
    }

    /**
     * Anchors a new tooltip on realStatusView and hands it the activity's premium action. The cast
     * requires a BaseActivity.
     */
    private void showStatusPopup(StringProvider labelProvider, Activity activity, View owner) {
        new PlayerStatusTooltip(realStatusView, labelProvider, ((BaseActivity)activity)::openPremium);
    }

    private void onRemoveClick() {
        actionListener.onRemove();
    }

    private void onDismissClick() {
        actionListener.onReplace();
    }

    private void onAddClick() {
        actionListener.onRemove();
    }

    private void onReplaceClick() {
        actionListener.onTransfer();
    }

    private void onTransferClick() {
        actionListener.onTransfer();
    }

    /**
     * Stores the collaborators first because the helpers read them from fields. It then finds
     * every child view before bindPlayer uses them, and runs setupActions last. The actions
     * wrapper is not cleared, so each call to bind adds its buttons again.
     */
    public void bind(Activity activity,
                     BasePlayer player,
                     Map<String, String> languageStrings,
                     PlayerCardActionListener actionListener,
                     int actionType,
                     String position,
                     RankModel rank,
                     boolean isMarketClosed,
                     StringProvider labelProvider,
                     ThemeProvider styleProvider,
                     boolean isStatusInPlayerControllerEnabled) {

        this.labelProvider = labelProvider;
        this.styleProvider = styleProvider;
        this.player = player;
        this.actionListener = actionListener;
        this.actionType = actionType;

        jerseyLayout = findViewById(R.id.layout_player_info_jersey);
        actionsWrapper = findViewById(R.id.layout_player_info_actions_wrapper);
        avatarView = findViewById(R.id.layout_player_info_avatar);
        positionLabel = findViewById(R.id.layout_player_info_position_label);
        rankView = findViewById(R.id.layout_player_item_position_rank);
        nameLabel = findViewById(R.id.layout_player_info_name_label);
        teamLabel = findViewById(R.id.layout_player_info_team_label);
        priceLabel = findViewById(R.id.layout_player_info_price_label);
        valueLabel = findViewById(R.id.layout_player_info_value_label);
        scoreLabel = findViewById(R.id.layout_player_info_score_label);
        pointsLabel = findViewById(R.id.layout_player_info_points_label);
        realStatusView = findViewById(R.id.layout_real_player_status);

        bindPlayer(activity, labelProvider, position, rank, player.getCardRealTeamJersey(), isMarketClosed, isStatusInPlayerControllerEnabled);
        setupActions(languageStrings);
    }

    /**
     * Works only after bind, because jerseyLayout is assigned there.
     */
    public void setJerseyVisible(boolean visible) {
        jerseyLayout.setVisibility(visible ? View.VISIBLE :View.GONE);
    }

    /**
     * Stays false unless setupActions added a button, which it does only for the seven known
     * action types.
     */
    public boolean hasActions() {
        return actionsAdded;
    }

}
