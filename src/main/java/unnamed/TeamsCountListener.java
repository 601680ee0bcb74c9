/*
 * The change callback receives the tapped row, its position, the picked count and the limit.
 */
package unnamed;

import android.view.View;

/**
 * Told by the team chooser how many teams are picked, and when the league's limit stops a pick.
 */
public interface TeamsCountListener {

    void onSelectionChanged(View view, int position, int count, int max);

    void onMaxTeamsReached(int maxCount);
}
