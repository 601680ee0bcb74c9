/*
 * Fills a BottomNavigationView from a list of items and sends item taps to one listener.
 * setupItems rebuilds the menu, installs the selection and reselection listeners, and then selects
 * the item for a tag, which is turned into an id by searching the stored list. Two flags set by
 * callers shape the next selection: blockListener keeps one callback from reaching the listener,
 * and selectMoreOptions lets item id 10 stay selected. The selection listener clears both flags
 * after each selection.
 */
package com.tordavio.fantasy.ui.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MenuItem;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.tordavio.fantasy.domain.models.enums.BottomNavTag;
import com.tordavio.fantasy.ui.common.viewmodel.BottomNavigationItem;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class RfBottomNavigationView extends BottomNavigationView {
        @Nullable
        private List<BottomNavigationItem> items;
        private boolean blockListener;
        private boolean selectMoreOptions;

        public RfBottomNavigationView(@NotNull Context context, @Nullable AttributeSet attrs) {
            super(context, attrs);
        }

        /**
         * Returns -1 when no item has the tag. Intrinsics.checkNotNull runs on the list first, so setupItems
         * must have been called before this.
         */
        private int getItemIdForTag(BottomNavTag tag) {
            List<BottomNavigationItem> currentItems = this.items;
            Intrinsics.checkNotNull(currentItems);

            // Searches the full list, so it can return the id of an item that was never added to
            // the menu.
            for (BottomNavigationItem item : currentItems) {
                if (item.getTag() == tag) {
                    return item.getId();
                }
            }

            return -1;
        }



        public final void setupItems(@NotNull List<BottomNavigationItem> items, @NotNull BottomNavTag bottomNavTag, @NotNull RfBottomNavigationView.OnItemSelectedListener listener){

            this.items = items;
            this.getMenu().clear();

            int nCount = items.size();

            for(int i=0; i< nCount; ++i){

                BottomNavigationItem item = items.get(i);

                if(item.showOnBottom() && item.isEnable()){
                    // Only items that are both shown on the bottom and enabled become menu
                    // entries. The order argument is the index in the full list, so the menu keeps
                    // the list order even when items are skipped.
                    this.getMenu().add(0, item.getId(), i, item.getLabel()).setEnabled(item.isEnable()).setIcon(item.getIconResId());

                }
            }

            setOnNavigationItemSelectedListener((BottomNavigationView.OnNavigationItemSelectedListener) (new BottomNavigationView.OnNavigationItemSelectedListener() {

                @Override
                public boolean onNavigationItemSelected(@NotNull MenuItem item) {

                    // A caller sets blockListener before a programmatic selection to keep it from
                    // reaching listener. The flag is cleared right after, so it blocks one
                    // selection only.
                    if (!RfBottomNavigationView.this.getBlockListener()) {
                        listener.onItemSelected(item);
                    }

                    RfBottomNavigationView.this.setBlockListener(false);
                    // Item id 10 is only kept selected when selectMoreOptions was set
                    if (item.getItemId() == 10) {
                        if (!RfBottomNavigationView.this.getSelectMoreOptions()) {
                            RfBottomNavigationView.this.setSelectMoreOptions(false);
                            return false;
                        }
                    }

                    // Reached for every item other than 10, and for 10 when selectMoreOptions was
                    // set. The flag is cleared so it applies to one selection only.
                    RfBottomNavigationView.this.setSelectMoreOptions(false);
                    return true;
                }
            }));

            setOnNavigationItemReselectedListener(new ReselectListener(listener));

            // Runs after the listeners are installed, so the first selection goes through the same
            // blockListener and id-10 handling.
            this.setSelectedItemFromTag(bottomNavTag);
        }

        public final boolean getBlockListener() {
            return this.blockListener;
        }



        @Nullable
        public final List<BottomNavigationItem> getItems() {
            return this.items;
        }



        public final boolean getSelectMoreOptions() {
            return this.selectMoreOptions;
        }

        public final void setBlockListener(boolean blockListener) {
            this.blockListener = blockListener;
        }
        public final void setItems(@Nullable List<BottomNavigationItem> items) {
            this.items = items;
        }

        public final void setSelectMoreOptions(boolean selectMoreOptions) {
            this.selectMoreOptions = selectMoreOptions;
        }

        public final void setSelectedItemFromTag(@NotNull BottomNavTag tag) {

            this.setSelectedItemId(this.getItemIdForTag(tag));
        }

        public interface OnItemSelectedListener {
            boolean onItemSelected(@NotNull MenuItem item);
        }
    }
