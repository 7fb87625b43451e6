/*
 * Shows two paged goods lists on one screen, switched by two tabs. Mode 1 is a linear list with
 * lottery progress, and mode 2 is a two-column grid priced in 金币. Each list has its own adapter,
 * page counter, end-of-paging flag and load-more helper. A refresh resets one counter and calls
 * the matching fetch; its success handler replaces or appends rows, then either advances the page
 * or marks the end. Pages are also pulled by load-more listeners and by bottom-of-scroll
 * listeners, and the gold balance is refetched on start, on switching to tab 2 and on mode-2
 * load-more.
 */
package com.app.app_shop_lottery.fragment

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.style.RelativeSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import com.app.apackage.base.kotlin.BaseFragment
import com.app.apackage.utils.MyLog
import com.app.app_shop_lottery.R
import com.app.app_shop_lottery.activity.ExchangeDetailsActivity
import com.app.app_shop_lottery.activity.ExchangeLotDetailsActivity
import com.app.app_shop_lottery.activity.ShopLotteryActivity
import com.app.app_shop_lottery.bean.PointsBean
import com.app.app_shop_lottery.bean.ShopBean
import com.app.app_shop_lottery.bean.ShopBean1
import com.app.app_shop_lottery.bean.ShopGoodsListBean
import com.app.app_shop_lottery.dialog.ComDialog
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.b
import com.example.app_update.view.NumberProgressBar
import com.gyf.immersionbar.ImmersionBar
import com.hjq.http.EasyHttp
import com.hjq.http.listener.OnHttpListener
import com.hjq.toast.Toaster

import org.json.JSONObject

import unnamed.EventMessage
import unnamed.FragmentExchangeBinding
import unnamed.GoodsAdapter
import unnamed.GoodsSelectDialog
import unnamed.IntentExtras
import unnamed.ItemClickDebouncer
import unnamed.LoadMoreModule
import unnamed.LoadState
import unnamed.PopupBuilder
import unnamed.PriceFormat
import unnamed.SelectedGoods
import unnamed.Session
import unnamed.Tracker
import unnamed.ViewExtensions

class ExchangeFragment : BaseFragment<FragmentExchangeBinding>() {

    /**
     * Assigned in Lload and then used by refresh and getData; it is lateinit, so Lload must run
     * before either of them or the access throws.
     */
    lateinit var helper: b
    /**
     * Mode-2 counterpart of helper, assigned in Lload1 and used by refresh1 and getData1 with the
     * same ordering rule.
     */
    lateinit var helper1: b
    /**
     * Zero-based pageNo for mode 1, and also the page sent by getDataRefresh; it advances only
     * after a full page arrives, so it names the next page to request.
     */
    var pageNum = 0
    /**
     * Mode-2 page index, advanced under the same full-page rule as pageNum.
     */
    var pageNum1 = 0
    /**
     * Last gold balance formatted by getPoints and shown in tvCredits.
     */
    private var credits = "0"
    /**
     * Visible tab, 1 or 2; it selects which list pull-to-refresh reloads and which list OpenPopup
     * patches.
     */
    private var mode = 1
    /**
     * Set false once a short page arrives, which stops the scroll listener from requesting more
     * mode-1 pages; refresh and the event handler set it true again.
     */
    var openFenye = true
    /**
     * Mode-2 counterpart of openFenye, reset by refresh1.
     */
    var openFenye1 = true
    /**
     * True while a mode-1 list request is in flight; the load-more and scroll listeners skip
     * getData while it is set, and both getData callbacks clear it.
     */
    private var isLoadingPage = false
    var mExchangeAdapter = GoodsAdapter<ShopGoodsListBean>()
    var mExchangeAdapter1 = GoodsAdapter<ShopGoodsListBean>()
    /**
     * Rows asked for per request; a response shorter than this is treated as the last page.
     */
    var pageSize = 10

    /**
     * Inflates with no parent and without attaching.
     */
    override fun getViewBinding(inflater: LayoutInflater): FragmentExchangeBinding {
        return FragmentExchangeBinding.inflate(inflater, null, false)
    }

    /**
     * Requests one mode-1 page with pageNo, pageSize and mode 1; a logged-out user is sent as an
     * empty userId.
     */
    private fun getData() {
        val jsonObject = JSONObject()
        jsonObject.put("pageNo", pageNum)
        jsonObject.put("pageSize", pageSize)
        val userId = Session.userId
        if (userId != null && userId.isNotEmpty()) {
            jsonObject.put("userId", Session.userId)
        } else {
            jsonObject.put("userId", "")
        }

        jsonObject.put("mode", 1)
        // Set before posting so that repeated bottom-of-scroll events do not start a second mode-1
        // request for the same page.
        isLoadingPage = true

        ViewExtensions.prepareRequest()
        EasyHttp.post(this).api("/convertMall/convertGoodsList")
            .json(jsonObject.toString())
            .request(object : OnHttpListener<ShopBean> {
                override fun onHttpSuccess(result: ShopBean) {
                    binding.swipeRefresh.isRefreshing = false
                    isLoadingPage = false
                    if (result.code == 200) {
                        // Page 0 means a refresh, so the list is replaced; any later page is
                        // appended to what is already shown.
                        if (pageNum == 0) {
                            mExchangeAdapter.submitList(result.data?.goodsList!!)
                        } else {
                            mExchangeAdapter.addAll(result.data?.goodsList!!)
                        }
                        // Checked after merging, so an empty first page shows the empty layout,
                        // while an empty later page leaves the earlier rows in place.
                        if (mExchangeAdapter.items.size <= 0) {
                            mExchangeAdapter.setEmptyView(requireContext(), R.layout.layout_empty)
                            mExchangeAdapter.submitList(ArrayList())
                        } else {
                            // With pageSize 10, a page of 4 rows ends paging and shows the no-more
                            // label; a page of 10 moves pageNum to the next page and hides the
                            // label.
                            if (result.data?.goodsList!!.size < pageSize) {
                                val loadMoreModule: LoadMoreModule? = helper.n()
                                if (loadMoreModule != null) {
                                    loadMoreModule.loadMoreEnd()
                                }
                                openFenye = false
                                helper.q(LoadState.NotLoading.Complete)
                                binding.tvNoMore.visibility = View.VISIBLE
                            } else {
                                pageNum++
                                binding.tvNoMore.visibility = View.GONE
                            }
                        }
                    } else {
                        Toaster.show(result.msg)
                    }
                }

                // On failure, existing rows are kept; only an empty list falls back to a linear
                // layout with the empty view.
                override fun onHttpFail(throwable: Throwable) {
                    binding.swipeRefresh.isRefreshing = false
                    isLoadingPage = false
                    if (mExchangeAdapter.items.size <= 0) {
                        binding.rvExchange.setLayoutManager(LinearLayoutManager(context))
                        mExchangeAdapter.setEmptyView(requireContext(), R.layout.layout_empty)
                        mExchangeAdapter.submitList(ArrayList())
                    }
                }
            })
    }

    /**
     * Mode-2 version of getData, sending mode 2 and pageNum1 and filling mExchangeAdapter1.
     */
    private fun getData1() {
        val jsonObject = JSONObject()
        jsonObject.put("pageNo", pageNum1)
        jsonObject.put("pageSize", pageSize)
        val userId = Session.userId
        if (userId != null && userId.isNotEmpty()) {
            jsonObject.put("userId", Session.userId)
        } else {
            jsonObject.put("userId", "")
        }

        jsonObject.put("mode", 2)

        ViewExtensions.prepareRequest()
        EasyHttp.post(this).api("/convertMall/convertGoodsList")
            .json(jsonObject.toString())
            .request(object : OnHttpListener<ShopBean> {
                override fun onHttpSuccess(result: ShopBean) {
                    binding.swipeRefresh.isRefreshing = false
                    if (result.code == 200) {
                        if (pageNum1 == 0) {
                            mExchangeAdapter1.submitList(result.data?.goodsList!!)
                        } else {
                            mExchangeAdapter1.addAll(result.data?.goodsList!!)
                        }
                        // The empty state uses a single-column linear layout, and any content
                        // switches to the grid.
                        if (mExchangeAdapter1.items.size <= 0) {
                            binding.rvExchange1.layoutManager = LinearLayoutManager(context)
                            mExchangeAdapter1.setEmptyView(requireContext(), R.layout.layout_empty)
                            mExchangeAdapter1.submitList(ArrayList())
                        } else {
                            // The grid is installed only on the first page, so appending later
                            // pages does not replace the layout manager.
                            if (pageNum1 == 0) {
                                binding.rvExchange1.layoutManager = GridLayoutManager(context, 2)
                            }
                            // Follows the same short-page rule as getData: fewer than pageSize
                            // rows ends mode-2 paging.
                            if (result.data?.goodsList!!.size < pageSize) {
                                val loadMoreModule: LoadMoreModule? = helper1.n()
                                if (loadMoreModule != null) {
                                    loadMoreModule.loadMoreEnd()
                                }
                                openFenye1 = false
                                helper1.q(LoadState.NotLoading.Complete)
                                binding.tvNoMore1.visibility = View.VISIBLE
                            } else {
                                pageNum1++
                                binding.tvNoMore1.visibility = View.GONE
                            }
                        }
                    } else {
                        Toaster.show(result.msg)
                    }
                }

                override fun onHttpFail(throwable: Throwable) {
                    binding.swipeRefresh.isRefreshing = false
                    if (mExchangeAdapter1.items.size <= 0) {
                        binding.rvExchange1.layoutManager = LinearLayoutManager(context)
                        mExchangeAdapter1.setEmptyView(requireContext(), R.layout.layout_empty)
                        mExchangeAdapter1.submitList(ArrayList())
                    }
                }
            })
    }

    /**
     * Registers the mode-1 row binder and its click handlers, sets up the recycler, attaches
     * load-more through Lload and then loads the first page.
     */
    @SuppressLint("UseRequireInsteadOfGet")
    private fun initAdapter() {
        mExchangeAdapter.addItemLayout(R.layout.item_exchange_shop1) { holder, position, item ->
            holder.setText(R.id.tv_name, item.goodsName)
            // Shows the remaining stock count with fixed prefix and suffix text.
            holder.setText(R.id.tv_num, "库存：" + item.resideueCount + "件")


            holder.setText(R.id.tv_price, "原价￥" + PriceFormat.formatPrice(item.price))
            // A null or empty drawPrice shows "0.00" instead of being formatted.
            if (!item.drawPrice.isNullOrEmpty()) {
                holder.setText(R.id.tv_choujia, PriceFormat.formatPrice(item.drawPrice))
            } else {
                holder.setText(R.id.tv_choujia, "0.00")
            }

            val tv_baoyou: TextView = holder.getView<TextView>(R.id.tv_tab_baoyou1)
            // The free-postage tag is shown only when exemPostage equals "Y"; a null value hides
            // it.
            if (item.exemPostage.equals("Y")) {
                tv_baoyou.visibility = View.VISIBLE
            } else {
                tv_baoyou.visibility = View.GONE
            }

            val options = RequestOptions.bitmapTransform(RoundedCorners(10))
            Glide.with(this).load(item.mainImg).apply(options)
                .error(R.drawable.pic_error).into(
                    holder.getView<ImageView>(R.id.iv_pic)
                )

            // The bar shows the user's lottery count against the maximum; both values must be
            // non-null, or !! throws while binding.
            val npb: NumberProgressBar = holder.getView(R.id.npb)
            npb.setProgress(item.userLotCount!!)
            npb.setMax(item.maxLottCount!!)
            holder.setText(R.id.tv_proess1, item.userLotCount.toString())
            holder.setText(R.id.tv_proess2, item.maxLottCount.toString())

            val tv_original_price: TextView = holder.getView(R.id.tv_yuanjia)
            ViewExtensions.onClick(holder.getView<LinearLayout>(R.id.ll_choujia)) {
                Tracker.logGoodsEvent("SH0103", "2", "" + item.id, "1")
                // lotteryDateTime is epoch milliseconds, and 2592000000 is 30 × 86,400,000, which
                // is 30 days. A draw 31 days ago gives 2,678,400,000, which takes the
                // store-refresh branch. A value of 0 fails the second test and goes straight to
                // the lottery screen.
                val lotteryDateTime = item.lotteryDateTime!!
                // 上轮抽奖距今超过30天
                if (System.currentTimeMillis() - lotteryDateTime > 2592000000L && lotteryDateTime > 0L) {
                    // Calls refreshStore first, which refetches this row on success, and then
                    // shows the notice dialog; confirming the dialog refetches the row again
                    // through the callback.
                    refreshStore(item.id!!, position)
                    val geRenZhongProgress = PopupBuilder(
                        context
                    )
                        .isDestroyOnDismiss(true)
                        .dismissOnTouchOutside(true)
                        .hasShadowBg(true)
                        .setBgColor(resources.getColor(R.color.white))
                        .asCustom(
                            ComDialog(
                                this.requireContext(), true,
                                "上轮抽奖已超过30天，暂存站物品会自动放入背包！",
                                ExchangeFragmentRefreshCallback(
                                    fragment = this@ExchangeFragment,
                                    bean = item,
                                    position = position
                                )
                            )
                        )
                    geRenZhongProgress.show()
                } else {
                    // A recent draw or no draw opens the lottery screen with mode 1 and the bound
                    // item.
                    val pairs = arrayOf<Pair<String, Any?>>("mode" to 1, "shopGoodsListBean" to item)
                    // When the fragment has no context, a bare Intent is used.
                    val intent = context?.let { ctx ->
                        Intent(ctx, ShopLotteryActivity::class.java).also { newIntent ->
                            if (pairs.isNotEmpty()) {
                                IntentExtras.putExtras(newIntent, *pairs)
                            }
                        }
                    } ?: Intent()
                    startActivity(intent)
                }
            }
            // Tapping the price label opens the lot details with JumpType 2; it is logged under a
            // different event code than a tap on the whole row.
            ViewExtensions.onClick(tv_original_price) {
                Tracker.logGoodsEvent("SH0102", "2", "" + item.id, "1")
                val pairs = arrayOf<Pair<String, Any?>>(
                    "mode" to 1,
                    "shopGoodsListBean" to item,
                    "JumpType" to 2
                )
                val intent = context?.let { ctx ->
                    Intent(ctx, ExchangeLotDetailsActivity::class.java).also { newIntent ->
                        if (pairs.isNotEmpty()) {
                            IntentExtras.putExtras(newIntent, *pairs)
                        }
                    }
                } ?: Intent()
                startActivity(intent)

            }
            // Tapping the whole row opens the same details screen as the price label.
            ViewExtensions.onClick(holder.getView<View>(R.id.ll_layout)) {
                Tracker.logGoodsEvent("SH0101", "2", "" + item.id, "1")
                val pairs = arrayOf<Pair<String, Any?>>(
                    "mode" to 1,
                    "shopGoodsListBean" to item,
                    "JumpType" to 2
                )
                val intent = context?.let { ctx ->
                    Intent(ctx, ExchangeLotDetailsActivity::class.java).also { newIntent ->
                        if (pairs.isNotEmpty()) {
                            IntentExtras.putExtras(newIntent, *pairs)
                        }
                    }
                } ?: Intent()
                startActivity(intent)
            }

        }

        // Nested scrolling is disabled; besides load-more, bottom-of-scroll in scrollView also
        // triggers getData from initView.
        binding.rvExchange.setLayoutManager(LinearLayoutManager(context))
        mExchangeAdapter.setAnimationFirstOnly(true)
        binding.rvExchange.setNestedScrollingEnabled(false)
        mExchangeAdapter.setItemAnimation(BaseQuickAdapter.AnimationType.AlphaIn)
        // The debounced item click has an empty body; real clicks come from the per-view handlers
        // set in the row binder.
        ItemClickDebouncer.bind(mExchangeAdapter, 800L) { adapter, view, position ->

        }
        // Lload must come before refresh, because refresh reads helper.
        Lload(mExchangeAdapter)
        refresh()
    }

    private fun initAdapter1() {
        // Registers the mode-2 row binder, then sets up animation, load-more and the first load.
        mExchangeAdapter1.addItemLayout(R.layout.item_exchange_shop2) { holder, position, item ->

            holder.setText(R.id.tv_name, item.goodsName)
            // Shows the stock label through formatSizedText with scale 0.9.
            holder.setText(
                R.id.tv_num,
                PriceFormat.formatSizedText(0.9f, "库存:", item.resideueCount.toString())
            )


            // Scales the last two characters to 70%; if the formatted price is "12.00", the text
            // is "12.00金币" and the span covers indices 5 to 7, the two unit characters.
            val sourceString = PriceFormat.formatPrice(item.price) + "金币"
            val spannableString = SpannableString(sourceString)

            spannableString.setSpan(RelativeSizeSpan(0.7f), sourceString.length - 2, sourceString.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            holder.setText(R.id.tv_price, spannableString)

            val tv_baoyou: TextView = holder.getView<TextView>(R.id.tv_tab_baoyou)
            if (item.exemPostage.equals("Y")) {
                tv_baoyou.visibility = View.VISIBLE
            } else {
                tv_baoyou.visibility = View.GONE
            }

            val options = RequestOptions.bitmapTransform(RoundedCorners(10))
            Glide.with(this).load(item.mainImg).apply(options)
                .error(R.drawable.pic_error).into(
                    holder.getView<ImageView>(R.id.iv_pic)
                )
            // Tapping a row opens the exchange details with mode 2 and JumpType 2.
            ViewExtensions.onClick(holder.getView<View>(R.id.ll_layout)) {
                Tracker.logGoodsEvent("SH010401", "2", "" + item.id, "1")
                val pairs = arrayOf<Pair<String, Any?>>(
                    "mode" to 2,
                    "shopGoodsListBean" to item,
                    "JumpType" to 2
                )
                val intent = context?.let { ctx ->
                    Intent(ctx, ExchangeDetailsActivity::class.java).also { newIntent ->
                        if (pairs.isNotEmpty()) {
                            IntentExtras.putExtras(newIntent, *pairs)
                        }
                    }
                } ?: Intent()
                startActivity(intent)
            }
        }



        // No layout manager is set here; getData1 assigns one when the first response arrives.
        mExchangeAdapter1.setAnimationFirstOnly(true)
        binding.rvExchange1.setNestedScrollingEnabled(false)
        mExchangeAdapter1.setItemAnimation(BaseQuickAdapter.AnimationType.AlphaIn)
        ItemClickDebouncer.bind(mExchangeAdapter1, 800L) { adapter, view, position ->

        }
        // Lload1 must come before refresh1, because refresh1 reads helper1.
        Lload1(mExchangeAdapter1)
        refresh1()
    }

    /**
     * Resets the load state, returns to page 0 and re-enables paging before fetching; page 0 makes
     * the success handler replace the list instead of appending.
     */
    private fun refresh() {
        helper.q(LoadState.NotLoading.Complete)
        pageNum = 0
        openFenye = true
        getData()
    }

    /**
     * Mode-2 counterpart of refresh.
     */
    private fun refresh1() {
        helper1.q(LoadState.NotLoading.Complete)
        pageNum1 = 0
        openFenye1 = true
        getData1()
    }

    /**
     * Posts the goods id and user; only code 200 chains to getDataRefresh to reload that one row,
     * and failures are ignored.
     */
    private fun refreshStore(id: String,position: Int) {
        val jsonObject = JSONObject()
        jsonObject.put("id", id)
        val userId = Session.userId
        if (userId != null && userId.isNotEmpty()) {
            jsonObject.put("userId", Session.userId)
        } else {
            jsonObject.put("userId", "")
        }

        ViewExtensions.prepareRequest()
        EasyHttp.post(this).api("/malllottery/refreshStore")
            .json(jsonObject.toString())
            .request(object : OnHttpListener<ShopBean1> {
                override fun onHttpSuccess(result: ShopBean1) {
                    binding.swipeRefresh.isRefreshing = false
                    if (result.code == 200) {
                        getDataRefresh(id,position)
                    } else {
                        Toaster.show(result.msg)
                    }
                }

                override fun onHttpFail(throwable: Throwable) {
                }
            })
    }

    /**
     * Refetches one goods entry by id and writes the first returned element over the row at
     * position; empty or null data leaves the row unchanged. It is public so the dialog callback
     * can call it.
     */
    fun getDataRefresh(goodId: String, position: Int) {
        val jsonObject = JSONObject()
        jsonObject.put("id", goodId)
        jsonObject.put("pageNo", pageNum)
        jsonObject.put("pageSize", pageSize)
        val userId = Session.userId
        if (userId != null && userId.isNotEmpty()) {
            jsonObject.put("userId", Session.userId)
        } else {
            jsonObject.put("userId", "")
        }

        jsonObject.put("mode", 1)

        ViewExtensions.prepareRequest()
        EasyHttp.post(this).api("/malllottery/refreshGoods")
            .json(jsonObject.toString())
            .request(object : OnHttpListener<ShopBean1> {
                override fun onHttpSuccess(result: ShopBean1) {
                    binding.swipeRefresh.isRefreshing = false
                    if (result.code == 200) {
                        if (result.data!=null&&result.data!!.size>0){
                            mExchangeAdapter.setItem(position,result.data!![0])
                        }
                    } else {
                        Toaster.show(result.msg)
                    }
                }

                override fun onHttpFail(throwable: Throwable) {

                }
            })
    }


    /**
     * Builds the mode-1 load-more helper around the given adapter, sets a pre-load threshold of 4
     * and installs the adapter that the helper provides into rvExchange.
     */
    fun Lload(contentAdapter: BaseQuickAdapter<*, *>) {
        helper = b.c(contentAdapter)
            .f(object : LoadMoreModule.Listener {
                // When logged out, the balance text is reset; the next page is requested only if
                // no mode-1 request is already running.
                override fun onLoadMore() {
                    val userId = Session.userId
                    if (userId == null || userId.isEmpty()) {
                        binding.tvCredits.text = "0.00"
                    }
                    if (!isLoadingPage) {
                        getData()
                    }
                }

                override fun canLoadMore(): Boolean {
                    return !binding.swipeRefresh.h()
                }

                // Shows a retry prompt when loading fails.
                override fun onLoadFailed() {
                    Toaster.show("加载失败，请重新加载")
                }
            })
            .b()
        val loadMoreModule = helper.n()
        loadMoreModule?.setPreLoadNumber(4)
        binding.rvExchange.setAdapter(helper.g())
    }

    /**
     * Mode-2 counterpart of Lload, wired to rvExchange1.
     */
    fun Lload1(contentAdapter: BaseQuickAdapter<*, *>) {
        helper1 = b.c(contentAdapter)
            .f(object : LoadMoreModule.Listener {
                // Refreshes the gold balance for a logged-in user, then always requests the next
                // mode-2 page.
                override fun onLoadMore() {
                    val userId = Session.userId
                    if (userId != null && userId.isNotEmpty()) {
                        getPoints()
                    } else {
                        binding.tvCredits.text="0.00"
                    }
                    getData1()
                }

                override fun canLoadMore(): Boolean {
                    return !binding.swipeRefresh.h()
                }

                override fun onLoadFailed() {
                    Toaster.show("加载失败，请重新加载")
                }
            })
            .b()

        val loadMoreModule = helper1.n()
        loadMoreModule?.setPreLoadNumber(4)
        binding.rvExchange1.setAdapter(helper1.g())
    }

    /**
     * Opens the selection dialog with SelectedGoods.list and the current mode. It then writes each
     * selected item back over the row with the same id in the current mode's list; only the first
     * matching row is replaced. SelectedGoods.list must be non-null, or !! throws.
     */
    fun OpenPopup() {
        activity?.let {
            GoodsSelectDialog(it) { dialog, s ->
            }.setData(SelectedGoods.list,mode).show(it.supportFragmentManager, "ExchangeFragment")
        }
        when (mode) {
            1 -> {
                for (i in SelectedGoods.list!!) {
                    for (j in 0 until mExchangeAdapter.mutItems.size) {
                        if ((i as ShopGoodsListBean).id.equals(
                                (mExchangeAdapter.mutItems[j] as ShopGoodsListBean).id
                            )
                        ) {
                            mExchangeAdapter.setItem(j, i)
                            break
                        }
                    }
                }
            }

            2 -> {
                for (i in SelectedGoods.list!!) {
                    for (j in 0 until mExchangeAdapter1.mutItems.size) {
                        if ((i as ShopGoodsListBean).id.equals(
                                (mExchangeAdapter1.mutItems[j] as ShopGoodsListBean).id
                            )
                        ) {
                            mExchangeAdapter1.setItem(j, i)
                            break
                        }
                    }
                }
            }
        }
    }

    /**
     * Caches one fragment instance; onDestroy clears it, so the next getInstance creates a new
     * fragment.
     */
    companion object {
        private var instance: ExchangeFragment? = null

        fun getInstance(): ExchangeFragment {
            if (instance == null) {
                instance = ExchangeFragment()
            }
            return instance!!
        }
    }

    /**
     * Switches tabs by toggling the tab indicators, scroll views and mode layouts, and logs
     * tracking events. Kind 2 also shows the gold bar and refreshes the balance. Any other kind
     * does nothing. Neither list is refetched here; both are loaded in initView.
     */
    fun TabTypeKind(kind: Int) {
        when (kind) {
            1 -> {
                Tracker.logEvent("02", "1")
                Tracker.logEvent("SH01", "2")
                binding.tab5Selected.visibility = View.GONE
                binding.tab5Line.visibility = View.GONE
                binding.tab6Selected.visibility = View.VISIBLE
                binding.tab6Line.visibility = View.VISIBLE
                binding.mode2Bar.visibility = View.GONE
                binding.scrollView.visibility = View.VISIBLE
                binding.scrollView1.visibility = View.GONE
                mode = 1
                binding.layoutMode1.visibility=View.VISIBLE
                binding.layoutMode2.visibility=View.GONE
            }

            2 -> {
                Tracker.logEvent("0201", "1")
                Tracker.logEvent("SH0104", "2")
                binding.tab6Selected.visibility = View.GONE
                binding.tab6Line.visibility = View.GONE
                binding.tab5Selected.visibility = View.VISIBLE
                binding.tab5Line.visibility = View.VISIBLE
                binding.mode2Bar.visibility = View.VISIBLE
                binding.scrollView.visibility = View.GONE
                binding.scrollView1.visibility = View.VISIBLE
                mode = 2
                binding.layoutMode1.visibility=View.GONE
                binding.layoutMode2.visibility=View.VISIBLE
                val userId = Session.userId
                if (userId != null && userId.isNotEmpty()) {
                    getPoints()
                } else {
                    binding.tvCredits.text="0.00"
                }
            }
        }
    }
    /**
     * Wires the tab clicks, pull-to-refresh and back-to-top buttons, builds both adapters, each of
     * which starts its first fetch, and adds the scroll listeners.
     */
    override fun initView() {
        Tracker.logEvent("02", "1")
        ViewExtensions.onClick(binding.llTab6) {
            TabTypeKind(1)
        }
        ViewExtensions.onClick(binding.llTab5) {
            TabTypeKind(2)
        }

        // The spinner is shown before the first fetches; their callbacks clear it.
        binding.swipeRefresh.isRefreshing = true
        binding.swipeRefresh.setColorSchemeColors(Color.rgb(76, 175, 243))
        // Pull-to-refresh reloads only the list of the current mode.
        binding.swipeRefresh.setOnRefreshListener {
            when (mode) {
                1 -> {
                    refresh()
                }

                2 -> {
                    refresh1()
                }
            }
        }
        initAdapter()
        initAdapter1()

        ViewExtensions.onClick(binding.ivTop) {
            binding.scrollView.scrollY = 0
            Toaster.show("回到顶部")
        }

        ViewExtensions.onClick(binding.ivTop1) {
            binding.scrollView1.scrollY = 0
            Toaster.show("回到顶部")
        }

        // Shows the back-to-top button past 1000 px of scroll. canScrollVertically(1) is false at
        // the bottom, which triggers the next mode-1 page only if paging is still open and no
        // request is running.
        binding.scrollView.setOnScrollChangeListener(View.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            // 滚动超过1000时显示回到顶部按钮
            if (scrollY > 1000) {
                binding.ivTop.visibility = View.VISIBLE
            } else {
                binding.ivTop.visibility = View.GONE
            }

            if (!v.canScrollVertically(1)) {
                if (openFenye && !isLoadingPage) {
                    // 底部
                    getData()
                }
            }
        })
        // Same behaviour for the mode-2 scroll view, gated only by openFenye1.
        binding.scrollView1.setOnScrollChangeListener(View.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            // 滚动超过1000时显示回到顶部按钮
            if (scrollY > 1000) {
                binding.ivTop1.visibility = View.VISIBLE
            } else {
                binding.ivTop1.visibility = View.GONE
            }

            if (!v.canScrollVertically(1)) {
                if (openFenye1) {
                    // 底部
                    getData1()
                }
            }
        })
    }

    /**
     * Returning true opts this fragment into event delivery through onEventBusCome.
     */
    override fun isRegisteredEventBus(): Boolean {
        return true
    }

    /**
     * The first code reloads the mode-1 list from page 0; the second runs a full refresh, which
     * also resets the load-more state.
     */
    override fun onEventBusCome(event: EventMessage<*>) {
        if (event.code == 0x00FFFFFE) {
            val data = event.data
            for (i in 0 until mExchangeAdapter.mutItems.size) {
                val obj = mExchangeAdapter.mutItems[i] as ShopGoodsListBean
                if (data!! == obj.id) break
            }
            // This code restarts from page 0 and re-enables paging, like refresh().
            pageNum = 0
            openFenye = true
            getData()
        }
        if (event.code == 0x00FFFFFD) {
            refresh()
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        // Clears the cached instance so getInstance does not hand out a destroyed fragment.
        instance = null
    }

    override fun onResume() {
        super.onResume()
        // Applies dark status-bar text, dark navigation icons and a white navigation bar each time
        // the fragment resumes.
        val bar = ImmersionBar.with(this, false)
        bar.statusBarDarkFont(true)
            .navigationBarDarkIcon(true).keyboardEnable(true).autoDarkModeEnable(true)
            .navigationBarColor(R.color.white)
            .init()
        bar.init()
    }

    override fun onStart() {
        super.onStart()
        // The flag is reset to 0 before OpenPopup, so the popup opens once for each time action is
        // set to 2.
        if (SelectedGoods.action == 2) {
            SelectedGoods.action = 0
            OpenPopup()
        }
        // Refreshes the balance on every start, or shows "0.00" when no user is logged in.
        val userId = Session.userId
        if (userId != null && userId.isNotEmpty()) {
            getPoints()
        } else {
            binding.tvCredits.text = "0.00"
        }
    }

    /**
     * Posts the user id and, on code 200, stores and shows the formatted gold balance; other codes
     * keep the old text, and failures are only logged.
     */
    private fun getPoints() {
        val jsonObject = JSONObject()
        jsonObject.put("userId", Session.userId)
        ViewExtensions.prepareRequest()
        EasyHttp.post(this).api("/convertMall/gold")
            .json(jsonObject.toString())
            .request(object : OnHttpListener<PointsBean> {
                override fun onHttpSuccess(result: PointsBean) {
                    if (result.code == 200) {
                        credits = PriceFormat.formatCredits(result.data?.gold)
                        binding.tvCredits.text = credits
                    }
                }

                override fun onHttpFail(throwable: Throwable) {
                    MyLog.d("imss", "sb")
                }
            })
    }
}
