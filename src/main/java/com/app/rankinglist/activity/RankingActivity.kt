/*
 * Shows a ranking screen with three tabs (yesterday, total and world, per the type_kind comment).
 * Each tab is loaded by a POST request and drawn as top-three slots plus a RecyclerView of the
 * remaining entries. Tab and pool clicks change visibility and styling, set type_kind,
 * YesterJiangchi, WorldheroJiangchi and mActId, and then call getData, getDataStand or
 * getDataHero; Start, pull-to-refresh and GetAward read the same fields, so they have to be set
 * before a fetch. A successful response fills the current user's grade row, decides receivedOpen
 * for the claim button, and sets mFirstdate, mTwodate and mThreedate, which the prize touch
 * handlers read later to show a prize popup. The claim button posts to /flipCard/receivePrize and,
 * on success, shows RankAwardDialog and switches the button to its claimed look.
 */
package com.app.rankinglist.activity

import com.tencent.qcloud.tuicore.TUICore
import com.lxj.xpopup.XPopup
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.app.rankinglist.R
import com.app.rankinglist.base.BaseRankingActivity
import com.app.rankinglist.bean.GetAwardBean
import com.app.rankinglist.bean.ListData
import com.app.rankinglist.bean.RankingBean
import com.app.rankinglist.window.RankAwardDialog
import com.chad.library.adapter4.BaseQuickAdapter
import com.gyf.immersionbar.ImmersionBar
import com.hjq.http.EasyHttp
import com.hjq.http.listener.OnHttpListener
import com.hjq.toast.Toaster
import com.lxj.xpopup.enums.PopupAnimation
import org.json.JSONObject
import unnamed.ChatPopMenu
import com.drake.serialize.intent.putExtras
import unnamed.RequestHelper
import unnamed.ViewExtensions
import unnamed.ViewExtensions.onClick
import unnamed.QuickListAdapter
import unnamed.RankingBinding
import unnamed.ImageLoader
import unnamed.DeviceInfo
class RankingActivity : BaseRankingActivity<RankingBinding>() {
    /**
     * Activity ids and amounts are read once from the launching intent in InitView. The Lest pair
     * belongs to the first pool tab (tvJiangchi1) and the Right pair to the second. mActId is
     * copied from one of the two id fields whenever a pool is chosen.
     */
    var mActidLest: String = ""
    var mActidRight: String = ""
    var mConsumeLest: String = ""
    var mConsumeRight: String = ""

    /**
     * Start, the pull-to-refresh listener, the pool tab clicks and GetAward read this to decide
     * which request runs. Only the three tab clicks change it, and the if/else chains that read it
     * do nothing for any value other than 1, 2 or 3.
     */
    var type_kind = 1     // 1昨日排行 2总排行 3世界神豪
    /**
     * Both pool selections survive tab switches. If the user leaves the yesterday tab and comes
     * back, YesterJiangchiType reloads the pool chosen last, not pool 1.
     */
    var YesterJiangchi = 1      // 当前奖池 1左 2右
    var WorldheroJiangchi = 1      // 当前奖池 1左 2右

    /**
     * Kept so onDestroy can cancel the endless shine animation that animRankBtn starts.
     */
    var animator: ObjectAnimator? = null
    var dialog: androidx.appcompat.app.AlertDialog? = null

    /**
     * One adapter is shared by all three tabs, and each successful load replaces its whole list
     * through submitList.
     */
    var mAdapter: QuickListAdapter<ListData> = QuickListAdapter()
    /**
     * getData, getDataHero and GetAward send this as actId, except that GetAward sends an empty
     * one on tab 2. It starts as mActidLest. YesterJiangchiType and WorldheroJiangchiType reassign
     * it before they fetch, so their requests go out with the pool whose tab they just styled.
     */
    var mActId = ""

    /**
     * These hold the entries ranked "1", "2" and "3" in the last loaded list. They are removed
     * from that list before it reaches the adapter, and SetJiangpinTips reads their goodsList when
     * a top-three prize view is pressed. They therefore describe whichever tab and pool loaded
     * most recently.
     */
    var mFirstdate: ListData? = ListData()
    var mTwodate: ListData? = ListData()
    var mThreedate: ListData? = ListData()

    /**
     * Created at the end of InitView. SetJiangpinTips reaches it only through ?. calls, so a touch
     * before it exists shows nothing.
     */
    private var mChatPopMenu: ChatPopMenu? = null

    override fun getViewBinding(): RankingBinding {
        return RankingBinding.inflate(layoutInflater)
    }

    /**
     * ImmersionBar adds the status bar height to titleBar's top margin, so the title sits below
     * the status bar, and it paints the navigation bar with R.color.white.
     */
    override fun InitStatusBar() {
        ImmersionBar.with(this, false).apply {
            titleBarMarginTop(binding.titleBar)
            navigationBarColor(R.color.white)
            init()
        }.init()
    }

    /**
     * ClickableViewAccessibility is suppressed because the prize views get raw touch listeners
     * that never call performClick.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun InitView() {
        // A missing extra falls back to "", so the four fields are never null after this.
        mActidLest = intent.getStringExtra("ActidLest") ?: ""
        mActidRight = intent.getStringExtra("ActidRight") ?: ""
        mConsumeLest = intent.getStringExtra("ConsumeLest") ?: ""
        mConsumeRight = intent.getStringExtra("ConsumeRight") ?: ""
        // The activity's intent is replaced by a copy, and the four keys are stripped from that
        // copy. Later getIntent() calls see no ranking extras, and from here on the values live
        // only in the four fields.
        setIntent(Intent(intent))
        intent.removeExtra("ActidLest")
        intent.removeExtra("ActidRight")
        intent.removeExtra("ConsumeLest")
        intent.removeExtra("ConsumeRight")

        // Pool 1 is the starting selection for both the yesterday and the world tab, so the first
        // fetch uses the Lest id.
        mActId = mActidLest

        // Both pool labels are built once from the raw amounts. Later styling changes only
        // backgrounds, colours and font weight, never this text.
        binding.tvJiangchi1.text = "${ViewExtensions.formatAmount(mConsumeLest)}元奖池"
        binding.tvJiangchi2.text = "${ViewExtensions.formatAmount(mConsumeRight)}元奖池"

        // Starts the shine sweep across the claim button straight away; it keeps running until
        // onDestroy.
        animRankBtn()

        binding.imgBack.onClick {
            finish()
        }

        // Yesterday tab. It shows the pool tabs and hides the total and world layouts.
        // YesterJiangchiType then decides between layoutYester1 and layoutYester2, sets the
        // background and calls getData for the remembered pool.
        binding.rlYester.onClick {//昨日排行
            binding.yesterSelected.visibility = View.VISIBLE
            binding.tvYester.visibility = View.GONE
            binding.scoreboardSelected.visibility = View.GONE

            binding.tvScoreboard.visibility = View.VISIBLE
            binding.tvYester.setTextColor(ContextCompat.getColor(this, R.color.color_C2B8FF))

            binding.worldheroSelected.visibility = View.GONE
            binding.tvWorldhero.visibility = View.VISIBLE
            binding.tvWorldhero.setTextColor(ContextCompat.getColor(this, R.color.color_C2B8FF))

            binding.jiangchiTabs.visibility = View.VISIBLE

            // type_kind must be 1 before YesterJiangchiType runs, so that a later refresh or claim
            // targets this tab.
            type_kind = 1
            YesterJiangchiType()

            // The yesterday layouts are left alone here because YesterJiangchiType sets their
            // visibility itself.
            binding.layoutScoreboard.layoutRoot.visibility = View.GONE

            binding.layoutHero1.layoutRoot.visibility = View.GONE
            binding.layoutHero2.layoutRoot.visibility = View.GONE
        }
        // Total tab. It has no pool choice, so the pool tabs are hidden and the background is set
        // here. getDataStand sends no actId, so the current pool does not affect this load.
        binding.rlScoreboard.onClick {//总排行
            binding.yesterSelected.visibility = View.GONE
            binding.tvYester.visibility = View.VISIBLE
            binding.tvYester.setTextColor(ContextCompat.getColor(this, R.color.color_FFD3B8))
            binding.scoreboardSelected.visibility = View.VISIBLE

            binding.tvScoreboard.visibility = View.GONE
            binding.worldheroSelected.visibility = View.GONE
            binding.tvWorldhero.visibility = View.VISIBLE
            binding.tvWorldhero.setTextColor(ContextCompat.getColor(this, R.color.color_FFD3B8))

            binding.jiangchiTabs.visibility = View.GONE

            binding.rankingBg.setBackgroundResource(R.mipmap.scoreboard2)

            type_kind = 2
            getDataStand()

            // No *Type method runs for this tab, so all four pool layouts are hidden by hand and
            // only layoutScoreboard is shown.
            binding.layoutYester1.layoutRoot.visibility = View.GONE
            binding.layoutYester2.layoutRoot.visibility = View.GONE

            binding.layoutScoreboard.layoutRoot.visibility = View.VISIBLE

            binding.layoutHero1.layoutRoot.visibility = View.GONE
            binding.layoutHero2.layoutRoot.visibility = View.GONE
        }
        // World tab. It mirrors the yesterday tab: WorldheroJiangchiType chooses between
        // layoutHero1 and layoutHero2, styles the pool tabs and fetches through getDataHero.
        binding.rlWorldhero.onClick {//世界神豪
            binding.yesterSelected.visibility = View.GONE
            binding.tvYester.visibility = View.VISIBLE
            binding.tvYester.setTextColor(ContextCompat.getColor(this, R.color.color_FFE5E5))
            binding.scoreboardSelected.visibility = View.GONE

            binding.tvScoreboard.visibility = View.VISIBLE
            binding.tvScoreboard.setTextColor(ContextCompat.getColor(this, R.color.color_FFE5E5))
            binding.worldheroSelected.visibility = View.VISIBLE
            binding.tvWorldhero.visibility = View.GONE

            binding.jiangchiTabs.visibility = View.VISIBLE

            type_kind = 3
            WorldheroJiangchiType()

            // The hero layouts are not touched here because WorldheroJiangchiType sets their
            // visibility.
            binding.layoutYester1.layoutRoot.visibility = View.GONE
            binding.layoutYester2.layoutRoot.visibility = View.GONE
            binding.layoutScoreboard.layoutRoot.visibility = View.GONE
        }


        // Pool tab clicks act only on tabs 1 and 3; on tab 2 the tabs are hidden and nothing
        // happens. A click records the pool for the current tab, and the matching *Type method
        // restyles and refetches even when the same pool is tapped again.
        binding.tvJiangchi1.onClick {
            if (type_kind == 1) {
                YesterJiangchi = 1
                YesterJiangchiType()
            } else if (type_kind == 3) {
                WorldheroJiangchi = 1
                WorldheroJiangchiType()
            }
        }
        binding.tvJiangchi2.onClick {
            if (type_kind == 1) {
                YesterJiangchi = 2
                YesterJiangchiType()
            } else if (type_kind == 3) {
                WorldheroJiangchi = 2
                WorldheroJiangchiType()
            }
        }

        // Opens RankingRuleActivity with no extras.
        binding.imgGuize.onClick {//规则说明
            startActivity(Intent(this, RankingRuleActivity::class.java))
        }

        // Each prize view passes its place (1, 2 or 3) to SetJiangpinTips. Returning true consumes
        // ACTION_DOWN, which is what lets the later ACTION_UP or ACTION_CANCEL reach this listener
        // and close the popup. All five layouts share three places, so every handler reads the
        // same mFirstdate, mTwodate and mThreedate.
        binding.layoutYester1.prize1.setOnTouchListener { v, event ->
            SetJiangpinTips(event, v, 1)
            true
        }
        binding.layoutYester1.prize2.setOnTouchListener { v, event ->
            SetJiangpinTips(event, v, 2)
            true
        }
        binding.layoutYester1.prize3.setOnTouchListener { v, event ->
            SetJiangpinTips(event, v, 3)
            true
        }
        binding.layoutYester2.prize1.setOnTouchListener { v, event ->
            SetJiangpinTips(event, v, 1)
            true
        }
        binding.layoutYester2.prize2.setOnTouchListener { v, event ->
            SetJiangpinTips(event, v, 2)
            true
        }
        binding.layoutYester2.prize3.setOnTouchListener { v, event ->
            SetJiangpinTips(event, v, 3)
            true
        }
        binding.layoutScoreboard.prize1.setOnTouchListener { v, event ->
            SetJiangpinTips(event, v, 1)
            true
        }
        binding.layoutScoreboard.prize2.setOnTouchListener { v, event ->
            SetJiangpinTips(event, v, 2)
            true
        }
        binding.layoutScoreboard.prize3.setOnTouchListener { v, event ->
            SetJiangpinTips(event, v, 3)
            true
        }
        binding.layoutHero1.prize1.setOnTouchListener { v, event ->
            SetJiangpinTips(event, v, 1)
            true
        }
        binding.layoutHero1.prize2.setOnTouchListener { v, event ->
            SetJiangpinTips(event, v, 2)
            true
        }
        binding.layoutHero1.prize3.setOnTouchListener { v, event ->
            SetJiangpinTips(event, v, 3)
            true
        }
        binding.layoutHero2.prize1.setOnTouchListener { v, event ->
            SetJiangpinTips(event, v, 1)
            true
        }
        binding.layoutHero2.prize2.setOnTouchListener { v, event ->
            SetJiangpinTips(event, v, 2)
            true
        }
        binding.layoutHero2.prize3.setOnTouchListener { v, event ->
            SetJiangpinTips(event, v, 3)
            true
        }

        // The detail buttons need a logged-in user. When userId is empty, the "LoginActivity"
        // route opens through TUICore instead.
        binding.layoutYester1.ivDetailY1.onClick {
            if (DeviceInfo.userId == "") {
                TUICore.startActivity("LoginActivity")
            } else {
                // The amount follows the selected yesterday pool. For example, YesterJiangchi 2
                // sends mConsumeRight, together with mActId, which YesterJiangchiType already set
                // to mActidRight.
                var jinePool = if (YesterJiangchi == 1) {
                    mConsumeLest
                } else {
                    mConsumeRight
                }

                // RankingDetail2Activity gets the pool number, the actId and the pool amount under
                // the keys jiangchi, mActId and jineJiangchi.
                val detailIntent = Intent(this, RankingDetail2Activity::class.java)
                detailIntent.putExtras(
                    "jiangchi" to YesterJiangchi,
                    "mActId" to mActId,
                    "jineJiangchi" to jinePool
                )
                startActivity(detailIntent)
            }
        }
        // Same handling as the layoutYester1 button: both yesterday layouts open the same detail
        // page for the pool selected now.
        binding.layoutYester2.ivDetailY2.onClick {
            if (DeviceInfo.userId == "") {
                TUICore.startActivity("LoginActivity")
            } else {
                var jinePool = if (YesterJiangchi == 1) {
                    mConsumeLest
                } else {
                    mConsumeRight
                }

                val detailIntent = Intent(this, RankingDetail2Activity::class.java)
                detailIntent.putExtras(
                    "jiangchi" to YesterJiangchi,
                    "mActId" to mActId,
                    "jineJiangchi" to jinePool
                )
                startActivity(detailIntent)
            }
        }

        // The total standings detail gets only type 0 and no actId, which matches getDataStand
        // sending none.
        binding.layoutScoreboard.ivDetailJf.onClick {
            if (DeviceInfo.userId == "") {
                TUICore.startActivity("LoginActivity")
            } else {
                val detailIntent = Intent(this, RankingDetailActivity::class.java)
                detailIntent.putExtras("type" to 0)
                startActivity(detailIntent)
            }
        }

        // The world detail buttons follow the yesterday pattern, but they read WorldheroJiangchi
        // and open RankingDetailHeroActivity.
        binding.layoutHero1.ivDetailHero.onClick {
            if (DeviceInfo.userId == "") {
                TUICore.startActivity("LoginActivity")
            } else {
                var jinePool = if (WorldheroJiangchi == 1) {
                    mConsumeLest
                } else {
                    mConsumeRight
                }

                val detailIntent = Intent(this, RankingDetailHeroActivity::class.java)
                detailIntent.putExtras(
                    "jiangchi" to WorldheroJiangchi,
                    "mActId" to mActId,
                    "jineJiangchi" to jinePool
                )
                startActivity(detailIntent)
            }
        }
        binding.layoutHero2.ivDetailHero2.onClick {
            if (DeviceInfo.userId == "") {
                TUICore.startActivity("LoginActivity")
            } else {
                var jinePool = if (WorldheroJiangchi == 1) {
                    mConsumeLest
                } else {
                    mConsumeRight
                }

                val detailIntent = Intent(this, RankingDetailHeroActivity::class.java)
                detailIntent.putExtras(
                    "jiangchi" to WorldheroJiangchi,
                    "mActId" to mActId,
                    "jineJiangchi" to jinePool
                )
                startActivity(detailIntent)
            }
        }

        // receivedOpen is true only after a load showed the user ranked with an unclaimed reward.
        // Taps on a claimed button, or before any such load, send nothing.
        binding.rlRankingBtn.onClick {
            if (receivedOpen) { //打开了领取功能，则可以领取
                GetAward()
            }
        }


        // initAdapter also switches the refresh spinner on, and the first request callback to run
        // switches it off.
        initAdapter()

        // Created last, after all the touch listeners that use it are in place.
        mChatPopMenu = ChatPopMenu(this)
    }

    /**
     * Every successful load sets this to false first, and a successful claim sets it to false as
     * well. It becomes true only in the ranked branch, when data.received is false.
     */
    var receivedOpen = false

    /**
     * Reloads the tab that type_kind names, which is getData for the initial value 1. It then
     * updates the user row: with no user id the avatar and name are hidden, otherwise they are
     * filled from DeviceInfo.userInfo with default_avatar as the placeholder.
     */
    override fun Start() {
        if (type_kind == 1) {
            getData()
        } else if (type_kind == 2) {
            getDataStand()
        } else if (type_kind == 3) {
            getDataHero()
        }


        if (DeviceInfo.userId.isNullOrEmpty()) {
            binding.imgMyAvatar.visibility = View.GONE
            binding.tvMyName.visibility = View.GONE
        } else {
            binding.imgMyAvatar.visibility = View.VISIBLE
            binding.tvMyName.visibility = View.VISIBLE
            ImageLoader.getInstance().load(binding.imgMyAvatar, DeviceInfo.userInfo.icon, R.mipmap.default_avatar, true)
            binding.tvMyName.text = DeviceInfo.userInfo.username
        }
    }


    /**
     * Loads yesterday's ranking for mActId and draws the top three into layoutYester1 or
     * layoutYester2, depending on YesterJiangchi. It then fills the user's grade and award row and
     * gives the other entries to the adapter.
     */
    private fun getData() {
        // The top-three fields are reset before the request, so a response without a given rank
        // leaves that slot as an empty ListData instead of an entry from another tab or pool.
        mFirstdate = ListData() //第一名
        mTwodate = ListData()   //第二名
        mThreedate = ListData()     //第三名

        val json = JSONObject().apply {
            put("userId", DeviceInfo.userId)
            put("actId", mActId)
        }

        RequestHelper.beforeRequest()
        // Both callbacks stop the refresh spinner, but only a response with code 200 changes the
        // podium, the list or the claim state.
        EasyHttp.post(this)
            .api("/flipCard/yesterdayRanking")
            .json(json.toString())
            .request(object : OnHttpListener<RankingBean> {
                override fun onHttpSuccess(result: RankingBean) {
                    binding.swipeRefresh.isRefreshing = false
                    if (result.code == 200) {
                        receivedOpen = false

                        // A 200 response must carry data.list and data.myGrade, and also
                        // data.received when the user is ranked; a null in any of them throws
                        // here.
                        val mList = result.data?.list!!
                        val myGrade = result.data!!.myGrade!!
                        var isAward = 0 //是否有奖励  0代表没有   1代表有
                        var awardNames = ""
                        // myGrade arrives as a string. "-1" and "0" both show the unranked label
                        // with the grey claim button, and differ only in whether rankPrefix and
                        // rankSuffix stay visible. Any other value, for example "7", is shown as
                        // the rank in bold 22sp with color_A93939 and shows the real button.
                        if (myGrade == "-1") {
                            binding.tvMyGrade.setTextColor(ContextCompat.getColor(this@RankingActivity, R.color.color_4A39A9))
                            binding.tvMyGrade.setTypeface(Typeface.create("${binding.tvJiangchi1.text}", Typeface.NORMAL))
                            binding.tvMyGrade.textSize = 14F
                            binding.tvMyGrade.text = "未上榜"
                            binding.rankPrefix.visibility = View.GONE
                            binding.rankSuffix.visibility = View.GONE

                            binding.tvMyAward.visibility = View.GONE
                            binding.rlRankingBtn.visibility = View.GONE
                            binding.rankingBtnGray.visibility = View.VISIBLE
                        } else if (myGrade == "0") {
                            binding.tvMyGrade.setTextColor(ContextCompat.getColor(this@RankingActivity, R.color.color_4A39A9))
                            binding.tvMyGrade.setTypeface(Typeface.create("${binding.tvJiangchi1.text}", Typeface.NORMAL))
                            binding.tvMyGrade.textSize = 14F
                            binding.tvMyGrade.text = "未上榜"
                            binding.rankPrefix.visibility = View.VISIBLE
                            binding.rankSuffix.visibility = View.VISIBLE

                            binding.tvMyAward.visibility = View.GONE
                            binding.rlRankingBtn.visibility = View.GONE
                            binding.rankingBtnGray.visibility = View.VISIBLE
                        } else { //有排名
                            binding.rankPrefix.visibility = View.VISIBLE
                            binding.rankSuffix.visibility = View.VISIBLE
                            binding.tvMyGrade.setTextColor(ContextCompat.getColor(this@RankingActivity, R.color.color_A93939))
                            binding.tvMyGrade.setTypeface(Typeface.create("${binding.tvJiangchi1.text}", Typeface.BOLD))
                            binding.tvMyGrade.textSize = 22F
                            binding.tvMyGrade.text = result.data!!.myGrade!!

                            binding.rankingBtnGray.visibility = View.GONE
                            binding.rlRankingBtn.visibility = View.VISIBLE
                            binding.tvMyAward.visibility = View.VISIBLE

                            // If received is true, the claimed artwork ranking3 is shown and
                            // receivedOpen stays false. If it is false, ranking1 is shown and the
                            // claim path opens.
                            if (result.data!!.received!!) {
                                binding.rankingBtnBg.setBackgroundResource(R.mipmap.ranking3)
                            } else {
                                receivedOpen = true
                                binding.rankingBtnBg.setBackgroundResource(R.mipmap.ranking1)
                            }

                            // isAward controls the reward text below, and only this ranked branch
                            // sets it to 1.
                            isAward = 1
                        }


                        // One pass over the list collects the user's prize names and fills the
                        // top-three slots. Names are joined with commas and no trailing comma:
                        // goods A, B and C give "A,B,C", because at y = 2 the check 3 < 3 fails.
                        for (x in 0 until mList.size) {

                            if (mList[x].userId == DeviceInfo.userId) {
                                for (y in 0 until mList[x].goodsList!!.size) {
                                    awardNames += mList[x].goodsList!![y].goodsName!!
                                    if (y + 1 < mList[x].goodsList!!.size) {
                                        awardNames += ","
                                    }
                                }
                            }

                            // Ranks are matched as the strings "1" to "3", and entries with any
                            // other ranking stay in the list. YesterJiangchi decides which layout
                            // gets the names and avatars.
                            if (YesterJiangchi == 1) {
                                when (mList[x].ranking) {   //排名
                                    "1" -> {   //第一名
                                        mFirstdate = mList[x]
                                        binding.layoutYester1.name1.text = mFirstdate?.userName!!
                                        ImageLoader.getInstance().load(binding.layoutYester1.avatar1, mFirstdate?.icon, R.mipmap.default_avatar, true)
                                    }
                                    "2" -> { //第二名
                                        mTwodate = mList[x]
                                        binding.layoutYester1.name2.text = mTwodate?.userName!!
                                        ImageLoader.getInstance().load(binding.layoutYester1.avatar2, mTwodate?.icon, R.mipmap.default_avatar, true)
                                    }
                                    "3" -> { //第三名
                                        mThreedate = mList[x]
                                        binding.layoutYester1.name3.text = mThreedate?.userName!!
                                        ImageLoader.getInstance().load(binding.layoutYester1.avatar3, mThreedate?.icon, R.mipmap.default_avatar, true)
                                    }
                                }
                            } else if (YesterJiangchi == 2) {
                                when (mList[x].ranking) {   //排名
                                    "1" -> {//第一名
                                        mFirstdate = mList[x]
                                        binding.layoutYester2.name1.text = mFirstdate?.userName!!
                                        ImageLoader.getInstance().load(binding.layoutYester2.avatar1, mFirstdate?.icon, R.mipmap.default_avatar, true)
                                    }
                                    "2" -> {//第二名
                                        mTwodate = mList[x]
                                        binding.layoutYester2.name2.text = mTwodate?.userName!!
                                        ImageLoader.getInstance().load(binding.layoutYester2.avatar2, mTwodate?.icon, R.mipmap.default_avatar, true)
                                    }
                                    "3" -> {//第三名
                                        mThreedate = mList[x]
                                        binding.layoutYester2.name3.text = mThreedate?.userName!!
                                        ImageLoader.getInstance().load(binding.layoutYester2.avatar3, mThreedate?.icon, R.mipmap.default_avatar, true)
                                    }
                                }
                            }
                        }
                        // Without a rank, tvMyAward is already hidden, so its old text is left as
                        // it was.
                        if (isAward == 1) {
                            binding.tvMyAward.text = "获得奖励：$awardNames"   //获得奖品
                        }
                        // The top-three entries are taken out of the list, so the RecyclerView
                        // shows only the rest. For example, a response with ranks 1 to 10 leaves
                        // seven rows.
                        mFirstdate?.let { mList.remove(it) }
                        mTwodate?.let { mList.remove(it) }
                        mThreedate?.let { mList.remove(it) }

                        // Because initAdapter enables the state view, submitting an empty list
                        // here makes the adapter show layout_empty instead of rows.
                        if (mList.isEmpty()) {
                            mAdapter.setStateViewLayout(this@RankingActivity, R.layout.layout_empty)
                            mAdapter.submitList(arrayListOf())
                        } else {
                            mAdapter.submitList(mList)
                        }
                    } else {
                        // Any code other than 200 shows the server message and resets the user row
                        // and the list to the unranked, empty state. receivedOpen keeps its
                        // previous value while the claim button is hidden.
                        Toaster.show(result.msg)
                        binding.tvMyGrade.setTextColor(ContextCompat.getColor(this@RankingActivity, R.color.color_4A39A9))
                        binding.tvMyGrade.setTypeface(Typeface.create("${binding.tvJiangchi1.text}", Typeface.NORMAL))
                        binding.tvMyGrade.textSize = 14F
                        binding.tvMyGrade.text = "未上榜"
                        binding.tvMyAward.visibility = View.GONE
                        binding.rlRankingBtn.visibility = View.GONE
                        binding.rankingBtnGray.visibility = View.VISIBLE
                        mAdapter.setStateViewLayout(this@RankingActivity, R.layout.layout_empty)
                        mAdapter.submitList(arrayListOf())
                    }
                }

                // A transport failure only stops the spinner; the previous podium, list and user
                // row stay on screen.
                override fun onHttpFail(throwable: Throwable) {
                    binding.swipeRefresh.isRefreshing = false
                }
            })
    }


    /**
     * Loads the world tab. It posts userId and mActId to /flipCard/heroRanking and handles the
     * response the way getData does.
     */
    private fun getDataHero() {
        val json = JSONObject().apply {
            put("userId", DeviceInfo.userId)
            put("actId", mActId)
        }

        RequestHelper.beforeRequest()
        EasyHttp.post(this)
            .api("/flipCard/heroRanking")
            .json(json.toString())
            .request(object : OnHttpListener<RankingBean> {
                override fun onHttpSuccess(result: RankingBean) {
                    binding.swipeRefresh.isRefreshing = false
                    if (result.code == 200) {
                        receivedOpen = false
                        // The same non-null requirements as in getData apply: data.list and
                        // data.myGrade, plus data.received in the ranked branch.
                        val mList = result.data?.list!!
                        val myGrade = result.data!!.myGrade!!
                        var isAward = 0 //是否有奖励  0代表没有   1代表有
                        var awardNames = ""
                        if (myGrade == "-1") {
                            binding.tvMyGrade.setTextColor(ContextCompat.getColor(this@RankingActivity, R.color.color_4A39A9))
                            binding.tvMyGrade.setTypeface(Typeface.create("${binding.tvJiangchi1.text}", Typeface.NORMAL))
                            binding.tvMyGrade.textSize = 14F
                            binding.tvMyGrade.text = "未上榜"
                            binding.rankPrefix.visibility = View.GONE
                            binding.rankSuffix.visibility = View.GONE

                            binding.tvMyAward.visibility = View.GONE
                            binding.rlRankingBtn.visibility = View.GONE
                            binding.rankingBtnGray.visibility = View.VISIBLE
                        } else if (myGrade == "0") {
                            binding.tvMyGrade.setTextColor(ContextCompat.getColor(this@RankingActivity, R.color.color_4A39A9))
                            binding.tvMyGrade.setTypeface(Typeface.create("${binding.tvJiangchi1.text}", Typeface.NORMAL))
                            binding.tvMyGrade.textSize = 14F
                            binding.tvMyGrade.text = "未上榜"
                            binding.rankPrefix.visibility = View.VISIBLE
                            binding.rankSuffix.visibility = View.VISIBLE

                            binding.tvMyAward.visibility = View.GONE
                            binding.rlRankingBtn.visibility = View.GONE
                            binding.rankingBtnGray.visibility = View.VISIBLE
                        } else { //有排名
                            binding.rankPrefix.visibility = View.VISIBLE
                            binding.rankSuffix.visibility = View.VISIBLE
                            binding.tvMyGrade.setTextColor(ContextCompat.getColor(this@RankingActivity, R.color.color_A93939))
                            binding.tvMyGrade.setTypeface(Typeface.create("${binding.tvJiangchi1.text}", Typeface.BOLD))
                            binding.tvMyGrade.textSize = 22F
                            binding.tvMyGrade.text = result.data!!.myGrade!!
                            binding.rankingBtnGray.visibility = View.GONE
                            binding.rlRankingBtn.visibility = View.VISIBLE
                            binding.tvMyAward.visibility = View.VISIBLE

                            if (result.data!!.received!!) {
                                binding.rankingBtnBg.setBackgroundResource(R.mipmap.ranking3)
                            } else {
                                receivedOpen = true
                                binding.rankingBtnBg.setBackgroundResource(R.mipmap.ranking1)
                            }

                            isAward = 1
                        }

                        // The prize names are joined with commas as in getData, and ranks "1" to
                        // "3" go into the slots.
                        for (x in 0 until mList.size) {

                            if (mList[x].userId == DeviceInfo.userId) {
                                for (y in 0 until mList[x].goodsList!!.size) {
                                    awardNames += mList[x].goodsList!![y].goodsName!!
                                    if (y + 1 < mList[x].goodsList!!.size) {
                                        awardNames += ","
                                    }
                                }
                            }

                            // WorldheroJiangchi picks layoutHero1 or layoutHero2, the same way
                            // YesterJiangchi does for the yesterday layouts.
                            if (WorldheroJiangchi == 1) {
                                when (mList[x].ranking) {   //排名
                                    "1" -> {//第一名
                                        mFirstdate = mList[x]
                                        binding.layoutHero1.name1.text = mFirstdate?.userName!!
                                        ImageLoader.getInstance().load(binding.layoutHero1.avatar1, mFirstdate?.icon, R.mipmap.default_avatar, true)
                                    }
                                    "2" -> {//第二名
                                        mTwodate = mList[x]
                                        binding.layoutHero1.name2.text = mTwodate?.userName!!
                                        ImageLoader.getInstance().load(binding.layoutHero1.avatar2, mTwodate?.icon, R.mipmap.default_avatar, true)
                                    }
                                    "3" -> {//第三名
                                        mThreedate = mList[x]
                                        binding.layoutHero1.name3.text = mThreedate?.userName!!
                                        ImageLoader.getInstance().load(binding.layoutHero1.avatar3, mThreedate?.icon, R.mipmap.default_avatar, true)
                                    }
                                }
                            } else if (WorldheroJiangchi == 2) {
                                when (mList[x].ranking) {   //排名
                                    "1" -> {//第一名
                                        mFirstdate = mList[x]
                                        binding.layoutHero2.name1.text = mFirstdate?.userName!!
                                        ImageLoader.getInstance().load(binding.layoutHero2.avatar1, mFirstdate?.icon, R.mipmap.default_avatar, true)
                                    }
                                    "2" -> {//第二名
                                        mTwodate = mList[x]
                                        binding.layoutHero2.name2.text = mTwodate?.userName!!
                                        ImageLoader.getInstance().load(binding.layoutHero2.avatar2, mTwodate?.icon, R.mipmap.default_avatar, true)
                                    }
                                    "3" -> {//第三名
                                        mThreedate = mList[x]
                                        binding.layoutHero2.name3.text = mThreedate?.userName!!
                                        ImageLoader.getInstance().load(binding.layoutHero2.avatar3, mThreedate?.icon, R.mipmap.default_avatar, true)
                                    }
                                }
                            }
                        }
                        if (isAward == 1) {
                            binding.tvMyAward.text = "获得奖励：$awardNames"   //获得奖品
                        }
                        // The top-three entries are removed before submitList, so the list and the
                        // podium show no entry twice.
                        mFirstdate?.let { mList.remove(it) }
                        mTwodate?.let { mList.remove(it) }
                        mThreedate?.let { mList.remove(it) }
                        if (mList.isEmpty()) {
                            mAdapter.setStateViewLayout(this@RankingActivity, R.layout.layout_empty)
                            mAdapter.submitList(arrayListOf())
                        } else {
                            mAdapter.submitList(mList)
                        }
                    } else {
                        // On any code other than 200 this matches getData: the server message, the
                        // unranked user row and the empty list.
                        Toaster.show(result.msg)

                        binding.tvMyGrade.setTextColor(ContextCompat.getColor(this@RankingActivity, R.color.color_4A39A9))
                        binding.tvMyGrade.setTypeface(Typeface.create("${binding.tvJiangchi1.text}", Typeface.NORMAL))
                        binding.tvMyGrade.textSize = 14F
                        binding.tvMyGrade.text = "未上榜"
                        binding.tvMyAward.visibility = View.GONE
                        binding.rlRankingBtn.visibility = View.GONE
                        binding.rankingBtnGray.visibility = View.VISIBLE
                        mAdapter.setStateViewLayout(this@RankingActivity, R.layout.layout_empty)
                        mAdapter.submitList(arrayListOf())
                    }
                }

                // A failure only stops the spinner and leaves whatever the world tab showed
                // before.
                override fun onHttpFail(throwable: Throwable) {
                    binding.swipeRefresh.isRefreshing = false
                }
            })
    }


    /**
     * Loads the total standings. The body carries only userId, so the result does not depend on
     * either pool, and the top three go into layoutScoreboard.
     */
    private fun getDataStand() {
        val json = JSONObject().apply {
            put("userId", DeviceInfo.userId)
        }

        RequestHelper.beforeRequest()
        EasyHttp.post(this)
            .api("/flipCard/standings")
            .json(json.toString())
            .request(object : OnHttpListener<RankingBean> {
                override fun onHttpSuccess(result: RankingBean) {
                    binding.swipeRefresh.isRefreshing = false
                    if (result.code == 200) {
                        receivedOpen = false
                        // data.list and data.myGrade must be present in a 200 response, as in the
                        // other two loads.
                        val mList = result.data?.list!!
                        val myGrade = result.data!!.myGrade!!
                        var isAward = 0 //是否有奖励  0代表没有   1代表有
                        var awardNames = ""

                        if (myGrade == "-1") {
                            binding.tvMyGrade.setTextColor(ContextCompat.getColor(this@RankingActivity, R.color.color_4A39A9))
                            binding.tvMyGrade.setTypeface(Typeface.create("${binding.tvJiangchi1.text}", Typeface.NORMAL))
                            binding.tvMyGrade.textSize = 14F
                            binding.tvMyGrade.text = "未上榜"
                            binding.rankPrefix.visibility = View.GONE
                            binding.rankSuffix.visibility = View.GONE

                            binding.tvMyAward.visibility = View.GONE
                            binding.rlRankingBtn.visibility = View.GONE
                            binding.rankingBtnGray.visibility = View.VISIBLE
                        } else if (myGrade == "0") {
                            binding.tvMyGrade.setTextColor(ContextCompat.getColor(this@RankingActivity, R.color.color_4A39A9))
                            binding.tvMyGrade.setTypeface(Typeface.create("${binding.tvJiangchi1.text}", Typeface.NORMAL))
                            binding.tvMyGrade.textSize = 14F
                            binding.tvMyGrade.text = "未上榜"
                            binding.rankPrefix.visibility = View.VISIBLE
                            binding.rankSuffix.visibility = View.VISIBLE

                            binding.tvMyAward.visibility = View.GONE
                            binding.rlRankingBtn.visibility = View.GONE
                            binding.rankingBtnGray.visibility = View.VISIBLE
                        } else { //有排名
                            binding.rankPrefix.visibility = View.VISIBLE
                            binding.rankSuffix.visibility = View.VISIBLE
                            binding.tvMyGrade.setTextColor(ContextCompat.getColor(this@RankingActivity, R.color.color_A93939))
                            binding.tvMyGrade.setTypeface(Typeface.create("${binding.tvJiangchi1.text}", Typeface.BOLD))
                            binding.tvMyGrade.textSize = 22F
                            binding.tvMyGrade.text = result.data!!.myGrade!!

                            binding.rankingBtnGray.visibility = View.GONE
                            binding.rlRankingBtn.visibility = View.VISIBLE
                            binding.tvMyAward.visibility = View.VISIBLE

                            if (result.data!!.received!!) {
                                binding.rankingBtnBg.setBackgroundResource(R.mipmap.ranking3)
                            } else {
                                receivedOpen = true
                                binding.rankingBtnBg.setBackgroundResource(R.mipmap.ranking1)
                            }

                            isAward = 1
                        }

                        for (x in 0 until mList.size) {

                            if (mList[x].userId == DeviceInfo.userId) {
                                for (y in 0 until mList[x].goodsList!!.size) {
                                    awardNames += mList[x].goodsList!![y].goodsName!!
                                    if (y + 1 < mList[x].goodsList!!.size) {
                                        awardNames += ","
                                    }
                                }
                            }

                            // There is no pool branch here: ranks "1" to "3" go straight into
                            // layoutScoreboard.
                            when (mList[x].ranking) {   //排名
                                "1" -> {//第一名
                                    mFirstdate = mList[x]
                                    binding.layoutScoreboard.name1.text = mFirstdate?.userName!!
                                    ImageLoader.getInstance().load(binding.layoutScoreboard.avatar1, mFirstdate?.icon, R.mipmap.default_avatar, true)
                                }
                                "2" -> {//第二名
                                    mTwodate = mList[x]
                                    binding.layoutScoreboard.name2.text = mTwodate?.userName!!
                                    ImageLoader.getInstance().load(binding.layoutScoreboard.avatar2, mTwodate?.icon, R.mipmap.default_avatar, true)
                                }
                                "3" -> {//第三名
                                    mThreedate = mList[x]
                                    binding.layoutScoreboard.name3.text = mThreedate?.userName!!
                                    ImageLoader.getInstance().load(binding.layoutScoreboard.avatar3, mThreedate?.icon, R.mipmap.default_avatar, true)
                                }
                            }
                        }
                        if (isAward == 1) {
                            binding.tvMyAward.text = "获得奖励：$awardNames"   //获得奖品
                        }
                        // The top-three entries are removed before submitList, so the RecyclerView
                        // shows only the rest.
                        mFirstdate?.let { mList.remove(it) }
                        mTwodate?.let { mList.remove(it) }
                        mThreedate?.let { mList.remove(it) }
                        if (mList.isEmpty()) {
                            mAdapter.setStateViewLayout(this@RankingActivity, R.layout.layout_empty)
                            mAdapter.submitList(arrayListOf())
                        } else {
                            mAdapter.submitList(mList)
                        }
                    } else {
                        // On any code other than 200, the user row becomes unranked and the list
                        // becomes empty, as in getData.
                        Toaster.show(result.msg)

                        binding.tvMyGrade.setTextColor(ContextCompat.getColor(this@RankingActivity, R.color.color_4A39A9))
                        binding.tvMyGrade.setTypeface(Typeface.create("${binding.tvJiangchi1.text}", Typeface.NORMAL))
                        binding.tvMyGrade.textSize = 14F
                        binding.tvMyGrade.text = "未上榜"
                        binding.tvMyAward.visibility = View.GONE
                        binding.rlRankingBtn.visibility = View.GONE
                        binding.rankingBtnGray.visibility = View.VISIBLE
                        mAdapter.setStateViewLayout(this@RankingActivity, R.layout.layout_empty)
                        mAdapter.submitList(arrayListOf())
                    }
                }

                // A failure only stops the spinner.
                override fun onHttpFail(throwable: Throwable) {
                    binding.swipeRefresh.isRefreshing = false
                }
            })
    }

    /**
     * Sets up pull-to-refresh and the shared list adapter. InitView calls it once.
     */
    private fun initAdapter() {
        // The spinner is shown at once and stays until the callback of the first request that runs
        // clears it.
        binding.swipeRefresh.isRefreshing = true
        binding.swipeRefresh.setColorSchemeColors(Color.rgb(76, 175, 243))
        // Pull-to-refresh repeats the fetch for the current tab, using whatever pool and mActId
        // the last selection left.
        binding.swipeRefresh.setOnRefreshListener {
            if (type_kind == 1) {
                getData()
            } else if (type_kind == 2) {
                getDataStand()
            } else if (type_kind == 3) {
                getDataHero()
            }
        }
        // Enables the adapter's state view, which the load methods set to layout_empty whenever
        // they submit an empty list.
        mAdapter.isStateViewEnable = true

        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        mAdapter.run {
            setItemAnimation(BaseQuickAdapter.AnimationType.AlphaIn)
            // Each row shows the rank text, the avatar (pic_error as placeholder), the name, and
            // the entry's prize names joined with commas.
            setLayoutAndListener(R.layout.item_ranking_list) { holder, _, item ->
                holder.getView<TextView>(R.id.tv_grade).text = item.ranking
                ImageLoader.getInstance().load(holder.getView<ImageView>(R.id.img_avatar), item.icon, R.drawable.pic_error, true)
                holder.getView<TextView>(R.id.tv_name).text = item.userName
                val jiangpinLay = holder.getView<TextView>(R.id.tv_jiangli)

                var jiangpinItem = ""

                // Each name is followed by a comma only when another goods entry follows, so one
                // entry gives just its name and an empty goodsList gives "".
                item.goodsList!!.forEachIndexed { index, goodsList ->
                    jiangpinItem += goodsList.goodsName!!
                    if (index + 1 < item.goodsList!!.size) {
                        jiangpinItem += ","
                    }
                }

                jiangpinLay.text = jiangpinItem
                // If the row layout enables marquee scrolling for this TextView, it only runs
                // while the view is selected.
                jiangpinLay.isSelected = true
            }
        }
        binding.recyclerView.adapter = mAdapter

    }

    /**
     * Shows the prize names of place dengji while a finger is down and hides them on release. It
     * reads mFirstdate, mTwodate or mThreedate, so the popup describes the list loaded last,
     * whichever layout the touched view is in.
     */
    fun SetJiangpinTips(event: MotionEvent, mView: View, dengji: Int) {  //等级
        when (event.action) {
            //按下操作
            MotionEvent.ACTION_DOWN -> {
                var jiangpinItem = ""
                // A dengji outside 1 to 3 leaves the text empty, which leads to the toast below.
                when (dengji) {
                    1 -> {
                        mFirstdate?.goodsList!!.forEachIndexed { index, goodsList ->
                            jiangpinItem += goodsList.goodsName!!
                            if (index + 1 < mFirstdate?.goodsList!!.size) {
                                jiangpinItem += ","
                            }
                        }
                    }
                    2 -> {
                        mTwodate?.goodsList!!.forEachIndexed { index, goodsList ->
                            jiangpinItem += goodsList.goodsName!!
                            if (index + 1 < mTwodate?.goodsList!!.size) {
                                jiangpinItem += ","
                            }
                        }
                    }
                    3 -> {
                        mThreedate?.goodsList!!.forEachIndexed { index, goodsList ->
                            jiangpinItem += goodsList.goodsName!!
                            if (index + 1 < mThreedate?.goodsList!!.size) {
                                jiangpinItem += ","
                            }
                        }
                    }
                }

                // An empty text, for example from a place whose goodsList is empty, shows the
                // support toast and no popup.
                if (jiangpinItem == null || jiangpinItem.isEmpty()) {
                    Toaster.show("数据异常，请联系客服！")
                    return
                }

                // The content is set before showAt, so the popup anchored to the pressed view
                // shows this place's names.
                mChatPopMenu?.setContent(jiangpinItem)
                mChatPopMenu?.showAt(mView, 100)
            }
            // UP and CANCEL both dismiss, so the popup also closes when a parent takes over the
            // gesture.
            MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> mChatPopMenu?.dismiss()
        }
    }

    /**
     * Applies the world pool held in WorldheroJiangchi. It swaps the background, the visible hero
     * layout, the tab artwork, the colours and the font weight, points mActId at the matching id,
     * and then calls getDataHero. mActId has to change before the fetch because the request body
     * reads it.
     */
    fun WorldheroJiangchiType() {
        if (WorldheroJiangchi == 1) {
            binding.rankingBg.setBackgroundResource(R.mipmap.worldhero1)
            binding.layoutHero1.layoutRoot.visibility = View.VISIBLE
            binding.layoutHero2.layoutRoot.visibility = View.GONE
            binding.jiangchiTabs.setBackgroundResource(R.drawable.stroke_ff8787_50)
            binding.tvJiangchi1.setBackgroundResource(R.mipmap.worldhero19)
            binding.tvJiangchi2.setBackgroundResource(android.R.color.transparent)
            binding.tvJiangchi1.setTextColor(ContextCompat.getColor(this, R.color.color_381D1D))
            binding.tvJiangchi2.setTextColor(ContextCompat.getColor(this, R.color.color_FFE8B6))
            binding.tvJiangchi1.typeface = Typeface.create("${binding.tvJiangchi1.text}", Typeface.BOLD)
            binding.tvJiangchi2.typeface = Typeface.create("${binding.tvJiangchi2.text}", Typeface.NORMAL)
            // Pool 1 uses the Lest id, the same pairing the world detail buttons use for the
            // amount.
            mActId = mActidLest
            getDataHero()
        } else if (WorldheroJiangchi == 2) {
            binding.rankingBg.setBackgroundResource(R.mipmap.worldhero11)
            binding.layoutHero1.layoutRoot.visibility = View.GONE
            binding.layoutHero2.layoutRoot.visibility = View.VISIBLE
            binding.jiangchiTabs.setBackgroundResource(R.drawable.stroke_ff87d8_50)
            binding.tvJiangchi1.setBackgroundResource(android.R.color.transparent)
            binding.tvJiangchi2.setBackgroundResource(R.mipmap.worldhero20)
            binding.tvJiangchi1.setTextColor(ContextCompat.getColor(this, R.color.color_FFE8B6))
            binding.tvJiangchi2.setTextColor(ContextCompat.getColor(this, R.color.color_381D1D))
            binding.tvJiangchi1.typeface = Typeface.create("${binding.tvJiangchi1.text}", Typeface.NORMAL)
            binding.tvJiangchi2.typeface = Typeface.create("${binding.tvJiangchi2.text}", Typeface.BOLD)
            mActId = mActidRight
            getDataHero()
        }
    }

    /**
     * The yesterday counterpart of WorldheroJiangchiType, ending in getData. Any value other than
     * 1 or 2 changes nothing and fetches nothing.
     */
    fun YesterJiangchiType() {
        if (YesterJiangchi == 1) {
            binding.rankingBg.setBackgroundResource(R.mipmap.yester18)
            binding.layoutYester1.layoutRoot.visibility = View.VISIBLE
            binding.layoutYester2.layoutRoot.visibility = View.GONE
            binding.jiangchiTabs.setBackgroundResource(R.drawable.stroke_a287ff_50)
            binding.tvJiangchi1.setBackgroundResource(R.mipmap.yester6)
            binding.tvJiangchi2.setBackgroundResource(android.R.color.transparent)
            binding.tvJiangchi1.setTextColor(ContextCompat.getColor(this, R.color.color_361D38))
            binding.tvJiangchi2.setTextColor(ContextCompat.getColor(this, R.color.color_FFE8B6))
            binding.tvJiangchi1.typeface = Typeface.create("${binding.tvJiangchi1.text}", Typeface.BOLD)
            binding.tvJiangchi2.typeface = Typeface.create("${binding.tvJiangchi2.text}", Typeface.NORMAL)
            // mActId is assigned before getData because getData copies it into the request JSON.
            mActId = mActidLest
            getData()
        } else if (YesterJiangchi == 2) {
            binding.rankingBg.setBackgroundResource(R.mipmap.yester30)
            binding.layoutYester1.layoutRoot.visibility = View.GONE
            binding.layoutYester2.layoutRoot.visibility = View.VISIBLE
            binding.tvJiangchi1.setBackgroundResource(android.R.color.transparent)
            binding.jiangchiTabs.setBackgroundResource(R.drawable.stroke_e2659b_50)
            binding.tvJiangchi2.setBackgroundResource(R.mipmap.yester6)
            binding.tvJiangchi1.setTextColor(ContextCompat.getColor(this, R.color.color_FFE8B6))
            binding.tvJiangchi2.setTextColor(ContextCompat.getColor(this, R.color.color_361D38))
            binding.tvJiangchi1.typeface = Typeface.create("${binding.tvJiangchi1.text}", Typeface.NORMAL)
            binding.tvJiangchi2.typeface = Typeface.create("${binding.tvJiangchi2.text}", Typeface.BOLD)
            mActId = mActidRight
            getData()
        }
    }


    //奖励领取
    private fun GetAward() {
        // The claim body holds userId, the actId of the current pool (empty for tab 2, whose
        // standings carry none), and rType equal to type_kind. For example, a claim from world
        // pool 2 sends mActidRight with rType 3.
        val json = JSONObject().apply {
            put("userId", DeviceInfo.userId)
            if (type_kind == 2) {
                put("actId", "")
            } else {
                put("actId", mActId)
            }
            put("rType", type_kind)
        }


        RequestHelper.beforeRequest()
        EasyHttp.post(this)
            .api("/flipCard/receivePrize")
            .json(json.toString())
            .request(object : OnHttpListener<GetAwardBean> {
                override fun onHttpSuccess(result: GetAwardBean) {
                    binding.swipeRefresh.isRefreshing = false
                    // On success the reward popup opens with result.data, and the button changes
                    // to the claimed look without reloading the ranking.
                    if (result.code == 200) {

                        // XPopup shows RankAwardDialog centred over a shadow. A back press or an
                        // outside touch dismisses it, and isDestroyOnDismiss(false) keeps the
                        // popup instance after it closes.
                        XPopup.Builder(this@RankingActivity)
                            .dismissOnBackPressed(true)
                            .dismissOnTouchOutside(true)
                            .hasShadowBg(true)
                            .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                            .navigationBarColor(resources.getColor(R.color.white))
                            .isViewMode(false)
                            .isDestroyOnDismiss(false)
                            .asCustom(
                                RankAwardDialog(
                                    this@RankingActivity,
                                    result.data!!
                                )
                            )
                            .show()

                        // Setting receivedOpen to false means a second tap on the button sends no
                        // second claim.
                        receivedOpen = false
                        binding.rankingBtnGray.visibility = View.GONE
                        binding.rlRankingBtn.visibility = View.VISIBLE
                        binding.rankingBtnBg.setBackgroundResource(R.mipmap.ranking3)
                    } else {
                        // A refused claim only shows the server message. receivedOpen stays true,
                        // so the user can tap again.
                        Toaster.show(result.msg)
                    }
                }

                // A network failure changes nothing except the spinner, and the button stays
                // claimable.
                override fun onHttpFail(throwable: Throwable) {
                    binding.swipeRefresh.isRefreshing = false
                }
            })
    }

    /**
     * Stop, Resume and Destroy have empty bodies here; onDestroy does the animator cleanup
     * instead.
     */
    override fun Stop() {

    }

    override fun Resume() {

    }

    override fun Destroy() {

    }

    /**
     * Sweeps rankBtnShine along x from -400 to 400 px every 2500 ms, without end. With the default
     * restart mode, each cycle jumps back to -400.
     */
    fun animRankBtn() {
        animator = ObjectAnimator.ofFloat(binding.rankBtnShine, "translationX", -400f, 400f)
        animator?.let {
            it.duration = 2500
            it.repeatCount = ValueAnimator.INFINITE
            it.start()
        }
    }

    override fun InitData() {
    }

    /**
     * The infinite animator is cancelled and dropped here. Otherwise it would keep running and
     * keep a reference to rankBtnShine after the activity is gone.
     */
    override fun onDestroy() { //結束page

        super.onDestroy()

        animator?.let {
            it.cancel()
            animator = null
        }

    }

}
