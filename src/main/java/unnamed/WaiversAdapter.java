/*
 * Shows a reorderable list of pending waiver claims, each row pairing an incoming player with an
 * outgoing one plus a delete button. Drag moves arrive through onItemMove, which swaps entries,
 * reports the new order to the listener and animates the move. Delete clicks go to the host with
 * the row's current position, and removeItem drops a row with a removal animation. The adapter
 * works on its own copy of the claims, and replaceItems swaps the contents without notifying the
 * RecyclerView.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tordavio.fantasy.R;
import com.tordavio.fantasy.domain.models.draft.DraftActiveWaiver;
import com.tordavio.fantasy.domain.models.draft.DraftPlayer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class WaiversAdapter extends RecyclerView.Adapter<WaiversAdapter.WaiversViewHolder> implements ItemTouchListener {

    private final LayoutInflater inflater;
    private final List<DraftActiveWaiver> items;
    private final StringProvider stringProvider;
    /**
     * Receives the whole list after every drag move.
     */
    private WaiverAdapterListener<DraftActiveWaiver> listener;
    /**
     * Receives the row position when a delete button is clicked.
     */
    private WaiverItemHost deleteListener;

    public WaiversAdapter(Context context,
                          List<DraftActiveWaiver> items,
                          StringProvider stringProvider,
                          WaiverAdapterListener<DraftActiveWaiver> listener,
                          WaiverItemHost deleteListener) {
        this.inflater = LayoutInflater.from(context);
        this.items = new ArrayList<>(items);
        this.stringProvider = stringProvider;
        this.listener = listener;
        this.deleteListener = deleteListener;
    }

    @Override
    public void onItemMove(int fromPosition, int toPosition) {
        // A swap matches a drag that moves one step at a time. A single call from 0 to 3 would
        // exchange the two ends rather than shift items 1 to 3 up.
        Collections.swap(items, fromPosition, toPosition);
        // The listener gets the adapter's live list, not a copy.
        listener.onItemsChanged(items);
        // Notified after the swap so the animation matches the data.
        notifyItemMoved(fromPosition, toPosition);
    }

    public List<DraftActiveWaiver> getItems() {
        // Returns the internal list itself; changes made through it reach no RecyclerView
        // notification.
        return items;
    }

    @Override
    public void onBindViewHolder(WaiversViewHolder holder, int position) {
        DraftActiveWaiver waiver = items.get(position);

        // A null entry leaves the holder showing whatever it was last bound to.
        if (waiver == null) {
            return;
        }

        holder.bind(waiver.getPlayerIn(), waiver.getPlayerOut(), stringProvider, deleteListener);
    }

    @Override
    public WaiversViewHolder onCreateViewHolder(ViewGroup parent, int position) {
        View view = this.inflater.inflate(R.layout.layout_waivers_row, parent, false);
        return new WaiversViewHolder(view);
    }

    public void removeItem(int position) {
        // Removing shifts later items down by one, which is what notifyItemRemoved tells the
        // RecyclerView.
        items.remove(position);
        notifyItemRemoved(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Replaces the contents without any notify call.
     */
    public void replaceItems(List<DraftActiveWaiver> items) {
        this.items.clear();
        this.items.addAll(items);
    }

    /**
     * Each row holds an in wrapper and an out wrapper that share child ids, so one helper fills
     * the player info in both.
     */
    static class WaiversViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout inRowWrapper;
        RelativeLayout outRowWrapper;
        RelativeLayout activeRowWrapper;

        WaiversViewHolder(View view) {
            super(view);
            this.activeRowWrapper = view.findViewById(R.id.waivers_active_row_wrapper);
            this.inRowWrapper = view.findViewById(R.id.waivers_row_in_wrapper);
            this.outRowWrapper = view.findViewById(R.id.waivers_row_out_wrapper);
        }

        public void bind(DraftPlayer playerIn,
                         DraftPlayer playerOut,
                         StringProvider stringProvider,
                         WaiverItemHost listener) {
            bindInRow(this.inRowWrapper, playerIn, stringProvider);
            bindOutRow(this.outRowWrapper, playerOut, stringProvider);
            // Set on every bind, so the click always uses the host passed in the latest bind.
            bindDeleteButton(listener);
        }

        void bindDeleteButton(final WaiverItemHost listener) {
            this.activeRowWrapper
                    .findViewById(R.id.waivers_active_row_delete_button)
                    .setOnClickListener(view -> onDeleteClick(listener, view));
        }

        private void onDeleteClick(WaiverItemHost listener, View view) {
            if (listener == null) {
                return;
            }

            // getAdapterPosition reflects moves and removals already applied. It can be
            // RecyclerView.NO_POSITION (-1) while an update is pending.
            listener.confirmDelete(getAdapterPosition());
        }

        /**
         * The incoming row gets the arrow-in icon turned 90 degrees, and its divider is hidden.
         */
        void bindInRow(RelativeLayout wrapper, DraftPlayer player, StringProvider stringProvider) {
            bindPlayerInfo(wrapper, player, stringProvider);
            ((ImageView) wrapper
                    .findViewById(R.id.player_item_action_button))
                    .setImageResource(R.drawable.ic_arrow_in);
            wrapper
                    .findViewById(R.id.player_item_action_button)
                    .setRotation(90.0f);
            wrapper
                    .findViewById(R.id.player_item_action_button)
                    .setVisibility(View.VISIBLE);
            wrapper
                    .findViewById(R.id.horizontal_list_divider)
                    .setVisibility(View.GONE);
        }

        /**
         * The player must be non-null, because its fields are read without checks.
         */
        void bindPlayerInfo(RelativeLayout wrapper, DraftPlayer player, StringProvider stringProvider) {
            wrapper
                    .findViewById(R.id.layout_player)
                    .setVisibility(View.VISIBLE);
            ((TextView) wrapper
                    .findViewById(R.id.layout_player_item_position_label)).setText(
                    PositionFormatter.format(
                            player.getPosition(),
                            stringProvider)
            );
            wrapper
                    .findViewById(R.id.layout_player_item_position_label).setBackgroundResource(
                    PositionColors.getBackgroundRes(player.getPosition())
            );
            ((TextView) wrapper
                    .findViewById(R.id.layout_player_item_name_label))
                    .setText(player.getShortName());

            // Unlike DraftPlayersAdapter, an empty display string is shown as is; only a missing
            // opponent or null text gives "-".
            if (player.getCurrentOpponentModel() != null && player.getCurrentOpponentModel().getTableDisplay() != null) {
                ((TextView) wrapper
                        .findViewById(R.id.layout_player_item_team_name_label))
                        .setText(player.getCurrentOpponentModel().getTableDisplay());
            } else {
                ((TextView) wrapper
                        .findViewById(R.id.layout_player_item_team_name_label))
                        .setText("-");
            }

            ((TextView) wrapper
                    .findViewById(R.id.layout_player_item_left_value))
                    .setText(player.getPointsDisplayTotal());
            ((TextView) wrapper
                    .findViewById(R.id.layout_player_item_left_value_label))
                    .setText(stringProvider.translate("stats_points_label"));
            ((TextView) wrapper
                    .findViewById(R.id.layout_player_item_right_value))
                    .setText(String.valueOf(player.getMinutesPlayed()));
            ((TextView) wrapper
                    .findViewById(R.id.layout_player_item_right_value_label))
                    .setText(stringProvider.translate("stats_minutes_label"));
        }

        /**
         * Same as the in row but with the arrow-out icon; the divider is not touched and keeps the
         * layout's or an earlier bind's visibility.
         */
        void bindOutRow(RelativeLayout wrapper, DraftPlayer player, StringProvider stringProvider) {
            bindPlayerInfo(wrapper, player, stringProvider);
            ((ImageView) wrapper
                    .findViewById(R.id.player_item_action_button))
                    .setImageResource(R.drawable.ic_arrow_out);
            wrapper
                    .findViewById(R.id.player_item_action_button)
                    .setRotation(90.0f);
            wrapper
                    .findViewById(R.id.player_item_action_button)
                    .setVisibility(View.VISIBLE);
        }
    }
}
