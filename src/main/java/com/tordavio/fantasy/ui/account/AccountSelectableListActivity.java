/*
 * Shows one selectable list of countries, favourite-team groups or teams, chosen by the integer
 * "extra_type_key" extra, and hands the pick back to the caller. onCreate attaches the presenter,
 * reads the extras to request the matching list, then sets up the toolbar and the list; the
 * presenter answers through showItems, showError and showLoading. Picking a country or team
 * finishes with RESULT_OK and that object in the result intent. Picking a group relaunches this
 * activity in team mode with FLAG_ACTIVITY_FORWARD_RESULT, so the original caller still receives
 * the team. Back in team mode relaunches the group list instead of closing.
 */
package com.tordavio.fantasy.ui.account;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.tordavio.fantasy.R;
import com.tordavio.fantasy.TordaVioApplication;
import com.tordavio.fantasy.data.api.handlers.RfError;
import com.tordavio.fantasy.ui.account.viewmodel.AccountSelectableModel;
import com.tordavio.fantasy.ui.base.BaseActivity;
import com.tordavio.fantasy.ui.component.RfToolbar;

import java.util.List;

import javax.inject.Inject;

import unnamed.AccountSelectablePresenter;
import unnamed.AccountSelectableView;
import unnamed.OnItemClickListener;
import unnamed.RecyclerItemClickListener;
import unnamed.SelectableItemAdapter;
import unnamed.StringProvider;
import unnamed.ThemeProvider;

public class AccountSelectableListActivity extends BaseActivity implements AccountSelectableView {
    /**
     * Which list is shown: TEAM_TYPE (3), ACCOUNT_TEAMS_TYPE (2), or any other value meaning
     * countries, including the -1 default for a missing extra.
     */
    private int type;
    private String title;
    /**
     * Created on the first non-null list passed to showItems, so taps are only handled once a list
     * has been shown.
     */
    private SelectableItemAdapter adapter;
    /**
     * True only for an instance launched by restartWithBack; it picks the other animation pair in
     * overrideBackTransition.
     */
    private boolean backEnabled;

    @BindView(R.id.toolbar)
    RfToolbar _rfToolbar;

    @BindView(R.id.account_selectable_recyclerView)
    RecyclerView _listRecyclerView;

    @Inject
    StringProvider strings;

    @Inject
    ThemeProvider session2;

    @Inject
    AccountSelectablePresenter presenter;

    /**
     * Replaces this instance with a team list for one country code; the forward-result flag moves
     * this activity's pending result to the new instance.
     */
    private void restartWithAlpha2(String alpha2) {
        Intent intent = new Intent(AccountSelectableListActivity.this, AccountSelectableListActivity.class);

        intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
        intent.putExtra("extra_type_key", AccountSelectableModel.TEAM_TYPE);
        intent.putExtra("extra_title_key", strings.get("club_list_toolbar_title"));
        intent.putExtra("extra_alpha2_key", alpha2);

        startActivity(intent);

        finish();

        // Called right after finish so the custom animation applies to this switch.
        overridePendingTransition(R.anim.slide_left_from_100, R.anim.slide_left_from_0);
    }

    /**
     * Replaces team mode with the group list, marked with extra_back_key so the entry animation
     * uses the other pair, and keeps forwarding the result to the original caller.
     */
    private void restartWithBack() {
        // Restarts current activity with back feature.

        Intent intent = new Intent(AccountSelectableListActivity.this, AccountSelectableListActivity.class);

        intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
        intent.putExtra("extra_type_key", AccountSelectableModel.ACCOUNT_TEAMS_TYPE);
        intent.putExtra("extra_title_key", strings.get("club_list_toolbar_title"));
        intent.putExtra("extra_back_key", true);

        startActivity(intent);

        finish();
    }

    private void overrideBackTransition() {
        if (!backEnabled) {
            overridePendingTransition(R.anim.slide_left_from_100, R.anim.slide_left_from_0);
        } else {
            overridePendingTransition(R.anim.slide_right_from_minus_100, R.anim.slide_right_from_0);
        }
    }

    /**
     * Each model constructor fills one of country, team or accountTeams, so normally one branch
     * runs. Country and team are both stored under extra_type_key, the same key that carries the
     * integer list type on launch.
     */
    private void onItemSelected(int position) {
        AccountSelectableModel model = adapter.getItem(position);

        Intent intent = new Intent();

        if (model.getCountry() != null) {
            adapter.setFilter(model.getCountry().getAlpha2());
            intent.putExtra("extra_type_key", model.getCountry());
        }

        if (model.getTeam() != null) {
            adapter.setFilter(model.getTeam().getId());
            intent.putExtra("extra_type_key", model.getTeam());
        }

        if (model.getAccountTeams() != null) {
            adapter.setFilter(model.getAccountTeams().getAlpha2());
            restartWithAlpha2(model.getAccountTeams().getAlpha2());
            // Returns before setResult: this instance gives no answer, and the relaunched team
            // list answers the caller instead.
            return;
        }

        // This is also reached with an empty intent if the row held none of the three.
        setResult(RESULT_OK, intent);

        finish();
        overridePendingTransition(R.anim.slide_right_from_minus_100, R.anim.slide_right_from_0);
    }

    private void readIntentExtras() {
        title = getIntent().getStringExtra("extra_title_key");
        // Example: a launch with no type extra gives -1, which matches no case and loads
        // countries, as COUNTRY_TYPE (1) does.
        type = getIntent().getIntExtra("extra_type_key", -1);
        backEnabled = getIntent().getBooleanExtra("extra_back_key", false);

        switch (type) {
        case AccountSelectableModel.TEAM_TYPE:
            // A missing alpha2 extra passes null on to the presenter's team load.
            String alpha2 = getIntent().getStringExtra("extra_alpha2_key");
            loadTeamsForAlpha2(alpha2);
            break;
        case AccountSelectableModel.ACCOUNT_TEAMS_TYPE:
            loadFavouriteTeams();
            break;
        default:
            loadCountries();
            break;
        }

        overrideBackTransition();
    }

    private void setUpRecyclerView() {
        _listRecyclerView.setHasFixedSize(true);
        _listRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Only single taps select; long presses are ignored.
        _listRecyclerView.addOnItemTouchListener(new RecyclerItemClickListener(this, _listRecyclerView, new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                onItemSelected(position);
            }
            @Override
            public void onItemLongClick(View view, int position) { }
        }));
    }

    /**
     * Only the group and country lists log a screen view; loadTeamsForAlpha2 logs none.
     */
    private void loadFavouriteTeams() {
        trackScreen(strings.get("analytics_screen_account_fav_team"));
        presenter.loadFavouriteTeams();
    }

    private void loadTeamsForAlpha2(String alpha2) {
        presenter.loadTeams(alpha2);
    }

    private void loadCountries() {
        trackScreen(strings.get("analytics_screen_account_country"));
        presenter.loadCountries();
    }

    @Override
    protected void injectComponent() {
        ((TordaVioApplication)getApplication()).getAppComponent().inject(this);
    }

    @Override
    public void showItems(List<AccountSelectableModel> itemList) {
        // A null list keeps the current rows, while an empty list is still passed to the adapter.
        if (itemList == null) {
            return;
        }

        if (adapter == null) {
            adapter = new SelectableItemAdapter(this, itemList);
            _listRecyclerView.setAdapter(adapter);
        } else {
            adapter.replaceItems(itemList);
        }

        adapter.notifyDataSetChanged();
    }

    @Override
    public void showError(RfError error) {
        showError(error, null, strings);
    }

    @Override
    public void showLoading(boolean shouldShow) {
        setLoading(shouldShow);
    }

    @Override
    public void onActivityNavigated(Class activityClass) { }

    protected void setUpToolbar() {
        _rfToolbar.setTitle(title);
        _rfToolbar.setNavigationIconSafely(R.drawable.ic_back);

        _rfToolbar.applyPartnerColors(session2.getPartnerSettingsFor(null));

        setSupportActionBar(_rfToolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public void onBackPressed() {
        // In team mode, back steps to the group list through a relaunch rather than returning to
        // the previous screen.
        if (type == AccountSelectableModel.TEAM_TYPE) {
            restartWithBack();
        } else {
            super.onBackPressed();
            overridePendingTransition(R.anim.slide_right_from_minus_100, R.anim.slide_right_from_0);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Attached before readIntentExtras, because that call immediately asks the presenter to
        // load a list.
        presenter.attachView(this);

        if (getIntent() != null) {
            readIntentExtras();
        }

        // Runs after readIntentExtras so the toolbar shows the title taken from the extras.
        setUpToolbar();
        setUpRecyclerView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        strings = null;
        session2 = null;

        if (presenter != null) {
            presenter.detachView();
            presenter = null;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle presses on the toolbar.

        if (item.getItemId() == android.R.id.home) {
            // The toolbar's up arrow follows the same path as back, including the team-mode
            // relaunch.
            onBackPressed();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);

        // This callback runs after onCreate, so these saved values overwrite what readIntentExtras
        // read; the toolbar title has already been set by then.
        type = savedInstanceState.getInt("type");
        title = savedInstanceState.getString("label");
        backEnabled = savedInstanceState.getBoolean("back");
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        outState.putInt("type", type);
        outState.putString("label", title);
        outState.putBoolean("back", backEnabled);

        super.onSaveInstanceState(outState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_account_selectable_list_main;
    }
}
