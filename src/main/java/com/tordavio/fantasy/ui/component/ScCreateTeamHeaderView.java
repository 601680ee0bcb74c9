/*
 * Shows the create-team header with a lock date and a budget. The constructor inflates
 * layout_sc_create_team_header into this view. updateLockAndBudget then fills the labels from a
 * StringProvider, formats the lock date, puts a hyphen placeholder in the budget value and makes
 * both sections visible. setBudgetValue later replaces that placeholder with the formatted budget.
 * Child views are found through findViewCached.
 */
package com.tordavio.fantasy.ui.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.tordavio.fantasy.R;
import com.tordavio.fantasy.ResourceIds;
import com.tordavio.fantasy.utils.DateTimeUtils;

import java.util.Arrays;
import java.util.HashMap;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.StringProvider;

public final class ScCreateTeamHeaderView extends LinearLayout {
    private HashMap viewCache;

    public final void updateLockAndBudget(@Nullable String date,
                                          @NotNull StringProvider manager) {

        TextView lockLabelTextView = (TextView)this.findViewCached(ResourceIds.lockLabelTextView);
        lockLabelTextView.setText((CharSequence)manager.getString("sc_team_table_date_lock_label"));
        TextView lockDateTextView = (TextView)this.findViewCached(ResourceIds.lockDateTextView);
        lockDateTextView.setText((CharSequence)DateTimeUtils.getInstance().formatDayMonthTime(date));
        TextView budgetLabelTextView = (TextView)this.findViewCached(ResourceIds.budgetLabelTextView);
        budgetLabelTextView.setText((CharSequence)manager.getString("create_team_budget_label"));
        TextView budgetValueTextView = (TextView)this.findViewCached(ResourceIds.budgetValueTextView);
        // The hyphen placeholder stays until setBudgetValue is called, so calling
        // updateLockAndBudget again resets a budget that was shown.
        budgetValueTextView.setText((CharSequence)this.getResources().getString(R.string.hyphen_item_separator));
        ConstraintLayout lockLayout = (ConstraintLayout)this.findViewCached(ResourceIds.lockLayout);


        lockLayout.setVisibility(View.VISIBLE);

        ConstraintLayout budgetLayout = (ConstraintLayout)this.findViewCached(ResourceIds.budgetLayout);

        budgetLayout.setVisibility(View.VISIBLE);
    }

    public final void setBudgetValue(double value, @NotNull StringProvider manager) {


        TextView budgetValueTextView = (TextView)this.findViewCached(ResourceIds.budgetValueTextView);
        String format = manager.getString("android_generic_value_label");

        // The format string from the provider gets the value as its only argument. For example, a
        // format of %.1f with 95.5 gives 95.5. Arrays.copyOf only copies the one-element array.
        String text = String.format(format, Arrays.copyOf(new Object[]{value}, 1));

        budgetValueTextView.setText((CharSequence)text);
    }

    public ScCreateTeamHeaderView(@NotNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);


        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated with attachToRoot false and then added by hand, so the layout's root becomes a
        // child of this LinearLayout.
        View layout = inflater.inflate(R.layout.layout_sc_create_team_header, (ViewGroup) this, false);
        this.addView(layout);
    }

    // Default-argument constructor: set bits in mask replace attrs and defStyleAttr with defaults.
    public ScCreateTeamHeaderView(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    public ScCreateTeamHeaderView(@NotNull Context context, @Nullable AttributeSet attrs) {
        // Mask 4 sets only the defStyleAttr bit, so this ends in the three-argument constructor
        // with the given attrs and a defStyleAttr of 0.
        this(context, attrs, 0, 4, (DefaultConstructorMarker)null);
    }

    /**
     * A null lookup result is stored but treated as a miss on the next call, so in effect only
     * views that were found stay cached.
     */
    public View findViewCached(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View cached = (View)this.viewCache.get(id);
        View view;
        if (cached == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        } else {
            view = cached;
        }

        return view;
    }
}
