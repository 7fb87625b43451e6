/*
 * Shows a list of untyped items with one item layout. Each item is cast to T and passed to a bind
 * listener that the caller supplies, and the number of items shown can be capped. One of the
 * setter methods must set the layout and listener before any row binds, because mListener is
 * lateinit and layoutRes starts at 0.
 */
package unnamed

import android.content.Context
import android.view.ViewGroup
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
class QuickListAdapter<T>() : BaseQuickAdapter<Any, QuickViewHolder>() {
    var layoutRes: Int = 0
    var itemLimit: Int = 0
    fun setItemLimit(limit: Int) = apply {
        itemLimit = limit
    }

    // A non-zero itemLimit caps how many items are shown
    override fun getItemCount(items: List<Any>): Int {
        val count = items.size
        val limit = itemLimit
        // With limit 5, a list of 8 items shows 5 and a list of 3 shows 3. With limit 0, all items
        // show.
        return if ((limit != 0) && (count >= limit)) {
            limit
        } else {
            count
        }
    }

    override fun onBindViewHolder(
        holder: QuickViewHolder,
        position: Int,
        item: Any?,
    ) {
        mListener.onBind(holder, position, item as T)
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int,
    ): QuickViewHolder {
       return QuickViewHolder(layoutRes,parent)
    }

    fun interface ItemBindListener<T> {
        fun onBind(holder: QuickViewHolder, position: Int, value: T)
    }

    lateinit var mListener: ItemBindListener<T>

    @Suppress("UNCHECKED_CAST")
    fun getTypedItems(): List<T> {
        return items as List<T>
    }

    fun setLayoutAndListener(layout: Int, listener: ItemBindListener<T>) {
        layoutRes = layout
        this.mListener = listener
    }

    /**
     * This method and bindLayout both just forward to setLayoutAndListener.
     */
    fun setItemLayout(layout: Int, listener: ItemBindListener<T>) = setLayoutAndListener(layout, listener)

    fun bindLayout(layout: Int, listener: ItemBindListener<T>) = setLayoutAndListener(layout, listener)
}
