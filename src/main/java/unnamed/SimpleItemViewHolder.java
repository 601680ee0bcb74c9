/*
 * A RecyclerView holder built on a view binding. The constructor registers the holder as the
 * root's click listener, bind draws the label and marker for one item against the adapter's
 * selected index, and onClick passes taps to the optional listener.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tordavio.fantasy.R;
import com.tordavio.fantasy.domain.models.filters.SimpleItem;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * One row of a single-choice list: the item's label, with the trapezoid marker coloured when the
 * row is the selected one. A tap reports the row view and its current position.
 */
public class SimpleItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    private final FilterSimpleItemBinding binding;
    private final ItemClickListener listener;

    public SimpleItemViewHolder(@NotNull FilterSimpleItemBinding binding, @Nullable ItemClickListener listener) {
        super(binding.getRoot());
        this.binding = binding;
        this.listener = listener;
        binding.getRoot().setOnClickListener(this);
    }

    public void bind(@NotNull SimpleItem item, int selectedIndex) {
        TextView label = binding.labelTextView;
        label.setText(item.getDisplayLabel());
        // Selection compares this holder's adapter position with selectedIndex, so the adapter
        // must rebind rows when the selection moves; example selectedIndex 2 highlights only the
        // row at position 2.
        boolean selected = getAdapterPosition() == selectedIndex;
        label.setSelected(selected);
        binding.trapezoidView.setTrapezoidColor(selected ? R.color.accent : R.color.drawer_background_item_unselected);
        // Redraws the marker so the colour just set is shown.
        binding.trapezoidView.invalidate();
    }

    @Override
    public void onClick(@Nullable View view) {
        int position = getAdapterPosition();
        // NO_POSITION occurs while the row is being removed or is not yet laid out, and taps at
        // that time are dropped; with a null listener they are dropped too.
        if (listener != null && position != RecyclerView.NO_POSITION) {
            listener.onItemClick(view, position);
        }
    }
}
