/*
 * Binds each OneRewardListData ticket to a row built from ItemOneRewardListBinding, showing its
 * number, a faded background when it is sold out and a mark when it is selected. Holder only keeps
 * the row's binding, so onBindViewHolder reaches the views directly with no lookups.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.app.onereward.bean.OneRewardListData
import com.chad.library.adapter4.BaseQuickAdapter

/** The numbered tickets of a 一番赏 prize pool: sold-out ones greyed, picked ones marked. */
class OneRewardAdapter : BaseQuickAdapter<OneRewardListData, OneRewardAdapter.Holder>() {
    class Holder(val binding: ItemOneRewardListBinding) : RecyclerView.ViewHolder(binding.root)

    private var activity: Activity? = null

    fun setActivity(activity: Activity) {
        this.activity = activity
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): Holder =
        Holder(ItemOneRewardListBinding.inflate(LayoutInflater.from(context), parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int, item: OneRewardListData?) {
        // A null item returns at once and leaves the recycled row showing whatever it last bound.
        val ticket = item ?: return
        holder.binding.tvNumber.text = ticket.number.toString()
        // Comparing with true makes a null flag count as false. For example, soldOut null keeps
        // the background at full opacity (1f rather than 0.4f), and isSelect null hides rlSelect.
        val soldOut = ticket.soldOut == true
        holder.binding.rlBg.alpha = if (soldOut) 0.4f else 1f
        holder.binding.rlSelect.visibility = if (ticket.isSelect == true) View.VISIBLE else View.GONE
    }
}
