/*
 * Drives the market home screen: a horizontal row of shortcut tiles that auto-scrolls and wraps
 * around, a banner carousel, a paged two-column list of activities loaded from the server, moving
 * barrage items, and a looping icon animation. initView wires the views and starts the first
 * loads. refresh resets paging and re-requests the list and banners, while the scroll-to-bottom
 * listener and the trailing load adapter both call getData for later pages. Two background loops,
 * MoveFor and ScrollPrize, run until onDestroy clears the companion flags mDanMuAnimatorOpen and
 * openXUN1, and they pause while mDanMuAnimatorOpen1 or openXUN2 is false. showBox and getSign set
 * mRedbagType and mSignType, which the tile binder reads to show or hide tip badges.
 */
package com.torvalio.dream.main.fragment

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.graphics.Point
import android.graphics.Typeface
import android.os.Bundle
import android.os.SystemClock
import android.text.Spannable
import android.text.SpannableString
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.RotateAnimation
import android.view.animation.TranslateAnimation
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.app.apackage.application.MyApp
import com.app.apackage.base.kotlin.BaseFragment
import com.app.app_active_redbag.bean.RedbagShowBoxBean
import com.app.onereward.activity.OneRewardActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.QuickAdapterHelper
import com.chad.library.adapter4.loadState.LoadState
import com.chad.library.adapter4.loadState.trailing.TrailingLoadStateAdapter
import com.gyf.immersionbar.ImmersionBar
import com.hjq.http.EasyHttp
import com.hjq.http.listener.OnHttpListener
import com.hjq.toast.Toaster
import com.torvalio.dream.R
import com.torvalio.dream.blindbox_reward.BlindBoxRewardActivity
import com.torvalio.dream.blindbox_reward.StrategyActivity
import com.torvalio.dream.data.BannerResult
import com.torvalio.dream.data.FindMhActivityList
import com.torvalio.dream.data.LotteryInfoList
import com.torvalio.dream.data.NewSignInStatus
import com.torvalio.dream.main.custom.DanMuStarView
import com.torvalio.dream.main.JumpHelper
import com.torvalio.dream.mine.invite.InviteUserActivity
import com.torvalio.dream.mine.login.LoginActivity
import com.torvalio.dream.mine.sign_in.SignInActivity2
import java.util.Random
import org.json.JSONObject
import unnamed.ItemViewHolder
import unnamed.DeviceHelper
import unnamed.FragmentMarket1Binding
import unnamed.ItemClickDebouncer
import unnamed.LoginNavigator
import unnamed.QuickAdapter
import unnamed.Session
import unnamed.Tracker
import unnamed.ActivityTracker
import unnamed.ViewAnimator
import unnamed.ViewExtensions
import unnamed.BitmapHelper
import unnamed.BackgroundRunner
import unnamed.ThreadUtil
import unnamed.PriceFormatter

class MarketFragment1 : BaseFragment<FragmentMarket1Binding>() {
    /**
     * Routes a tile label to its screen, and a label that matches no branch does nothing. Each
     * Intent falls back to an empty Intent when the fragment has no context.
     */
    private fun ClickJuit(src_name: String) {
        when (src_name) {
            "签到" -> {
                Tracker.event("DT07", "2")
                ActivityTracker.event("HD02", "2", "", "")
                val intent =
                    context?.let { Intent(it, SignInActivity2::class.java) } ?: Intent()
                startActivity(intent)
            }

            "百宝盒" -> {
                // 百宝盒 and 乐翻天 both open BlindBoxRewardActivity and differ only in the srcType
                // extra, which is 2 here and 1 below.
                Tracker.event("DT03", "2")
                ActivityTracker.event("HD04", "2", "", "")
                val intent = context?.let {
                    Intent(
                        it,
                        BlindBoxRewardActivity::class.java
                    ).putExtra("srcType", 2)
                } ?: Intent()
                startActivity(intent)
            }

            "翻倍乐" -> {
                Tracker.event("DT05", "2")
                ActivityTracker.event("HD01", "2", "", "")
                // JumpHelper does the opening, so no Intent is built in this branch.
                JumpHelper.getInstance().openDoubleFun()
            }

            "幸运红包" -> JumpHelper.getInstance().openLuckyRedbag()
            "邀请好友" -> {
                // A non-empty Session.meUserid counts as logged in. Otherwise the login screen
                // opens instead of the invite screen.
                Tracker.event("DT06", "2")
                //  判断用户登录没
                if (Session.meUserid.isNotEmpty()) {
                    val intent = context?.let { Intent(it, InviteUserActivity::class.java) } ?: Intent()
                    startActivity(intent)
                } else {
                    val loginIntent = context?.let { Intent(it, LoginActivity::class.java) } ?: Intent()
                    startActivity(loginIntent)
                }
            }

            "乐翻天" -> {
                Tracker.event("DT04", "2")
                ActivityTracker.event("HD03", "2", "", "")
                val intent = context?.let {
                    Intent(
                        it,
                        BlindBoxRewardActivity::class.java
                    ).putExtra("srcType", 1)
                } ?: Intent()
                startActivity(intent)
            }

        }
    }

    /**
     * Requests barrage entries with an empty JSON body. Only code 200 hands the data to GetView,
     * and data!! throws if that response carries no data. Failures are ignored.
     */
    private fun getBarrage() {
        var json = JSONObject()
        ViewExtensions.prepareRequest()
        EasyHttp.post(this)
            .api("/lottery/lotteryInfo")
            .json(json.toString())
            .request(object : OnHttpListener<LotteryInfoList> {
                override fun onHttpSuccess(result: LotteryInfoList) {
                    when (result.code) {
                        200 -> {
                            GetView(result.data!!)
                        }
                    }
                }

                override fun onHttpFail(throwable: Throwable) {
                }
            })

    }


    /**
     * Loads page pageNum of the activity list with pageSize items. It is called by refresh
     * (pageNum 0), by the trailing load adapter and by the scroll-to-bottom listener. Both
     * callbacks clear loadingPage and the refresh spinner so that the next load can start.
     */
    private fun getData() {
        val json = JSONObject()
        json.put("pageNum", pageNum)
        json.put("pageSize", pageSize)
        ViewExtensions.prepareRequest()
        EasyHttp.post(this)
            .api("/huangheBox/findMhActivityList")
            .json(json.toString())
            .request(object : OnHttpListener<FindMhActivityList> {
                // pageNum is not advanced on failure, so the next call asks for the same page
                // again. The empty view appears only when no items were loaded before.
                override fun onHttpFail(throwable: Throwable) {
                    Toaster.show("加载失败")
                    loadingPage = false
                    binding.refreshLayout.isRefreshing = false
                    if (mMarketGoodsAdapter.items.size <= 0) {
                        binding.rvGoods.layoutManager = LinearLayoutManager(context)
                        mMarketGoodsAdapter.setEmptyViewLayout(context!!, R.layout.layout_empty)
                        mMarketGoodsAdapter.submitList(ArrayList())
                    }
                }

                override fun onHttpSuccess(result: FindMhActivityList) {
                    loadingPage = false
                    binding.refreshLayout.isRefreshing = false
                    when (result.code) {
                        200 -> {
                            // Page 0 replaces the list, as it does after a pull-to-refresh. Later
                            // pages are appended.
                            if (pageNum == 0) {
                                mMarketGoodsAdapter.submitList(result.data!!)
                            } else {
                                mMarketGoodsAdapter.addAll(result.data!!)
                            }
                            // An empty result switches to a single-column layout so the empty view
                            // spans the width, then submits an empty list so that view is
                            // displayed.
                            if (mMarketGoodsAdapter.items.size <= 0) {
                                binding.rvGoods.layoutManager = LinearLayoutManager(context)
                                mMarketGoodsAdapter.setEmptyViewLayout(context!!, R.layout.layout_empty)
                                mMarketGoodsAdapter.submitList(ArrayList())
                            } else {
                                // On the first page this puts back the two-column grid, replacing
                                // the single-column layout that an earlier empty result may have
                                // set.
                                if (pageNum == 0) binding.rvGoods.setLayoutManager(
                                    GridLayoutManager(context, 2)
                                )
                                // A short page marks the end. With pageSize 10, a page of 10 items
                                // moves pageNum to 1 and keeps loading open. A later page of 4
                                // items is appended and sets openFenye to false, which stops the
                                // scroll listener from calling getData.
                                if (result.data!!.size < pageSize) {
                                    //没有更多数据了
                                    helper.trailingLoadStateAdapter?.p()
                                    helper.trailingLoadState = LoadState.NotLoading(true)
                                    helper.trailingLoadState = LoadState.None
                                    openFenye = false
                                    binding.tvNoMore.visibility = View.VISIBLE
                                } else {
                                    helper.trailingLoadState = LoadState.NotLoading(false)
                                    pageNum++
                                    binding.tvNoMore.visibility = View.GONE
                                }
                            }
                        }

                        else -> Toaster.show(result.msg)
                    }
                }
            })
    }

    private fun initAdapter() {
        // Binds each activity card. busType picks the corner mark, and mode picks the label and
        // the price format. Values other than "1" or "2" leave the mark and price views untouched.
        mMarketGoodsAdapter.setItemLayout(R.layout.item_market_list_fragment) { holder: ItemViewHolder, i: Int, data: FindMhActivityList.Data ->
            val mark = holder.getView<ImageView>(R.id.tv_mark)
            // zhekou_cheng and tv_free_shipping look up the same view id, so both names refer to
            // one TextView.
            val zhekou_cheng = holder.getView<TextView>(R.id.tv_free_shipping)
            val price = holder.getView<TextView>(R.id.tv_price)
            val tv_free_shipping = holder.getView<TextView>(R.id.tv_free_shipping)

            if (data.busType == "1") {
                mark.setBackgroundResource(R.mipmap.icon_mark_list_top_bg)
            } else if (data.busType == "2") {
                mark.setBackgroundResource(R.mipmap.icon_mark_list_top_bg2)
            }

            if (data.mode == "1") {
                tv_free_shipping.setBackgroundResource(R.drawable.angle_f5cb2b_4)
                tv_free_shipping.text = "付费"

                val minPricetext =
                    PriceFormatter.format(data.minPrice)
                // Example: a formatted price 9.9 gives ￥9.9/抽, length 6. The ￥ at index 0 shrinks
                // to 0.7, the last two characters /抽 shrink to 0.8, and indices 1 to 4, the
                // digits, are bold. minPricetext!! throws if the formatter returns null.
                val stringS = "￥$minPricetext/抽"
                val spannableString = SpannableString(stringS)
                spannableString.setSpan(RelativeSizeSpan(0.7f), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                spannableString.setSpan(
                    RelativeSizeSpan(0.8f),
                    stringS.length - 2, stringS.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                spannableString.setSpan(
                    StyleSpan(Typeface.BOLD), 1, minPricetext!!.length + 1,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                price.setText(spannableString)
                zhekou_cheng.visibility = View.VISIBLE
            } else if (data.mode == "2") {
                tv_free_shipping.setBackgroundResource(R.drawable.angle_f5cb2b_4)
                tv_free_shipping.text = "金币"

                val minPricetext =
                    PriceFormatter.format(data.minPrice)
                // Example: 100 gives 100金币/抽, length 7. Indices 0 to 3 are bold, and the suffix
                // from 3 to 7 is shrunk to 0.7.
                val stringS = "$minPricetext金币/抽"
                val spannableString = SpannableString(stringS)
                spannableString.setSpan(
                    RelativeSizeSpan(0.7f), minPricetext!!.length, stringS.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                spannableString.setSpan(
                    StyleSpan(Typeface.BOLD), 0, minPricetext.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                price.setText(spannableString)
                zhekou_cheng.visibility = View.VISIBLE
            }

            holder.setText(R.id.tv_name, data.activityName)
            // RoundedCorners(10) rounds the image corners with a 10-pixel radius before the image
            // is shown, and a failed load shows pic_error.
            val requestOptions = RequestOptions.bitmapTransform(RoundedCorners(10))
            Glide.with(this).load(data.imageUrl).apply(requestOptions).error(R.drawable.pic_error)
                .into(holder.getView<ImageView>(R.id.iv_pic))
        }
        binding.rvGoods.layoutManager = GridLayoutManager(context, 2)
        mMarketGoodsAdapter.animationEnable = true
        binding.rvGoods.setNestedScrollingEnabled(false)

        // Card click handler. busType "1" opens OneRewardActivity with the id under the activityId
        // extra. busType "2" navigates by name through LoginNavigator with the id under
        // mActivityId. Both log the same eventDetail, and any other busType does nothing.
        ItemClickDebouncer.bind(mMarketGoodsAdapter, 800) { adapter: BaseQuickAdapter<FindMhActivityList.Data, *>?, view: View?, position: Int ->
            val update_id: String? = mMarketGoodsAdapter.items.get(position)
                .id
            val mode: String? = mMarketGoodsAdapter.items.get(position)
                .mode
            val minPrice: String? = mMarketGoodsAdapter.items.get(position)
                .minPrice
            val buysType = mMarketGoodsAdapter.items.get(position)
                .busType
            if (buysType == "1") {
                Tracker.eventDetail(
                    "DT13", "2",
                    "" + mMarketGoodsAdapter.items.get(position).id, "1"
                )

                val intent = context?.let {
                    Intent(it, OneRewardActivity::class.java)
                        .putExtra("mode", mode)
                        .putExtra("minPrice", minPrice)
                        .putExtra("activityId", update_id)
                } ?: Intent()
                startActivity(intent)
            } else if (buysType == "2") {
                Tracker.eventDetail(
                    "DT13", "2",
                    "" + mMarketGoodsAdapter.items.get(position).id, "1"
                )

                val bundle = Bundle()
                bundle.putString("mode", mode)
                bundle.putString("mActivityId", update_id)
                LoginNavigator.navigate("BlindBoxActivity", bundle)
            }
        }
        // Lload must run before refresh. refresh and getData use the lateinit helper that Lload
        // assigns, and touching it earlier throws.
        Lload(mMarketGoodsAdapter)
        refresh()
    }


    /*
   刷新
   * */
    private fun refresh() {
        // Clears the trailing load state, reopens paging and returns to page 0 before
        // re-requesting the list, then reloads the banners.
        helper.trailingLoadState = LoadState.None
        openFenye = true
        pageNum = 0
        getData() //获取数据
        marketBanners() //获取广告列表 轮播banner
    }

    /**
     * Each call installs a new MarketBannerAdapter with the latest banner data, plus a click
     * listener that only logs.
     */
    private fun initBanner(datas: List<BannerResult.Data>?) {
        binding.banner.setAdapter(MarketBannerAdapter(datas, this))
        binding.banner.setOnBannerListener(BannerClickListener())
    }

    /**
     * 视图2加载 默认加载视图1 切换过来是视图2
     */
    private fun initView2Toggle() {
        // Clears the shared flags that pause the barrage in MoveFor and the tile auto-scroll in
        // ScrollPrize. Their loops keep running but skip their work.
        Tracker.event("DTCHANGE01", "2")
        MarketFragment.getInstance().initView2()
        //切换的时候将 弹幕和宝箱 提到视图2 用弹幕和宝箱相关属性做判断
        mDanMuAnimatorOpen1 = false
        openXUN2 = false
    }

    /**
     * These two values count rounds of five labels: top_bot_Size buffer rounds at each end and
     * middle_Size rounds in the middle. getDataGrid, the start position and the scroll listener
     * multiply them by 5 to get item positions.
     */
    var top_bot_Size: Int = 14
    var middle_Size: Int = 28

    /**
     * Fills the tile list with nSize = 14 * 2 + 28 = 56 rounds of five labels, 280 items in all,
     * so the row can scroll far either way before it has to wrap.
     */
    fun getDataGrid() {
        mData.clear()
        val newData = ArrayList<String>()
        val nSize = top_bot_Size * 2 + middle_Size
        for (i in 0..<nSize) {
            newData.add("乐翻天")
            newData.add("翻倍乐")
            newData.add("邀请好友")
            newData.add("幸运红包")
            newData.add("签到")
        }
        mData.addAll(newData)
        mMeUtilAdapter.submitList(mData)
    }

    /**
     * Sets up the horizontal tile row. The binder hides the tip badge first and shows it again
     * only for 幸运红包 when mRedbagType is set and for 签到 when mSignType is set, so those flags take
     * effect on the next notifyDataSetChanged.
     */
    fun InitGridViewAll() {
        mMeUtilAdapter.setItemLayout(R.layout.img_view_fragment) { tv: ItemViewHolder, i: Int, src_name: String ->
            val rl_view = tv.getView<RelativeLayout>(R.id.rl_view)
            val img_view = tv.getView<ImageView>(R.id.img_view)
            val img_sign_tip = tv.getView<ImageView>(R.id.img_sign_tip)
            img_sign_tip.setVisibility(View.INVISIBLE)
            // The cast holds while rl_view is the item root inside the RecyclerView. Each tile
            // gets a 12dp left and a 6dp right margin.
            var iParams: ViewGroup.MarginLayoutParams = rl_view.getLayoutParams() as RecyclerView.LayoutParams
            iParams.setMargins(ViewExtensions.dp2px(12f), 0, ViewExtensions.dp2px(6f), 0)
            rl_view.setLayoutParams(iParams)
            var src_bg_resId = 0
            when (src_name) {
                "乐翻天" -> src_bg_resId = R.mipmap.home_bg_lft
                "幸运红包" -> {
                    src_bg_resId = R.mipmap.home_bg_xyhb
                    iParams = img_sign_tip.layoutParams as ViewGroup.MarginLayoutParams
                    iParams.setMargins(
                        0,
                        ViewExtensions.dip2px(10, MyApp.getInstance()),
                        ViewExtensions.dip2px(
                            10,
                            MyApp.getInstance()
                        ),
                        0
                    )
                    img_sign_tip.layoutParams = iParams
                    if (mRedbagType) {
                        img_sign_tip.setVisibility(View.VISIBLE)
                    } else {
                        img_sign_tip.setVisibility(View.INVISIBLE)
                    }
                }

                "签到" -> {
                    src_bg_resId = R.mipmap.home_bg_qd
                    iParams = img_sign_tip.layoutParams as ViewGroup.MarginLayoutParams
                    iParams.setMargins(
                        0,
                        ViewExtensions.dip2px(10, MyApp.getInstance()),
                        ViewExtensions.dip2px(30, MyApp.getInstance()),
                        0
                    )
                    img_sign_tip.layoutParams = iParams
                    if (mSignType) {
                        img_sign_tip.setVisibility(View.VISIBLE)
                    } else {
                        img_sign_tip.setVisibility(View.INVISIBLE)
                    }
                }

                "百宝盒" -> src_bg_resId = R.mipmap.home_bg_bbx
                "翻倍乐" -> src_bg_resId = R.mipmap.home_bg_lfb
                "邀请好友" -> src_bg_resId = R.mipmap.home_bg_yq
            }
            // A label with no branch leaves src_bg_resId at 0, and a resource id of 0 clears the
            // background.
            img_view.setBackgroundResource(src_bg_resId)

            // Only the item at mSelectedPosition animates. Its initial value of -1 matches no
            // position.
            if (i == mSelectedPosition) {
                ViewAnimator.start(img_view)
            } else {
                ViewAnimator.stop(img_view)
            }
        }

        // The clicked item is cast to String and passed to ClickJuit, which picks the screen by
        // label.
        ItemClickDebouncer.bind(mMeUtilAdapter, 800)
        { adapter: BaseQuickAdapter<String, *>?, view: View?, position: Int ->
            val src_name = adapter!!.getItem(position) as String
            ClickJuit(src_name)
        }
        layoutManager =
            SpeedyLinearLayoutManager(
                context,
                RecyclerView.HORIZONTAL,
                false
            )
        layoutManager.setSpeedEnabled(true)

        binding.rvUtil.layoutManager =layoutManager
        binding.rvUtil.adapter = mMeUtilAdapter

        val itemAnimator = binding.rvUtil.itemAnimator
        // ItemAnimator.isRunning(listener) calls the listener when the running animations finish,
        // or at once if none are running. The row then jumps to position (14 + 28 / 2) * 5 = 140,
        // the start of a round near the middle, so it can scroll both ways.
        itemAnimator?.isRunning {
            // 设置起始位置（数据中间位置）
            middle_start_Size = (top_bot_Size + middle_Size / 2) * 5
            layoutManager.scrollToPosition(middle_start_Size)
        }

        binding.rvUtil.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // rvSizeItem becomes the position just after the last fully visible tile, and
                // ScrollPrize scrolls there next. Past 280 - 14 * 5 = 210 the row jumps back to
                // 138 with a -4dp offset and rvSizeItem becomes 139. Below 70 it jumps to 139 and
                // rvSizeItem becomes 140. This keeps scrolling inside the repeated middle rounds.
                rvSizeItem = layoutManager.findLastCompletelyVisibleItemPosition()
                rvSizeItem++
                if (rvSizeItem > mData.size - top_bot_Size * 5) {
                    rvSizeItem = middle_start_Size - 1
                    layoutManager.scrollToPositionWithOffset(
                        middle_start_Size - 2,
                        ViewExtensions.dp2px(-4f)
                    )
                } else if (rvSizeItem < top_bot_Size * 5) {
                    rvSizeItem = middle_start_Size
                    layoutManager.scrollToPosition(rvSizeItem - 1)
                }
            }
        })
        getDataGrid()
        ScrollPrize()
    }


    /**
     * Wraps contentAdapter in a QuickAdapterHelper with a trailing load-state footer. rvGoods gets
     * the helper's adapter rather than contentAdapter itself, so the footer shows. onLoad calls
     * getData, and isAllowLoading blocks it while pull-to-refresh runs.
     */
    fun Lload(contentAdapter: BaseQuickAdapter<*, *>) {
        helper = QuickAdapterHelper.Builder(contentAdapter)
            .setTrailingLoadStateAdapter(object : TrailingLoadStateAdapter.OnTrailingListener {
                override fun onLoad() {
                    getData() //获取数据
                }

                override fun isAllowLoading(): Boolean {
                    return !binding.refreshLayout.isRefreshing
                }

                override fun onFailRetry() {
                    Toaster.show("加载失败，请重新加载")
                }
            }).build()

        // Lets the footer ask for the next page while 2 items are still left, before the end is
        // reached.
        helper.trailingLoadStateAdapter?.preloadSize = 2
        binding.rvGoods.adapter = helper.adapter
    }


    //弹幕
    var number: Int = 0
    fun MoveAnimator(mdateDammu: LotteryInfoList.Data) {

    }

    /**
     * Picks the vertical start of a new barrage item and launches it. startY is random in [minY,
     * maxY). The randomY slots hold the previous item's height and alternate on each call. A new
     * height within minGap of the previous one moves minGap down the screen, or up if that would
     * reach maxY.
     */
    fun MoveAnimator2() {
        val minGap = ViewExtensions.toPx(120f)
        val minY = ViewExtensions.toPx(100f)
        val rangeY = ViewExtensions.toPx(300f)
        val maxY = rangeY + minY
        var startY = random.nextInt(rangeY) + minY
        val half = maxY / 2
        // When both recorded heights in mpoor exceed half of maxY, the item is forced to minY.
        if (mpoor[0] > half && mpoor[1] > half) {
            mpoor[0] = mpoor[1]
            mpoor[1] = minY
            startY = minY
        }
        // 与上一条弹幕的高度错开至少 minGap
        if (randomY[0] == 0 && randomY[1] == 0) {
            // Both slots at zero means there is no previous item, so this height is simply stored.
            randomY[0] = startY
        } else if (randomY[0] != 0) {
            // Example with toPx giving 100, 300 and 120: minY is 100 and maxY is 400. A previous
            // 250 and a new 300 differ by 50, which is within the gap, and 250 + 120 = 370 < 400,
            // so the item starts at 370.
            if (startY - randomY[0] <= minGap && startY - randomY[0] >= -minGap) {
                if (randomY[0] + minGap < maxY) {
                    startY = randomY[0] + minGap
                    randomY[1] = startY
                } else if (randomY[0] - minGap > minY) {
                    startY = randomY[0] - minGap
                    randomY[1] = startY
                }
            } else {
                randomY[1] = startY
            }
            // Zeroing the used slot makes the next call compare against the other slot.
            mpoor[1] = startY
            randomY[0] = 0
        } else if (randomY[1] != 0) {
            if (startY - randomY[1] <= minGap && startY - randomY[1] >= -minGap) {
                if (randomY[1] + minGap < maxY) {
                    startY = randomY[1] + minGap
                    randomY[0] = startY
                } else if (randomY[1] - minGap > minY) {
                    startY = randomY[1] - minGap
                    randomY[0] = startY
                }
            } else {
                randomY[0] = startY
            }
            mpoor[0] = startY
            randomY[1] = 0
        }
        // The barrage view is rendered to a bitmap, and a DanMuStarView showing it is added to the
        // view's parent. It starts at x = MyApp.screenWidth, the right screen edge, and startMove
        // receives the view's width.
        val bitmap = BitmapHelper.getInstance().viewToBitmap(binding.danmuView)
        danMuStarView = DanMuStarView(context)
        danMuStarView!!.setBitmap(bitmap)
        danMuStarView?.setTargetView(binding.danmuView)
        danMuStarView?.setstartpoint(Point(MyApp.screenWidth, startY))
        val group = binding.danmuView.parent as ViewGroup
        rootView = group
        rootView?.addView(danMuStarView)
        danMuStarView?.startMove(binding.danmuView.width)
    }


    var mSelectedPosition: Int = -1
    val mData: ArrayList<String> = ArrayList<String>()
    lateinit var layoutManager: SpeedyLinearLayoutManager
    var middle_start_Size = 0
    /**
     * mMeUtilAdapter shows the repeated labels in mData, and both the binder and the click handler
     * work from the label string.
     */
    var mMeUtilAdapter: QuickAdapter<String> = QuickAdapter<String>()
    /**
     * The barrage list that MoveFor cycles through. GetView replaces it.
     */
    var mdanmuSrc: List<LotteryInfoList.Data>? = null

    /**
     * Starts the barrage loop on a background thread. Every 5 seconds, while mDanMuAnimatorOpen1
     * is set, it passes entry number to MoveAnimator and advances number, wrapping to 0; with 3
     * entries it goes 0, 1, 2, 0. If a shorter list has replaced mdanmuSrc and number is out of
     * range, that tick only resets number. The loop ends only when mDanMuAnimatorOpen is cleared.
     */
    fun MoveFor() {
        BackgroundRunner.run {
            while (mDanMuAnimatorOpen) {
                if (mDanMuAnimatorOpen1) {
                    val movePosition = number
                    // mdanmuSrc!! throws if no list has been set. GetView sets the list before it
                    // starts this loop.
                    val src_size = mdanmuSrc!!.size
                    if (movePosition < src_size) {
                        val mdateDammu = mdanmuSrc!!.get(number)
                        MoveAnimator(mdateDammu)
                        if (++number >= mdanmuSrc!!.size) number = 0
                    } else {
                        number = 0
                    }
                }
                SystemClock.sleep(5000)
            }
        }
    }


    /**
     * 抽奖滚动
     */
    var rvSizeItem: Int = 0
    /**
     * When one icon's animation ends, the next one starts: imgWan, imgFa, imgGong, imgLue, then
     * imgWan again, with WFGLNum tracking whose turn it is.
     */
    var listener: Animation.AnimationListener = object : Animation.AnimationListener {
        override fun onAnimationStart(animation: Animation) {
        }

        override fun onAnimationEnd(animation: Animation) {
            when (WFGLNum) {
                1 -> {
                    WFGLNum = 2;
                    WFGLAnimation(binding.imgFa);
                }
                2 -> {
                    WFGLNum = 3;
                    WFGLAnimation(binding.imgGong);
                }
                3 -> {
                    WFGLNum = 4;
                    WFGLAnimation(binding.imgLue);
                }
                4 -> {
                    // WFGLNum is set to 1 before imgWan restarts, so WFGLAnimation adds its 500 ms
                    // delay once per cycle.
                    WFGLNum = 1;
                    WFGLAnimation(binding.imgWan);
                }
            }
        }

        override fun onAnimationRepeat(animation: Animation) {
        }
    }
    var WFGLNum: Int = 1
    /**
     * One bounce: the view rises half its height over 200 ms while tilting -10 degrees in the
     * first 150 ms. It then tilts 20 degrees from 150 to 280 ms and drops back half its height
     * from 200 to 360 ms. The later start offsets come from the earlier animations' durations, so
     * changing a duration also moves those starts.
     */
    fun WFGLAnimation(mview: View) {
        // 1、下沉 2 左倾 3 右倾 4 上浮

        var animation = TranslateAnimation(
            Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
            Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, -0.5f
        )
        animation.setDuration(200)
        animation.fillAfter = true
        animation.startOffset = (0).toLong()

        var animation2 = RotateAnimation(
            0.00f, -10.0f, Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f
        )
        animation2.setDuration(150)
        animation2.fillAfter = true
        animation2.startOffset = (0).toLong()


        val animation1 = TranslateAnimation(
            Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
            Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.5f
        )
        animation1.setDuration(160)
        animation1.fillAfter = true
        animation1.startOffset = animation.getDuration()


        val animation3 = RotateAnimation(
            0.00f, 20.0f, Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f
        )
        animation3.duration = 130
        animation3.fillAfter = true
        animation3.startOffset = animation2.duration


        val set = AnimationSet(true)
        set.addAnimation(animation) //对上浮摇动添加动画
        set.addAnimation(animation2)
        set.addAnimation(animation3)
        set.addAnimation(animation1) //下沉动画

        //第一个图标延迟500ms开始
        if (WFGLNum == 1) {
            set.setStartOffset(500)
        }
        // The shared listener chains the next icon, so starting any one icon keeps the cycle
        // going.
        set.setAnimationListener(listener)
        mview.startAnimation(set)
    }


    /**
     * openFenye lets the scroll-to-bottom listener load more. It turns false after a short page
     * and true again on refresh. loadingPage blocks a second request while one is in flight.
     */
    var openFenye: Boolean = true
    private var loadingPage: Boolean = false
    /**
     * pageNum is the next page to request, and it advances only after a full page.
     */
    var pageNum: Int = 0
    var pageSize: Int = 10
    lateinit var helper: QuickAdapterHelper

    //商品列表

    var mMarketGoodsAdapter: QuickAdapter<FindMhActivityList.Data> =
        QuickAdapter<FindMhActivityList.Data>()

    /**
     * 抽奖列表每2秒自动滚动一次
     */
    fun ScrollPrize() {
        // Background loop: every 2 seconds, while openXUN1 holds and openXUN2 is set, it
        // smooth-scrolls the tile row on the main thread to rvSizeItem. Because the scroll
        // listener then moves rvSizeItem past the newly visible tiles, the row keeps stepping
        // forward.
        BackgroundRunner.run(Runnable {
            while (openXUN1) {
                if (openXUN2) ThreadUtil.runOnMain { binding.rvUtil.smoothScrollToPosition(rvSizeItem) }
                SystemClock.sleep(2000)
            }
        })
    }

    fun ViewHihGrabs() {
        ViewExtensions.fixScrollConflict(binding.rvUtil)

    }

    /**
     * rootView is the parent that each new DanMuStarView is added to.
     */
    var danMuStarView: DanMuStarView? = null
    /**
     * randomY keeps the previous barrage height in one of two slots, with 0 meaning empty. mpoor
     * keeps start heights that MoveAnimator2 checks against half of maxY.
     */
    var randomY: Array<Int> = arrayOf(0, 0)
    var mpoor: Array<Int> = arrayOf(0, 0, 0)
    val random: Random = Random()
    var rootView: ViewGroup? = null

    /**
     * Stores the barrage list and resumes playback. MoveFor starts only if its loop is not already
     * running, so repeated calls just swap the list.
     */
    fun GetView(danmuSrc: List<LotteryInfoList.Data>) {
        mdanmuSrc = danmuSrc
        mDanMuAnimatorOpen1 = true
        if (!mDanMuAnimatorOpen) {
            mDanMuAnimatorOpen = true
            MoveFor()
        }
    }


    /**
     * Sets the title bar alpha to scrollY / 200, clamped to 0..1. For example, scrollY 100 gives
     * 0.5 and scrollY 300 gives 1.
     */
    fun initScrollView() {
        binding.titleBar.alpha = 0f
        binding.scrollView.setOnScrollChangeListener { view: View?, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int ->
            //滑动距离除以200px 作为透明度
            var alpha = scrollY / 200f
            if (alpha >= 1) {
                alpha = 1f
            } else if (alpha <= 0) {
                alpha = 0f
            }
            binding.titleBar.alpha = alpha
        }
    }

    @SuppressLint("SetTextI18n")
    override fun initView() {
        ViewHihGrabs()
        initScrollView()
        InitGridViewAll()
        marketBanners()
        ViewExtensions.onClick(binding.imgToggle) { initView2Toggle() }

        // The spinner is set here because initAdapter's first getData runs right after.
        // isAllowLoading keeps the trailing loader idle until a getData callback clears the
        // spinner.
        binding.refreshLayout.setRefreshing(true)
        binding.refreshLayout.setColorSchemeColors(Color.rgb(76, 175, 243))
        // Pull-to-refresh reloads the list and banners. Logged-in users also reload the badge
        // states, while logged-out users get the sign-in badge. Unlike onResume, this path leaves
        // mRedbagType as it is.
        binding.refreshLayout.setOnRefreshListener {
            refresh()
            if (Session.meUserid != "") {
                showBox()
                getSign()
            } else {
                mSignType = true
                mMeUtilAdapter.notifyDataSetChanged()
            }
        }

        initAdapter()

        ViewExtensions.onClick(binding.rlStrategy) { view ->
            Tracker.event("DT08", "2")
            val intent = context?.let { Intent(it, StrategyActivity::class.java) } ?: Intent()
            startActivity(intent)
        }

        // Shows the back-to-top button past 500 px. When the scroll view can no longer scroll
        // down, it loads the next page unless paging has ended or a load is in flight.
        binding.scrollView.setOnScrollChangeListener { v, _, scrollY, _, _ ->
            if (scrollY > 500) {
                binding.ivTop.setVisibility(View.VISIBLE)
            } else {
                binding.ivTop.setVisibility(View.GONE)
            }
            if (!v.canScrollVertically(1)) {
                if (openFenye && !loadingPage) {
                    loadingPage = true
                    getData()
                }
            }
        }


        ViewExtensions.onClick(binding.ivTop) {
            binding.scrollView.smoothScrollTo(0, 0)
            Toaster.show("回到顶部")
        }
        // Starts the icon cycle with imgWan. WFGLNum 1 also gives this first bounce its 500 ms
        // delay.
        WFGLNum = 1
        WFGLAnimation(binding.imgWan) //WFGL 玩法攻略 动画效果
    }

    /**
     * Requests banner type 4. On code 200 the data goes to initBanner, which replaces the banner
     * adapter, and failures are ignored.
     */
    fun marketBanners() {
        val json = JSONObject()
        json.put("type", 4)
        ViewExtensions.prepareRequest()
        EasyHttp.post(this)
            .api("/img/getBanners")
            .json(json.toString())
            .request(object : OnHttpListener<BannerResult> {
                override fun onHttpSuccess(result: BannerResult) {
                    when (result.code) {
                        200 -> {
                            initBanner(result.data)
                        }
                    }
                }

                override fun onHttpFail(throwable: Throwable) {
                }
            })
    }

    /**
     * Clearing these companion flags ends both background loops after their current sleep.
     * instance is reset so instance2 builds a new fragment on its next access.
     */
    override fun onDestroy() {
        super.onDestroy()
        mDanMuAnimatorOpen = false
        mDanMuAnimatorOpen1 = false
        openXUN1 = false
        openXUN2 = false
        instance = null
    }


    override fun onResume() {
        super.onResume()
        Tracker.event("01", "1")
        ImmersionBar.with(this, false)
            .statusBarDarkFont(true)
            .navigationBarDarkIcon(true) // 设置导航栏图标的颜色为深色
            .keyboardEnable(true) //解决软键盘与底部输入框冲突问题
            .autoDarkModeEnable(true)
            .navigationBarColor(R.color.white)
            .apply { init() }
            .init()
        // Logged-in users get their badge states from the server, and logged-out users see both
        // badges. Each path ends in notifyDataSetChanged so the tile binder redraws the badges.
        if (Session.meUserid != "") {
            showBox()
            getSign()
        } else {
            mSignType = true
            mRedbagType = true
            mMeUtilAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Only sets the flag that the ScrollPrize loop checks. The loop itself is started from
     * InitGridViewAll.
     */
    override fun onStart() {
        super.onStart()
        if (!openXUN1) {
            openXUN1 = true
        }
    }

    /**
     * Pauses the barrage while the fragment is stopped. Only GetView sets this flag back to true.
     */
    override fun onStop() {
        super.onStop()
        mDanMuAnimatorOpen1 = false
    }

    //幸运红包接口
    var mRedbagType: Boolean = false

    /**
     * Asks for box type 6 for the current user. On code 200 the red-packet badge is cleared, then
     * set again only when drawDone is not "Y" and nextDrawTime is exactly 0. Other codes and
     * failures keep the old value.
     */
    fun showBox() {
        val json = JSONObject()
        json.put("userId", Session.meUserid)
        json.put("boxType", 6)
        ViewExtensions.prepareRequest()
        EasyHttp.post(this)
            .api("/freeBox/showBox")
            .json(json.toString())
            .request(object : OnHttpListener<RedbagShowBoxBean> {
                override fun onHttpSuccess(result: RedbagShowBoxBean) {
                    when (result.code) {
                        200 -> {
                            mRedbagType = false
                            if (result.data != null) {
                                val drawDone =
                                    if (result.data != null) result.data!!.drawDone else null
                                val nextDrawTime =
                                    if (result.data != null) result.data!!.nextDrawTime else null
                                if (drawDone != "Y" && nextDrawTime != null && nextDrawTime == 0) {
                                    mRedbagType = true
                                }
                            }
                            mMeUtilAdapter.notifyDataSetChanged()
                        }
                    }
                }

                override fun onHttpFail(throwable: Throwable) {
                }
            })
    }

    // 获取签到的数据
    var mSignType = false
    /**
     * Sends the user id, phone and device id. On code 200, data 1 hides the sign-in badge and any
     * other value shows it. Other codes and failures leave mSignType unchanged.
     */
    private fun getSign() {
        val json = JSONObject()
        json.put("userId", Session.meUserid)
        json.put("phone", Session.user.phone)
        json.put("deviceID", DeviceHelper.getInstance().deviceId)
        ViewExtensions.prepareRequest()
        EasyHttp.post(this)
            .api("/signAct/isTodaySign")
            .json(json.toString())
            .request(object : OnHttpListener<NewSignInStatus> {
                override fun onHttpSuccess(result: NewSignInStatus) {
                    when (result.code) {
                        200 -> {
                            if (result.data == 1) {
                                mSignType = false
                                mMeUtilAdapter.notifyDataSetChanged()
                            } else {
                                mSignType = true
                                mMeUtilAdapter.notifyDataSetChanged()
                            }
                        }
                    }
                }

                override fun onHttpFail(throwable: Throwable) {
                }
            })
    }


    override fun getViewBinding(inflater: LayoutInflater): FragmentMarket1Binding {
        return FragmentMarket1Binding.inflate(inflater, null, false)
    }

    /**
     * instance2 lazily creates one shared MarketFragment1 and returns it until onDestroy clears
     * instance. The flags below are shared by every instance and read by the background loops, so
     * a change from any instance affects all of them.
     */
    companion object {
        //视图2切换 弹幕 和 宝箱 走动图，使用单例模式
        val instance2: MarketFragment1
            //获取单例实例，确保只有一个MarketFragment1实例
            get() {
                if (instance == null) {
                    instance =
                        MarketFragment1()
                }
                return instance!!
            }

        //获取或设置弹幕动画的开启状态，控制弹幕动画的播放
        var mDanMuAnimatorOpen: Boolean = false

        //获取或设置弹幕是否继续播放
        var mDanMuAnimatorOpen1: Boolean = true

        /**
         * openXUN1 keeps the ScrollPrize loop alive, while openXUN2 only pauses its scrolling.
         */
        var openXUN1: Boolean = true
        var openXUN2: Boolean = true


        @SuppressLint("StaticFieldLeak")
        private var instance: MarketFragment1? = null
    }
}
