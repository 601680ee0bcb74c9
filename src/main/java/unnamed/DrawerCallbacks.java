package unnamed;

import com.tordavio.fantasy.ui.drawer.viewmodel.UserTeamsModel;

/**
 * What the teams drawer tells its host: an item was picked, or the drawer's own action was used.
 */
public interface DrawerCallbacks {

    void onDrawerItemClick(UserTeamsModel userTeamsModel);

    void onDrawerAction();

    default void onUserTeamSelected(UserTeamsModel userTeamsModel) {
        onDrawerItemClick(userTeamsModel);
    }
}
