/*
 * Shows a bottom popup with one goods item's details, fetched by id: the name, an optional price,
 * a main image and a list of detail images. onCreate binds the views, wires the close and image
 * clicks and sets up the list before getData starts the request, so the response callback writes
 * into views that are already bound. The main image and each list image open MyImageActivity with
 * their URL under the path_url extra. The main image does this only after the response has stored
 * imageUrl.
 */
package com.app.turn_blind.window

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.SpannableString
import android.text.Spanned
import android.text.style.RelativeSizeSpan
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.app.apackage.utils.MyLog
import com.app.apackage.utils.image.MyImageActivity
import com.app.turn_blind.R
import com.app.turn_blind.bean.GoodsDetailsBean
import com.bumptech.glide.Glide
import com.chad.library.adapter4.BaseQuickAdapter
import com.hjq.toast.Toaster
import com.lxj.xpopup.core.BottomPopupView
import org.json.JSONObject
import okhttp3.Call
import unnamed.HttpClient
import unnamed.ImageTransformation
import unnamed.QuickListAdapter
import com.hjq.http.utils.callback.BeanCallback
import com.drake.serialize.intent.newTask
import com.drake.serialize.intent.putExtras
import unnamed.setThrottledClickListener

class ShopDetailsDialog(context: Context, detailsID: String, goodsLevel: String) :
    BottomPopupView(
        context
    ) {
    private val context: Context = context
    lateinit var tv_title: TextView
    lateinit var mTvPrice: TextView
    lateinit var tv_tips1: TextView
    /**
     * The goods id sent as the request's id field, set once in init from the constructor argument.
     */
    private var detailsId = ""
    lateinit var rvList: RecyclerView
    private val adapter: QuickListAdapter<String> = QuickListAdapter()
    /**
     * Stays empty until the response arrives, so tapping the main image does nothing before then.
     */
    private var imageUrl = ""

    init {
        this.detailsId = detailsID
    }

    override fun getImplLayoutId(): Int {
        return R.layout.prize_details_dialog
    }

    override fun onCreate() {
        super.onCreate()

        tv_title = findViewById(R.id.tv_title)
        mTvPrice = findViewById(R.id.tv_price)
        tv_tips1 = findViewById(R.id.tv_tips1)
        rvList = findViewById(R.id.rv_list)

        initCancel()

        initImageClick()

        initList()

        getData()
    }

    private fun initList() {
        // Each row loads its URL with Glide, and ImageHeightListener resizes the row's ImageView
        // to the picture's aspect ratio once it loads.
        adapter.setLayoutAndListener(R.layout.item_prize_details_pic_dialog) { holder, i, item ->
            val iv = holder.getView<ImageView>(R.id.iv_pic)
            Glide.with(iv.context)
                .load(item)
                .placeholder(R.color.transparent)
                .error(R.drawable.pic_error)
                .dontAnimate()
                .listener(ImageHeightListener(iv))
                .transform(ImageTransformation(getContext(), 0))
                .into(iv)
            // Tapping a row opens MyImageActivity with that row's URL, the same way the main image
            // does in initImageClick.
            iv.setThrottledClickListener {
                val intent = Intent(context, MyImageActivity::class.java)
                val pairs = arrayOf<Pair<String, Any?>>("path_url" to item)
                if (pairs.isNotEmpty()) {
                    intent.putExtras(*pairs)
                }
                // A context that is not an Activity can only start an activity in a new task, so
                // the intent gets the new-task flag.
                if (context !is Activity) {
                    intent.newTask()
                }
                context.startActivity(intent)
            }
        }

        rvList.layoutManager = LinearLayoutManager(context)
        rvList.isNestedScrollingEnabled = false
        // With no item animator, the only row animation is the adapter's alpha fade-in.
        rvList.itemAnimator = null
        rvList.setItemViewCacheSize(10)//预留10个 ViewHolder 缓存
        adapter.setItemAnimation(BaseQuickAdapter.AnimationType.AlphaIn)//透明
        rvList.adapter = adapter
    }

    override fun onDismiss() {
        super.onDismiss()
    }

    override fun onShow() {
        super.onShow()
    }

    /**
     * Posts {"id": detailsId} as JSON, and the callback fills the views bound in onCreate.
     */
    private fun getData() {
        val jobject = JSONObject()
        jobject.put("id", detailsId)

        HttpClient.request("https://api.example/app/activityProduct/getGoodsDetails")
            .jsonBody(jobject.toString())
            .build()
            .call()
            .enqueue(object : BeanCallback<GoodsDetailsBean>(GoodsDetailsBean()) {
                override fun onResponse(result: GoodsDetailsBean) {
                    // Any other code shows the server message as a toast, while a failed call is
                    // only logged.
                    if (result.code != null && result.code == 200) {
                        tv_title.text = result.data?.goodsName

                        // An empty price clears and hides the price view instead of showing a bare
                        // currency sign.
                        if (result.data?.price!!.isNotEmpty()) {
                            showPrice(mTvPrice, result.data!!.price)
                            mTvPrice.visibility = visibility
                        } else {
                            mTvPrice.text = ""
                            mTvPrice.visibility = GONE
                        }

                        // Storing the URL here lets the main-image click in initImageClick open
                        // it.
                        imageUrl = result.data!!.imageUrl!!
                        Glide.with(context)
                            .load(imageUrl)
                            .into(findViewById<ImageView>(R.id.iv_img))

                        // 商品详情图片
                        val ll_goods_details = findViewById<LinearLayout>(R.id.ll_goods_details)
                        if (result.data!!.detailsImg!!.isNotEmpty()) {
                            ll_goods_details.visibility = VISIBLE
                            var detailsImgList = ArrayList<String>()

                            // detailsImg holds comma-separated URLs, so "a.jpg,b.jpg" gives two
                            // rows, and a string without commas becomes a one-item list.
                            if (result.data!!.detailsImg!!.contains(",")) {
                                detailsImgList =
                                    result.data!!.detailsImg!!.split(",") as ArrayList<String>
                            } else {
                                detailsImgList.add(result.data!!.detailsImg!!)
                            }

                            adapter.submitList(detailsImgList)
                        } else {
                            ll_goods_details.visibility = GONE
                        }
                    } else {
                        Toaster.show(result.msg)
                    }

                }

                override fun onError(error: Call?, message: String?) {
                    MyLog.d("请求异常", message)
                }
            })
    }

    fun initCancel() {
        findViewById<View>(R.id.ll_cancel).setThrottledClickListener {
            dismiss()
        }
    }

    fun initImageClick() {
        findViewById<View>(R.id.iv_img).setThrottledClickListener {
            if (imageUrl.isNotEmpty()) {
                val intent = Intent(context, MyImageActivity::class.java)
                val pairs = arrayOf<Pair<String, Any?>>("path_url" to imageUrl)
                if (pairs.isNotEmpty()) {
                    intent.putExtras(*pairs)
                }
                if (context !is Activity) {
                    intent.newTask()
                }
                context.startActivity(intent)
            }
        }
    }

    /**
     * Prefixes the currency sign and a space, then shrinks only the first character to 60% size,
     * so "99" shows as a small sign, a space and 99 at full size.
     */
    private fun showPrice(tv: TextView, str: String) {
        val symbol = "¥ "
        val content = "$symbol$str"
        val style = SpannableString(content)
        style.setSpan(
            RelativeSizeSpan(0.6f),
            0,
            1,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        tv.text = style
    }
}
