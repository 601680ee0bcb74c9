/*
 * Recycler adapter over a list of SimpleItem values with one selected index. Each holder gets the
 * click listener when it is created, and on every bind it receives its item plus the selected
 * index. setItems swaps in the caller's list and index without notifying, so a refresh must
 * follow.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.tordavio.fantasy.domain.models.filters.SimpleItem;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class SimpleItemAdapter extends RecyclerView.Adapter<SimpleItemViewHolder> {
    /**
     * Held by reference, so changes to the caller's list change what the adapter shows.
     */
    private List<SimpleItem> items;
    private int selectedIndex;
    private ItemClickListener listener;

    @Nullable
    public final SimpleItem getItem(final int index) {
        // An index outside the list throws IndexOutOfBoundsException rather than returning null.
        return items.get(index);
    }

    @Override
    @NotNull
    public SimpleItemViewHolder onCreateViewHolder(@NotNull final ViewGroup parent, final int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        final FilterSimpleItemBinding binding = FilterSimpleItemBinding.inflate(LayoutInflater.from(parent.getContext()),
                parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "FilterSimpleItemBinding.\u2026.context), parent, false)");
        // The same listener instance goes to every holder.
        return new SimpleItemViewHolder(binding, listener);
    }

    @Override
    public void onBindViewHolder(@NotNull final SimpleItemViewHolder holder, final int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // The holder gets the shared selected index, not a flag computed from its own position.
        holder.bind(items.get(position), selectedIndex);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public final void setItems(@NotNull final List<SimpleItem> items, final int selectedIndex) {
        // Intrinsics rejects a null list with an exception before any state changes.
        Intrinsics.checkNotNullParameter(items, "items");
        this.items = items;
        this.selectedIndex = selectedIndex;
    }

    public SimpleItemAdapter(@NotNull final List<SimpleItem> items, final int selectedIndex, @NotNull final ItemClickListener listener) {
        super();
        Intrinsics.checkNotNullParameter(items, "items");
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.items = items;
        this.selectedIndex = selectedIndex;
        this.listener = listener;
    }
}
