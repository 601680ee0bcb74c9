/*
 * Each callback gets the tapped row's view and its position in the list.
 */
package unnamed;

import android.view.View;

/**
 * Taps and long presses on the rows of a list.
 */
public interface OnItemClickListener {

    void onItemClick(View view, int position);

    void onItemLongClick(View view, int position);
}
