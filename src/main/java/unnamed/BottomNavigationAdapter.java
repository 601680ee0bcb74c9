/*
 * Feeds a list-style popup from a list of BottomNavigationItem, reusing the row bindings stored in
 * each row's tag.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.tordavio.fantasy.ui.common.viewmodel.BottomNavigationItem;

import java.util.ArrayList;
import java.util.List;

/**
 * The entries of the root screen's "more options" popup: the navigation items that do not fit in
 * the bottom bar, each with its icon and label.
 */
public class BottomNavigationAdapter extends BaseAdapter {

    private List<BottomNavigationItem> items;

    public BottomNavigationAdapter(List<BottomNavigationItem> items) {
        // A null list becomes an empty one, so getCount and getItem never deal with null.
        this.items = items != null ? items : new ArrayList<>();
    }

    public void setItems(List<BottomNavigationItem> items) {
        // Replacing the list does not refresh the popup; the caller must call
        // notifyDataSetChanged.
        this.items = items != null ? items : new ArrayList<>();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public BottomNavigationItem getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is the item's own id, not its position.
        return items.get(position).getId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        RootItemBinding binding;
        if (convertView == null) {
            binding = RootItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            // The binding is kept in the root's tag, so a recycled row gets its views back without
            // another inflate.
            binding.getRoot().setTag(binding);
        } else {
            binding = (RootItemBinding) convertView.getTag();
        }
        BottomNavigationItem item = getItem(position);
        binding.drawerItemLabel.setText(item.getLabel());
        binding.drawerDetailLabel.setVisibility(View.GONE);
        // An icon resource of 0 means no icon. The view is hidden so that a recycled row does not
        // keep a previous icon.
        if (item.getIconResId() != 0) {
            binding.drawerItemIcon.setImageResource(item.getIconResId());
            binding.drawerItemIcon.setVisibility(View.VISIBLE);
        } else {
            binding.drawerItemIcon.setVisibility(View.GONE);
        }
        return binding.getRoot();
    }
}
