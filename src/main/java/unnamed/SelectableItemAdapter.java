/*
 * RecyclerView adapter listing countries, teams and account teams, each wrapped in an
 * AccountSelectableModel whose type picks the binder. Each of the three binders compares one key
 * against the selectedFilter string, alpha2 for countries and account teams and id for teams, and
 * marks matching rows through setItemSelected. setFilter changes the selection and rebinds every
 * row, while replaceItems swaps the contents without notifying.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tordavio.fantasy.R;
import com.tordavio.fantasy.domain.models.AccountTeams;
import com.tordavio.fantasy.domain.models.Country;
import com.tordavio.fantasy.domain.models.CountryTeam;
import com.tordavio.fantasy.ui.account.viewmodel.AccountSelectableModel;

import java.util.ArrayList;
import java.util.List;

public class SelectableItemAdapter extends RecyclerView.Adapter<SelectableItemAdapter.ItemViewHolder> {

    private final LayoutInflater inflater;
    /**
     * A private copy of the constructor's list, so later changes to the caller's list do not reach
     * the adapter; only replaceItems changes it.
     */
    private final List<AccountSelectableModel> items;

    /**
     * Null until setFilter receives a non-empty id, and while it is null no row is selected.
     */
    private String selectedFilter;

    public class ItemViewHolder extends RecyclerView.ViewHolder {

        TextView titleLabel;
        ImageView iconView;

        /**
         * Looks up the title and icon views once per holder, so binds avoid repeated findViewById
         * calls.
         */
        public ItemViewHolder(View itemView) {
            super(itemView);

            titleLabel = (TextView) itemView.findViewById(R.id.layout_item_title_label);
            iconView = (ImageView) itemView.findViewById(R.id.layout_item_title_icon);
        }

    }

    public SelectableItemAdapter(Context context, List<AccountSelectableModel> items) {
        this.inflater = LayoutInflater.from(context);
        this.items = new ArrayList<>(items);
    }

    private void bindAccountItem(ItemViewHolder holder, int position) {
        AccountSelectableModel selectableModel = items.get(position);
        AccountTeams accountTeam = selectableModel.getAccountTeams();

        if (accountTeam == null) {
            return;
        }

        // Account teams match on alpha2, the same key countries use, so one alpha2 filter can
        // select rows of both kinds.
        boolean isSelected = selectedFilter != null && accountTeam.getAlpha2().equals(selectedFilter);

        holder.titleLabel.setText(accountTeam.getCountryName());
        setItemSelected(holder, isSelected);
    }

    private void bindTeamItem(ItemViewHolder holder, int position) {
        AccountSelectableModel selectableModel = items.get(position);
        CountryTeam teamFilter = selectableModel.getTeam();

        if (teamFilter == null) {
            return;
        }

        // Teams match on id rather than alpha2, and a null id makes equals throw
        // NullPointerException.
        boolean isSelected = selectedFilter != null && teamFilter.getId().equals(selectedFilter);

        holder.titleLabel.setText(teamFilter.getName());
        setItemSelected(holder, isSelected);
    }

    /**
     * setSelected lets state-based drawables and colours on the label react; when unselected the
     * icon is GONE rather than INVISIBLE, so it takes no space.
     */
    private void setItemSelected(ItemViewHolder holder, boolean selected) {
        holder.titleLabel.setSelected(selected);

        if (selected) {
            holder.iconView.setVisibility(View.VISIBLE);
        } else {
            holder.iconView.setVisibility(View.GONE);
        }
    }

    private void bindCountryItem(ItemViewHolder holder, int position) {
        AccountSelectableModel selectableModel = items.get(position);
        Country country = selectableModel.getCountry();

        if (country == null) {
            return;
        }

        boolean isSelected = selectedFilter != null && country.getAlpha2().equals(selectedFilter);

        holder.titleLabel.setText(country.getName());
        setItemSelected(holder, isSelected);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The model's own type number doubles as the view type that onBindViewHolder switches on.
        return this.items.get(position).getType();
    }

    public AccountSelectableModel getItem(int position) {
        return items.get(position);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        // Type 1 binds a country and type 3 a team; every other value, 2 included, falls to the
        // account-team binder.
        switch (getItemViewType(position)) {
            case 1:
                bindCountryItem(holder, position);
                break;

            case 3:
                bindTeamItem(holder, position);
                break;

            default:
                bindAccountItem(holder, position);
        }
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // One layout serves every view type, so viewType is not used here.
        View view = inflater.inflate(R.layout.layout_selectable_item, parent, false);
        ItemViewHolder viewHolder = new ItemViewHolder(view);

        return viewHolder;
    }

    public void setFilter(String id) {
        // Null or empty ids are ignored and the current selection stays, so this method cannot
        // clear a selection.
        if(id != null && !id.isEmpty()){
            selectedFilter = id;
            // Rebinds every row because the old and new selected rows may be anywhere in the list.
            notifyDataSetChanged();
        }
    }

    /**
     * Copies the given elements into the adapter's own list but does not notify, so the caller
     * must trigger a redraw.
     */
    public void replaceItems(List<AccountSelectableModel> items) {
        this.items.clear();
        this.items.addAll(items);
    }
}
