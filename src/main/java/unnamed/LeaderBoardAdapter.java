/*
 * RecyclerView adapter that shows a list of LeaderBoard items, each bound through a
 * LeaderBoardItemEvents holder together with a string provider and an optional click listener. The
 * list passed to the constructor is stored as given, so it is shared with the caller. Methods that
 * change one item notify the adapter of that position, while append and replace change the list
 * without notifying, so callers must refresh the view themselves afterwards.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.tordavio.fantasy.R;
import com.tordavio.fantasy.domain.models.salary_cap.LeaderBoard;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class LeaderBoardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final ArrayList<LeaderBoard> leaderboards;

    @Nullable
    private final LeaderBoardItemEvents.LeaderBoardClickListener listener;
    private final StringProvider manager;


    public LeaderBoardAdapter(@NotNull StringProvider manager, @NotNull ArrayList<LeaderBoard> leaderboards, @Nullable LeaderBoardItemEvents.LeaderBoardClickListener clickListener) {
        super();
        Intrinsics.checkNotNullParameter(manager, "manager");
        Intrinsics.checkNotNullParameter(leaderboards, "leaderboards");
        this.manager = manager;
        this.leaderboards = leaderboards;
        this.listener = clickListener;
    }

    /**
     * Adds to the end without any notify call; getItemCount reflects the new size at once.
     */
    public final void appendLeaderBoards(@NotNull List<? extends LeaderBoard> scoreboardModels) {
        Intrinsics.checkNotNullParameter(scoreboardModels, "scoreboardModels");
        this.leaderboards.addAll(scoreboardModels);
    }

    /**
     * Resets the requesting flag on the stored item and redraws only that row; a position outside
     * the list throws IndexOutOfBoundsException.
     */
    public final void clearRequesting(int position) {
        LeaderBoard leaderBoard = this.leaderboards.get(position);
        leaderBoard.setRequesting(false);
        this.notifyItemChanged(position);
    }

    @NotNull
    public final LeaderBoard getLeaderBoard(int position) {
        Object leaderBoard = this.leaderboards.get(position);
        Intrinsics.checkNotNullExpressionValue(leaderBoard, "leaderboards[position]");
        return (LeaderBoard) leaderBoard;
    }

    public final void replaceLeaderBoards(@NotNull List<? extends LeaderBoard> leaderBoards) {
        Intrinsics.checkNotNullParameter(leaderBoards, "leaderBoards");
        // Clearing first makes this a full replacement rather than an append; no change is
        // notified.
        this.leaderboards.clear();
        this.leaderboards.addAll(leaderBoards);
    }

    @Override
    public int getItemCount() {
        return this.leaderboards.size();
    }

    public final void updateLeaderBoard(@NotNull LeaderBoard leaderBoard, int position) {
        Intrinsics.checkNotNullParameter(leaderBoard, "leaderBoard");
        this.leaderboards.set(position, leaderBoard);
        this.notifyItemChanged(position);
    }

    @Override
    public void onBindViewHolder(@NotNull RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        LeaderBoardItemEvents item = (LeaderBoardItemEvents) holder;
        Object leaderBoard = this.leaderboards.get(position);
        Intrinsics.checkNotNullExpressionValue(leaderBoard, "leaderboards[position]");
        // The holder is passed as both receiver and first argument; the view type comes from the
        // inherited getItemViewType, which is not overridden here and so gives 0.
        item.bind(item, (LeaderBoard) leaderBoard, this.getItemViewType(position), this.manager, false, true, this.listener);
    }

    @Override
    @NotNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Every view type inflates the same row layout, left unattached so the RecyclerView can
        // add it itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_user_league_item, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "LayoutInflater.from(pare\u2026ague_item, parent, false)");
        return new LeaderBoardItemEvents(view);
    }
}
