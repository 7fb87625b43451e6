/*
 * Fills a row per red packet record from item_redbag_record, writing its open time, a formatted
 * number and a comma-joined list of formatted goods prices.
 */
package unnamed

import android.content.Context
import android.view.ViewGroup
import com.app.app_active_redbag.R
import com.app.app_active_redbag.bean.RecordBean
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder

/** Rows of a player's opened number red packets: when, the number drawn and what it paid. */
class RecordAdapter : BaseQuickAdapter<RecordBean.Data.Record, QuickViewHolder>() {
    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): QuickViewHolder =
        QuickViewHolder(R.layout.item_redbag_record, parent)

    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: RecordBean.Data.Record?) {
        // A null item leaves the row's views exactly as they were.
        val record = item ?: return
        holder.setText(R.id.tv_time, record.openTime)
        holder.setText(R.id.tv_num, AmountFormatter.format(record.winNum))
        // A null goodsList becomes an empty string. Two goods give their two formatted prices
        // joined by a comma with no space.
        holder.setText(R.id.tv_price, record.goodsList.orEmpty().joinToString(",") { AmountFormatter.format(it.price) })
    }
}
