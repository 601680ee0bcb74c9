/*
 * Shows the round's games as rows built entirely in code, with no layout file, from a copy the
 * adapter owns. setGames replaces that copy but does not notify, so the caller must signal the
 * change itself. Binding draws both team names in the partner colour for the game involving the
 * team named currentTeamName, and resets other rows to the default colour, which matters because
 * holders are reused. Clicks report the holder's adapter position as it is at tap time.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tordavio.fantasy.domain.models.draft.DraftMatchUpTeam;
import com.tordavio.fantasy.domain.models.draft.DraftRoundMatchUp;

import java.util.ArrayList;
import java.util.List;

/**
 * The games of a draft round, one row each: home team, score, away team. The row of the user's
 * team is drawn in the partner colour; a tap on a row is handed to the listener with its position.
 */
public class DraftGamesAdapter extends RecyclerView.Adapter<DraftGamesAdapter.GameViewHolder> {

    /**
     * An owned copy, so later changes to the caller's list do not reach the adapter.
     */
    private final List<DraftRoundMatchUp> games = new ArrayList<>();
    private final ItemClickListener listener;
    private final StringProvider stringProvider;
    private final ThemeProvider themeProvider;
    private final String currentTeamName;

    public DraftGamesAdapter(List<DraftRoundMatchUp> games, ItemClickListener listener, StringProvider stringProvider,
                             ThemeProvider themeProvider, String currentTeamName) {
        // Runs before the other fields are set; setGames touches only the list, so this order is
        // harmless.
        setGames(games);
        this.listener = listener;
        this.stringProvider = stringProvider;
        this.themeProvider = themeProvider;
        this.currentTeamName = currentTeamName;
    }

    public void setGames(List<DraftRoundMatchUp> games) {
        this.games.clear();
        if (games != null) {
            this.games.addAll(games);
        }
    }

    public DraftRoundMatchUp getGame(int position) {
        // Out-of-range positions, for example -1 or the list size, give null instead of throwing.
        return position >= 0 && position < games.size() ? games.get(position) : null;
    }

    @Override
    public int getItemCount() {
        return games.size();
    }

    @Override
    public GameViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new GameViewHolder(parent.getContext());
    }

    @Override
    public void onBindViewHolder(GameViewHolder holder, int position) {
        DraftRoundMatchUp game = games.get(position);
        holder.bind(game.getHomeTeam(), game.getAwayTeam(), highlightColor(game));
        // The position is read at tap time, because the bound position can be stale after inserts
        // or moves.
        holder.itemView.setOnClickListener(view -> {
            int adapterPosition = holder.getAdapterPosition();
            // NO_POSITION shows up while the row is being removed or the data is being laid out
            // again; such taps are ignored.
            if (listener != null && adapterPosition != RecyclerView.NO_POSITION) {
                listener.onItemClick(view, adapterPosition);
            }
        });
    }

    /**
     * The partner colour for the game the user's team plays, else null.
     */
    private Integer highlightColor(DraftRoundMatchUp game) {
        // The team is matched by name, so without a current team name no row is highlighted.
        if (currentTeamName == null || !(isTeam(game.getHomeTeam()) || isTeam(game.getAwayTeam()))) {
            return null;
        }
        try {
            // Color.parseColor throws on a malformed colour string; that, or any other runtime
            // failure while reading the setting, leaves the row in the default colour.
            return Color.parseColor(themeProvider.getPartnerSettings().getPartnerColor());
        } catch (RuntimeException e) {
            return null;
        }
    }

    private boolean isTeam(DraftMatchUpTeam team) {
        return team != null && currentTeamName.equals(team.getName());
    }

    private String nameOf(DraftMatchUpTeam team) {
        // A missing or empty name shows as "-".
        return team != null && team.getName() != null && !team.getName().isEmpty()
                ? team.getName() : "-";
    }

    private String scoreOf(DraftMatchUpTeam team) {
        return team != null && team.getScoreDisplay() != null ? team.getScoreDisplay() : "-";
    }

    class GameViewHolder extends RecyclerView.ViewHolder {
        private final TextView homeName;
        private final TextView score;
        private final TextView awayName;
        private final int defaultColor;

        /**
         * Builds a horizontal row in which the home and away names have equal weight and share the
         * space left after the score, which wraps its content.
         */
        GameViewHolder(Context context) {
            super(new LinearLayout(context));
            LinearLayout row = (LinearLayout) itemView;
            // 16dp converted to pixels for the screen density; it is used around the row and on
            // both sides of the score.
            int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16,
                    context.getResources().getDisplayMetrics());
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            row.setOrientation(LinearLayout.HORIZONTAL);
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setPadding(padding, padding, padding, padding);
            homeName = text(context, row, 1f, Gravity.START);
            score = text(context, row, 0f, Gravity.CENTER);
            score.setTypeface(Typeface.DEFAULT_BOLD);
            score.setPadding(padding, 0, padding, 0);
            awayName = text(context, row, 1f, Gravity.END);
            // Read once from the fresh TextView, so unhighlighted rows go back to the theme's
            // colour after reuse.
            defaultColor = homeName.getCurrentTextColor();
        }

        private TextView text(Context context, LinearLayout row, float weight, int gravity) {
            TextView view = new TextView(context);
            view.setGravity(gravity);
            view.setMaxLines(2);
            // A positive weight gets width 0, so LinearLayout sizes it by weight alone; weight 0
            // wraps its content.
            row.addView(view, new LinearLayout.LayoutParams(weight > 0 ? 0 : ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, weight));
            return view;
        }

        void bind(DraftMatchUpTeam home, DraftMatchUpTeam away, Integer highlight) {
            homeName.setText(nameOf(home));
            awayName.setText(nameOf(away));
            // A missing score shows as "-"; for example, scores "2" and null give "2 - -".
            score.setText(String.format("%s - %s", scoreOf(home), scoreOf(away)));
            // The colour is always set, never skipped, so a reused holder drops any earlier
            // highlight.
            int color = highlight != null ? highlight : defaultColor;
            homeName.setTextColor(color);
            awayName.setTextColor(color);
        }
    }
}
