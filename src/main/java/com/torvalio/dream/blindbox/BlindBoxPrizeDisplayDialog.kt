/*
 * Builds a centered popup with a vertical list of prize rows and a confirm button that closes it.
 * The constructor's list is handed to the adapter once, in onCreate, and each row is filled by
 * passing its fields to BlindBoxActivity.bindGoods.
 */
package com.torvalio.dream.blindbox

import android.content.Context
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lxj.xpopup.core.CenterPopupView
import com.torvalio.dream.R
import com.torvalio.dream.data.BlindBoxSuccessBean.BlindBoxGoodsData
import unnamed.QuickListAdapter
import unnamed.setThrottledClickListener

/** Shows the prizes that the boxes just opened gave. */
class BlindBoxPrizeDisplayDialog(context: Context, private val prizes: List<BlindBoxGoodsData>) : CenterPopupView(context) {
    override fun getImplLayoutId() = R.layout.blind_box_prize_display_dialog

    override fun onCreate() {
        super.onCreate()
        val adapter = QuickListAdapter<BlindBoxGoodsData>()
        // Each row passes image URL, level name, goods name and a price string to bindGoods. For a
        // price of 12.5 the last argument becomes ¥12.5.
        adapter.setLayoutAndListener(R.layout.item_blind_box_prize_display_type_dialog1) { holder, _, item ->
            BlindBoxActivity.bindGoods(holder, item.imageUrl, item.levelName, item.goodsName, "¥${item.price}")
        }
        findViewById<RecyclerView>(R.id.rv_prize).apply {
            layoutManager = LinearLayoutManager(context)
            this.adapter = adapter
        }
        adapter.submitList(prizes)
        findViewById<TextView>(R.id.tv_confirm).setThrottledClickListener { dismiss() }
    }
}
