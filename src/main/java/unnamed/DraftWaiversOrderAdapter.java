package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.tordavio.fantasy.domain.models.draft.DraftWaiverOrderItem;

import java.util.ArrayList;
import java.util.List;

/**
 * The waiver priority order of a draft league, one row per team: its place, picture and name. The
 * user's own team is written in bold.
 */
public class DraftWaiversOrderAdapter extends RecyclerView.Adapter<DraftWaiversOrderAdapter.OrderViewHolder> {

    private final FragmentActivity activity;
    private final List<DraftWaiverOrderItem> items = new ArrayList<>();
    private final String teamName;

    public DraftWaiversOrderAdapter(FragmentActivity activity, List<DraftWaiverOrderItem> items, String teamName) {
        this.activity = activity;
        this.teamName = teamName;
        updateItems(items);
    }

    public void updateItems(List<DraftWaiverOrderItem> items) {
        this.items.clear();
        if (items != null) {
            this.items.addAll(items);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public OrderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new OrderViewHolder(activity != null ? activity : parent.getContext());
    }

    @Override
    public void onBindViewHolder(OrderViewHolder holder, int position) {
        holder.bind(items.get(position), position + 1);
    }

    class OrderViewHolder extends RecyclerView.ViewHolder {
        private final TextView place;
        private final ImageView photo;
        private final TextView name;

        OrderViewHolder(Context context) {
            super(new LinearLayout(context));
            LinearLayout row = (LinearLayout) itemView;
            int padding = dp(context, 16);
            int photoSize = dp(context, 36);
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            row.setOrientation(LinearLayout.HORIZONTAL);
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setPadding(padding, padding / 2, padding, padding / 2);

            place = new TextView(context);
            place.setMinWidth(dp(context, 32));
            row.addView(place);

            photo = new ImageView(context);
            LinearLayout.LayoutParams photoParams = new LinearLayout.LayoutParams(photoSize, photoSize);
            photoParams.setMargins(0, 0, padding, 0);
            row.addView(photo, photoParams);

            name = new TextView(context);
            row.addView(name, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        }

        void bind(DraftWaiverOrderItem item, int position) {
            place.setText(String.valueOf(position));
            name.setText(item.getTeamName());
            boolean own = teamName != null && teamName.equals(item.getTeamName());
            name.setTypeface(own ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
            place.setTypeface(own ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
            ImageLoader.load(item.getTeamPhoto(), photo, item.getTeamName(), ImageLoader.ImageType.TEAM);
        }
    }

    private static int dp(Context context, int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.getResources().getDisplayMetrics());
    }
}
