/*
 * Shows one shop item with an image banner, a list of detail pictures, its price in yuan or in
 * gold coins, its postage and its stock, and starts a purchase or a gold exchange from it. init
 * reads the item, mode and jump type from the launching intent, wires the buttons and the picture
 * list, then requests the item details. The response fills the views and sets goodsDetails, which
 * the buy button waits for. onResume refreshes the user's gold balance into gold whenever a user
 * id is known, and handleExchange checks that balance against the price before it offers the
 * exchange dialog.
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
import com.drake.serialize.intent.startActivity
import com.gyf.immersionbar.ImmersionBar
import com.hjq.toast.Toaster
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder
import com.youth.banner.listener.OnPageChangeListener
import java.math.BigDecimal
import org.json.JSONObject
import unnamed.ActivityExchangeDetailsBinding
import okhttp3.Call
import unnamed.ImageTransformation
import unnamed.DeviceInfo
import com.chad.library.adapter4.viewholder.QuickViewHolder
import unnamed.HttpClient
import unnamed.AmountFormatter
import com.lxj.xpopup.XPopup
import unnamed.QuickListAdapter
import com.hjq.http.utils.callback.BeanCallback
import unnamed.RewardCodes
import unnamed.ShopLotteryManager
import unnamed.setThrottledClickListener

class ExchangeDetailsActivity : BaseActivity<ActivityExchangeDetailsBinding>() {
    /**
     * Holds a flag shared by every instance of this screen: once any code sets it to true, the
     * next onStart of an instance clears it again and closes that screen.
     */
    companion object {
        var shouldFinish = false
    }

    /**
     * Comes from the launching intent and is required: init throws if the extra is missing, and
     * its id must be non-null.
     */
    private lateinit var shopGoodsListBean: ShopGoodsListBean
    /**
     * Stays null until the details request succeeds; the buy button refuses to act while it is
     * null.
     */
    private var goodsDetails: GoodsDetailsBean.DataBean? = null
    private var goodsId: String = ""
    private var imagePath: String = ""
    /**
     * Holds the gold balance as a decimal string for BigDecimal parsing. It starts at "0", so
     * before loadGold answers, any positive price counts as more than the user has.
     */
    private var gold: String = "0"
    private var mode = 1 // 默认购买，2 为金币兑换
    /**
     * Is passed unchanged to the exchange service call.
     */
    var jumpType = 1 // 默认第一种方式进入

    /**
     * Feeds the detail picture list; loadGoodsDetails fills it through submitList.
     */
    val adapter = QuickListAdapter<String>()

    override fun createBinding() = ActivityExchangeDetailsBinding.inflate(layoutInflater)

    override fun initImmersionBar() {
        super.initImmersionBar()
        ImmersionBar.with(this, false).apply {
            // Pushes the title bar below the status bar, so it is not drawn under it.
            titleBarMarginTop(binding.titleBar)
            init()
        }
    }

    override fun init() {
        // The extras are read into fields first. The intent is then replaced by a copy, the three
        // extras are removed from that copy, and the intent is set to null, so later code must use
        // the fields and not getIntent().
        if (intent != null) {
            jumpType = intent.getIntExtra("JumpType", 1)
            mode = intent.getIntExtra("mode", 1)
            shopGoodsListBean = intent.getParcelableExtra("shopGoodsListBean")!!
            setIntent(Intent(intent))
            intent.removeExtra("JumpType")
            intent.removeExtra("mode")
            intent.removeExtra("shopGoodsListBean")
            intent = null
            // Throws if the item has no id; goodsId is sent as the only key of the details
            // request.
            goodsId = shopGoodsListBean.id!!
            System.gc()
            RewardCodes.track("0202","1","${shopGoodsListBean.id}","1")
        }
        bindClickListeners()
        initRecyclerView()
        // In mode 2 the button reads "立即兑换" and the purchase row is removed from layout. In any
        // other mode the button reads "立即购买" and the row keeps its space but stays hidden.
        if (mode == 2) {
            binding.tvNowBuy.text = "立即兑换"
            binding.llPurchase.visibility = View.GONE
        } else {
            binding.tvNowBuy.text = "立即购买"
            binding.llPurchase.visibility = View.INVISIBLE
        }
        // Makes the dialog that dismissDialog later closes impossible to cancel by touch or back,
        // so it stays up until the details request ends.
        setDialogOutsideCancelable(false)
        setDialogCancelable(false)
        loadGoodsDetails()
    }

    public override fun onStart() {
        super.onStart()
        // Reset before finish, so the flag closes only one screen.
        if (shouldFinish) {
            shouldFinish = false
            finish()
        }
    }

    override fun onResume() {
        super.onResume()
        // Banner auto-loop runs only while the screen is visible; onStop stops it.
        binding.banner.start()
        // Reloads gold on every resume, so a balance that changed on another screen, or a fresh
        // login, is seen before the next exchange check.
        if (DeviceInfo.meUserid.isNotEmpty()) {
            loadGold()
        }
    }

    override fun onStop() {
        super.onStop()
        binding.banner.stop()
    }

    /**
     * 加载商品详情
     */
    private fun loadGoodsDetails() {
        val params = JSONObject().apply {
            put("id", goodsId)
            // Always sends mode 2, whatever mode this screen was opened with.
            put("mode", 2)
        }

        HttpClient.post("https://api.shop.example/app/convertMall/getGoodsDetails")
            .body(params.toString())
            .json()
            .build()
            .enqueue(object : BeanCallback<GoodsDetailsBean>(GoodsDetailsBean()) {
                // A network failure only closes the dialog; goodsDetails stays null, so the buy
                // button keeps showing the loading toast.
                override fun onError(error: Call?, message: String?) {
                    dismissDialog()
                    MyLog.d("imss", "sb")
                }

                override fun onResponse(response: GoodsDetailsBean) {
                    // A non-200 code shows the server message and leaves goodsDetails null.
                    if (response.code != 200) {
                        Toaster.show(response.msg)
                        dismissDialog()
                        return
                    }
                    dismissDialog()
                    goodsDetails = response.data
                    binding.tvCount.text = "${goodsDetails?.count}"

                    // Throws if goodsType is null. For type 1, an exemPostage of "Y" shows free
                    // shipping, any other non-empty value shows the postage followed by "元", and a
                    // null or empty value leaves the postage text untouched. All other types show
                    // "--".
                    if (goodsDetails?.goodsType!! == 1) {
                        goodsDetails?.exemPostage?.let { exempt ->
                            if (exempt.isNotEmpty()) {
                                if (goodsDetails?.exemPostage == "Y") {
                                    binding.tvPostage.text = "包邮"
                                } else {
                                    binding.tvPostage.text = goodsDetails?.postage.toString() + "元"
                                }
                            }
                        }
                    } else {
                        binding.tvPostage.text = "--"
                    }

                    binding.tvGoodsName.text = goodsDetails?.goodsName
                    // Throws if price is null. An empty price hides the price view; otherwise mode
                    // 1 shows a yuan price through setPriceText, and any other mode shows
                    // "<amount>金币" at 0.7 size.
                    if (goodsDetails?.price!!.isNotEmpty()) {
                        if (mode == 1) {
                            setPriceText(
                                binding.tvPrice,
                                AmountFormatter.format(goodsDetails?.price)
                            )
                        } else {
                            val price = AmountFormatter.format(goodsDetails?.price) + "金币"
                            val spannableString = SpannableString(price)
                            spannableString.setSpan(
                                RelativeSizeSpan(0.7f),
                                0,
                                price.length,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                            binding.tvPrice.text = spannableString
                        }
                        binding.tvPrice.visibility = View.VISIBLE
                    } else {
                        binding.tvPrice.text = ""
                        binding.tvPrice.visibility = View.GONE
                    }
                    // Throws if mainImg is null; the banner is set up once for each successful
                    // load.
                    setupBanner(goodsDetails?.mainImg!!)

                    val goodsDetailsLayout = findViewById<LinearLayout>(R.id.ll_goods_details)
                    // An empty detail image list hides the whole details section instead of
                    // showing an empty list.
                    if (goodsDetails?.detailsImg!!.isNotEmpty()) {
                        goodsDetailsLayout.visibility = View.VISIBLE
                        adapter.submitList(goodsDetails?.detailsImg!!)
                    } else {
                        goodsDetailsLayout.visibility = View.GONE
                    }
                }
            })
    }

    /**
     * 设置 Banner
     */
    private fun setupBanner(list: List<String>) {
        // Gets a fresh BannerAdapter for the list; the counter starts at "1/N", where N is the
        // list size.
        binding.banner.setAdapter(BannerAdapter(list, this), true)
        binding.banner.isAutoLoop(true)
        binding.tvPage.text = "1/" + list.size
        // Tapping a banner page opens the full-screen viewer with that page's image path.
        binding.banner.setOnBannerListener { data, position ->
            this.startActivity<MyImageActivity>("path_url" to data)
        }
        binding.banner.addOnPageChangeListener(object : OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            // Position is zero-based, so page 0 of 3 shows "1/3".
            override fun onPageSelected(position: Int) {
                binding.tvPage.text = "${position + 1}/${list.size}"
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
    }

    /**
     * 初始化 RecyclerView
     */
    private fun initRecyclerView() {
        adapter.setLayoutAndListener(R.layout.item_prize_details_pic_dialog) { holder, position, item -> bindPicItem(holder, position, item) }
        binding.rvImages.layoutManager = LinearLayoutManager(this)
        // Nested scrolling is off, so the picture list scrolls together with its parent instead of
        // on its own.
        binding.rvImages.isNestedScrollingEnabled = false
        // The item animator is removed here, while the adapter still plays its own alpha-in
        // animation as items appear.
        binding.rvImages.itemAnimator = null
        binding.rvImages.setItemViewCacheSize(20)
        adapter.setItemAnimation(BaseQuickAdapter.AnimationType.AlphaIn)
        binding.rvImages.adapter = adapter
    }

    /**
     * 绑定图片项
     */
    private fun bindPicItem(holder: QuickViewHolder, position: Int, item: String) {
        val imageView = holder.getView<ImageView>(R.id.iv_pic)
        // ImageSizeListener sets the item height from the loaded image's aspect ratio, so each
        // picture shows at full width without cropping.
        Glide.with(imageView.context)
            .load(item)
            .placeholder(R.color.transparent)
            .error(R.drawable.pic_error)
            .dontAnimate()
            .listener(ImageSizeListener(imageView))
            .transform(ImageTransformation(this, 0))
            .into(imageView)

        // Tapping a detail picture opens it full-screen by its path.
        imageView.setThrottledClickListener({
            this.startActivity<MyImageActivity>("path_url" to item)
        })
    }

    /**
     * 绑定点击事件
     */
    private fun bindClickListeners() {
        binding.llCancel.setThrottledClickListener({ view ->
            RewardCodes.track("SH01040101","2","${shopGoodsListBean.id}","1")
            finish()
        })

        binding.llCustomerService.setThrottledClickListener({ view ->
            RewardCodes.track("SH01040102","2","${shopGoodsListBean.id}","1")
            // A logged-in user opens the cart only when at least one login token is held, and with
            // none nothing happens. A user with no id is sent to login.
            if (DeviceInfo.meUserid.isNotEmpty()) {
                if (DeviceInfo.loginTokens.size > 0) {
                    ShopLotteryManager.instance.service.openCart()
                }
            } else {
                ShopLotteryManager.instance.service.openLogin()
            }
        })

        binding.tvNowBuy.setThrottledClickListener({ view ->
            if (goodsDetails == null) {
                Toaster.show("数据加载中，请稍等")
                return@setThrottledClickListener
            }
            RewardCodes.track("SH01040103","2","${shopGoodsListBean.id}","1")
            handleExchange()
        })

        binding.ivImg.setThrottledClickListener({ view ->
            if (imagePath.isNotEmpty()) {
                this.startActivity<MyImageActivity>("path_url" to imagePath)
            }
        })
        binding.llGqxz.setThrottledClickListener({ view ->
            showPurchaseInstructions()
        })
    }

    /**
     * 处理兑换
     */
    fun handleExchange() {
        // Checks in order: login, then stock, then (in mode 2 only) the gold balance against the
        // price. Mode 1 skips the balance check and goes straight to the exchange service.
        if (DeviceInfo.meUserid.isNotEmpty()) {
            // A count of 0 or less shows the out-of-stock dialog instead.
            if (goodsDetails?.count!! > 0) {
                if (mode == 2) {
                    if (goodsDetails?.price!!.isNotEmpty()) {
                        // Both sides are parsed as BigDecimal, and the comparison ignores scale.
                        // For example, gold "150.00" against price "150" is not less, so the
                        // confirm dialog opens, while "120.00" against "150" shows the
                        // not-enough-gold dialog. A gold string that does not parse as a number
                        // throws here.
                        val balance = BigDecimal(gold)
                        if (balance < BigDecimal(goodsDetails?.price)) {
                            XPopup.Builder(this)
                                .dismissOnTouchOutside(true)
                                .isDestroyOnDismiss(true)
                                .navigationBarColor(resources.getColor(R.color.white))
                                .asCustom(ShopInsufficientPointsDialog(this, "您当前的金币数量不足，兑换商品失败，请查看其他可兑换商品"))
                                .show()
                        } else {
                            // The exchange starts only from this dialog's confirm callback; cancel
                            // and close only record a tracking event.
                            XPopup.Builder(this)
                                .dismissOnTouchOutside(true)
                                .isDestroyOnDismiss(true)
                                .navigationBarColor(resources.getColor(R.color.white))
                                .asCustom(ShopPointsExchangeDialog(this, mode,shopGoodsListBean, object : ShopPointsExchangeDialog.ConfirmClickListener {
                                    override fun onConfirm() {
                                        RewardCodes.track("SH0104010301","2","${shopGoodsListBean.id}","1")
                                        ShopLotteryManager.instance.service.exchange(
                                            mode.toString(),
                                            shopGoodsListBean,
                                            jumpType
                                        )
                                    }

                                    override fun onCancel() {
                                        RewardCodes.track("SH0104010302","2","${shopGoodsListBean.id}","1")
                                    }

                                    override fun onClose() {
                                        RewardCodes.track("SH0104010303","2","${shopGoodsListBean.id}","1")
                                    }
                                }))
                                .show()

                        }
                    } else {
                        // Reached when the price string is empty, even though the message speaks
                        // of loading gold.
                        Toaster.show("获取金币失败，请重新加载")
                    }
                } else {
                    ShopLotteryManager.instance.service.exchange(
                        mode.toString(),
                        shopGoodsListBean,
                        jumpType
                    )
                }
            } else {
                // Shown when the stock is zero or less.
                XPopup.Builder(this)
                    .dismissOnTouchOutside(true)
                    .isDestroyOnDismiss(true)
                    .navigationBarColor(resources.getColor(R.color.white))
                    .asCustom(ShopInsufficientPointsDialog(this, "当前库存不足，请查看其他可兑换商品"))
                    .show()
            }
        } else {
            ShopLotteryManager.instance.service.openLogin()
        }
    }

    /**
     * 显示购买说明
     */
    private fun showPurchaseInstructions() {
        XPopup.Builder(this)
            .dismissOnTouchOutside(true)
            .hasShadowBg(true)
            .isDestroyOnDismiss(true)
            .navigationBarColor(resources.getColor(R.color.white))
            .asCustom(PurchaseInstructionsDialog(this, 6, "", ""))
            .show()
    }

    /**
     * Posts the current user id. Only a 200 answer updates gold, so a failure keeps the last known
     * balance, or "0" before any answer.
     */
    fun loadGold() {
        val params = JSONObject().apply {
            put("userId", DeviceInfo.meUserid)
        }

        HttpClient.post("https://api.shop.example/app/convertMall/gold").body(params.toString())
            .json().build()
            .enqueue(object : BeanCallback<PointsBean>(PointsBean()) {
                override fun onError(error: Call?, message: String?) {
                    MyLog.d("imss", "sb")
                }

                override fun onResponse(response: PointsBean) {
                    if (response.code == 200) {
                        // The balance passes through AmountFormatter here, the same formatter used
                        // for the displayed price, and handleExchange later parses it with
                        // BigDecimal.
                        gold = AmountFormatter.format(response.data?.gold)
                    }
                }
            })
    }

    private fun setPriceText(tvPrize: TextView, prizeValue: String) {
        // For "99.00" the text is "¥ 99.00": index 0 (the ¥ sign) is drawn at 0.6 size, and the
        // space and digits from index 1 to the end at 0.8.
        val priceText = "¥ $prizeValue"
        val spannableString = SpannableString(priceText)
        spannableString.setSpan(RelativeSizeSpan(0.6f), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(
            RelativeSizeSpan(0.8f),
            1,
            priceText.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        tvPrize.text = spannableString
    }

    class BannerAdapter(list: List<String>, private  val activity: ExchangeDetailsActivity) :
        BannerImageAdapter<String>(list) {
        override fun onBindView(
            holder: BannerImageHolder,
            data: String,
            position: Int,
            size: Int
        ) {
            // FIT_CENTER shows the whole image inside the banner without cropping.
            holder.imageView.scaleType = ImageView.ScaleType.FIT_CENTER
            Glide.with(activity)
                .load(data)
                .error(R.drawable.pic_error)
                .override(1280, 500)
                .into(holder.imageView)
        }
    }

    // 按图片宽高比调整 ImageView 的高度
    class ImageSizeListener(private val view: ImageView) : RequestListener<Drawable> {
        override fun onResourceReady(
            resource: Drawable,
            model: Any,
            target: Target<Drawable>,
            dataSource: DataSource,
            isFirstResource: Boolean
        ): Boolean {
            // Runs after Glide decodes the image but before it is shown, so the new height applies
            // to the same frame.
            val params = view.layoutParams
            // The factor is the content width over the image width. For example, a 1080 px
            // content width over a 540 px wide image gives 2, and the image height is then
            // doubled.
            val scale: Float =
                (view.width - view.paddingLeft - view.paddingRight).toFloat() / resource.intrinsicWidth
            // A 540 by 300 image in a 1080 px wide content area gives a scale of 2 and a height of
            // 600 plus the vertical padding. If the view has not been laid out yet, its width is 0
            // and the height becomes just the padding.
            params.height =
                (Math.round((resource.intrinsicHeight * scale).toDouble()) + view.paddingTop + view.paddingBottom).toInt()
            view.layoutParams = params
            // Returning false lets Glide still place the drawable into the view itself.
            return false
        }

        /**
         * Returning false lets Glide show the error drawable, and the view keeps its current
         * height.
         */
        override fun onLoadFailed(
            e: GlideException?,
            model: Any?,
            target: Target<Drawable>,
            isFirstResource: Boolean
        ): Boolean = false
    }
}
