/*
 * Fills a list of rows from ViewLogisticsResult.Data items, giving each row the item's title and
 * time, in the order the list holds them.
 */
package unnamed

import android.content.Context
import android.view.ViewGroup
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.torvalio.dream.R
import com.torvalio.dream.data.ViewLogisticsResult

/** The steps of a parcel's way, newest first: what happened and when. */
class LogisticsAdapter : BaseQuickAdapter<ViewLogisticsResult.Data, QuickViewHolder>() {
    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int) =
        QuickViewHolder(R.layout.item_view_logistics, parent)

    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: ViewLogisticsResult.Data?) {
        // A null item passes null to both text views, which empties a recycled row's old text
        // rather than leaving it showing.
        holder.setText(R.id.tv_title, item?.title).setText(R.id.tv_time, item?.time)
    }
}
