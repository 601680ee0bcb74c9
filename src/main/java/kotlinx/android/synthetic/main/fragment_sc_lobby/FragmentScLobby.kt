/*
 * Lookups search only the fragment's own view tree, fetched anew through requireView() on each
 * read, so views owned by the hosting activity are not reachable here, and reading before the view
 * exists throws.
 */
package kotlinx.android.synthetic.main.fragment_sc_lobby

import android.view.View
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.tordavio.fantasy.R

// Views of R.layout.fragment_sc_lobby by id, as the retired kotlin-android-extensions plugin generated them.

val Fragment.contentLayout: View
    get() = ViewCompat.requireViewById<View>(requireView(), R.id.contentLayout)

val Fragment.infoMessageTextView: TextView
    get() = ViewCompat.requireViewById<TextView>(requireView(), R.id.infoMessageTextView)

val Fragment.lobbyRecyclerView: RecyclerView
    get() = ViewCompat.requireViewById<RecyclerView>(requireView(), R.id.lobbyRecyclerView)
