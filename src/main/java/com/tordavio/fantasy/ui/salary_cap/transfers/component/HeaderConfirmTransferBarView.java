/*
 * Custom LinearLayout that inflates a transfer-options layout and fills its labels and values from
 * transfer data and a string provider. bindTransfers is the entry point: it stores the provider,
 * then writes available transfers, penalties, made transfers and wildcard state, picking texts,
 * colors and backgrounds by round and wildcard flags. Every view lookup goes through
 * findCachedView, which memoizes findViewById results by id in a lazily created map. The
 * constructor adds the inflated layout as a child, so those lookups search inside it.
 */
package com.tordavio.fantasy.ui.salary_cap.transfers.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tordavio.fantasy.R;
import com.tordavio.fantasy.ResourceIds;
import com.tordavio.fantasy.domain.models.salary_cap.ScTeam;
import com.tordavio.fantasy.ui.common.viewmodel.TransferData;

import java.util.HashMap;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import unnamed.StringProvider;

public final class HeaderConfirmTransferBarView extends LinearLayout {
   /**
    * Holds the provider from the latest bindTransfers call; each label reads it and falls back to
    * null text when it is null.
    */
   private StringProvider stringResolver;
   /**
    * Raw map from boxed view id to view, created on the first lookup; it also stores null results,
    * but a null entry reads the same as a miss, so such ids are queried again every time.
    */
   private HashMap viewCache;

   /**
    * Does nothing unless both team and data are non-null; team is only null-checked, never read.
    * penaltiesValue is shown only outside the first round: a positive value is negated, e.g. 2.5
    * shows "-2.5" on a red oval, while zero or less is cast to int, e.g. -1.7 shows "-1" on the
    * default background.
    */
   public final void bindTransfers(@Nullable ScTeam team, @Nullable TransferData data, @Nullable StringProvider stringProvider, double penaltiesValue) {
      this.stringResolver = stringProvider;
      // Stays null; serves as the fallback text for the penalties label when the wildcard is
      // active.
      String missingText = null;

      String text;
      StringProvider provider;
      if (team != null && data != null) {
         LinearLayout containerLayout = (LinearLayout)this.findCachedView(ResourceIds.transfersOptionsContainer);
         // Each lookup is null-checked so binding continues when an id is absent from the inflated
         // layout.
         if (containerLayout != null) {
            containerLayout.setVisibility(View.VISIBLE);
         }

         TextView textView = (TextView)this.findCachedView(ResourceIds.labelAvailableTransfersTextView);
         if (textView != null) {
            provider = this.stringResolver;
            if (provider != null) {
               text = provider.getString("sc_team_transfers_available_transfers_label");
            } else {
               text = null;
            }

            // A null text empties the label when no provider was passed.
            textView.setText((CharSequence)text);
         }

         textView = (TextView)this.findCachedView(ResourceIds.labelPenaltiesTextView);
         if (textView != null) {
            provider = this.stringResolver;
            if (provider != null) {
               text = provider.getString("sc_team_transfers_penalties_label");
            } else {
               text = null;
            }

            textView.setText((CharSequence)text);
         }

         // The first round shows an infinity label and a fixed 0 penalty, ignores penaltiesValue
         // and leaves the penalties background as it was.
         if (data.isFirstRound()) {
            textView = (TextView)this.findCachedView(ResourceIds.valueAvailableTransfersTextView);
            if (textView != null) {
               provider = this.stringResolver;
               if (provider != null) {
                  text = provider.getString("android_generic_infinity_label");
               } else {
                  text = null;
               }

               textView.setText((CharSequence)text);
            }

            textView = (TextView)this.findCachedView(ResourceIds.valuePenaltiesTextView);
            if (textView != null) {
               textView.setText((CharSequence)String.valueOf(0));
            }
         } else {
            textView = (TextView)this.findCachedView(ResourceIds.valueAvailableTransfersTextView);
            if (textView != null) {
               textView.setText((CharSequence)String.valueOf(data.getAvailableTransfers()));
            }

            // Only strictly positive penalties take the red branch; exactly 0 falls through and
            // shows "0".
            if (penaltiesValue > (double)0) {
               textView = (TextView)this.findCachedView(ResourceIds.valuePenaltiesTextView);
               if (textView != null) {
                  textView.setText((CharSequence)String.valueOf(-penaltiesValue));
               }

               LinearLayout penaltiesLayout = (LinearLayout)this.findCachedView(ResourceIds.penaltiesBackgroundLayout);
               if (penaltiesLayout != null) {
                  penaltiesLayout.setBackground(this.getResources().getDrawable(R.drawable.oval_shape_red_penalties));
               }
            } else {
               textView = (TextView)this.findCachedView(ResourceIds.valuePenaltiesTextView);
               if (textView != null) {
                  // The int cast truncates toward zero, so 0.0 shows "0" rather than "0.0".
                  textView.setText((CharSequence)String.valueOf((int)penaltiesValue));
               }

               LinearLayout defaultLayout = (LinearLayout)this.findCachedView(ResourceIds.penaltiesBackgroundLayout);
               if (defaultLayout != null) {
                  defaultLayout.setBackground(this.getResources().getDrawable(R.drawable.oval_shape_default_shadow));
               }
            }
         }

         textView = (TextView)this.findCachedView(ResourceIds.labelMadeTransfersTextView);
         if (textView != null) {
            provider = this.stringResolver;
            if (provider != null) {
               text = provider.getString("sc_team_transfers_made_transfers_label");
            } else {
               text = null;
            }

            textView.setText((CharSequence)text);
         }

         textView = (TextView)this.findCachedView(ResourceIds.valueMadeTransfersTextView);
         if (textView != null) {
            textView.setText((CharSequence)String.valueOf(data.getMadeTransfers()));
         }

         textView = (TextView)this.findCachedView(ResourceIds.labelWildcardTextView);
         if (textView != null) {
            provider = this.stringResolver;
            if (provider != null) {
               text = provider.getString("sc_team_transfers_wildcard_label");
            } else {
               text = null;
            }

            textView.setText((CharSequence)text);
         }

         // Three wildcard states are shown: neither held nor active reads as inactive in white,
         // held but not active reads as already used in a disabled color, and active reads in
         // green; since the first two branches require it to be inactive, the third runs whenever
         // isWildCardActive is true.
         if (!data.hasWildCard() && !data.isWildCardActive()) {
            TextView wildcardTextView = (TextView)this.findCachedView(ResourceIds.valueWildcardTextView);
            if (wildcardTextView != null) {
               provider = this.stringResolver;
               if (provider != null) {
                  text = provider.getString("sc_team_transfers_confirm_wc_inactive");
               } else {
                  text = null;
               }

               wildcardTextView.setText((CharSequence)text);
            }

            ((TextView)this.findCachedView(ResourceIds.valueWildcardTextView)).setTextColor(this.getResources().getColor(R.color.full_white));
         } else if (data.hasWildCard() && !data.isWildCardActive()) {
            textView = (TextView)this.findCachedView(ResourceIds.valueWildcardTextView);
            if (textView != null) {
               provider = this.stringResolver;
               if (provider != null) {
                  text = provider.getString("sc_team_transfers_wc_already_used_label");
               } else {
                  text = null;
               }

               textView.setText((CharSequence)text);
            }

            ((TextView)this.findCachedView(ResourceIds.valueWildcardTextView)).setTextColor(this.getResources().getColor(R.color.text_button_disable));
         } else if (data.isWildCardActive()) {
            textView = (TextView)this.findCachedView(ResourceIds.valueWildcardTextView);
            if (textView != null) {
               provider = this.stringResolver;
               if (provider != null) {
                  text = provider.getString("sc_team_transfers_confirm_wc_active");
               } else {
                  text = null;
               }

               textView.setText((CharSequence)text);
            }

            ((TextView)this.findCachedView(ResourceIds.valueWildcardTextView)).setTextColor(this.getResources().getColor(R.color.green_in));
            // With the wildcard active, the penalties value is overwritten with a wildcard label,
            // replacing the number written earlier by the round branch; this must stay after that
            // branch.
            TextView penaltiesTextView = (TextView)this.findCachedView(ResourceIds.valuePenaltiesTextView);
            provider = this.stringResolver;
            if (provider != null) {
               text = provider.getString("sc_team_transfers_wc_label");
            } else {
               text = missingText;
            }

            penaltiesTextView.setText((CharSequence)text);
         }
      }

   }

   // Looks a view up by id once and keeps it for later calls
   public View findCachedView(int id) {
      // The map is created on first use, so it exists only after some lookup has run.
      if (this.viewCache == null) {
         this.viewCache = new HashMap();
      }

      View cached;
      View view;
      cached = (View)this.viewCache.get(id);
      view = cached;
      // On a miss findViewById runs and its result is cached, even when that result is null.
      if (cached == null) {
         view = this.findViewById(id);
         this.viewCache.put(id, view);
      }

      return view;
   }

   /**
    * Inflates without attaching and then adds the result, so the inflated layout's root becomes a
    * child of this bar and its ids are found by later lookups.
    */
   public HeaderConfirmTransferBarView(@NotNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
      this.addView(LayoutInflater.from(context).inflate(R.layout.layout_confirm_transfers_options, this, false));
   }

   public HeaderConfirmTransferBarView(@NotNull Context context, @Nullable AttributeSet attrs) {
      // Passes 0 as defStyleAttr, so no default style attribute is applied.
      this(context, attrs, 0);
   }
}
