/*
 * Fills a horizontal transfer summary bar (lock date, budget, available and made transfers,
 * penalties, wildcard) from a team and its transfer data, and reports wildcard and penalty events
 * to a single listener. A caller sets the listener, then calls bind or bindTeamData each time the
 * data changes; every bind rewrites all fields, and the wildcard branch then may overwrite the
 * transfers and penalties values written earlier. Child views are looked up through findChildView,
 * which caches them in viewCache. The flags initialized, penaltyScrolled and scrollListenersSet
 * persist across binds, so some effects happen once per view instance.
 */
package com.tordavio.fantasy.ui.salary_cap.transfers.component;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.tordavio.fantasy.R;
import com.tordavio.fantasy.ResourceIds;
import com.tordavio.fantasy.domain.models.salary_cap.ScTeam;
import com.tordavio.fantasy.ui.common.viewmodel.TransferData;
import com.tordavio.fantasy.utils.DateTimeUtils;

import java.util.HashMap;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import unnamed.PointsFormatter;
import unnamed.StringProvider;

public final class HeaderTransferBarView extends LinearLayout {

    /**
     * Receiver of wildcard, data-change and penalty events; may be null, in which case each
     * callback site skips the call.
     */
    private OnHeaderTransferBarListener listener;

    /**
     * Source of label text and the budget format string; when null, every label is set to null
     * text and the budget is shown with String.valueOf.
     */
    private StringProvider translator;

    /**
     * Set true at the end of the first bind with non-null data, so the automatic penalty scroll
     * can only happen on the second or a later bind.
     */
    private boolean initialized;

    /**
     * Once true, the penalty scroll and onPenaltyShown never run again for this view instance.
     */
    private boolean penaltyScrolled;

    /**
     * Guards the scroll-change listener on the horizontal scroll view so it is attached at most
     * once.
     */
    private boolean scrollListenersSet;

    /**
     * Created lazily by findChildView; maps view ids to the views found for them.
     */
    private HashMap<Integer, View> viewCache;

    public HeaderTransferBarView(@NotNull Context context, @Nullable AttributeSet attrs) {
        // Delegates with a default style attribute of 0.
        this(context, attrs, 0);
    }

    public HeaderTransferBarView(@NotNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Inflates without attaching and then adds the result, so the inflated root becomes the
        // only child of this LinearLayout.
        addView(LayoutInflater.from(context).inflate(R.layout.layout_transfers_options, this, false));
    }

    // editable: true shows the wildcard switch, false only shows the wildcard status text
    public void bindTeamData(@Nullable ScTeam team, @Nullable TransferData transferData, @Nullable Double budget, @Nullable StringProvider translator, boolean editable) {
        // Stored before any binding because every bind helper reads the translator for its labels.
        this.translator = translator;

        // With a null team or null transfer data nothing is shown or changed except the stored
        // translator.
        if (team != null && transferData != null) {
            LinearLayout transferLayout = (LinearLayout) findChildView(ResourceIds.transfersOptionsLayout);
            if (transferLayout != null) {
                transferLayout.setVisibility(VISIBLE);
            }

            // Order matters: bindWildcard runs after bindTransfersAvailable and bindPenalties
            // because its wildcard branches overwrite their values with the wildcard label.
            bindLockDate(team);
            bindBudget(transferData, budget);
            bindTransfersAvailable(transferData);
            bindMadeTransfers(transferData);
            bindPenalties(transferData);
            bindWildcard(team, transferData, editable);

            setupScrollListeners();

            // Example: a first bind with pointsToDeduct 4 only sets initialized; a second bind
            // with the same data and no active wildcard scrolls right and fires onPenaltyShown
            // once; later binds skip it because penaltyScrolled is true.
            if (!transferData.isFirstRound()
                    && transferData.getPointsToDeduct() > 0
                    && !transferData.isWildCardActive()
                    && initialized
                    && !penaltyScrolled) {
                penaltyScrolled = true;

                HorizontalScrollView horizontalScrollView = (HorizontalScrollView) findChildView(ResourceIds.horizontalScrollView);
                // Scrolls toward the far end so the penalties card comes into view.
                horizontalScrollView.smoothScrollTo(horizontalScrollView.getMaxScrollAmount(), 0);

                if (listener != null) {
                    listener.onPenaltyShown();
                }
            }
            initialized = true;
        }
    }

    /**
     * Passes a null budget, so the budget card shows the available budget from the transfer data.
     */
    public void bind(@Nullable ScTeam team, @Nullable TransferData transferData, @Nullable StringProvider translator, boolean editable) {
        bindTeamData(team, transferData, null, translator, editable);
    }

    private void bindLockDate(ScTeam team) {
        TextView textView = (TextView) findChildView(ResourceIds.lockDateLabel);

        if (textView != null) {
            // The label text comes only from the translator key, with no fallback.
            textView.setText(translator != null ? translator.getString("sc_team_table_date_lock_label") : null);
        }

        textView = (TextView) findChildView(ResourceIds.lockDateValue);
        if (textView != null) {
            // The lock date is formatted as day, month and time by the shared DateTimeUtils
            // instance.
            textView.setText(DateTimeUtils.getInstance().formatDayMonthTime(team.getLockDate()));
        }
    }

    private void bindBudget(TransferData transferData, Double budget) {
        TextView budgetLbl = (TextView) findChildView(ResourceIds.budgetLabel);
        if (budgetLbl != null) {
            budgetLbl.setText(translator != null ? translator.getString("stats_budget_label") : null);
        }

        TextView budgetValue = (TextView) findChildView(ResourceIds.budgetValue);
        if (budgetValue != null) {
            // The format string comes from the translator; with a null translator the value is
            // shown unformatted.
            // The value shown is budget when given, else the available budget.
            String formattedValue = translator != null ? String.format(translator.getString("android_generic_value_label"), budget != null ? budget : transferData.getAvailableBudget()) : String.valueOf(budget != null ? budget : transferData.getAvailableBudget());
            budgetValue.setText(formattedValue);
        }

        // Example: budget null and availableBudget -1.5 gives -1.5, so the card gets the alert
        // background; a given budget of 2.0 overrides a negative available budget and keeps the
        // normal background.
        double budgetValueToUse = (budget == null ? transferData.getAvailableBudget() : budget);

        if (budgetValueToUse < 0) {
            ConstraintLayout transfersCard = (ConstraintLayout) findChildView(ResourceIds.budgetContainer);
            if (transfersCard != null) {
                // Each branch sets the background explicitly so a card marked as alert on an
                // earlier bind is reset once the value is no longer negative.
                transfersCard.setBackgroundResource(R.drawable.corner_shape_transfer_alert);
            }
        } else {
            ConstraintLayout transfersCard = (ConstraintLayout) findChildView(ResourceIds.budgetContainer);
            if (transfersCard != null) {
                transfersCard.setBackgroundResource(R.drawable.corner_background_detail_info_header);
            }
        }
    }

    private void bindTransfersAvailable(TransferData transferData) {
        TextView transfersAvailableLbl = (TextView) findChildView(ResourceIds.availableTransfersLabel);
        if (transfersAvailableLbl != null) {
            transfersAvailableLbl.setText(translator != null ? translator.getString("sc_team_transfers_available_transfers_label") : null);
        }

        // In the first round the value shows the translator's infinity label instead of a count.
        if (transferData.isFirstRound()) {
            TextView freeTransfers = (TextView) findChildView(ResourceIds.availableTransfersValue);
            if (freeTransfers != null) {
                freeTransfers.setText(translator != null ? translator.getString("android_generic_infinity_label") : null);
            }
        } else {
            TextView transfersAvailableValue = (TextView) findChildView(ResourceIds.availableTransfersValue);
            if (transfersAvailableValue != null) {
                // Outside the first round the raw count is shown with String.valueOf.
                transfersAvailableValue.setText(String.valueOf(transferData.getAvailableTransfers()));
            }
        }
    }

    private void bindMadeTransfers(TransferData transferData) {
        TextView madeTransfersLbl = (TextView) findChildView(ResourceIds.madeTransfersLabel);
        if (madeTransfersLbl != null) {
            madeTransfersLbl.setText(translator != null ? translator.getString("sc_team_transfers_made_transfers_label") : null);
        }

        TextView madeTransfersValue = (TextView) findChildView(ResourceIds.madeTransfersValue);
        if (madeTransfersValue != null) {
            madeTransfersValue.setText(String.valueOf(transferData.getMadeTransfers()));
        }
    }

    private void bindPenalties(TransferData transferData) {
        TextView penaltiesLbl = (TextView) findChildView(ResourceIds.penaltiesLabel);
        if (penaltiesLbl != null) {
            penaltiesLbl.setText(translator != null ? translator.getString("sc_team_transfers_penalties_label") : null);
        }

        // Three cases: the first round always shows 0; a positive deduction with no active
        // wildcard shows the negated points on the alert background; anything else shows the
        // deduction as is on the normal background.
        if (transferData.isFirstRound()) {
            TextView penaltiesValue = (TextView) findChildView(ResourceIds.penaltiesValue);
            if (penaltiesValue != null) {
                penaltiesValue.setText(String.valueOf(0));
            }
        } else if (transferData.getPointsToDeduct() > 0 && !transferData.isWildCardActive()) {
            TextView pointsValue = (TextView) findChildView(ResourceIds.penaltiesValue);
            if (pointsValue != null) {
                // Example: pointsToDeduct 8 is passed as -8 to PointsFormatter.format, and its
                // result is shown as text.
                pointsValue.setText(String.valueOf(PointsFormatter.format(-transferData.getPointsToDeduct())));
            }

            View transfersCard = findChildView(ResourceIds.penaltiesContainer);
            if (transfersCard != null) {
                transfersCard.setBackgroundResource(R.drawable.corner_shape_transfer_alert);
            }
        } else {
            TextView pointsValue = (TextView) findChildView(ResourceIds.penaltiesValue);
            if (pointsValue != null) {
                pointsValue.setText(String.valueOf(PointsFormatter.format(transferData.getPointsToDeduct())));
            }

            View transfersCard = findChildView(ResourceIds.penaltiesContainer);
            if (transfersCard != null) {
                transfersCard.setBackgroundResource(R.drawable.corner_background_detail_info_header);
            }
        }
    }

    private void bindWildcard(ScTeam team, TransferData transferData, boolean editable) {
        TextView wildCardLbl = (TextView) findChildView(ResourceIds.wildcardLabel);
        if (wildCardLbl != null) {
            wildCardLbl.setText(translator != null ? translator.getString("sc_team_transfers_wildcard_label") : null);
        }

        // An editable bar gets the interactive switch; otherwise a read-only message replaces it.
        if (editable) {
            bindWildcardSwitch(transferData, team);
        } else {
            bindWildcardStatus(transferData);
        }
    }

    /**
     * Read-only variant: hides the switch and shows a colored message chosen from the hasWildCard
     * and isWildCardActive combination.
     */
    private void bindWildcardStatus(TransferData transferData) {
        SwitchCompat wildcardSwitch = (SwitchCompat) findChildView(ResourceIds.wildcardSwitch);
        wildcardSwitch.setVisibility(GONE);

        TextView wildCardMessage = (TextView) findChildView(ResourceIds.wildcardMessage);
        if (wildCardMessage != null) {
            wildCardMessage.setVisibility(VISIBLE);
        }

        // Neither flag set: shows the inactive message in white.
        if (!transferData.hasWildCard() && !transferData.isWildCardActive()) {
            if (wildCardMessage != null) {
                wildCardMessage.setText(translator != null ? translator.getString("sc_team_transfers_confirm_wc_inactive") : null);
            }

            ((TextView) findChildView(ResourceIds.wildcardMessage)).setTextColor(getColorCompat(R.color.full_white));
        } else if (!transferData.hasWildCard() && transferData.isWildCardActive()) {
            if (wildCardMessage != null) {
                wildCardMessage.setText(translator != null ? translator.getString("sc_team_transfers_confirm_wc_active") : null);
            }

            ((TextView) findChildView(ResourceIds.wildcardMessage)).setTextColor(getColorCompat(R.color.green_in));

            TextView transfersAvailable = (TextView) findChildView(ResourceIds.availableTransfersValue);
            if (transfersAvailable != null) {
                transfersAvailable.setText(translator != null ? translator.getString("sc_team_transfers_wc_label") : null);
            }

            TextView pointsLeft = (TextView) findChildView(ResourceIds.penaltiesValue);
            pointsLeft.setTextColor(getColorCompat(R.color.full_white));
            pointsLeft.setText(translator != null ? translator.getString("sc_team_transfers_wc_label") : null);
        } else if (transferData.hasWildCard() && !transferData.isWildCardActive()) {
            if (wildCardMessage != null) {
                wildCardMessage.setText(translator != null ? translator.getString("sc_team_transfers_wc_already_used_label") : null);
            }

            ((TextView) findChildView(ResourceIds.wildcardMessage)).setTextColor(getColorCompat(R.color.text_button_disable));
        } else {
            TextView transfersAvailable = (TextView) findChildView(ResourceIds.availableTransfersValue);
            if (transfersAvailable != null) {
                transfersAvailable.setText(translator != null ? translator.getString("sc_team_transfers_wc_label") : null);
            }

            TextView pointsLeft = (TextView) findChildView(ResourceIds.penaltiesValue);
            if (pointsLeft != null) {
                pointsLeft.setText(translator != null ? translator.getString("sc_team_transfers_wc_label") : null);
            }

            if (wildCardMessage != null) {
                wildCardMessage.setText(translator != null ? translator.getString("sc_team_transfers_confirm_wc_active") : null);
            }

            if (wildCardMessage != null) {
                wildCardMessage.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Team rules are checked first, so when the rules disallow the wildcard the transfer data
     * flags are ignored; the remaining four branches cover each hasWildCard and isWildCardActive
     * combination once.
     */
    private void bindWildcardSwitch(TransferData transferData, ScTeam team) {
        if (!team.getTeamRules().isWildCardAvailable()) {
            showWildcardUnavailable();
        } else if (!transferData.hasWildCard() && !transferData.isWildCardActive()) {
            showWildcardInactive();
        } else if (!transferData.hasWildCard() && transferData.isWildCardActive()) {
            showWildcardActive();
        } else if (transferData.hasWildCard() && !transferData.isWildCardActive()) {
            showWildcardUsed();
        } else {
            showWildcardDisabled(transferData.isWildCardActive());
        }
    }

    /**
     * Runs on every bind: the arrow click hides the hint and jumps to the right end; each call
     * replaces the earlier click listener.
     */
    private void setupScrollListeners() {
        final FrameLayout imageScrollLayout = (FrameLayout) findChildView(ResourceIds.imageScrollLayout);
        imageScrollLayout.setVisibility(VISIBLE);

        ImageView nextPoints = (ImageView) findChildView(ResourceIds.scrollArrowImage);
        nextPoints.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                imageScrollLayout.setVisibility(View.GONE);
                HorizontalScrollView horizontalScrollView = (HorizontalScrollView) findChildView(ResourceIds.horizontalScrollView);
                horizontalScrollView.fullScroll(View.FOCUS_RIGHT);
            }
        });

        // On API 23 and above the first call leaves the hint visible until the first scroll hides
        // it; every later call, and any call below API 23, takes the else branch and hides the
        // hint straight away.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !scrollListenersSet) {
            scrollListenersSet = true;
            ((HorizontalScrollView) findChildView(ResourceIds.horizontalScrollView)).setOnScrollChangeListener(new OnScrollChangeListener() {

                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    imageScrollLayout.setVisibility(GONE);
                }
            });
        } else {
            imageScrollLayout.setVisibility(GONE);
        }
    }

    /**
     * Shows the switch off and disabled, and makes the whole wildcard container report
     * onWildcardSelected(false) when tapped.
     */
    private void showWildcardUnavailable() {
        SwitchCompat wildcardSwitch = (SwitchCompat) findChildView(ResourceIds.wildcardSwitch);
        wildcardSwitch.setVisibility(VISIBLE);
        wildcardSwitch.setEnabled(false);
        wildcardSwitch.setChecked(false);
        wildcardSwitch.setClickable(false);

        TextView wildCardMessage = (TextView) findChildView(ResourceIds.wildcardMessage);
        if (wildCardMessage != null) {
            wildCardMessage.setVisibility(GONE);
        }

        ConstraintLayout wildcardSelection = (ConstraintLayout) findChildView(ResourceIds.wildcardContainer);
        wildcardSelection.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onWildcardSelected(false);
                }
            }
        });
    }

    /**
     * Used when both hasWildCard and isWildCardActive are true: the switch stays visible but
     * disabled and half transparent, checked to match the active flag.
     */
    private void showWildcardDisabled(boolean wildCardActive) {
        SwitchCompat wildcardSwitch = (SwitchCompat) findChildView(ResourceIds.wildcardSwitch);
        // The checked-change listener is removed before setChecked below, so the programmatic
        // check fires no callback; attachSwitchListener then restores it.
        wildcardSwitch.setOnCheckedChangeListener(null);
        wildcardSwitch.setVisibility(View.VISIBLE);
        wildcardSwitch.setEnabled(false);
        wildcardSwitch.setAlpha(0.5f);

        TextView wildCardMessage = (TextView) findChildView(ResourceIds.wildcardMessage);
        if (wildCardMessage != null) {
            wildCardMessage.setVisibility(GONE);
        }

        TextView transfersAvailable = (TextView) findChildView(ResourceIds.availableTransfersValue);
        if (transfersAvailable != null) {
            transfersAvailable.setText(translator != null ? translator.getString("sc_team_transfers_wc_label") : null);
        }

        TextView pointsLeft = (TextView) findChildView(ResourceIds.penaltiesValue);
        if (pointsLeft != null) {
            pointsLeft.setText(translator != null ? translator.getString("sc_team_transfers_wc_label") : null);
        }

        setChecked(wildCardActive);

        attachSwitchListener();
    }

    /**
     * setChecked runs before this call attaches a listener, so only a listener left by an earlier
     * bind can react, and only if the switch was unchecked before.
     */
    private void showWildcardActive() {
        setChecked(true);

        SwitchCompat wildcardSwitch = (SwitchCompat) findChildView(ResourceIds.wildcardSwitch);
        if (wildcardSwitch != null) {
            wildcardSwitch.setVisibility(VISIBLE);
        }

        TextView wildCardMessage = (TextView) findChildView(ResourceIds.wildcardMessage);
        if (wildCardMessage != null) {
            wildCardMessage.setVisibility(GONE);
        }

        TextView transfersAvailable = (TextView) findChildView(ResourceIds.availableTransfersValue);
        if (transfersAvailable != null) {
            transfersAvailable.setText(translator != null ? translator.getString("sc_team_transfers_wc_label") : null);
        }

        TextView pointsLeft = (TextView) findChildView(ResourceIds.penaltiesValue);

        // Forces white text on the penalties value, which bindPenalties may have left on the alert
        // background; the background is reset below too.
        pointsLeft.setTextColor(getColorCompat(R.color.full_white));
        pointsLeft.setText(translator != null ? translator.getString("sc_team_transfers_wc_label") : null);
        ConstraintLayout infoContainer = (ConstraintLayout) findChildView(ResourceIds.penaltiesContainer);
        if (infoContainer != null) {
            infoContainer.setBackground(getResources().getDrawable(R.drawable.corner_background_detail_info_header));
        }

        attachSwitchListener();
    }

    /**
     * Hides the switch and shows the already-used message; the listener is reattached though the
     * switch is gone.
     */
    private void showWildcardUsed() {
        SwitchCompat wildcardSwitch = (SwitchCompat) findChildView(ResourceIds.wildcardSwitch);
        wildcardSwitch.setOnCheckedChangeListener(null);
        wildcardSwitch.setVisibility(GONE);

        TextView wildCardMessage = (TextView) findChildView(ResourceIds.wildcardMessage);
        wildCardMessage.setVisibility(View.VISIBLE);
        wildCardMessage.setText(translator != null ? translator.getString("sc_team_transfers_wc_already_used_label") : null);

        attachSwitchListener();
    }

    /**
     * Shows the switch unchecked; as in showWildcardActive, a listener from an earlier bind is
     * still attached when setChecked(false) runs.
     */
    private void showWildcardInactive() {
        SwitchCompat wildcardSwitch = (SwitchCompat) findChildView(ResourceIds.wildcardSwitch);
        wildcardSwitch.setVisibility(VISIBLE);
        wildcardSwitch.setChecked(false);

        TextView wildCardMessage = (TextView) findChildView(ResourceIds.wildcardMessage);
        if (wildCardMessage != null) {
            wildCardMessage.setVisibility(GONE);
        }

        attachSwitchListener();
    }

    /**
     * Replaces any earlier listener: turning on asks the listener through
     * onWildcardSelected(true), turning off goes through notifyWildcardChanged(false).
     */
    private void attachSwitchListener() {
        SwitchCompat wildcardSwitch = (SwitchCompat) findChildView(ResourceIds.wildcardSwitch);
        wildcardSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean active) {
                if (active) {
                    if (listener != null) {
                        listener.onWildcardSelected(true);
                    }
                } else {
                    notifyWildcardChanged(false);
                }
            }
        });
    }

    /**
     * Calls onWildcardToggled first, then onDataChanged last so it sees the toggle; with active
     * true the switch is reset in between.
     */
    private void notifyWildcardChanged(boolean active) {
        if (listener != null) {
            listener.onWildcardToggled(active);
        }

        if (active) {
            resetWildcardSwitch();
        }

        if (listener != null) {
            listener.onDataChanged();
        }
    }

    /**
     * Null-safe; SwitchCompat calls an attached checked-change listener only when the state
     * actually changes.
     */
    public void setChecked(boolean active) {
        SwitchCompat wildcardSwitch = (SwitchCompat) findChildView(ResourceIds.wildcardSwitch);
        if (wildcardSwitch != null) {
            wildcardSwitch.setChecked(active);
        }
    }

    public void setOnHeaderTransferBarListener(@Nullable OnHeaderTransferBarListener listener) {
        this.listener = listener;
    }

    /**
     * API 23 and above use the theme-aware overload with a null theme; older versions use the
     * single-argument call.
     */
    public int getColorCompat(int color) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                ? getResources().getColor(color, null)
                : getResources().getColor(color);
    }

    /**
     * Detach, check, reattach: without detaching, setChecked(true) would fire
     * onWildcardSelected(true) again. Afterwards the transfers and penalties values read as the
     * wildcard label with the normal penalties background.
     */
    public void resetWildcardSwitch() {
        SwitchCompat wildcardSwitch = (SwitchCompat) findChildView(ResourceIds.wildcardSwitch);

        if (wildcardSwitch != null) {
            wildcardSwitch.setOnCheckedChangeListener(null);
        }

        setChecked(true);

        attachSwitchListener();

        TextView pointsLeft = (TextView) findChildView(ResourceIds.availableTransfersValue);
        if (pointsLeft != null) {
            pointsLeft.setText(translator != null ? translator.getString("sc_team_transfers_wc_label") : null);
        }

        pointsLeft = (TextView) findChildView(ResourceIds.penaltiesValue);
        if (pointsLeft != null) {
            pointsLeft.setText(translator != null ? translator.getString("sc_team_transfers_wc_label") : null);
        }

        ConstraintLayout infoContainer = (ConstraintLayout) findChildView(ResourceIds.penaltiesContainer);
        if (infoContainer != null) {
            infoContainer.setBackground(getResources().getDrawable(R.drawable.corner_background_detail_info_header));
        }
    }

    // Looks up a child view by id and caches it for later calls.
    public View findChildView(int id) {
        // A null result from findViewById is stored too, but get then returns null, so the lookup
        // is repeated on the next call.
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    /**
     * Callbacks from the bar to its owner; each call site skips them when no listener is set.
     */
    public interface OnHeaderTransferBarListener {
        /**
         * Sent with false when the user turns the switch off, or with true from
         * notifyWildcardChanged(true).
         */
        void onWildcardToggled(boolean active);

        /**
         * Sent after every onWildcardToggled, once the switch state has been handled.
         */
        void onDataChanged();

        /**
         * true when the switch is turned on; false when the container of an unavailable wildcard
         * is tapped.
         */
        void onWildcardSelected(boolean selected);

        /**
         * Sent at most once per view instance, when the bar auto-scrolls to a penalty.
         */
        void onPenaltyShown();
    }
}
