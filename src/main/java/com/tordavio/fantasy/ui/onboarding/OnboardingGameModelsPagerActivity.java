/*
 * Onboarding screen that pages through the fragments passed to showPages, with a dot indicator and
 * a skip label that jumps to the last page. onCreate injects dependencies and reads the league
 * from the intent. It then attaches this view to the presenter, starts the presenter, hands it the
 * league, and sets up the skip label and toolbar. Page changes redraw the indicator through
 * updateIndicator. onNavigate replaces the whole task with the given activity class.
 */
package com.tordavio.fantasy.ui.onboarding;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.tordavio.fantasy.R;
import com.tordavio.fantasy.TordaVioApplication;
import com.tordavio.fantasy.data.api.handlers.RfError;
import com.tordavio.fantasy.ui.base.BaseActivity;
import com.tordavio.fantasy.ui.component.IndicatorView;
import com.tordavio.fantasy.ui.component.RfToolbar;
import com.tordavio.fantasy.ui.leagues.viewmodel.AvailableLeagueModel;
import com.tordavio.fantasy.ui.wizard.WizardSelectGameModelFragment;

import java.util.List;
import java.util.concurrent.FutureTask;

import javax.inject.Inject;

import unnamed.MvpView;
import unnamed.OnboardingPresenter;
import unnamed.StringProvider;
import unnamed.ThemeProvider;

public class OnboardingGameModelsPagerActivity extends BaseActivity implements MvpView,
        WizardSelectGameModelFragment.OnSelectGameModelListener {
    @BindView(R.id.toolbar)
    RfToolbar _rfToolbar;
    @BindView(R.id.activity_chooser_view_pager)
    ViewPager _viewPager;
    @BindView(R.id.activity_chooser_indicator_view)
    IndicatorView _indicatorView;
    @BindView(R.id.skip_label)
    TextView _skipLabel;
    @Inject
    OnboardingPresenter presenter;
    @Inject
    StringProvider stringResolver;
    /**
     * Set by showPages and shared with the page listener and the skip handler.
     */
    private List<Fragment> fragments;
    @Inject
    ThemeProvider themeProvider;
    private AvailableLeagueModel league;

    /**
     * Redraws the dots for the current page and hides the skip label on the last page. With 3
     * fragments, position 2 gives INVISIBLE, and positions 0 and 1 give VISIBLE. INVISIBLE keeps
     * the label's space in the layout.
     */
    private void updateIndicator(List<Fragment> fragments, int position) {
        _indicatorView.setIndicators(fragments.size(),
                                     position,
                                     R.drawable.indicator_onboarding_circle_selected,
                                     R.drawable.indicator_onboarding_circle_unselected);
        _skipLabel.setVisibility(fragments.size() - 1 == position ? View.INVISIBLE : View.VISIBLE);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_onboarding_game_models_pager;
    }

    @Override
    protected void injectComponent() {
        ((TordaVioApplication) getApplication()).getAppComponent().inject(this);
    }

    /**
     * Progress is not displayed on this screen.
     */
    @Override
    public void setProgressVisible(boolean visible) {

    }

    /**
     * Smoothly scrolls back to the first page.
     */
    @Override
    public void showAboutModels() {
        _viewPager.setCurrentItem(0, true);
    }

    @Override
    public void onError(RfError error) {

    }

    /**
     * runOnUiThread runs the task at once when already on the main thread; otherwise it posts the
     * task there.
     */
    @Override
    public void runOnMainThread(FutureTask<Void> task) {
        runOnUiThread(task);
    }

    /**
     * Needs league to be set, since the title comes from its competition's name.
     */
    protected void setupToolbar() {
        _rfToolbar.setTitle(league.getCompetition().getName());
        _rfToolbar.setNavigationIconSafely(R.drawable.ic_back);
        _rfToolbar.applyPartnerColors(themeProvider.getCurrentPartner());

        setSupportActionBar(_rfToolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("");
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
    }

    protected void setupSkipLabel() {
        // Appends " >" to the translated skip text, so a text T is shown as "T >".
        _skipLabel.setText(String.format("%s >", stringResolver.translate("wizard_welcome_skip_label")));
    }

    /**
     * Keeps the list and registers a listener that redraws the indicator on each page selection.
     * It then installs the adapter and moves to currentPage. The direct updateIndicator call draws
     * the initial state without relying on a page-change callback.
     */
    @Override
    public void showPages(List<Fragment> fragments, int currentPage) {
        this.fragments = fragments;
        _viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
                // Nothing
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Nothing
            }

            @Override
            public void onPageSelected(int position) {
                updateIndicator(OnboardingGameModelsPagerActivity.this.fragments, position);
            }
        });
        _viewPager.setAdapter(new OnboardingPagerAdapter(getSupportFragmentManager(), this.fragments));
        _viewPager.setCurrentItem(currentPage);
        updateIndicator(this.fragments, currentPage);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection happens here, before presenter and the providers are used on the following
        // lines.
        injectComponent();
        if (getIntent() != null) {
            // league comes from the extra_league_key extra as an AvailableLeagueModel.
            league = (AvailableLeagueModel) getIntent().getSerializableExtra("extra_league_key");
        }
        // attachView runs before start and setLeague, so the presenter already has this view when
        // those calls run.
        presenter.attachView(this);
        presenter.start();
        presenter.setLeague(league);
        setupSkipLabel();
        setupToolbar();
    }

    /**
     * Detaches from the presenter and drops it; the null check skips detaching when presenter is
     * already null.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.detachView();
            presenter = null;
        }

        stringResolver = null;
        themeProvider = null;
    }

    /**
     * Up closes this screen directly and reports the item as handled.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Relies on showPages having set fragments. It jumps to the last index, so with 3 fragments it
     * goes to page 2, which then hides the label.
     */
    @OnClick(R.id.skip_label)
    protected void onSkipClick() {
        _viewPager.setCurrentItem(fragments.size() - 1);
    }

    /**
     * NEW_TASK together with CLEAR_TASK clears the existing task before starting the given
     * activity, so back does not return to onboarding; this screen also finishes itself.
     */
    @Override
    public void onNavigate(Class aClass) {
        Intent intent = new Intent(this, aClass);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        this.finish();
    }

    /**
     * Serves the given fragment list by index. FragmentPagerAdapter keeps the fragments it has
     * created in the fragment manager, and asks getItem only for positions it has not created yet.
     */
    private static class OnboardingPagerAdapter extends FragmentPagerAdapter {

        List<Fragment> fragments;

        private OnboardingPagerAdapter(FragmentManager fragmentManager, List<Fragment> fragments) {
            super(fragmentManager);
            this.fragments = fragments;
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }
    }
}
