/*
 * Builds the day tiles of a sign-in calendar for a flow layout, each tile holding a horizontal
 * goods list, with progress kept in SignProgressAlt. The constructor turns the per-day states in
 * data into an index and a done flag in SignProgressAlt. getView reads them back to grey out
 * signed days and to highlight and animate the current day, and it routes that day's goods clicks
 * to the SignClickListener. Goods cells use the library's QuickViewHolder and keep their layout's
 * text size. The ivMhz background image is sized by goods count, but its visibility is left to the
 * layout.
 */
package com.torvalio.dream.mine.sign_in

import android.animation.ObjectAnimator
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.app.apackage.application.MyApp
import com.bumptech.glide.Glide
import com.chad.library.adapter4.BaseQuickAdapter
import com.torvalio.dream.R
import com.torvalio.dream.data.NewSignIn
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter

import com.chad.library.adapter4.viewholder.QuickViewHolder
import unnamed.SignProgressAlt
import unnamed.scaleWidthToInt
import com.chad.library.adapter4.util.setOnDebouncedItemClick

/**
 * datas and data are read by the same index: the tile uses datas[position], the click callback
 * data[position], so data needs an entry for each position that can become current.
 */
class SignInFlowAltAdapter(
    private val context: Context,
    private val datas: List<NewSignIn.Data.SignAct.SignList>,
    private val data: List<Int>, // 每天的签到状态
    // 传递回调接口
    private val itemClickListener: SignClickListener // 使用接口

) : TagAdapter<Any>(datas) {
    /**
     * Called only from the current day's tile while not done, at most once per 800 ms for that
     * tile's goods list.
     */
    interface SignClickListener {
        fun onSignClicked(position: Int, signState: Int) // 回传位置和该天的签到状态
    }


    /**
     * Every entry equal to 1 adds to the index, wherever it sits. Example: total 5 and data
     * [1,1,1,1,1] give index 5 and done true, while [1,0,1,0,0] give index 2 and done false.
     */
    init {
        // The loop adds to the stored value, so it must start from 0 or an earlier adapter's count
        // would carry over.
        SignProgressAlt.setIndex(0)
        for (i in data.indices){
            if (data[i]==1)
                SignProgressAlt.setIndex(SignProgressAlt.getIndex()+ 1)

            // Only the entry at getTotal()-1 sets the flag; with data shorter than getTotal(), the
            // flag stays as it was.
            if (data[i]==0&&i==SignProgressAlt.getTotal()-1){
                SignProgressAlt.setDone(false)
            }
            if (data[i]==1&&i==SignProgressAlt.getTotal()-1){
                SignProgressAlt.setDone(true)
            }

        }
        // A count above getTotal() marks done whatever the last entry holds.
        if (SignProgressAlt.getIndex()>SignProgressAlt.getTotal())
            SignProgressAlt.setDone(true)
    }



    /**
     * Binds one goods cell: 160-unit cell, 100-unit picture, both scaled to screen width, and the
     * text size left at the layout default. A null item makes the !! throw.
     */
    class GoodsAdapter : BaseQuickAdapter<NewSignIn.Data.SignAct.SignList.GoodsList, QuickViewHolder>() {
        override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: NewSignIn.Data.SignAct.SignList.GoodsList?) {

            val llSelect = holder.getView<LinearLayout>(R.id.ll_Select)
            val llSign = holder.getView<RelativeLayout>(R.id.ll_sign)
            val tvSignNr = holder.getView<TextView>(R.id.tv_sign_nr_1)

            var layoutParams = llSign.layoutParams
            if (layoutParams is ViewGroup.MarginLayoutParams) {
                layoutParams.height = 160F.scaleWidthToInt()
                layoutParams.width = 160F.scaleWidthToInt()
            }
            llSign.layoutParams = layoutParams
            tvSignNr.text = item!!.goodsName

            val ivPic = holder.getView<ImageView>(R.id.iv_sign_pic_1)
            layoutParams = ivPic.layoutParams
            if (layoutParams is ViewGroup.MarginLayoutParams) {
                layoutParams.height = 100F.scaleWidthToInt()
                layoutParams.width = 100F.scaleWidthToInt()
            }
            ivPic.layoutParams = layoutParams
            // The load is bound to the application instance rather than the screen, with pic_error
            // shown on failure.
            Glide.with(MyApp.getInstance()).load(item.imageUrl).error(R.drawable.pic_error).into(ivPic)
        }

        override fun onCreateViewHolder(context: Context, viewGroup: ViewGroup, viewType: Int): QuickViewHolder {
            return QuickViewHolder(R.layout.item_sign_in1, viewGroup)
        }
    }

    override fun getCount(): Int {
        return datas.size
    }

    /**
     * Each call inflates a new tile and goods adapter; nothing is reused between calls.
     */
    override fun getView(parent: FlowLayout, position: Int, t: Any?): View {
        val signItem = datas[position]
        val layoutInflater = View.inflate(context, R.layout.item_flow, null) as RelativeLayout
        val rl = layoutInflater.findViewById<RelativeLayout>(R.id.rl)
        val ivMhz = layoutInflater.findViewById<ImageView>(R.id.iv_mhz)
        val ivMh1 = layoutInflater.findViewById<ImageView>(R.id.iv_mh_1)
        val ivMh2 = layoutInflater.findViewById<ImageView>(R.id.iv_mh_2)
        val ivMh3 = layoutInflater.findViewById<ImageView>(R.id.iv_mh_3)
        val ivMh4 = layoutInflater.findViewById<ImageView>(R.id.iv_mh_4)
        val ivEd = layoutInflater.findViewById<ImageView>(R.id.iv_sign_ed)

        // 配置横向商品列表
        val recyclerView = layoutInflater.findViewById<RecyclerView>(R.id.rv_flow_sign)
        val flowSignAdapter = GoodsAdapter()
        recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)

        recyclerView.adapter = flowSignAdapter
        flowSignAdapter.submitList(signItem.goodsList)


        val label = layoutInflater.findViewById<TextView>(R.id.tv_day)
        label.text = "第" + signItem.days + "天"

        // goodsList must be non-null or the !! throws. Exactly one item selects the 180-unit
        // image, and any other count, including zero, selects the 320-unit one.
        if (signItem.goodsList!!.size == 1) {
            ivMhz.setBackgroundResource(R.mipmap.img_mhz_1)
            var layoutParams = ivMhz.layoutParams
            if (layoutParams is ViewGroup.MarginLayoutParams) {
                layoutParams.width = 180F.scaleWidthToInt()
            }
            ivMhz.layoutParams = layoutParams
        } else {
            ivMhz.setBackgroundResource(R.mipmap.img_mhz_2)
            val layoutParams = ivMhz.layoutParams
            if (layoutParams is ViewGroup.MarginLayoutParams) {
                layoutParams.width = 320F.scaleWidthToInt()
            }
            ivMhz.layoutParams = layoutParams
        }


        // With index 2, tiles 0 and 1 are grey with the signed mark in both the done and not-done
        // cases.
        if (position < SignProgressAlt.getIndex()) {
            rl.setBackgroundResource(R.drawable.angle_888888_8)
            ivEd.visibility = View.VISIBLE
        }

        // While not done, only the tile at the index gets the highlight, the floating images and
        // the click handler. ivMhz visibility is never changed here, whichever branch runs.
        if (!SignProgressAlt.isDone()) {
            if (position == SignProgressAlt.getIndex() ) {
                rl.setBackgroundResource(R.drawable.angle_ff9482_2)
                ivMh1.visibility = View.VISIBLE
                ivMh2.visibility = View.VISIBLE
                ivMh3.visibility = View.VISIBLE
                ivMh4.visibility = View.VISIBLE

                // 启动动画
                startFloating(ivMh1, 3000, 150f)
                startFloating(ivMh2, 3500, 130f)
                startFloating(ivMh3, 4000, 100f)
                startFloating(ivMh4, 3200, 130f)

                // 只有当天可点击签到，回传的是当天的位置
                flowSignAdapter.setOnDebouncedItemClick(800L) { _, _, _ ->
                    itemClickListener.onSignClicked(position, data[position])
                }
            }else{
                ivMh1.visibility = View.INVISIBLE
                ivMh2.visibility = View.INVISIBLE
                ivMh3.visibility = View.INVISIBLE
                ivMh4.visibility = View.INVISIBLE
            }
        } else {

            ivMh1.visibility = View.INVISIBLE
            ivMh2.visibility = View.INVISIBLE
            ivMh3.visibility = View.INVISIBLE
            ivMh4.visibility = View.INVISIBLE
            // When done, the index is one past the last signed tile, so tile index-1 is greyed
            // again; with index 5, that is tile 4.
            if (position == SignProgressAlt.getIndex() - 1) {
                rl.setBackgroundResource(R.drawable.angle_888888_8)
                ivEd.visibility = View.VISIBLE
            }
        }

        return layoutInflater
    }

     /**
      * Turns the image a full 360 degrees every 5 seconds at constant speed and repeats without
      * end, with no detach handling.
      */
     fun startRotation(imageView: ImageView) {
        val rotationAnimator = ObjectAnimator.ofFloat(imageView, "rotation", 360f)
        rotationAnimator.duration = 5000 // 动画持续时间
        rotationAnimator.repeatCount = ObjectAnimator.INFINITE
        rotationAnimator.interpolator = LinearInterpolator() // 使动画匀速
        rotationAnimator.start()
    }

     /**
      * Slides the image from its current translationY to distance while fading alpha from 1 to 0
      * over the same duration, so it is fully transparent at the far end. The default restart mode
      * snaps it back, opaque, on each repeat, and each getView call on the current tile starts new
      * animators.
      */
     fun startFloating(imageView: ImageView, duration: Long, distance: Float) {
        val translateAnimator = ObjectAnimator.ofFloat(imageView, "translationY", distance)
        val alphaAnimator = ObjectAnimator.ofFloat(imageView, "alpha", 1f, 0f) // 透明度从1到0

        translateAnimator.duration = duration // 设置动画持续时间
        translateAnimator.repeatCount = ObjectAnimator.INFINITE // 无限次重复
        translateAnimator.interpolator = LinearInterpolator() // 匀速动画
        translateAnimator.start() // 启动动画

        alphaAnimator.duration = duration // 同步透明度动画持续时间
        alphaAnimator.repeatCount = ObjectAnimator.INFINITE // 无限次重复
        alphaAnimator.interpolator = LinearInterpolator() // 匀速动画
        alphaAnimator.start() // 启动透明度动画

        // Re-attach starts only animators that are not already started, and detach cancels both so
        // they stop updating a view that is off screen.
        imageView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                if (!translateAnimator.isStarted) translateAnimator.start()
                if (!alphaAnimator.isStarted) alphaAnimator.start()
            }

            override fun onViewDetachedFromWindow(v: View) {
                translateAnimator.cancel()
                alphaAnimator.cancel()
            }
        })
    }
}
