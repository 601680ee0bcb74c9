/*
 * Contract for a team page that takes team data and reports its selected player. The default
 * methods forward loading to updateData and pad a fragment's view below a header.
 */
package unnamed;

import android.util.TypedValue;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.tordavio.fantasy.ui.common.viewmodel.PlayerModel;
import com.tordavio.fantasy.ui.common.viewmodel.TeamDataModel;

/**
 * A page of the team screen (pitch or table): it shows the team it is given and remembers the
 * last player tapped.
 */
public interface ScTeamFragmentChildView {

    void updateData(TeamDataModel data, boolean highlightChanges, boolean subable, boolean isMyTeam);

    void setPosition(int position);

    PlayerModel getSelectedPlayer();

    /**
     * Same as updateData, with the flags passed through unchanged.
     */
    default void loadData(TeamDataModel data, boolean highlightChanges, boolean subable, boolean isMyTeam) {
        updateData(data, highlightChanges, subable, isMyTeam);
    }

    /**
     * Moves the page's content down by the given dp, below a header drawn over it.
     */
    default void setTopOffset(int offsetDp) {
        // Only a fragment has a view to pad, so other implementations ignore the call.
        if (!(this instanceof Fragment)) {
            return;
        }
        View view = ((Fragment) this).getView();
        if (view == null) {
            return;
        }
        // Converts dp to pixels at the display density, so 56 dp at density 2.0 gives 112 px. Only
        // the top padding changes.
        int offsetPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, offsetDp,
                view.getResources().getDisplayMetrics());
        view.setPadding(view.getPaddingLeft(), offsetPx, view.getPaddingRight(), view.getPaddingBottom());
    }
}
