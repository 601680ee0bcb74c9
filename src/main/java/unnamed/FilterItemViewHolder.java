package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tordavio.fantasy.domain.models.enums.SortOrderKey;
import com.tordavio.fantasy.domain.models.filters.SimpleItem;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * A chip of a filter row (positions, stats, show-by). A tap on a chip that is not selected reports
 * onItemClick; a tap on the selected chip reports the listener's secondary action when it has one
 * (the stats row toggles the sort order there).
 */
public class FilterItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    /**
     * Adds the secondary action (a tap on the chip that is already selected) to the row click.
     */
    public interface Listener extends ItemClickListener {
        void onSecondaryAction(@Nullable View view, int position);
    }

    private final TextView labelView;
    private final ItemClickListener listener;
    private final StringProvider strings;
    private boolean selected;

    public FilterItemViewHolder(@NotNull FilterPositionItemBinding binding, @Nullable ItemClickListener listener,
                                @Nullable StringProvider strings) {
        super(binding.getRoot());
        this.labelView = binding.getRoot();
        this.listener = listener;
        this.strings = strings;
        labelView.setOnClickListener(this);
    }

    /**
     * Position chips: the label is a translation key when the holder has a string provider. In
     * multi-select mode every chip shows as selected until one is chosen.
     */
    public void bind(@NotNull SimpleItem item, int selectedPosition, boolean multiSelect) {
        String label = item.getDisplayLabel();
        if (strings != null && label != null) {
            label = strings.translate(label);
        }
        show(label, multiSelect ? selectedPosition < 0 || getAdapterPosition() == selectedPosition
                : getAdapterPosition() == selectedPosition, null);
    }

    /**
     * Stat and show-by chips: the label is the item's text; the selected chip carries the sort
     * order arrow when one is given.
     */
    public void bind(@NotNull Object item, boolean isSelected, @Nullable SortOrderKey sortOrder) {
        show(String.valueOf(item), isSelected, isSelected ? sortOrder : null);
    }

    private void show(String label, boolean isSelected, @Nullable SortOrderKey sortOrder) {
        selected = isSelected;
        if (sortOrder != null) {
            label = label + (sortOrder == SortOrderKey.ASC ? " \u25B2" : " \u25BC");
        }
        labelView.setText(label);
        labelView.setSelected(isSelected);
        labelView.setAlpha(isSelected ? 1f : 0.5f);
    }

    @Override
    public void onClick(@Nullable View view) {
        int position = getAdapterPosition();
        if (listener == null || position == RecyclerView.NO_POSITION) {
            return;
        }
        if (selected && listener instanceof Listener) {
            ((Listener) listener).onSecondaryAction(view, position);
        } else {
            listener.onItemClick(view, position);
        }
    }
}
