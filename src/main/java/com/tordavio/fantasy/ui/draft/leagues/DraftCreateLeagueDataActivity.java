/*
 * Builds its form in code inside container_body, attaches itself to the presenter, then asks the
 * presenter to load options for the competition's draft season. The presenter answers through the
 * DraftCreateLeagueView methods: it fills the type, timeout and veto spinners with preselections,
 * stores the allowed draft date range, and shows the name and the chosen date. A date picked in
 * the dialog goes to presenter.selectDraftDate as an ISO offset string. The create button reads
 * the current spinner selections and the playoffs box into createLeague.
 */
package com.tordavio.fantasy.ui.draft.leagues;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import com.tordavio.fantasy.R;
import com.tordavio.fantasy.TordaVioApplication;
import com.tordavio.fantasy.data.api.handlers.RfError;
import com.tordavio.fantasy.domain.models.AvailableCompetition;
import com.tordavio.fantasy.domain.models.filters.SimpleItem;
import com.tordavio.fantasy.ui.base.BaseActivity;
import com.tordavio.fantasy.ui.component.RfButton;
import com.tordavio.fantasy.ui.component.RfToolbar;
import com.tordavio.fantasy.ui.draft.leagues.viewmodel.DisplayTimeUnitModel;
import com.tordavio.fantasy.ui.draft.leagues.viewmodel.LeagueTypeModel;

import org.threeten.bp.ZoneId;
import org.threeten.bp.ZonedDateTime;
import org.threeten.bp.format.DateTimeFormatter;

import java.util.List;

import javax.inject.Inject;

import unnamed.DraftCreateLeagueDataPresenter;
import unnamed.DraftCreateLeagueView;
import unnamed.StringProvider;
import unnamed.ThemeProvider;

/**
 * Creating a draft league in a competition (job D4): its name, type, draft date, trade timeout,
 * trade veto count and playoffs. The create button hands the form to the presenter, which
 * validates and creates the league and then opens the new team.
 */
public class DraftCreateLeagueDataActivity extends BaseActivity implements DraftCreateLeagueView {

    @Inject
    public DraftCreateLeagueDataPresenter presenter;
    @Inject
    public StringProvider stringProvider;
    @Inject
    public ThemeProvider themeProvider;

    private AvailableCompetition competition;
    private EditText nameInput;
    private Spinner typeSpinner;
    private Spinner timeoutSpinner;
    private Spinner vetoSpinner;
    private CheckBox playoffsCheckBox;
    private TextView draftDateLabel;
    private String minDraftDate;
    private String maxDraftDate;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_team_detail;
    }

    @Override
    protected void injectComponent() {
        ((TordaVioApplication) getApplication()).getAppComponent().inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        competition = (AvailableCompetition) getIntent().getSerializableExtra("extra_competition_key");
        setupToolbar();
        // buildForm must run before attachView and loadOptions, because the fill and show
        // callbacks write into the spinners, name field and date label it creates, and these are
        // null until then.
        buildForm();
        presenter.attachView(this);
        // The season id and settings are null when the competition, its draft settings or their
        // inner settings are missing; the presenter then gets null for both.
        String seasonId = competition != null && competition.getDraftSettings() != null
                && competition.getDraftSettings().getSettings() != null ? competition.getDraftSettings().getSettings().getId() : null;
        presenter.loadOptions(seasonId, competition != null && competition.getDraftSettings() != null
                ? competition.getDraftSettings().getSettings() : null);
    }

    @Override
    public void onResume() {
        super.onResume();
        trackScreen(stringProvider.getString("analytics_screen_draft_create_league"));
    }

    @Override
    public void onDestroy() {
        // Detaches the view attached in onCreate; the null check covers a presenter that was never
        // injected.
        if (presenter != null) {
            presenter.detachView();
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The toolbar arrow acts as the system back; this screen sets no custom transitions.
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void setupToolbar() {
        RfToolbar toolbar = findViewById(R.id.toolbar);
        // Falls back to the generic create-league title when no competition came in the intent.
        toolbar.setTitle(competition != null ? competition.getName() : stringProvider.getString("draft_create_league_title_label"));
        toolbar.applyPartnerColors(themeProvider.getPartnerSettings());
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    private void buildForm() {
        FrameLayout container = findViewById(R.id.container_body);
        // The form scrolls as one vertical column that fills the container both ways.
        ScrollView scroll = new ScrollView(this);
        LinearLayout form = new LinearLayout(this);
        form.setOrientation(LinearLayout.VERTICAL);
        // 16dp in pixels, truncated to int: density 2.0 gives 32 px, density 1.5 gives 24.
        int padding = (int) (getResources().getDisplayMetrics().density * 16);
        form.setPadding(padding, padding, padding, padding);
        scroll.addView(form);
        container.addView(scroll, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        form.addView(label(stringProvider.getString("draft_create_league_name_label")));
        nameInput = new EditText(this);
        nameInput.setSingleLine(true);
        form.addView(nameInput);

        form.addView(label(stringProvider.getString("draft_create_league_type_label")));
        typeSpinner = new Spinner(this);
        form.addView(typeSpinner);

        form.addView(label(stringProvider.getString("draft_create_league_draft_date_label")));
        draftDateLabel = new TextView(this);
        // Half the form padding above and below, which is 16 px each at density 2.0.
        draftDateLabel.setPadding(0, padding / 2, 0, padding / 2);
        draftDateLabel.setText(stringProvider.getString("draft_create_league_draft_date_hint_label"));
        // The date is a tappable label rather than an input: the tap opens the picker, and the
        // text changes only when showSearchQuery is called.
        draftDateLabel.setOnClickListener(view -> pickDraftDate());
        form.addView(draftDateLabel);

        form.addView(label(stringProvider.getString("draft_create_league_trades_timeout_label")));
        timeoutSpinner = new Spinner(this);
        form.addView(timeoutSpinner);

        form.addView(label(stringProvider.getString("draft_create_league_trades_veto_label")));
        vetoSpinner = new Spinner(this);
        form.addView(vetoSpinner);

        playoffsCheckBox = new CheckBox(this);
        playoffsCheckBox.setText(stringProvider.getString("draft_public_leagues_playoffs_label"));
        form.addView(playoffsCheckBox);

        RfButton createButton = new RfButton(this, null);
        createButton.setupButton(stringProvider.getString("draft_public_leagues_create_league_button_label"),
                themeProvider.getPartnerSettings(), this::onCreateClicked);
        LinearLayout.LayoutParams buttonParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        buttonParams.topMargin = padding;
        // Full width, with one form padding of space above it.
        form.addView(createButton, buttonParams);
    }

    private TextView label(String text) {
        TextView label = new TextView(this);
        label.setText(text);
        // 12dp of top padding separates each label from the control above; at density 3.0 that is
        // 36 px.
        label.setPadding(0, (int) (getResources().getDisplayMetrics().density * 12), 0, 0);
        return label;
    }

    private void onCreateClicked() {
        // Spinner.getSelectedItem returns null when a spinner has no adapter or no selection, so a
        // tap before the options arrive sends null for those three arguments.
        presenter.createLeague(nameInput.getText().toString(),
                (LeagueTypeModel) typeSpinner.getSelectedItem(),
                (DisplayTimeUnitModel) timeoutSpinner.getSelectedItem(),
                (SimpleItem) vetoSpinner.getSelectedItem(),
                playoffsCheckBox.isChecked());
    }

    /**
     * A date between the earliest and the latest the season allows; the draft starts at that day's
     * time of the earliest date.
     */
    private void pickDraftDate() {
        // Without a parsable earliest date the picker opens on tomorrow in the device zone and has
        // no lower bound.
        ZonedDateTime start = parse(minDraftDate);
        ZonedDateTime initial = start != null ? start : ZonedDateTime.now(ZoneId.systemDefault()).plusDays(1);
        DatePickerDialog dialog = new DatePickerDialog(this, (picker, year, month, day) -> {
            // Keeps the initial value's time and zone and swaps only the date; the picker's month
            // is zero-based, hence +1 here and -1 when opening. If the initial day is 31 and the
            // user picks the 15th of a 30-day month, withMonth first clamps the day to 30 and
            // withDayOfMonth then sets 15.
            ZonedDateTime picked = initial.withYear(year).withMonth(month + 1).withDayOfMonth(day);
            // ISO_OFFSET_DATE_TIME writes the offset but no zone id.
            presenter.selectDraftDate(DateTimeFormatter.ISO_OFFSET_DATE_TIME.format(picked));
        }, initial.getYear(), initial.getMonthValue() - 1, initial.getDayOfMonth());
        if (start != null) {
            // Bounds apply only when the stored strings parse; both are null until showDateRange
            // runs, which leaves the picker open-ended.
            dialog.getDatePicker().setMinDate(start.toInstant().toEpochMilli());
        }
        ZonedDateTime end = parse(maxDraftDate);
        if (end != null) {
            dialog.getDatePicker().setMaxDate(end.toInstant().toEpochMilli());
        }
        dialog.show();
    }

    /**
     * Accepts ISO date-times with an offset and an optional zone id. Null, or text that fails to
     * parse, gives null, which callers treat as no value.
     */
    private static ZonedDateTime parse(String isoDateTime) {
        if (isoDateTime == null) {
            return null;
        }
        try {
            return ZonedDateTime.parse(isoDateTime, DateTimeFormatter.ISO_DATE_TIME);
        } catch (RuntimeException e) {
            return null;
        }
    }

    private <T> void fill(Spinner spinner, List<T> items, int selectedPosition) {
        // ArrayAdapter shows each item's toString both in the closed spinner and in its drop-down.
        ArrayAdapter<T> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, items);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
        // Out-of-range positions, such as -1 or a position equal to the list size, are ignored and
        // the spinner keeps its default first item.
        if (selectedPosition >= 0 && selectedPosition < items.size()) {
            spinner.setSelection(selectedPosition);
        }
    }

    // DraftCreateLeagueView

    @Override
    public void showDateRange(String startDate, String endDate) {
        // Only stored here; they take effect the next time the picker opens.
        minDraftDate = startDate;
        maxDraftDate = endDate;
    }

    @Override
    public void showFilterItems(List<SimpleItem> filterItems, int selectedPosition) {
        fill(vetoSpinner, filterItems, selectedPosition);
    }

    @Override
    public void showLeagueTypes(List<LeagueTypeModel> leagueTypesModels, int selectedPosition) {
        fill(typeSpinner, leagueTypesModels, selectedPosition);
    }

    @Override
    public void showTimeUnits(List<DisplayTimeUnitModel> timeUnits, int selectedPosition) {
        fill(timeoutSpinner, timeUnits, selectedPosition);
    }

    @Override
    public void showSelectedName(String name) {
        nameInput.setText(name);
    }

    /**
     * The chosen draft date.
     */
    @Override
    public void showSearchQuery(String query) {
        ZonedDateTime date = parse(query);
        // Parsed values show as day/month/year and 24-hour time in their own offset; text that
        // does not parse is shown raw.
        draftDateLabel.setText(date != null ? DateTimeFormatter.ofPattern("dd/MM/yyyy HH:mm").format(date) : query);
    }

    @Override
    public void showLoading(boolean loading) {
        setLoading(loading);
    }

    @Override
    public void onError(RfError error) {
        // Every error goes to showError; unlike the team form, this screen has no snackbar retry
        // path.
        showError(error, null, stringProvider);
    }

    /**
     * The new team's screen replaces the whole flow.
     */
    @Override
    public void navigateTo(Class<?> activityClass) {
        Intent intent = new Intent(this, activityClass);
        // NEW_TASK with CLEAR_TASK drops this form and the screens below it, so back cannot reach
        // it.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }
}
