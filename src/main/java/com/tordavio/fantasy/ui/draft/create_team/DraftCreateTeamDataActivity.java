/*
 * Shows the shared team form with the salary-cap rows hidden and reads the competition and league
 * id from the intent. On save it hands the name, the acronym and the three consent boxes to the
 * presenter. onCreate binds every view before attachView, and the presenter reports back through
 * showLoading, onError and navigateTo until onDestroy detaches it.
 */
package com.tordavio.fantasy.ui.draft.create_team;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.tordavio.fantasy.R;
import com.tordavio.fantasy.TordaVioApplication;
import com.tordavio.fantasy.data.api.handlers.RfError;
import com.tordavio.fantasy.domain.models.AvailableCompetition;
import com.tordavio.fantasy.domain.models.enums.ErrorAction;
import com.tordavio.fantasy.ui.base.BaseActivity;
import com.tordavio.fantasy.ui.component.RfButton;
import com.tordavio.fantasy.ui.component.RfToolbar;
import com.tordavio.fantasy.ui.component.partnerbar.PartnerBarBinder;
import com.tordavio.fantasy.ui.component.partnerbar.PartnerBarView;

import javax.inject.Inject;

import unnamed.DraftCreateTeamDataPresenter;
import unnamed.StringProvider;
import unnamed.ThemeProvider;

/**
 * Creating the user's team in a draft league (job D5): its name and acronym and the partner's
 * terms. Opened from the public leagues (a league to join) or from a league code.
 */
public class DraftCreateTeamDataActivity extends BaseActivity {

    /**
     * How the team is created; a team always joins a league that already exists here.
     */
    public enum CreateTeamMode {
        CREATE_TEAM_FOR_EXISTING_LEAGUE
    }

    @Inject
    public DraftCreateTeamDataPresenter presenter;
    @Inject
    public StringProvider stringProvider;
    @Inject
    public ThemeProvider themeProvider;

    /**
     * Both come from intent extras. A missing competition sends a null id, while a missing league
     * id makes save show an error dialog instead of calling the presenter.
     */
    private AvailableCompetition competition;
    private String leagueId;
    private EditText nameInput;
    private EditText acronymInput;
    private CheckBox termsCheckBox;
    private CheckBox thirdPartyCheckBox;
    private CheckBox promotionsCheckBox;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_create_team_data;
    }

    @Override
    protected void injectComponent() {
        ((TordaVioApplication) getApplication()).getAppComponent().inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Slides this screen in; onBackPressed plays the matching slide out.
        overridePendingTransition(R.anim.slide_left_from_100, R.anim.slide_left_from_0);
        competition = (AvailableCompetition) getIntent().getSerializableExtra("extra_competition_key");
        leagueId = getIntent().getStringExtra("extra_league_key");
        setupToolbar();
        bindForm();
        presenter.attachView(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so coming back to this screen logs it again.
        trackScreen(stringProvider.getString("analytics_screen_draft_create_team"));
    }

    @Override
    public void onDestroy() {
        // The null check lets teardown pass even if injection never set the presenter.
        if (presenter != null) {
            presenter.detachView();
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The toolbar arrow goes through onBackPressed so it gets the same slide-out as the
            // system back.
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Called after super.onBackPressed has finished the activity, so the slide-right pair
        // replaces the default close animation.
        overridePendingTransition(R.anim.slide_right_from_minus_100, R.anim.slide_right_from_0);
    }

    private void setupToolbar() {
        RfToolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(stringProvider.getString("create_team_data_toolbar_title"));
        toolbar.setNavigationIconSafely(R.drawable.ic_back);
        toolbar.applyPartnerColors(themeProvider.getPartnerSettings());
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // The partner bar uses the same partner settings as the toolbar colours.
        PartnerBarBinder.bind(themeProvider.getPartnerSettings(), (PartnerBarView) findViewById(R.id.partnerbar_view));
    }

    /**
     * The shared team form: the favourite-team, country and data-process rows belong to the
     * salary-cap game and stay hidden.
     */
    private void bindForm() {
        nameInput = findViewById(R.id.create_team_name_input);
        nameInput.setHint(stringProvider.getString("create_team_data_name_input_hint"));
        acronymInput = findViewById(R.id.create_team_acronym_input);
        acronymInput.setHint(stringProvider.getString("create_team_data_acronym_input_hint"));
        findViewById(R.id.create_team_fav_element).setVisibility(View.GONE);
        findViewById(R.id.create_team_country_element).setVisibility(View.GONE);
        findViewById(R.id.create_team_data_process_wrapper).setVisibility(View.GONE);

        termsCheckBox = findViewById(R.id.create_team_partner_terms_checkbox);
        ((TextView) findViewById(R.id.create_team_partner_terms_textView))
                .setText(stringProvider.getString("create_team_partner_terms_accept_label"));
        thirdPartyCheckBox = findViewById(R.id.create_team_partner_third_partner_info_checkbox);
        ((TextView) findViewById(R.id.create_team_partner_third_partner_info_textView))
                .setText(stringProvider.getString("create_team_partner_third_party_accept_label"));
        promotionsCheckBox = findViewById(R.id.create_team_partner_info_checkbox);
        ((TextView) findViewById(R.id.create_team_partner_info_textView))
                .setText(stringProvider.getString("create_team_partner_info_accept_label"));

        RfButton saveButton = findViewById(R.id.save_rf_button);
        // The button calls onSaveClicked, the same path the snackbar retry uses.
        saveButton.setupButton(stringProvider.getString("create_team_data_action_button"),
                themeProvider.getPartnerSettings(), this::onSaveClicked);
    }

    /**
     * The boxes ask for consent to partner offers; an unticked box declines them.
     */
    private void onSaveClicked() {
        // Without a league id nothing is sent: the unexpected-API error goes through onError,
        // which shows it as a dialog.
        if (leagueId == null) {
            onError(new RfError(stringProvider.getString("error_api_unexpected"), ErrorAction.DIALOG_DISPLAY));
            return;
        }
        // Terms go as ticked, but the third-party and promotions values are negated, so a ticked
        // box sends false and an unticked one true. Example: all three ticked gives true, false,
        // false.
        presenter.createTeam(competition != null ? competition.getId() : null, leagueId,
                nameInput.getText().toString(), acronymInput.getText().toString(),
                termsCheckBox.isChecked(), !thirdPartyCheckBox.isChecked(), !promotionsCheckBox.isChecked());
    }

    @Override
    public void showLoading(boolean loading) {
        setLoading(loading);
    }

    @Override
    public void onError(RfError error) {
        // Only SNACKBAR_RETRY errors get a snackbar in snackbar_wrapper, whose action repeats the
        // save with the fields as they are then; every other action goes to showError.
        if (error.action() == ErrorAction.SNACKBAR_RETRY) {
            CoordinatorLayout wrapper = findViewById(R.id.snackbar_wrapper);
            showSnackbar(wrapper, error.message(), view -> onSaveClicked());
            return;
        }
        showError(error, null, stringProvider);
    }

    /**
     * The new team's screen replaces the whole flow.
     */
    @Override
    public void navigateTo(Class<?> activityClass) {
        Intent intent = new Intent(this, activityClass);
        // NEW_TASK with CLEAR_TASK removes this form and the screens before it, so back cannot
        // return here.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }
}
