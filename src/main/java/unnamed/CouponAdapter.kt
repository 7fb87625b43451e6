package unnamed

import android.content.Context
import android.view.ViewGroup
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.torvalio.dream.R
import com.torvalio.dream.data.GoTrackShop

/**
 * Coupons of the coupon centre: state 1 lists those still usable, 2 those used up or expired
 * (greyed). With showSelect the usable ones show the mark of the one an order may pick.
 */
class CouponAdapter(private val showSelect: Boolean, private val state: Int) : BaseQuickAdapter<GoTrackShop.Data, QuickViewHolder>() {
    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int) =
        QuickViewHolder(R.layout.item_coupon, parent)

    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: GoTrackShop.Data?) {
        if (item == null) return
        holder.setText(R.id.tv_price, "￥" + item.price.orEmpty())
            .setText(R.id.tv_title, item.title)
            .setTextColorRes(R.id.tv_price, if (state == 1) R.color.color_FD4128 else R.color.color_999999)
            .setGone(R.id.iv_select, !(showSelect && state == 1))
    }
}
