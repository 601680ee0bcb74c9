package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.tordavio.fantasy.domain.models.enums.SortOrderKey

/**
 * A horizontal row of filter chips (stats or show-by items) with one selected chip. The selected
 * chip of a sortable row also shows the sort order; the items are shown by their text.
 */
class FilterHorizontalItemAdapter<T>(
    dataModel: List<T>,
    indexToSelect: Int,
    sortOrderToSet: SortOrderKey? = null,
    private val listener: FilterItemViewHolder.Listener
) : RecyclerView.Adapter<FilterItemViewHolder>() {

    private var items: List<T> = dataModel
    private var sortOrder: SortOrderKey? = sortOrderToSet

    var selectedIndex: Int = indexToSelect
        private set

    val selectedItem: T
        get() = items[selectedIndex]

    fun getItem(position: Int): T = items[position]

    fun setSelectedIndex(index: Int) {
        selectedIndex = index
        notifyDataSetChanged()
    }

    fun setSortOrder(order: SortOrderKey?) {
        sortOrder = order
        notifyItemChanged(selectedIndex)
    }

    fun update(dataModel: List<T>, indexToSelect: Int, sortOrderToSet: SortOrderKey? = null) {
        items = dataModel
        selectedIndex = indexToSelect
        sortOrder = sortOrderToSet
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FilterItemViewHolder {
        val binding = FilterPositionItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return FilterItemViewHolder(binding, listener, null)
    }

    override fun onBindViewHolder(holder: FilterItemViewHolder, position: Int) {
        holder.bind(items[position] as Any, position == selectedIndex, sortOrder)
    }

    override fun getItemCount(): Int = items.size
}
