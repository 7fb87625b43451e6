/*
 * Binds each VoucherData to the item_me_voucher row: the pathway name as the title, createTime as
 * a local date and time, and currVoucher written by AmountFormatter with "元". A positive amount
 * gets a leading "+" and the orange colour; any other amount keeps the text AmountFormatter gives
 * and shows in dark grey.
 */
package unnamed

import android.content.Context
import android.view.ViewGroup
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.torvalio.dream.R
import com.torvalio.dream.data.VoucherData
import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.Date

/** Voucher changes of the card wallet: where from, when, and the signed amount. */
class DJQAdapter : BaseQuickAdapter<VoucherData, QuickViewHolder>() {
    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int) =
        QuickViewHolder(R.layout.item_me_voucher, parent)

    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: VoucherData?) {
        if (item == null) return
        // A null currVoucher counts as zero, and zero is not a gain, so both show without "+" and
        // in the grey colour.
        val gained = (item.currVoucher ?: BigDecimal.ZERO) > BigDecimal.ZERO
        // A null createTime becomes 0, the epoch start, shown in the device's time zone rather
        // than left blank.
        holder.setText(R.id.tv_title, item.pathwayName)
            .setText(R.id.tv_time, SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date(item.createTime ?: 0L)))
            .setText(R.id.tv_number, (if (gained) "+" else "") + AmountFormatter.format(item.currVoucher) + "元")
            .setTextColorRes(R.id.tv_number, if (gained) R.color.color_FF872B else R.color.color_333333)
    }
}
