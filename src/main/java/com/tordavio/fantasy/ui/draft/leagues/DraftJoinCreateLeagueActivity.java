/*
 * Fills the competition card from the intent's competition, relabels the layout's button to create
 * a league, and inserts buttons for public leagues and for joining with a code. Every button goes
 * through open, which forwards the same competition extra and sets navigating so further taps do
 * nothing. onResume clears that flag when the user returns. Back and the toolbar arrow play a
 * slide-right transition.
 */
package com.tordavio.fantasy.ui.draft.leagues;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.tordavio.fantasy.R;
import com.tordavio.fantasy.TordaVioApplication;
import com.tordavio.fantasy.domain.models.AvailableCompetition;
import com.tordavio.fantasy.domain.models.PartnerSettings;
import com.tordavio.fantasy.ui.base.BaseActivity;
import com.tordavio.fantasy.ui.component.RfButton;
import com.tordavio.fantasy.ui.component.RfToolbar;
import com.tordavio.fantasy.ui.insert_token.InsertTokenActivity;
import com.tordavio.fantasy.utils.DisplayUtils;

import javax.inject.Inject;

import unnamed.StringProvider;
import unnamed.ThemeProvider;

/**
 * The way into a draft competition (job D2): join one of its public leagues, create a league, or
 * join a private league with its code.
 */
public class DraftJoinCreateLeagueActivity extends BaseActivity {

    @Inject
    public StringProvider stringProvider;
    @Inject
    public ThemeProvider themeProvider;

    private AvailableCompetition competition;
    private boolean navigating;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_join_competition;
    }

    @Override
    protected void injectComponent() {
        ((TordaVioApplication) getApplication()).getAppComponent().inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.slide_left_from_100, R.anim.slide_left_from_0);
        // The competition may be absent; the name label then gets null text and every opened
        // screen gets a null extra.
        competition = (AvailableCompetition) getIntent().getSerializableExtra("extra_competition_key");
        setupToolbar();
        bindCompetition();
        setupChoices();
    }

    @Override
    public void onResume() {
        super.onResume();
        navigating = false;
        trackScreen(stringProvider.getString("analytics_screen_draft_join_create_league"));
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
        super.onBackPressed();
        overridePendingTransition(R.anim.slide_right_from_minus_100, R.anim.slide_right_from_0);
    }

    private void setupToolbar() {
        RfToolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationIconSafely(R.drawable.ic_back);
        toolbar.applyPartnerColors(themeProvider.getPartnerSettings());
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    private void bindCompetition() {
        ((TextView) findViewById(R.id.welcomeLabel)).setText(stringProvider.getString("join_competition_welcome_label"));
        ((TextView) findViewById(R.id.welcomeDetailLabel)).setText(stringProvider.getString("join_competition_welcome_detail_label"));
        ((TextView) findViewById(R.id.nameLabel)).setText(competition != null ? competition.getName() : null);
        ((TextView) findViewById(R.id.nameLeagueTextView)).setText(stringProvider.getString("insert_token_draft_model_label"));
        ((ImageView) findViewById(R.id.leagueImageView)).setImageResource(R.drawable.ic_draft);
        // Null when the competition or its competition settings are missing. Without partner
        // settings and a competition card no image is loaded, and the image view keeps what the
        // layout gives it.
        PartnerSettings partner = competition != null && competition.getCompetitionSettings() != null
                ? competition.getCompetitionSettings().getPartnerSettings() : null;
        if (partner != null && partner.getCompetitionCard() != null) {
            // Picasso shows the placeholder until the resolved card URL loads into
            // competitionImageView.
            Picasso.get()
                    .load(DisplayUtils.resolveScreenTypeUrl(this, partner.getCompetitionCard(), "card_background_mobiles"))
                    .placeholder(R.drawable.competition_placeholder)
                    .into((ImageView) findViewById(R.id.competitionImageView));
        }
        // The league card is made visible only here, once it has been filled.
        findViewById(R.id.leagueCard).setVisibility(View.VISIBLE);
    }

    /**
     * The layout's button creates a league; joining a public league and joining with a code are
     * added under it.
     */
    private void setupChoices() {
        RfButton createButton = findViewById(R.id.createTeamButton);
        createButton.setupButton(stringProvider.getString("draft_public_leagues_create_league_button_label"),
                themeProvider.getPartnerSettings(), () -> open(DraftCreateLeagueDataActivity.class));
        createButton.setVisibility(View.VISIBLE);

        ViewGroup parent = (ViewGroup) createButton.getParent();
        // The new buttons are placed relative to the create button's position in its parent.
        int index = parent.indexOfChild(createButton);
        RfButton publicButton = new RfButton(this, null);
        publicButton.setupButton(stringProvider.getString("draft_public_leagues_title_label"),
                themeProvider.getPartnerSettings(), () -> open(DraftPublicLeaguesActivity.class));
        RfButton tokenButton = new RfButton(this, null);
        tokenButton.setupButton(stringProvider.getString("insert_token_join_league_label"),
                themeProvider.getPartnerSettings(), () -> open(InsertTokenActivity.class));
        // A 16dp top margin in pixels, for example 48 px at density 3.0.
        int margin = (int) (getResources().getDisplayMetrics().density * 16);
        parent.addView(publicButton, index, params(createButton, margin));
        // Order matters. With create at index i, adding public at i pushes create to i+1, so token
        // at i+2 lands right after it, giving public, create, token.
        parent.addView(tokenButton, index + 2, params(createButton, margin));
    }

    private ViewGroup.LayoutParams params(View model, int margin) {
        // Copies the model button's size and margins and replaces only the top margin.
        ViewGroup.LayoutParams source = model.getLayoutParams();
        if (source instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams copy = new ViewGroup.MarginLayoutParams((ViewGroup.MarginLayoutParams) source);
            copy.topMargin = margin;
            // A LinearLayout parent gets LinearLayout params built from the margin copy, so width,
            // height and margins carry over but weight and gravity stay at their defaults.
            return source instanceof LinearLayout.LayoutParams ? new LinearLayout.LayoutParams(copy) : copy;
        }
        // Without margin params the copy keeps only width and height, and the requested margin is
        // dropped.
        return new ViewGroup.LayoutParams(source);
    }

    private void open(Class<?> screen) {
        if (navigating) {
            return;
        }
        navigating = true;
        Intent intent = new Intent(this, screen);
        intent.putExtra("extra_competition_key", competition);
        startActivity(intent);
        // Matches the slide-in this screen plays on its own entry.
        overridePendingTransition(R.anim.slide_left_from_100, R.anim.slide_left_from_0);
    }
}
