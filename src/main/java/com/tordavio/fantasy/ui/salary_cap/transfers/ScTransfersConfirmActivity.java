/*
 * Confirms a transfer plan. onCreate builds the toolbar and the content in code, attaches the
 * presenter and asks it to validate the transfers. The presenter answers through showTransfers,
 * which fills the header, list and notes, and enables confirm only when there is at least one
 * transfer. The confirm button calls presenter.confirmTransfers. On success the presenter calls
 * onTransfersConfirmed, which returns RESULT_OK and finishes. The screen slides up on opening and
 * slides down on back or finish; onDestroy detaches the presenter.
 */
package com.tordavio.fantasy.ui.salary_cap.transfers;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tordavio.fantasy.R;
import com.tordavio.fantasy.TordaVioApplication;
import com.tordavio.fantasy.domain.models.Transfer;
import com.tordavio.fantasy.domain.models.salary_cap.ScTeam;
import com.tordavio.fantasy.ui.base.BaseActivity;
import com.tordavio.fantasy.ui.common.viewmodel.TeamDataModel;
import com.tordavio.fantasy.ui.component.RfButton;
import com.tordavio.fantasy.ui.component.RfToolbar;
import com.tordavio.fantasy.ui.salary_cap.transfers.component.HeaderConfirmTransferBarView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import unnamed.ScTransfersConfirmPresenter;
import unnamed.StringProvider;
import unnamed.ThemeProvider;

/**
 * The last step of the transfers (S13): the plan as the server priced it, each player out with the
 * player in, the free transfers used and the points to deduct; confirming makes the transfers and
 * closes back to the transfers screen, which reads the team again.
 */
public class ScTransfersConfirmActivity extends BaseActivity implements ScTransfersConfirmPresenter.ConfirmView
{
    @Inject public ThemeProvider themeProvider;
    @Inject public ScTransfersConfirmPresenter presenter;
    @Inject public StringProvider stringProvider;

    private HeaderConfirmTransferBarView headerView;
    private TextView notesView;
    private RfButton confirmButton;
    /**
     * Created with the activity and attached to the list in buildContent. It is filled only
     * through setTransfers.
     */
    private final TransfersAdapter transfersAdapter = new TransfersAdapter();

    /**
     * One row per transfer: the player leaving over the player coming in.
     */
    private class TransfersAdapter extends RecyclerView.Adapter<TransfersAdapter.TransferViewHolder>
    {
        private final List<Transfer> transfers = new ArrayList<>();

        class TransferViewHolder extends RecyclerView.ViewHolder
        {
            /**
             * These are the two text views of the platform's simple_list_item_2 row, used here for
             * the player out and the player in.
             */
            final TextView outLabel;
            final TextView inLabel;

            TransferViewHolder(View itemView)
            {
                super(itemView);
                outLabel = itemView.findViewById(android.R.id.text1);
                inLabel = itemView.findViewById(android.R.id.text2);
            }
        }

        void setTransfers(List<Transfer> items)
        {
            // The adapter keeps its own list. A null argument leaves it empty, so the list shows
            // no rows.
            transfers.clear();
            if (items != null)
                transfers.addAll(items);
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount()
        {
            return transfers.size();
        }

        @Override
        public TransferViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
        {
            View view = LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_2, parent, false);
            return new TransferViewHolder(view);
        }

        @Override
        public void onBindViewHolder(TransferViewHolder holder, int position)
        {
            Transfer transfer = transfers.get(position);
            // Without a player object the row falls back to the raw player id, so a transfer whose
            // player out is missing still shows that player's id after the label.
            String out = transfer.getPlayerOut() != null ? transfer.getPlayerOut().getName() : transfer.getPlayerOutId();
            String in = transfer.getPlayerIn() != null ? transfer.getPlayerIn().getName() : transfer.getPlayerInId();
            holder.outLabel.setText(stringProvider.getString("transfers_player_out_label") + ": " + out);
            holder.inLabel.setText(stringProvider.getString("transfers_player_in_label") + ": " + in);
        }
    }

    @Override
    protected int getLayoutId()
    {
        // A shared layout is used for its toolbar and its container_body frame. buildContent fills
        // that frame.
        return R.layout.activity_team_detail;
    }

    @Override
    protected void injectComponent()
    {
        ((TordaVioApplication) getApplication()).getAppComponent().inject(this);
    }

    private void setupToolbar()
    {
        RfToolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(stringProvider.getString("sc_team_transfers_made_transfers_label"));
        toolbar.setNavigationIconSafely(R.drawable.ic_back);
        toolbar.applyPartnerColors(themeProvider.getPartnerSettings());
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null)
        {
            // The title is set on the RfToolbar before setSupportActionBar; the action bar's own
            // title is emptied afterwards.
            getSupportActionBar().setTitle("");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    /**
     * The screen's content goes into the body of the toolbar layout: the transfers header, the
     * list of transfers, the server's notes and the confirm button.
     */
    private void buildContent()
    {
        FrameLayout body = findViewById(R.id.container_body);
        LinearLayout content = new LinearLayout(this);
        content.setOrientation(LinearLayout.VERTICAL);

        headerView = new HeaderConfirmTransferBarView(this, null);
        content.addView(headerView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        RecyclerView transfersList = new RecyclerView(this);
        transfersList.setLayoutManager(new LinearLayoutManager(this));
        transfersList.setAdapter(transfersAdapter);
        // Height 0 with weight 1 lets the list take the space left by the header, notes and
        // button, keeping the button at the bottom.
        content.addView(transfersList, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));

        notesView = new TextView(this);
        // Hidden until showTransfers gets at least one note.
        notesView.setVisibility(View.GONE);
        content.addView(notesView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        confirmButton = new RfButton(this, null);
        confirmButton.setupButton(stringProvider.getString("sc_team_save_label"), themeProvider.getPartnerSettings(),
                () -> presenter.confirmTransfers());
        // Disabled until the presenter reports a plan with transfers, so nothing can be confirmed
        // before validation answers.
        confirmButton.setEnabled(false);
        content.addView(confirmButton, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        body.addView(content, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.slide_up_from_100, R.anim.stay);
        // The views must exist before the presenter is attached and asked to validate, since its
        // answer calls showTransfers, which uses them.
        setupToolbar();
        buildContent();
        presenter.attachView(this);
        presenter.validateTransfers();
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        trackScreen(stringProvider.getString("analytics_screen_transfers_confirm"));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        // The home arrow goes through onBackPressed, so it gets the same slide-down animation as
        // the back key.
        if (item.getItemId() == android.R.id.home)
            onBackPressed();
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed()
    {
        super.onBackPressed();
        // The slide-down exit pairs with the slide-up entry set in onCreate.
        overridePendingTransition(R.anim.stay, R.anim.slide_down_from_0);
    }

    @Override
    protected void onDestroy()
    {
        if (presenter != null)
        {
            // The presenter is detached and the field nulled, so the null check keeps a second
            // onDestroy from detaching it twice.
            presenter.detachView();
            presenter = null;
        }
        super.onDestroy();
    }

    @Override
    public void showTransfers(ScTeam team, TeamDataModel plan, List<Transfer> transfers, double pointsToDeduct, List<String> notes)
    {
        // Without a plan the header gets null transfer rules. The points to deduct are passed
        // through unchanged.
        headerView.bindTransfers(team, plan != null ? plan.getTransferRules() : null, stringProvider, pointsToDeduct);
        transfersAdapter.setTransfers(transfers);
        if (notes != null && !notes.isEmpty())
        {
            // Notes are joined one per line. If notes is null or empty, the view keeps whatever it
            // showed before.
            notesView.setText(android.text.TextUtils.join("\n", notes));
            notesView.setVisibility(View.VISIBLE);
        }
        confirmButton.setEnabled(transfers != null && !transfers.isEmpty());
    }

    @Override
    public void onTransfersConfirmed()
    {
        // RESULT_OK carries no extras; the caller only needs the result code.
        setResult(RESULT_OK, new Intent());
        finish();
        overridePendingTransition(R.anim.stay, R.anim.slide_down_from_0);
    }

    @Override
    public void showLoading(boolean loading)
    {
        setLoading(loading);
    }
}
