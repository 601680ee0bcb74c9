/*
 * Passes a reselection of the bottom navigation item with id 10 on to the wrapped item-selected
 * listener. Reselecting any other item does nothing.
 */
package com.tordavio.fantasy.ui.component;

import android.view.MenuItem;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.jetbrains.annotations.NotNull;

final class ReselectListener implements BottomNavigationView.OnNavigationItemReselectedListener {
        @Override
        public final void onNavigationItemReselected(@NotNull MenuItem item) {

            if(item.getItemId() == 10){
                listener.onItemSelected(item);
            }
        }

        final RfBottomNavigationView.OnItemSelectedListener listener;

        ReselectListener(RfBottomNavigationView.OnItemSelectedListener listener) {
            this.listener = listener;
        }
    }
