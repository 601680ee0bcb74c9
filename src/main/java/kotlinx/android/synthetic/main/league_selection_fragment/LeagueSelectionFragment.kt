/*
 * Resolves the league selection fragment's views by id inside requireView() on every read,
 * throwing IllegalStateException when the fragment has no view and IllegalArgumentException when
 * the id is absent from it.
 */
package kotlinx.android.synthetic.main.league_selection_fragment

import android.view.View
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.tordavio.fantasy.R

// Views of R.layout.league_selection_fragment by id, as the retired kotlin-android-extensions plugin generated them.

val Fragment.leagues_info_layout: View
    get() = ViewCompat.requireViewById<View>(requireView(), R.id.leagues_info_layout)

val Fragment.leagues_scroll_text: TextView
    get() = ViewCompat.requireViewById<TextView>(requireView(), R.id.leagues_scroll_text)

val Fragment.leagues_scroll_view: NestedScrollView
    get() = ViewCompat.requireViewById<NestedScrollView>(requireView(), R.id.leagues_scroll_view)

val Fragment.leagues_section_title: TextView
    get() = ViewCompat.requireViewById<TextView>(requireView(), R.id.leagues_section_title)

/**
 * mRecyclerView is the layout id itself, not a member field, despite its prefix.
 */
val Fragment.mRecyclerView: RecyclerView
    get() = ViewCompat.requireViewById<RecyclerView>(requireView(), R.id.mRecyclerView)
