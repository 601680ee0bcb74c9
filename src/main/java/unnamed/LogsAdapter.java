/*
 * Binds a list of LogRequest.Log to the platform's two-line list rows. onBindViewHolder writes the
 * method and URL on the first line and the status and creation date on the second. It sends taps
 * to the LogItemListener.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tordavio.fantasy.domain.models.logger.LogRequest;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the recorded HTTP requests: method and URL, then status and date. A tap opens the
 * request's detail.
 */
public class LogsAdapter extends RecyclerView.Adapter<LogsAdapter.LogViewHolder> {

    public interface LogItemListener {

        void openLogDetail(LogRequest.Log log);
    }

    private List<LogRequest.Log> logs;
    private final LogItemListener listener;

    public LogsAdapter(List<LogRequest.Log> logs, LogItemListener listener) {
        // A null list is replaced by an empty one, so getItemCount and onBindViewHolder never see
        // null.
        this.logs = logs != null ? logs : new ArrayList<>();
        this.listener = listener;
    }

    /**
     * This only swaps the list; the caller must notify the adapter for the rows to redraw.
     */
    public void setLogs(List<LogRequest.Log> logs) {
        this.logs = logs != null ? logs : new ArrayList<>();
    }

    @Override
    public LogViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(android.R.layout.simple_list_item_2, parent, false);
        return new LogViewHolder(view);
    }

    @Override
    public void onBindViewHolder(LogViewHolder holder, int position) {
        LogRequest.Log log = logs.get(position);
        // text() turns null fields into empty text, so method GET with a null URL shows as "GET ".
        holder.title.setText(String.format("%s %s", text(log.getMethod()), text(log.getFull_url())));
        holder.detail.setText(String.format("%s  %s", text(log.getStatus()),
                log.getCreated_date() != null ? log.getCreated_date().toString() : ""));
        // The listener is checked when the row is tapped; with a null listener a tap does nothing.
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.openLogDetail(log);
            }
        });
    }

    @Override
    public int getItemCount() {
        return logs.size();
    }

    private static String text(String value) {
        return value != null ? value : "";
    }

    static class LogViewHolder extends RecyclerView.ViewHolder {

        final TextView title;
        final TextView detail;

        LogViewHolder(View itemView) {
            super(itemView);
            // text1 and text2 are the ids inside simple_list_item_2, which onCreateViewHolder
            // inflates.
            title = itemView.findViewById(android.R.id.text1);
            detail = itemView.findViewById(android.R.id.text2);
        }
    }
}
