/*
 * Shows a paged list of shop goods in one of two modes taken from the launching intent: mode 1
 * lists lottery-style items in one column, and mode 2 lists exchange items in a two-column grid
 * next to the user's gold balance. loadGoods feeds the list by posting the page number, page size,
 * user and mode, replacing the rows on page 0 and appending them after that. Swipe refresh resets
 * to page 0, and the trailing load-more helper calls loadGoods for later pages. The page,
 * canLoadMore and helper1 fields hold the paging state these calls share. loadGoodsPage and
 * refreshStore replace a single row in place by its adapter position, and each onStart shows
 * pending winnings from ExchangeResult and, in mode 2, reloads the gold balance.
 */
package com.app.app_shop_lottery.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.RelativeSizeSpan
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.app.apackage.base.kotlin.BaseActivity
import com.app.apackage.utils.MyLog
import com.app.app_shop_lottery.R
import com.app.app_shop_lottery.bean.PointsBean
import com.app.app_shop_lottery.bean.ShopBean
import com.app.app_shop_lottery.bean.ShopBean1
import com.app.app_shop_lottery.bean.ShopGoodsListBean
import com.app.app_shop_lottery.dialog.ComDialog
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.QuickAdapterHelper
import com.example.app_update.view.NumberProgressBar
import com.gyf.immersionbar.ImmersionBar
import com.hjq.toast.Toaster
import org.json.JSONObject
import unnamed.ActivityGoldShopConvertBinding
import okhttp3.Call
import unnamed.DeviceInfo
import com.chad.library.adapter4.viewholder.QuickViewHolder
import unnamed.HttpClient
import com.chad.library.adapter4.loadState.trailing.TrailingLoadStateAdapter
import com.chad.library.adapter4.loadState.LoadState
import unnamed.ExchangeResult
import com.lxj.xpopup.XPopup
import unnamed.QuickListAdapter
import com.hjq.http.utils.callback.BeanCallback
import unnamed.RewardCodes
import unnamed.WinningDialog
import com.drake.serialize.intent.newTask
import unnamed.buildScaledSpan
import unnamed.formatPlainDecimal
import com.drake.serialize.intent.putExtras
import unnamed.setThrottledClickListener

class GoldShopConvertActivity : BaseActivity<ActivityGoldShopConvertBinding>() {

    /** 当前页码 */
    var page = 0

    /** 商城模式: 1-付费, 2-兑换 */
    var mode = 1

    /** 来源类型: 1-付费商城入口, 2-兑换入口 */
    private var srcType = 1

    /** 是否可加载更多 */
    var canLoadMore = true

    /** 数据适配器 */
    var adapter = QuickListAdapter<ShopGoodsListBean>()

    /** 每页数据量 */
    var pageSize = 10

    /** 列表加载更多辅助 */
    lateinit var helper1: QuickAdapterHelper

    override fun createBinding(): ActivityGoldShopConvertBinding {
        return ActivityGoldShopConvertBinding.inflate(layoutInflater)
    }

    override fun initImmersionBar() {
        super.initImmersionBar()
        // titleBarMarginTop adds a top margin to the title bar so it sits below the status bar
        // instead of under it.
        ImmersionBar.with(this, false).apply {
            titleBarMarginTop(binding.titleBar)
        }.init()
    }

    override fun init() {
        // A missing extra defaults to 1, and a value other than 1 or 2 leaves mode at its default
        // 1 and the title unset.
        srcType = intent.getIntExtra("srcType", 1)

        binding.imgBack.setThrottledClickListener { finish() }

        when (srcType) {
            1 -> {
                mode = 1
                binding.titleText.setText("付费商城")
                binding.goldEntry.setVisibility(View.GONE)
            }

            2 -> {
                mode = 2
                binding.titleText.setText("兑换商城")
                // For a guest no balance is requested and 0.00 is shown.
                if (DeviceInfo.userId.isNullOrEmpty()) {
                    binding.goldText.setText("0.00")
                } else {
                    loadPoints()
                }
            }
        }

        // initList reads mode to choose the row layout and binder, so it has to run after the when
        // block has set mode.
        initList()
    }

    private fun initList() {
        binding.swipeRefresh.setColorSchemeColors(
            Color.rgb(
                0x4C, 0xAF, 0xF3
            )
        )
        // A pull resets paging to page 0, so the response replaces the list rather than appending
        // to it.
        binding.swipeRefresh.setOnRefreshListener {
            resetAndLoad()
        }
        // Mode 1 rows use item_exchange_shop1 bound by bindExchangeItem, and mode 2 rows use
        // item_exchange_shop2 bound by bindShopItem.
        val layoutId = when (mode) {
            1 -> R.layout.item_exchange_shop1
            2 -> R.layout.item_exchange_shop2
            else -> R.layout.item_exchange_shop1
        }
        adapter.setLayoutAndListener(layoutId) { holder, pos, bean ->
            when (mode) {
                1 -> bindExchangeItem(holder, pos, bean)
                2 -> bindShopItem(holder, pos, bean)
            }
        }

        // 列表动画和加载更多
        adapter.isAnimationFirstOnly = true
        adapter.setItemAnimation(BaseQuickAdapter.AnimationType.AlphaIn)
        // setupLoadMore has to run before resetAndLoad, because resetAndLoad writes to helper1,
        // which is a lateinit field only setupLoadMore assigns; in the other order the write
        // throws UninitializedPropertyAccessException.
        setupLoadMore(adapter)
        resetAndLoad()
    }

    /**
     * Binds a mode-1 row with stock, formatted original price, draw price, progress toward the
     * guaranteed draw, and three tap targets; the draw price falls back to 0.00 when it is null or
     * empty.
     */
    @SuppressLint("SetTextI18n")
    fun bindExchangeItem(
        holder: QuickViewHolder,
        position: Int,
        item: ShopGoodsListBean
    ) {
        // 商品名称
        holder.setText(R.id.tv_name, item.goodsName)

        // 库存
        val text = "[库存:" + item.resideueCount + "]"
        holder.setText(R.id.tv_num, text)
        // 价格
        val priceText = "原价￥" + formatPlainDecimal(item.price)
        holder.setText(R.id.tv_price, priceText)
        // 进度说明
        holder.setText(R.id.tv_lott_size, item.maxLottCount.toString() + "抽必中")
        if (!item.drawPrice.isNullOrEmpty()) {
            holder.setText(R.id.tv_choujia, item.drawPrice)
        } else {
            holder.setText(R.id.tv_choujia, "0.00")
        }

        // 包邮
        val isBaoyou = holder.getView<TextView>(R.id.tv_tab_baoyou1)
        // Kotlin's equals on a nullable String is null-safe, so a null exemPostage hides the
        // free-shipping tag instead of throwing.
        if (item.exemPostage.equals("Y")) {
            isBaoyou.setVisibility(View.VISIBLE)
        } else {
            isBaoyou.setVisibility(View.GONE)
        }
        // 商品图片
        val requestOptions = RequestOptions.bitmapTransform(RoundedCorners(10))
        // The image is drawn with corners rounded to a 10-pixel radius, and a failed load shows
        // pic_error.
        Glide.with(this)
            .load(item.mainImg)
            .apply(requestOptions)
            .error(R.drawable.pic_error)
            .into(holder.getView<ImageView>(R.id.iv_pic))
        // 抽奖进度
        val npb = holder.getView<NumberProgressBar>(R.id.npb)
        // userLotCount and maxLottCount must be non-null, or the !! throws during binding; for
        // example, 3 of 10 draws sets progress 3, max 10, and the texts 3 and 10.
        npb.setProgress(item.userLotCount!!)
        npb.setMax(item.maxLottCount!!)
        holder.setText(R.id.tv_proess1, item.userLotCount.toString())
        holder.setText(R.id.tv_proess2, item.maxLottCount.toString())
        val num = holder.getView<TextView>(R.id.tv_yuanjia)
        val layout = holder.getView<LinearLayout>(R.id.ll_choujia)
        // tv_yuanjia shows the price as its plain string form, not passed through
        // formatPlainDecimal as tv_price is.
        holder.setText(R.id.tv_yuanjia, "" + item.price)
        // Tapping the draw area either warns that the last lottery round is older than 30 days or
        // opens ShopLotteryActivity with mode 1 and this item.
        layout.setThrottledClickListener {
            RewardCodes.track("SH0103","2","" + item.id,"1")
            val days = 30
            // 24 * 60 * 60 is an Int, and 1000.toLong() makes the product a Long of 86,400,000 ms
            // per day, so the limit days * millsOneDay comes to 2,592,000,000 ms, which is more
            // than an Int can hold.
            val millsOneDay = 24 * 60 * 60 * 1000.toLong()
            // lotteryDateTime must be non-null and is compared as epoch milliseconds against
            // System.currentTimeMillis.
            val lot_time = item.lotteryDateTime!!
            // 当时时间
            val curTime = System.currentTimeMillis()
            // A lotteryDateTime of 0 or less never triggers the warning; a round 31 days old gives
            // a gap of 2,678,400,000 ms, above the 2,592,000,000 ms limit, so refreshStore runs
            // and the dialog shows instead of the lottery screen.
            if ((curTime - lot_time) > days * millsOneDay && lot_time > 0) {
                // refreshStore starts right away while the dialog is up, and on success it reloads
                // this row through loadGoodsPage; confirming the dialog calls loadGoodsPage again
                // with the same id and position.
                refreshStore(item.id!!,position)
                val dialog = ComDialog(
                    this,
                    true,
                    "上轮抽奖已超过30天，暂存站物品会自动放入背包！",
                    ConvertDialogCallback(this, item, position)
                )
                XPopup.Builder(this)
                    .dismissOnBackPressed(true)
                    .dismissOnTouchOutside(true)
                    .hasShadowBg(true)
                    .statusBarColor(resources.getColor(R.color.white))
                    .asCustom(dialog).show()
            } else {
                // The bean itself travels as the shopGoodsListBean extra, so ShopGoodsListBean has
                // to be a type that putExtras can store in an Intent.
                val pairs = arrayOf<Pair<String, Any?>>(
                    "mode" to 1,
                    "shopGoodsListBean" to item
                )
                val intent = Intent(this, ShopLotteryActivity::class.java)
                if (pairs.isNotEmpty()) {
                    intent.putExtras(*pairs)
                }
                if (this !is Activity) {
                    intent.newTask()
                }
                startActivity(intent)
            }
        }
        // Both the original-price text and the whole row open ExchangeLotDetailsActivity with mode
        // 1 and JumpType 1, and the two differ only in the tracking code they send.
        num.setThrottledClickListener {
            RewardCodes.track("SH0102","2","" + item.id,"1")
            val pairs = arrayOf<Pair<String, Any?>>(
                "mode" to 1,
                "shopGoodsListBean" to item,
                "JumpType" to 1
            )
            val intent = Intent(this, ExchangeLotDetailsActivity::class.java)
            if (pairs.isNotEmpty()) {
                intent.putExtras(*pairs)
            }
            if (this !is Activity) {
                intent.newTask()
            }
            startActivity(intent)
        }
        holder.getView<View>(R.id.ll_layout).setThrottledClickListener {
            RewardCodes.track("SH0101","2","" + item.id,"1")
            val pairs = arrayOf<Pair<String, Any?>>(
                "mode" to 1,
                "shopGoodsListBean" to item,
                "JumpType" to 1
            )
            val intent = Intent(this, ExchangeLotDetailsActivity::class.java)
            if (pairs.isNotEmpty()) {
                intent.putExtras(*pairs)
            }
            if (this !is Activity) {
                intent.newTask()
            }
            startActivity(intent)
        }
    }

    /**
     * Binds a mode-2 grid cell with stock built by buildScaledSpan at 0.9, the reference price,
     * the gold price and the free-shipping tag, and a tap on the row opens ExchangeDetailsActivity
     * with mode 2 and the item.
     */
    fun bindShopItem(
        holder: QuickViewHolder,
        position: Int,
        item: ShopGoodsListBean
    ) {
        // 商品名称
        holder.setText(R.id.tv_name, item.goodsName)
        // 库存
        val text = buildScaledSpan(
            0.9f, "库存:", item.resideueCount.toString()
        )
        holder.setText(R.id.tv_num, text)
        val ckj = "￥" + item.refPrice
        holder.setText(R.id.tv_ckj, ckj)
        val positionText = formatPlainDecimal(item.price) + "金币"
        val spannablePriceText = SpannableString(positionText)
        // This shrinks the last two characters, the "金币" suffix, to 70%. If formatPlainDecimal gives
        // "12.00", the text is "12.00金币" (7 chars) and the span covers indexes 5 to 7.
        spannablePriceText.setSpan(
            RelativeSizeSpan(0.7f),
            spannablePriceText.length - 2,
            spannablePriceText.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        holder.setText(R.id.tv_price, spannablePriceText)
        // 包邮
        val isBaoyou = holder.getView<TextView>(R.id.tv_tab_baoyou)
        if (item.exemPostage.equals("Y")) {
            isBaoyou.setVisibility(View.VISIBLE)
        } else {
            isBaoyou.setVisibility(View.GONE)
        }
        // 商品图片
        val requestOptions = RequestOptions.bitmapTransform(RoundedCorners(10))
        Glide.with(this)
            .load(item.mainImg)
            .apply(requestOptions)
            .error(R.drawable.pic_error)
            .into(holder.getView<ImageView>(R.id.iv_pic))
        holder.getView<View>(R.id.ll_layout).setThrottledClickListener {
            RewardCodes.track("SH010401","2","" + item.id,"1")
            val pairs = arrayOf<Pair<String, Any?>>("mode" to 2, "shopGoodsListBean" to item)
            val intent = Intent(this, ExchangeDetailsActivity::class.java)
            if (pairs.isNotEmpty()) {
                intent.putExtras(*pairs)
            }
            if (this !is Activity) {
                intent.newTask()
            }
            startActivity(intent)
        }
    }

    /** 重置并重新加载商品列表 */
    private fun resetAndLoad() {
        // The trailing footer goes back to None before page 0 is fetched, which clears any
        // end-of-list state left from the previous round.
        helper1.trailingLoadState = LoadState.None
        // 重置状态
        page = 0
        canLoadMore = true
        // 开始新一轮加载
        loadGoods()
    }

    /** 刷新商城商品列表 */
    private fun loadGoods() {
        // Asks for page number page with pageSize items in the current mode, and page is both the
        // pageNo sent and the counter that moves forward only after a full page arrives.
        val param = JSONObject()
        param.put("pageNo", page)
        param.put("pageSize", pageSize)
        // For a guest, org.json's put with a null value removes the key, so the request body
        // carries no userId field.
        if (DeviceInfo.userId.isNullOrEmpty()) {
            param.put("userId", null)
        } else {
            param.put("userId", DeviceInfo.userId)
        }
        param.put("mode", mode)
        val url = "https://api.shop.example/app/convertMall/convertGoodsList"
        val request =
            HttpClient.post(url).setBody(param.toString()).json().build()
        val bean = ShopBean()
        request.enqueue(object : BeanCallback<ShopBean>(bean) {
            @SuppressLint("NotifyDataSetChanged")
            override fun onResponse(result: ShopBean) {
                // 取消下拉刷新进度条
                binding.swipeRefresh.setRefreshing(false)
                // Only code 200 counts as success; any other code shows msg as a toast and leaves
                // the rows and paging state as they were.
                if (result.code != null && result.code == 200) {
                    // 判断当前状态
                    if (page == 0) {
                        // On page 0 the new list replaces the old one, so a refresh drops rows
                        // loaded before it; later pages are appended, and goodsList must be
                        // non-null for the !! there.
                        adapter.submitList(result.data?.goodsList)
                    } else {
                        // 刷线更多数据
                        val goodsList = result.data?.goodsList
                        adapter.addAll(goodsList!!)
                    }
                    // 设置空布局
                    if (adapter.items.size <= 0) {
                        // With no rows at all, the list switches to a single column, sets
                        // layout_empty as the state view and submits an empty list.
                        binding.recyclerView.setLayoutManager(
                            LinearLayoutManager(this@GoldShopConvertActivity)
                        )
                        adapter.setStateViewLayout(this@GoldShopConvertActivity, R.layout.layout_empty)
                        adapter.submitList(arrayListOf())
                    } else {
                        // The layout manager is set only on page 0, so appended pages keep the
                        // current one, with one column in mode 1 and two columns in mode 2.
                        if (page == 0) {
                            if (mode == 1) {
                                binding.recyclerView.setLayoutManager(
                                    LinearLayoutManager(this@GoldShopConvertActivity)
                                )
                            } else if (mode == 2) {
                                binding.recyclerView.setLayoutManager(
                                    GridLayoutManager(this@GoldShopConvertActivity, 2)
                                )
                            }
                        }

                        // A short page marks the end of the list; with pageSize 10, a page of 10
                        // items moves page to 1 so the next load asks for pageNo 1, while a page
                        // of 7 items stops load-more and shows emptyView.
                        if (     /** 处理分页加载 */
                            result.data?.goodsList!!.size
                            < pageSize
                        ) {
                            helper1.trailingLoadStateAdapter?.checkDisableLoadMoreIfNotFullPage()
                            canLoadMore = false
                            helper1.trailingLoadState = LoadState.None
                            binding.emptyView.setVisibility(View.VISIBLE)
                        } else {
                            // page moves forward only here, after a full page, and
                            // NotLoading(false) tells the trailing adapter more data may follow so
                            // it can call onLoad again.
                            page++
                            helper1.trailingLoadState = LoadState.NotLoading(false)
                            binding.emptyView.setVisibility(View.GONE)
                        }
                    }
                } else {
                    Toaster.show(result.msg)
                }
            }

            @SuppressLint("NotifyDataSetChanged")
            override fun onError(error: Call, message: String) {
                binding.swipeRefresh.setRefreshing(false)
                // A network failure keeps any rows already shown and falls back to the empty
                // layout only when there are none; page does not move, so the next load asks for
                // the same page again.
                if (adapter.items.size <= 0) {
                    binding.recyclerView.setLayoutManager(
                        androidx.recyclerview.widget.LinearLayoutManager(
                            this@GoldShopConvertActivity
                        )
                    )
                    adapter.setStateViewLayout(this@GoldShopConvertActivity, R.layout.layout_empty)
                    adapter.submitList(arrayListOf())
                }
            }
        })
    }

    /** 获取商城金币余额 */
    private fun loadPoints() {
        // Fetches the gold balance, where only a code-200 reply updates goldText and a failure
        // just logs, leaving the previous text in place.
        val param = JSONObject()
        param.put("userId", DeviceInfo.userId)
        val url = "https://api.shop.example/app/convertMall/gold"
        val request =
            HttpClient.post(url).setBody(param.toString()).json().build()
        val bean = PointsBean()
        request.enqueue(object : BeanCallback<PointsBean>(bean) {
            override fun onResponse(result: PointsBean) {
                if (result.code != null && result.code == 200) {
                    val data = result.data
                    binding.goldText.setText("" + data?.gold)
                }
            }

            override fun onError(error: Call, message: String) {
                MyLog.d("imss", "sb")
            }
        })
    }

    override fun onStart() {
        super.onStart()
        /** 有待处理的中奖结果时弹窗并刷新对应商品 */
        if (ExchangeResult.refreshFlag == 1) {
            ExchangeResult.refreshFlag = 0
            showWonItems()
        }
        /** 兑换商城每次回到页面都刷新金币余额 */
        if (srcType == 2) {
            if (DeviceInfo.userId.isNullOrEmpty()) {
                binding.goldText.setText("0.00")
            } else {
                loadPoints()
            }
        }
    }

    /** 显示中奖弹窗并同步商品状态 */
    private fun showWonItems() {
        // The dialog callback ignores both of its arguments, and the dialog gets the won items and
        // the current mode and is added under the activity's name as its tag.
        WinningDialog(this) { _, _ ->
        }.setGoods(ExchangeResult.wonItems, mode)
            .show(supportFragmentManager, "GoldShopConvertActivity")

        // 刷新单个商品数据（付费/兑换模式）
        if (mode == 1 || mode == 2) {
            // Each won item replaces the first row with an equal id, found by a linear scan, and a
            // won item whose id is not in the list is skipped; with 20 rows and 2 won items this
            // makes at most 40 id comparisons.
            for (wonItem in ExchangeResult.wonItems) {
                val size = adapter.items.size
                for (i in 0 until size) {
                    val driver = adapter.items.get(i) as ShopGoodsListBean
                    if (wonItem.id.equals(driver.id)) {
                        adapter.set(i, wonItem)
                        break
                    }
                }
            }
        }
    }

    /** 配置加载更多 */
    fun setupLoadMore(
        contentAdapter: BaseQuickAdapter<*, *>
    ) {
        // onLoad fetches the next page, while isAllowLoading returns false as long as the refresh
        // spinner is showing, so a next-page request does not run alongside the page-0 reload;
        // onFailRetry only shows a toast.
        helper1 = QuickAdapterHelper.Builder(contentAdapter)
            .setTrailingLoadStateAdapter(object : TrailingLoadStateAdapter.OnTrailingListener {
                override fun onLoad() {
                    loadGoods()
                }
                override fun isAllowLoading(): Boolean {
                    return !binding.swipeRefresh.isRefreshing
                }
                override fun onFailRetry() {
                    Toaster.show("加载失败，请重新加载")
                }
            }).build()
        // preloadSize 4 asks for the next page once the list is within 4 items of its end, before
        // the footer comes into view.
        helper1.trailingLoadStateAdapter?.preloadSize = 4
        // The RecyclerView gets the helper's combined adapter rather than contentAdapter, so the
        // trailing load-state footer becomes part of the list.
        binding.recyclerView.setAdapter(helper1.adapter)
    }

    /**
     * Reloads one item by id and puts the first returned bean at position; an empty data list or a
     * failed call leaves the row as it was, and position has to be a valid index when the reply
     * arrives, while page itself is sent but not changed.
     */
    fun loadGoodsPage(id: String, position: Int) {
        val param = JSONObject()
        param.put("id", id)
        param.put("pageNo", page)
        param.put("pageSize", pageSize)
        if (DeviceInfo.userId.isNullOrEmpty()) {
            param.put("userId", null)
        } else {
            param.put("userId", DeviceInfo.userId)
        }
        // mode is always sent as 1 here, which matches both callers, since each starts from a row
        // bound by bindExchangeItem.
        param.put("mode", 1)
        val url = "https://api.shop.example/app/malllottery/refreshGoods"
        val request =
            HttpClient.post(url).setBody(param.toString()).json().build()
        val bean = ShopBean1()
        request.enqueue(object : BeanCallback<ShopBean1>(bean) {
            override fun onResponse(result: ShopBean1) {
                binding.swipeRefresh.setRefreshing(false)
                if (result.code != null && result.code == 200) {
                    val data = result.data
                    if (data != null && data.size > 0) {
                        adapter.set(position, data.get(0))
                    }
                } else {
                    Toaster.show(result.msg)
                }
            }

            override fun onError(error: Call, message: String) {
            }
        })
    }

    /**
     * Asks the server to refresh the stored items for this goods id, and only a code-200 reply
     * chains into loadGoodsPage to redraw row pos; errors are ignored, so the row stays as it was.
     */
    private fun refreshStore(id: String,pos: Int) {
        val param = JSONObject()
        param.put("id", id)
        if (DeviceInfo.userId.isNullOrEmpty()) {
            param.put("userId", null)
        } else {
            param.put("userId", DeviceInfo.userId)
        }
        val url = "https://api.shop.example/app/malllottery/refreshStore"
        val request =
            HttpClient.post(url).setBody(param.toString()).json().build()
        val bean = ShopBean1()
        request.enqueue(object : BeanCallback<ShopBean1>(bean) {
            override fun onResponse(result: ShopBean1) {
                binding.swipeRefresh.setRefreshing(false)
                if (result.code != null && result.code == 200) {
                    loadGoodsPage(id,pos)
                } else {
                    Toaster.show(result.msg)
                }
            }

            override fun onError(error: Call, message: String) {
            }
        })
    }

}
