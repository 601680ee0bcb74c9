/*
 * Hosts the draft waiver screen: a tab bar and a pager whose first page lists the team's active
 * waivers and whose second page shows the waiver order. Dependencies are injected in onCreate, and
 * injected again in onCreateView if missing. The team id and name come from the arguments that
 * Builder sets. The presenter is subscribed when the view is built and attached as the view in
 * onActivityCreated. showTabs must run before showWaivers and showSuccess, which read the two
 * pages by index from the adapter it creates. loadWaivers and saveWaivers forward to the presenter
 * with the stored team id, and onDestroyView detaches the presenter and drops the injected
 * references.
 */
package com.tordavio.fantasy.ui.draft.waiver;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;
import com.tordavio.fantasy.R;
import com.tordavio.fantasy.TordaVioApplication;
import com.tordavio.fantasy.data.api.handlers.RfError;
import com.tordavio.fantasy.domain.models.draft.DraftActiveWaiver;
import com.tordavio.fantasy.domain.models.draft.DraftWaiverOrderItem;
import com.tordavio.fantasy.domain.models.enums.ErrorAction;
import com.tordavio.fantasy.ui.base.BaseActivity;
import com.tordavio.fantasy.ui.base.TitledContent;
import com.tordavio.fantasy.ui.common.viewmodel.TabItem;
import com.tordavio.fantasy.ui.component.partnerbar.PartnerBarBinder;
import com.tordavio.fantasy.ui.component.partnerbar.PartnerBarView;

import java.util.List;
import java.util.concurrent.FutureTask;

import javax.inject.Inject;

import unnamed.DraftWaiverPresenter;
import unnamed.DraftWaiverView;
import unnamed.StringProvider;
import unnamed.TabPagerAdapter;
import unnamed.ThemeProvider;
import unnamed.WaiverActionListener;

/**
 * Fragment implementation for {@link DraftWaiverView}.
 */

public class DraftWaiverFragment extends Fragment implements DraftWaiverView, TitledContent, WaiverActionListener {

    /**
     * Keys under which Builder stores values in the fragment's arguments Bundle; onCreate reads
     * back the team id and name, and getTitle reads the title.
     */
    private static final String EXTRA_TAG = "extra_tag_key";
    private static final String EXTRA_TITLE = "extra_title_key";
    private static final String EXTRA_TEAM_ID = "extra_team_id_key";
    private static final String EXTRA_TEAM_NAME = "extra_team_name_key";

    /**
     * Injected by injectDependencies; onDestroyView detaches it and sets it to null, so
     * loadWaivers and saveWaivers check for null before forwarding.
     */
    @Inject
    public DraftWaiverPresenter presenter;
    @Inject
    public StringProvider stringManager;
    /**
     * Supplies the partner settings whose colour strings theme the partner bar and the tab layout.
     */
    @Inject
    public ThemeProvider partnerManager;

    /**
     * Bound by ButterKnife in onCreateView and cleared by the unbinder in onDestroyView, so these
     * views can only be used between those two calls.
     */
    @BindView(R.id.partnerbar_view)
    protected PartnerBarView _partnerBarView;
    @BindView(R.id.draft_waivers_tab_layout)
    protected TabLayout _tabLayout;
    @BindView(R.id.draft_waivers_viewPager)
    protected ViewPager _viewPager;
    @BindView(R.id.snackbar_wrapper)
    protected CoordinatorLayout _coordLayout;

    private Unbinder unbinder;
    /**
     * Read from the arguments in onCreate; every load and save request sent to the presenter
     * carries this id.
     */
    private String teamId;
    /**
     * Passed to the order page together with its items.
     */
    private String teamName;
    /**
     * Created in showTabs; position 0 must hold a DraftWaiversActiveFragment and position 1 a
     * DraftWaiversOrderFragment, because showWaivers and showSuccess cast the pages by index.
     */
    private TabPagerAdapter tabAdapter;

    /**
     * Collects arguments in one Bundle and attaches it to a new fragment, so the values are
     * available again when the system recreates the fragment from its arguments; each setter
     * overwrites any earlier value for its key.
     */
    public static class Builder {

        private final Bundle arguments = new Bundle();

        public Builder setTag(String tag) {
            this.arguments.putString(EXTRA_TAG, tag);
            return this;
        }

        public DraftWaiverFragment.Builder setTitle(String title) {
            this.arguments.putString(EXTRA_TITLE, title);
            return this;
        }

        public DraftWaiverFragment.Builder setTeamId(String teamId) {
            this.arguments.putString(EXTRA_TEAM_ID, teamId);
            return this;
        }

        public DraftWaiverFragment.Builder setTeamName(String teamName) {
            this.arguments.putString(EXTRA_TEAM_NAME, teamName);
            return this;
        }

        public DraftWaiverFragment build() {
            DraftWaiverFragment instance = new DraftWaiverFragment();
            instance.setArguments(arguments);
            return instance;
        }
    }

    /**
     * Reaches the app component through the host activity's application, so the fragment must be
     * attached; getActivity returns null otherwise.
     */
    private void injectDependencies() {
        ((TordaVioApplication) getActivity().getApplication()).getAppComponent().inject(this);
    }

    /**
     * Links pager and tabs both ways: swiping a page updates the selected tab, and tapping a tab
     * moves the pager; it is called from the runnable posted in showTabs, after
     * setupWithViewPager.
     */
    private void setupTabListeners() {

        this._viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(this._tabLayout));
        this._tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(this._viewPager) {
            @Override
            public void onTabSelected(final TabLayout.Tab tab) {
                // Sets the pager item directly from the tapped tab's position.
                DraftWaiverFragment.this._viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(final TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(final TabLayout.Tab tab) {

            }
        });
    }

    /**
     * Reload request from a child page; it is skipped once onDestroyView has cleared the
     * presenter.
     */
    @Override
    public void loadWaivers() {
        if(presenter != null) {
            presenter.loadWaivers(teamId);
        }
    }

    /**
     * Runs the task on the main thread through the host activity, and drops it without running it
     * when the fragment is not attached.
     */
    @Override
    public void runOnUiThread5(final FutureTask<Void> runnable) {
        if (getActivity() == null) {
            return;
        }
        getActivity().runOnUiThread(runnable);
    }

    /**
     * Public no-argument constructor that the framework uses when recreating the fragment;
     * arguments are supplied through Builder.
     */
    public DraftWaiverFragment() {
    }

    /**
     * Either list may be null, in which case that page is left unchanged; this relies on showTabs
     * having already created tabAdapter.
     */
    @Override
    public void showWaivers(List<DraftActiveWaiver> activeWaivers, List<DraftWaiverOrderItem> waiverOrder) {

        if(activeWaivers != null) {
            DraftWaiversActiveFragment activeFragment = (DraftWaiversActiveFragment) tabAdapter.getItem(0);
            activeFragment.setWaivers(activeWaivers);
        }

        if(waiverOrder != null) {
            DraftWaiversOrderFragment orderFragment =  (DraftWaiversOrderFragment) tabAdapter.getItem(1);
            // The order page also receives the team name read from the arguments.
            orderFragment.setOrderItems(waiverOrder, teamName);
        }
    }

    @Override
    public void showTabs(List<TabItem> fragments) {

        // A new adapter built on the child fragment manager replaces any earlier one, so the pages
        // belong to this fragment.
        this.tabAdapter = new TabPagerAdapter(getChildFragmentManager(), fragments);
        this._viewPager.setAdapter(tabAdapter);

        // The partner colours are strings parsed with Color.parseColor, which throws
        // IllegalArgumentException on a string it cannot parse.
        _tabLayout.setBackground(new ColorDrawable(Color.parseColor(partnerManager.getPartnerSettings().getPartnerColor())));
        _tabLayout.setSelectedTabIndicatorColor(Color.parseColor(partnerManager.getPartnerSettings().getPartnerTextColor()));
        // Unselected tabs use a fixed resource colour; the selected tab and the indicator share
        // the partner text colour.
        _tabLayout.setTabTextColors(getResources().getColor(R.color.tab_unselected),
                Color.parseColor(partnerManager.getPartnerSettings().getPartnerTextColor()));

        // Wiring the tabs to the pager is posted to the tab layout's message queue, so it runs
        // after this call returns rather than inside it.
        _tabLayout.post(new Runnable() {
            @Override
            public void run() {

                _tabLayout.setupWithViewPager(_viewPager);
                setupTabListeners();
            }
        });
    }

    @Override
    public void showSuccess(String message) {
        // Returns early once the fragment is detached, before the activity is cast and used.
        if(isDetached()){
            return;
        }

        ((BaseActivity) getActivity()).showDialog(stringManager.getString("dialog_success_title"),
                message, stringManager.getString("dialog_ok_button"), null);

        // After a successful save the active page's button is hidden and disabled; it stays hidden
        // until a removal or item change shows it again.
        DraftWaiversActiveFragment activeFragment = (DraftWaiversActiveFragment) tabAdapter.getItem(0);
        activeFragment.setSaveEnabled(false);
    }

    @Override
    public String getTitle() {
        // Returns the Builder's title argument, or null when the fragment has no arguments.
        return getArguments() != null ? getArguments().getString(EXTRA_TITLE) : null;
    }

    @Override
    public String getSubtitle() {
        return null;
    }

    @Override
    public String getImageUrl() {
        return null;
    }

    @Override
    public void onNavigationTarget(Class target) {
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The presenter was injected in onCreate, so it is present here; attaching happens after
        // the host activity exists.
        presenter.attachView(this);
        onDependenciesReady();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection runs before the arguments are read, and both happen before onCreateView needs
        // the presenter and the theme provider.
        injectDependencies();
        if(getArguments() != null) {
            teamId = getArguments().getString(EXTRA_TEAM_ID);
            teamName = getArguments().getString(EXTRA_TEAM_NAME);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // onDestroyView nulls these fields, but onCreate does not run again when only the view is
        // rebuilt for the same instance, so injection is repeated here.
        if (presenter == null || partnerManager == null) {
            injectDependencies();
        }
        View view = inflater.inflate(R.layout.fragment_draft_waivers, container, false);
        // The returned unbinder is kept so that onDestroyView can clear the bound fields.
        unbinder = ButterKnife.bind(this, view);

        PartnerBarBinder.bind(partnerManager.getPartnerSettings(), _partnerBarView);
        // Subscribing happens after the views are bound, so presenter callbacks find them set.
        presenter.subscribe(this);

        return view;
    }

    @Override
    public void onDestroyView() {

        // Drops the injected references and detaches the presenter before unbinding the views;
        // after this, loadWaivers and saveWaivers do nothing until onCreateView injects again.
        stringManager = null;
        partnerManager = null;

        if (presenter != null) {
            presenter.detachView();
            presenter = null;
        }

        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroyView();
    }

    /**
     * Empty hook called at the end of onActivityCreated, after the presenter is attached.
     */
    public void onDependenciesReady() {}

    @Override
    public void onResume() {
        super.onResume();
        // Reloads with the stored team id on every resume, so returning to the screen refreshes
        // both pages.
        presenter.loadWaivers(teamId);
    }

    /**
     * Forwards the edited active list and the ids removed from it, tagged with this team's id.
     */
    @Override
    public void saveWaivers(List<DraftActiveWaiver> activeWaivers, List<String> removedIds) {
        if(presenter != null) {
            presenter.saveWaivers(teamId, activeWaivers, removedIds);
        }
    }

    /**
     * Assumes the host is a BaseActivity, which owns the loading indicator.
     */
    @Override
    public void setLoading(boolean loading) {
        ((BaseActivity) getActivity()).setLoading(loading);
    }

    @Override
    public void handleError(RfError error) {
        // Errors flagged SNACKBAR_RETRY show a snackbar in the coordinator layout whose action
        // reloads the waivers; every other action falls through to the activity's general error
        // display.
        if (error.action() == ErrorAction.SNACKBAR_RETRY) {

            ((BaseActivity) getActivity()).showSnackbar(_coordLayout, error.message(),new View.OnClickListener() {
                @Override
                public void onClick(final View view) {
                    presenter.loadWaivers(teamId);
                }
            });
            return;
        }

        ((BaseActivity) getActivity()).showError(error, null, stringManager);
    }
}
