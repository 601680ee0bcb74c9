/*
 * Builds a form in code inside the shared toolbar-and-body layout, with one labelled spinner each
 * for sort field, sort order, league size and playoffs. onCreate builds the toolbar and form
 * first, then attaches to the presenter and asks it to load the filters for the season in the
 * intent. The presenter answers through the show methods, which fill the spinners and preselect
 * the current values. Every spinner pick calls the matching presenter select method at once, the
 * clear menu item calls clearFilters on the presenter, and the apply button only finishes with
 * RESULT_OK, carrying no data of its own.
 */
package com.tordavio.fantasy.ui.draft.leagues;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import com.tordavio.fantasy.R;
import com.tordavio.fantasy.TordaVioApplication;
import com.tordavio.fantasy.data.api.handlers.RfError;
import com.tordavio.fantasy.domain.models.filters.SimpleItem;
import com.tordavio.fantasy.domain.models.filters.draft.PlayoffsFilterItem;
import com.tordavio.fantasy.domain.models.filters.draft.PublicLeagueSortParamItem;
import com.tordavio.fantasy.ui.base.BaseActivity;
import com.tordavio.fantasy.ui.component.RfButton;
import com.tordavio.fantasy.ui.component.RfToolbar;

import java.util.List;

import javax.inject.Inject;

import unnamed.DraftPublicLeaguesFilterPresenter;
import unnamed.DraftPublicLeaguesFilterView;
import unnamed.StringProvider;
import unnamed.ThemeProvider;

/**
 * Sort and filters of the public draft leagues (job D3): order by, sort order, league size and
 * playoffs. Each choice goes to the presenter at once; apply returns to the list, which then loads
 * its first page with them.
 */
public class DraftPublicLeaguesFilterActivity extends BaseActivity implements DraftPublicLeaguesFilterView {

    /**
     * Menu id of the clear item; it only has to differ from android.R.id.home, which
     * onOptionsItemSelected checks first.
     */
    private static final int MENU_CLEAR = 1;

    @Inject
    public DraftPublicLeaguesFilterPresenter presenter;
    @Inject
    public StringProvider stringProvider;
    @Inject
    public ThemeProvider themeProvider;

    private Spinner sortParamSpinner;
    private Spinner sortOrderSpinner;
    private Spinner usersSpinner;
    private Spinner playoffsSpinner;
    private TextView sortLabel;

    @Override
    protected int getLayoutId() {
        // Reuses the team-detail layout; this class relies on it holding views with the ids
        // toolbar and container_body.
        return R.layout.activity_team_detail;
    }

    @Override
    protected void injectComponent() {
        ((TordaVioApplication) getApplication()).getAppComponent().inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The toolbar and spinners must exist before attachView and loadFilters, because the
        // presenter fills them through the show methods; a missing season extra is passed on as
        // null.
        setupToolbar();
        buildForm();
        presenter.attachView(this);
        presenter.loadFilters(getIntent().getStringExtra("extra_season_id_key"));
    }

    @Override
    public void onResume() {
        super.onResume();
        trackScreen(stringProvider.getString("analytics_screen_draft_public_leagues_filter"));
    }

    @Override
    public void onDestroy() {
        // Skipped when injection never ran.
        if (presenter != null) {
            presenter.detachView();
        }
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add(Menu.NONE, MENU_CLEAR, Menu.NONE, stringProvider.getString("filters_clear_label"))
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home arrow enabled in setupToolbar arrives as android.R.id.home and acts like back,
        // so leaving this way finishes without the RESULT_OK that applyFilters sets.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        if (item.getItemId() == MENU_CLEAR) {
            presenter.clearFilters();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void setupToolbar() {
        RfToolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(stringProvider.getString("draft_public_leagues_filter_title_label"));
        toolbar.setNavigationIconSafely(R.drawable.ic_back);
        toolbar.applyPartnerColors(themeProvider.getPartnerSettings());
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    private void buildForm() {
        FrameLayout container = findViewById(R.id.container_body);
        ScrollView scroll = new ScrollView(this);
        LinearLayout form = new LinearLayout(this);
        form.setOrientation(LinearLayout.VERTICAL);
        // 16dp converted to pixels by the screen density and truncated; it also serves as the
        // apply button's top margin.
        int padding = (int) (getResources().getDisplayMetrics().density * 16);
        form.setPadding(padding, padding, padding, padding);
        scroll.addView(form);
        container.addView(scroll, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        // Only the sort label is kept in a field, because showSortSelection, clearFilters and
        // showSelectedItem update it later.
        sortLabel = label(form, stringProvider.getString("draft_public_leagues_filter_order_by_label"));
        // Each callback casts the picked item to the element type its show method fills that
        // spinner with: sort fields are PublicLeagueSortParamItem, order and size SimpleItem,
        // playoffs PlayoffsFilterItem; any other type would throw ClassCastException.
        sortParamSpinner = spinner(form, item -> presenter.selectSortParam(((PublicLeagueSortParamItem) item).getParamKey()));
        label(form, stringProvider.getString("draft_public_leagues_filter_sort_order_label"));
        sortOrderSpinner = spinner(form, item -> presenter.selectSortOrder(((SimpleItem) item).getKey()));
        label(form, stringProvider.getString("draft_public_leagues_filter_users_label"));
        usersSpinner = spinner(form, item -> presenter.selectUsersCount(((SimpleItem) item).getKey()));
        label(form, stringProvider.getString("draft_public_leagues_playoffs_label"));
        playoffsSpinner = spinner(form, item -> presenter.selectPlayoffs(((PlayoffsFilterItem) item).getKey()));

        RfButton applyButton = new RfButton(this, null);
        applyButton.setupButton(stringProvider.getString("filters_apply_label"), themeProvider.getPartnerSettings(),
                this::applyFilters);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // The same 16dp gap as the form's padding separates the button from the last spinner.
        params.topMargin = padding;
        form.addView(applyButton, params);
    }

    private TextView label(LinearLayout form, String text) {
        TextView label = new TextView(this);
        label.setText(text);
        // 12dp above each label separates it from the spinner before it.
        label.setPadding(0, (int) (getResources().getDisplayMetrics().density * 12), 0, 0);
        form.addView(label);
        return label;
    }

    /**
     * Lets each spinner hand its picked item to a lambda that casts it and calls the presenter.
     */
    private interface Selection {
        void onSelected(Object item);
    }

    private Spinner spinner(LinearLayout form, Selection selection) {
        Spinner spinner = new Spinner(this);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Android also reports a selection when a spinner is first laid out with an
                // adapter, so the presenter hears the preselected value back as well as the user's
                // picks.
                selection.onSelected(parent.getItemAtPosition(position));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                // The previous choice stays.
            }
        });
        form.addView(spinner);
        return spinner;
    }

    private <T> void fill(Spinner spinner, List<T> items, int selected) {
        // ArrayAdapter labels each row with the item's toString.
        ArrayAdapter<T> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, items);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
        // An index outside the list is ignored, leaving the spinner on its first item; for
        // example, selected 3 on a three-item list keeps position 0.
        if (selected >= 0 && selected < items.size()) {
            spinner.setSelection(selected, false);
        }
    }

    private void applyFilters() {
        // The result carries an empty intent; the chosen values already reached the presenter
        // through the select calls.
        setResult(Activity.RESULT_OK, new Intent());
        finish();
    }

    // DraftPublicLeaguesFilterView

    @Override
    public void showSortAndFilters(List<PublicLeagueSortParamItem> sortParams, String selectedSort,
                                   List<SimpleItem> filters, String selectedFilters) {
        // The last sort field whose key equals selectedSort wins; with no match, or a null
        // selectedSort, the first field is preselected.
        int sortIndex = 0;
        for (int i = 0; i < sortParams.size(); i++) {
            if (sortParams.get(i).getParamKey() != null && sortParams.get(i).getParamKey().equals(selectedSort)) {
                sortIndex = i;
            }
        }
        fill(sortParamSpinner, sortParams, sortIndex);
        // The second list fills the sort-order spinner and is matched by key through indexOf.
        fill(sortOrderSpinner, filters, indexOf(filters, selectedFilters));
    }

    @Override
    public void showSortSelection(String sortName, String sortParam) {
        // Shows the caption alone, or the caption, a colon and the name: a caption "Order by" with
        // the name "Points" gives "Order by: Points".
        sortLabel.setText(stringProvider.getString("draft_public_leagues_filter_order_by_label")
                + (sortName != null ? ": " + sortName : ""));
    }

    @Override
    public void showFilterItems(List<SimpleItem> filters, String selectedFilters) {
        // These filter items fill the league-size spinner.
        fill(usersSpinner, filters, indexOf(filters, selectedFilters));
    }

    @Override
    public void clearFilters() {
        // Resets only the caption text; the spinners are not touched here.
        sortLabel.setText(stringProvider.getString("draft_public_leagues_filter_order_by_label"));
    }

    @Override
    public void showSelectedItem(String filterName, String selectedFilter) {
        // Sets only the caption's accessibility description, the two values joined by a space;
        // Java string joining turns a null into the text null.
        sortLabel.setContentDescription(filterName + " " + selectedFilter);
    }

    @Override
    public void showPlayoffsFilters(List<PlayoffsFilterItem> filters, Boolean selected) {
        // Keys are Boolean and may be null, so a null key matches a null selection and other keys
        // compare with equals; the last match wins and no match selects index 0.
        int index = 0;
        for (int i = 0; i < filters.size(); i++) {
            Boolean key = filters.get(i).getKey();
            if (key == null ? selected == null : key.equals(selected)) {
                index = i;
            }
        }
        fill(playoffsSpinner, filters, index);
    }

    /**
     * Returns the first item whose non-null key equals the given key, else 0, so an unknown or
     * null key preselects the first item.
     */
    private static int indexOf(List<SimpleItem> items, String key) {
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getKey() != null && items.get(i).getKey().equals(key)) {
                return i;
            }
        }
        return 0;
    }

    @Override
    public void showLoading(boolean loading) {
        setLoading(loading);
    }

    @Override
    public void onError(RfError error) {
        // Errors always go to the activity's generic display here; there is no snackbar retry as
        // in the fragments.
        showError(error, null, stringProvider);
    }
}
