/*
 * Binds a list of public draft leagues to RecyclerView rows. onCreateViewHolder inflates the
 * league item layout and wires the shared click listener into each holder, and onBindViewHolder
 * fills the name, draft day, draft time, playoffs label and team count from the league at that
 * position. The adapter keeps the caller's list reference itself and mutates it in replaceLeagues
 * and addLeagues, so that list must be mutable. Neither of those methods calls any RecyclerView
 * notify method.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tordavio.fantasy.R;
import com.tordavio.fantasy.domain.models.draft.DraftPublicLeaguesData;
import com.tordavio.fantasy.utils.ExpiryChecker;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class LeaguesAdapter extends RecyclerView.Adapter<LeaguesAdapter.LeagueViewHolder> {

    private final LayoutInflater inflater;
    private final ItemClickListener clickListener;
    private final StringProvider stringResolver;
    private final List<DraftPublicLeaguesData.League> leagues;

    public LeaguesAdapter(final Context context,
                          final StringProvider stringResolver,
                          final List<DraftPublicLeaguesData.League> leagues,
                          final ItemClickListener clickListener) {
        this.stringResolver = stringResolver;
        this.leagues = leagues;
        this.inflater = LayoutInflater.from(context);
        this.clickListener = clickListener;
    }

    /**
     * Uses the default Calendar time zone and shifts Calendar's zero-based month by one, so month
     * index 2 with day 7 gives "3 / 7".
     */
    private String formatDate(final Date date) {
        final Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        final int month = calendar.get(Calendar.MONTH) + 1;
        final int day = calendar.get(Calendar.DAY_OF_MONTH);

        return String.format("%d / %d", month, day);
    }

    /**
     * Uses a 24-hour clock and zero-pads only the minutes: hour 9 with minute 5 gives "9:05", and
     * hour 14 with minute 30 gives "14:30".
     */
    private String formatTime(final Date date) {
        final Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        final int hour = calendar.get(Calendar.HOUR_OF_DAY);
        final String minutes = calendar.get(Calendar.MINUTE) < 10 ? "0"+calendar
                .get(Calendar.MINUTE) : String.valueOf(calendar.get(Calendar.MINUTE));

        return String.format("%d:%s", hour, minutes);
    }

    public DraftPublicLeaguesData.League getLeague(final int index) {
        return this.leagues.get(index);
    }

    @Override
    public void onBindViewHolder(final LeagueViewHolder holder, int position) {
        final DraftPublicLeaguesData.League currentLeague = leagues.get(position);

        // A null entry leaves the holder's labels as they were, which for a recycled holder is the
        // text of an earlier row.
        if (currentLeague == null) {
            return;
        }

        holder.nameLabel.setText(currentLeague.getName());
        holder.draftDayLabel.setText(formatDate(ExpiryChecker
                .toDate(currentLeague.getDraftDate())));
        holder.draftHourLabel.setText(formatTime(ExpiryChecker
                .toDate(currentLeague.getDraftDate())));
        // Setting an empty string instead of skipping the call stops a recycled row from keeping
        // an earlier league's playoffs text.
        holder.playoffsLabel.setText(currentLeague.hasPlayoffs() ? stringResolver.translate("draft_public_leagues_playoffs_label") : "");
        // Shows the current team count over the maximum, for example 8 and 12 give "8 / 12".
        holder.teamsCountLabel.setText(currentLeague.getTeamsCount() + " / "+currentLeague.getMaxTeams());
    }

    @Override
    public int getItemCount() {
        return leagues.size();
    }

    @Override
    public LeagueViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = inflater
                .inflate(R.layout.layout_draft_public_league_item, parent, false);

        return new LeagueViewHolder(view, clickListener);
    }

    class LeagueViewHolder extends RecyclerView.ViewHolder {
        TextView nameLabel;
        TextView playoffsLabel;
        TextView draftDayLabel;
        TextView draftHourLabel;
        TextView teamsCountLabel;

        public LeagueViewHolder(final View itemView, final ItemClickListener clickListener) {
            super(itemView);
            nameLabel = itemView.findViewById(R.id.league_name_label);
            teamsCountLabel = itemView.findViewById(R.id.league_teams_count_label);
            playoffsLabel = itemView.findViewById(R.id.league_playoffs_label);
            draftDayLabel = itemView.findViewById(R.id.league_draft_date_day_label);
            draftHourLabel = itemView.findViewById(R.id.league_draft_date_hour_label);
            bindClickListener(itemView, clickListener);
        }

        private void bindClickListener(View itemView, ItemClickListener clickListener) {
            itemView.setOnClickListener(convertView -> onItemClicked(clickListener, itemView, convertView));
        }

        private void onItemClicked(final ItemClickListener clickListener, final View itemView,
                                   final View convertView) {
            // The position is read at click time, so it follows the holder's current row. The
            // clicked convertView is ignored and the holder's itemView is reported.
            clickListener.onItemClick(itemView, getLayoutPosition());
        }
    }

    /**
     * If newLeagues is the same list instance as the stored one, clear empties it first and the
     * list ends up empty.
     */
    public void replaceLeagues(final List<DraftPublicLeaguesData.League> newLeagues) {
        this.leagues.clear();
        this.leagues.addAll(newLeagues);
    }

    public void addLeagues(final List<DraftPublicLeaguesData.League> newLeagues) {
        this.leagues.addAll(newLeagues);
    }

}
