package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the ids of accepted items and tells the listener whether they apply to the current item.
 */
public abstract class ItemSelectionTracker<T> implements ItemSetter<T> {

    private final List<String> selectedIds = new ArrayList<>();
    private T currentItem;
    private SelectionListener listener;
    private SelectionRegistry<T> registry;

    ItemSelectionTracker(SelectionRegistry<T> registry) {
        this.registry = registry;
    }

    abstract boolean matchesItem(T item);

    abstract boolean acceptsItem(SelectableItem item);

    /**
     * Nothing is reported while no ids are held. A null item, or one matchesItem accepts, reports
     * removal; any other item reports addition.
     */
    private void notifyListener(SelectionListener listener, T item) {
        if (selectedIds.isEmpty() || listener == null) {
            return;
        }

        if (item == null || matchesItem(item)) {
            listener.onSelectionRemoved(selectedIds);
        } else {
            listener.onSelectionAdded(selectedIds);
        }
    }

    @Override
    public void setItem(T item) {
        currentItem = item;

        notifyListener(listener, item);
    }

    /**
     * True only when a current item exists, matches, and the id was taken in the last update.
     */
    public boolean isSelected(String id) {
        return currentItem != null
                && matchesItem(currentItem)
                && selectedIds.contains(id);
    }

    /**
     * Replaces the held ids with the accepted ones and joins or leaves the registry by whether any
     * remain.
     */
    public void updateSelection(Iterable<SelectableItem> data) {
        selectedIds.clear();
        for (SelectableItem item : data) {
            if (acceptsItem(item)) {
                selectedIds.add(item.id);
            }
        }

        if (selectedIds.isEmpty()) {
            registry.remove(this);
        } else {
            registry.add(this);
        }

        notifyListener(listener, currentItem);
    }

    /**
     * Unlike updateSelection, this does not notify the listener.
     */
    public void clearSelection() {
        if (!selectedIds.isEmpty()) {
            selectedIds.clear();
            registry.remove(this);
        }
    }

    public void setListener(SelectionListener listener) {
        // Setting the same listener again sends no duplicate notification.
        if (this.listener == listener) {
            return;
        }

        this.listener = listener;

        notifyListener(listener, currentItem);
    }

    public interface SelectionListener {
        void onSelectionAdded(List<String> selection);

        void onSelectionRemoved(List<String> selection);
    }
}
