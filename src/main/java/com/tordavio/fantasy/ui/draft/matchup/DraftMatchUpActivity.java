/*
 * Sets up the toolbar with the translated title, the back arrow and partner colours. On a fresh
 * start it then creates a DraftMatchUpFragment from the league and game ids in the intent and
 * places it in the body container. Entry and exit both play slide animations: one when the
 * activity is created, the reverse one on back.
 */
package com.tordavio.fantasy.ui.draft.matchup;

import android.os.Bundle;
import android.view.MenuItem;

import com.tordavio.fantasy.R;
import com.tordavio.fantasy.TordaVioApplication;
import com.tordavio.fantasy.ui.base.BaseActivity;
import com.tordavio.fantasy.ui.component.RfToolbar;

import javax.inject.Inject;

import unnamed.StringProvider;
import unnamed.ThemeProvider;

/**
 * A game of a draft round (job D11), opened from the current round: it hosts the match-up of the
 * league's game given by the extras "extra_league_key" and "extra_game_key".
 */
public class DraftMatchUpActivity extends BaseActivity {

    @Inject
    public StringProvider stringProvider;
    @Inject
    public ThemeProvider themeProvider;

    @Override
    protected int getLayoutId() {
        // Reuses the team-detail layout for its toolbar and container_body views.
        return R.layout.activity_team_detail;
    }

    @Override
    protected void injectComponent() {
        ((TordaVioApplication) getApplication()).getAppComponent().inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Called right after super.onCreate so the opening slide replaces the default transition.
        overridePendingTransition(R.anim.slide_left_from_100, R.anim.slide_left_from_0);
        RfToolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(stringProvider.getString("draft_match_up_title_label"));
        toolbar.setNavigationIconSafely(R.drawable.ic_back);
        toolbar.applyPartnerColors(themeProvider.getPartnerSettings());
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // A recreated activity gets its fragment back from the fragment manager.
        if (savedInstanceState == null) {
            // Missing extras pass null ids to the fragment's builder.
            DraftMatchUpFragment fragment = new DraftMatchUpFragment.Builder()
                    .setLeagueId(getIntent().getStringExtra("extra_league_key"))
                    .setGameId(getIntent().getStringExtra("extra_game_key"))
                    .build();
            getSupportFragmentManager().beginTransaction().replace(R.id.container_body, fragment).commit();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow behaves like back, so it also plays the closing slide.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs after super.onBackPressed to replace the default exit transition with the reverse
        // slide.
        overridePendingTransition(R.anim.slide_right_from_minus_100, R.anim.slide_right_from_0);
    }
}
