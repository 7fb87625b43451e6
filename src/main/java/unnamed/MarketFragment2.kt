/*
 * Runs a gold-coin market screen with a three-row task list (invite, sign-in, shopping), the
 * user's gold balance, two featured goods and a paged goods grid that has pull-to-refresh and
 * trailing load-more. On each resume the task rows and balance come from the server when
 * DeviceInfo.meUserid is set; otherwise placeholder rows and zero amounts are shown.
 * setupGoodsList runs once from initView: it builds the load-more helper and then requests page 0.
 * Paging state lives in pageNo, pageSize and firstLoad, which refreshAll resets and loadGoodsList
 * advances. Task buttons act on the label bindTaskItem wrote, and a claimed reward moves its row
 * to status "3" through ReceiveAwardCallback.
 */
package unnamed

import android.app.Dialog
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
import com.chad.library.adapter4.loadState.LoadState
import com.chad.library.adapter4.loadState.trailing.TrailingLoadStateAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.gyf.immersionbar.ImmersionBar
import com.hjq.toast.Toaster
import com.torvalio.dream.R
import com.torvalio.dream.blindbox_reward.BlindBoxRewardActivity
import com.torvalio.dream.data.TurnTappyBean1
import com.torvalio.dream.data.TurnTappyBean2
import com.torvalio.dream.data.market2_list1
import com.torvalio.dream.main.JumpHelper
import com.torvalio.dream.main.MainActivity
import com.torvalio.dream.mine.MyPointsActivity
import com.torvalio.dream.mine.dialog.VoucherPointsInstructionsDialog
import com.torvalio.dream.mine.invite.InviteRecordsActivirt
import com.torvalio.dream.mine.invite.InviteUserActivity
import com.torvalio.dream.mine.login.LoginActivity
import com.torvalio.dream.mine.sign_in.SignInActivity2
import org.json.JSONObject
import com.app.apackage.base.kotlin.BaseFragment
import com.hjq.http.utils.callback.BeanCallback
import com.lxj.xpopup.XPopup
import com.torvalio.dream.main.fragment.MarketFragment as ModeSwitcher
import okhttp3.Call
import unnamed.AmountFormatter
import unnamed.DeviceInfo
import unnamed.ExchangeResult
import unnamed.ImageLoader
import unnamed.ThreadUtils
import unnamed.ViewExtensions.formatNumber

class MarketFragment2 : BaseFragment<MarketBinding>() {

    /**
     * Holds exactly three rows in the fixed order invite, sign-in, shopping, both for the
     * logged-out placeholder and in loadTaskList; ReceiveAwardCallback depends on that order
     * because it edits rows 0, 1 and 2 by index.
     */
    var taskData: QuickListAdapter<market2_list1> = QuickListAdapter()
    /**
     * Set to true by refreshAll and to false when loadGoodsList receives a page shorter than
     * pageSize.
     */
    var firstLoad = true

    var goodsData: QuickListAdapter<ShopGoodsListBean> = QuickListAdapter()
    /**
     * Zero-based page that the next loadGoodsList requests. It advances only after a full page; a
     * short page leaves it unchanged and ends load-more instead.
     */
    var pageNo = 0
    /**
     * Sent as the page size and compared with the returned list size to detect the last page. For
     * example, 7 items against 10 ends paging, while 10 items moves pageNo from 0 to 1.
     */
    var pageSize = 10
    /**
     * Assigned in initLoadMore. refreshAll writes helper1.trailingLoadState, so initLoadMore has
     * to run before the first refreshAll, or the lateinit access throws.
     */
    lateinit var helper1: QuickAdapterHelper

    companion object {
        var userId: String = ""
        private var instance: MarketFragment2? = null

        /**
         * Lazily creates one shared fragment. onDestroy clears it, so the next call builds a new
         * fragment instead of returning a destroyed one.
         */
        fun getInstance(): MarketFragment2 {
            if (instance == null) {
                instance = MarketFragment2()
            }
            return instance!!
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        instance = null
    }

    override fun getViewBinding(inflater: LayoutInflater): MarketBinding {
        // Inflates with no parent, so the root view is not attached to a container at this point.
        return MarketBinding.inflateWithParent(inflater, null, false)
    }

    override fun initView() {

        // Each header view is wired to a single handler; the three gold-detail views and the pig
        // image all end up in openMyPointsOrLogin.
        setThrottledClickListener(binding.imgToggle) { onImgToggleClick(it) }
        setThrottledClickListener(binding.llGoldDetail1) { onGoldDetail1Click(it) }
        setThrottledClickListener(binding.llGoldDetail2) { onGoldDetail2Click(it) }
        setThrottledClickListener(binding.llGoldDetail3) { onGoldDetail3Click(it) }
        setThrottledClickListener(binding.ivPig) { onPigClick(it) }
        setThrottledClickListener(binding.tvGoldExplain) { showGoldInstructions(it) }
        setThrottledClickListener(binding.tvConvert) { onConvertClick(it) }
        setThrottledClickListener(binding.llShop) { onShopClick(it) }
        setThrottledClickListener(binding.clOneReward) { onBlindBoxClick(it) }
        setThrottledClickListener(binding.rlNumred) { onNoopClick(it) }
        setThrottledClickListener(binding.clFanka) { onFanKaClick(it) }

        //任务
        initTaskList()

        //商品列表
        setupGoodsList()

        //滑动到顶部
        binding.nestedScroll.setOnScrollChangeListener(View.OnScrollChangeListener { v: View, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int ->
            onScrollChanged(
                v,
                scrollX,
                scrollY,
                oldScrollX,
                oldScrollY
            )
        })
        // This button is shown or hidden by onScrollChanged and scrolls the outer NestedScrollView
        // back to the top.
        setThrottledClickListener(binding.ivTop) { onBackToTopClick(it) }
    }

    override fun onResume() {
        super.onResume()
        // Records a tracking event every time the fragment resumes.
        RewardCodes.track("01B", "1")

        // Status-bar and navigation-bar styling is reapplied on each resume, with dark icons on a
        // white navigation bar.
        val bar = ImmersionBar.with(this, false)
        bar.statusBarDarkFont(true).navigationBarDarkIcon(true)
            .keyboardEnable(true).autoDarkModeEnable(true).navigationBarColor(R.color.white).init()
        bar.init()


        // Glide loads this animated image into ivFanka and falls back to the bundled mipmap if
        // loading fails.
        var url = "http://static.shop.example/appimages/market_fanka.gif"
        Glide.with(MyApp.getInstance()).load(url).error(R.mipmap.market2_frag19)
            .into(binding.ivFanka)

        // A logged-in user gets the task statuses and gold balance from the server. Otherwise,
        // every placeholder row gets status "1", so each shows its "go" label, and both gold texts
        // show 0.00.
        if (!DeviceInfo.meUserid.isNullOrEmpty()) {
            loadTaskList()
            loadGoldInfo()
        } else {
            var list1: MutableList<market2_list1> = ArrayList()
            list1.add(market2_list1(title = "邀请好友", status = "1"))
            list1.add(market2_list1(title = "签到", status = "1"))
            list1.add(market2_list1(title = "购物", status = "1"))

            taskData.submitList(list1)
            binding.tvGoldCoin.setText("0.00")
            binding.tvDayGold.setText("我的金币，今日获得  " + "0.00")
        }
    }

    override fun onStart() {
        super.onStart()
        // Reset to 0 before the dialog is shown, so the winning dialog appears once per flag set
        // rather than on every onStart.
        if (ExchangeResult.type == 3) {
            ExchangeResult.type = 0
            WinningDialog(MainActivity.getInstance()) { dialog: Dialog?, s: String? ->
                this.onDialogResult(dialog, s)
            }
                .setGoods(ExchangeResult.goods, 2)
                .show(childFragmentManager, "MarketFragment2")
        }
    }

    private fun onDialogResult(dialog: Dialog?, s: String?) {
    }

    fun initTaskList() {
        // Each row is bound through bindTaskItem. Nested scrolling is turned off so the list
        // scrolls together with the outer NestedScrollView instead of on its own.
        taskData.setLayoutAndListener(R.layout.item_macket2_list1) { holder, index, item ->
            bindTaskItem(
                holder, index, item
            )
        }
        binding.market2List1.setNestedScrollingEnabled(false)

        binding.market2List1.setLayoutManager(LinearLayoutManager(context))
        binding.market2List1.setAdapter(taskData)
    }

    /**
     * The title selects the icon and description; the status selects the button label and colour.
     * Trace: status "1" shows the action label in red; "2" shows "领  取" except for sign-in, which
     * shows "已完成" in the lighter red; "3" shows "已完成" for sign-in and shopping but "去邀请" again for
     * invite. onTaskItemClick compares these exact label strings, so any label change has to be
     * made in both places.
     */
    private fun bindTaskItem(holder: QuickViewHolder, i: Int, item: market2_list1) {
        val tvTitle = holder.itemView.findViewById<TextView>(R.id.tv_title)
        val tvContent = holder.itemView.findViewById<TextView>(R.id.tv_content)
        val tvContent1 = holder.itemView.findViewById<TextView>(R.id.tv_content1)
        val imgTurnBg = holder.itemView.findViewById<ImageView>(R.id.img_turn_bg)
        val ctGoActivity = holder.itemView.findViewById<CanvasT>(R.id.ct_GoActivity)

        tvTitle.text = item.title
        var strContent: String = ""
        when (item.title) {
            "邀请好友" -> {
                // Only the invite row turns on this second link text.
                tvContent1.visibility = View.VISIBLE
                tvContent1.text = "  |  邀请记录"
                strContent = "邀请新用户可得20金币"
                imgTurnBg.setImageResource(R.mipmap.market2_frag6)
            }

            "签到" -> {
                strContent = "签到可获得金币"
                imgTurnBg.setImageResource(R.mipmap.market2_frag7)
            }

            "购物" -> {
                strContent = "任意消费获得10金币"
                imgTurnBg.setImageResource(R.mipmap.market2_frag13)
            }
        }
        tvContent.setText(strContent)
        // Every row gets this listener, and it opens the invite records screen.
        tvContent1.setOnClickListener { v: View? -> openInviteRecords(v) }

        // A null or empty status is handled as "1", the not-yet-done state.
        when (if (!item.status.isNullOrEmpty()) item.status else "1") {
            "1" -> {
                when (item.title) {
                    "邀请好友" -> ctGoActivity.setText("去邀请")
                    "签到" -> ctGoActivity.setText("去完成")
                    "购物" -> ctGoActivity.setText("去购物")
                    else -> ctGoActivity.setText("去完成")
                }
                ctGoActivity.setTextColor(
                    ContextCompat.getColor(
                        MainActivity.getInstance(),
                        R.color.white
                    )
                )
                ctGoActivity.setbackground(R.color.color_FF3636, 50)
            }

            "2" -> {
                when (item.title) {
                    "签到" -> {
                        // Sign-in at status "2" shows a completed label, not the claim label.
                        // Tapping it therefore matches neither branch of the sign-in case in
                        // onTaskItemClick and does nothing.
                        ctGoActivity.setText("已完成")
                        ctGoActivity.setTextColor(
                            ContextCompat.getColor(
                                MainActivity.getInstance(),
                                R.color.white
                            )
                        )
                        ctGoActivity.setbackground(R.color.color_FF9191, 50)
                    }

                    else -> {
                        ctGoActivity.setText("领  取")
                        ctGoActivity.setTextColor(
                            ContextCompat.getColor(
                                MainActivity.getInstance(),
                                R.color.white
                            )
                        )
                        ctGoActivity.setbackground(R.color.color_FF3636, 50)
                    }
                }
            }

            "3" -> {
                when (item.title) {
                    "邀请好友" -> {
                        // A claimed invite goes back to the invite label so the user can invite
                        // again; its click then opens the invite screen.
                        ctGoActivity.setText("去邀请")
                        ctGoActivity.setTextColor(
                            ContextCompat.getColor(
                                MainActivity.getInstance(),
                                R.color.white
                            )
                        )
                        ctGoActivity.setbackground(R.color.color_FF3636, 50)
                    }

                    "购物" -> {
                        ctGoActivity.setText("已完成")
                        ctGoActivity.setTextColor(
                            ContextCompat.getColor(
                                MainActivity.getInstance(),
                                R.color.white
                            )
                        )
                        ctGoActivity.setbackground(R.color.color_FF9191, 50)
                    }

                    "签到" -> {
                        ctGoActivity.setText("已完成")
                        ctGoActivity.setTextColor(
                            ContextCompat.getColor(
                                MainActivity.getInstance(),
                                R.color.white
                            )
                        )
                        ctGoActivity.setbackground(R.color.color_FF9191, 50)
                    }
                }
            }
        }

        // The button itself is passed in so the handler can read the label currently shown on it.
        ctGoActivity.setOnClickListener { v: View? ->
            this.onTaskItemClick(
                item, ctGoActivity, v
            )
        }
    }

    private fun openInviteRecords(v: View?) {
        // Falls back to an empty Intent when the fragment has no context.
        val intent = context?.let { Intent(it, InviteRecordsActivirt::class.java) } ?: Intent()
        startActivity(intent)
    }

    /**
     * Chooses the action from the row title and the trimmed button label. The claim label "领  取"
     * contains two spaces and must match exactly. The reward type sent is "1" for invite, "2" for
     * sign-in and "4" for shopping, and ReceiveAwardCallback maps these back to rows 0, 1 and 2.
     */
    private fun onTaskItemClick(item: market2_list1, ctGoActivity: CanvasT, v: View?) {


        when (item.title) {
            "邀请好友" -> {
                var canvasText = ctGoActivity.text.toString().trim()
                if (canvasText == "领  取") {
                    receiveAward("1")
                } else if (canvasText == "去邀请") {
                    // Only the invite path asks for login here; a logged-out user is sent to
                    // LoginActivity and the invite screen is not opened.
                    if (DeviceInfo.meUserid.isNullOrEmpty()) {
                        var it = context?.let { Intent(it, LoginActivity::class.java) } ?: Intent()
                        startActivity(it)
                        return
                    }
                    var it = context?.let { Intent(it, InviteUserActivity::class.java) } ?: Intent()
                    startActivity(it)
                }
            }

            "签到" -> {
                var canvasText = ctGoActivity.text.toString().trim()
                if (canvasText == "领  取") {
                    receiveAward("2")
                } else if (canvasText == "去完成") {
                    var it = context?.let { Intent(it, SignInActivity2::class.java) } ?: Intent()
                    startActivity(it)
                }
            }

            "购物" -> {
                var canvasText = ctGoActivity.text.toString().trim()
                if (canvasText == "领  取") {
                    receiveAward("4")
                } else if (canvasText == "去购物") {
                    // Opens the shop with srcType 1 from the task row, whereas the header convert
                    // and shop buttons pass 2.
                    var it = context?.let {
                        Intent(it, GoldShopConvertActivity::class.java)
                            .apply { putExtra("srcType", 1) }
                    } ?: Intent()
                    startActivity(it)
                }
            }
        }
    }

    // ---------------- 商品列表 ----------------
    private fun setupGoodsList() {
        // Pull-to-refresh reloads the gold balance and restarts the goods list from page 0.
        binding.refreshLayout.setColorSchemeColors(Color.rgb(76, 175, 243))
        binding.refreshLayout.setOnRefreshListener {
            loadGoldInfo();
            onRefreshRequested()
        }

        goodsData.setLayoutAndListener(R.layout.item_macket2_list2) { holder, index, item ->
            bindGoodsItem(
                holder, index, item
            )
        }
        binding.market2List2.setNestedScrollingEnabled(false)
        // The state view is enabled so the empty layout set in loadGoodsList can appear when no
        // goods are present.
        goodsData.isStateViewEnable = true
        goodsData.setItemAnimation(BaseQuickAdapter.AnimationType.AlphaIn)
        // Must come before refreshAll, which reads helper1.
        initLoadMore(goodsData)
        refreshAll()
    }

    private fun onRefreshRequested() {
        refreshAll()
    }

    private fun bindGoodsItem(holder: QuickViewHolder, i: Int, item: ShopGoodsListBean) {
        val tvTitle = holder.itemView.findViewById<TextView>(R.id.tv_title)
        val tvGoldPrice = holder.itemView.findViewById<TextView>(R.id.tv_gold_price)
        val imgTu = holder.itemView.findViewById<ImageView>(R.id.img_tu)
        val layout = holder.itemView.findViewById<View>(R.id.ll_glod_exchange)

        tvTitle.text = item.goodsName
        // The formatted price gets the "金币" suffix; the grid shows no size span, unlike the
        // featured goods.
        val text = AmountFormatter.format(item.price) + "金币"
        tvGoldPrice.text = text

        ImageLoader.getInstance().loadImage(imgTu, item.mainImg, R.drawable.pic_error, 10)
        // Each bind captures the current item, so a recycled row opens the goods it is showing
        // now.
        setThrottledClickListener(layout) { v: View? -> openGoodsExchange(item, v) }
    }

    private fun openGoodsExchange(item: ShopGoodsListBean, it: View?) {
        // Passes mode 2, JumpType 3 and the bean itself. putExtra requires the bean to be
        // Serializable or Parcelable.
        val intent = context?.let {
            Intent(it, ExchangeDetailsActivity::class.java).apply {
                putExtra("mode", 2)
                putExtra("shopGoodsListBean", item)
                putExtra("JumpType", 3)
            }
        } ?: Intent()
        startActivity(intent)
    }

    private fun loadGoodsList() {
        // Page number, page size and mode 2 are always sent. org.json removes a key when put is
        // given null, so a logged-out request omits userId altogether.
        val body = JSONObject().apply {
            put("pageNo", pageNo)
            put("pageSize", pageSize)
            if (DeviceInfo.meUserid.isNullOrEmpty()) {
                put("userId", null)
            } else {
                put("userId", DeviceInfo.meUserid)
            }
            put("mode", 2)
        }

        val callRequest = HttpClient.request("https://api.shop.example/app/convertMall/convertGoodsList")
            .content(body.toString()).asJson().build()

        callRequest.execute(object : BeanCallback<ShopBean>(ShopBean()) {
            override fun onResponse(result: ShopBean) {
                // The refresh spinner stops on every response, before the result code is checked.
                binding.refreshLayout.setRefreshing(false)
                // A missing or non-200 code shows the server message and leaves the list and the
                // paging state unchanged.
                if (result.code == null || result.code != 200) {
                    Toaster.show(result.msg)
                } else {
                    // The first random good fills featured slot 1; slot 2 is filled only when at
                    // least two are returned. A single item leaves slot 2 showing its previous
                    // content.
                    if (result.data?.randomGoods != null && (!result.data?.randomGoods!!.isEmpty())) {
                        ThreadUtils.runOnUiThread {
                            //0
                            val s = formatNumber(result.data?.randomGoods!![0].price!!) + "金币"
                            // The size span shrinks the last two characters, which are the "金币"
                            // suffix, to 80 percent. For example, if formatNumber yields "120",
                            // the text "120金币" has length 5 and the span covers indexes 3 to 5.
                            var spannableString = SpannableString(s)
                            spannableString.setSpan(
                                RelativeSizeSpan(0.8f),
                                s.length - 2,
                                s.length,
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                            binding.tvJinbi1.setText(spannableString)

                            ImageLoader.getInstance().loadImage(
                                binding.imgGood1,
                                result.data?.randomGoods!![0].mainImg!!,
                                R.drawable.pic_error,
                                10
                            )
                            //1
                            if (result.data?.randomGoods!!.size > 1) {
                            val s1 = formatNumber(result.data?.randomGoods!![1].price!!) + "金币"
                            var spannableString2 = SpannableString(s1)
                            spannableString2.setSpan(
                                RelativeSizeSpan(0.8f),
                                s1.length - 2,
                                s1.length,
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                            binding.tvJinbi2.setText(spannableString2)

                            ImageLoader.getInstance().loadImage(
                                binding.imgGood2,
                                result.data?.randomGoods!![1].mainImg!!,
                                R.drawable.pic_error,
                                10
                            )
                            }
                        }
                    }

                    // Page 0 replaces the list and later pages append to it. Appending requires
                    // goodsList to be present, because of the !!.
                    if (pageNo == 0) {
                        goodsData.submitList(result.data?.goodsList)
                    } else {
                        goodsData.addAll(result.data?.goodsList!!)
                    }

                    // With no goods at all, the list switches to a linear layout and shows the
                    // empty layout. Submitting an empty list makes the state view appear.
                    if (goodsData.items.size <= 0) {
                        binding.market2List2.setLayoutManager(LinearLayoutManager(context))
                        goodsData.setStateViewLayout(context!!, R.layout.layout_empty)
                        goodsData.submitList(ArrayList())
                    } else {
                        // The two-column grid is installed only on page 0, so appended pages keep
                        // the existing layout manager.
                        if (pageNo == 0) {
                            var layoutManager = GridLayoutManager(context, 2)
                            binding.market2List2.setLayoutManager(layoutManager)
                        }

                        // A page shorter than pageSize is the last page: load-more is disabled,
                        // the trailing state is set to None and the "no more" text becomes
                        // visible. A full page increments pageNo and hides that text.
                        if (result.data?.goodsList!!.size < pageSize) {
                            helper1.trailingLoadStateAdapter?.checkDisableLoadMoreIfNotFullPage()
                            firstLoad = false
                            helper1.trailingLoadState = LoadState.None

                            binding.tvRecyclerNone2.setVisibility(View.VISIBLE)
                        } else {
                            pageNo++

                            binding.tvRecyclerNone2.setVisibility(View.GONE)
                        }
                    }
                }
            }

            // On failure, the empty state is shown only if nothing is listed yet; items already
            // loaded stay on screen.
            override fun onError(o: Call, s: String) {
                binding.refreshLayout.setRefreshing(false)
                if (goodsData.items.size <= 0) {
                    binding.market2List2.setLayoutManager(LinearLayoutManager(context))
                    goodsData.setStateViewLayout(context!!, R.layout.layout_empty)
                    goodsData.submitList(ArrayList())
                }
            }
        })
    }

    /**
     * Called on resume when logged in, on pull-to-refresh and after a successful claim. On code
     * 200 it writes the formatted balance and the day's gain; errors are only logged.
     */
    private fun loadGoldInfo() {
        val body = JSONObject().apply {
            put("userId", DeviceInfo.meUserid)
        }
        val callRequest =
            HttpClient.request("https://api.shop.example/app/convertMall/gold")
                .content(body.toString()).asJson().build()
        callRequest.execute(object : BeanCallback<PointsBean>(PointsBean()) {
            override fun onResponse(result: PointsBean) {
                if (result.code != null && result.code == 200) {
                    binding.tvGoldCoin.setText("" + AmountFormatter.format(result.data?.gold))
                    // The day's gain is appended as returned by the server, without going through
                    // AmountFormatter.
                    binding.tvDayGold.setText("我的金币，今日获得  " + result.data?.userDayGold)
                }
            }

            override fun onError(o: Call, s: String) {
                MyLog.d("imss", "sb")
            }
        })
    }

    /**
     * Toggles the surrounding market through the MarketFragment instance (imported as
     * ModeSwitcher) and sets that class's isScrollTickEnabled and isDanmuEnabled flags to true.
     */
    private fun onImgToggleClick(it: View?) {
        RewardCodes.track("DTCHANGE02", "2")
        ModeSwitcher.getInstance().toggle()
        MarketFragment.isScrollTickEnabled = true
        MarketFragment.isDanmuEnabled = true
    }

    private fun onGoldDetail1Click(it: View?) {
        openMyPointsOrLogin()
    }

    private fun onGoldDetail2Click(it: View?) {
        openMyPointsOrLogin()
    }

    private fun onGoldDetail3Click(it: View?) {
        openMyPointsOrLogin()
    }

    private fun onPigClick(it: View?) {
        openMyPointsOrLogin()
    }

    /**
     * Any non-empty user id opens the points screen; an empty one opens login instead.
     */
    private fun openMyPointsOrLogin() {
        if (DeviceInfo.meUserid.length > 0) {
            val intent = context?.let { Intent(it, MyPointsActivity::class.java) } ?: Intent()
            startActivity(intent)
        } else {
            val intent = context?.let { Intent(it, LoginActivity::class.java) } ?: Intent()
            startActivity(intent)
        }
    }

    private fun showGoldInstructions(it: View?) {
        // Shows the instructions popup with a dimmed background, closable by back press or an
        // outside touch, and passes 2 to the dialog constructor.
        XPopup.Builder(context)
            .dismissOnBackPressed(java.lang.Boolean.TRUE)
            .dismissOnTouchOutside(true)
            .hasShadowBg(true)
            .navigationBarColor(this.getResources().getColor(R.color.white))
            .asCustom(VoucherPointsInstructionsDialog(MainActivity.getInstance(), 2))
            .show()
    }

    /**
     * The convert button and the shop button start the same screen with the same srcType 2.
     */
    private fun onConvertClick(it: View?) {
        val intent = context?.let {
            Intent(it, GoldShopConvertActivity::class.java)
                .apply { putExtra("srcType", 2) }
        } ?: Intent()
        startActivity(intent)
    }

    private fun onShopClick(it: View?) {
        val intent = context?.let {
            Intent(it, GoldShopConvertActivity::class.java)
                .apply { putExtra("srcType", 2) }
        } ?: Intent()
        startActivity(intent)

    }

    /**
     * Opens the blind box reward screen with srcType 1.
     */
    private fun onBlindBoxClick(it: View?) {
        val intent = context?.let {
            Intent(it, BlindBoxRewardActivity::class.java)
                .apply { putExtra("srcType", 1) }
        } ?: Intent()
        startActivity(intent)
    }

    /**
     * Delegates to JumpHelper.trackNumRedbagPage; this handler does nothing else.
     */
    private fun onNoopClick(it: View?) {
        JumpHelper.getInstance().trackNumRedbagPage()
    }

    private fun onFanKaClick(it: View?) {
        JumpHelper.getInstance().trackTurnBlindPage()
    }

    /**
     * The trailing state is reset to None first so that load-more can fire again after an earlier
     * last page; then paging restarts at page 0.
     */
    private fun refreshAll() {
        helper1.trailingLoadState = LoadState.None
        pageNo = 0
        firstLoad = true
        loadGoodsList()
    }

    // ---------------- 滑动 监听 ----------------
    private fun onScrollChanged(v: View?, x: Int, y: Int, oldX: Int, oldY: Int) {
        // The back-to-top button is shown once the outer scroll passes 500 pixels; for example,
        // 501 shows it and 500 hides it.
        if (y > 500) {
            binding.ivTop.setVisibility(View.VISIBLE)
        } else {
            binding.ivTop.setVisibility(View.GONE)
        }
    }

    private fun onBackToTopClick(it: View?) {
        // Scrolls the outer NestedScrollView smoothly to the origin and shows a toast.
        binding.nestedScroll.smoothScrollTo(0, 0)
        Toaster.show("回到顶部");
    }

    // ---------------- 领取奖励 ----------------
    fun receiveAward(mrType: String) {
        // The loading indicator is hidden in ReceiveAwardCallback.onResponse and onError.
        MainActivity.getInstance().showLoading()
        // Sends the user id and the reward type chosen by onTaskItemClick.
        val body = JSONObject().apply {
            put("userId", DeviceInfo.meUserid)
            put("rType", mrType)
        }

        val callRequest =
            HttpClient.request("https://api.shop.example/app/flipCard/receiveAward")
                .content(body.toString()).asJson().build()
        // A named callback receives the fragment as owner so it can update the task rows and
        // reload the balance once the claim succeeds.
        callRequest.execute(
            MarketFragment2.ReceiveAwardCallback(
                mrType,
                this,
                TurnTappyBean2()
            )
        )
    }

    fun initLoadMore(contentAdapter: BaseQuickAdapter<*, *>) {
        // Wraps goodsData with a trailing load-state adapter. The RecyclerView gets
        // helper1.adapter instead of goodsData, so the load-more footer appears below the goods.
        helper1 =
            QuickAdapterHelper.Builder(contentAdapter).setTrailingLoadStateAdapter(object : TrailingLoadStateAdapter.OnTrailingListener {
                override fun onLoad() {
                    loadGoodsList()
                }

                override fun isAllowLoading(): Boolean {
                    // Blocks load-more while pull-to-refresh is running, so a page request never
                    // overlaps a restart from page 0.
                    return !binding.refreshLayout.isRefreshing
                }

                override fun onFailRetry() {
                    Toaster.show("加载失败，请重新加载")
                }
            }).build()

        // Load-more triggers when the user scrolls to within 4 items of the end of the list.
        helper1.trailingLoadStateAdapter?.preloadSize = 4

        binding.market2List2.setAdapter(helper1.adapter)
    }

    // ---------------- 任务列表 ----------------
    fun loadTaskList() {
        // The task request carries the user id, the phone number from DeviceInfo.userInfo, type 2
        // and the device id.
        val body = JSONObject().apply {
            put("userId", DeviceInfo.meUserid)
            put("phone", DeviceInfo.userInfo.phone)
            put("type", 2)
            put("deviceID", DeviceInfo.getDeviceId())
        }

        val callRequest =
            HttpClient.request("https://api.shop.example/app/flipCard/findList")
                .content(body.toString()).asJson().build()
        callRequest.execute(object : BeanCallback<TurnTappyBean1>(TurnTappyBean1()) {
            override fun onResponse(result: TurnTappyBean1) {
                if (result.code != null && result.code == 200) {
                    // isInvite true makes the invite row claimable ("2"). The sign-in and shopping
                    // statuses are passed through as the server sends them, and the !! throws if
                    // any of these fields is missing.
                    var status1 =
                        if (result.data?.isInvite!!) "2" else "1"
                    var list1: MutableList<market2_list1> = ArrayList()
                    list1.add(market2_list1(title = "邀请好友", status = status1))
                    list1.add(
                        market2_list1(
                            title = "签到",
                            status = result.data?.signInStatus!!
                        )
                    )
                    list1.add(
                        market2_list1(
                            title = "购物",
                            status = result.data?.todayBuyStatus!!
                        )
                    )
                    taskData.submitList(list1)
                }
            }

            // Errors leave the rows as they are.
            override fun onError(o: Call, s: String) {}
        })
    }

    /**
     * Nested and not inner, so it reaches the fragment only through the owner passed in.
     */
    class ReceiveAwardCallback(
        private val mrType: String,
        private val owner: MarketFragment2,
        bean: TurnTappyBean2
    ) : BeanCallback<TurnTappyBean2>(bean) {

        /**
         * The loading indicator is hidden before the code is checked, so it also clears on a
         * failed claim.
         */
        override fun onResponse(result: TurnTappyBean2) {
            MainActivity.getInstance().hideLoading()
            if (result.code != null && result.code == 200) {
                // Maps the reward type to its fixed row: "1" to row 0 (invite), "2" to row 1
                // (sign-in), "4" to row 2 (shopping). Setting the row to status "3" and calling
                // set rebinds it; a claimed shopping row, for example, then shows "已完成" in the
                // lighter colour.
                when (mrType) {
                    "1" -> {
                        var market2_list: market2_list1 = owner.taskData.getTypedItems()[0]
                        market2_list.status = "3"

                        owner.taskData.set(0, market2_list);
                    }

                    "4" -> {
                        var market2_list: market2_list1 = owner.taskData.getTypedItems()[2]
                        market2_list.status = "3"
                        owner.taskData.set(2, market2_list);
                    }

                    "2" -> {
                        var market2_list: market2_list1 = owner.taskData.getTypedItems()[1]
                        market2_list.status = "3"
                        owner.taskData.set(1, market2_list);
                    }
                }

                // After a successful claim the balance is reloaded so the new gold appears.
                owner.loadGoldInfo()
            }
        }

        /**
         * On a network error the loading indicator is hidden and no row changes.
         */
        override fun onError(o: Call, s: String) {
            MainActivity.getInstance().hideLoading()
        }
    }
}
