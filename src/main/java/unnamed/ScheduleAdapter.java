/*
 * RecyclerView adapter that treats a flat list as rows of columnCount cells, each cell being null,
 * a match JsonObject or another JsonElement. onCreateViewHolder inflates one cell layout.
 * onBindViewHolder hands each item and its position to the holder, which derives the column from
 * the position to stripe backgrounds and, with groupedRows, to hide text. The items list is the
 * caller's own list and replaceItems rewrites it in place.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.tordavio.fantasy.R;

import java.util.List;

public class ScheduleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Held by reference, not copied, so replaceItems also changes the list the caller passed in.
     */
    private final List<Object> items;
    private boolean groupedRows;
    /**
     * Cells per row, so position % columnCount is a cell's column; zero would make % throw
     * ArithmeticException.
     */
    private int columnCount;

    public ScheduleAdapter(List<Object> items, int columnCount, boolean groupedRows) {
        this.items = items;
        this.columnCount = columnCount;
        this.groupedRows = false;
    }

    private class ScheduleViewHolder extends RecyclerView.ViewHolder {

        private TextView labelView;
        private FrameLayout rowLayout;
        private final ColorStateList defaultTextColors;
        private final Drawable defaultBackground;

        /**
         * Captures the label's text colours and background as inflated, so every bind can restore
         * them before styling a cell.
         */
        ScheduleViewHolder(View itemView) {
            super(itemView);

            labelView = (TextView) itemView.findViewById(R.id.schedule_item_label);
            rowLayout = (FrameLayout) itemView.findViewById(R.id.schedule_item_layout);
            defaultTextColors = labelView.getTextColors();
            defaultBackground = labelView.getBackground();
        }

        private void bindScheduleItem(Object value, int position) {

            // Stripes by column parity: with columnCount 5, position 7 is column 2, which is even,
            // so it gets table_one, while position 8 is column 3 and gets table_two.
            if ((position % columnCount) % 2 == 0) {
                rowLayout.setBackgroundColor(rowLayout.getContext().getResources().getColor(R.color.player_card_bg_table_one));
            } else {
                rowLayout.setBackgroundColor(rowLayout.getContext().getResources().getColor(R.color.player_card_bg_table_two));
            }

            // Reset first because holders are recycled, and a previous score cell leaves black
            // text and a win, loss or draw background behind.
            labelView.setTextColor(defaultTextColors);
            labelView.setBackground(defaultBackground);

            // A null cell shows a dash with the label's original text colour and background.
            if (value == null)
                labelView.setText("-");
            else if (value instanceof JsonObject) {
                // Score cells must hold home_team_goals, away_team_goals and result;
                // JsonObject.get returns null for a missing key, so getAsInt then throws
                // NullPointerException.
                int homeTeamGoals = ((JsonObject) value).getAsJsonObject().get("home_team_goals").getAsInt();
                int awayTeamGoals = ((JsonObject) value).getAsJsonObject().get("away_team_goals").getAsInt();
                int result = ((JsonObject) value).getAsJsonObject().get("result").getAsInt();

                // Goals appear in home-away order, so 2 and 1 become "2 - 1".
                labelView.setText(String.format("%s - %s", homeTeamGoals, awayTeamGoals));
                labelView.setTextColor(labelView.getContext().getResources().getColor(R.color.full_black));

                // Only the sign of result matters: 3 picks the win shape, -1 the loss shape and 0
                // the draw shape.
                if (result > 0) {
                    labelView.setBackground(ContextCompat.getDrawable(labelView.getContext(), R.drawable.corner_shape_win));
                } else if (result < 0) {
                    labelView.setBackground(ContextCompat.getDrawable(labelView.getContext(), R.drawable.corner_shape_loose));
                } else {
                    labelView.setBackground(ContextCompat.getDrawable(labelView.getContext(), R.drawable.corner_shape_draw));
                }

            } else if (value instanceof JsonElement) {
                // With groupedRows, only columns 0 and 1 show their value. With columnCount 4,
                // position 5 passes because position - 1 is 4, a multiple, while position 6 fails
                // both tests and shows ?.
                if (groupedRows && !isMultipleOf(columnCount, position) && !isMultipleOf(columnCount, position - 1)) {
                    labelView.setText("?");
                } else {
                    // getAsString suits a JSON primitive; JsonNull makes it throw
                    // UnsupportedOperationException.
                    labelView.setText(((JsonElement) value).getAsString());
                }
            }
        }
    }

    // True when number is zero or a positive multiple of i
    private boolean isMultipleOf(int i, int number) {
        // isMultipleOf(3, 6) goes 6, 3, 0 and is true, while isMultipleOf(3, 7) goes 7, 4, 1, -2
        // and is false. A negative number, such as position - 1 at position 0, skips the loop and
        // is false.
        while(number > 0) {
            number -= i;
        }
        return number == 0;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    /**
     * Does not notify the adapter, so the caller must call a notify method before the RecyclerView
     * redraws.
     */
    public void replaceItems(List<Object> elements) {
        items.clear();
        items.addAll(elements);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates ScheduleViewHolder.
        ScheduleViewHolder scheduleViewHolder = ((ScheduleViewHolder) holder);

        Object value = items.get(position);
        scheduleViewHolder.bindScheduleItem(value, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Every cell shares one layout whatever the viewType; attachToRoot is false because
        // RecyclerView attaches the view itself.
        View scheduleItem = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_player_card_item, parent, false);

        return new ScheduleViewHolder(scheduleItem);
    }
}
