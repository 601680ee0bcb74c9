/*
 * Generic callback that receives the whole row list after each reorder.
 */
package unnamed;

import java.util.List;

/**
 * Told by a reorderable list when its rows changed order, with the rows in their new order.
 */
public interface WaiverAdapterListener<T> {

    void onItemsChanged(List<T> items);
}
