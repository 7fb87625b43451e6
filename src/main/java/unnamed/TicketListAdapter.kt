/*
 * Reuses TicketAdapter's binding and then shows the selection mark again, drawn as selected or not
 * per item.
 */
package unnamed

import android.app.Activity
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.torvalio.dream.R
import com.torvalio.dream.data.Tickets

/** The postage tickets an order may use, each marked when picked. */
class TicketListAdapter : TicketAdapter() {
    private var activity: Activity? = null

    /** The screen that picks the tickets; the marks are drawn with its resources. */
    fun attachActivity(activity: Activity) {
        this.activity = activity
    }

    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: Tickets?) {
        super.onBindViewHolder(holder, position, item)
        // Without an attached activity the mark is null and the image is cleared; a null item gets
        // the unselected mark.
        val mark = activity?.getDrawable(if (item?.isSelect == true) R.mipmap.icon_btn_select else R.mipmap.icon_btn_normal)
        holder.setGone(R.id.iv_select, false).setImageDrawable(R.id.iv_select, mark)
    }
}
