/*
 * FragmentPagerAdapter backed by a list of TabItems: the count, the fragment and the title for
 * each position all come from that list. The list is held without copying, so a change to it
 * changes the page count.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.tordavio.fantasy.ui.common.viewmodel.TabItem;

import java.util.List;

public class TabPagerAdapter extends FragmentPagerAdapter {
   List<TabItem> tabs;

   public TabPagerAdapter(FragmentManager fm, List<TabItem> tabItems) {
      super(fm);
      this.tabs = tabItems;
   }

   public int getCount() {
      return this.tabs.size();
   }

   /**
    * Hands back the tab's existing fragment rather than creating a new one; FragmentPagerAdapter
    * asks for it only when it holds no fragment for that position.
    */
   public Fragment getItem(int position) {
      return getFragment(position);
   }

   /** The fragment of the tab at the position, the same one the pager shows there. */
   public Fragment getFragment(int position) {
      return (this.tabs.get(position)).getFragment();
   }

   public CharSequence getPageTitle(int position) {
      return (this.tabs.get(position)).getTitle();
   }
}
