/*
 * Declares the callbacks a dashboard screen receives. These cover its position and team id, a
 * player list with a companion object list (shown first, then updated), news with two int values,
 * a player card, and DfpSettings (shown, then updated).
 */
package unnamed;

import com.tordavio.fantasy.domain.models.DfpSettings;
import com.tordavio.fantasy.domain.models.NewsModel;
import com.tordavio.fantasy.ui.player.card.viewmodel.PlayerCardModel;

import java.util.List;

public interface DashboardView extends BaseView {
    void showPosition(int position, int teamId);

    void showPlayerList(List<String> list, List<Object> dfpManagers);

    void updatePlayerList(List<String> list, List<Object> dfpManagers);

    void showNews(List<NewsModel> newsArticles, int emptyList, int emptyPerson);

    void showPlayerCard(PlayerCardModel playerInfo, String selectedPlayerPosition);

    void showDfpSettings(DfpSettings dfpSettings);

    void updateDfpSettings(DfpSettings dfpSettings);
}
