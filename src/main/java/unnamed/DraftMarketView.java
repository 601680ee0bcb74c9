/*
 * Declares what the market interactor calls on its screen and redirects two BaseView defaults.
 * Progress goes to BaseActivity's loading state under the "generic" key when the screen is an
 * activity, and does nothing otherwise. Navigation first reports the target class to the screen,
 * then runs BaseView's own navigation.
 */
package unnamed;

import com.tordavio.fantasy.ui.base.BaseActivity;
import com.tordavio.fantasy.ui.common.viewmodel.PlayerModel;

import java.util.List;

/**
 * The draft market screen: the league's players as the filters and search select them, and the
 * position filter bar once the players index is known.
 */
public interface DraftMarketView extends BaseView {

    void onPlayersLoaded(List<PlayerModel> players);

    void showHeaderFilters();

    /**
     * Runs before the screen opens another one.
     */
    void onTargetActivityClass(Class<?> activityClass);

    /**
     * The screen's own loading goes here, so it shows the host activity's loading dialog.
     */
    @Override
    default void showProgress(boolean loading) {
        if (this instanceof BaseActivity) {
            ((BaseActivity) this).setLoadingFor(loading, "generic");
        }
    }

    @Override
    default void navigateTo(Class<?> activityClass) {
        onTargetActivityClass(activityClass);
        BaseView.super.navigateTo(activityClass);
    }
}
