/*
 * Binds a section header row whose whole view is one TextView. Either of two inflated layouts can
 * back it. The public constructors unwrap the binding they get to its root and hand it to one
 * private constructor, which keeps the text view and sets the optional click listener. bind then
 * writes the section's label text into that view.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.tordavio.fantasy.ui.common.viewmodel.Section;

/**
 * A list row that shows a section title. A click listener, when given, makes the header clickable.
 */
public class HeaderSectionViewHolder extends RecyclerView.ViewHolder {

    private final TextView labelView;

    public HeaderSectionViewHolder(@NonNull HeaderSectionViewHolderBinding binding) {
        // Without a listener, no listener is set on the row.
        this(binding, null);
    }

    public HeaderSectionViewHolder(@NonNull HeaderSectionViewHolderBinding binding,
                                   @Nullable View.OnClickListener clickListener) {
        this(binding.getRoot(), clickListener);
    }

    public HeaderSectionViewHolder(@NonNull SectionHeaderBinding binding,
                                   @Nullable View.OnClickListener clickListener) {
        this(binding.getRoot(), clickListener);
    }

    /**
     * The root text view is both the item view of the holder and the view that bind writes to.
     */
    private HeaderSectionViewHolder(@NonNull TextView labelView, @Nullable View.OnClickListener clickListener) {
        super(labelView);
        this.labelView = labelView;
        if (clickListener != null) {
            labelView.setOnClickListener(clickListener);
        }
    }

    /**
     * Shows the section's label, followed by its secondary label when it has one.
     */
    public void bind(@NonNull Section section) {
        String secondary = section.getSecondaryLabel();
        // An empty secondary label counts as absent, so no trailing space is added. Label "Round
        // 3" with secondary "live" shows "Round 3 live".
        if (secondary == null || secondary.isEmpty()) {
            labelView.setText(section.getLabel());
        } else {
            labelView.setText(section.getLabel() + " " + secondary);
        }
    }
}
