/*
 * Binds each Tickets item to a row of item_my_ticket and hides the selection mark, which a
 * subclass may show.
 */
package unnamed

import android.content.Context
import android.view.ViewGroup
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.torvalio.dream.R
import com.torvalio.dream.data.Tickets

/** Postage tickets: value, name and how long each stays valid. */
open class TicketAdapter : BaseQuickAdapter<Tickets, QuickViewHolder>() {
    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int) =
        QuickViewHolder(R.layout.item_my_ticket, parent)

    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: Tickets?) {
        // A null item leaves the row's views as they are.
        if (item == null) return
        // A ticketAmount of 5 shows "5元"; a missing ticket shows "0元".
        holder.setText(R.id.tv_price, "${item.yxTicket?.ticketAmount ?: 0}元")
            .setText(R.id.tv_title, item.yxTicket?.ticketName)
            .setText(R.id.tv_time, "有效期至 ${item.expireTime.orEmpty()}")
            .setGone(R.id.iv_select, true)
    }
}
