/*
 * Callbacks of the public draft leagues presenter, on top of BaseView: a loaded page of leagues,
 * or an empty result.
 */
package unnamed;

import com.tordavio.fantasy.domain.models.draft.DraftPublicLeaguesData;

/**
 * The public draft leagues of a season as their presenter shows them: a page of leagues, or none
 * to show.
 */
public interface DraftPublicLeaguesView extends BaseView {

    void showLeagues(DraftPublicLeaguesData data);

    /**
     * The season has no public league matching the filters.
     */
    void onLoadLeagues();
}
