/*
 * Shows the player leaving and the player joining a draft transfer, and sends the transfer on
 * confirmation. onCreate reads the team and player ids from the intent, builds the view, attaches
 * to the presenter and asks it to load both players. The presenter answers through showPlayers,
 * showLoading, onError and onTransferConfirmed. The player row stays invisible until showPlayers
 * fills it.
 */
package com.tordavio.fantasy.ui.draft.transfers;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tordavio.fantasy.R;
import com.tordavio.fantasy.TordaVioApplication;
import com.tordavio.fantasy.data.api.handlers.RfError;
import com.tordavio.fantasy.domain.models.BasePlayer;
import com.tordavio.fantasy.ui.base.BaseActivity;
import com.tordavio.fantasy.ui.component.RfButton;
import com.tordavio.fantasy.ui.component.RfToolbar;

import javax.inject.Inject;

import unnamed.AlertDialogs;
import unnamed.DraftTransferConfirmationPresenter;
import unnamed.PositionColors;
import unnamed.PositionFormatter;
import unnamed.Sentiment;
import unnamed.StringProvider;
import unnamed.ThemeProvider;

/**
 * Confirms a draft transfer (job D9): the player leaving the team and the player joining it, and
 * the button that makes the transfer. A confirmed transfer returns RESULT_OK to the transfer
 * screen, which closes too.
 */
public class DraftTransferConfirmationActivity extends BaseActivity
        implements DraftTransferConfirmationPresenter.ConfirmationView {

    @Inject
    public DraftTransferConfirmationPresenter presenter;
    @Inject
    public StringProvider stringProvider;
    @Inject
    public ThemeProvider themeProvider;

    /**
     * Read once from the launching intent; confirmTransfer passes them on unchanged, null if an
     * extra was missing.
     */
    private String teamId;
    private String playerInId;
    private String playerOutId;
    /**
     * Inflated in buildContent, which must run before showPlayers reads it.
     */
    private View transferRow;

    @Override
    protected int getLayoutId() {
        // Only the toolbar and container_body of this layout are looked up here.
        return R.layout.activity_team_detail;
    }

    @Override
    protected void injectComponent() {
        ((TordaVioApplication) getApplication()).getAppComponent().inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Slide-in on entry; onBackPressed plays the matching slide-out.
        overridePendingTransition(R.anim.slide_left_from_100, R.anim.slide_left_from_0);
        teamId = getIntent().getStringExtra("extra_team_key");
        playerInId = getIntent().getStringExtra("extra_player_in_key");
        playerOutId = getIntent().getStringExtra("extra_player_out_key");
        // buildContent runs before attachView and loadPlayers so that transferRow exists by the
        // time showPlayers is called.
        setupToolbar();
        buildContent();
        presenter.attachView(this);
        // Argument order is season id, then the outgoing id, then the incoming id.
        presenter.loadPlayers(getIntent().getStringExtra("extra_season_id_key"), playerOutId, playerInId);
    }

    @Override
    public void onResume() {
        super.onResume();
        trackScreen(stringProvider.getString("analytics_screen_draft_transfer_confirmation"));
    }

    @Override
    public void onDestroy() {
        // The null check covers a presenter that was never injected.
        if (presenter != null) {
            presenter.detachView();
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // The exit animation is set after super.onBackPressed has started closing the screen.
        super.onBackPressed();
        overridePendingTransition(R.anim.slide_right_from_minus_100, R.anim.slide_right_from_0);
    }

    private void setupToolbar() {
        RfToolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(stringProvider.getString("draft_transfers_confirmation_title_label"));
        toolbar.setNavigationIconSafely(R.drawable.ic_back);
        toolbar.applyPartnerColors(themeProvider.getPartnerSettings());
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            // The title comes from toolbar.setTitle above; the action bar's own title is cleared.
            getSupportActionBar().setTitle("");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    /**
     * The out and in rows of a waiver claim show the exchange; the confirm button goes under them.
     */
    private void buildContent() {
        FrameLayout container = findViewById(R.id.container_body);
        LinearLayout content = new LinearLayout(this);
        content.setOrientation(LinearLayout.VERTICAL);
        // 16dp in pixels: at density 2.0 this is 32, and the int cast truncates any fraction.
        int padding = (int) (getResources().getDisplayMetrics().density * 16);
        content.setPadding(padding, padding, padding, padding);
        container.addView(content, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        transferRow = LayoutInflater.from(this).inflate(R.layout.layout_waivers_row, content, false);
        // The row's delete button is hidden for a transfer. INVISIBLE, unlike GONE, keeps the
        // row's space, so the button does not jump when players load.
        transferRow.findViewById(R.id.waivers_active_row_delete_button).setVisibility(View.GONE);
        transferRow.setVisibility(View.INVISIBLE);
        content.addView(transferRow);

        RfButton confirmButton = new RfButton(this, null);
        // A tap calls confirmTransfer, which forwards the stored ids; the button's top margin
        // reuses the 16dp padding.
        confirmButton.setupButton(stringProvider.getString("draft_transfers_confirm_button_label"),
                themeProvider.getPartnerSettings(), this::confirmTransfer);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        params.topMargin = padding;
        content.addView(confirmButton, params);
    }

    private void confirmTransfer() {
        presenter.confirmTransfer(teamId, playerOutId, playerInId);
    }

    /**
     * Fills the out slot and then the in slot, each with its own arrow, then reveals the row; a
     * null player hides only its own slot.
     */
    @Override
    public void showPlayers(BasePlayer playerOut, BasePlayer playerIn) {
        bindPlayer(transferRow.findViewById(R.id.waivers_row_out_wrapper), playerOut, R.drawable.ic_arrow_out);
        bindPlayer(transferRow.findViewById(R.id.waivers_row_in_wrapper), playerIn, R.drawable.ic_arrow_in);
        transferRow.setVisibility(View.VISIBLE);
    }

    private void bindPlayer(View row, BasePlayer player, int arrow) {
        // A missing player hides the whole slot and leaves its child views untouched.
        if (player == null) {
            row.setVisibility(View.GONE);
            return;
        }
        row.findViewById(R.id.layout_player).setVisibility(View.VISIBLE);
        TextView position = row.findViewById(R.id.layout_player_item_position_label);
        // Both the label text and its background colour are derived from the player's position.
        position.setText(PositionFormatter.format(player.getPosition(), stringProvider));
        position.setBackgroundResource(PositionColors.getBackgroundRes(player.getPosition()));
        ((TextView) row.findViewById(R.id.layout_player_item_name_label)).setText(player.getShortName());
        ((TextView) row.findViewById(R.id.layout_player_item_team_name_label)).setText(player.getRealTeamName());
        ((TextView) row.findViewById(R.id.layout_player_item_left_value)).setText(player.getPointsDisplayTotal());
        ((TextView) row.findViewById(R.id.layout_player_item_left_value_label)).setText(stringProvider.getString("stats_points_label"));
        ((TextView) row.findViewById(R.id.layout_player_item_right_value)).setText(String.valueOf(player.getMinutesPlayed()));
        ((TextView) row.findViewById(R.id.layout_player_item_right_value_label)).setText(stringProvider.getString("stats_minutes_label"));
        // Left value is total points and right value is minutes played; the action button shows
        // the direction arrow, turned 90 degrees.
        ImageView action = row.findViewById(R.id.player_item_action_button);
        action.setImageResource(arrow);
        action.setRotation(90f);
        action.setVisibility(View.VISIBLE);
    }

    @Override
    public void onTransferConfirmed(String message) {
        // Uses the message from the presenter when there is one, otherwise the stock success text.
        // RESULT_OK and finish happen only inside the confirm listener, not when the transfer call
        // returns.
        showDialog(stringProvider.getString("dialog_success_title"),
                message != null ? message : stringProvider.getString("draft_transfers_success_label"),
                stringProvider.getString("dialog_ok_button"), new AlertDialogs.ConfirmListener() {
                    @Override
                    public void onConfirm(AlertDialogs dialog, Sentiment which) {
                        setResult(Activity.RESULT_OK, new Intent());
                        finish();
                    }
                });
    }

    @Override
    public void showLoading(boolean loading) {
        setLoading(loading);
    }

    @Override
    public void onError(RfError error) {
        // Hands the error to the inherited showError, with null as its second argument and
        // stringProvider for the texts.
        showError(error, null, stringProvider);
    }
}
