package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tordavio.fantasy.ui.drawer.viewmodel.GameModelSection;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Drawer header of one game mode: its name with the count of the user's teams in it, and the
 * mode's icon. A tap reports the row position, so the listener reads the section from its list.
 */
public final class GameModelSectionViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    private final ItemGameModelSectionBinding binding;
    private final StringProvider manager;
    private final UserTeamsAdapter.UserTeamsAdapterListener listener;

    public GameModelSectionViewHolder(@NotNull ItemGameModelSectionBinding binding,
                                      @NotNull StringProvider manager,
                                      @NotNull UserTeamsAdapter.UserTeamsAdapterListener listener) {
        super(binding.getRoot());
        this.binding = binding;
        this.manager = manager;
        this.listener = listener;
        binding.getRoot().setOnClickListener(this);
    }

    public final void bind(@NotNull GameModelSection section) {
        TextView label = binding.getRoot();
        String text = manager.translate(section.getText());
        if (section.getTotalTeams() > 0) {
            text = text + " (" + section.getNumberTeams() + "/" + section.getTotalTeams() + ")";
        }
        label.setText(text);
        Integer image = section.getImage();
        label.setCompoundDrawablesWithIntrinsicBounds(image != null ? image : 0, 0, 0, 0);
        label.setActivated(section.getExpanded());
    }

    @Override
    public void onClick(@Nullable View view) {
        listener.onPositionClicked(getAdapterPosition());
    }
}
