/*
 * RecyclerView holder for one team filter item. It shows the team name and draws the item as
 * active when its layout position equals the given active position, or as inactive otherwise.
 * Clicks go to the listener along with the item view and the holder's current position.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.tordavio.fantasy.R;
import com.tordavio.fantasy.domain.models.Team;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class TeamViewHolder extends RecyclerView.ViewHolder {

    private final TeamFilterItemBinding binding;
    private final ItemClickListener listener;

    public TeamViewHolder(@NotNull TeamFilterItemBinding itemBinding, @NotNull ItemClickListener listener) {
        super(itemBinding.getRoot());
        Intrinsics.checkNotNullParameter(itemBinding, "itemBinding");
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.binding = itemBinding;
        this.listener = listener;
        // The position is read when the click happens, not when the listener is set, so a holder
        // that has moved or been rebound reports where it is now.
        itemBinding.getRoot().setOnClickListener((View view) -> {
            ItemClickListener itemClickListener = listener;
            RecyclerView.ViewHolder holder = this;
            itemClickListener.onItemClick(holder.itemView, holder.getLayoutPosition());
        });
    }

    public final void bindTeam(@NotNull Team team, int activeTeamPosition) {
        Intrinsics.checkNotNullParameter(team, "team");
        TextView labelTextView = this.binding.labelTextView;
        Intrinsics.checkNotNullExpressionValue(labelTextView, "itemBinding.labelTextView");
        labelTextView.setText(team.getName());
        // Both branches set the trapezoid and the text colour, so a recycled holder never keeps an
        // old highlight. With activeTeamPosition 2, only the holder at position 2 gets the primary
        // shape and accent text, and -1 highlights none.
        if (activeTeamPosition == getLayoutPosition()) {
            this.binding.trapezoidView.setTrapezoidColor(R.color.primary);
            TextView textView = this.binding.labelTextView;
            Intrinsics.checkNotNullExpressionValue(textView, "itemBinding.labelTextView");
            textView.setTextColor(ContextCompat.getColor(textView.getContext(), R.color.accent));
            return;
        }
        this.binding.trapezoidView.setTrapezoidColor(R.color.filter_trapezoid_item_unselected);
        TextView textView2 = this.binding.labelTextView;
        Intrinsics.checkNotNullExpressionValue(textView2, "itemBinding.labelTextView");
        textView2.setTextColor(ContextCompat.getColor(textView2.getContext(), R.color.drawer_item_grey));
    }
}
