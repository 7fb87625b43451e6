/*
 * Shows a goods exchange screen with two modes, each with its own horizontal category tabs, paged
 * two-column goods grid, back-to-top button and no-more label, under one shared pull-to-refresh.
 * initView wires both modes at once: the category adapters request their tabs, and each goods
 * adapter is wrapped in a QuickAdapterHelper trailing-load adapter and requests its first page.
 * Each mode keeps its own page number, hasMore flag and loading flag. loadTopGoods and
 * loadBottomGoods either replace the list on page 0 or append, and advance the page only after a
 * full page. Paging starts from the outer scroll view reaching its bottom or from the trailing
 * footer, and both paths check the loading flag first. switchMode only swaps visibility and tab
 * styling, onStart consumes ExchangeResult and refreshes the gold balance, and EventBus codes
 * restart mode 1 paging.
 */
package unnamed

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.RelativeSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.app.apackage.utils.MyLog
import com.app.app_shop_lottery.R
import com.app.app_shop_lottery.activity.ExchangeDetailsActivity
import com.app.app_shop_lottery.activity.ExchangeLotDetailsActivity
import com.app.app_shop_lottery.bean.GoodsCategoryBean
import com.app.app_shop_lottery.bean.PointsBean
import com.app.app_shop_lottery.bean.ShopBean
import com.app.app_shop_lottery.bean.ShopBean1
import com.app.app_shop_lottery.bean.ShopGoodsListBean
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.QuickAdapterHelper
import com.drake.serialize.intent.openActivity
import com.gyf.immersionbar.ImmersionBar
import com.hjq.toast.Toaster
import org.json.JSONObject
import com.app.apackage.base.kotlin.BaseFragment
import com.chad.library.adapter4.loadState.LoadState
import com.chad.library.adapter4.loadState.trailing.TrailingLoadStateAdapter
import com.chad.library.adapter4.util.setOnDebouncedItemClick
import com.hjq.http.utils.callback.BeanCallback
import okhttp3.Call
import unnamed.ExchangeResult
/**
 * 兑换页 Fragment。
 *
 * 包含两种模式：
 * 1. 模式 1 — 商品以人民币价格（￥）展示。
 * 2. 模式 2 — 商品以金币价格展示，并显示金币余额。
 *
 * 每种模式都有横向分类标签和两列网格（GridLayoutManager）分页加载的商品列表。
 */
class ExchangeFragment : BaseFragment<ExchangeBinding>() {

    // ==================== 状态 ====================

    /** 当前模式：1 或 2 */
    private var mode: Int = 1

    /** 当前金币余额 */
    private var goldAmount: String = "0"

    // ==================== 模式 1 分类 ====================

    /** 模式 1: 选中的分类标签索引 */
    var selectedTopIndex: Int = 0

    /** 模式 1: 选中的分类 ID（0 = 全部） */
    var topCatId: Int = 0

    /** 模式 1: 分类标签适配器 */
    var topCategories = QuickListAdapter<GoodsCategoryBean.Data.DataBean>()

    // ==================== 模式 2 分类 ====================

    /** 模式 2: 选中的分类标签索引 */
    var selectedBottomIndex: Int = 0

    /** 模式 2: 选中的分类 ID（0 = 全部） */
    var bottomCatId: Int = 0

    /** 模式 2: 分类标签适配器 */
    var bottomCategories = QuickListAdapter<GoodsCategoryBean.Data.DataBean>()

    // ==================== 分页状态 ====================

    /** 模式 1: 当前页码 */
    var topPageNo: Int = 0

    /** 模式 1: 是否还有更多数据 */
    var topHasMore: Boolean = true

    /** 模式 1: 是否有分页请求正在进行 */
    private var topLoading: Boolean = false

    /** 模式 2: 是否有分页请求正在进行 */
    private var bottomLoading: Boolean = false

    /** 模式 2: 当前页码 */
    var bottomPageNo: Int = 0

    /** 模式 2: 是否还有更多数据 */
    var bottomHasMore: Boolean = true

    /** 每页加载数据量 */
    var pageSize: Int = 10

    // ==================== 模式 1 适配器 ====================

    /** 模式 1: 商品列表适配器 */
    var topGoods = QuickListAdapter<ShopGoodsListBean>()

    /** 模式 1: 加载更多辅助类 */
    lateinit var helper: QuickAdapterHelper

    // ==================== 模式 2 适配器 ====================

    /** 模式 2: 商品列表适配器 */
    var bottomGoods = QuickListAdapter<ShopGoodsListBean>()

    /** 模式 2: 加载更多辅助类 */
    lateinit var helper1: QuickAdapterHelper

    // ==================== 伴生对象 ====================

    companion object {
        /**
         * Cached fragment returned by getInstance; it is created on the first call and cleared
         * again in onDestroy, so the next call after destruction builds a new instance.
         */
        private var instance: ExchangeFragment? = null
        fun getInstance(): ExchangeFragment {
            if (instance == null) {
                instance = ExchangeFragment()
            }
            return instance!!
        }
    }

    // ==================== 生命周期 ====================

    override fun isRegisteredEventBus(): Boolean = true

    /**
     * Inflates the binding without a parent container and without attaching it.
     */
    override fun getViewBinding(inflater: LayoutInflater): ExchangeBinding {
        return ExchangeBinding.inflate(inflater, null, false)
    }

    /**
     * Order matters here: each init goods method builds its helper before calling its reload, and
     * the reload immediately writes helper.trailingLoadState, so the lateinit helpers must exist
     * first.
     */
    override fun initView() {
        RewardCodes.track("02","1")
        // 模式切换监听器
        setThrottledClickListener(binding.rlSc) { switchMode(1) }
        setThrottledClickListener(binding.rlDh) { switchMode(2) }

        // 下拉刷新
        binding.refreshLayout.apply {
            // The spinner shows right away and is cleared by the first goods response or error;
            // until then the trailing footers refuse to load, because isAllowLoading checks
            // isRefreshing.
            isRefreshing = true
            setColorSchemeColors(Color.rgb(76, 175, 243))
            setOnRefreshListener { onRefreshSwipe() }
        }

        // 初始化适配器
        initTopCategoryAdapter()
        // Both modes are set up here, so mode 2's tabs and first page are requested before the
        // user ever switches to it.
        initBottomCategoryAdapter()
        initTopGoodsAdapter()
        initBottomGoodsAdapter()

        // 回到顶部按钮点击监听器
        setThrottledClickListener(binding.ivTop) { onTopFabClick() }
        // Both back-to-top buttons start listening here, but each one only becomes visible from
        // its own scroll listener below.
        setThrottledClickListener(binding.ivTop1) { onBottomFabClick() }

        // 模式 1 滚动视图：显隐回到顶部按钮 + 触底检测加载更多
        binding.topScroll.setOnScrollChangeListener(View.OnScrollChangeListener { v, _, s, _, _ ->
            if (s > 1000) binding.ivTop.visibility = View.VISIBLE else binding.ivTop.visibility = View.GONE
            // s is the new scrollY: above 1000 px the back-to-top button shows, for example at
            // 1200 px but not at 800 px. canScrollVertically(1) is false only at the bottom, which
            // is when the next page is requested, unless paging has ended or a request is in
            // flight.
            if (!v.canScrollVertically(1) && topHasMore && !topLoading) {
                loadTopGoods()
            }
        })

        // 模式 2 滚动视图：逻辑同模式 1
        binding.bottomScroll.setOnScrollChangeListener(View.OnScrollChangeListener { v, _, s, _, _ ->
            if (s > 1000) binding.ivTop1.visibility = View.VISIBLE else binding.ivTop1.visibility = View.GONE
            // Same bottom check as mode 1, using mode 2's own hasMore and loading flags, so
            // scrolling one list never pages the other.
            if (!v.canScrollVertically(1) && bottomHasMore && !bottomLoading) {
                loadBottomGoods()
            }
        })
    }

    // ==================== 模式 1 逻辑 ====================

    private fun reloadTopGoods() {
        // Clearing the footer state drops any earlier end or fail state. Page 0 makes the response
        // replace the list rather than append to it.
        helper.trailingLoadState = LoadState.None
        topPageNo = 0
        topHasMore = true
        loadTopGoods()
    }

    /**
     * 刷新模式 1 列表中指定位置的单条商品数据。
     */
    private fun refreshGoodsItem(id: String, position: Int) {
        // Re-fetches one mode 1 item using the current paging values and mode 1. The first element
        // of the returned data replaces the row at position; an empty data list leaves the row
        // unchanged. The position must still point at the same goods when the response arrives.
        val req1 = JSONObject()
        req1.put("id", id)
        req1.put("pageNo", topPageNo)
        req1.put("pageSize", pageSize)
        // A missing user id is sent as an empty string, so the field is always present in the
        // request.
        if (DeviceInfo.userId.isNullOrEmpty()) {
            req1.put("userId", "")
        } else {
            req1.put("userId", DeviceInfo.userId)
        }
        req1.put("mode", 1)

        val request = HttpClient.post("https://api.shop.example/app/malllottery/refreshGoods")
            .json(req1.toString())
            .addHeaders()
            .build()

        request.enqueue(object : BeanCallback<ShopBean1>(ShopBean1()) {
            override fun onResponse(bean: ShopBean1) {
                // Any response clears the shared refresh spinner, even when the item call was not
                // started by pull-to-refresh.
                binding.refreshLayout.isRefreshing = false
                if (bean.code != null && bean.code == 200) {
                    bean.data?.let {
                        if (it.isNotEmpty()) {
                            topGoods.set(position, it[0])
                        }
                    }
                } else {
                    Toaster.show(bean.msg)
                }
            }

            override fun onError(error: Call, message: String) {
            }
        })
    }

    /**
     * 请求刷新商品，成功后再刷新列表中的对应商品。
     */
    private fun refreshStore(id: String, position: Int) {
        // Two-step update: the server is asked to refresh the goods first, and only on code 200
        // does the chained refreshGoodsItem re-fetch and replace the row at the same position. Any
        // other code shows the server message and makes no second request.
        val req = JSONObject()
        req.put("id", id)
        if (DeviceInfo.userId.isNullOrEmpty()) {
            req.put("userId", "")
        } else {
            req.put("userId", DeviceInfo.userId)
        }

        val request = HttpClient.post("https://api.shop.example/app/malllottery/refreshStore")
            .json(req.toString())
            .addHeaders()
            .build()

        request.enqueue(object : BeanCallback<ShopBean1>(ShopBean1()) {
            override fun onResponse(bean: ShopBean1) {
                binding.refreshLayout.isRefreshing = false
                if (bean.code != null && bean.code == 200) {
                    refreshGoodsItem(id, position)
                } else {
                    Toaster.show(bean.msg)
                }
            }

            override fun onError(error: Call, message: String) {
            }
        })
    }

    /**
     * 加载金币余额。
     */
    private fun loadGold() {
        // Each caller in this class invokes loadGold only when DeviceInfo.userId is non-empty, so
        // the id sent here is always set.
        val userId = JSONObject().apply {
            put("userId", DeviceInfo.userId)
        }

        val request = HttpClient.post("https://api.shop.example/app/convertMall/gold")
            .json(userId.toString())
            .addHeaders()
            .build()

        request.enqueue(object : BeanCallback<PointsBean>(PointsBean()) {
            override fun onResponse(bean: PointsBean) {
                if (bean.code != null && bean.code == 200) {
                    // The formatted gold is kept in goldAmount as well as shown in tvGold;
                    // responses with a code other than 200 leave the previous value on screen.
                    goldAmount = formatPlainDecimal(bean.data?.gold)
                    binding.tvGold.setText(goldAmount)
                }
            }

            override fun onError(error: Call, message: String) {
                MyLog.d("imss", "sb")
            }
        })
    }

    /**
     * 初始化模式 1 商品适配器及加载更多支持。
     */
    @SuppressLint("UseRequireInsteadOfGet")
    private fun initTopGoodsAdapter() {
        // Mode 1 uses the same item layout as mode 2; they differ only in the price text, the
        // price color and the detail screen that opens.
        topGoods.setLayoutAndListener(R.layout.item_exchange_shop3) { holder, position, goods ->
            val tvTabBaoyou = holder.getView<TextView>(R.id.tv_tab_baoyou)
            // When exemPostage is "Y", the free-shipping tag is shown and the name gets eight
            // leading spaces to leave room for it; any other value, null included, hides the tag.
            if (goods.exemPostage.equals("Y")) {
                tvTabBaoyou.visibility = View.VISIBLE
                holder.setText(R.id.tv_name, "        "+goods.goodsName)
            } else {
                tvTabBaoyou.visibility = View.GONE
                holder.setText(R.id.tv_name, goods.goodsName)
            }
            holder.setText(R.id.tv_num, buildScaledSpan(0.9f,"库存:",goods.resideueCount.toString()))
            holder.setText(R.id.tv_sold, "已售:" + goods.sellNum)
            holder.setText(R.id.tv_ckj, "￥" + goods.refPrice)
            val tvJob = holder.getView<TextView>(R.id.tv_ckj)
            tvJob.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
            // The struck-through reference price is shown only when goodsType is "1" and refPrice
            // is not empty. For example, goodsType "2" hides it whatever the price, and so does a
            // null goodsType, since Kotlin's nullable equals returns false.
            if (!goods.goodsType.equals("1")) {
                holder.setVisible(R.id.tv_ckj,false)
            } else {
                holder.setVisible(R.id.tv_ckj,true)
                if (goods.refPrice.equals("")) {
                    holder.setVisible(R.id.tv_ckj,false)
                }
            }
            // ￥符号缩小一些
            var spannable = SpannableString("￥" + goods.price)
            spannable.setSpan(
                RelativeSizeSpan(0.7f), 0, 1,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            holder.setText(R.id.tv_price, spannable)
            // Mode 1 and mode 2 use different price colors, so the two grids look different.
            holder.setTextColor(R.id.tv_price, Color.parseColor("#F4364C"))
            val requestOptions = RequestOptions.bitmapTransform(RoundedCorners(10))
            // Glide.with(this) ties the image load to this fragment's lifecycle; corners are
            // rounded with a radius of 10 px, and pic_error is shown if loading fails.
            Glide.with(this)
                .load(goods.mainImg)
                .apply(requestOptions)
                .error(R.drawable.pic_error)
                .into(holder.getView<ImageView>(R.id.iv_pic))
            // 跳转商品详情
            setThrottledClickListener(holder.getView(R.id.ll_layout)) { view ->
                RewardCodes.track("SH010401", "2", "" + goods.id, "1")
                // The listener is set on every bind, so it always captures the goods now bound to
                // that row; mode 1 opens the lottery detail screen.
                openActivity<ExchangeLotDetailsActivity>("mode" to 1, "shopGoodsListBean" to goods,"JumpType" to 2)
            }
        }
        // This enables the adapter's state view, so the empty layout set in the load callbacks
        // shows when items is empty.
        topGoods.isStateViewEnable = true

        // 禁用嵌套滚动，由外层滚动视图处理滚动
        binding.rvTopGoods.isNestedScrollingEnabled = false
        topGoods.setItemAnimation(BaseQuickAdapter.AnimationType.AlphaIn)

        // 商品项点击监听器（防抖）
        topGoods.setOnDebouncedItemClick(800L) { adapter, view, position ->

        }

        // The helper must be built before reloadTopGoods, which writes helper.trailingLoadState
        // right away.
        setupTopLoadMore(topGoods)
        reloadTopGoods()
    }

    // ==================== 模式 2 逻辑 ====================

    /**
     * 初始化模式 2 商品适配器。
     */
    fun initBottomGoodsAdapter() {
        // The binding mirrors mode 1 except for the gold price text, its color and the detail
        // activity.
        bottomGoods.setLayoutAndListener(R.layout.item_exchange_shop3) { holder, position, goods ->
            val tvTabBaoyou = holder.getView<TextView>(R.id.tv_tab_baoyou)
            if (goods.exemPostage.equals("Y")) {
                tvTabBaoyou.visibility = View.VISIBLE
                holder.setText(R.id.tv_name, "        "+goods.goodsName)
            } else {
                tvTabBaoyou.visibility = View.GONE
                holder.setText(R.id.tv_name, goods.goodsName)
            }
            holder.setText(R.id.tv_num, buildScaledSpan(0.9f,"库存:",goods.resideueCount.toString()))
            holder.setText(R.id.tv_sold, "已售:" + goods.sellNum)
            holder.setText(R.id.tv_ckj, "￥" + goods.refPrice)
            val tvJob = holder.getView<TextView>(R.id.tv_ckj)
            tvJob.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
            if (!goods.goodsType.equals("1")) {
                holder.setVisible(R.id.tv_ckj,false)
            } else {
                holder.setVisible(R.id.tv_ckj,true)
                if (goods.refPrice.equals("")) {
                    holder.setVisible(R.id.tv_ckj,false)
                }
            }
            // “金币”后缀缩小一些
            val priceText = goods.price + "金币"
            // The span covers the last two characters, the "金币" suffix: for "120金币" (length 5) the
            // span is 3 to 5, so only the suffix is drawn at 70 %.
            var spannable = SpannableString(priceText)
            spannable.setSpan(
                RelativeSizeSpan(0.7f), priceText.length - 2, priceText.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            holder.setText(R.id.tv_price, spannable)
            holder.setTextColor(R.id.tv_price, Color.parseColor("#F98A0B"))
            val requestOptions = RequestOptions.bitmapTransform(RoundedCorners(10))
            Glide.with(this)
                .load(goods.mainImg)
                .apply(requestOptions)
                .error(R.drawable.pic_error)
                .into(holder.getView<ImageView>(R.id.iv_pic))
            // 跳转兑换详情，传递 mode=2
            setThrottledClickListener(holder.getView(R.id.ll_layout)) { view ->
                RewardCodes.track("SH010401", "2", "" + goods.id, "1")
                // Mode 2 opens ExchangeDetailsActivity with mode 2 and the bound goods.
                openActivity<ExchangeDetailsActivity>("mode" to 2, "shopGoodsListBean" to goods,"JumpType" to 2)
            }
        }
        // Same state view setup as mode 1, so an empty mode 2 list can show the empty layout.
        bottomGoods.isStateViewEnable = true

        binding.rvBottomGoods.setNestedScrollingEnabled(false)
        bottomGoods.setItemAnimation(BaseQuickAdapter.AnimationType.AlphaIn)

        // 商品项点击监听器（防抖）
        bottomGoods.setOnDebouncedItemClick(800L) { adapter, view, position ->
        }

        // The helper1 helper is created before the first reload, which needs helper1 to exist.
        setupBottomLoadMore(bottomGoods)
        reloadBottomGoods()
    }

    // ==================== 分类标签 ====================

    /**
     * 初始化模式 1 分类标签（横向列表）。
     */
    fun initTopCategoryAdapter() {
        // The request is sent before the adapter's layout is set. Its callback submits into this
        // same topCategories instance, which is configured below.
        loadCategories(1)
        topCategories.setLayoutAndListener(R.layout.item_exchange_menu) { holder, position, data ->
            holder.setText(R.id.tv_tab_name, data.cname)
            val requestOptions = RequestOptions.bitmapTransform(RoundedCorners(10))
            Glide.with(this)
                .load(data.img)
                .apply(requestOptions)
                .transform(CircleCrop())
                .error(R.drawable.pic_error)
                .into(holder.getView<ImageView>(R.id.iv_tab_pic))

            val llTabC = holder.getView<TextView>(R.id.tv_tab_name)
            // Both branches set the color, typeface, background and indicator, so a recycled tab
            // row never keeps the highlight of a previous position.
            if (selectedTopIndex == position) {
                llTabC.setTextColor(resources.getColor(R.color.color_FD6E34))
                llTabC.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
                llTabC.background = resources.getDrawable(R.drawable.angle_fcefe4_200)
                holder.setVisible(R.id.iv_tab_pic_b,true)
            } else {
                llTabC.setTextColor(resources.getColor(R.color.color_555555))
                llTabC.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
                llTabC.background = null
                holder.setVisible(R.id.iv_tab_pic_b,false)
            }
        }

        // The tabs scroll horizontally, one row for the whole category list.
        val topLayoutManager = LinearLayoutManager(context)
        topLayoutManager.orientation = RecyclerView.HORIZONTAL
        binding.rvTopCategory.setLayoutManager(topLayoutManager)
        binding.rvTopCategory.adapter = topCategories
        topCategories.setItemAnimation(BaseQuickAdapter.AnimationType.AlphaIn)

        // 分类点击监听器（防抖）
        topCategories.setOnDebouncedItemClick(50L) { adapter, view, position ->
            if (selectedTopIndex == position) return@setOnDebouncedItemClick
            selectedTopIndex = position
            val selectedItem = topCategories.getItem(position) as GoodsCategoryBean.Data.DataBean
            topCatId = selectedItem.id ?: 0
            if (position == 0) topCatId = 0
            topCategories.notifyDataSetChanged()
            reloadTopGoods()
        }
    }

    /**
     * 初始化模式 2 分类标签（横向列表）。
     */
    fun initBottomCategoryAdapter() {
        loadCategories(2)
        bottomCategories.setLayoutAndListener(R.layout.item_exchange_menu) { holder, position, data ->
            holder.setText(R.id.tv_tab_name, data.cname)
            val requestOptions = RequestOptions.bitmapTransform(RoundedCorners(10))
            Glide.with(this)
                .load(data.img)
                .apply(requestOptions)
                .transform(CircleCrop())
                .error(R.drawable.pic_error)
                .into(holder.getView<ImageView>(R.id.iv_tab_pic))

            val llTabC = holder.getView<TextView>(R.id.tv_tab_name)
            if (selectedBottomIndex == position) {
                llTabC.setTextColor(resources.getColor(R.color.color_FD6E34))
                llTabC.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
                llTabC.background = resources.getDrawable(R.drawable.angle_fcefe4_200)
                holder.setVisible(R.id.iv_tab_pic_b,true)
            } else {
                llTabC.setTextColor(resources.getColor(R.color.color_555555))
                llTabC.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
                llTabC.background = null
                holder.setVisible(R.id.iv_tab_pic_b,false)
            }
        }

        val bottomLayoutManager = LinearLayoutManager(context)
        bottomLayoutManager.orientation = RecyclerView.HORIZONTAL
        binding.rvBottomCategory.setLayoutManager(bottomLayoutManager)
        binding.rvBottomCategory.adapter = bottomCategories
        bottomCategories.setItemAnimation(BaseQuickAdapter.AnimationType.AlphaIn)

        // 分类点击监听器（防抖）
        bottomCategories.setOnDebouncedItemClick(50L) { adapter, view, position ->
            if (selectedBottomIndex == position) return@setOnDebouncedItemClick
            // The same tap rules as mode 1, applied to mode 2's index, filter and goods list; the
            // two modes never share a selection.
            selectedBottomIndex = position
            val selectedItem = bottomCategories.getItem(position) as GoodsCategoryBean.Data.DataBean
            bottomCatId = selectedItem.id ?: 0
            if (position == 0) bottomCatId = 0
            bottomCategories.notifyDataSetChanged()
            reloadBottomGoods()
        }
    }

    // ==================== 加载更多 ====================

    /** 为模式 1 商品列表设置加载更多。 */
    fun setupTopLoadMore(contentAdapter: BaseQuickAdapter<*, *>) {
        // The helper wraps the goods adapter with a trailing-load footer. onLoad requests the next
        // page, and for a missing user it also resets the gold text to "0.00". isAllowLoading
        // blocks the footer while the spinner shows or a mode 1 request is in flight. Retry on a
        // failed footer only shows a toast.
        helper = QuickAdapterHelper.Builder(contentAdapter).setTrailingLoadStateAdapter(object : TrailingLoadStateAdapter.OnTrailingListener {
            override fun onLoad() {
                if (DeviceInfo.userId.isNullOrEmpty()) {
                    binding.tvGold.setText("0.00")
                }
                loadTopGoods()
            }

            override fun isAllowLoading(): Boolean = !binding.refreshLayout.isRefreshing && !topLoading

            override fun onFailRetry() {
                Toaster.show("加载失败，请重新加载")
            }
        }).build()
        // With preloadSize 4, onLoad fires once the list is within four items of its end, before
        // the footer itself is reached.
        helper.trailingLoadStateAdapter?.preloadSize = 4
        // The RecyclerView gets the helper's combined adapter, goods plus footer, rather than
        // topGoods itself; the footer only works through this adapter.
        binding.rvTopGoods.adapter = helper.adapter
    }

    /** 为模式 2 商品列表设置加载更多。 */
    fun setupBottomLoadMore(contentAdapter: BaseQuickAdapter<*, *>) {
        // Works like the mode 1 helper, but onLoad also refreshes the gold balance when a user is
        // set, and it checks bottomLoading.
        helper1 = QuickAdapterHelper.Builder(contentAdapter).setTrailingLoadStateAdapter(object : TrailingLoadStateAdapter.OnTrailingListener {
            override fun onLoad() {
                if (DeviceInfo.userId.isNullOrEmpty()) {
                    binding.tvGold.setText("0.00")
                } else {
                    loadGold()
                }
                loadBottomGoods()
            }

            override fun isAllowLoading(): Boolean = !binding.refreshLayout.isRefreshing && !bottomLoading

            override fun onFailRetry() {
                Toaster.show("加载失败，请重新加载")
            }
        }).build()
        // Same four-item preload distance as mode 1.
        helper1.trailingLoadStateAdapter?.preloadSize = 4
        binding.rvBottomGoods.adapter = helper1.adapter
    }

    // ==================== 事件处理器 ====================

    /**
     * 显示所选商品对话框，并用所选商品替换当前模式列表中 id 相同的项。
     */
    fun showSelectionDialog() {
        // The dialog is shown only while the fragment is attached to an activity. The list update
        // below runs even when it is not.
        val act = activity
        if (act != null) {
            val dialog = WinningDialog(activity) { _, _ ->
                // 无额外操作
            }.setGoods(ExchangeResult.selectedGoods, mode)
            dialog.show(act.supportFragmentManager, "ExchangeFragment")
        }

        // 只替换 id 相同的项
        when (mode) {
            1 -> {
                for (item in ExchangeResult.selectedGoods) {
                    // Every entry in ExchangeResult.selectedGoods must be a ShopGoodsListBean,
                    // because the cast throws otherwise.
                    val fit = item as ShopGoodsListBean
                    // set replaces a row in place, so the size read before the scan stays valid
                    // during it.
                    val size = topGoods.items.size
                    var m = 0
                    while (m < size) {
                        val fit1 = topGoods.items[m] as ShopGoodsListBean
                        if (fit.id.equals(fit1.id)) {
                            topGoods.set(m, fit)
                            break
                        }
                        m++
                    }
                }
            }
            2 -> {
                for (item in ExchangeResult.selectedGoods) {
                    val fit = item as ShopGoodsListBean
                    val size = bottomGoods.items.size
                    var m = 0
                    while (m < size) {
                        val fit1 = bottomGoods.items[m] as ShopGoodsListBean
                        if (fit.id.equals(fit1.id)) {
                            bottomGoods.set(m, fit)
                            break
                        }
                        m++
                    }
                }
            }
        }
    }

    /**
     * 切换模式 1 / 模式 2。
     */
    fun switchMode(mode: Int) {
        // The mode field set here decides which list onRefreshSwipe reloads and which list
        // showSelectionDialog updates. The selected tab is bold, black and 20 sp; the other is
        // normal and grey, at 17 sp in mode 1 or 16 sp in mode 2.
        when (mode) {
            1 -> {
                RewardCodes.track("02","1")
                RewardCodes.track("SH01","2")
                this.mode = 1
                binding.bottomHeader.visibility = View.GONE
                binding.topScroll.visibility = View.VISIBLE
                binding.bottomScroll.visibility = View.GONE
                binding.rvTopCategory.visibility = View.VISIBLE
                binding.rvBottomCategory.visibility = View.GONE
                binding.topIndicator.visibility = View.VISIBLE
                binding.topTab.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
                binding.topTab.setTextColor(ColorStateList.valueOf(resources.getColor(com.app.apackage.R.color.black)))
                binding.topTab.setTextSize(20f)
                binding.bottomIndicator.visibility = View.INVISIBLE
                binding.bottomTab.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
                binding.bottomTab.setTextColor(ColorStateList.valueOf(resources.getColor(com.app.apackage.R.color.color_666666)))
                binding.bottomTab.setTextSize(17f)
                // Each switch re-requests the categories; the selected tab index and filter id are
                // kept, so the highlight stays on the same position.
                loadCategories(1)
            }
            2 -> {
                RewardCodes.track("0201","1")
                RewardCodes.track("SH0104","2")
                this.mode = 2
                binding.bottomHeader.visibility = View.VISIBLE
                binding.topScroll.visibility = View.GONE
                binding.bottomScroll.visibility = View.VISIBLE
                binding.rvTopCategory.visibility = View.GONE
                binding.rvBottomCategory.visibility = View.VISIBLE
                binding.topIndicator.visibility = View.INVISIBLE
                binding.topTab.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
                binding.topTab.setTextColor(ColorStateList.valueOf(resources.getColor(com.app.apackage.R.color.color_666666)))
                binding.topTab.setTextSize(16f)
                binding.bottomIndicator.visibility = View.VISIBLE
                binding.bottomTab.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
                binding.bottomTab.setTextColor(ColorStateList.valueOf(resources.getColor(com.app.apackage.R.color.black)))
                binding.bottomTab.setTextSize(20f)
                loadCategories(2)
                // Mode 2 shows the gold balance, so it is refreshed on every switch, or set to
                // "0.00" when there is no user.
                if (DeviceInfo.userId.isNullOrEmpty()) {
                    binding.tvGold.setText("0.00")
                } else {
                    loadGold()
                }
            }
        }
    }

    /**
     * 重新加载模式 2 商品。
     */
    fun reloadBottomGoods() {
        // Resets mode 2 the same way reloadTopGoods resets mode 1: footer state cleared, page 0 so
        // the response replaces the list, and hasMore set again.
        helper1.trailingLoadState = LoadState.None
        bottomPageNo = 0
        bottomHasMore = true
        loadBottomGoods()
    }

    // ==================== 数据加载 ====================

    /**
     * 模式 1 商品列表分页加载。
     */
    private fun loadTopGoods() {
        // The flag is set before the request and cleared in both callbacks, and it blocks the
        // scroll and footer paths until the request ends. Trace with pageSize 10: page 0 returns
        // 10 goods, the list is replaced and topPageNo becomes 1. Page 1 returns 4, they are
        // appended, hasMore becomes false and the no-more label shows.
        topLoading = true
        val req = JSONObject().apply {
            put("pageNo", topPageNo)
            put("pageSize", pageSize)
            put("catId", topCatId)
            if (DeviceInfo.userId.isNullOrEmpty()) {
                put("userId", "")
            } else {
                put("userId", DeviceInfo.userId)
            }
            put("mode", 1)
        }

        val request = HttpClient.post("https://api.shop.example/app/convertMall/convertGoodsList")
            .json(req.toString())
            .addHeaders()
            .build()

        request.enqueue(object : BeanCallback<ShopBean>(ShopBean()) {
            override fun onResponse(bean: ShopBean) {
                topLoading = false
                binding.refreshLayout.isRefreshing = false
                if (bean.code != null && bean.code == 200) {
                    if (topPageNo == 0) {
                        // Page 0 replaces the whole list, which covers both the first load and a
                        // reset; any later page is appended.
                        topGoods.submitList(bean.data?.goodsList!!)
                    } else {
                        topGoods.addAll(bean.data?.goodsList!!)
                    }
                    // When nothing is loaded, the grid becomes a single-column list and the empty
                    // layout shows. Page number and hasMore are left unchanged, so the next load
                    // asks for page 0 again.
                    if (topGoods.items.size <= 0) {
                        binding.rvTopGoods.setLayoutManager(LinearLayoutManager(context))
                        topGoods.setStateViewLayout(
                            context!!,
                            R.layout.layout_empty
                        )
                        topGoods.submitList(ArrayList<ShopGoodsListBean>())
                        binding.topNoMore.visibility = View.GONE
                    } else {
                        // The two-column grid is set again only on page 0, which brings it back
                        // after the empty branch swapped in a single-column list.
                        if (topPageNo == 0) binding.rvTopGoods.setLayoutManager(
                            GridLayoutManager(
                                context,
                                2
                            )
                        )
                        // A page shorter than pageSize means the end: topHasMore stops
                        // scroll-triggered loads and the no-more label shows. A full page only
                        // advances the page number.
                        if (bean.data!!.goodsList!!.size < pageSize) {
                            helper.trailingLoadStateAdapter?.checkDisableLoadMoreIfNotFullPage()
                            topHasMore = false
                            helper.trailingLoadState = LoadState.None
                            binding.topNoMore.visibility = View.VISIBLE
                        } else {
                            topPageNo += 1
                            binding.topNoMore.visibility = View.GONE
                        }
                    }
                } else {
                    Toaster.show(bean.msg)
                }
            }

            // A failed request keeps any rows already loaded and leaves the page number unchanged,
            // so the next attempt asks for the same page; only an empty list falls back to the
            // empty layout.
            override fun onError(error: Call, message: String) {
                topLoading = false
                binding.refreshLayout.isRefreshing = false
                if (topGoods.items.size <= 0) {
                    binding.rvTopGoods.setLayoutManager(LinearLayoutManager(context))
                    topGoods.setStateViewLayout(
                        context!!,
                        R.layout.layout_empty
                    )
                    topGoods.submitList(ArrayList<ShopGoodsListBean>())
                }
            }
        })
    }

    /**
     * 模式 2 商品列表分页加载。
     */
    fun loadBottomGoods() {
        // Same paging flow as loadTopGoods, but sent with mode 2 and using mode 2's page number,
        // filter, flags, helper1 and label.
        bottomLoading = true
        val req = JSONObject().apply {
            put("pageNo", bottomPageNo)
            put("pageSize", pageSize)
            put("catId", bottomCatId)
            if (DeviceInfo.userId.isNullOrEmpty()) {
                put("userId", "")
            } else {
                put("userId", DeviceInfo.userId)
            }
            put("mode", 2)
        }

        val request = HttpClient.post("https://api.shop.example/app/convertMall/convertGoodsList")
            .addHeaders()
            .json(req.toString())
            .build()

        request.enqueue(object : BeanCallback<ShopBean>(ShopBean()) {
            override fun onResponse(bean: ShopBean) {
                bottomLoading = false
                binding.refreshLayout.isRefreshing = false
                if (bean.code != null && bean.code == 200) {
                    if (bottomPageNo == 0) {
                        bottomGoods.submitList(bean.data?.goodsList!!)
                    } else {
                        bottomGoods.addAll(bean.data?.goodsList!!)
                    }
                    if (bottomGoods.items.size <= 0) {
                        binding.rvBottomGoods.setLayoutManager(LinearLayoutManager(context))
                        bottomGoods.setStateViewLayout(
                            context!!,
                            R.layout.layout_empty
                        )
                        bottomGoods.submitList(ArrayList<ShopGoodsListBean>())
                        binding.bottomNoMore.visibility = View.GONE
                    } else {
                        // Restores the two-column grid on page 0, as in mode 1.
                        if (bottomPageNo == 0) binding.rvBottomGoods.setLayoutManager(
                            GridLayoutManager(
                                context,
                                2
                            )
                        )
                        // A page shorter than pageSize ends mode 2 paging in the same way as mode
                        // 1.
                        if (bean.data!!.goodsList!!.size < pageSize) {
                            helper1.trailingLoadStateAdapter?.checkDisableLoadMoreIfNotFullPage()
                            bottomHasMore = false
                            helper1.trailingLoadState = LoadState.None
                            binding.bottomNoMore.visibility = View.VISIBLE
                        } else {
                            bottomPageNo += 1
                            binding.bottomNoMore.visibility = View.GONE
                        }
                    }
                } else {
                    Toaster.show(bean.msg)
                }
            }

            // On failure, existing mode 2 rows are kept, and only an empty list shows the empty
            // layout.
            override fun onError(error: Call, message: String) {
                bottomLoading = false
                binding.refreshLayout.isRefreshing = false
                if (bottomGoods.items.size <= 0) {
                    binding.rvBottomGoods.setLayoutManager(LinearLayoutManager(context))
                    bottomGoods.setStateViewLayout(
                        context!!,
                        R.layout.layout_empty
                    )
                    bottomGoods.submitList(ArrayList<ShopGoodsListBean>())
                }
            }
        })
    }

    /**
     * 加载指定模式的商品分类列表。
     */
    fun loadCategories(mode: Int) {
        // Page 0 with a size of 1000 fetches up to 1000 categories in one request; mode picks
        // which set the server returns.
        val req = JSONObject().apply {
            put("pageNum", 0)
            put("pageSize", 1000)
            put("mode", mode)
        }

        val request = HttpClient.post("https://api.shop.example/app/category/findCategories")
            .json(req.toString())
            .addHeaders()
            .build()

        request.enqueue(GoodsCategoryCallback(mode, this, GoodsCategoryBean()))
    }

    /** 分类列表回调，按模式填充对应的分类适配器。 */
    private class GoodsCategoryCallback(
        private val mode: Int,
        private val fragment: ExchangeFragment,
        bean: GoodsCategoryBean
    ) : BeanCallback<GoodsCategoryBean>(bean) {

        /**
         * Only code 200 updates the tabs. Mode 1 fills topCategories and any other mode fills
         * bottomCategories; other codes leave the current tabs as they are.
         */
        override fun onResponse(bean: GoodsCategoryBean?) {
            bean?.let {
                if (it != null && it.code != null && it.code == 200) {
                    if (mode == 1) {
                        fragment.topCategories.submitList(it.data?.list!!)
                    } else {
                        fragment.bottomCategories.submitList(it.data?.list!!)
                    }
                }
            }
        }

        /**
         * Errors are ignored, so the tabs stay as they were.
         */
        override fun onError(error: Call, message: String) {
            // 静默忽略
        }
    }

    /**
     * 模式 1 返回顶部
     */
    private fun onTopFabClick() {
        // Setting scrollY jumps at once, without smooth scrolling. The scroll listener then sees a
        // position under 1000 and hides the button.
        binding.topScroll.scrollY = 0
        Toaster.show("回到顶部")
    }

    /**
     * 模式 2 返回顶部
     */
    private fun onBottomFabClick() {
        binding.bottomScroll.scrollY = 0
        Toaster.show("回到顶部")
    }

    /**
     * 下拉刷新 — 刷新当前模式的商品数据。
     */
    private fun onRefreshSwipe() {
        // Pull-to-refresh reloads only the visible mode's goods; the categories and the gold
        // balance are not requested again.
        when (mode) {
            1 -> reloadTopGoods()
            2 -> reloadBottomGoods()
        }
    }

    // ==================== EventBus ====================

    override fun onEventBusCome(event: ActionMessage<*>) {
        // Event 0xfffffe restarts mode 1 at page 0 and, like 0xfffffd, resets topHasMore.
        if (event.code == 0xfffffe) {
            // 刷新模式 1 商品数据
            val data = event.data
            val size = topGoods.items.size
            for (i in 0 until size) {
                val fit = topGoods.items[i] as ShopGoodsListBean
                if (data!!.equals(fit.id)) {
                    break
                }
            }
            // Unlike reloadTopGoods, this path does not reset helper.trailingLoadState before
            // asking for page 0.
            topPageNo = 0
            topHasMore = true
            loadTopGoods()
        }
        if (event.code == 0xfffffd) {
            // Code 0xfffffd uses the full reset, which also clears the footer state.
            reloadTopGoods()
        }
    }

    override fun onResume() {
        super.onResume()
        // These bar settings are applied again on every resume, so they are restored when the user
        // comes back from another screen.
        val immersionBar = ImmersionBar.with(this, false)
        immersionBar.statusBarDarkFont(true)
        immersionBar.navigationBarDarkIcon(true)
        immersionBar.keyboardEnable(true)
        immersionBar.autoDarkModeEnable(true)
        immersionBar.navigationBarColor(R.color.white)
        immersionBar.init()
        immersionBar.init()
    }

    override fun onStart() {
        super.onStart()
        // The action is reset to 0 before the dialog shows, so a pending selection is shown only
        // once and not on the next start.
        if (ExchangeResult.action == 2) {
            ExchangeResult.action = 0
            showSelectionDialog()
        }
        // The gold balance is refreshed on every start, or set to "0.00" when there is no user.
        if (DeviceInfo.userId.isNullOrEmpty()) {
            binding.tvGold.setText("0.00")
        } else {
            loadGold()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the cached instance so getInstance does not return this destroyed fragment.
        instance = null
    }
}
