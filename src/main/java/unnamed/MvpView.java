/*
 * currentPage indexes into the given pages list; the presenter chooses it, and the screen only
 * selects that page.
 */
package unnamed;

import androidx.fragment.app.Fragment;

import java.util.List;

/**
 * The onboarding pager screen: its presenter hands it the pages and can bring back the page about
 * the game models.
 */
public interface MvpView extends BaseView {

    void showPages(List<Fragment> pages, int currentPage);

    void showAboutModels();
}
