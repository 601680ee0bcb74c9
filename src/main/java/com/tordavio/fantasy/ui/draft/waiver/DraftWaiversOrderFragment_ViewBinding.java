/*
 * Binds the order page's list and save button by id from its layout, and unbind clears them again;
 * a missing view or a view of the wrong type makes the lookup throw.
 */
package com.tordavio.fantasy.ui.draft.waiver;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tordavio.fantasy.R;
import com.tordavio.fantasy.ui.component.RfButton;

/**
 * View binding for {@link DraftWaiversOrderFragment}.
 */
public class DraftWaiversOrderFragment_ViewBinding implements Unbinder {

    private DraftWaiversOrderFragment target;

    public DraftWaiversOrderFragment_ViewBinding(DraftWaiversOrderFragment target, View source) {
        this.target = target;

        target._recyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_recycler_view, "field '_recyclerView'",
                RecyclerView.class);
        target._saveRfButton = Utils.findRequiredViewAsType(source, R.id.save_rf_button, "field '_saveRfButton'",
                RfButton.class);
    }

    @Override
    public void unbind() {
        DraftWaiversOrderFragment target = this.target;
        // A second unbind throws IllegalStateException, because the first one cleared the target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target._recyclerView = null;
        target._saveRfButton = null;
    }
}
