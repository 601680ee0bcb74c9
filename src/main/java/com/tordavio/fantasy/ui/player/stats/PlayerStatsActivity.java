/*
 * Shows one player's stats. onCreate reads the player from the intent, builds the views in code
 * and sets up the toolbar, then attaches itself to the presenter and asks for that player's stats,
 * which come back through showPlayerStats. The toolbar title starts as the player's name and
 * number, or a fallback label, and the loaded stats' name replaces it when present. The screen
 * slides up on entry and down on exit.
 */
package com.tordavio.fantasy.ui.player.stats;

import android.os.Bundle;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tordavio.fantasy.R;
import com.tordavio.fantasy.TordaVioApplication;
import com.tordavio.fantasy.domain.models.BasePlayer;
import com.tordavio.fantasy.ui.base.BaseActivity;
import com.tordavio.fantasy.ui.component.RfToolbar;
import com.tordavio.fantasy.ui.component.table.StatsTable;
import com.tordavio.fantasy.ui.player.stats.viewmodel.PlayerStatsModel;
import com.tordavio.fantasy.utils.DisplayUtils;

import javax.inject.Inject;

import unnamed.PlayerStatsPresenter;
import unnamed.PlayerStatsView;
import unnamed.StringProvider;
import unnamed.ThemeProvider;

/**
 * A player's detailed stats in the stats table: the sticky columns stay on the left while the other
 * columns scroll sideways. The res tree has no layout of its own for this screen, so its toolbar
 * and table are put together here over the bare frame layout.
 */
public class PlayerStatsActivity extends BaseActivity implements PlayerStatsView {

    @Inject
    public PlayerStatsPresenter presenter;
    @Inject
    public StringProvider userSession;
    @Inject
    public ThemeProvider appConfig;

    private RfToolbar toolbar;
    private StatsTable statsTable;
    private TextView emptyLabel;
    private BasePlayer player;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_sample;
    }

    @Override
    protected void injectComponent() {
        ((TordaVioApplication) getApplication()).getAppComponent().inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.slide_up_from_100, R.anim.stay);
        // The extra may be absent, leaving player null; setupToolbar then falls back to a generic
        // title label.
        player = (BasePlayer) getIntent().getSerializableExtra("extra_player_key");
        // buildContent creates toolbar, emptyLabel and statsTable, so it must run before
        // setupToolbar; in the other order those fields would still be null.
        setContentView(buildContent());
        setupToolbar();
        // The view is attached before the load is requested, so results have a view to go to.
        presenter.attachView(this);
        presenter.loadPlayerStats(player);
    }

    @Override
    protected void onResume() {
        super.onResume();
        trackScreen(userSession.getString("analytics_screen_player_stats"));
    }

    @Override
    protected void onDestroy() {
        // Detaches this view before the activity goes away, and nulls the field so this destroyed
        // activity drops its reference to the presenter.
        if (presenter != null) {
            presenter.detachView();
            presenter = null;
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Reverses the entry animation from onCreate: the previous screen stays put while this one
        // slides down out of view.
        overridePendingTransition(R.anim.stay, R.anim.slide_down_from_0);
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
    public void showPlayerStats(PlayerStatsModel stats) {
        if (stats.getName() != null) {
            toolbar.setTitle(stats.getName());
        }
        // The table counts as empty only when both the sticky and the scrolling parts have no
        // rows; sticky data with no dynamic columns still draws the table.
        boolean empty = stats.getStickyData().isEmpty() && stats.getDynamicData().isEmpty();
        emptyLabel.setVisibility(empty ? android.view.View.VISIBLE : android.view.View.GONE);
        // Cleared on every call, so a second load replaces the table instead of adding a copy; on
        // empty data it simply stays cleared.
        statsTable.removeAllViews();
        if (!empty) {
            statsTable.setup(stats);
        }
    }

    private void setupToolbar() {
        toolbar.setNavigationIconSafely(R.drawable.ic_back);
        toolbar.applyPartnerColors(appConfig.getPartnerTheme());
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            // Blanks the action bar title so the activity label does not show; the real title is
            // set on the toolbar afterwards, so this blanking cannot wipe it.
            getSupportActionBar().setTitle("");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        toolbar.setTitle(player != null ? player.getNameAndNumber()
                : userSession.getString("player_card_schedule_details_title_label"));
    }

    private ViewGroup buildContent() {
        LinearLayout content = new LinearLayout(this);
        content.setOrientation(LinearLayout.VERTICAL);

        toolbar = new RfToolbar(this, null);
        toolbar.setBackgroundResource(R.color.primary);
        content.addView(toolbar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                (int) DisplayUtils.dpToPxWithContext(this, 56f)));

        emptyLabel = new TextView(this);
        emptyLabel.setGravity(Gravity.CENTER);
        emptyLabel.setText(userSession.getString("stats_not_available_label"));
        emptyLabel.setVisibility(android.view.View.GONE);
        content.addView(emptyLabel, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        statsTable = new StatsTable(this, null);
        // A height of 0 with weight 1 gives the table all the height left below the toolbar and
        // the empty label.
        content.addView(statsTable, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        return content;
    }
}
