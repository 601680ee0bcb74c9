/*
 * Collects the ids of WorkSpecs that pass acceptsItem and reports them to one SelectionListener as
 * a value from a ConstraintTracker changes. updateSelection rebuilds the id list and keeps this
 * object registered with the tracker only while the list is non-empty; onConstraintChanged stores
 * the latest value and notifies. Subclasses decide through matchesItem whether a value means
 * removed. The listener hears about each value change, each updateSelection and each newly set
 * listener, but never while the list is empty.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import androidx.work.impl.constraints.ConstraintListener;
import androidx.work.impl.constraints.trackers.ConstraintTracker;
import androidx.work.impl.model.WorkSpec;

public abstract class ItemSelectionTracker<T> implements ConstraintListener<T> {

    private final List<String> selectedIds = new ArrayList<>();
    private T currentItem;
    private SelectionListener listener;
    private ConstraintTracker<T> registry;

    ItemSelectionTracker(ConstraintTracker<T> registry) {
        this.registry = registry;
    }

    abstract boolean matchesItem(T item);

    abstract boolean acceptsItem(WorkSpec item);

    /**
     * A null value or one that matches reports removal; any other value reports addition, both
     * with the full id list.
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
    public void onConstraintChanged(T item) {
        currentItem = item;

        notifyListener(listener, item);
    }

    public boolean isSelected(String id) {
        return currentItem != null
                && matchesItem(currentItem)
                && selectedIds.contains(id);
    }

    public void updateSelection(Iterable<WorkSpec> data) {
        selectedIds.clear();
        for (WorkSpec item : data) {
            if (acceptsItem(item)) {
                selectedIds.add(item.id);
            }
        }

        if (selectedIds.isEmpty()) {
            registry.removeListener(this);
        } else {
            registry.addListener(this);
        }

        notifyListener(listener, currentItem);
    }

    /**
     * Unregisters without telling the listener.
     */
    public void clearSelection() {
        if (!selectedIds.isEmpty()) {
            selectedIds.clear();
            registry.removeListener(this);
        }
    }

    public void setListener(SelectionListener listener) {
        // Setting the same listener again sends no repeat notification.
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
