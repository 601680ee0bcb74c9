/*
 * Binds OnboardingGameModelsPagerActivity's toolbar, pager, indicator and skip label to their
 * layout views, and routes clicks on the skip label to onSkipClick. unbind clears the fields and
 * the click listener, and can run only once.
 */
package com.tordavio.fantasy.ui.onboarding;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordavio.fantasy.R;
import com.tordavio.fantasy.ui.component.IndicatorView;
import com.tordavio.fantasy.ui.component.RfToolbar;

public class OnboardingGameModelsPagerActivity_ViewBinding implements Unbinder {
    private OnboardingGameModelsPagerActivity target;

    /**
     * Kept so that unbind can remove the click listener from the same view.
     */
    private View skipLabelView;

    public OnboardingGameModelsPagerActivity_ViewBinding(OnboardingGameModelsPagerActivity target, View source) {
        this.target = target;

        target._rfToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field '_rfToolbar'", RfToolbar.class);
        target._viewPager = Utils.findRequiredViewAsType(source,
                                                         R.id.activity_chooser_view_pager,
                                                         "field '_viewPager'",
                                                         ViewPager.class);
        target._indicatorView = Utils.findRequiredViewAsType(source,
                                                             R.id.activity_chooser_indicator_view,
                                                             "field '_indicatorView'",
                                                             IndicatorView.class);
        View view;
        // The skip view is fetched once as a plain View, then cast for the field and reused for
        // the click listener. DebouncingOnClickListener ignores a click that arrives while a
        // previous one is still being handled.
        view = Utils.findRequiredView(source, R.id.skip_label, "field '_skipLabel' and method 'onSkipClick'");
        target._skipLabel = Utils.castView(view, R.id.skip_label, "field '_skipLabel'", TextView.class);
        skipLabelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onSkipClick();
            }
        });
    }

    @Override
    public void unbind() {
        OnboardingGameModelsPagerActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;

        target._rfToolbar = null;
        target._viewPager = null;
        target._indicatorView = null;
        target._skipLabel = null;

        // Removing the listener stops the view from calling into the activity after unbinding.
        skipLabelView.setOnClickListener(null);
        skipLabelView = null;
    }
}
