/*
 * Runs the form for creating a salary cap team. onCreate reads the competition and league token
 * from the intent, points the partner theme at that competition, binds the child views, then
 * attaches the presenter and asks it to load data. The CreateTeamView methods at the end receive
 * the countries, teams, partner settings and errors, and onDataLoaded finishes toolbar and
 * save-button setup. The user types a name and acronym and picks a favourite team and a country
 * from single-choice dialogs; each change asks the presenter whether the form is valid and enables
 * or disables save to match. teamIndex and countryIndex hold the picks, with -1 meaning none, and
 * the submitting flag allows only one createTeam call at a time.
 */
package com.tordavio.fantasy.ui.salary_cap.create_team;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.BindView;

import com.google.android.material.textfield.TextInputLayout;
import com.tordavio.fantasy.R;
import com.tordavio.fantasy.TordaVioApplication;
import com.tordavio.fantasy.data.api.handlers.RfError;
import com.tordavio.fantasy.domain.models.AvailableCompetition;
import com.tordavio.fantasy.domain.models.Country;
import com.tordavio.fantasy.domain.models.Team;
import com.tordavio.fantasy.domain.models.UserPartnerSettingsConfigs;
import com.tordavio.fantasy.domain.models.enums.CompetitionType;
import com.tordavio.fantasy.domain.models.enums.ErrorAction;
import com.tordavio.fantasy.ui.base.BaseActivity;
import com.tordavio.fantasy.ui.component.RfButton;
import com.tordavio.fantasy.ui.component.RfToolbar;
import com.tordavio.fantasy.ui.component.partnerbar.PartnerBarBinder;
import com.tordavio.fantasy.ui.component.partnerbar.PartnerBarView;
import com.tordavio.fantasy.ui.webview.WebViewActivity;
import com.tordavio.fantasy.utils.ViewAnimations;

import java.util.List;

import javax.inject.Inject;

import net.cachapa.expandablelayout.ExpandableLayout;

import unnamed.AlertDialogs;
import unnamed.CountryList;
import unnamed.CreateTeamPresenter;
import unnamed.CreateTeamView;
import unnamed.StringProvider;
import unnamed.TeamList;
import unnamed.ThemeProvider;

public class ScCreateTeamDataActivity extends BaseActivity implements CreateTeamView {

    //VIEW STATES
    @BindView(R.id.toolbar)
    RfToolbar _rfToolbar;
    @BindView(R.id.partnerbar_view)
    PartnerBarView _partnerBarView;
    @BindView(R.id.save_rf_button)
    RfButton _saveRfButton;
    @BindView(R.id.create_team_name_input)
    EditText _createTeamNameInput;
    @BindView(R.id.create_team_name_inputLayout)
    TextInputLayout _createTeamNameInputLayout;
    @BindView(R.id.create_team_acronym_input)
    EditText _createTeamAcronymInput;
    @BindView(R.id.create_team_acronym_inputLayout)
    TextInputLayout _createTeamAcronymInputLayout;
    @BindView(R.id.create_team_fav_element)
    RelativeLayout _favTeamElement;
    @BindView(R.id.create_team_partner_info_textView)
    TextView _partnerInfoTextView;
    @BindView(R.id.create_team_partner_info_checkbox)
    AppCompatCheckBox _partnerInfoCheckbox;
    @BindView(R.id.create_team_partner_info_wrapper)
    LinearLayout _partnerInfoWrapper;
    @BindView(R.id.create_team_partner_third_partner_info_textView)
    TextView _partnerThirdPartyInfoTextView;
    @BindView(R.id.create_team_partner_third_partner_info_checkbox)
    AppCompatCheckBox _partnerThirdPartyInfoCheckbox;
    @BindView(R.id.create_team_partner_third_partner_info_wrapper)
    LinearLayout _partnerThirdPartyInfoWrapper;
    @BindView(R.id.create_team_partner_terms_checkbox)
    AppCompatCheckBox _partnerTermsCheckbox;
    @BindView(R.id.create_team_partner_terms_textView)
    TextView _partnerTermsTextView;
    @BindView(R.id.create_team_partner_terms_wrapper)
    LinearLayout _partnerTermsWrapper;
    @BindView(R.id.create_team_country_element)
    RelativeLayout _countryTeamElement;
    @BindView(R.id.create_team_data_process_message)
    TextView _dataProcessMessageTextView;
    @BindView(R.id.create_team_data_process_wrapper)
    LinearLayout _dataProcessWrapper;
    @BindView(R.id.create_team_data_process_icon)
    ImageView _dataProcessIcon;
    @BindView(R.id.create_team_data_process_controller)
    TextView _dataProcessControllerTextView;
    @BindView(R.id.create_team_data_process_expandLayout)
    ExpandableLayout _dataProcessExpandLayout;
    @BindView(R.id.create_team_data_process_top_divider)
    View _dataProcessTopDivider;
    @BindView(R.id.create_team_data_process_bottom_divider)
    View _dataProcessBottomDivider;
    @BindView(R.id.snackbar_wrapper)
    CoordinatorLayout _coordLayout;

    //MEMBERS
    private CountryList countries;
    private TeamList teams;
    /**
     * Index into teams of the chosen favourite team. It stays -1 until a dialog choice, because
     * selectTeam ignores negative positions, and it is kept across recreation under "team_index".
     */
    private int teamIndex = -1;
    /**
     * Index into countries of the chosen country. It can be set either by a dialog choice or by
     * the default index passed to showCountries, and it is kept under "country_index".
     */
    private int countryIndex = -1;
    /**
     * Blocks a second save while one is in flight. onSaveClicked sets it, and it is cleared in
     * onResume and in onError.
     */
    private boolean submitting;
    /**
     * These four views are looked up inside the two included form elements by
     * findFavAndCountryViews, not bound by annotation.
     */
    private TextView favTitleView;
    private TextView favValueView;
    private TextView countryTitleView;
    private TextView countryValueView;

    //PROPERTIES
    private AvailableCompetition competition;
    /**
     * Not written to the saved state, so after recreation it comes again from the intent in
     * onCreate.
     */
    private String leagueToken;

    //DEPENDENCIES
    @Inject
    CreateTeamPresenter presenter;
    @Inject
    StringProvider localizer;
    @Inject
    ThemeProvider partnerManager;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_create_team_data;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Slides the form up on entry; onBackPressed plays the matching slide-down on exit.
        overridePendingTransition(R.anim.slide_up_from_100, R.anim.stay);

        if (getIntent() != null) {
            competition = (AvailableCompetition) getIntent().getSerializableExtra("extra_competition_key");
            leagueToken = getIntent().getStringExtra("extra_token_key");
        }

        // Must run before anything reads getPartnerSettings, such as the partner bar binding here
        // and the colours used later by the toolbar, the button and the dialogs.
        this.partnerManager.setCompetition(competition.getId(), CompetitionType.SALARY_CAP_LEAGUE);

        //INITIALIZING PARTNER BAR VIEW
        PartnerBarBinder.bind(partnerManager.getPartnerSettings(), _partnerBarView);

        // The title and value views must be found before setHintsAndLabels dereferences them.
        findFavAndCountryViews();
        setHintsAndLabels();
        setupListeners();

        // The view is attached before loadData, so that results of the load have a view to reach.
        presenter.attachView(this);
        presenter.loadData(competition, leagueToken);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);

        // Runs after onCreate, so it replaces the competition taken from the intent and restores
        // both picks for a later submit.
        competition = (AvailableCompetition) savedInstanceState.getSerializable("comp");
        teamIndex = savedInstanceState.getInt("team_index");
        countryIndex = savedInstanceState.getInt("country_index");
    }

    @Override
    protected void onResume() {
        super.onResume();

        trackScreen(localizer.getString("analytics_screen_create_team_form"));
        // Clears the guard on every return to this screen, so save can be pressed again after
        // leaving and coming back.
        submitting = false;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // These keys must match the ones read in onRestoreInstanceState.
        outState.putSerializable("comp", competition);
        outState.putInt("team_index", teamIndex);
        outState.putInt("country_index", countryIndex);

        super.onSaveInstanceState(outState);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow enabled in setupToolbar goes through onBackPressed, so the presenter is
        // cancelled and the exit animation plays.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // The presenter is cancelled before the activity finishes.
        presenter.cancel();
        super.onBackPressed();

        overridePendingTransition(R.anim.stay, R.anim.slide_down_from_0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The injected references are dropped, and the presenter is detached before being
        // released.
        localizer = null;
        partnerManager = null;
        if (presenter != null) {
            presenter.detachView();
            presenter = null;
        }
    }



    /**
     * Opens the given URL in WebViewActivity, with the title shown on that screen.
     */
    private void openWebPage(String url, String title) {
        Intent intent = new Intent(this, WebViewActivity.class);
        intent.putExtra("extra_webview_title_key", title);
        intent.putExtra("extra_webview_url_key", url);

        startActivity(intent);
    }

    /**
     * Collects the form values and sends them to the presenter. The two promotion arguments are
     * the negation of their checkboxes, so a ticked box is passed as false, while the terms
     * checkbox is passed as it stands. If the team or country list has not been built yet, the
     * NullPointerException is swallowed and createTeam is not called.
     */
    private void submitTeamData() {
        try {
            this.presenter.createTeam(
                    this._createTeamNameInput.getText().toString(),
                    this._createTeamAcronymInput.getText().toString(),
                    this.teams.getTeam(this.teamIndex).getId(),
                    this.countries.get(this.countryIndex).getAlpha2(),
                    !this._partnerInfoCheckbox.isChecked(),
                    !this._partnerThirdPartyInfoCheckbox.isChecked(),
                    this._partnerTermsCheckbox.isChecked()
            );
        } catch (NullPointerException e) {
            //Lists are null, do nothing
        }
    }

    //SETUP
    private void setupListeners() {
        // Each element opens its picker dialog when the finger is lifted; see onFavTouch and
        // onCountryTouch.
        this._favTeamElement.setOnTouchListener((view, motionEvent) -> onFavTouch(view, motionEvent));
        this._countryTeamElement.setOnTouchListener((view, motionEvent) -> onCountryTouch(view, motionEvent));
        this._createTeamNameInput.addTextChangedListener(createFieldWatcher());
        this._createTeamAcronymInput.addTextChangedListener(createFieldWatcher());
        // The arrow rotation encodes the panel state, 90 for expanded and 270 for collapsed, and
        // toggleDataProcess reads it back to decide which way to go.
        this._dataProcessIcon.setRotation(this._dataProcessExpandLayout.isExpanded() ? 90 : 270);
        this._dataProcessWrapper.setOnClickListener(v -> toggleDataProcess(v));
    }

    /**
     * Called from onDataLoaded rather than onCreate, so the toolbar stays unconfigured until the
     * data has loaded.
     */
    protected void setupToolbar() {
        this._rfToolbar.setTitle(this.localizer.getString("create_team_data_toolbar_title"));
        this._rfToolbar.setNavigationIconSafely(R.drawable.ic_back);
        this._rfToolbar.applyPartnerColors(partnerManager.getPartnerSettings());

        setSupportActionBar(this._rfToolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    /**
     * Starts disabled. Only updateSaveButton enables it, once the presenter reports the form
     * valid.
     */
    private void setupSaveButton() {
        this._saveRfButton.setupButton(this.localizer.getString("create_team_data_action_button"), partnerManager.getPartnerSettings(), () -> onSaveClicked());
        this._saveRfButton.setEnabled(false);
    }

    //DATA
    private void showCountryDialog() {
        // No dialog is shown once the activity is finishing.
        if (isFinishing()) {
            return;
        }

        AlertDialogs.Builder dialog = new AlertDialogs.Builder(this);
        dialog.items(countries);
        dialog.title(this.localizer.getString("create_team_data_countries_dialog_title"));
        dialog.positiveText(this.localizer.getString("dialog_ok_button"));
        // Both buttons use the partner colour, parsed from its colour string.
        dialog.positiveColor(Color.parseColor(this.partnerManager.getPartnerSettings().getPartnerColor()));
        dialog.negativeText(this.localizer.getString("dialog_cancel_button"));
        dialog.negativeColor(Color.parseColor(this.partnerManager.getPartnerSettings().getPartnerColor()));
        dialog.itemsColor(getResources().getColor(R.color.full_black));
        dialog.choiceWidgetColor(createDialogColors());
        // A choice is forwarded to selectCountry with the chosen position.
        dialog.itemsCallbackSingleChoice(-1, (dialogInterface, view, i, charSequence) -> onCountryChoice(dialogInterface, view, i, charSequence));
        dialog.show();

        // Focus moves to the country value view after the dialog is shown.
        countryValueView.requestFocus();
    }

    private void showTeamDialog() {
        if (isFinishing()) {
            return;
        }

        AlertDialogs.Builder dialog = new AlertDialogs.Builder(this);
        dialog.items(teams);
        dialog.title(this.localizer.getString("create_team_data_teams_dialog_title"));
        dialog.positiveText(this.localizer.getString("dialog_ok_button"));
        dialog.positiveColor(Color.parseColor(this.partnerManager.getPartnerSettings().getPartnerColor()));
        dialog.negativeText(this.localizer.getString("dialog_cancel_button"));
        dialog.negativeColor(Color.parseColor(this.partnerManager.getPartnerSettings().getPartnerColor()));
        dialog.itemsColor(getResources().getColor(R.color.full_black));
        dialog.choiceWidgetColor(createDialogColors());
        // Same setup as the country dialog, but it lists teams and routes the choice to
        // selectTeam.
        dialog.itemsCallbackSingleChoice(-1, (dialogInterface, view, i, charSequence) -> onTeamChoice(dialogInterface, view, i, charSequence));
        dialog.show();

        favValueView.requestFocus();
    }

    //UI
    private void selectCountry(int position) {
        // Negative positions are ignored, so the current selection and the button state stay as
        // they were.
        if (position < 0) {
            return;
        }

        // The index is stored before the button is refreshed, because updateSaveButton reads it.
        countryIndex = position;
        this.countryValueView.setText(this.countries.get(position).getName());
        updateSaveButton();
    }

    private void selectTeam(int position) {
        if (position < 0) {
            return;
        }

        teamIndex = position;
        this.favValueView.setText(this.teams.getTeam(position).getName());
        updateSaveButton();
    }

    private void updateSaveButton() {
        // The presenter decides validity from both picked indices and the current text of both
        // fields. This runs after every pick and every edit.
        boolean available = this.presenter.isFormValid(this.teamIndex, this.countryIndex, this._createTeamNameInput.getText().toString(), this._createTeamAcronymInput.getText().toString());
        this._saveRfButton.setEnabled(available);
    }

    /**
     * Shows the partner terms row only when the settings, the URL and the partner name are all
     * present; otherwise the wrapper keeps its visibility from the layout. The label is formatted
     * with the partner name, and the link token inside it becomes clickable. For example, a
     * 5-character token found at index 9 gives a span from 9 to 14.
     */
    private void showPartnerTerms(UserPartnerSettingsConfigs.Info termsInfo, final String url, final String partnerName) {
        if (termsInfo == null || url == null || partnerName == null) {
            return;
        }
        String message = String.format(this.localizer.getString("android_create_team_partner_third_party_accept_label"), partnerName);
        SpannableString spannableString = new SpannableString(message);
        String linkToken = this.localizer.getString("create_team_partner_third_party_accept_link_token");
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                openWebPage(url, partnerName + " " + localizer.getString("terms_and_conditions_toolbar_title"));
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(getResources().getColor(R.color.primary));
                ds.setUnderlineText(false);
            }
        };

        // If the token is not in the message, indexOf gives -1 and setSpan throws. The exception
        // is caught, so the label is still shown, just without a link.
        try {
            spannableString.setSpan(clickableSpan, message.indexOf(linkToken), message.indexOf(linkToken) + linkToken.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } catch (Exception e) {
            e.printStackTrace();
        }

        this._partnerTermsCheckbox.setChecked(termsInfo.getValue());
        this._partnerTermsTextView.setText(spannableString);
        // LinkMovementMethod is what delivers taps to the ClickableSpan; without it the link text
        // would not respond.
        this._partnerTermsTextView.setMovementMethod(LinkMovementMethod.getInstance());
        this._partnerTermsWrapper.setVisibility(View.VISIBLE);
    }

    /**
     * Sets the expandable data processing section, with the competition name and then the partner
     * name filled into the message. Unlike showPartnerTerms, setSpan here is not inside a try, so
     * the link token must appear in the formatted message. The link's URL is asked from
     * presenter.getTermsUrl only when it is tapped.
     */
    private void showDataProcessMessage(String partnerName) {
        this._dataProcessControllerTextView.setText(this.localizer.getString("create_team_data_process_label"));
        this._dataProcessControllerTextView.setTextColor(Color.parseColor(this.partnerManager.getPartnerSettings().getPartnerTextColor()));
        String message = String.format(this.localizer.getString("android_create_team_data_process_message"), this.competition.getName(), partnerName);
        SpannableString spannableString = new SpannableString(message);
        String linkToken = this.localizer.getString("create_team_data_process_message_link_token");
        final ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                openWebPage(
                        presenter.getTermsUrl(),
                        localizer.getString("terms_and_conditions_toolbar_title")
                );
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Link text is drawn in the primary colour without an underline.
                ds.setColor(getResources().getColor(R.color.primary));
                ds.setUnderlineText(false);
            }
        };

        spannableString.setSpan(clickableSpan, message.indexOf(linkToken), message.indexOf(linkToken) + linkToken.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        this._dataProcessMessageTextView.setText(spannableString);
        this._dataProcessMessageTextView.setMovementMethod(LinkMovementMethod.getInstance());

        this._dataProcessWrapper.setVisibility(View.VISIBLE);
    }

    private void showPartnerInfo(UserPartnerSettingsConfigs.Info info) {
        // From Android N on, fromHtml needs an explicit flags argument; older versions use the
        // single-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            this._partnerInfoTextView.setText(Html.fromHtml(info.getLabel(), Html.FROM_HTML_MODE_LEGACY));
        } else {
            this._partnerInfoTextView.setText(Html.fromHtml(info.getLabel()));
        }

        // The checkbox starts from the server value. submitTeamData later sends its negation.
        this._partnerInfoCheckbox.setChecked(info.getValue());
        this._partnerInfoWrapper.setVisibility(View.VISIBLE);
    }

    private void showThirdPartyInfo(UserPartnerSettingsConfigs.Info info) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            this._partnerThirdPartyInfoTextView.setText(Html.fromHtml(info.getLabel(), Html.FROM_HTML_MODE_LEGACY));
        } else {
            this._partnerThirdPartyInfoTextView.setText(Html.fromHtml(info.getLabel()));
        }

        this._partnerThirdPartyInfoCheckbox.setChecked(info.getValue());
        this._partnerThirdPartyInfoWrapper.setVisibility(View.VISIBLE);
    }

    //UTILS
    private void findFavAndCountryViews() {
        // Both elements use the same child ids, so each lookup is scoped to its own element.
        this.favTitleView = this._favTeamElement.findViewById(R.id.form_generic_title);
        this.favValueView = this._favTeamElement.findViewById(R.id.form_generic_value);
        this.countryTitleView = this._countryTeamElement.findViewById(R.id.form_generic_title);
        this.countryValueView = this._countryTeamElement.findViewById(R.id.form_generic_value);
    }

    protected void setHintsAndLabels() {
        this._createTeamNameInputLayout.setHint(localizer.getString("create_team_data_name_input_hint"));
        this._createTeamAcronymInputLayout.setHint(localizer.getString("create_team_data_acronym_input_hint"));
        this.favValueView.setHint(localizer.getString("create_team_data_fav_input_hint"));
        this.countryValueView.setHint(localizer.getString("account_country_hint"));
        this.favTitleView.setText(localizer.getString("create_team_data_fav_input_title"));
        this.countryTitleView.setText(localizer.getString("account_country_title"));
    }

    /**
     * Both the enabled and the disabled state map to the partner colour, so the choice widgets
     * look the same in either state.
     */
    private ColorStateList createDialogColors() {
        int[][] states = new int[][]{
                new int[]{android.R.attr.state_enabled}, // enabled
                new int[]{-android.R.attr.state_enabled} // disabled
        };
        int[] colors = new int[]{
                Color.parseColor(this.partnerManager.getPartnerSettings().getPartnerColor()),
                Color.parseColor(this.partnerManager.getPartnerSettings().getPartnerColor())
        };
        return new ColorStateList(states, colors);
    }

    /**
     * Only afterTextChanged acts, re-checking the save button after each edit. Each field gets its
     * own watcher instance.
     */
    private TextWatcher createFieldWatcher() {
        return new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                updateSaveButton();
            }
        };
    }

    //LISTENERS
    private boolean onFavTouch(View v, MotionEvent event) {
        // The dialog opens on ACTION_UP. Returning true for earlier actions such as ACTION_DOWN
        // claims the gesture, so the UP event reaches this listener.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            hideKeyboard(null);
            this.showTeamDialog();
            return false;
        }

        return true;
    }

    private boolean onCountryTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            hideKeyboard(null);
            this.showCountryDialog();
            return false;
        }

        return true;
    }

    private void toggleDataProcess(View view) {
        // A rotation of 270 means collapsed: the arrow turns to 90 and the panel expands. Any
        // other rotation collapses it and turns the arrow back to 270.
        if (this._dataProcessIcon.getRotation() == 270) {
            ViewAnimations.rotate(this._dataProcessIcon, 270, 90).start();
            this._dataProcessExpandLayout.expand();
        } else {
            ViewAnimations.rotate(this._dataProcessIcon, 90, 270).start();
            this._dataProcessExpandLayout.collapse();
        }
    }

    private void onSaveClicked() {
        // Ignores taps while a submit is pending; the guard is cleared in onError or onResume.
        if (submitting) {
            return;
        }

        submitting = true;
        submitTeamData();
    }

    //DIALOGS
    private boolean onCountryChoice(AlertDialogs dialogInterface, View view, int i, CharSequence charSequence) {
        // Returns true after recording the chosen position.
        selectCountry(i);
        return true;
    }

    private boolean onTeamChoice(AlertDialogs dialogInterface, View view, int i, CharSequence charSequence) {
        selectTeam(i);
        return true;
    }

    //ACTIONS
    private void onRetryClicked(View v) {
        // Retries the load with the same competition and token that onCreate used.
        this.presenter.loadData(competition, leagueToken);
    }

    //PRESENTER API
    @Override
    public void showPartnerSettings(UserPartnerSettingsConfigs configs) {
        // The two promotion rows appear only when their settings are present. The data processing
        // message is shown for any non-null configs, and showPartnerTerms checks its own inputs.
        if (configs == null) {
            return;
        }

        if (configs.getAcceptsPromotions() != null) {
            showPartnerInfo(configs.getAcceptsPromotions());
        }

        if (configs.getAcceptsThirdPartyPromotions() != null) {
            showThirdPartyInfo(configs.getAcceptsThirdPartyPromotions());
        }

        this.showDataProcessMessage(configs.getName());

        showPartnerTerms(configs.getAcceptsPartnerTermsAndConditions(), configs.getPartnerTermsAndConditionsUrl(), configs.getName());
    }

    @Override
    public void showCountries(List<Country> c, int defaultCountryIndex) {
        // The country list is built only on the first call; later calls keep it but can still
        // apply a default.
        if (this.countries == null) {
            this.countries = new CountryList(c);
        }

        if (defaultCountryIndex < 0) {
            return;
        }

        // A default such as 3 sets countryIndex to 3 and shows countries.get(3)'s name. The save
        // button is not refreshed here, so it updates on the next edit or pick.
        countryIndex = defaultCountryIndex;
        this.countryValueView.setText(this.countries.get(defaultCountryIndex).getName());
    }

    @Override
    public void showTeams(List<Team> teams) {
        // Like countries, the team list is built only once, and later lists are ignored.
        if (this.teams == null) {
            this.teams = new TeamList(teams);
        }
    }

    @Override
    public void onDataLoaded(String message) {
        // The toolbar and save button are set up only once loading reports success.
        setupToolbar();
        setupSaveButton();

        setStatusBarTransparent();
    }

    @Override
    public void onError(RfError error) {
        // Clears the guard so save can be pressed again after a failure. The retry snackbar
        // appears only for SNACKBAR_RETRY, while showError runs for every error.
        this.submitting = false;
        if (error.action() == ErrorAction.SNACKBAR_RETRY) {
            showSnackbar(this._coordLayout, error.message(), view -> onRetryClicked(view));
        }
        showError(error, null, this.localizer);
    }

    @Override
    public void openNextScreen(Class nextActivity) {
        // Passes the salary cap rules, round lock time, league token, field URL and competition id
        // to the next screen. Calling finish removes this form from the back stack.
        Intent intent = new Intent(this, nextActivity);
        intent.putExtra("extra_rules_key", this.competition.getSalaryCapSettings().getSettings().getRules());
        intent.putExtra("extra_current_lock_datetime_key", this.competition.getSalaryCapSettings().getSettings().getCurrentRoundLockDatetime());
        intent.putExtra("extra_league_token_key", this.leagueToken);
        intent.putExtra("extra_field_url_key", this.competition.getCompetitionSettings().getPartnerSettings().getSoccerFieldUrl());
        intent.putExtra("extra_competition_id_key", this.competition.getId());


        startActivity(intent);
        finish();
    }

    @Override
    public void showLoading(boolean show) {
        // Forwards the presenter's loading state to the base activity's indicator.
        setLoading(show);
    }

    @Override
    protected void injectComponent() {
        ((TordaVioApplication) getApplication()).getAppComponent().inject(this);
    }
}
