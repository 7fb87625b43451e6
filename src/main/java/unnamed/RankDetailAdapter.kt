/*
 * Fills one list row per ranking entry. onCreateViewHolder inflates R.layout.item_rank_detail, and
 * onBindViewHolder copies the entry's fields into that row's text views and loads the avatar
 * through ImageLoader, with R.mipmap.default_avatar given as the fallback image.
 */
package unnamed

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import com.app.rankinglist.R
import com.app.rankinglist.bean.HttpBean
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder

/** Rows of a card-turning ranking: rank, player, score, levels cleared and time taken. */
class RankDetailAdapter : BaseQuickAdapter<HttpBean.TodayBean.Data.Details, QuickViewHolder>() {
    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): QuickViewHolder =
        QuickViewHolder(R.layout.item_rank_detail, parent)

    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: HttpBean.TodayBean.Data.Details?) {
        // A null entry returns early, so a recycled row keeps whatever text and image it showed
        // before.
        val row = item ?: return
        holder.setText(R.id.tv_place, "${row.ranking}")
        holder.setText(R.id.tv_name, row.userName)
        holder.setText(R.id.tv_points, row.score)
        holder.setText(R.id.tv_levels, "${row.step}关")
        // A null countTime shows as 0s. Otherwise the value is divided by 1000 before the s suffix
        // is added, so 12000 shows as 12s.
        holder.setText(R.id.tv_seconds, "${(row.countTime ?: 0) / 1000}s")
        ImageLoader.getInstance().load(holder.getView<ImageView>(R.id.img_avatar), row.icon, R.mipmap.default_avatar, true)
    }
}
