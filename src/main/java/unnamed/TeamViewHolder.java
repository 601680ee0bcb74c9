package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tordavio.fantasy.R;
import com.tordavio.fantasy.domain.models.Team;

import org.jetbrains.annotations.NotNull;

public final class TeamViewHolder extends RecyclerView.ViewHolder {

    private final TeamFilterItemBinding binding;
    private final ItemClickListener listener;

    public TeamViewHolder(@NotNull TeamFilterItemBinding itemBinding, @NotNull ItemClickListener listener) {
        super(itemBinding.getRoot());
        Intrinsics.g(itemBinding, "itemBinding");
        Intrinsics.g(listener, "listener");
        this.binding = itemBinding;
        this.listener = listener;
        // The layout position is read at click time, so it reflects the holder's current place,
        // not its bind-time place.
        itemBinding.getRoot().setOnClickListener((View view) -> {
            ItemClickListener itemClickListener = listener;
            RecyclerView.ViewHolder holder = this;
            itemClickListener.onItemClick(holder.itemView, holder.getLayoutPosition());
        });
    }

    /**
     * The row whose layout position equals activeTeamPosition gets the primary trapezoid and
     * accent text; all others get the unselected colours.
     */
    public final void bindTeam(@NotNull Team team, int activeTeamPosition) {
        Intrinsics.g(team, "team");
        TextView labelTextView = this.binding.labelTextView;
        Intrinsics.f(labelTextView, "itemBinding.labelTextView");
        labelTextView.setText(team.getName());
        // Both branches set colour and text, so recycled holders never keep a stale highlight.
        if (activeTeamPosition == getLayoutPosition()) {
            this.binding.trapezoidView.setTrapezoidColor(R.color.primary);
            TextView textView = this.binding.labelTextView;
            Intrinsics.f(textView, "itemBinding.labelTextView");
            textView.setTextColor(ContextCompat.d(textView.getContext(), R.color.accent));
            return;
        }
        this.binding.trapezoidView.setTrapezoidColor(R.color.filter_trapezoid_item_unselected);
        TextView textView2 = this.binding.labelTextView;
        Intrinsics.f(textView2, "itemBinding.labelTextView");
        textView2.setTextColor(ContextCompat.d(textView2.getContext(), R.color.drawer_item_grey));
    }
}
