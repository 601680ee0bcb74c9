/*
 * Each property searches the fragment's own view by id on every read; requireView() throws
 * IllegalStateException outside the span between onCreateView and onDestroyView, so read these
 * only while the view exists.
 */
package kotlinx.android.synthetic.main.fragment_sc_leagues

import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.tordavio.fantasy.R
import com.tordavio.fantasy.ui.component.partnerbar.PartnerBarView

// Views of R.layout.fragment_sc_leagues by id, as the retired kotlin-android-extensions plugin generated them.

val Fragment.leaguesTabLayout: TabLayout
    get() = ViewCompat.requireViewById<TabLayout>(requireView(), R.id.leaguesTabLayout)

val Fragment.leaguesViewPager: ViewPager
    get() = ViewCompat.requireViewById<ViewPager>(requireView(), R.id.leaguesViewPager)

/**
 * Same name as the Activity property in the sc lobby package.
 */
val Fragment.partnerBarView: PartnerBarView
    get() = ViewCompat.requireViewById<PartnerBarView>(requireView(), R.id.partnerBarView)
