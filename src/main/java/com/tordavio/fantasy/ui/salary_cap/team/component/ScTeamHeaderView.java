/*
 * Custom LinearLayout that inflates the team header and fills it from an ScTeam: the round label,
 * a date or state badge, points, hit points, lock date or auto-subs state, and a popup picker for
 * switching rounds. setupHeader is the full entry point: it builds or refreshes the picker, shows
 * the game-week, points and subs sections, and wires the points tooltip. It then picks one of
 * three binders from the current round's state. showRoundState runs only the binder, with the
 * game-week and subs sections hidden. Every child view is reached through an id-to-view cache, and
 * the popup and its adapter are built once and reused across calls.
 */
package com.tordavio.fantasy.ui.salary_cap.team.component;

import android.content.Context;
import android.content.res.Resources;
import android.text.SpannableString;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.ListPopupWindow;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.tordavio.fantasy.R;
import com.tordavio.fantasy.ResourceIds;
import com.tordavio.fantasy.domain.models.salary_cap.Round;
import com.tordavio.fantasy.domain.models.salary_cap.ScTeam;
import com.tordavio.fantasy.ui.component.TooltipBuilder;
import com.tordavio.fantasy.utils.DateTimeUtils;
import com.tordavio.fantasy.utils.SpanUtils;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.FontLoader;
import unnamed.PointsFormatter;
import unnamed.RoundAdapter;
import unnamed.StringProvider;

/**
 * Header for an SC team.
 */
public final class ScTeamHeaderView extends LinearLayout {

    /**
     * Maps an Integer view id to the View found for it; it is created on the first lookup and
     * entries are only ever added.
     */
    private HashMap _$_findViewCache;

    /**
     * Stays null until setupRoundPicker first sees a non-empty round list; the click handlers
     * reach it through getListPopupWindow.
     */
    private ListPopupWindow listPopupWindow;

    /**
     * Its null state tells setupRoundPicker whether to build the popup or only refresh it.
     */
    private RoundAdapter roundsAdapter;

    /**
     * The layout is inflated without attaching and then added, so its root becomes a child of this
     * LinearLayout and keeps its own layout params.
     */
    public ScTeamHeaderView(@NotNull Context context, @Nullable AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        addView(layoutInflater.inflate(R.layout.layout_sc_team_header, this, false));
    }

    // Each set bit of the mask replaces the matching argument with its default value.
    public ScTeamHeaderView(Context context, AttributeSet attributeSet, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        // Bit 2 drops attributeSet and bit 4 zeroes defStyleAttr; for example mask 4 keeps
        // attributeSet and passes style 0, while mask 6 passes null and 0.
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    /**
     * Static accessor that lets the anonymous listeners reach the popup; those listeners exist
     * only after the popup has been built, so from them it is non-null.
     */
    public static final ListPopupWindow getListPopupWindow(ScTeamHeaderView scTeamHeaderView) {
        return scTeamHeaderView.listPopupWindow;
    }

    /**
     * Fewer than 8 rounds returns -2, which setHeight receives unchanged. From 8 rounds up the
     * height is a third of the screen height, so 10 rounds on a 1920 px tall display gives 640.
     */
    private final int calculatePopupHeight(int roundCount) {
        if (roundCount < 8) {
            return -2;
        }
        Context context = getContext();
        Resources resources = context.getResources();
        return resources.getDisplayMetrics().heightPixels / 3;
    }

    /**
     * Shared by the closed and locked binders. It is the mirror of the open binder's subs block:
     * it hides the lock date and lock label and shows the auto-subs state and label. INVISIBLE
     * keeps the hidden views' space, so the subs box does not change size between states.
     */
    private final void bindAutoSubsState(ScTeam scTeam, StringProvider stringProvider) {
        // The state text and its colour are set together in each branch, so green pairs with the
        // active string and red with the inactive string.
        if (scTeam.isAutoSubsEnabled()) {
            TextView textView = (TextView) _$_findCachedViewById(ResourceIds.autoSubsStateTextView);
            textView.setText(stringProvider.getString("sc_team_points_auto_subs_header_active"));
            ((TextView) _$_findCachedViewById(ResourceIds.autoSubsStateTextView)).setTextColor(getResources().getColor(R.color.green_in));
        } else {
            TextView textView2 = (TextView) _$_findCachedViewById(ResourceIds.autoSubsStateTextView);
            textView2.setText(stringProvider.getString("sc_team_points_auto_subs_header_inactive"));
            ((TextView) _$_findCachedViewById(ResourceIds.autoSubsStateTextView)).setTextColor(getResources().getColor(R.color.red_out));
        }
        TextView textView3 = (TextView) _$_findCachedViewById(ResourceIds.autoSubsLabelTextView);
        textView3.setText(stringProvider.getString("sc_team_points_auto_subs_header_label"));
        ConstraintLayout constraintLayout = (ConstraintLayout) _$_findCachedViewById(ResourceIds.layoutSubs);
        constraintLayout.setBackground(getResources().getDrawable(R.drawable.corner_background_detail_info_header));
        TextView textView4 = (TextView) _$_findCachedViewById(ResourceIds.lockDateTextView);
        textView4.setVisibility(View.INVISIBLE);
        TextView textView5 = (TextView) _$_findCachedViewById(ResourceIds.lockLabelTextView);
        textView5.setVisibility(View.INVISIBLE);
        TextView textView6 = (TextView) _$_findCachedViewById(ResourceIds.autoSubsStateTextView);
        textView6.setVisibility(View.VISIBLE);
        TextView textView7 = (TextView) _$_findCachedViewById(ResourceIds.autoSubsLabelTextView);
        textView7.setVisibility(View.VISIBLE);
    }

    /**
     * Binds a finished round: the round number goes into the header template, the date badge shows
     * the closed text on its closed background, and the team's points display is shown. The
     * auto-subs and hit-point binders then fill the rest.
     */
    private final void bindClosedRound(ScTeam scTeam, StringProvider stringProvider) {
        TextView textView = (TextView) _$_findCachedViewById(ResourceIds.gameWeekLabelTextView);
        String string = stringProvider.getString("android_team_points_round_header_label");
        // The format call receives exactly one argument, the current round number; the copy has
        // the same length as the source array.
        String format = String.format(string, Arrays.copyOf(new Object[]{Integer.valueOf(scTeam.getCurrentRound().getNumber())}, 1));
        textView.setText(format);
        TextView textView2 = (TextView) _$_findCachedViewById(ResourceIds.gameWeekDateTextView);
        textView2.setText(stringProvider.getString("sc_team_round_closed_label"));
        TextView textView3 = (TextView) _$_findCachedViewById(ResourceIds.gameWeekDateTextView);
        textView3.setBackground(getResources().getDrawable(R.drawable.game_week_closed_rounded_bg));
        ((TextView) _$_findCachedViewById(ResourceIds.pointsValueTextView)).setText(scTeam.getPointsDisplay());
        TextView textView4 = (TextView) _$_findCachedViewById(ResourceIds.pointsValueTextView);
        textView4.setVisibility(View.VISIBLE);
        TextView textView5 = (TextView) _$_findCachedViewById(ResourceIds.pointsLabelTextView);
        textView5.setText(stringProvider.getString("sc_team_round_points_label"));
        bindAutoSubsState(scTeam, stringProvider);
        bindHitPoints(scTeam);
    }

    /**
     * Shows the hit-points line only when the transfer deduction is above zero. Zero or a negative
     * value sets GONE, so the line takes no space. The template comes from Android resources, not
     * from the StringProvider.
     */
    private final void bindHitPoints(ScTeam scTeam) {
        if (scTeam.getTransfersPointsDeducted() > 0) {
            TextView textView = (TextView) _$_findCachedViewById(ResourceIds.hitPointsValueTextView);
            String string = textView.getResources().getString(R.string.sc_team_round_hit_points_label);
            String format = String.format(string, Arrays.copyOf(new Object[]{scTeam.getHitPointsDisplay()}, 1));
            textView.setText(format);
            textView.setVisibility(View.VISIBLE);
            return;
        }
        TextView textView2 = (TextView) _$_findCachedViewById(ResourceIds.hitPointsValueTextView);
        textView2.setVisibility(View.GONE);
    }

    /**
     * Binds a round still open for changes. The badge shows the start and end day-month of the
     * round, and the lock date with time and its label are shown in place of the auto-subs views.
     * The subs box gets the transfer-lock background.
     */
    private final void bindOpenRound(ScTeam scTeam, StringProvider stringProvider) {
        TextView textView = (TextView) _$_findCachedViewById(ResourceIds.gameWeekLabelTextView);
        String string = stringProvider.getString("android_team_points_round_header_label");
        String format = String.format(string, Arrays.copyOf(new Object[]{Integer.valueOf(scTeam.getCurrentRound().getNumber())}, 1));
        textView.setText(format);
        TextView textView2 = (TextView) _$_findCachedViewById(ResourceIds.gameWeekDateTextView);
        String string2 = getResources().getString(R.string.android_team_round_date_label);
        String format2 = String.format(string2, Arrays.copyOf(new Object[]{DateTimeUtils.getInstance().formatDayMonth(scTeam.getCurrentRound().getStartTime()), DateTimeUtils.getInstance().formatDayMonth(scTeam.getCurrentRound().getEndTime())}, 2));
        textView2.setText(format2);
        TextView textView3 = (TextView) _$_findCachedViewById(ResourceIds.gameWeekDateTextView);
        // The same badge view is reused across binds, so the background drawable set by a closed
        // or locked bind must be cleared here or it would stay behind the date text.
        textView3.setBackground(null);
        // With a deduction the points value is removed and only the hit-points line from
        // bindHitPoints shows. Without one, the value shows the no-points resource string instead
        // of the team's points.
        if (scTeam.getTransfersPointsDeducted() > 0) {
            TextView textView4 = (TextView) _$_findCachedViewById(ResourceIds.pointsValueTextView);
            textView4.setVisibility(View.GONE);
        } else {
            TextView textView5 = (TextView) _$_findCachedViewById(ResourceIds.pointsValueTextView);
            textView5.setText(textView5.getResources().getString(R.string.sc_team_round_no_points_label));
            textView5.setVisibility(View.VISIBLE);
        }
        TextView textView6 = (TextView) _$_findCachedViewById(ResourceIds.pointsLabelTextView);
        textView6.setText(stringProvider.getString("sc_team_round_points_label"));
        TextView textView7 = (TextView) _$_findCachedViewById(ResourceIds.lockDateTextView);
        textView7.setText(DateTimeUtils.getInstance().formatDayMonthTime(scTeam.getLockDate()));
        TextView textView8 = (TextView) _$_findCachedViewById(ResourceIds.lockLabelTextView);
        textView8.setText(stringProvider.getString("sc_team_table_date_lock_label"));
        ConstraintLayout constraintLayout = (ConstraintLayout) _$_findCachedViewById(ResourceIds.layoutSubs);
        constraintLayout.setBackground(getResources().getDrawable(R.drawable.corner_shape_transfer_lock));
        TextView textView9 = (TextView) _$_findCachedViewById(ResourceIds.lockDateTextView);
        textView9.setVisibility(View.VISIBLE);
        TextView textView10 = (TextView) _$_findCachedViewById(ResourceIds.lockLabelTextView);
        textView10.setVisibility(View.VISIBLE);
        TextView textView11 = (TextView) _$_findCachedViewById(ResourceIds.autoSubsStateTextView);
        // INVISIBLE rather than GONE keeps the auto-subs views' space, so switching between open
        // and closed rounds does not shift the lock date views.
        textView11.setVisibility(View.INVISIBLE);
        TextView textView12 = (TextView) _$_findCachedViewById(ResourceIds.autoSubsLabelTextView);
        textView12.setVisibility(View.INVISIBLE);
        bindHitPoints(scTeam);
    }

    /**
     * Binds a locked, in-progress round the same way as a closed one; only the badge text and
     * background differ.
     */
    private final void bindLockedRound(ScTeam scTeam, StringProvider stringProvider) {
        TextView textView = (TextView) _$_findCachedViewById(ResourceIds.gameWeekLabelTextView);
        String string = stringProvider.getString("android_team_points_round_header_label");
        String format = String.format(string, Arrays.copyOf(new Object[]{Integer.valueOf(scTeam.getCurrentRound().getNumber())}, 1));
        textView.setText(format);
        TextView textView2 = (TextView) _$_findCachedViewById(ResourceIds.gameWeekDateTextView);
        textView2.setText(stringProvider.getString("sc_team_round_ongoing_label"));
        TextView textView3 = (TextView) _$_findCachedViewById(ResourceIds.gameWeekDateTextView);
        textView3.setBackground(getResources().getDrawable(R.drawable.game_week_ongoing_rounded_bg));
        ((TextView) _$_findCachedViewById(ResourceIds.pointsValueTextView)).setText(scTeam.getPointsDisplay());
        TextView textView4 = (TextView) _$_findCachedViewById(ResourceIds.pointsValueTextView);
        textView4.setVisibility(View.VISIBLE);
        TextView textView5 = (TextView) _$_findCachedViewById(ResourceIds.pointsLabelTextView);
        textView5.setText(stringProvider.getString("sc_team_round_points_label"));
        bindAutoSubsState(scTeam, stringProvider);
        bindHitPoints(scTeam);
    }

    /**
     * With no rounds the arrow is hidden and no popup is built. The first call with rounds builds
     * the adapter, the popup and the click handlers. Later calls swap the adapter's rounds,
     * refresh the list and rebind the item click handler to the new team and listener.
     */
    private final void setupRoundPicker(final ScTeam scTeam, StringProvider stringProvider, final OnRoundSelectedListener onRoundSelectedListener) {
        // A null or empty round list only hides the arrow and returns, leaving the adapter and
        // popup untouched.
        if (scTeam.getParticipatingRounds() == null || scTeam.getParticipatingRounds().isEmpty()) {
            ImageView imageView = (ImageView) _$_findCachedViewById(ResourceIds.arrowImageView);
            imageView.setVisibility(View.GONE);
            return;
        }
        // First call with rounds: build the adapter and popup, wire both click handlers and show
        // the arrow. Later calls only swap the data and the item handler.
        RoundAdapter roundAdapter = this.roundsAdapter;
        if (roundAdapter == null) {
            List<Round> participatingRounds = scTeam.getParticipatingRounds();
            Context context = getContext();
            this.roundsAdapter = new RoundAdapter(participatingRounds, context, stringProvider);
            this.listPopupWindow = new ListPopupWindow(getContext());
            this.listPopupWindow.setAdapter(this.roundsAdapter);
            this.listPopupWindow.setAnchorView((ConstraintLayout) _$_findCachedViewById(ResourceIds.layoutGameWeek));
            this.listPopupWindow.setWidth(-2);
            // The height is taken from the round count at first build only; the refresh branch
            // does not recompute it.
            this.listPopupWindow.setHeight(calculatePopupHeight(scTeam.getParticipatingRounds().size()));
            this.listPopupWindow.setModal(true);
            this.listPopupWindow.setDropDownGravity(8388611);
            this.listPopupWindow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The position indexes the round list of the team captured by this call, which
                    // matches the adapter's list as built here; the callback runs before the popup
                    // is dismissed.
                    onRoundSelectedListener.onRoundSelected(scTeam.getParticipatingRounds().get(position));
                    ScTeamHeaderView.getListPopupWindow(ScTeamHeaderView.this).dismiss();
                }
            });
            ((ConstraintLayout) _$_findCachedViewById(ResourceIds.layoutGameWeek)).setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    // Tapping the game-week box opens the popup. This handler is set only on first
                    // build and reads the popup through the field, so it also serves later calls.
                    ScTeamHeaderView.getListPopupWindow(ScTeamHeaderView.this).show();
                }
            });
            ImageView imageView2 = (ImageView) _$_findCachedViewById(ResourceIds.arrowImageView);
            imageView2.setVisibility(View.VISIBLE);
        } else {
            List<Round> participatingRounds2 = scTeam.getParticipatingRounds();
            // The adapter is updated in place and then notified, so an open or next-opened popup
            // lists the new rounds.
            roundAdapter.setRounds(participatingRounds2);
            RoundAdapter roundAdapter2 = this.roundsAdapter;
            roundAdapter2.notifyDataSetChanged();
            // The item handler is replaced because the old one captured the previous team and
            // listener; without this, a pick would index the old list and notify the old listener.
            this.listPopupWindow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    onRoundSelectedListener.onRoundSelected(scTeam.getParticipatingRounds().get(position));
                    ScTeamHeaderView.getListPopupWindow(ScTeamHeaderView.this).dismiss();
                }
            });
        }
    }

    /**
     * Returns the cached view for an id, or calls findViewById and stores the result. A null
     * result is stored too, but because get then returns null the id is looked up again on the
     * next call. Example: the first call for an id searches the tree and later calls return the
     * same instance.
     */
    public View _$_findCachedViewById(int id) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(id));
        if (view == null) {
            view = findViewById(id);
            this._$_findViewCache.put(Integer.valueOf(id), view);
        }
        return view;
    }

    /**
     * Lighter rebind that shows only the points section and hides game-week and subs. It leaves
     * the picker and the points click handler as they were.
     */
    public final void showRoundState(@NotNull ScTeam scTeam, @NotNull StringProvider stringProvider) {
        ConstraintLayout constraintLayout = (ConstraintLayout) _$_findCachedViewById(ResourceIds.layoutGameWeek);
        constraintLayout.setVisibility(View.GONE);
        ConstraintLayout constraintLayout2 = (ConstraintLayout) _$_findCachedViewById(ResourceIds.layoutPoints);
        constraintLayout2.setVisibility(View.VISIBLE);
        ConstraintLayout constraintLayout3 = (ConstraintLayout) _$_findCachedViewById(ResourceIds.layoutSubs);
        constraintLayout3.setVisibility(View.GONE);
        // Null or any state other than the three literals binds nothing, so the texts from the
        // previous bind stay on screen.
        String state = scTeam.getCurrentRound().getState();
        if (state != null) {
            int hashCode = state.hashCode();
            // The hash values only prefilter the branch; equals decides, so another string with a
            // matching hash still binds nothing.
            if (hashCode != -1357520532) {
                if (hashCode != -1097452790) {
                    if (hashCode == 3417674 && state.equals("open")) {
                        bindOpenRound(scTeam, stringProvider);
                        return;
                    }
                } else if (state.equals("locked")) {
                    bindLockedRound(scTeam, stringProvider);
                    return;
                }
            } else if (state.equals("closed")) {
                bindClosedRound(scTeam, stringProvider);
                return;
            }
        }
    }

    /**
     * The picker is set up before the sections are shown and bound, and the round state then
     * selects exactly one binder.
     */
    public final void setupHeader(@NotNull final ScTeam scTeam, @NotNull final StringProvider stringProvider, @NotNull OnRoundSelectedListener onRoundSelectedListener) {
        // Runs before the sections are made visible, so an empty round list hides only the arrow
        // while the game-week box is still shown.
        setupRoundPicker(scTeam, stringProvider, onRoundSelectedListener);
        ConstraintLayout constraintLayout = (ConstraintLayout) _$_findCachedViewById(ResourceIds.layoutGameWeek);
        constraintLayout.setVisibility(View.VISIBLE);
        ConstraintLayout constraintLayout2 = (ConstraintLayout) _$_findCachedViewById(ResourceIds.layoutPoints);
        constraintLayout2.setVisibility(View.VISIBLE);
        ConstraintLayout constraintLayout3 = (ConstraintLayout) _$_findCachedViewById(ResourceIds.layoutSubs);
        constraintLayout3.setVisibility(View.VISIBLE);
        ((ConstraintLayout) _$_findCachedViewById(ResourceIds.layoutPoints)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // The tooltip opens only when there is a transfer deduction. The handler captures
                // this call's team and provider, and each setupHeader call replaces it.
                if (scTeam.getTransfersPointsDeducted() > 0) {
                    ScTeamHeaderView.this.showPointsTooltip(scTeam, stringProvider);
                }
            }
        });
        // Same dispatch as showRoundState: a null or unknown state leaves the sections visible but
        // unbound.
        String state = scTeam.getCurrentRound().getState();
        if (state != null) {
            int hashCode = state.hashCode();
            if (hashCode != -1357520532) {
                if (hashCode != -1097452790) {
                    if (hashCode == 3417674 && state.equals("open")) {
                        bindOpenRound(scTeam, stringProvider);
                        return;
                    }
                } else if (state.equals("locked")) {
                    bindLockedRound(scTeam, stringProvider);
                    return;
                }
            } else if (state.equals("closed")) {
                bindClosedRound(scTeam, stringProvider);
                return;
            }
        }
    }

    /**
     * Builds the hit-points tooltip under the points box. Total points, the deduction and the
     * final points are each put through the same points template. The three results then fill the
     * three slots of the combined tooltip template.
     */
    public final void showPointsTooltip(@NotNull ScTeam scTeam, @NotNull StringProvider stringProvider) {
        String string = stringProvider.getString("android_sc_team_points_tooltip_points");
        String format = String.format(string, Arrays.copyOf(new Object[]{scTeam.getTotalPointsDisplay()}, 1));
        String string2 = stringProvider.getString("android_sc_team_points_tooltip_points");
        // PointsFormatter.format returns an int here, and it is negated before formatting, so the
        // deduction is shown with the opposite sign of that result.
        String format2 = String.format(string2, Arrays.copyOf(new Object[]{Integer.valueOf(-PointsFormatter.format(scTeam.getTransfersPointsDeducted()))}, 1));
        String string3 = stringProvider.getString("android_sc_team_points_tooltip_points");
        String format3 = String.format(string3, Arrays.copyOf(new Object[]{scTeam.getFinalPointsDisplay()}, 1));
        String string4 = stringProvider.getString("android_sc_team_points_with_hit_points_tooltip");
        String format4 = String.format(string4, Arrays.copyOf(new Object[]{format, format2, format3}, 3));
        // SpanUtils.boldAll receives the combined text and the three inserted parts, so the parts
        // must be the exact strings substituted above.
        CharSequence spannableString = SpanUtils.boldAll(new SpannableString(format4), format, format2, format3);
        TooltipBuilder on = TooltipBuilder.on((ConstraintLayout) _$_findCachedViewById(ResourceIds.layoutPoints));
        on.setArrowVisible(true);
        on.setAlignment(TooltipBuilder.Alignment.CENTER);
        on.setShowAnimation(false, 0L);
        on.setPosition(TooltipBuilder.Position.BOTTOM);
        on.setTextColor(getResources().getColor(R.color.tooltip_text));
        on.setTypeface(FontLoader.loadFont(getContext(), R.font.montserrat));
        on.setBackgroundColor(-1);
        on.setText(spannableString);
        Context context = getContext();
        Resources resources = context.getResources();
        // The width is capped at 66% of the screen width, truncated to int; for example a 1080 px
        // wide screen gives 712.
        on.setMaxWidth((int) (((double) resources.getDisplayMetrics().widthPixels) * 0.66d));
        on.show();
    }

    public ScTeamHeaderView(@NotNull Context context, @Nullable AttributeSet attributeSet) {
        // Mask 4 keeps the given attributeSet and replaces defStyleAttr with 0.
        this(context, attributeSet, 0, 4, null);
    }

    /**
     * Callback that setupRoundPicker invokes with the round picked from the popup list; the popup
     * is dismissed right after it returns.
     */
    public interface OnRoundSelectedListener {
        void onRoundSelected(@NotNull Round round);
    }

}
