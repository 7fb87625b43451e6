/*
 * Shows one shop item's detail page, where the user can buy it, exchange it for gold coins, or
 * open a lottery draw for it. `init` reads the mode and the list bean from the intent, sets up the
 * button labels from them, and then starts two HTTP requests. The details response fills the views
 * and sets `goodsDetail`, which the buy and exchange taps need before they go on. The gold balance
 * is fetched at start and again on every `onResume`, but only while a user id is present.
 * `exchange()` checks login, then stock, then, in mode 2, the balance against the price before it
 * hands off to the router.
 */
package com.app.app_shop_lottery.activity

import android.content.Intent
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableString
import android.text.style.RelativeSizeSpan
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.app.apackage.base.kotlin.BaseActivity
import com.app.apackage.utils.MyLog
import com.app.apackage.utils.image.MyImageActivity
import com.app.app_shop_lottery.R
import com.app.app_shop_lottery.bean.GoodsDetailsBean
import com.app.app_shop_lottery.bean.PointsBean
import com.app.app_shop_lottery.bean.ShopGoodsListBean
import com.app.app_shop_lottery.dialog.PurchaseInstructionsDialog
import com.app.app_shop_lottery.dialog.ShopInsufficientPointsDialog
import com.app.app_shop_lottery.dialog.ShopPointsExchangeDialog
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.chad.library.adapter4.BaseQuickAdapter
import com.gyf.immersionbar.ImmersionBar
import com.hjq.toast.Toaster
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder
import com.youth.banner.listener.OnBannerListener
import com.youth.banner.listener.OnPageChangeListener
import java.math.BigDecimal
import org.json.JSONObject
import okhttp3.Call
import unnamed.DeviceInfo
import unnamed.ExchangeLotDetailsBinding
import com.chad.library.adapter4.viewholder.QuickViewHolder
import unnamed.HttpClient
import unnamed.ImageTransformation
import unnamed.AmountFormatter
import com.lxj.xpopup.XPopup
import unnamed.QuickListAdapter
import com.hjq.http.utils.callback.BeanCallback
import unnamed.RewardCodes
import unnamed.ShopLotteryManager
import unnamed.setThrottledClickListener

class ExchangeLotDetailsActivity : BaseActivity<ExchangeLotDetailsBinding>() {
    /**
     * Read from the "JumpType" extra (default 1) and used only as the last argument of
     * `router.toExchange`.
     */
    var jumpType = 1
    /**
     * From the "mode" extra. Mode 2 shows the price as a coin amount and sends exchange through
     * the balance check and confirm dialog. Any other value shows a ¥ price and routes straight to
     * exchange.
     */
    private var mode = 1
    /**
     * Copied from the list bean's id and sent as "id" in the details request.
     */
    private var goodsId: String = ""
    /**
     * Stays null until a details response arrives with code 200. The buy and draw taps show a
     * loading toast while it is null.
     */
    private var goodsDetail: GoodsDetailsBean.DataBean? = null
    /**
     * Empty until details load. Tapping the main image does nothing while it is empty.
     */
    private var mainImageUrl: String = ""
    /**
     * Kept as a string so `exchange()` can parse it with `BigDecimal`. It stays "0" until a
     * balance request succeeds, so an early mode-2 exchange compares the price against zero.
     */
    private var goldBalance: String = "0"
    private val detailsImageAdapter = QuickListAdapter<String>()
    /**
     * Assigned in `init` from a required parcelable extra (the `!!` throws if it is missing).
     * Every click handler reads it, so any use before `init` throws.
     */
    private lateinit var mShopGoodsListBean: ShopGoodsListBean

    override fun createBinding(): ExchangeLotDetailsBinding {
        return ExchangeLotDetailsBinding.inflate(layoutInflater)
    }

    override fun initImmersionBar() {
        super.initImmersionBar()
        val immersionBar = ImmersionBar.with(this, false).apply {
            titleBarMarginTop(binding.rlTitle)
        }
        immersionBar.init()
    }

    override fun init() {
        if (intent != null) {
            jumpType = intent.getIntExtra("JumpType", 1)
            mode = intent.getIntExtra("mode", 1)
            mShopGoodsListBean = intent.getParcelableExtra("shopGoodsListBean")!!
            // Works on a copy of the intent, strips the three extras from it, and then clears the
            // activity's intent. After this the values live only in the fields above.
            setIntent(Intent(intent))
            intent.removeExtra("JumpType")
            intent.removeExtra("mode")
            intent.removeExtra("shopGoodsListBean")
            setIntent(null)
            System.gc()

            // Throws if the list bean has no id. The tracking call below sends the same id as
            // text.
            goodsId = mShopGoodsListBean.id!!
            val text = "" + mShopGoodsListBean.id
            RewardCodes.track("0202", "1", text, "1")
        }
        bindClickListeners()
        initDetailsList()

        // "Y" in supportAct enables the draw button. In mode 2 only the buy button is relabelled
        // and the tip is hidden. Otherwise both buttons show prices with the leading ￥ at 70%
        // size: price "99" gives "￥99购买", with the span covering index 0 to 1.
        if (mShopGoodsListBean.supportAct.contentEquals("Y")) {
            if (mode == 2) {
                binding.tvNowBuy.text = "立即兑换"
                binding.llTip.setVisibility(View.GONE)
            } else {
                val priceText = "￥${mShopGoodsListBean.price}购买"
                val spannable2 = SpannableString(priceText)
                spannable2.setSpan(RelativeSizeSpan(0.7f), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                binding.tvNowBuy.text = spannable2
                val drawPriceText = "￥${mShopGoodsListBean.drawPrice}抽取"
                val spannableDrawPrice = SpannableString(drawPriceText)
                spannableDrawPrice.setSpan(
                    RelativeSizeSpan(0.7f),
                    0,
                    1,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                binding.tvLotChou.text = spannableDrawPrice
                binding.llTip.setVisibility(View.INVISIBLE)
            }
        } else {
            // Without draw support the draw button is made invisible, which keeps its space, and
            // only the cash price is shown.
            binding.tvLotChou.setVisibility(View.INVISIBLE)
            val priceText = "￥${mShopGoodsListBean.price}购买"
            val spannable2 = SpannableString(priceText)
            spannable2.setSpan(RelativeSizeSpan(0.7f), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            binding.tvNowBuy.text = spannable2
            binding.llTip.setVisibility(View.INVISIBLE)
        }

        // Sets the base class's dialog flags before the details request. Both of that request's
        // callbacks call `dismissDialog`.
        setDialogOutsideCancelable(false)
        setDialogCancelable(false)
        requestGoodsDetails()
        // The balance is only requested for a logged-in user. `onResume` repeats the same check
        // and request.
        if (DeviceInfo.meUserid.isNotEmpty()) {
            requestGoldBalance()
        }
    }

    /**
     * Each listener records a tracking event with the goods id before acting. The throttled setter
     * spaces out repeated taps.
     */
    private fun bindClickListeners() {
        binding.llCancel.setThrottledClickListener {
            RewardCodes.track(
                "SH010201",
                "2",
                "${mShopGoodsListBean.id}",
                "1"
            )
            finish()
        }
        binding.llCustomerService.setThrottledClickListener {
            RewardCodes.track(
                "SH010202",
                "2",
                "${mShopGoodsListBean.id}",
                "1"
            )
            // A logged-in user reaches customer service only when the service list is non-empty;
            // otherwise the tap ends after tracking. A user who is not logged in is sent to login.
            if (DeviceInfo.meUserid.isNotEmpty()) {
                if (DeviceInfo.customerServiceList.size > 0) {
                    ShopLotteryManager.getInstance().router.toCustomerService()
                }
            } else {
                ShopLotteryManager.getInstance().router.toLogin()
            }
        }
        binding.tvNowBuy.setThrottledClickListener {
            RewardCodes.track(
                "SH010203",
                "2",
                "${mShopGoodsListBean.id}",
                "1"
            )
            //立即兑换
            if (goodsDetail == null) {
                Toaster.show("数据加载中，请稍等")
                return@setThrottledClickListener
            }
            exchange()
        }
        binding.tvLotChou.setThrottledClickListener {
            //抽奖
            val bean = mShopGoodsListBean
            // With draw support this opens the lottery screen with the same mode and bean. Without
            // it the tap behaves like the buy button, including the wait for details.
            if (bean.supportAct.contentEquals("Y")) {
                val intent = Intent(this, ShopLotteryActivity::class.java).apply {
                    putExtra("mode", mode)
                    putExtra("shopGoodsListBean", mShopGoodsListBean)
                }
                startActivity(intent)
            } else {
                if (goodsDetail == null) {
                    Toaster.show("数据加载中，请稍等")
                    return@setThrottledClickListener
                }
                exchange()
            }
        }
        binding.ivImg.setThrottledClickListener {
            //主图点击事件
            if (mainImageUrl.isNotEmpty()) {
                val intent = Intent(this, MyImageActivity::class.java).apply {
                    putExtra("path_url", mainImageUrl)
                }
                startActivity(intent)
            }
        }
        binding.llGqxz.setThrottledClickListener {
            // Dismissable by outside touch or back. It is destroyed on dismiss, so each tap builds
            // a new dialog.
            XPopup.Builder(this).dismissOnTouchOutside(true).dismissOnBackPressed(true).isDestroyOnDismiss(true)
                    .navigationBarColor(resources.getColor(R.color.white))
                    .asCustom(PurchaseInstructionsDialog(this, 6, "", ""))
                    .show()
        }
    }

    /**
     * Builds "¥ " plus the value, shrinking "¥" to 60% and everything from index 1 (the space and
     * the digits) to 80%. For "12.5" the text is "¥ 12.5" (length 6), with spans [0,1) and [1,6).
     */
    private fun setPriceSpan(tv: TextView, str: String) {
        val priceText = "¥ $str"
        val spannableString = SpannableString(priceText)

        // 设置“¥”的字体大小（索引 0 到 1，即第 0 个字符）
        spannableString.setSpan(RelativeSizeSpan(0.6f), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        val spaceIndex = 1
        spannableString.setSpan(
            RelativeSizeSpan(0.8f),
            spaceIndex,
            priceText.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        tv.text = spannableString
    }

    private fun requestGoodsDetails() {
        val json = JSONObject().apply {
            put("id", goodsId)
            // Always sends mode 1, whatever the `mode` field holds.
            put("mode", 1)
        }
        HttpClient.post("https://api.example/app/convertMall/getGoodsDetails")
            .content(json.toString())
            .json().build().enqueue(object : BeanCallback<GoodsDetailsBean>(GoodsDetailsBean()) {
                override fun onResponse(result: GoodsDetailsBean) {
                    dismissDialog()
                    // On a non-200 code the server message is shown and `goodsDetail` stays null,
                    // so later buy taps keep showing the loading toast.
                    if (result.code != 200) {
                        Toaster.show(result.msg)
                        return
                    }
                    goodsDetail = result.data
                    binding.tvStock.text = "${goodsDetail?.count}"
                    // Only goodsType 1 shows postage: "包邮" when exemPostage is "Y", otherwise the
                    // postage plus "元". An empty exemPostage leaves the text unchanged, and other
                    // types show "--". The `!!` throws if goodsType is null.
                    if (goodsDetail?.goodsType!! == 1) {
                        if (!goodsDetail?.exemPostage.isNullOrEmpty()) {
                            if (goodsDetail?.exemPostage?.contentEquals("Y") == true) {
                                binding.tvPost.text = "包邮"
                            } else {
                                binding.tvPost.text = "${goodsDetail?.postage}元"
                            }
                        }
                    } else {
                        binding.tvPost.text = "--"
                    }
                    binding.tvTitle.text = goodsDetail?.goodsName
                    // An empty price hides the price view. Mode 1 uses the ¥ style, and other
                    // modes show the formatted amount plus "金币", with the whole text at 70%.
                    val price = goodsDetail?.price!!
                    if (price.isNotEmpty()) {
                        if (mode == 1) {
                            setPriceSpan(binding.tvPrice, "${goodsDetail?.price}")
                        } else {
                            val currencyText =
                                "${AmountFormatter.format(goodsDetail?.price)}金币"   // 在数字后面添加 "金币"
                            val spannable = SpannableString(currencyText)
                            spannable.setSpan(
                                RelativeSizeSpan(0.7f),
                                0,
                                currencyText.length,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                            binding.tvPrice.text = spannable
                        }
                        binding.tvPrice.visibility = View.VISIBLE
                    } else {
                        binding.tvPrice.text = ""
                        binding.tvPrice.visibility = View.GONE
                    }

                    // imageUrl, mainImg and detailsImg are all asserted non-null. A missing field
                    // throws inside the callback.
                    mainImageUrl = goodsDetail?.imageUrl!!

                    initBanner(goodsDetail?.mainImg!!)
                    //初始化详情图
                    val llGoodsDetails = findViewById<LinearLayout>(R.id.ll_goods_details)
                    // An empty details list hides the whole details section. Otherwise the URLs go
                    // to the adapter set up in `initDetailsList`.
                    if (goodsDetail?.detailsImg!!.isEmpty()) {
                        llGoodsDetails.setVisibility(View.GONE)
                    } else {
                        llGoodsDetails.setVisibility(View.VISIBLE)
                        detailsImageAdapter.submitList(goodsDetail?.detailsImg!!)
                    }
                }

                override fun onError(error: Call?, message: String?) {
                    dismissDialog()
                    // Failures are only logged, so the page keeps its placeholders and
                    // `goodsDetail` stays null.
                    MyLog.d("imss", "sb")
                }
            })
    }

    /**
     * Updates `goldBalance` only on code 200. Other codes and errors leave the previous value in
     * place.
     */
    private fun requestGoldBalance() {
        val json1 = JSONObject()
        json1.put("userId", DeviceInfo.meUserid)
        HttpClient.post("https://api.example/app/convertMall/gold") // 设置目标URL
            .content(json1.toString()).json().build().enqueue(
                object : BeanCallback<PointsBean>(PointsBean()) {
                    override fun onResponse(result: PointsBean) {
                        if (result.code == 200) {
                            goldBalance = AmountFormatter.format(result.data?.gold)
                        }
                    }

                    override fun onError(error: Call?, message: String?) {
                        MyLog.d("imss", "sb")
                    }
                }
            )
    }

    /**
     * Loads each banner URL with Glide at an overridden size of 1280x500, fits it centred, and
     * shows `pic_error` on failure.
     */
    class BannerAdapter(datas: List<String>, val activity: ExchangeLotDetailsActivity) :
        BannerImageAdapter<String>(datas) {
        override fun onBindView(holder: BannerImageHolder, data: String, position: Int, size: Int) {
            holder.imageView.scaleType = ImageView.ScaleType.FIT_CENTER
            Glide.with(activity).load(data)
                .error(R.drawable.pic_error)
                .override(1280, 500)
                .into(holder.imageView)
        }
    }

    /**
     * Starts the page counter at "1/size" and updates it on each selection to position+1. With 3
     * images, selecting position 2 shows "3/3". Tapping a page opens the full-screen viewer with
     * that page's URL.
     */
    private fun initBanner(b: List<String>) {
        binding.banner.setAdapter(BannerAdapter(b, this), true)
        binding.banner.isAutoLoop(true)
        binding.tvPage.text = "1/" + b.size
        binding.banner.setOnBannerListener(object : OnBannerListener<Any?> {
            override fun OnBannerClick(data: Any?, position: Int) {
                val intent = Intent(this@ExchangeLotDetailsActivity, MyImageActivity::class.java)
                intent.putExtra("path_url", data as String?)
                startActivity(intent)
            }
        })
        binding.banner.addOnPageChangeListener(object : OnPageChangeListener {
            override fun onPageScrolled(
                position: Int, positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                val text = "" + (position + 1) + "/" + b.size
                binding.tvPage.text = text
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
    }

    /**
     * Restarts the banner that `onStop` halted and refreshes the balance, so `exchange()` compares
     * against the most recently fetched value after the user returns here.
     */
    override fun onResume() {
        super.onResume()
        //开始轮播
        binding.banner.start()
        if (DeviceInfo.meUserid.isNotEmpty()) {
            requestGoldBalance()
        }
    }

    override fun onStop() {
        super.onStop()
        //停止轮播
        binding.banner.stop()
    }

    /**
     * Each details image gets `ImageLoadListener`, which resizes its height once loaded, and a tap
     * opens the full-screen viewer. Nested scrolling is off so the list scrolls with its parent.
     * The item animator is removed, and up to 20 off-screen views are cached so resized items are
     * kept.
     */
    private fun initDetailsList() {
        val activity = this@ExchangeLotDetailsActivity
        detailsImageAdapter.setLayoutAndListener(R.layout.item_prize_details_pic_dialog) { holder: QuickViewHolder, position: Int, item: String ->
            val imageView = holder.getView(R.id.iv_pic) as ImageView
            Glide.with(imageView.context)
                .load(item)
                .placeholder(R.color.transparent)
                .error(R.drawable.pic_error)
                .dontAnimate()
                .listener(ImageLoadListener(imageView))
                .transform(ImageTransformation(activity, 0))
                .into(imageView)
            imageView.setThrottledClickListener {
                val intent = Intent(activity, MyImageActivity::class.java)
                intent.putExtra("path_url", item)
                activity.startActivity(intent)
            }
        }
        val recyclerView = findViewById<RecyclerView>(R.id.rv_list)
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.isNestedScrollingEnabled = false
        recyclerView.itemAnimator = null
        recyclerView.setItemViewCacheSize(20)
        detailsImageAdapter.setItemAnimation(BaseQuickAdapter.AnimationType.AlphaIn)
        recyclerView.adapter = detailsImageAdapter
    }

    /**
     * Sets the ImageView's height so the loaded image keeps its aspect ratio at the view's inner
     * width, then adds the vertical padding back. For an inner width of 1000 px and a 500x800
     * image, the height is 1000/500×800 = 1600 plus padding. This relies on the view already
     * having a width when the load completes.
     */
    internal class ImageLoadListener(private val imageView: ImageView) :
      RequestListener<Drawable> {

        override fun onResourceReady(
            resource: Drawable,
            model: Any,
            target: Target<Drawable>,
            dataSource: DataSource,
            isFirstResource: Boolean
        ): Boolean {
            // 获取原始图片的宽高
            val originalWidth = resource.intrinsicWidth
            val originalHeight = resource.intrinsicHeight

            // 获取 ImageView 的宽度
            val viewWidth = imageView.width - imageView.paddingLeft - imageView.paddingRight

            // 计算等比例缩放后的高度
            val scaledHeight = (viewWidth / originalWidth.toFloat()) * originalHeight

            // 更新 ImageView 的布局参数
            val params = imageView.layoutParams
            params.height =
                Math.round(scaledHeight.toDouble()).toInt() + imageView.paddingTop + imageView.paddingBottom
            imageView.setLayoutParams(params)

            // Returning false lets Glide still place the drawable into the target after the
            // resize.
            return false
        }

        override fun onLoadFailed(
            e: GlideException?,
            model: Any?,
            target: Target<Drawable>,
            isFirstResource: Boolean
        ): Boolean {
            // Returning false leaves failure handling to Glide, which shows the error drawable set
            // on the request.
            return false
        }
    }

    /**
     * Checks in order: login (else go to login), then stock above 0 (else the out-of-stock
     * dialog), then mode. Mode 2 compares the balance and the price as `BigDecimal`. For balance
     * "150" and price "200" it shows the insufficient-coins dialog, and equal values go through
     * because only a strictly smaller balance blocks. Passing shows a confirm dialog whose confirm
     * routes to exchange. Other modes route directly. `count!!` throws if details have no count.
     */
    private fun exchange() {
        if (DeviceInfo.meUserid.isNotEmpty()) {
            if (goodsDetail?.count!! > 0) {
                if (mode == 2) {
                    //金币兑换
                    if (goodsDetail?.price!!.isNotEmpty()) {
                        val balance = BigDecimal(goldBalance)
                        val costGoldCoins = BigDecimal(goodsDetail?.price)

                        if (balance < costGoldCoins) {
                            XPopup.Builder(this@ExchangeLotDetailsActivity)
                                .dismissOnTouchOutside(true)
                                .isDestroyOnDismiss(true)
                                .navigationBarColor(resources.getColor(R.color.white))
                                .asCustom(
                                    ShopInsufficientPointsDialog(
                                        this@ExchangeLotDetailsActivity,
                                        "您当前的金币数量不足，兑换商品失败，请查看其他可兑换商品"
                                    )
                                ).show()
                        } else {
                            XPopup.Builder(this@ExchangeLotDetailsActivity).dismissOnTouchOutside(true)
                                .isDestroyOnDismiss(true).navigationBarColor(resources.getColor(R.color.white)).asCustom(
                                    ShopPointsExchangeDialog(
                                        this@ExchangeLotDetailsActivity,
                                        mode,
                                        mShopGoodsListBean, object :
                                            ShopPointsExchangeDialog.ConfirmClickListener {
                                            override fun onConfirm() {
                                                ShopLotteryManager.getInstance().router.toExchange(
                                                    mode.toString(),
                                                    mShopGoodsListBean,
                                                    jumpType
                                                )
                                            }

                                            override fun onCancel() {

                                            }

                                            override fun onClose() {

                                            }
                                        }
                                    )
                                ).show()
                        }
                    } else {
                        // An empty price stops the coin exchange with a reload toast instead of
                        // parsing.
                        Toaster.show("获取金币失败，请重新加载")
                    }
                } else {
                    ShopLotteryManager.getInstance().router.toExchange(mode.toString(), mShopGoodsListBean, jumpType)
                }
            } else {
                XPopup.Builder(this@ExchangeLotDetailsActivity)
                    .dismissOnTouchOutside(true)
                    .isDestroyOnDismiss(true)
                    .navigationBarColor(resources.getColor(R.color.white))
                    .asCustom(
                        ShopInsufficientPointsDialog(
                            this@ExchangeLotDetailsActivity,
                            "当前库存不足，请查看其他可兑换商品"
                        )
                    ).show()
            }
        } else {
            ShopLotteryManager.getInstance().router.toLogin()
        }
    }
}
