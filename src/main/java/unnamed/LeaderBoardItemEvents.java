/*
 * A RecyclerView holder for one league row: the constructor finds the row's text view and appends
 * a hidden join button, and bind writes the league text, sets the row tap and shows or hides the
 * button. Taps reach the listener only with a valid adapter position, and a join tap sets the
 * league's requesting flag so that it cannot fire twice.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tordavio.fantasy.domain.models.salary_cap.LeaderBoard;

/**
 * A league row of the leaderboard lists (lobby, my leagues, home): the league's name, optionally
 * the team's rank and points in it, and a join button for a league the team is not in yet. A tap
 * on the row opens the league; a tap on join marks the row as requesting and asks to join.
 */
public class LeaderBoardItemEvents extends RecyclerView.ViewHolder {

    /**
     * Hands on taps on a league row, with the row's adapter position.
     */
    public interface LeaderBoardClickListener {

        void onLeagueClick(int position);

        void onJoinLeagueClick(int position);
    }

    private final TextView nameTextView;
    private final Button joinButton;

    public LeaderBoardItemEvents(View itemView) {
        super(itemView);
        // Depth-first search, so the first TextView in child order gets the text; it is null when
        // the row has none, which bind tolerates.
        nameTextView = findTextView(itemView);
        // The row layout holds only the league's text, so the join button is added to it here.
        joinButton = new Button(itemView.getContext());
        joinButton.setVisibility(View.GONE);
        // A row that is not a ViewGroup never shows the button, but the button still exists, so
        // bind can use it without null checks.
        if (itemView instanceof ViewGroup) {
            ((ViewGroup) itemView).addView(joinButton, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    /**
     * Fills the row. showStanding adds the team's rank and points; showJoin offers the join button
     * when the team is not in the league, disabled while a join request is pending.
     */
    public void bind(LeaderBoardItemEvents holder, LeaderBoard leaderBoard, int viewType, StringProvider strings,
                     boolean showStanding, boolean showJoin, LeaderBoardClickListener listener) {
        // Example: league "Cup" owned by "Owner" at position 3 with points "120" reads "Cup
        // (Owner)", then on a new line the rank label, 3, three spaces, the points label and 120.
        StringBuilder text = new StringBuilder(leaderBoard.getName());
        if (leaderBoard.getOwnerName() != null && !leaderBoard.getOwnerName().isEmpty()) {
            text.append(" (").append(leaderBoard.getOwnerName()).append(')');
        }
        // Points are added only after a rank, so a league with no position shows neither.
        if (showStanding && leaderBoard.getPosition() != null) {
            text.append('\n')
                    .append(strings.getString("league_leader_boards_rank_label")).append(' ')
                    .append(leaderBoard.getPosition());
            if (leaderBoard.getTotalPointsDisplay() != null) {
                text.append("   ")
                        .append(strings.getString("league_leader_boards_points_label")).append(' ')
                        .append(leaderBoard.getTotalPointsDisplay());
            }
        }
        if (holder.nameTextView != null) {
            holder.nameTextView.setText(text);
        }

        // Set again on every bind so a recycled holder never reports an old league; the position
        // is read at tap time because rows may have moved since binding.
        holder.itemView.setOnClickListener(v -> {
            int position = holder.getAdapterPosition();
            if (listener != null && position != RecyclerView.NO_POSITION) {
                listener.onLeagueClick(position);
            }
        });

        if (showJoin && !leaderBoard.getInLeague()) {
            holder.joinButton.setVisibility(View.VISIBLE);
            holder.joinButton.setText(strings.getString("sc_lobby_action_button"));
            holder.joinButton.setEnabled(!leaderBoard.getRequesting());
            holder.joinButton.setOnClickListener(v -> {
                int position = holder.getAdapterPosition();
                // The league object, not the button, holds the pending state across rebinds, so it
                // is checked again here.
                if (listener == null || position == RecyclerView.NO_POSITION || leaderBoard.getRequesting()) {
                    return;
                }
                // The flag is set before the listener runs, so a rebind during the call already
                // shows the button disabled.
                leaderBoard.setRequesting(true);
                holder.joinButton.setEnabled(false);
                listener.onJoinLeagueClick(position);
            });
        } else {
            holder.joinButton.setVisibility(View.GONE);
            // Clearing the listener stops a recycled, hidden button from acting for the league it
            // was last bound to.
            holder.joinButton.setOnClickListener(null);
        }
    }

    private static TextView findTextView(View view) {
        if (view instanceof TextView) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findTextView(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
