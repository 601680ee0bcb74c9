/*
 * Header bar of team controls: a tab selector plus auto-complete, reset, clear, filter and save
 * buttons, all inflated from one layout. updateButtons takes a TeamButtons description and sets
 * which buttons show, the tab icon and tag, and the save button's label, icon, opacity and enabled
 * state. It then installs click listeners that report fixed action codes to a
 * TeamButtons.ActionSelectionListener. Every child lookup goes through findCachedView, which keeps
 * a lazily built id-to-view map, and setSaveLocked can swap the save icon later without touching
 * anything else.
 */
package com.tordavio.fantasy.ui.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.tordavio.fantasy.R;
import com.tordavio.fantasy.ResourceIds;

import java.util.HashMap;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import unnamed.ClickHandler;
import unnamed.StringProvider;
import androidx.core.content.ContextCompat;
import kotlin.jvm.internal.Intrinsics;

public final class ControlsTeamHeader extends ConstraintLayout
{
  /**
   * Raw map from Integer view id to the View found for it; created on the first lookup.
   */
  private HashMap viewCache;

  public ControlsTeamHeader(@NotNull Context context, @NotNull AttributeSet attrs)
  {
    super(context, attrs);
    Intrinsics.checkNotNullParameter(context, "context");
    Intrinsics.checkNotNullParameter(attrs, "attrs");
    // Inflated without attaching and then added explicitly, so the layout becomes a single child
    // of this ConstraintLayout.
    View controls = LayoutInflater.from(context).inflate(R.layout.layout_controls, this, false);
    this.addView(controls);
  }

  /**
   * Action codes sent to the listener: tab selector 0 or 1, auto-complete 2, reset 3, save 4,
   * filter 5, clear 6. A null listener makes every click a no-op. Each call replaces the listeners
   * set by the previous call.
   */
  private final void setListeners(final TeamButtons.ActionSelectionListener listener)
  {
    ((ImageView) this.findCachedView(ResourceIds.tabSelectorButton)).setOnClickListener((View.OnClickListener) (new View.OnClickListener()
    {
      @Override
      public final void onClick(View it)
      {
        // The tag is read at click time, so it reflects the latest updateButtons call. areEqual
        // uses equals against a boxed 0, which matches the Integer stored by setTag(0); any other
        // tag, null included, sends 1.
        ImageView tabSelectorButton = (ImageView) ControlsTeamHeader.this.findCachedView(ResourceIds.tabSelectorButton);
        Intrinsics.checkNotNullExpressionValue(tabSelectorButton, "tabSelectorButton");
        // The tag holds the tab currently shown by the selector
        if (Intrinsics.areEqual(tabSelectorButton.getTag(), 0))
        {
          TeamButtons.ActionSelectionListener actionListener = listener;
          if (actionListener != null)
          {
            actionListener.onActionSelected(0);
          }
        } else
        {
          TeamButtons.ActionSelectionListener actionListener = listener;
          if (actionListener != null)
          {
            actionListener.onActionSelected(1);
          }
        }

      }
    }));
    ((ImageView) this.findCachedView(ResourceIds.autoCompleteButton)).setOnClickListener((View.OnClickListener) (new ClickHandler()
    {
      // This and the other four buttons below go through ClickHandler and report from
      // onDebouncedClick, not onClick as the tab selector does.
      @Override
      public void onDebouncedClick(@Nullable View it)
      {
        TeamButtons.ActionSelectionListener actionListener = listener;
        if (actionListener != null)
        {
          actionListener.onActionSelected(2);
        }

      }
    }));
    ((ImageView) this.findCachedView(ResourceIds.resetTeamButton)).setOnClickListener((View.OnClickListener) (new ClickHandler()
    {
      @Override
      public void onDebouncedClick(@Nullable View it)
      {
        TeamButtons.ActionSelectionListener actionListener = listener;
        if (actionListener != null)
        {
          actionListener.onActionSelected(3);
        }

      }
    }));
    ((ImageView) this.findCachedView(ResourceIds.clearTeamButton)).setOnClickListener((View.OnClickListener) (new ClickHandler()
    {
      @Override
      public void onDebouncedClick(@Nullable View it)
      {
        TeamButtons.ActionSelectionListener actionListener = listener;
        if (actionListener != null)
        {
          actionListener.onActionSelected(6);
        }

      }
    }));
    ((RfButton) this.findCachedView(ResourceIds.saveTeamButton)).setOnClickListener((View.OnClickListener) (new ClickHandler()
    {
      @Override
      public void onDebouncedClick(@Nullable View it)
      {
        TeamButtons.ActionSelectionListener actionListener = listener;
        if (actionListener != null)
        {
          actionListener.onActionSelected(4);
        }

      }
    }));
    ((ImageView) this.findCachedView(ResourceIds.filterButton)).setOnClickListener((View.OnClickListener) (new ClickHandler()
    {
      @Override
      public void onDebouncedClick(@Nullable View it)
      {
        TeamButtons.ActionSelectionListener actionListener = listener;
        if (actionListener != null)
        {
          actionListener.onActionSelected(5);
        }

      }
    }));
  }

  /**
   * Of the optional buttons, only the tab selector is ever hidden here. Reset, clear,
   * auto-complete and filter only become visible, so a false flag leaves whatever visibility the
   * layout or an earlier call gave them. Listeners are installed last, after every view is
   * configured.
   */
  public final void updateButtons(@NotNull TeamButtons teamButtons, @NotNull StringProvider manager, @Nullable TeamButtons.ActionSelectionListener listener)
  {
    Intrinsics.checkNotNullParameter(teamButtons, "teamButtons");
    Intrinsics.checkNotNullParameter(manager, "manager");
    ImageView imageView;
    if (teamButtons.hasTabSelector())
    {
      // A selectedTab of 0 shows the list icon and tag 0; any other value shows the players icon
      // and tag 1, which the click listener later reads.
      if (teamButtons.getSelectedTab() == 0)
      {
        ((ImageView) this.findCachedView(ResourceIds.tabSelectorButton)).setImageResource(R.drawable.ic_list);
        imageView = (ImageView) this.findCachedView(ResourceIds.tabSelectorButton);
        Intrinsics.checkNotNullExpressionValue(imageView, "tabSelectorButton");
        imageView.setTag(0);
      } else
      {
        ((ImageView) this.findCachedView(ResourceIds.tabSelectorButton)).setImageResource(R.drawable.ic_players);
        imageView = (ImageView) this.findCachedView(ResourceIds.tabSelectorButton);
        Intrinsics.checkNotNullExpressionValue(imageView, "tabSelectorButton");
        imageView.setTag(1);
      }

      imageView = (ImageView) this.findCachedView(ResourceIds.tabSelectorButton);
      Intrinsics.checkNotNullExpressionValue(imageView, "tabSelectorButton");
      imageView.setVisibility(View.VISIBLE);
    } else
    {
      // GONE rather than INVISIBLE, so the button frees its space in the layout.
      imageView = (ImageView) this.findCachedView(ResourceIds.tabSelectorButton);
      Intrinsics.checkNotNullExpressionValue(imageView, "tabSelectorButton");
      imageView.setVisibility(View.GONE);
    }

    if (teamButtons.hasResetButton())
    {
      imageView = (ImageView) this.findCachedView(ResourceIds.resetTeamButton);
      Intrinsics.checkNotNullExpressionValue(imageView, "resetTeamButton");
      imageView.setVisibility(View.VISIBLE);
    }

    if (teamButtons.hasClearButton())
    {
      imageView = (ImageView) this.findCachedView(ResourceIds.clearTeamButton);
      Intrinsics.checkNotNullExpressionValue(imageView, "clearTeamButton");
      imageView.setVisibility(View.VISIBLE);
    }

    if (teamButtons.hasAutoCompleteButton())
    {
      imageView = (ImageView) this.findCachedView(ResourceIds.autoCompleteButton);
      Intrinsics.checkNotNullExpressionValue(imageView, "autoCompleteButton");
      imageView.setVisibility(View.VISIBLE);
    }

    RfButton saveTeamButton;
    // Label, colours, visibility and icon are applied only when the save button is present; its
    // opacity and enabled state below are set either way.
    if (teamButtons.hasSaveButton())
    {
      saveTeamButton = (RfButton) this.findCachedView(ResourceIds.saveTeamButton);
      // Looks up the label by string key through the StringProvider; checkNotNullExpressionValue
      // throws if the provider returns null.
      String saveLabel = manager.getString("sc_team_save_label");
      Intrinsics.checkNotNullExpressionValue(saveLabel, "manager.getString(Transl\u2026tants.SC_TEAM_SAVE_LABEL)");
      RfButton.configureButtonDefaults(saveTeamButton, saveLabel, ContextCompat.getColor(this.getContext(), R.color.primary_pressed), ContextCompat.getColor(this.getContext(), R.color.primary), ContextCompat.getColor(this.getContext(), R.color.primary_50), ContextCompat.getColor(this.getContext(), R.color.full_black), null, 32, null);
      saveTeamButton = (RfButton) this.findCachedView(ResourceIds.saveTeamButton);
      Intrinsics.checkNotNullExpressionValue(saveTeamButton, "saveTeamButton");
      saveTeamButton.setVisibility(View.VISIBLE);
      // A locked save shows the locked icon, otherwise the save icon; setSaveLocked uses the same
      // pair.
      if (teamButtons.isSaveLocked())
      {
        ((RfButton) this.findCachedView(ResourceIds.saveTeamButton)).setImageResource(R.drawable.ic_locked_play_video);
      } else
      {
        ((RfButton) this.findCachedView(ResourceIds.saveTeamButton)).setImageResource(R.drawable.ic_save_team);
      }
    }

    // A disabled save is also dimmed: isSaveEnabled false gives alpha 0.5 and then
    // setEnabled(false).
    if (teamButtons.isSaveEnabled())
    {
      saveTeamButton = (RfButton) this.findCachedView(ResourceIds.saveTeamButton);
      Intrinsics.checkNotNullExpressionValue(saveTeamButton, "saveTeamButton");
      saveTeamButton.setAlpha(1.0F);
    } else
    {
      saveTeamButton = (RfButton) this.findCachedView(ResourceIds.saveTeamButton);
      Intrinsics.checkNotNullExpressionValue(saveTeamButton, "saveTeamButton");
      saveTeamButton.setAlpha(0.5F);
    }

    saveTeamButton = (RfButton) this.findCachedView(ResourceIds.saveTeamButton);
    Intrinsics.checkNotNullExpressionValue(saveTeamButton, "saveTeamButton");
    saveTeamButton.setEnabled(teamButtons.isSaveEnabled());
    if (teamButtons.hasFilterButton())
    {
      imageView = (ImageView) this.findCachedView(ResourceIds.filterButton);
      Intrinsics.checkNotNullExpressionValue(imageView, "filterButton");
      imageView.setVisibility(View.VISIBLE);
    }

    // Re-registers every click listener with the listener passed to this call, replacing the
    // previous ones.
    this.setListeners(listener);
  }

  /**
   * Changes only the save icon; visibility, opacity and enabled state stay as updateButtons left
   * them.
   */
  public final void setSaveLocked(boolean shouldLock)
  {
    if (shouldLock)
    {
      ((RfButton) this.findCachedView(ResourceIds.saveTeamButton)).setImageResource(R.drawable.ic_locked_play_video);
    } else
    {
      ((RfButton) this.findCachedView(ResourceIds.saveTeamButton)).setImageResource(R.drawable.ic_save_team);
    }

  }

  // Looks up a child view by id, caching the result
  public View findCachedView(int id) {
    // The map is built on first use, so a lookup works even before any other method has run.
    if (this.viewCache == null)
    {
      this.viewCache = new HashMap();
    }

    // Keyed by boxed Integer. A view that was not found is stored as null, and because get then
    // returns null, the next call searches again.
    View view = (View) this.viewCache.get(id);
    if (view == null)
    {
      view = this.findViewById(id);
      this.viewCache.put(id, view);
    }

    // Returns null when no child has this id; callers that cast and dereference it then throw.
    return view;
  }
}
