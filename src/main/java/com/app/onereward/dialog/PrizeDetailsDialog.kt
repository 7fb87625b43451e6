/*
 * Shows a bottom popup with one prize's details. onCreate binds the views, wires the close and
 * main-image taps, sets up the picture list and then calls getData, whose response fills in the
 * title, price, main image and list. The detail pictures arrive as one comma-separated string. It
 * is split into URLs and submitted to mAdapter, whose rows load each URL with Glide and use
 * PrizeImageListener to size each row to its picture. imageUrl is shared state: it is empty until
 * a response stores it, and the main image opens the full-screen viewer only once it is set.
 */
package com.app.onereward.dialog

import android.content.Context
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
import com.app.apackage.utils.MyLog
import com.app.apackage.utils.image.MyImageActivity
import com.app.onereward.R
import com.app.onereward.bean.GoodsDetailsBean
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.chad.library.adapter4.BaseQuickAdapter
import com.drake.serialize.intent.startActivity
import com.hjq.toast.Toaster
import com.lxj.xpopup.core.BottomPopupView
import org.json.JSONObject
import okhttp3.Call
import unnamed.EventTracker
import unnamed.HttpClient
import unnamed.ImageTransformation
import unnamed.QuickListAdapter
import com.hjq.http.utils.callback.BeanCallback
import unnamed.setThrottledClickListener

class PrizeDetailsDialog(
    private var context: Context,
    private var detailsID: Int,
    private var goodsLevel: String,
    private var kindType: Int,
) : BottomPopupView(context) {
    /**
     * Bound in onCreate; getData's callback writes to these, so the lookups must happen before
     * getData runs.
     */
    lateinit var mTvLevel: TextView
    lateinit var tv_title: TextView
    lateinit var mTvPrice: TextView
    lateinit var tv_tips1: TextView
    private lateinit var rvList: RecyclerView
    lateinit var iv_img: ImageView
    lateinit var llGoodsDetails: LinearLayout
    lateinit var ll_cancel: LinearLayout

    /**
     * Main image URL from the last successful response; it stays empty until then, so tapping the
     * main image does nothing before data arrives.
     */
    private var imageUrl: String = ""

    /**
     * Posts {"id": detailsID} as a JSON body and applies the result to the views inside the
     * callback.
     */
    private fun getData() {
        val params = JSONObject()
        params.put("id", detailsID)
        HttpClient.newRequest("https://api.example/app/activityProduct/getGoodsDetails")
            .body(params.toString())
            .configure()
            .build()
            .enqueue(object : BeanCallback<GoodsDetailsBean>(GoodsDetailsBean()) {
                override fun onResponse(result: GoodsDetailsBean) {
                    if (result.code == 200) {
                        tv_title.text = result.data?.goodsName
                        // An empty price hides the price line entirely; otherwise a price such as
                        // "99" is shown as "¥ 99" with a smaller currency sign.
                        if (result.data!!.price!!.isNotEmpty()) {
                            applyPriceSpan(mTvPrice, result.data!!.price!!)
                            mTvPrice.visibility = visibility
                        } else {
                            mTvPrice.text = ""
                            mTvPrice.visibility = View.GONE
                        }
                        imageUrl = result.data!!.imageUrl!!
                        Glide.with(context)
                            .load(imageUrl)
                            .into(iv_img)
                        // detailsImg holds one or more URLs joined by commas: "a.jpg,b.jpg"
                        // becomes two rows and "a.jpg" becomes one, while an empty string hides
                        // the whole details section.
                        if (result.data!!.detailsImg!!.isNotEmpty()) {
                            llGoodsDetails.visibility = View.VISIBLE
                            val images = ArrayList<String>()
                            if (result.data!!.detailsImg!!.contains(",")) {
                                images.addAll(result.data!!.detailsImg!!.split(","))
                            } else {
                                images.add(result.data!!.detailsImg!!)
                            }
                            mAdapter.submitList(images)
                        } else {
                            llGoodsDetails.visibility = View.GONE
                        }
                    } else {
                        // Any code other than 200 only shows the server message, and the views
                        // keep their layout defaults.
                        Toaster.show(result.msg)
                    }
                }
                // Transport failures are only logged; nothing is shown to the user.
                override fun onError(apiError: Call, errorMessage: String) {
                    MyLog.d("请求异常",errorMessage)
                }
            })
    }

    override fun onCreate() {
        super.onCreate()
        mTvLevel = findViewById(R.id.tv_level)
        tv_title = findViewById(R.id.tv_title)
        mTvPrice = findViewById(R.id.tv_price)
        tv_tips1 = findViewById(R.id.tv_tips1)
        rvList = findViewById(R.id.rv_list)
        iv_img = findViewById(R.id.iv_img)
        llGoodsDetails = findViewById(R.id.ll_goods_details)
        ll_cancel = findViewById(R.id.ll_cancel)
        // The level row is shown only for a non-empty level, prefixed with the label text.
        if(goodsLevel.isNotEmpty()){
            mTvLevel.text = "等级："+goodsLevel
            mTvLevel.visibility = visibility
        }else{
            mTvLevel.text =""
            mTvLevel.visibility = View.GONE
        }
        // 关闭弹窗
        ll_cancel.setThrottledClickListener{
            // kindType picks the tracking event for the close tap; values other than 1 and 2 send
            // no event but still dismiss.
            when(kindType){
                1-> { EventTracker.track("HD03060101", "2", "", "") }
                2-> { EventTracker.track("HD040601", "2", "", "") }
            }
            dismiss()
        }
        iv_img.setThrottledClickListener{
            if(imageUrl.isNotEmpty()){
                context.startActivity<MyImageActivity>(
                    "path_url" to imageUrl
                )
            }
        }
        // The list and adapter are set up before the request, so the response can submit images
        // straight into a ready list.
        setupRecyclerView()
        getData()
    }

    override fun onDismiss() {
        super.onDismiss()
    }

    override fun onShow() {
        super.onShow()
    }

    fun setupRecyclerView() {
        // Each row loads one URL. PrizeImageListener resizes the row to the picture's proportions,
        // and tapping the row opens that URL in the full-screen viewer.
        mAdapter.setLayoutAndListener(R.layout.item_prize_details_pic_dialog) { holder, position, item ->
            val ivPic = holder.getView<ImageView>(R.id.iv_pic)
            Glide
                .with(ivPic.context)
                .load(item)
                .placeholder(R.color.transparent)
                .error(R.drawable.pic_error)
                .dontAnimate()
                .listener(PrizeImageListener(ivPic))
                .transform(ImageTransformation(context, 0))
                .into(ivPic)
            ivPic.setThrottledClickListener{
                context.startActivity<MyImageActivity>(
                    "path_url" to item
                )
            }
        }
        rvList.layoutManager = LinearLayoutManager(context)
        // With nested scrolling off, the list moves with the popup's outer scroll. There is also
        // no item animator, and up to 10 off-screen rows are cached for reuse without rebinding.
        rvList.isNestedScrollingEnabled = false
        rvList.itemAnimator = null
        rvList.setItemViewCacheSize(10)
        // 设置动画
        mAdapter.setItemAnimation(BaseQuickAdapter.AnimationType.AlphaIn)
        rvList.adapter = mAdapter
    }

    /**
     * Prepends "¥ " and shrinks the characters from index 0 up to, but not including,
     * prefix.length - 1 = 1, so only "¥" is drawn at 60% size. For example, "99" gives "¥ 99" with
     * a small sign while the space and digits stay normal.
     */
    fun applyPriceSpan(tv: TextView, priceText: String) {
        val prefix = "¥ "
        val fullText = prefix + priceText
        val spannable = SpannableString(fullText)
        spannable.setSpan(
            RelativeSizeSpan(0.6f),
            0,
            prefix.length - 1,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        tv.text = spannable
    }

    /**
     * Created with the other property initializers during construction, so it exists before
     * onCreate's setupRecyclerView and getData use it.
     */
    val mAdapter = QuickListAdapter<String>()

    /**
     * Glide listener that sets the view height so each row matches the loaded picture's
     * width-to-height ratio at the view's current width.
     */
    class PrizeImageListener(private val iv: ImageView) : RequestListener<Drawable> {
        override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>,dataSource: DataSource,
                                     isFirstResource: Boolean): Boolean {
            // 获取图片比例，设置高度比例
            val lp = iv.layoutParams
            // For example, a 1080 px wide view with no padding and a 540×800 picture gives a scale
            // of 2.0 and a content height of 1600 px; the vertical padding is then added around
            // that.
            val screenLeftSpace = iv.width - iv.paddingLeft - iv.paddingRight
            // 宽度缩放比例
            val imageSize = screenLeftSpace.toFloat() / resource.intrinsicWidth
            // 根据屏幕比例设置图片高度
            val height = Math.round(imageSize * resource.intrinsicHeight)
            lp.height = height + iv.paddingTop + iv.paddingBottom // 设置高度
            iv.layoutParams = lp
            // Returning false lets Glide still set the drawable on the target as usual.
            return false
        }
        // Returning false lets Glide fall back to the error drawable set on the request.
        override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>,isFirstResource: Boolean): Boolean {
            return false
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.prize_details_dialog
    }
}
