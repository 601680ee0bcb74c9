/*
 * Backs a RecyclerView profile list whose rows come from a caller-supplied list of ProfileItem
 * entries. Each entry's type picks one of four row kinds: 0 is a labelled item with an icon, 1 a
 * divider, 2 a close button and 3 a user header. onCreateViewHolder inflates the matching binding
 * and holder, and onBindViewHolder casts back using the same type and fills the row. Clicks on
 * items, the close button and the edit-profile text all go to one ItemClickListener with the row
 * position. Each holder captures the listener current at its creation.
 */
package unnamed;

import android.content.Context;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.ColorInt;
import androidx.recyclerview.widget.RecyclerView;

import com.tordavio.fantasy.R;
import com.tordavio.fantasy.domain.models.Profile;
import com.tordavio.fantasy.domain.models.User;
import com.tordavio.fantasy.ui.common.viewmodel.ProfileItem;
import com.tordavio.fantasy.utils.DisplayUtils;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ProfileListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Read when holders are created, not when clicks happen. Holders made before setListener keep
     * a null listener and drop their clicks.
     */
    private ItemClickListener listener;
    @NotNull
    private final StringProvider manager;
    /**
     * The caller's own list, stored by reference. Edits made elsewhere are seen by the adapter,
     * but RecyclerView redraws only after it is notified.
     */
    @NotNull
    private final ArrayList<ProfileItem> data;

    public final void setListener(@NotNull ItemClickListener listener) {
        this.listener = listener;
    }

    @NotNull
    public final ProfileItem getItem(int position) {
        // Throws IndexOutOfBoundsException for a position outside the list.
        return this.data.get(position);
    }

    @Override
    @NotNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        // The viewType comes from getItemViewType, so it equals the entry's getType(). Any value
        // outside 0 to 3 throws.
        switch(viewType) {
            case 0:
                RootItemBinding rootBinding = RootItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                holder = new ProfileListAdapter.DrawerItemViewHolder(rootBinding, this.listener);
                break;
            case 1:
                ItemDividerBinding dividerBinding = ItemDividerBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                holder = new ProfileListAdapter.DividerViewHolder(dividerBinding);
                break;
            case 2:
                ItemCloseBinding closeBinding = ItemCloseBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                holder = new ProfileListAdapter.CloseViewHolder(closeBinding, this.listener);
                break;
            case 3:
                ItemUserBinding userBinding = ItemUserBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                // Only the user holder takes the string provider, which it uses for its fixed
                // labels.
                holder = new ProfileListAdapter.UserViewHolder(userBinding, this.manager, this.listener);
                break;
            default:
                throw new RuntimeException();
        }

        return holder;
    }

    @Override
    public int getItemViewType(int position) {
        return this.data.get(position).getType();
    }

    @Override
    public void onBindViewHolder(@NotNull RecyclerView.ViewHolder holder, int position) {
        // Uses the same type mapping as creation, so each cast matches the holder made for that
        // type. Divider and close rows have no data to bind.
        switch(this.getItemViewType(position)) {
            case 0:
                ProfileListAdapter.DrawerItemViewHolder drawerHolder = (ProfileListAdapter.DrawerItemViewHolder)holder;
                drawerHolder.bind(this.data.get(position));
                break;
            case 1:
            case 2:
                break;
            case 3:
                ProfileListAdapter.UserViewHolder userHolder = (ProfileListAdapter.UserViewHolder)holder;
                User user = this.data.get(position).getUser();
                userHolder.bind(user);
                break;
            default:
                throw new RuntimeException();
        }
    }

    @Override
    public int getItemCount() {
        return this.data.size();
    }

    @Override
    public long getItemId(int position) {
        // The id is simply the position, so an entry that moves gets a different id.
        return (long)position;
    }

    public ProfileListAdapter(@NotNull Context context, @NotNull StringProvider manager, @NotNull ArrayList<ProfileItem> data) {
        super();
        this.manager = manager;
        this.data = data;
    }

    /**
     * Row for type 0: a label, optional detail text and an optional icon, all tinted the same
     * grey.
     */
    public static final class DrawerItemViewHolder extends RecyclerView.ViewHolder {
        private final RootItemBinding binding;

        public DrawerItemViewHolder(@NotNull RootItemBinding itemBinding, @Nullable ItemClickListener listener) {
            super(itemBinding.getRoot());
            this.binding = itemBinding;
            // The whole row is clickable. With a null listener the click is dropped; otherwise the
            // listener gets the row view and its position at click time.
            itemBinding.getRoot().setOnClickListener(new ClickHandler() {
                @Override
                public void onDebouncedClick(@Nullable View v) {
                    if (listener != null) {
                        listener.onItemClick(DrawerItemViewHolder.this.itemView, DrawerItemViewHolder.this.getLayoutPosition());
                    }
                }
            });
        }

        /**
         * Hides the icon (View.GONE, 8) when the item's resource id is 0 and shows it
         * (View.VISIBLE, 0) otherwise. The SRC_IN filter keeps the icon's shape but paints it
         * entirely in the given colour.
         */
        private final void bindIcon(RootItemBinding holder, @ColorInt int color, boolean alphaIcons, ProfileItem item) {
            holder.drawerItemIcon.setImageResource(item.getIconResId());
            holder.drawerItemIcon.setVisibility(item.getIconResId() == 0 ? 8 : 0);
            holder.drawerItemIcon.clearColorFilter();
            holder.drawerItemIcon.setColorFilter(color, PorterDuff.Mode.SRC_IN);
        }

        /**
         * With a null detail, the detail label is left untouched and keeps whatever text and
         * visibility it already had.
         */
        private final void bindLabels(RootItemBinding holder, @ColorInt int color, String itemLabel, String detailLabel) {
            holder.drawerItemLabel.setText(itemLabel);
            holder.drawerItemLabel.setTextColor(color);
            if (detailLabel != null) {
                holder.drawerDetailLabel.setText(detailLabel);
                holder.drawerDetailLabel.setTextColor(color);
                holder.drawerDetailLabel.setVisibility(View.VISIBLE);
            }

        }

        public final void bind(@NotNull ProfileItem item) {
            // Label and icon both take the drawer_item_grey colour resource, read through the
            // views' resources.
            int labelColor = this.binding.drawerItemLabel.getResources().getColor(R.color.drawer_item_grey);
            this.bindLabels(this.binding, labelColor, item.getLabel(), item.getDetail());
            int iconColor = this.binding.drawerItemIcon.getResources().getColor(R.color.drawer_item_grey);
            this.bindIcon(this.binding, iconColor, false, item);
        }
    }

    /**
     * Row for type 3, showing a user's name, username, avatar, an edit-profile text and up to two
     * badges.
     */
    public static final class UserViewHolder extends RecyclerView.ViewHolder {
        private final ItemUserBinding binding;
        private final StringProvider manager;

        /**
         * Returns true when the profile has a badges object holding a premium or a pioneer badge.
         * A null profile or null badges gives false.
         */
        private final boolean hasBadges(User user) {
            Profile profile = user.getProfile();
            return profile != null && profile.getBadges() != null
                    && (user.getProfile().getBadges().getPremium() != null || user.getProfile().getBadges().getPioneer() != null);
        }

        /**
         * Expects user.getProfile() to be non-null, because the name, username and avatar are read
         * from it before any check.
         */
        public final void bind(@NotNull User user) {
            this.binding.nameTextView.setText(user.getProfile().getName());
            this.binding.usernameTextView.setText(user.getProfile().getUsername());
            RequestCreator avatarRequest = Picasso.get().load(DisplayUtils.resolveDensityUrl(this.binding.userImageView.getContext(), user.getProfile().getAvatarUrl()));
            avatarRequest.fit();
            avatarRequest.into(this.binding.userImageView);
            this.binding.editProfileTextView.setText(this.manager.getString("profile_edit_user_label"));
            this.binding.achievementsTextView.setText(this.manager.getString("profile_achievements_label"));
            if (!this.hasBadges(user)) {
                this.binding.achievementsGroup.setVisibility(View.GONE);
                this.binding.premiumLayout.setVisibility(View.GONE);
                this.binding.pioneerLayout.setVisibility(View.GONE);
            } else {
                this.binding.achievementsGroup.setVisibility(View.VISIBLE);
                // Both badge layouts start hidden, and each is shown only if its badge reports
                // exactly one unit. A premium badge with units 0 or null leaves the achievements
                // group visible with neither layout shown.
                this.binding.pioneerLayout.setVisibility(View.GONE);
                this.binding.premiumLayout.setVisibility(View.GONE);
                Profile profile = user.getProfile();
                Profile.Badges badges;
                if (profile != null && (badges = profile.getBadges()) != null) {
                    Profile.Badges.Premium premium = badges.getPremium();
                    if (premium != null) {
                        Integer units = premium.getUnits();
                        // Units must equal 1; a null units value counts as not earned.
                        if (units != null && units.intValue() == 1) {
                            RequestCreator premiumRequest = Picasso.get().load(DisplayUtils.resolveDensityUrl(this.binding.premiumImageView.getContext(), premium.getImageUrl()));
                            premiumRequest.fit();
                            premiumRequest.into(this.binding.premiumImageView);
                            this.binding.premiumBadgeTextView.setText(premium.getLabel());
                            this.binding.premiumLayout.setVisibility(View.VISIBLE);
                        }
                    }
                }

                // The pioneer badge goes through the same checks as premium, independently, so
                // both, one or neither layout can show.
                profile = user.getProfile();
                if (profile != null && (badges = profile.getBadges()) != null) {
                    Profile.Badges.Pioneer pioneer = badges.getPioneer();
                    if (pioneer != null) {
                        Integer units = pioneer.getUnits();
                        if (units != null && units.intValue() == 1) {
                            RequestCreator pioneerRequest = Picasso.get().load(DisplayUtils.resolveDensityUrl(this.binding.pioneerImageView.getContext(), pioneer.getImageUrl()));
                            pioneerRequest.fit();
                            pioneerRequest.into(this.binding.pioneerImageView);
                            this.binding.pioneerBadgeTextView.setText(pioneer.getLabel());
                            this.binding.pioneerLayout.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }

        }

        public UserViewHolder(@NotNull ItemUserBinding itemBinding, @NotNull StringProvider manager, @Nullable ItemClickListener listener) {
            super(itemBinding.getRoot());
            this.binding = itemBinding;
            this.manager = manager;
            // In this row only the edit-profile text is clickable, not the whole item. It reports
            // this row's position at click time.
            itemBinding.editProfileTextView.setOnClickListener(new ClickHandler() {
                @Override
                public void onDebouncedClick(@Nullable View v) {
                    if (listener != null) {
                        listener.onItemClick(UserViewHolder.this.itemView, UserViewHolder.this.getLayoutPosition());
                    }

                }
            });
        }
    }

    /**
     * Row for type 2. Only its close button reports clicks, together with the row's position.
     */
    public static final class CloseViewHolder extends RecyclerView.ViewHolder {
        public CloseViewHolder(@NotNull ItemCloseBinding itemBinding, @Nullable ItemClickListener listener) {
            super(itemBinding.getRoot());
            itemBinding.closeButton.setOnClickListener(new ClickHandler() {
                @Override
                public void onDebouncedClick(@Nullable View v) {
                    if (listener != null) {
                        listener.onItemClick(CloseViewHolder.this.itemView, CloseViewHolder.this.getLayoutPosition());
                    }

                }
            });
        }
    }

    /**
     * Row for type 1, with no data to bind and no click handling.
     */
    public static final class DividerViewHolder extends RecyclerView.ViewHolder {
        public DividerViewHolder(@NotNull ItemDividerBinding itemBinding) {
            super(itemBinding.getRoot());
        }
    }
}
