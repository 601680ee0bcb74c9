/*
 * Looks up the fragment's four views by id in the inflated layout and assigns them to its fields,
 * and unbind clears them again. findRequiredViewAsType throws an exception naming the field when a
 * view is missing or has the wrong type.
 */
package com.tordavio.fantasy.ui.draft.waiver;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.tordavio.fantasy.R;
import com.tordavio.fantasy.ui.component.partnerbar.PartnerBarView;

/**
 * View binding for {@link DraftWaiverFragment}.
 */
public class DraftWaiverFragment_ViewBinding implements Unbinder {
    private DraftWaiverFragment target;

    public DraftWaiverFragment_ViewBinding(DraftWaiverFragment target, View source) {
        this.target = target;

        target._partnerBarView = Utils.findRequiredViewAsType(source,  R.id.partnerbar_view, "field '_partnerBarView'", PartnerBarView.class);
        target._tabLayout = Utils.findRequiredViewAsType(source, R.id.draft_waivers_tab_layout, "field '_tabLayout'", TabLayout.class);
        target._viewPager = Utils.findRequiredViewAsType(source, R.id.draft_waivers_viewPager, "field '_viewPager'", ViewPager.class);
        target._coordLayout = Utils.findRequiredViewAsType(source, R.id.snackbar_wrapper, "field '_coordLayout'", CoordinatorLayout.class);
    }

    @Override
    public void unbind() {
        DraftWaiverFragment target = this.target;
        // Unbinding is allowed once: a second call finds target null and throws
        // IllegalStateException.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is cleared before the fields, so the binding no longer refers to the
        // fragment.
        this.target = null;

        target._partnerBarView = null;
        target._tabLayout = null;
        target._viewPager = null;
        target._coordLayout = null;
    }
}
