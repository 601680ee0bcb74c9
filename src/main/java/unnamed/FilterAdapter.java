/*
 * Shows SimpleItem filters in a RecyclerView, one FilterItemViewHolder per row. Each bind hands
 * the row the adapter-wide selected index and multi-select flag, so a selection change means
 * rebinding rows. The listener and StringProvider are given to each holder when it is created.
 * setSelectedPosition refreshes the whole list at once. updateItems swaps the data and the
 * selection without notifying, so rows already on screen keep their old binding until a refresh.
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
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class FilterAdapter extends RecyclerView.Adapter<FilterItemViewHolder> {
    private ItemClickListener listener;
    private boolean multiSelect;
    private int selectedPosition;
    private StringProvider translationsManager;
    private List<SimpleItem> items;

    public FilterAdapter(@NotNull List<SimpleItem> items, int selectedPosition, boolean multiSelect, @NotNull StringProvider translationsManager, @Nullable ItemClickListener listener) {
        Intrinsics.checkNotNullParameter(items, "items");
        Intrinsics.checkNotNullParameter(translationsManager, "translationsManager");
        this.items = items;
        this.selectedPosition = selectedPosition;
        this.multiSelect = multiSelect;
        this.translationsManager = translationsManager;
        this.listener = listener;
    }

    @Nullable
    public final SimpleItem getItem(int position) {
        return this.items.get(position);
    }

    @Override
    public void onBindViewHolder(@NotNull FilterItemViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // The holder works out its own look from the shared selected index; the adapter keeps no
        // selection state for each row.
        holder.bind(this.items.get(position), this.selectedPosition, this.multiSelect);
    }

    @Override
    @NotNull
    public FilterItemViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        FilterPositionItemBinding binding = FilterPositionItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "FilterPositionItemBindin\u2026.context), parent, false)");
        return new FilterItemViewHolder(binding, this.listener, this.translationsManager);
    }

    public final void setSelectedPosition(int position) {
        this.selectedPosition = position;
        // Every row is rebound because each bind receives the index. Rows bound before the change
        // would otherwise still show the old selection.
        notifyDataSetChanged();
    }

    /**
     * Constructor driven by a bit mask: bit 4 replaces multiSelect with false and bit 16 replaces
     * the listener with null, and the other arguments pass through unchanged. For example, mask 20
     * gives a single-select adapter with no listener.
     */
    public FilterAdapter(List list, int selectedPosition, boolean multiSelect, StringProvider stringProvider, ItemClickListener listener, int defaultsMask, DefaultConstructorMarker marker) {
        this(list, selectedPosition, (defaultsMask & 4) != 0 ? false : multiSelect, stringProvider, (defaultsMask & 16) != 0 ? null : listener);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    public final void updateItems(@NotNull List<SimpleItem> teams, int selectedPosition) {
        Intrinsics.checkNotNullParameter(teams, "teams");
        this.items = teams;
        this.selectedPosition = selectedPosition;
    }
}
