/*
 * Extends ViewPager2's page-change callback, overriding page selection and declaring methods that
 * take other page-change callbacks to add or remove.
 */
package unnamed;

import androidx.viewpager2.widget.ViewPager2;

final class PagerListenerWrapper extends ViewPager2.OnPageChangeCallback {
    void addPageListener(ViewPager2.OnPageChangeCallback listener) {
        throw null;
    }

    void removePageListener(ViewPager2.OnPageChangeCallback listener) {
        throw null;
    }

    @Override
    public void onPageSelected(int position) {
        throw null;
    }
}
