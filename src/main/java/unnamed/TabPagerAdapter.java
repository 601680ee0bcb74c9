package unnamed;

import androidx.fragment.app.Fragment;

import com.tordavio.fantasy.ui.common.viewmodel.TabItem;

import java.util.List;

/**
 * One page per TabItem. The list is kept by reference, so the page count follows changes to it.
 */
public class TabPagerAdapter extends androidx.fragment.app.r {
   List<TabItem> tabs;

   public TabPagerAdapter(androidx.fragment.app.m fm, List<TabItem> tabItems) {
      super(fm);
      this.tabs = tabItems;
   }

   public int d() {
      return this.tabs.size();
   }

   public Fragment s(int position) {
      return (this.tabs.get(position)).getFragment();
   }

   public CharSequence f(int position) {
      return (this.tabs.get(position)).getTitle();
   }
}
