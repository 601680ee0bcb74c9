/*
 * Full-screen, read-only view of one team picked from a scoreboard. onCreate reads a serialized
 * ScoreboardModel and the league's team count from the launching intent. It then places an
 * ScTeamFragment in READ_ONLY mode into the container and fills the toolbar with the team's name,
 * image, points and position. Both steps dereference the scoreboard, so the intent must carry it,
 * and both use the strings and config that injectComponent takes from the application component.
 * Opening and closing use a slide-up and slide-down animation pair.
 */
package com.tordavio.fantasy.ui.salary_cap.team;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.tordavio.fantasy.R;
import com.tordavio.fantasy.TordaVioApplication;
import com.tordavio.fantasy.domain.models.enums.BottomNavTag;
import com.tordavio.fantasy.ui.base.BaseActivity;
import com.tordavio.fantasy.ui.common.viewmodel.ScoreboardModel;
import com.tordavio.fantasy.ui.component.RfToolbar;

import javax.inject.Inject;

import unnamed.StringProvider;
import unnamed.ThemeProvider;

public class ScTeamDetailActivity extends BaseActivity
{
    // Views
    @BindView(R.id.toolbar) RfToolbar _rfToolbar;

    // Dependencies
    @Inject StringProvider strings;
    @Inject ThemeProvider config;

    private ScoreboardModel scoreboard;
    private int totalTeams;

    @Override
    protected void injectComponent()
    {
        TordaVioApplication app = (TordaVioApplication) getApplication();
        app.getAppComponent().inject(this);
    }

    protected void setupToolbar()
    {
        // Fills the localized label with the scoreboard position; the points subtitle also shows
        // the total team count, which reads -1 when the intent did not supply it.
        String todaysPosition = String.format(strings.getString("android_toolbar_subtitle_draft_position_label"), scoreboard.getPosition());
        
        _rfToolbar.setTitle(scoreboard.getTeam().getName());
        _rfToolbar.loadToolbarImage(scoreboard.getTeam().getImageUrl(), this);
        _rfToolbar.setPointsSubtitle(scoreboard.getPointsDisplay(),
                todaysPosition,
                String.valueOf(totalTeams),
                strings);
        _rfToolbar.setNavigationIconSafely(R.drawable.ic_back);
        // Registers the toolbar as the action bar so its up arrow reaches onOptionsItemSelected as
        // android.R.id.home.
        setSupportActionBar(_rfToolbar);

        // The action bar title is blanked and partner colours are applied only when a support
        // action bar is present.
        if (getSupportActionBar() != null)
        {
            getSupportActionBar().setTitle("");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);

            _rfToolbar.applyPartnerColors(config.getTheme());
        }
    }

    @Override
    protected int getLayoutId()
    {
        return R.layout.activity_team_detail;
    }

    private void addTeamFragment()
    {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        ScTeamFragment.Builder builder = new ScTeamFragment.Builder();
        // The fragment gets the SC_TEAM bottom-nav name as its tag, the theme's soccer field image
        // URL, the team and season ids, and READ_ONLY mode.
        builder.setTag(BottomNavTag.SC_TEAM.name());
        builder.setSoccerFieldUrl(config.getTheme().getSoccerFieldUrl());
        builder.setTeamId(scoreboard.getTeam().getId());
        builder.setSeasonId(scoreboard.getSeassonId());
        builder.setMode(ScTeamFragment.Mode.READ_ONLY);
        transaction.replace(R.id.container_body, builder.build());
        transaction.commit();
    }

    @Override
    public void onBackPressed()
    {
        super.onBackPressed();
        // Runs after super so this exit animation replaces the default one for the finishing
        // activity.
        overridePendingTransition(R.anim.stay, R.anim.slide_down_from_0);
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Pairs with onBackPressed: the screen slides in from below on open and slides down on
        // close.
        overridePendingTransition(R.anim.slide_up_from_100, R.anim.stay);
        if (getIntent() != null)
        {
            scoreboard = (ScoreboardModel) getIntent().getSerializableExtra("extra_scoreboard_team_key");
            // -1 marks a missing team count.
            totalTeams = getIntent().getIntExtra("extra_league_total_teams_key", -1);
        }
        addTeamFragment();
        setupToolbar();
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // Drops the injected providers once the activity is destroyed.
        config = null;
        strings = null;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        switch (item.getItemId())
        {
            // Up navigation goes through onBackPressed so it gets the same slide-down animation;
            // the call still falls through to super.
            case android.R.id.home:
            {
                onBackPressed();
                break;
            }
        }
        return super.onOptionsItemSelected(item);
    }
}
