package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tordavio.fantasy.domain.models.competitions.UserTeam;
import com.tordavio.fantasy.ui.drawer.viewmodel.GameModelSection;
import com.tordavio.fantasy.ui.drawer.viewmodel.UserTeamsModel;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Drives a RecyclerView list of UserTeamsModel rows, where each row's integer type picks both the
 * view holder created and how it is bound. onCreateViewHolder inflates a binding for each type.
 * onBindViewHolder fills create-team, section, team, draft-team and no-teams rows; divider and
 * empty rows are never bound. One selected team id is shared by all team rows, and while it is
 * null they are not bound. updateItems and setSelectedTeamId change state and then refresh the
 * whole list.
 */
public final class UserTeamsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * updateItems clears and refills this list in place. getItems returns this same instance, so
     * outside edits to it change what is shown once the list is next refreshed.
     */
    @NotNull
    private ArrayList<UserTeamsModel> items;
    /**
     * Supplies the translated texts for the create-team, section, no-teams and draft rows.
     */
    private final StringProvider manager;
    private final ThemeProvider competitionManager;
    /**
     * Null until a team is selected; while it is null, rows of type 4, 6 and 8 skip binding.
     */
    private String selectedTeamId;
    private final UserTeamsAdapterListener listener;

    public UserTeamsAdapter(
            @NotNull final ArrayList<UserTeamsModel> items,
            @Nullable String selectedTeamId,
            @NotNull final UserTeamsAdapterListener listener,
            @NotNull final ThemeProvider competitionManager,
            @NotNull final StringProvider manager) {
        this.items = items;
        this.selectedTeamId = selectedTeamId;
        this.listener = listener;
        this.competitionManager = competitionManager;
        this.manager = manager;
    }

    public /* synthetic */ UserTeamsAdapter(ArrayList arrayList, String str, UserTeamsAdapterListener listener,
            ThemeProvider competitionManager, StringProvider manager, int i,
            DefaultConstructorMarker defaultConstructorMarker) {
        // Synthetic default-argument constructor: when bit 2 of the mask is set, the selected id
        // is treated as omitted and becomes null.
        this(arrayList, (i & 2) != 0 ? null : str, listener, competitionManager, manager);
    }

    @NotNull
    public final UserTeamsModel getItem(int position) {
        return items.get(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NotNull
    public final ArrayList<UserTeamsModel> getItems() {
        return items;
    }

    /**
     * Stores teamId only if at least one row has a team type (4, 6 or 8). With no such row the old
     * id stays, but the list is still refreshed.
     */
    public final void setSelectedTeamId(@NotNull String teamId) {
        for (UserTeamsModel model : items) {
            if (model.getType() == 4 || model.getType() == 6 || model.getType() == 8) {
                this.selectedTeamId = teamId;
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // The row type doubles as the RecyclerView view type, so it must match a case in
        // onCreateViewHolder.
        return items.get(position).getType();
    }

    @Override
    public void onBindViewHolder(@NotNull RecyclerView.ViewHolder holder, int position) {
        int itemViewType = getItemViewType(position);
        // Type 1 binds the create-team row and type 3 a game model section. Types 2, 5, 7 and 9
        // match no branch and are left as inflated.
        if (itemViewType != 1) {
            if (itemViewType != 3) {
                if (itemViewType == 4 || itemViewType == 8) {
                    String str = this.selectedTeamId;
                    if (str != null) {
                        // The cast holds because onCreateViewHolder builds a UserTeamViewHolder
                        // for both type 4 and type 8.
                        UserTeamViewHolder userTeamViewHolder = (UserTeamViewHolder) holder;
                        UserTeam userTeam = items.get(position).getUserTeam();
                        // A team row must carry a UserTeam; checkNotNull throws if the model has
                        // none.
                        Intrinsics.checkNotNull(userTeam);
                        userTeamViewHolder.bind(userTeam, str);
                    }
                } else if (itemViewType == 6) {
                    String str2 = this.selectedTeamId;
                    if (str2 != null) {
                        DraftTeamViewHolder2 draftTeamViewHolder = (DraftTeamViewHolder2) holder;
                        UserTeam userTeam2 = items.get(position).getUserTeam();
                        Intrinsics.checkNotNull(userTeam2);
                        // Draft rows get the string provider at bind time, while the team row
                        // holder received it at creation.
                        draftTeamViewHolder.bind(userTeam2, str2, this.manager);
                    }
                } else if (itemViewType == 10) {
                    ((EmptyTeamsViewHolder) holder).bind();
                }
            } else {
                GameModelSectionViewHolder gameModelSectionViewHolder = (GameModelSectionViewHolder) holder;
                GameModelSection gameModelSection = items.get(position).getGameModelSection();
                // A section row must carry a GameModelSection, otherwise checkNotNull throws.
                Intrinsics.checkNotNull(gameModelSection);
                gameModelSectionViewHolder.bind(gameModelSection);
            }
        } else {
            ((CreateTeamViewHolder) holder).bind();
        }
    }

    @Override
    @NotNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int i) {
        RecyclerView.ViewHolder draftTeamViewHolder;
        // Each view type gets its own binding; 4 and 8 share the team layout, and 5, 7 and 9 share
        // the empty layout. An unknown type throws, so any new row type needs a case here.
        switch (i) {
            case 1:
                // Inflated with attachToRoot false because RecyclerView attaches the row view
                // itself.
                ItemCreateTeamBinding inflate = ItemCreateTeamBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                Intrinsics.checkNotNullExpressionValue(inflate, "ItemCreateTeamBinding.in….context), parent, false)");
                draftTeamViewHolder = new CreateTeamViewHolder(inflate, this.manager, this.listener);
                break;
            case 2:
                ItemNewDrawerDividerBinding inflate2 = ItemNewDrawerDividerBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                Intrinsics.checkNotNullExpressionValue(inflate2, "ItemNewDrawerDividerBind….context), parent, false)");
                draftTeamViewHolder = new DividerViewHolder(inflate2);
                break;
            case 3:
                ItemGameModelSectionBinding inflate3 = ItemGameModelSectionBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                Intrinsics.checkNotNullExpressionValue(inflate3, "ItemGameModelSectionBind….context), parent, false)");
                draftTeamViewHolder = new GameModelSectionViewHolder(inflate3, this.manager, this.listener);
                break;
            case 4:
            case 8:
                ItemScUserTeamBinding inflate4 = ItemScUserTeamBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                Intrinsics.checkNotNullExpressionValue(inflate4, "ItemScUserTeamBinding.in….context), parent, false)");
                draftTeamViewHolder = new UserTeamViewHolder(inflate4, this.manager, this.competitionManager, this.listener);
                break;
            case 5:
            case 7:
            case 9:
                ItemEmptyBinding inflate5 = ItemEmptyBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                Intrinsics.checkNotNullExpressionValue(inflate5, "ItemEmptyBinding.inflate….context), parent, false)");
                draftTeamViewHolder = new EmptyViewHolder(inflate5);
                break;
            case 6:
                ItemDraftUserTeamBinding inflate6 = ItemDraftUserTeamBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                Intrinsics.checkNotNullExpressionValue(inflate6, "ItemDraftUserTeamBinding….context), parent, false)");
                draftTeamViewHolder = new DraftTeamViewHolder2(inflate6, this.competitionManager, this.listener);
                break;
            case 10:
                TextNoTeamsBinding inflate7 = TextNoTeamsBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                Intrinsics.checkNotNullExpressionValue(inflate7, "TextNoTeamsBinding.infla….context), parent, false)");
                draftTeamViewHolder = new EmptyTeamsViewHolder(inflate7, this.manager);
                break;
            default:
                throw new RuntimeException();
        }
        return draftTeamViewHolder;
    }

    /**
     * The whole row is clickable, and a click reports this holder's position to the listener.
     */
    public static final class CreateTeamViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private final ItemCreateTeamBinding binding;
        private final StringProvider manager;
        private final UserTeamsAdapterListener listener;

        public CreateTeamViewHolder(@NotNull final ItemCreateTeamBinding itemBinding,
                                    @NotNull final StringProvider manager,
                                    @NotNull final UserTeamsAdapterListener listener) {
            super(itemBinding.getRoot());
            this.binding = itemBinding;
            this.manager = manager;
            this.listener = listener;
            // The click handler is set once at creation, so bind only has to update the text.
            itemBinding.getRoot().setOnClickListener(this);
        }

        public final void bind() {
            TextView textView = this.binding.createTeamTextView;
            Intrinsics.checkNotNullExpressionValue(textView, "itemBinding.createTeamTextView");
            textView.setText(manager.translate("drawer_create_team_button"));
        }

        @Override
        public void onClick(@Nullable View view) {
            // getPosition gives -1 (NO_POSITION) when the holder has no position in the list.
            listener.onPositionClicked(getPosition());
        }
    }

    public static final class DividerViewHolder extends RecyclerView.ViewHolder {

        public DividerViewHolder(@NotNull final ItemNewDrawerDividerBinding itemBinding) {
            super(itemBinding.getRoot());
        }
    }

    public static final class EmptyViewHolder extends RecyclerView.ViewHolder {

        public EmptyViewHolder(@NotNull final ItemEmptyBinding itemBinding) {
            super(itemBinding.getRoot());
        }
    }

    public static final class EmptyTeamsViewHolder extends RecyclerView.ViewHolder {
        private final TextNoTeamsBinding binding;
        private final StringProvider manager;

        public EmptyTeamsViewHolder(@NotNull final TextNoTeamsBinding itemBinding,
                                    @NotNull final StringProvider manager) {
            super(itemBinding.getRoot());
            this.binding = itemBinding;
            this.manager = manager;
        }

        /**
         * Sets the translated label and makes it visible each time the row is bound.
         */
        public final void bind() {
            TextView textView = this.binding.emptyTeamsTextView;
            Intrinsics.checkNotNullExpressionValue(textView, "itemBinding.emptyTeamsTextView");
            textView.setText(manager.translate("soccer_home_no_teams_label"));
            TextView textView2 = this.binding.emptyTeamsTextView;
            Intrinsics.checkNotNullExpressionValue(textView2, "itemBinding.emptyTeamsTextView");
            textView2.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shared by the create-team, section, team and draft holders, which report row clicks and
     * selection changes through it.
     */
    public interface UserTeamsAdapterListener {
        void onPositionClicked(int position);
        void onPositionLongClicked(int position);
        void onSelectionChanged(boolean hasSelection, int position);
    }

    /**
     * Synthetic default-argument helper: when bit 2 of the mask is set, the selected id defaults
     * to null before updateItems runs.
     */
    public static /* synthetic */ void updateItems$default(UserTeamsAdapter userTeamsAdapter, ArrayList arrayList, String str, int i, Object obj) {
        if ((i & 2) != 0) {
            str = null;
        }
        userTeamsAdapter.updateItems(arrayList, str);
    }

    public final void updateItems(@NotNull final ArrayList<UserTeamsModel> items, @Nullable final String selectedTeamId) {
        // Copies the given rows into the existing list rather than keeping the caller's list.
        // Passing getItems() itself would clear it before addAll and leave the list empty.
        this.items.clear();
        this.items.addAll(items);
        this.selectedTeamId = selectedTeamId;
        // A full refresh rebinds every row, which also applies the new selected id to the team
        // rows.
        this.notifyDataSetChanged();
    }
}
