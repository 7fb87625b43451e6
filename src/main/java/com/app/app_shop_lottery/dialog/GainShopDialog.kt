/*
 * Shows a bottom sheet listing the goods passed in, with each row showing an image, a
 * level-prefixed name, a retail price and a chance. onCreate sets up a vertical RecyclerView. Then
 * getRecycler attaches the item layout and bindItem to myAdapter, enables the state view and sets
 * the adapter. Last, getRecords either submits goodList or shows the empty layout. The list is
 * fixed when the sheet is built, and nothing in this class reloads it.
 */
package com.app.app_shop_lottery.dialog

import android.app.Activity
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.app.app_shop_lottery.R
import com.app.app_shop_lottery.bean.GoodsLotteryBean
import com.bumptech.glide.Glide
import com.lxj.xpopup.core.BottomPopupView

import com.chad.library.adapter4.viewholder.QuickViewHolder
import unnamed.QuickListAdapter

class GainShopDialog(mContext: Activity, private val goodList: List<GoodsLotteryBean.DataBean.RelationGoodBean>) :
    BottomPopupView(mContext) {
    private lateinit var recyclerView : RecyclerView
    private var activity = mContext
    var myAdapter = QuickListAdapter<GoodsLotteryBean.DataBean.RelationGoodBean>()


    override fun onCreate() {
        super.onCreate()
        recyclerView = findViewById<RecyclerView>(R.id.my_recycler)
        recyclerView.layoutManager = LinearLayoutManager(activity).apply {
            orientation = RecyclerView.VERTICAL
        }
        // Item animations are switched off, and up to 300 off-screen rows are kept bound, so
        // scrolling back to them reuses them without calling bindItem again.
        recyclerView.itemAnimator = null
        recyclerView.setItemViewCacheSize(300)
        getRecycler()
    }

    private fun bindItem(holder: QuickViewHolder, i: Int, item: GoodsLotteryBean.DataBean.RelationGoodBean) {
        val mGoodsImg = holder.getView(R.id.iv_goods) as ImageView
        val mTvGoodName = holder.getView(R.id.tv_name) as TextView
        val mTvGoodPrice = holder.getView(R.id.tv_price) as TextView
        val mTvChance = holder.getView(R.id.tv_chance) as TextView
        Glide.with(this)
            .load(item.mainImg)
            .error(R.drawable.pic_error)
            .into(mGoodsImg)

        val levelName = item.levelName

        val goodsName = item.goodsName
        // The level name is joined to the goods name by a space and coloured red. For example,
        // levelName "A" and goodsName "Pen" give "A Pen", with the span covering index 0 to 1. A
        // null levelName throws at the !! below.
        val spannable = SpannableString("$levelName $goodsName")
        spannable.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_EA2929)),
            0,
            levelName!!.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        mTvGoodName.text = spannable
        val money = "零售价: ￥"+ item.price
        val spannableString = SpannableString(money)
        // Indices 5 to 6 pick out the ￥ sign that follows the five characters of the label, colon
        // and space, and shrink it to 70% of the text size.
        spannableString.setSpan(
            RelativeSizeSpan(0.7f),
            5,
            6,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        mTvGoodPrice.text = spannableString
        mTvChance.text = "概率: "+ "${item.rate}%"
    }


    private fun getRecords(){
        // isStateViewEnable is set in getRecycler before this runs, so an empty list shows the
        // layout_empty state view instead of rows.
        if (goodList.isNullOrEmpty()){
            myAdapter.setStateViewLayout(activity, R.layout.layout_empty)
        }else{
            myAdapter.submitList(goodList)
        }
    }


    private fun getRecycler() {
        myAdapter.setLayoutAndListener(R.layout.item_gain_shop) { holder, i, bean ->
            bindItem(holder, i, bean)
        }
        myAdapter.isStateViewEnable = true
        recyclerView.adapter = myAdapter
        getRecords()
    }



    override fun getImplLayoutId(): Int {
        return R.layout.dialog_gain_shop
    }


}
