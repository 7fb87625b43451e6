/*
 * Shows flip-card activities in a two-column grid and their prize goods in a banner carousel with
 * a price and name line underneath. resumeData calls loadActivities, which posts the user id. When
 * the response differs from the last one, it rebuilds parallel goods lists from the last round of
 * each activity and passes them to setupPager. setupPager wires the banner so each page change
 * calls showPrizeAt with an index into those lists. On the first data it also starts a loop that
 * advances the banner every four seconds while running and started are both true.
 */
package com.app.turn_blind

import android.content.Intent
import android.graphics.Typeface
import android.os.SystemClock
import android.text.SpannableString
import android.text.Spanned
import android.text.style.RelativeSizeSpan
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import com.app.apackage.application.MyApp
import com.app.apackage.utils.MyLog
import com.app.turn_blind.activity.TurnBlindExplain
import com.app.turn_blind.activity.TurnCardActivity
import com.app.turn_blind.base.BaseActivity
import com.app.turn_blind.bean.ActivityData
import com.app.turn_blind.bean.TurnBlindBean1
import com.app.turn_blind.utlis.ImageFragment
import com.app.turn_blind.window.ShopDetailsDialog
import com.chad.library.adapter4.BaseQuickAdapter
import com.gyf.immersionbar.ImmersionBar
import java.io.File
import org.json.JSONObject
import unnamed.DeviceInfo
import unnamed.ThreadUtils
import unnamed.HttpClient
import okhttp3.Call
import com.lxj.xpopup.XPopup
import unnamed.SoundRegistry
import unnamed.StringUtils
import unnamed.QuickListAdapter
import com.hjq.http.utils.callback.BeanCallback
import unnamed.ClickHelper
import unnamed.TurnBlindBinding

import com.chad.library.adapter4.viewholder.QuickViewHolder
import unnamed.formatPlainDecimal
import com.drake.serialize.intent.putExtras
import com.chad.library.adapter4.util.setOnDebouncedItemClick
import unnamed.setThrottledClickListener

class TurnBlindActivity : BaseActivity<TurnBlindBinding>() {

    companion object {
        @JvmStatic
        var homeUrl: String = "http://www.app.example/home.html"
    }

    /**
     * Stays null when the font file is missing or fails to load, and the adapter then keeps the
     * default font.
     */
    var typeface: Typeface? = null
    /**
     * Set true by the first setupPager call and false by Destroy, and it keeps the scroll loop
     * alive; after Destroy the loop ends once its current sleep is over.
     */
    var running: Boolean = false

    /**
     * Set by Start and cleared by stopWork; while false the scroll loop keeps sleeping but does
     * not change pages.
     */
    var started: Boolean = false
    var adapter: QuickListAdapter<ActivityData> = QuickListAdapter<ActivityData>()
    /**
     * The text of the last accepted data; an identical later response skips the rebuild.
     */
    var lastResponse: String = ""
    /**
     * imageUrls, activityNames, goodsNames, prices and goodsIds are filled together, so index i in
     * each refers to the same goods, which is also banner page i.
     */
    var imageUrls: ArrayList<String> = ArrayList<String>()
    var activityNames: ArrayList<String> = ArrayList<String>()
    var goodsNames: ArrayList<String> = ArrayList<String>()
    var prices: ArrayList<String> = ArrayList<String>()
    var goodsIds: ArrayList<String> = ArrayList<String>()
    /**
     * Keyed by activity id; its value is passed on as the "order" extra when an activity is
     * opened.
     */
    var orderMap: Map<String, String> = HashMap<String, String>()
    var activities: ArrayList<ActivityData> = ArrayList<ActivityData>()
    override fun Destroy() {
        running = false
    }

    override fun InitView() {
        // This dialog is dismissed on every path of loadActivities, including errors and unchanged
        // data.
        showDialog()
        // 加载音效
        val soundMap = HashMap<String, Int>()
        soundMap["turn_success"] = R.raw.turn_success
        soundMap["turn_success_2"] = R.raw.turn_success_2
        soundMap["turn_failure"] = R.raw.turn_failure
        soundMap["turn_failure_2"] = R.raw.turn_failure_2
        soundMap["turn_fapai"] = R.raw.turn_fapai
        soundMap["turn_win"] = R.raw.turn_win
        soundMap["turn_fankayinxiao"] = R.raw.fankayinxiao
        SoundRegistry.register(soundMap)
        // 初始化字体文件
        try {
            val fontFile = File(MyApp.getInstance().appPath, "fangyuehei164.ttf")
            if (fontFile.exists()) {
                // 从文件创建 Typeface
                typeface=Typeface.createFromFile(fontFile)
                binding.tvPrice.typeface=typeface
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // The adapter is set up before any data arrives; loadActivities fills it later through
        // submitList.
        setupAdapter()

        binding.imgBack.setThrottledClickListener { finish() }
        binding.imgHdsm.setThrottledClickListener { startActivity(Intent(this, TurnBlindExplain::class.java)) }
        binding.clickLeft.setThrottledClickListener { binding.banner.previousPage() }
        binding.clickRight.setThrottledClickListener { binding.banner.nextPage() }

        // Tapping a banner image opens the details dialog for the goods id of that page.
        binding.banner.setImageClickListener(object : ImageFragment.OnImageClickListener {
            override fun onImageClick(url: String, id: String) {
                XPopup.Builder(this@TurnBlindActivity)
                    .hasShadowBg(true)
                    .isViewMode(true)
                    .navigationBarColor(resources.getColor(R.color.white))
                    .asCustom(ShopDetailsDialog(this@TurnBlindActivity, id, "详情"))
                    .show()
            }
        })
    }

    override fun Start() {
        started = true
    }

    fun loadActivities() {
        val  jsonObject =JSONObject()
        jsonObject.put("userId", DeviceInfo.userId)
        HttpClient.post("https://api.app.example/app/flipCard/findListFCHB").upJson(jsonObject.toString()).build().newCall().enqueue(object : BeanCallback<TurnBlindBean1>(TurnBlindBean1()) {
            override fun onError(err: Call?, msg: String?) {
                MyLog.d("请求异常", msg)
                dismissDialog()
            }

            override fun onResponse(data: TurnBlindBean1) {
                val code = data.code
                // Any other code skips the rebuild but still reaches the dismissDialog call at the
                // end.
                if (code != null && code == 200) {
                    val response =data.data.toString()
                    // The comparison uses the toString text of data; the first load always passes
                    // because lastResponse starts empty.
                    if (!lastResponse.isNullOrEmpty() && lastResponse==response){
                        dismissDialog()
                        return
                    }
                    lastResponse = response
                    // 清空数据并重新加载
                    activities.clear()
                    imageUrls.clear()
                    activityNames.clear()
                    goodsNames.clear()
                    prices.clear()
                    goodsIds.clear()
                    orderMap = data.data!!.map!!
                    activities.addAll(data.data.list!!)

                    adapter.submitList(activities)
                    if (activities.size > 0) {
                        for (i in activities.indices) {
                            // Only the last entry of each activity's list is read, and activities
                            // with an empty list are skipped. For example, an activity with 3
                            // entries whose last entry holds 4 goods adds 4 banner pages, all
                            // labelled with that activity's name.
                            val index = activities.get(i).list!!.size - 1
                            if (index < 0) {
                                continue
                            }
                            for (j in 0 until activities.get(i).list!!.get(index).goodsList!!.size) {
                                activityNames.add(activities.get(i).activityName!!)
                                goodsNames.add(activities.get(i).list!!.get(index).goodsList!!.get(j).goodsName!!)
                                prices.add(activities.get(i).list!!.get(index).goodsList!!.get(j).price!!)
                                goodsIds.add(activities.get(i).list!!.get(index).goodsList!!.get(j).id!!)
                                if (!activities.get(i).list!!.get(index).goodsList!!.get(j).imageUrl
                                        .isNullOrEmpty()
                                ) {
                                    imageUrls.add(activities.get(i).list!!.get(index).goodsList!!.get(j).imageUrl!!)
                                } else {
                                    // An empty string keeps imageUrls the same length as the other
                                    // lists when a goods item has no image.
                                    imageUrls.add("")
                                }
                            }
                        }
                        // Called only when at least one activity exists, so the banner is not
                        // touched for an empty result.
                        setupPager(goodsIds, imageUrls, activityNames)
                    }
                }
                dismissDialog()
            }
        })
    }

    fun showPrizeAt(idx: Int) {
        if (prices == null) {
            return
        }
        // An index past the last price leaves the views unchanged; with 3 prices, idx 3 gives 2 <
        // 3 and returns.
        if (prices.size - 1 < idx) {
            return
        }
        val money = "￥" + prices.get(idx)
        val decimal = ClickHelper.getInstance().suffixFrom(money, ".")
        val ssb = SpannableString(money)
        // The currency sign and the trailing decimal.length characters are drawn at 70% size, so
        // the whole-number part stands out.
        ssb.setSpan(RelativeSizeSpan(0.7f), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        ssb.setSpan(
            RelativeSizeSpan(0.7f),
            money.length - decimal.length,
            money.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.tvPrice.setText(ssb)
        // The goods name is cut to 6 characters by StringUtils.truncate.
        binding.tvGoodsName.text = "" + StringUtils.truncate(goodsNames.get(idx), 6)
    }

    fun setupAdapter() {
        adapter.setLayoutAndListener(R.layout.item_turn_blind_list1) { holder, position, item ->
            // 设置字体
            val labelStr = holder.getView<TextView>(R.id.tv_name)
            if (typeface != null) {
                labelStr.typeface = typeface
            }

            labelStr.text = "" + item.activityName
            val bgView: ImageView = holder.getView(R.id.img_bg)
            // Even positions get turn_blind2 and odd positions get turn_blind3; the click handler
            // sends the same parity as turnType, so each card's look matches its type.
            if (position % 2 == 0) {
                bgView.setBackgroundResource(R.mipmap.turn_blind2)
            } else {
                bgView.setBackgroundResource(R.mipmap.turn_blind3)
            }
            val priceView: TextView = holder.getView(R.id.prize_name)
            // Mode "1" labels the cost in 元, and any other mode value labels it in 金币.
            val jubi = if (item.mode.equals("1")) "元" else "金币"
            priceView.text = item.consume!!.formatPlainDecimal() + jubi + "/轮"
        }

        // The 800 ms debounce keeps a quick double tap from opening two screens.
        this.adapter.setOnDebouncedItemClick(800L) { adapter, v, position ->
            val intent = Intent(this, TurnCardActivity::class.java)
            intent.putExtras(
                "acctName" to activities.get(position).activityName,
                "consume" to activities.get(position).consume,
                "accId" to activities.get(position).id,
                "order" to orderMap.get(activities.get(position).id),
                "turnType" to if (position % 2 == 0) "0" else "1",

                )
            startActivity(intent)
        }

        // Nested scrolling is turned off so the grid scrolls together with its parent.
        binding.rvList.setLayoutManager(GridLayoutManager(this, 2))
        adapter.setItemAnimation(BaseQuickAdapter.AnimationType.SlideInLeft)
        binding.rvList.isNestedScrollingEnabled = false
        binding.rvList.setAdapter(adapter)
    }

    // 后台线程每 4 秒在主线程切换到下一页
    fun startScrollThread() {
        ThreadUtils.execute {
            while (running) {
                if (started && imageUrls.isNotEmpty()) {
                    // The page change is posted to the main thread because the loop itself runs on
                    // a ThreadUtils worker.
                    ThreadUtils.post { binding.banner.nextPage() }
                }
                // The sleep runs on every pass, so both flags are checked again every 4 s.
                SystemClock.sleep(4000)
            }
        }
    }

    fun setupPager(
        ids: ArrayList<String>,
        mListViewPager: ArrayList<String>,
        mListViewPager2: ArrayList<String>
    ) {
        // The banner is set up again on every new response, and its own auto scroll is off because
        // startScrollThread does the paging.
        binding.banner.setActivity(this, getSupportFragmentManager())
        binding.banner.setAutoScroll(false)
        binding.banner.setItemMargin((80))
        binding.banner.setData(ids, mListViewPager, mListViewPager2, 0)
        binding.banner.setListener { idx -> showPrizeAt(idx) }

        // Only the first successful load shows the first price and schedules the scroll loop 3 s
        // later; later loads reuse the loop that is already running.
        if (!running) {
            running = true
            showPrizeAt(0)
            ThreadUtils.postDelayed({ startScrollThread() }, 3000L)
        }
    }

    override fun initWindow() {
        val initImmersion=ImmersionBar.with(this,false)
        initImmersion.titleBarMarginTop(binding.titleBar).navigationBarColor(R.color.color_FFDFA8)
        initImmersion.init()
    }

    override fun resumeData() {
        loadActivities()
    }

    /**
     * Pauses banner paging until Start sets started again.
     */
    override fun stopWork() {
        started = false
    }

    override fun createBinding(): TurnBlindBinding {
        return TurnBlindBinding.inflate(layoutInflater)
    }

}
