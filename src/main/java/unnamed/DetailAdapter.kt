/*
 * Binds each wallet bill line to the item_me_purse row: the title, the createTime text as given,
 * and the price written by AmountFormatter, with a sign and a unit. Income shows in orange and
 * spending in dark grey.
 */
package unnamed

import android.content.Context
import android.view.ViewGroup
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.torvalio.dream.R
import com.torvalio.dream.data.AccountDetailList

/** The wallet's bill lines: what, when, and the amount, with + for income (flag 2) and - for spending. */
class DetailAdapter : BaseQuickAdapter<AccountDetailList.Data, QuickViewHolder>() {
    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int) =
        QuickViewHolder(R.layout.item_me_purse, parent)

    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: AccountDetailList.Data?) {
        if (item == null) return
        // flag is compared as the text "2"; any other value, null included, is treated as spending
        // and gets "-".
        val income = item.flag == "2"
        // Type 1 amounts are coins (金币) and all others yuan (元); with flag "2", type 1 and a price
        // formatted as 10, the row reads "+10金币".
        val unit = if (item.type == 1) "金币" else "元"
        holder.setText(R.id.tv_title, item.title)
            .setText(R.id.tv_time, item.createTime)
            .setText(R.id.tv_number, (if (income) "+" else "-") + AmountFormatter.format(item.price) + unit)
            .setTextColorRes(R.id.tv_number, if (income) R.color.color_FF872B else R.color.color_333333)
    }
}
