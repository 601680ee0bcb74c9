/*
 * Shows one of two premium pages at a time in a single frame. onCreate builds the toolbar and
 * frame in code and, on a fresh start, lets isPremium() choose the mode passed to navigateTo.
 * navigateTo builds that page's fragment from the intent extras and localized labels, puts the
 * same title on the toolbar and the fragment, and swaps the fragment into the frame under one tag.
 * Because navigateTo is public, code holding the activity can switch modes later.
 */
package com.tordavio.fantasy.ui.premium;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.tordavio.fantasy.R;
import com.tordavio.fantasy.TordaVioApplication;
import com.tordavio.fantasy.ui.base.BaseActivity;
import com.tordavio.fantasy.ui.component.RfToolbar;
import com.tordavio.fantasy.utils.DisplayUtils;

import javax.inject.Inject;

import unnamed.AppPreferences;
import unnamed.PremiumLoungeFragment;
import unnamed.PremiumSubscribedFragment;
import unnamed.StringProvider;
import unnamed.ThemeProvider;

/**
 * The premium screen: the lounge (the carousel of benefits and the way to subscribe) for a user
 * without premium, the subscribed page for one with it. A deep link may ask for a carousel item
 * ("extra_carousel_position_key") and carry an alert ("extra_alert_key"). The res tree has no layout
 * of its own for this screen, so its toolbar and fragment frame are built here.
 */
public class PremiumActivity extends BaseActivity {

    public enum PremiumActivityMode {
        PREMIUM_LOUNGE,
        PREMIUM_SUBSCRIBED
    }

    /**
     * Every page is added under this one tag, and since navigateTo always replaces, at most one
     * page sits in the frame.
     */
    static final String FRAGMENT_TAG = "premium_content";

    @Inject
    ThemeProvider presenter;
    @Inject
    AppPreferences navigator;
    @Inject
    StringProvider stringProvider;

    private RfToolbar toolbar;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_sample;
    }

    @Override
    protected void injectComponent() {
        ((TordaVioApplication) getApplication()).getAppComponent().inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content is built first because navigateTo needs both the toolbar and the frame
        // carrying R.id.fragment_container to exist.
        setContentView(buildContent());
        setupToolbar();
        // After a recreation the fragment manager restores the page that was showing, so a new
        // page is added only on a fresh start.
        if (savedInstanceState == null) {
            navigateTo(isPremium() ? PremiumActivityMode.PREMIUM_SUBSCRIBED : PremiumActivityMode.PREMIUM_LOUNGE);
        }
    }

    /**
     * Shows the page of the given mode in place of the current one.
     */
    public void navigateTo(PremiumActivityMode mode) {
        String title;
        Fragment fragment;
        // The alert extra reaches only the subscribed page and the carousel position only the
        // lounge; each is null when the intent does not carry it.
        if (mode == PremiumActivityMode.PREMIUM_SUBSCRIBED) {
            title = stringProvider.getString("toolbar_premium_subscribed_label");
            fragment = new PremiumSubscribedFragment.Builder()
                    .setTitle(title)
                    .setTag(stringProvider.getString("analytics_screen_premium_subscribed"))
                    .setAlert(getIntent().getStringExtra("extra_alert_key"))
                    .build();
        } else {
            title = stringProvider.getString("toolbar_premium_lounge_label");
            fragment = new PremiumLoungeFragment.Builder()
                    .carouselPosition(getIntent().getStringExtra("extra_carousel_position_key"))
                    .tag(stringProvider.getString("analytics_screen_premium_lounge"))
                    .title(title)
                    .build();
        }
        toolbar.setTitle(title);
        // replace removes whatever page the container holds before adding the new one, so
        // switching modes never stacks pages.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, fragment, FRAGMENT_TAG)
                .commit();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void setupToolbar() {
        toolbar.setNavigationIconSafely(R.drawable.ic_back);
        toolbar.applyPartnerColors(presenter.getPartnerTheme());
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    private ViewGroup buildContent() {
        LinearLayout content = new LinearLayout(this);
        content.setOrientation(LinearLayout.VERTICAL);
        toolbar = new RfToolbar(this, null);
        toolbar.setBackgroundResource(R.color.primary);
        content.addView(toolbar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                (int) DisplayUtils.dpToPxWithContext(this, 56f)));
        FrameLayout container = new FrameLayout(this);
        // Gives the frame the id that navigateTo's transaction targets; without it the replace
        // would find no container.
        container.setId(R.id.fragment_container);
        content.addView(container, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        return content;
    }
}
