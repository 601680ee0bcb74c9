/*
 * Drives drag-to-reorder for a RecyclerView through ItemTouchHelper. Each move the helper reports
 * is passed as a from/to position pair to the ItemTouchListener given at construction, which owns
 * the reordering.
 */
package unnamed;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Lets the user drag a waiver row up or down (after a long press) to change the claim's priority;
 * each step of the drag moves the row in the adapter. Rows are removed with their delete button,
 * not by swiping.
 */
public class WaiverSwipeCallback extends ItemTouchHelper.SimpleCallback {

    private final ItemTouchListener adapter;

    public WaiverSwipeCallback(ItemTouchListener adapter) {
        // Drag flags UP and DOWN with swipe flags 0: rows can only be dragged vertically and can
        // never be swiped, so onSwiped is not reached.
        super(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
        this.adapter = adapter;
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        int from = viewHolder.getAdapterPosition();
        int to = target.getAdapterPosition();
        // NO_POSITION means a holder is not bound to a current adapter position; returning false
        // refuses that step, so onItemMove never receives it.
        if (from == RecyclerView.NO_POSITION || to == RecyclerView.NO_POSITION) {
            return false;
        }
        adapter.onItemMove(from, to);
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        // No swipe direction is enabled.
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return true;
    }
}
