/*
 * Runs the lottery screen for one shop item. It loads the list of lottery goods and lets the user
 * step through them. The user can pick how many draws to buy, start a draw, see the result later,
 * and claim items from the holding list. Each goods entry is pushed into screen state by
 * applyGoodsData, which overwrites the id and price on mShopGoodsListBean, so later requests,
 * tracking calls and draws use the entry last applied. The draw is started through
 * ShopLotteryManager's callback; when the activity becomes visible with the shared drawing flag
 * set, it fetches the result for the shared orderNo and reloads the goods and stock lists. Every
 * request goes through HttpClient with a BeanCallback, and each success branch requires code 200.
 */
package com.app.app_shop_lottery.activity

import android.animation.ValueAnimator
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.app.apackage.base.kotlin.BaseActivity
import com.app.apackage.utils.MyLog
import com.app.app_shop_lottery.R
import com.app.app_shop_lottery.bean.GoodsLotteryBean
import com.app.app_shop_lottery.bean.GoodsLotteryResultBean
import com.app.app_shop_lottery.bean.ShopGoodsListBean
import com.app.app_shop_lottery.dialog.ComDialog
import com.app.app_shop_lottery.dialog.GainShopDialog
import com.app.app_shop_lottery.dialog.PurchaseInstructionsDialog
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.QuickAdapterHelper
import com.gyf.immersionbar.ImmersionBar
import com.hjq.toast.Toaster
import java.math.BigDecimal
import java.util.concurrent.TimeUnit
import kotlin.math.min
import org.json.JSONObject
import unnamed.ActionMessage
import okhttp3.Call
import unnamed.DeviceInfo
import unnamed.EventDispatcher
import unnamed.HttpClient
import com.chad.library.adapter4.loadState.trailing.TrailingLoadStateAdapter.OnTrailingListener
import unnamed.ShopLotteryManager
import unnamed.LotteryResultDialog
import unnamed.ThreadUtils
import com.lxj.xpopup.XPopup
import unnamed.QuickListAdapter
import com.hjq.http.utils.callback.BeanCallback
import unnamed.RewardCodes
import unnamed.ShopLotteryBinding
import unnamed.scaleDensityPx
import unnamed.setThrottledClickListener

/**
 * init reads mShopGoodsListBean from the intent before anything else touches it, because the field
 * is lateinit and almost every click handler and request reads its id.
 */
class ShopLotteryActivity : BaseActivity<ShopLotteryBinding>() {

    /**
     * Goods passed in by the caller; after each applyGoodsData call its id and price mirror the
     * entry just applied, not the item that opened the screen.
     */
    private lateinit var mShopGoodsListBean: ShopGoodsListBean
    /**
     * userLotCount and maxLottCount feed the progress bar as progress and maximum; together with
     * lottCount they bound maxChouCount, as traced in applyGoodsData.
     */
    private var userLotCount = 0
    private var maxLottCount = 0
    private var lottCount = 0
    /**
     * Index into dataList of the entry on screen; the prev and next buttons wrap it around, and
     * loadHomePage moves it to the entry whose id matches mShopGoodsListBean.
     */
    private var currentIndex = 0
    lateinit var helper: QuickAdapterHelper
    private var goodsId: String = ""
    /**
     * Holds the items returned by loadStockInfo; while it is empty its state view shows
     * layout_empty_zcz.
     */
    private val goodsAdapter = QuickListAdapter<GoodsLotteryBean.DataBean>()
    private var lotteryTag = ""
    private var lotteryType = "0"
    /**
     * Read from the intent extra "mode" with default 1 and passed as a string to startLottery.
     */
    private var mode = 1
    /**
     * Goods entries from the latest successful loadHomePage, empty until then; the buttons that
     * index it check its size before reading.
     */
    private var dataList: List<GoodsLotteryBean.DataBean> = emptyList()
    /**
     * Kept so onDestroy can cancel the pulse animation, which repeats forever and keeps writing to
     * the binding otherwise.
     */
    private var pulseAnimator: ValueAnimator? = null


    // 可输入次数
    private var chouSize = BigDecimal.ONE

    // 最大输入限制
    private var maxChouCount = BigDecimal.ZERO

    // 每次消耗
    private var moneyOnce = BigDecimal.ZERO
    var textAdapter = QuickListAdapter<String>()

    /**
     * Static state shared by every instance of the activity; onStart reads drawing and
     * fetchLotteryResult reads orderNo.
     */
    companion object {
        // When true at onStart, a result is fetched; onStart clears it before scheduling so one
        // set leads to one fetch.
        var drawing = false
        var awaiting = false
        // Order number sent to getLotteryInfo; this class only reads it.
        var orderNo: String = ""
    }

    override fun createBinding(): ShopLotteryBinding {
        return ShopLotteryBinding.inflate(layoutInflater)
    }

    /**
     * Order matters: the intent extras are read first, then listeners, the pulse and the goods
     * list are set up, and loadHomePage runs last because it sends mShopGoodsListBean.id and
     * applies its result to the adapter and binding.
     */
    override fun init() {
        if (intent != null) {
            mode = intent.getIntExtra("mode", 1)
            // The !! makes init throw if the extra is absent, since none of the screen can work
            // without the goods bean.
            mShopGoodsListBean = intent.getParcelableExtra(
                "shopGoodsListBean",
            )!!
            goodsId = mShopGoodsListBean.id!!
            RewardCodes.track("0203", "1", "${mShopGoodsListBean.id}", "1")
        }
        bindClickListeners()
        startPulseAnimation()
        initGoodsList()
        // 禁止点击对话框外部取消
        setDialogOutsideCancelable(false)
        setDialogCancelable(false)
        loadHomePage()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onDestroy() {
        pulseAnimator?.cancel()
        pulseAnimator = null
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()
        // Runs every time the activity becomes visible, including on return from the draw flow.
        // The message dialog stays up until the result callback calls dismissDialog, and the
        // request is postponed by 500 ms through DeviceInfo.scheduler.
        if (drawing) {
            drawing = false
            showMessageDialog("正在抽奖中...")
            DeviceInfo.scheduler.schedule(Runnable {
                fetchLotteryResult()
            }, 500, TimeUnit.MILLISECONDS)
        }
    }

    override fun initImmersionBar() {
        super.initImmersionBar()
        val mImmersionBar = ImmersionBar.with(this, false)
        // Offsets the title bar by the status bar height so the immersive status bar does not
        // cover it.
        mImmersionBar.titleBarMarginTop(binding.titleBar)
        mImmersionBar.init()
    }

    private fun bindClickListeners() {
        binding.llCancel.setThrottledClickListener {// 取消
            RewardCodes.track("SH010301", "2", "${mShopGoodsListBean.id}", "1")
            finish()
        }

        binding.llInstructions.setThrottledClickListener {// 购买说明
            RewardCodes.track("020301", "1", "", "1")
            RewardCodes.track("SH010302", "2", "${mShopGoodsListBean.id}", "1")
            XPopup.Builder(this)
                .dismissOnTouchOutside(true) //点击空白是否可以关闭
                .hideKeyboardOnTouchOutside(true) //点击键盘外部区域是否关闭键盘
                .hasNavigationBar(true) //是否有导航颜色
                .navigationBarColor(resources.getColor(R.color.white))
                .asCustom(PurchaseInstructionsDialog(this, 8, "", "")) //显示的内容
                .show()
        }

        binding.ivGoods.setThrottledClickListener {// 点击商品
            if (dataList.size > currentIndex) {
                RewardCodes.track("020302", "1", "${mShopGoodsListBean.id}", "1")
                XPopup.Builder(this)
                    .dismissOnTouchOutside(true) //点击空白是否可以关闭
                    .hasNavigationBar(true) //是否有导航颜色
                    .navigationBarColor(resources.getColor(R.color.white))
                    .asCustom(GainShopDialog(this, dataList[currentIndex].relationGoods!!)) //显示的内容
                    .show()
            }
        }

        // Steps forward with wrap-around: with four entries, index 3 becomes 4 and is reset to 0.
        // applyGoodsData then also starts a fresh stock request for the new entry.
        binding.btnNext.setOnClickListener { // 下一个
            if (dataList.isEmpty()) return@setOnClickListener
            currentIndex++
            if (currentIndex >= dataList.size) {
                currentIndex = 0
            }
            applyGoodsData(dataList[currentIndex])
            RewardCodes.track("SH010304", "2", "${mShopGoodsListBean.id}", "1")
        }

        // Steps back with wrap-around: index 0 becomes -1 and is set to dataList.size - 1, for
        // example 3 with four entries.
        binding.btnPrev.setOnClickListener { // 上一个
            if (dataList.isEmpty()) return@setOnClickListener
            currentIndex--
            if (currentIndex < 0) {
                currentIndex = dataList.size - 1
            }
            applyGoodsData(dataList[currentIndex])
            RewardCodes.track("SH010303", "2", "${mShopGoodsListBean.id}", "1")
        }

        // This button never takes the count below 1; the label is rebuilt from count and total,
        // for example going from 3 to 2 draws at 2.5 each shows 2连抽5.0元.
        binding.btnChouDecrease.setOnClickListener {// 抽奖次数减少
            RewardCodes.track("SH010305", "2", "${mShopGoodsListBean.id}", "1")
            // 如果当前值大于1，才进行减法操作
            if (chouSize <= BigDecimal.ONE) return@setOnClickListener
            chouSize = chouSize.subtract(BigDecimal.ONE)
            binding.btnChou.text = "${chouSize}连抽${moneyOnce.multiply(chouSize)}元"
        }

        // The upper bound is maxChouCount from applyGoodsData or fetchLotteryResult; at the bound
        // the user gets a toast naming the limit instead of an increment.
        binding.btnChouIncrease.setOnClickListener {// 抽奖次数增加
            RewardCodes.track("SH010306", "2", "${mShopGoodsListBean.id}", "1")
            if (chouSize >= maxChouCount) {
                Toaster.show("该商品当前最大连抽次数是${maxChouCount}")
                return@setOnClickListener
            }
            chouSize = chouSize.add(BigDecimal.ONE)
            binding.btnChou.text = "${chouSize}连抽${moneyOnce.multiply(chouSize)}元"
        }

        // Guards run in order: zero draws, which applyGoodsData sets when no draws are left, then
        // no entries, then an entry with no related goods. Only then is the draw handed to
        // ShopLotteryManager's callback with mode as text, the count as an Int and the total as
        // text, for example 3 draws at 2.5 give "7.5".
        binding.btnChou.setThrottledClickListener {
            if (chouSize == BigDecimal.ZERO) {
                Toaster.show("抽奖次数不能为0")
                return@setThrottledClickListener
            }
            if (dataList.isEmpty()) {
                Toaster.show("没有可抽奖商品")
                return@setThrottledClickListener
            }
            if (dataList.get(currentIndex).relationGoods!!.isEmpty()) {
                Toaster.show("抽奖失败")
                return@setThrottledClickListener
            }
            RewardCodes.track("SH010307", "2", "${mShopGoodsListBean.id}", "1")
            ShopLotteryManager.getInstance().callback.startLottery(
                "$mode",
                mShopGoodsListBean,
                chouSize.toInt(),
                "${moneyOnce.multiply(chouSize)}"
            )
        }

        // Claiming needs at least one item in the holding list. Only onConfirm in the confirmation
        // dialog calls claimPrize, and each of the two buttons is tracked with its own code.
        binding.btnLingqu.setThrottledClickListener {
            if (goodsAdapter.items.size == 0) {
                Toaster.show("暂存站中没有奖品")
                return@setThrottledClickListener
            }
            RewardCodes.track("SH010312", "2", "${mShopGoodsListBean.id}", "1")
            XPopup.Builder(this)
                .dismissOnTouchOutside(true) //点击空白是否可以关闭
                .hideKeyboardOnTouchOutside(true) //点击键盘外部区域是否关闭键盘
                .hasNavigationBar(true) //是否有导航颜色
                .navigationBarColor(resources.getColor(R.color.white))
                .asCustom(ComDialog(
                    this,
                    false,
                    "领取当前物品的话，当前进度条会重置，确认领取当前物品吗？",
                    object : ComDialog.ViewClickListener {
                        override fun onCancel() {
                            RewardCodes.track(
                                "SH01031202",
                                "2",
                                "${mShopGoodsListBean.id}",
                                "1"
                            )
                        }

                        override fun onConfirm() {
                            RewardCodes.track(
                                "SH01031201",
                                "2",
                                "${mShopGoodsListBean.id}",
                                "1"
                            )
                            claimPrize()
                        }
                    })) //显示的内容
                .show()

        }

        binding.ivGoods.setThrottledClickListener {// 点击商品
            if (dataList.size > currentIndex) {
                XPopup.Builder(this)
                    .dismissOnTouchOutside(true) //点击空白是否可以关闭
                    .hasNavigationBar(true) //是否有导航颜色
                    .navigationBarColor(resources.getColor(R.color.white))
                    .asCustom(GainShopDialog(this, dataList[currentIndex].relationGoods!!)) //显示的内容
                    .show()
            }

        }
    }

    private fun initGoodsList() {
        // Binds each holding item: the name is set selected, which a TextView needs for marquee
        // scrolling, the image falls back to pic_error, and the quantity badge shows only above 1,
        // for example count 3 shows x3.
        goodsAdapter.setLayoutAndListener(R.layout.item_goods_lottery) { holder, i, bean ->
            val tv_goods = holder.getView(R.id.tv_goods) as TextView
            val tv_goods_size = holder.getView(R.id.tv_goods_size) as TextView
            val imageView = holder.getView(R.id.iv_goods) as ImageView
            tv_goods.setText(bean.goodsName)
            tv_goods.setSelected(true)
            Glide.with(this).load(bean.imageUrl)
                .error(R.drawable.pic_error).into(imageView)
            if (bean.count!! > 1) {
                tv_goods_size.setVisibility(View.VISIBLE)
                tv_goods_size.setText("x" + bean.count)
            } else {
                tv_goods_size.setVisibility(View.GONE)
            }
        }
        // Starts as a single column; loadStockInfo later swaps in a three-column grid or a linear
        // list depending on whether items came back.
        binding.recyclerView.layoutManager = GridLayoutManager(this, 1)
        binding.recyclerView.adapter = goodsAdapter
        // Turns on the adapter's state view so layout_empty_zcz shows while the list is empty.
        goodsAdapter.isStateViewEnable = true
        goodsAdapter.setStateViewLayout(this, R.layout.layout_empty_zcz)
    }

    /**
     * 获取抽奖结果
     */
    fun fetchLotteryResult() {
        // Asks for the result of the draw identified by the shared orderNo, with type 2 and the
        // current user id.
        val params = JSONObject();
        params.put("userId", DeviceInfo.userId);
        params.put("orderNo", orderNo);
        params.put("type", "2");

        HttpClient.post("https://shop.example/app/lotteryOrder/getLotteryInfo")
            .jsonBody(params.toString())
            .applyDefaults()
            .build()
            .enqueue(object : BeanCallback<GoodsLotteryResultBean>(GoodsLotteryResultBean()) {
                override fun onResponse(result: GoodsLotteryResultBean) {
                    dismissDialog()
                    // On success the counts are refreshed and maxChouCount is recomputed, for
                    // example lottCount 10, maxLottCount 50 and userLotCount 45 give min(10, 5) =
                    // 5; chouSize and the button label are left unchanged here.
                    if (null != result.code && result.code == 200) {
                        maxLottCount = result.data?.maxLottCount!!
                        userLotCount = result.data?.userLotCount!!
                        maxChouCount = BigDecimal.valueOf(min(lottCount, maxLottCount - userLotCount).toLong())
                        val res = result.data?.res!!
                        if (res.isNotEmpty()) {
                            // The result counts as a win when any entry has type 3; the flag goes
                            // to the dialog through setResults together with the entries.
                            val hasWin =
                                res.any { ni -> (ni.type != null && ni.type == 3) }
                            // Broadcasts the current goods id as an Int through EventDispatcher
                            // with code 16777214; toInt throws if the id is not numeric.
                            var message = ActionMessage<Any>()
                            message.code = 16777214
                            message.data = mShopGoodsListBean.id!!.toInt()
                            EventDispatcher().dispatch(message)
                            // Reloads the goods list 200 ms later, so progress and draw limits on
                            // screen come from the server after the draw.
                            ThreadUtils.postDelayed({
                                loadHomePage()
                            }, 200)
                            val dlg = LotteryResultDialog(this@ShopLotteryActivity, object : LotteryResultDialog.Listener {
                                // Confirming always refreshes the stock list; a big prize also
                                // shows a toast and calls notifyChanged(-1) on the manager
                                // callback.
                                override fun onOkClicked(dialog: LotteryResultDialog?, isBigPrize: Boolean) {
                                    dialog?.dismiss()
                                    if (isBigPrize) {
                                        Toaster.show("恭喜您抽中大奖")
                                        RewardCodes.track("SH010310", "2", "${mShopGoodsListBean.id}", "1")
                                        ShopLotteryManager.getInstance().callback.notifyChanged(-1)
                                    } else {
                                        RewardCodes.track("SH010308", "2", "${mShopGoodsListBean.id}", "1")
                                    }
                                    loadStockInfo(mShopGoodsListBean.id!!)
                                }

                                // Dismissing refreshes the stock list only for a result that is
                                // not a big prize; the big-prize case only records the event.
                                override fun onDismissed(dialog: LotteryResultDialog?, isBigPrize: Boolean) {
                                    dialog?.dismiss()
                                    if (isBigPrize) {
                                        RewardCodes.track("SH010311", "2", "${mShopGoodsListBean.id}", "1")
                                    } else {
                                        RewardCodes.track("SH010309", "2", "${mShopGoodsListBean.id}", "1")
                                        loadStockInfo(mShopGoodsListBean.id!!)
                                    }
                                }
                            })
                            // The dialog is shown through the fragment manager under the tag
                            // GainShopSuccDialog.
                            dlg.setResults(hasWin, res)
                                .show(supportFragmentManager, "GainShopSuccDialog")
                        } else {//res为空
                            Toaster.show("抽奖数据异常")
                        }
                        return
                    }
                    // Reached for any code other than 200, and shows the server's message.
                    Toaster.show(result.msg)
                }

                // A failed request only closes the progress message; nothing is retried.
                override fun onError(error: Call, message: String) {
                    dismissDialog()
                }
            }
            )
    }

    /**
     * 设置 Adapter（支持加载更多）
     */
    fun setupAdapter(contentAdapter: BaseQuickAdapter<*, *>) {
        helper = QuickAdapterHelper.Builder(contentAdapter)
            .setTrailingLoadStateAdapter(object : OnTrailingListener {
                override fun onLoad() {
                }

                override fun onFailRetry() {
                    Toaster.show("加载失败，请重新加载")
                }
            }).build()
        helper.trailingLoadStateAdapter?.preloadSize = 4
        binding.recyclerView.adapter = helper.adapter
    }

    /**
     * 初始化文本适配器
     */
    fun initTextAdapter() {
        textAdapter.setLayoutAndListener(R.layout.item_goods_lottery) { holder, i, item ->
            val tv = holder.getView(R.id.tv_goods) as TextView
        }

        textAdapter.isStateViewEnable = true
        setupAdapter(textAdapter)
    }

    /**
     * 领取奖品
     */
    private fun claimPrize() {
        // Posts the user id and current goods id to the toPacket endpoint. On code 200 it calls
        // notifyChanged(-1), broadcasts the same id event as a draw result does, and closes the
        // screen.
        val params = JSONObject();
        params.put("userId", DeviceInfo.userId);
        params.put("id", mShopGoodsListBean.id);

        HttpClient.post("https://shop.example/app/malllottery/toPacket")
            .jsonBody(params.toString())
            .applyDefaults()
            .build()
            .enqueue(object : BeanCallback<GoodsLotteryBean>(GoodsLotteryBean()) {
                override fun onResponse(result: GoodsLotteryBean) {
                    if (null != result.code && result.code == 200) {
                        ShopLotteryManager.getInstance().callback.notifyChanged(-1);

                        Toaster.show("领取成功")
                        var message = ActionMessage<Any>()
                        message.code = 16777214
                        message.data = mShopGoodsListBean.id!!.toInt()
                        EventDispatcher().dispatch(message)
                        finish()
                        return
                    }
                    Toaster.show(result.msg)
                }

                override fun onError(error: Call, message: String) {
                    MyLog.d("imss", "sb")
                }
            })
    }

    /**
     * 加载首页商品数据
     */
    private fun loadHomePage() {
        // Shows the loading dialog and fetches the goods list for the current id; both the
        // response and the error path close the dialog again.
        showDialog()
        val params = JSONObject();
        params.put("userId", DeviceInfo.userId);
        params.put("id", mShopGoodsListBean.id);

        HttpClient.post("https://shop.example/app/malllottery/homePage")
            .jsonBody(params.toString())
            .applyDefaults()
            .build()
            .enqueue(object : BeanCallback<GoodsLotteryBean>(GoodsLotteryBean()) {
                override fun onResponse(result: GoodsLotteryBean) {
                    if (null != result.code && result.code == 200) {

                        // The !! means a 200 response must carry data.
                        dataList = result.data!!
                        if (dataList.isNotEmpty()) {
                            // Finds the entry whose id matches mShopGoodsListBean.id; if none
                            // matches, currentIndex keeps its previous value. Because
                            // applyGoodsData rewrites that id, a reload after a draw stays on the
                            // entry the user was viewing.
                            for ((index, QuickAdapterHelper) in dataList.withIndex()) {
                                if (QuickAdapterHelper.id!! == mShopGoodsListBean.id) {
                                    currentIndex = index
                                    break
                                }
                            }
                            applyGoodsData(dataList[currentIndex])
                        }
                    } else {
                        Toaster.show(result.msg)
                    }
                    dismissDialog()
                }

                override fun onError(error: Call, message: String) {
                    dismissDialog()
                    MyLog.d("imss", "sb")
                }
            })
    }

    /**
     * 加载库存信息
     */
    private fun loadStockInfo(goodsId: String) {
        // Fetches the holding items for goodsId and restyles the claim button: enabled colours
        // with a three-column grid when items exist, grey colours with a linear list when there
        // are none.
        val params = JSONObject();
        params.put("userId", DeviceInfo.userId);
        params.put("id", goodsId);

        HttpClient.post("https://shop.example/app/malllottery/lottstock")
            .jsonBody(params.toString())
            .applyDefaults()
            .build()
            .enqueue(object : BeanCallback<GoodsLotteryBean>(GoodsLotteryBean()) {
                override fun onResponse(result: GoodsLotteryBean) {
                    if (null != result.code && result.code == 200) {

                        if (result.data != null && result.data!!.size > 0) {
                            binding.btnLingqu.setBackgroundResource(R.drawable.angle_7badff_50)
                            binding.btnLingqu.setTextColor(resources.getColor(R.color.white))
                            binding.recyclerView.layoutManager = GridLayoutManager(this@ShopLotteryActivity, 3)
                        } else {
                            binding.btnLingqu.setBackgroundResource(R.drawable.angle_dfdfdf_50)
                            binding.btnLingqu.setTextColor(resources.getColor(R.color.color_7B7B7B))
                            binding.recyclerView.layoutManager = LinearLayoutManager(this@ShopLotteryActivity)
                        }


                        // The list is submitted after the layout manager is chosen; an empty list
                        // brings up the adapter's empty-state view.
                        goodsAdapter.submitList(result.data)
                        return
                    }
                    Toaster.show(result.msg)
                }

                override fun onError(error: Call, message: String) {
                    MyLog.d("imss", "sb")
                }
            })
    }

    /**
     * 应用商品数据
     */
    private fun applyGoodsData(data: GoodsLotteryBean.DataBean) {
        // Copies the entry into screen state; writing id and price onto mShopGoodsListBean makes
        // later tracking, draws and claims use this entry.
        mShopGoodsListBean.id = data.id
        mShopGoodsListBean.price = data.price
        userLotCount = data.userLotCount!!
        maxLottCount = data.maxLottCount!!
        lottCount = data.lottCount!!
        binding.progressBar.setProgress(userLotCount, maxLottCount)
        // Draws allowed at once are capped by lottCount and by the progress still open, for
        // example lottCount 10, maxLottCount 50 and userLotCount 45 give min(10, 5) = 5.
        maxChouCount =
            (BigDecimal.valueOf(min(lottCount, maxLottCount - userLotCount).toLong()))
        // Resets the selection to one draw, or to 0 when maxChouCount is 0, as with a progress of
        // 50 out of 50.
        chouSize = BigDecimal.valueOf(min(1, maxChouCount.toInt()).toLong())
        // An empty drawPrice is treated as zero cost; otherwise the text must parse as a decimal,
        // such as "2.5", or toBigDecimal throws.
        moneyOnce = if (data.drawPrice!!.isEmpty()) BigDecimal.ZERO else data.drawPrice!!.toBigDecimal()
        loadGroupImage(data.groupImg!!)
        binding.btnChou.text = "${chouSize}连抽${moneyOnce.multiply(chouSize)}元"
        // Each switch of entry also refreshes the holding list for that entry.
        loadStockInfo(data.id!!)
    }

    /**
     * 开始脉冲动画
     */
    fun startPulseAnimation() {
        // Scales pulseView from 1 to 1.5 and back within each 2000 ms cycle, repeating until
        // onDestroy cancels it.
        val animator = ValueAnimator.ofFloat(1f, 1.5f, 1f)
        pulseAnimator = animator
        animator.duration = 2000
        animator.addUpdateListener { animation ->
            val value = animation.animatedValue as Float
            binding.pulseView.scaleX = value
            binding.pulseView.scaleY = value
        }
        animator.repeatCount = ValueAnimator.INFINITE
        animator.repeatMode = ValueAnimator.REVERSE
        animator.start()
    }

    /**
     * 加载群组图片
     */
    fun loadGroupImage(url: String) {
        // The corner radius of 10 is converted by scaleDensityPx for this context and applied
        // through Glide's bitmap transform.
        val cornerTransform = RoundedCorners(scaleDensityPx(10, this))

        val requestOptions = RequestOptions.bitmapTransform(cornerTransform)
        // groupImg may hold several comma-separated URLs; only the first is loaded, for example
        // "a.jpg,b.jpg" loads a.jpg.
        val img_url = if (url.contains(",")) {
            val img_list: List<String> = url.split(",");
            img_list[0]
        } else {
            url
        }
        Glide.with(this).load(img_url).apply(requestOptions).error(R.drawable.pic_error).into(
            binding.ivGoods
        )

    }


}
