/*
 * Runs a market screen fragment with two lists, a task list and a paged goods grid, plus a gold
 * balance header. The goods grid pages through "/convertMall/convertGoodsList": refresh2 resets
 * the page state, getData2 posts one page, and the load-more helper built in Lload2 asks for the
 * following pages. The task list has three fixed rows in the order invite, sign-in, shopping.
 * onResume fills it from "/flipCard/findList" or from defaults, and FlipCardReceiveAward marks a
 * row claimed by its position. Each row's button click is decided by the label text that the row
 * binding wrote onto it.
 */
package com.torvalio.dream.main.fragment

import android.content.Intent
import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.style.RelativeSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.app.apackage.application.MyApp
import com.app.apackage.base.kotlin.BaseFragment
import com.app.apackage.utils.MyLog
import com.app.apackage.utils.statistical.rect.CanvasT
import com.app.app_shop_lottery.activity.ExchangeDetailsActivity
import com.app.app_shop_lottery.activity.GoldShopConvertActivity
import com.app.app_shop_lottery.bean.PointsBean
import com.app.app_shop_lottery.bean.ShopBean
import com.app.app_shop_lottery.bean.ShopGoodsListBean
import com.bumptech.glide.Glide
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.QuickAdapterHelper
import com.gyf.immersionbar.ImmersionBar
import com.hjq.http.EasyHttp
import com.hjq.http.listener.OnHttpListener
import com.hjq.toast.Toaster
import com.torvalio.dream.R
import com.torvalio.dream.blindbox_reward.BlindBoxRewardActivity
import com.torvalio.dream.data.TurnTappyBean1
import com.torvalio.dream.data.TurnTappyBean2
import com.torvalio.dream.data.market2_list1
import com.torvalio.dream.main.MainActivity
import com.torvalio.dream.main.navigation.MainNavigator
import com.torvalio.dream.mine.MyPointsActivity
import com.torvalio.dream.mine.dialog.VoucherPointsInstructionsDialog
import com.torvalio.dream.mine.invite.InviteRecordsActivirt
import com.torvalio.dream.mine.invite.InviteUserActivity
import com.torvalio.dream.mine.login.LoginActivity
import com.torvalio.dream.mine.sign_in.SignInActivity2
import org.json.JSONObject
import unnamed.DeviceInfo
import unnamed.ImageLoader
import unnamed.LoadMoreModule
import unnamed.LoadState
import unnamed.MarketAdapter
import unnamed.MarketFragment2Binding
import unnamed.Popup
import unnamed.PopupState
import unnamed.RewardDialog
import unnamed.Session
import unnamed.ThreadPool
import unnamed.click
import unnamed.formatGold
import unnamed.formatGoldPrice
import unnamed.formatPrice
import unnamed.loggingRequest
import unnamed.onEvent
import unnamed.putPairs

/**
 * The task list and the goods list share the swipe-refresh layout. The load-more helper is bound
 * to the goods list only.
 */
class MarketFragment2 : BaseFragment<MarketFragment2Binding>() {

    /**
     * Assigned only in Lload2. refresh2 and the load-more callbacks read it, so Lload2 must run
     * before the first refresh.
     */
    lateinit var helper1: QuickAdapterHelper
    /**
     * Zero-based index of the next goods page to request. It goes up only after a full page
     * arrives and goes back to 0 on every refresh.
     */
    var pageNum1 = 0
    /**
     * Holds exactly three task rows in a fixed order: index 0 invite, 1 sign-in, 2 shopping.
     * FlipCardReceiveAward depends on this order.
     */
    var mListAdapter1 = MarketAdapter<market2_list1>()


    companion object {
        private var instance: MarketFragment2? = null

        // Creates the fragment on the first call and returns that same object on every later call.
        fun getInstance(): MarketFragment2 {
            if (instance == null) {
                instance = MarketFragment2()
            }
            return instance!!
        }

        var list1Src: String=""
    }

    /**
     * Gate that canLoadMore reads. It goes false once a short page shows the list has ended, and
     * refresh2 turns it back on.
     */
    var openFenye1 = true
    var mListAdapter2 = MarketAdapter<ShopGoodsListBean>()
    /**
     * Page size sent to the server. It is also the threshold: a page with fewer goods than this
     * ends paging.
     */
    var pageSize = 10
    /**
     * Sets up the goods grid. Lload2 is called before refresh2 because refresh2 writes helper1's
     * load state.
     */
    private fun MarketList2() {
        binding.refreshLayout.setColorSchemeColors(Color.rgb(76, 175, 243))
        // A pull-to-refresh reloads both the gold balance and the goods list from page 0.
        binding.refreshLayout.setOnRefreshListener {
            getPoints()
            refresh2()
        }

        mListAdapter2.setItemLayout(R.layout.item_macket2_list2) { holder, position, item ->
            holder.setText(R.id.tv_title, item.goodsName)
            // formatGoldPrice formats the price, and the coin suffix is appended for display.
            holder.setText(R.id.tv_gold_price, item.price.formatGoldPrice() + "金币")
            val img = holder.getView<ImageView>(R.id.img_tu)
            ImageLoader.getInstance().load(img, item.mainImg, R.drawable.pic_error, 10)
            holder.getView<View>(R.id.ll_glod_exchange).click {
                // If the fragment has no context, an empty Intent is passed instead of a detail
                // intent.
                startActivity(context?.let {
                    Intent(it, ExchangeDetailsActivity::class.java).apply {
                        putPairs(
                            "mode" to 2,
                            "shopGoodsListBean" to item,
                            "JumpType" to 3
                        )
                    }
                } ?: Intent())
            }
        }
        // The list sits inside the page's scroll view, so nested scrolling is turned off and the
        // outer scroll view moves the whole page.
        binding.recyclerList2.isNestedScrollingEnabled = false
        mListAdapter2.animationEnable = true
        mListAdapter2.setItemAnimation(BaseQuickAdapter.AnimationType.AlphaIn)
        Lload2(mListAdapter2)
        refresh2()
    }

    /**
     * Builds one page request from pageNum1 and pageSize. Its callbacks either replace the list or
     * append to it, and they update the paging flags.
     */
    private fun getData2() {
        val json = JSONObject()
        json.put("pageNo", pageNum1)
        json.put("pageSize", pageSize)
        if (!Session.meUserid.isNullOrEmpty()) {
            json.put("userId", Session.meUserid)
        } else {
            // With org.json, putting null removes the key, so a request without a login carries no
            // userId field.
            json.put("userId", null)
        }
        json.put("mode", 2)
        loggingRequest()
        EasyHttp
            .post(this)
            .api("/convertMall/convertGoodsList")
            .json(json.toString())
            .request(object : OnHttpListener<ShopBean> {
                // A failed request stops the spinner. The empty view is shown only when nothing is
                // loaded yet, so a failed later page keeps the goods already shown.
                override fun onHttpFail(throwable: Throwable) {
                    binding.refreshLayout.isRefreshing = false
                    if (mListAdapter2.items.size <= 0) {
                        // The empty view is shown with a linear layout rather than the two-column
                        // grid.
                        binding.recyclerList2.layoutManager = LinearLayoutManager(context)
                        mListAdapter2.setEmptyViewLayout(requireContext(), R.layout.layout_empty)
                        mListAdapter2.submitList(arrayListOf())
                    }
                }


                override fun onHttpSuccess(result: ShopBean) {
                    binding.refreshLayout.isRefreshing = false
                    if (result.code==200){
                        // When featured goods are present, the first two fill the two header
                        // slots. This runs on every successful page, not only page 0.
                        if (!result.data?.randomGoods.isNullOrEmpty()){
                            binding.root.post {
                                val string1 = result.data?.randomGoods!![0].price!!.formatPrice()+"金币"
                                val spannableString = SpannableString(string1)
                                // Shrinks the last two characters, the appended coin suffix, to
                                // 80%. For example "12.00金币" has length 7, so the span covers
                                // indices 5 to 7.
                                spannableString.setSpan(RelativeSizeSpan(0.8f), string1.length-2, string1.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                                binding.tvPrice1.setText(spannableString)
                                ImageLoader.getInstance().load(binding.imgGoods1, result.data?.randomGoods!![0].mainImg!!, R.drawable.pic_error, 10)

                                // The second slot is filled only when at least two featured goods
                                // came back. Otherwise it keeps its previous contents.
                                if (result.data?.randomGoods!!.size > 1) {
                                    val string2 = result.data?.randomGoods!![1].price!!.formatPrice()+"金币"
                                    val spannableString2 = SpannableString(string2)
                                    spannableString2.setSpan(RelativeSizeSpan(0.8f), string2.length-2, string2.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                                    binding.tvPrice2.setText(spannableString2)
                                    ImageLoader.getInstance().load(binding.imgGoods2, result.data?.randomGoods!![1].mainImg!!, R.drawable.pic_error, 10)
                                }
                            }
                        }
                    }

                    if (result.code == 200) {

                        // Page 0 replaces the list, so a refresh drops old items. Any later page
                        // is appended.
                        if (pageNum1 == 0) {
                            mListAdapter2.submitList(result.data?.goodsList)
                        } else
                           mListAdapter2.addAll(result.data?.goodsList!!)
                        // An empty result on page 0 switches to the single-column empty view.
                        if (mListAdapter2.items.size <= 0) {
                            binding.recyclerList2.layoutManager = LinearLayoutManager(context)
                            mListAdapter2.setEmptyViewLayout(requireContext(), R.layout.layout_empty)
                            mListAdapter2.submitList(arrayListOf())
                        } else {
                            if (pageNum1 == 0)
                                // The grid layout is set only on the first page, so appending
                                // later pages keeps the current layout and scroll position.
                                binding.recyclerList2.layoutManager = GridLayoutManager(context, 2)
                            // A short page means there is no more data. Example: the first page
                            // returns 10 goods, so pageNum1 becomes 1. The next page returns 4, so
                            // paging ends and the no-more label appears.
                            if (result.data?.goodsList!!.size < pageSize) {
                                helper1.trailingLoadStateAdapter?.loadMoreEnd()
                                openFenye1 = false
                                helper1.trailingLoadState = LoadState.NotLoading.IDLE
                                binding.tvNoMore.visibility = View.VISIBLE
                            } else {
                                pageNum1++
                                binding.tvNoMore.visibility = View.GONE
                            }
                        }
                    } else {
                        Toaster.show(result.msg)
                    }
                }
            })
    }

    /**
     * Loads the user's gold total and today's gain into the header. Failures are only logged, so
     * the header keeps its last values.
     */
    fun getPoints() {
        val json = JSONObject()
        json.put("userId", Session.meUserid)
        loggingRequest()
        EasyHttp.post(this)
            .api("/convertMall/gold")
            .json(json.toString())
            .request(object : OnHttpListener<PointsBean> {
                override fun onHttpFail(throwable: Throwable) {
                    MyLog.d("imss","sb")
                }

                override fun onHttpSuccess(result: PointsBean) {
                    if (result.code == 200) {
                        binding.tvGoldBalance.text = "" + result.data?.gold.formatGold()
                        binding.tvTodayGold.text =
                            "我的金币，今日获得  " + result.data?.userDayGold
                    }
                }
            })
    }

    /**
     * The order here matters. The load state and page index are reset before the request so that
     * getData2 asks for page 0 and the response replaces the list.
     */
    private fun refresh2() {
        helper1.trailingLoadState = LoadState.NotLoading.IDLE
        pageNum1 = 0
        openFenye1 = true
        getData2()
    }
    /**
     * Claims a task reward. mrType is the task code that the row click handler passes: 1 invite, 2
     * sign-in, 4 shopping.
     */
    fun FlipCardReceiveAward(mrType:String){

        // The loading indicator is hidden on both success and failure.
        MainActivity.getInstance().showLoading()
        var jsonObject = JSONObject()
        jsonObject.put("userId",Session.meUserid)
        jsonObject.put("rType",mrType)
        loggingRequest()
        EasyHttp.post(this)
            .api("/flipCard/receiveAward")
            .json(jsonObject.toString())
            .request(object : OnHttpListener<TurnTappyBean2> {
                override fun onHttpFail(throwable: Throwable?) {
                    MainActivity.getInstance().hideLading()
                }
                override fun onHttpSuccess(result: TurnTappyBean2) {
                    MainActivity.getInstance().hideLading()
                    if (result.code==200){

                        //解析：rType 1-邀请好友；2-签到；4-购物
                        when(mrType){
                            "1"->{
                                // Each code maps to a fixed row index, so this only works when the
                                // list was submitted in the invite, sign-in, shopping order.
                                var filter = mListAdapter1.dataList.get(0)
                                filter.status = "3"
                                // Setting status to 3 and putting the row back makes the adapter
                                // rebind it. The row then shows its finished or repeatable label.
                                mListAdapter1.set(0,filter)
                            }
                            "2"->{
                                var filter = mListAdapter1.dataList.get(1)
                                filter.status = "3"
                                mListAdapter1.set(1,filter)
                            }
                            "4"->{
                                var filter = mListAdapter1.dataList.get(2)
                                filter.status = "3"
                                mListAdapter1.set(2,filter)
                            }
                        }

                        // A claimed reward changes the balance, so the header is refreshed.
                        getPoints()
                    }

                }
            })
    }

    /**
     * Wraps the content adapter with a trailing load-state footer. The RecyclerView gets the
     * combined adapter, so the footer rows come after the goods.
     */
    fun Lload2(contentAdapter: BaseQuickAdapter<*, *>) {
        helper1 = QuickAdapterHelper.Builder(contentAdapter)
            .setTrailingLoadStateAdapter(object : LoadMoreModule.OnLoadMoreListener {
                override fun onLoadMore() {
                    getData2()
                }

                override fun canLoadMore(): Boolean {
                    // Load-more is blocked while a pull-to-refresh runs, so a page-N request
                    // cannot race the page-0 reset. It is also blocked after the last page.
                    return !binding.refreshLayout.isRefreshing && openFenye1
                }
                override fun onLoadFailed() {
                   Toaster.show("加载失败，请重新加载")
                }
            })
            .build()
        // Asks for the next page when four items remain before the end, instead of waiting for the
        // last item.
        helper1.trailingLoadStateAdapter?.setPreloadItemCount(4)
        binding.recyclerList2.adapter = helper1.adapter

    }
    /**
     * Binds each task row from its title and status, then routes button clicks by the label text
     * that this binding just set.
     */
    fun MarketList1(){
        mListAdapter1.setItemLayout(R.layout.item_macket2_list1){
            holder, position, item ->
            holder.setText(R.id.tv_title,item.title)
            val tvContent = holder.getView<TextView>(R.id.tv_content)
            val tvContent1 = holder.getView<TextView>(R.id.tv_content1)
            val imgTurnBg = holder.getView<ImageView>(R.id.img_turn_bg)
            // The title picks the description text and background image. Only the invite row shows
            // the records link.
            val s = when (item.title) {
                "邀请好友" -> {
                    tvContent1.visibility = View.VISIBLE
                    tvContent1.setText("  |  邀请记录")
                    imgTurnBg.setImageResource(R.mipmap.market2_frag6)
                    "邀请新用户可得20金币"
                }
                "购物" -> {
                    imgTurnBg.setImageResource(R.mipmap.market2_frag13)
                    "任意消费获得10金币"
                }
                "签到" -> {
                    imgTurnBg.setImageResource(R.mipmap.market2_frag7)
                    "签到可获得金币"
                }
                else -> {""}
            }
            tvContent.text = s
            tvContent1.setOnClickListener {
                startActivity(context?.let { Intent(it, InviteRecordsActivirt::class.java) } ?: Intent())
            }

            var ctGoActivity = holder.getView<CanvasT>(R.id.ct_GoActivity)
            // A missing or empty status is treated as "1", the not-yet-done state.
            var status = if (item.status.isNullOrEmpty()){
                "1"
            }else item.status!!
            when (status) {
                "1" -> {
                    // In status 1 the sign-in row falls to the else branch and gets the "去完成"
                    // label, which its click branch checks for.
                    var text = when(item.title){
                        "邀请好友" ->{"去邀请"}
                        "购物" ->{"去购物"}
                      else ->{"去完成"}
                    }
                    ctGoActivity.setText(text)
                    ctGoActivity.setTextColor(ContextCompat.getColor(MainActivity.getInstance(),R.color.white))
                    ctGoActivity.setbackground(R.color.color_FF3636,50)
                }
                "2" -> {
                    // In status 2 sign-in shows as finished, while invite and shopping show the
                    // claim label.
                    when(item.title){
                        "签到"->{
                            ctGoActivity.setText("已完成")
                            ctGoActivity.setTextColor(ContextCompat.getColor(MainActivity.getInstance(),R.color.white))
                            ctGoActivity.setbackground(R.color.color_FF9191,50)
                        }
                        else ->{
                            ctGoActivity.setText("领  取")
                            ctGoActivity.setTextColor(ContextCompat.getColor(MainActivity.getInstance(),R.color.white))
                            ctGoActivity.setbackground(R.color.color_FF3636,50)
                        }
                    }

                }
                "3" -> {
                    // After a claim, status 3, the invite row goes back to its invite label so it
                    // can be repeated. Shopping and sign-in show as finished.
                    when(item.title){
                        "邀请好友"->{
                            ctGoActivity.setText("去邀请")
                            ctGoActivity.setTextColor(ContextCompat.getColor(MainActivity.getInstance(),R.color.white))
                            ctGoActivity.setbackground(R.color.color_FF3636,50)
                        }
                        "购物"->{
                            ctGoActivity.setText("已完成")
                            ctGoActivity.setTextColor(ContextCompat.getColor(MainActivity.getInstance(),R.color.white))
                            ctGoActivity.setbackground(R.color.color_FF9191,50)
                        }
                        "签到"->{
                            ctGoActivity.setText("已完成")
                            ctGoActivity.setTextColor(ContextCompat.getColor(MainActivity.getInstance(),R.color.white))
                            ctGoActivity.setbackground(R.color.color_FF9191,50)
                        }
                    }
                }
            }
            // The action comes from the button's current text, so these string checks must stay in
            // step with the labels set above. trim only strips the ends, so the inner spaces of "领
            // 取" must match exactly.
            ctGoActivity.setOnClickListener {
                when(item.title){
                    "邀请好友"->{
                        val btnStr = ctGoActivity.text.toString().trim()
                        if (btnStr == "领  取"){
                            FlipCardReceiveAward("1")
                        }else if(btnStr == "去邀请"){
                            // Inviting needs a logged-in user. Without a user id the tap opens the
                            // login screen.
                            if (Session.meUserid.isNullOrEmpty()){
                                startActivity(context?.let { Intent(it, LoginActivity::class.java) } ?: Intent())
                            }else{
                                startActivity(context?.let { Intent(it, InviteUserActivity::class.java) } ?: Intent())
                            }
                        }
                    }
                    "购物"->{
                        val btnStr = ctGoActivity.text.toString().trim()
                        if (btnStr == "领  取"){
                            FlipCardReceiveAward("4")
                        }else if(btnStr == "去购物"){
                            startActivity(context?.let {
                                Intent(it, GoldShopConvertActivity::class.java).apply { putPairs("srcType" to 1) }
                            } ?: Intent())
                        }
                    }
                    "签到"->{
                        val btnStr = ctGoActivity.text.toString().trim()
                        if (btnStr == "领  取"){
                            FlipCardReceiveAward("2")
                        }else if(btnStr == "去完成"){
                            startActivity(context?.let { Intent(it, SignInActivity2::class.java) } ?: Intent())
                        }
                    }
                }

            }
        }
        binding.recyclerList1.isNestedScrollingEnabled = false
        binding.recyclerList1.layoutManager = LinearLayoutManager(context)
        binding.recyclerList1.adapter = mListAdapter1
    }
    /**
     * Wires the header buttons, builds both lists, and sets up the back-to-top button. MarketList2
     * starts the first goods load.
     */
    override fun initView() {
        binding.imgToggle.click {
            onEvent("DTCHANGE02","2")
            // The toggle calls initView1 on MarketFragment's shared instance and sets the two
            // MarketFragment1 flags.
            MarketFragment.getInstance().initView1()
            MarketFragment1.openXUN2 = true
            MarketFragment1.danMuAnimatorOpen1 = true
        }
        binding.llGoldDetail1.click {
            // All three gold-detail areas use the same check. A non-empty user id opens the points
            // screen, otherwise the login screen opens.
            if (Session.meUserid.length > 0) {
                startActivity(
                    context?.let {
                        Intent(
                            it,
                            MyPointsActivity::class.java
                        )
                    } ?: Intent())
            } else {
                startActivity(
                    context?.let {
                        Intent(
                            it,
                            LoginActivity::class.java
                        )
                    } ?: Intent())
            }
        }
        binding.llGoldDetail2.click {
            if (Session.meUserid.length > 0) {
                startActivity(
                    context?.let {
                        Intent(
                            it,
                            MyPointsActivity::class.java
                        )
                    } ?: Intent())
            } else {
                startActivity(
                    context?.let {
                        Intent(
                            it,
                            LoginActivity::class.java
                        )
                    } ?: Intent())
            }
        }
        binding.llGoldDetail3.click {
            if (Session.meUserid.length > 0) {
                startActivity(
                    context?.let {
                        Intent(
                            it,
                            MyPointsActivity::class.java
                        )
                    } ?: Intent())
            } else {
                startActivity(
                    context?.let {
                        Intent(
                            it,
                            LoginActivity::class.java
                        )
                    } ?: Intent())
            }
        }
        binding.tvGoldExplain.click {
            Popup.Builder(context)
                .isDestroyOnDismiss(true)
                .hasShadowBg(true)
                .dismissOnTouchOutside(true)
                .navigationBarColor(resources.getColor(R.color.white))
                .asCustom(VoucherPointsInstructionsDialog( MainActivity.getInstance(),2))
                .show()
        }

        binding.tvConvert.click {
            startActivity(context?.let {
                Intent(it, GoldShopConvertActivity::class.java).apply { putPairs("srcType" to 2) }
            } ?: Intent())
        }

        binding.llShop.click {
            startActivity(context?.let {
                Intent(it, GoldShopConvertActivity::class.java).apply { putPairs("srcType" to 2) }
            } ?: Intent())
        }
        binding.clOneReward.click {
            startActivity(context?.let {
                Intent(it,
                    BlindBoxRewardActivity::class.java)
                    .apply { putPairs("srcType" to 1) }
            } ?: Intent())
        }

        binding.rlNumred.click {
            MainNavigator.getInstance().onNumRedClick()
        }
        binding.clFanka.click {
            MainNavigator.getInstance().onFankaClick()
        }
        MarketList1()
        MarketList2()

        // The back-to-top button appears once the page is scrolled more than 500 pixels down.
        binding.scrollView.setOnScrollChangeListener(View.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
           if (scrollY>500){
               binding.ivTop.visibility = View.VISIBLE
           }else{
               binding.ivTop.visibility = View.GONE
           }
        })
        binding.ivTop.click {
            binding.scrollView.smoothScrollTo(0,0)
            Toaster.show("回到顶部")
        }
    }

    /**
     * Fetches the task states for the logged-in user and rebuilds the three rows in the order
     * FlipCardReceiveAward expects.
     */
    fun market2FindList1(){
        val json = JSONObject()
        json.put("userId", Session.meUserid)
        json.put("phone", Session.userInfo.phone)
        json.put("type", 2)

        json.put("deviceID", DeviceInfo.getInstance().getDeviceId())
        loggingRequest()
        EasyHttp.post(this)
            .api("/flipCard/findList")
            .json(json.toString())
            .request(object : OnHttpListener<TurnTappyBean1> {
                override fun onHttpFail(throwable: Throwable?) {
                }
                override fun onHttpSuccess(result: TurnTappyBean1) {
                    if (result.code==200){
                        // The server reports invite eligibility as a boolean. True becomes the
                        // claimable status 2, and false becomes status 1.
                        var status1 = if (result.data?.isInvite!!){
                            "2"//可领取
                        }else{
                            "1"//去邀请
                        }

                        var list = ArrayList<market2_list1>()
                        var item  = market2_list1("邀请好友",status1)
                        // The sign-in and shopping statuses are passed through unchanged as status
                        // strings.
                        var item1 = market2_list1("签到",result.data?.signInStatus!!)
                        var item2 = market2_list1("购物",result.data?.todayBuyStatus!!)
                        list.add(item)
                        list.add(item1)
                        list.add(item2)
                        mListAdapter1.submitList(list)
                    }


                }

            })
    }
    /**
     * Runs on every return to the screen, so the task rows and balance are reloaded each time.
     */
    override fun onResume() {
        super.onResume()
        onEvent("01B","1")
        ImmersionBar.with(this, false)
            .statusBarDarkFont(true)
            .navigationBarDarkIcon(true)
            .keyboardEnable(true)
            .autoDarkModeEnable(true)
            .navigationBarColor(R.color.white)
            .apply { init() }
            .init()
        Glide.with(MyApp.getAppContext())
            .load("http://oss.media.example/appimages/market_fanka.gif")
            .error(R.mipmap.market2_frag19)
            .into(binding!!.imgFanka)
        // With no user id, default rows with status 1 and zero balances are shown, and no request
        // is made.
        if (!Session.meUserid.isNullOrEmpty()) {
            ///查询活动状态
            market2FindList1()
            getPoints()
        } else {
            var item  = market2_list1("邀请好友","1")
            var item1 = market2_list1("签到","1")
            var item2 = market2_list1("购物","1")
            var list = ArrayList<market2_list1>()
            list.add(item)
            list.add(item1)
            list.add(item2)
            mListAdapter1.submitList(list)

            binding.tvGoldBalance.text = "0.00"
            binding.tvTodayGold.text = "我的金币，今日获得  0.00"
        }
    }
    override fun onStart() {
        super.onStart()
        // The pending popup type is cleared before the dialog is shown, so the reward appears once
        // and not on every later start.
        if (PopupState.popupType ==3){
            PopupState.popupType = 0
            RewardDialog(MainActivity.getInstance()){
                    rewardView, rewardDialogBody ->
            }
                .setupArgs(PopupState.popupArgs, 2)
                .show(childFragmentManager, "MarketFragment2")
        }
    }
    override fun getViewBinding(inflater: LayoutInflater): MarketFragment2Binding {
        // The view is inflated without a parent; the fragment base attaches the root it returns.
        return MarketFragment2Binding.inflate(inflater,null,false)
    }
}
