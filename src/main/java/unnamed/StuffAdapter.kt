/*
 * Binds each ResListBean to a row of item_my_stuff: text, the selection mark, a dimmed look for
 * unselectable rows, and the picture loaded with Glide.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.torvalio.dream.R
import com.torvalio.dream.data.ResListBean

/** Rows of My items: the prize, where it came from, and whether it is selected for shipping. */
class StuffAdapter : BaseQuickAdapter<ResListBean, QuickViewHolder>() {
    /**
     * Optional; when set, Glide loads are tied to this activity instead of the adapter's context.
     */
    private var activity: Activity? = null

    fun attachActivity(activity: Activity) {
        this.activity = activity
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int) =
        QuickViewHolder(R.layout.item_my_stuff, parent)

    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: ResListBean?) {
        // Null fields fall back: a goodsName of "Cup" with no count shows "Cup x1", and a null
        // item shows " x1".
        holder.setText(R.id.tv_title, "${item?.goodsName.orEmpty()} x${item?.count ?: 1}")
            .setText(R.id.tv_price, "市场零售价：${item?.price.orEmpty()}")
            .setText(R.id.tv_source, item?.sourceName)
            .setText(R.id.tv_time, item?.createTime)
            .setImageResource(R.id.iv_select, if (item?.isSelect == true) R.mipmap.icon_btn_select else R.mipmap.icon_btn_normal)
        // Set on every bind, so a recycled row doesn't keep another item's dimming.
        holder.itemView.alpha = if (item?.isUnSelect == true) 0.5f else 1f
        // A null or failed URL shows pic_error.
        Glide.with(activity ?: context).load(item?.imageUrl).error(R.drawable.pic_error).into(holder.getView<ImageView>(R.id.iv_pic))
    }
}
