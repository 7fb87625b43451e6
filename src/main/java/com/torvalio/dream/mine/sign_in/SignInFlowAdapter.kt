/*
 * Builds the day tiles of a sign-in calendar for a flow layout, one tile per entry of datas, each
 * holding a horizontal list of goods. The constructor first reduces the per-day states in data to
 * a progress index and a done flag stored in SignProgress. getView then reads both back to grey
 * out signed days, highlight and animate the current day, and pass goods clicks on that day to the
 * ItemClickListener. Because the tiles read SignProgress at bind time, a change made to it after
 * construction shows up in later getView calls.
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

import unnamed.GoodsViewHolder
import unnamed.SignProgress
import unnamed.scaleByScreenWidth
import unnamed.scaleWidthToInt
import unnamed.setOnDebouncedItemClick

/**
 * datas and data are read by the same index: getView takes datas[position] for the tile and
 * data[position] for the click callback, so data needs an entry for every position that can become
 * clickable.
 */
class SignInFlowAdapter(
    private val context: Context,
    private val datas: List<NewSignIn.Data.SignAct.SignList>,
    private val data: List<Int>, // 每天的签到状态
    // 传递回调接口
    private val itemClickListener: ItemClickListener
) : TagAdapter<Any>(datas) {

    // 点击回调接口
    interface ItemClickListener {
        /**
         * Fired only from the tile at the progress index while the done flag is false, at most
         * once per 800 ms for that tile's goods list.
         */
        fun onSignClicked(position: Int, signState: Int) // 回传位置和该天的签到状态
    }

/**
 * Every entry equal to 1 is counted into the index, not only leading ones, so data [1,0,1] gives
 * index 2 and tiles 0 and 1 are drawn as signed. Any other value is neither counted nor treated as
 * signed.
 */
init {
    // Reset first because the count lives outside this adapter, and the loop adds to whatever
    // value is already stored.
    SignProgress.setIndex(0)
    for (i in data.indices){
        if (data[i]==1)
        SignProgress.setIndex(SignProgress.getIndex()+ 1)

        // Only the entry at getTotal()-1 sets the done flag; if data is shorter than that, neither
        // branch runs and the flag keeps its earlier value. Example: total 7 and data
        // [1,1,0,0,0,0,0] give index 2 and done false.
        if (data[i]==0&&i==SignProgress.getTotal()-1){
            SignProgress.setDone(false)
        }
        if (data[i]==1&&i==SignProgress.getTotal()-1){
            SignProgress.setDone(true)
        }

    }
    // A count above getTotal() also marks done, even when the entry at getTotal()-1 is 0 or
    // absent.
    if (SignProgress.getIndex()>SignProgress.getTotal())
        SignProgress.setDone(true)
}



    /**
     * Binds one goods cell by sizing the cell to 160 and the picture to 100 design units scaled to
     * screen width, then loading the image. item must be non-null or the !! throws.
     */
    class FlowGoodsAdapter : BaseQuickAdapter<NewSignIn.Data.SignAct.SignList.GoodsList, GoodsViewHolder>() {
        override fun onBindViewHolder(holder: GoodsViewHolder, position: Int, item: NewSignIn.Data.SignAct.SignList.GoodsList?) {
            val llSelect = holder.getView<LinearLayout>(R.id.ll_Select)
            val llSign = holder.getView<RelativeLayout>(R.id.ll_sign)
            val tvSignNr = holder.getView<TextView>(R.id.tv_sign_nr_1)
            // The size is written only for MarginLayoutParams; any other params type is assigned
            // back unchanged, keeping the layout's size.
            var layoutParams = llSign.layoutParams
            if (layoutParams is ViewGroup.MarginLayoutParams) {
                layoutParams.height = 160F.scaleWidthToInt()
                layoutParams.width = 160F.scaleWidthToInt()
            }
            llSign.layoutParams = layoutParams

            tvSignNr.textSize=12F.scaleByScreenWidth()
            tvSignNr.text = item!!.goodsName
            val ivPic = holder.getView<ImageView>(R.id.iv_sign_pic_1)
            layoutParams = ivPic.layoutParams
            if (layoutParams is ViewGroup.MarginLayoutParams) {
                layoutParams.height = 100F.scaleWidthToInt()
                layoutParams.width = 100F.scaleWidthToInt()
            }
            ivPic.layoutParams = layoutParams

            // Glide is given the application instance, so the load is not tied to the lifecycle of
            // the screen showing the tile; pic_error is shown if it fails.
            Glide.with(MyApp.getInstance()).load(item.imageUrl).error(R.drawable.pic_error).into(ivPic)
        }

        override fun onCreateViewHolder(context: Context, viewGroup: ViewGroup, viewType: Int): GoodsViewHolder {
            return GoodsViewHolder(R.layout.item_sign_in1, viewGroup)
        }
    }

    override fun getCount(): Int {
        return datas.size
    }

    /**
     * Inflates a new tile on every call with no view reuse, builds a new goods adapter for it,
     * and, on the current day's tile, starts a new set of animators.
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
        val flowSignAdapter = FlowGoodsAdapter()
        recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)

        recyclerView.adapter = flowSignAdapter
        flowSignAdapter.submitList(signItem.goodsList)


        val label = layoutInflater.findViewById<TextView>(R.id.tv_day)
        label.text = "第" + signItem.days + "天"
        label.textSize=10F.scaleByScreenWidth()

        // goodsList must be non-null here or the !! throws. One goods item gets the narrow
        // 180-unit background, and any other count, zero included, gets the 320-unit one.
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


        // Example with index 2: tiles 0 and 1 get the grey background and the signed mark,
        // whatever the done flag is.
        if (position < SignProgress.getIndex()) {
            rl.setBackgroundResource(R.drawable.angle_888888_8)
            ivEd.visibility = View.VISIBLE
        }


        // While not done, the tile at the index is today's and the only one given the highlight,
        // the floating images and a click handler. With index 2 and done false, tile 2 is
        // clickable; with done true, no tile is.
        if (!SignProgress.isDone()) {
            if (position == SignProgress.getIndex() ) {
                rl.setBackgroundResource(R.drawable.angle_ff9482_8)
                ivMhz.visibility = View.VISIBLE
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
                ivMhz.visibility = View.INVISIBLE
                ivMh1.visibility = View.INVISIBLE
                ivMh2.visibility = View.INVISIBLE
                ivMh3.visibility = View.INVISIBLE
                ivMh4.visibility = View.INVISIBLE
            }
        } else {

            ivMhz.visibility = View.INVISIBLE
            ivMh1.visibility = View.INVISIBLE
            ivMh2.visibility = View.INVISIBLE
            ivMh3.visibility = View.INVISIBLE
            ivMh4.visibility = View.INVISIBLE
            // When done, the index is one past the last signed tile, so tile index-1 is greyed
            // again. For total 7 and all seven entries 1, index 7 greys tile 6, which the check
            // above already did.
            if (position == SignProgress.getIndex() - 1) {
                rl.setBackgroundResource(R.drawable.angle_888888_8)
                ivEd.visibility = View.VISIBLE
            }
        }

        return layoutInflater
    }

    /**
     * Spins the image one full turn every 5 seconds at constant speed without end. Unlike
     * startFloating, it registers no attach listener.
     */
    private fun startRotation(imageView: ImageView) {
        val rotationAnimator = ObjectAnimator.ofFloat(imageView, "rotation", 360f)
        rotationAnimator.duration = 5000 // 动画持续时间
        rotationAnimator.repeatCount = ObjectAnimator.INFINITE
        rotationAnimator.interpolator = LinearInterpolator() // 使动画匀速
        rotationAnimator.start()
    }

    /**
     * Moves from the current translationY to distance while fading from 1 to 0 over the same
     * duration, so the image is fully transparent at the far end. The default restart mode snaps
     * it back, opaque, on each repeat. It repeats while the image is attached to a window, and
     * every getView call starts new animators.
     */
    private fun startFloating(imageView: ImageView, duration: Long, distance: Float) {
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

        // On re-attach, only animators that are not already started are started again. On detach,
        // both are cancelled, so they stop driving a view that is off screen.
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
