/*
 * Runs a three-card flipping prize game across numbered levels. It loads the player's progress and
 * the level list from the server, then shows the current level, a tabbed goods list and an
 * auto-scrolling marquee of winners. A card tap sends a flip request whose result goes to
 * IsWinCallback. postShowWinCard and postShowLoseCard turn a given card. The first half of each
 * flip swaps the card face. animateCardOpen then finishes it and, depending on stage, either opens
 * the two other cards or ends the round. The fields stage, turnState and turnPhase gate every new
 * tap. Paying with gold or through the popup clears turnPhase so that the next flip is accepted.
 */
package com.app.turn_blind.activity

import android.content.Intent
import com.tencent.qcloud.tuicore.TUICore
import com.lxj.xpopup.XPopup
import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.app.Dialog
import android.graphics.Typeface
import android.os.Build
import android.os.SystemClock
import android.text.Spannable
import android.text.SpannableString
import android.text.style.RelativeSizeSpan
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.RotateAnimation
import android.view.animation.ScaleAnimation
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.RequiresApi
import androidx.recyclerview.widget.LinearLayoutManager
import com.app.apackage.application.MyApp
import com.app.apackage.bean.BasciBean1
import com.app.apackage.utils.MyLog
import com.app.turn_blind.R
import com.app.turn_blind.base.BaseActivity
import com.app.turn_blind.bean.AccIdBean
import com.app.turn_blind.bean.ActivityData
import com.app.turn_blind.bean.GoodList
import com.app.turn_blind.bean.IsWinTurnBean
import com.app.turn_blind.bean.KouLing
import com.app.turn_blind.bean.PointsBean
import com.app.turn_blind.bean.Records
import com.app.turn_blind.bean.TurnBlindBean1
import com.app.turn_blind.bean.unClaimedPrizesBean
import com.torvalio.dream.main.fragment.SpeedyLinearLayoutManager
import com.app.turn_blind.window.PayGoldDialog
import com.app.turn_blind.window.PurchaseInstructionsDialog
import com.app.turn_blind.window.ShopDetailsDialog
import com.app.turn_blind.window.YQDialog
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.resource.bitmap.Downsampler
import com.gyf.immersionbar.ImmersionBar
import com.hjq.toast.Toaster
import java.io.File
import java.util.ArrayList
import java.util.Random
import java.util.concurrent.TimeUnit
import org.json.JSONException
import org.json.JSONObject
import unnamed.ActivityTurnCardFreeBinding
import unnamed.DeviceInfo
import unnamed.BgmPlayer
import unnamed.ChineseNumberConverter
import unnamed.ClipboardUtils
import unnamed.ItemAdapter
import unnamed.ClickHelper
import unnamed.RuleDialog
import unnamed.CardGameEndDialog
import okhttp3.Call
import unnamed.HttpClient
import com.hjq.http.utils.callback.BeanCallback
import unnamed.ThreadUtils
import unnamed.ActionMessage
import unnamed.PopupPayment
import unnamed.RewardDialog
import unnamed.RecordDialog
import unnamed.QuickListAdapter
import unnamed.SoundRegistry

import unnamed.dp2px
import unnamed.enableEdgeToEdge
import unnamed.limitLength
import unnamed.setThrottledClickListener
/**
 * Several fields such as stage are written both on the main thread and from tasks on
 * DeviceInfo.scheduler. Only the view changes are posted through ThreadUtils.post.
 */
class TurnCardFreeActivity : BaseActivity<ActivityTurnCardFreeBinding>() {
    /**
     * Fed by refreshGoodsList with the goods of the level picked by mPos2.
     */
    var goodsAdapter: QuickListAdapter<GoodList>? = null
    /**
     * Assigned in initRecordList, which InitView runs. startAutoScroll and postRefreshRecords read
     * it, so they must not run before that.
     */
    lateinit var layoutManager5: SpeedyLinearLayoutManager
    var recordAdapter: ItemAdapter<Records>? = null
    /**
     * Loop flag for the background loop in startAutoScroll. fetchTurnRecords sets it once, and
     * Destroy clears it, which ends the loop after its current sleep.
     */
    var autoScroll = false
    /**
     * While true, turnCard refuses to flip and calls fetchUnclaimedPrizes again. The response of
     * that request sets or clears this flag.
     */
    var hasUnclaimedPrize = false
    /**
     * Stays null until initRotateAnimation runs. Until then updateRotateButton returns early.
     */
    var rotateAnimation: RotateAnimation? = null
    /**
     * 当前所在关卡
     */
    var step = 0
    /**
     * Index of the last level. refreshTurnUi treats step + 1 == maxGate as showing the final
     * level. If the server sends 0, fetchTurnRecords uses list size - 1, so a 6-level list gives
     * 5.
     */
    var maxGate = 0
    var isPaying = false
    /**
     * Numeric balance from fetchGold. showPayGoldDialog needs at least 50.
     */
    var gold = 0.0
    /**
     * Loaded by fetchTurnRecords. openPayPopup and showGoodsPicker dereference it with !!, so they
     * need a successful load first.
     */
    var activityData: ActivityData? = null

    // 翻卡流程状态：0 空闲，1 正在翻所选卡，2 正在翻其余卡，3 本轮结束，4 已跳转查看奖品
    var stage = 0
    // 本轮结果：1 翻中，2 未翻中
    var turnPhase = 0
    /**
     * Tells animateCardOpen which faces the two untapped cards get. 1 (tapped card won) gives one
     * win face and one lose face. 2 (tapped card lost) gives two win faces. 0 means the round is
     * over.
     */
    var turnState = 0
    // 被点击的卡片位置
    var turnIndex = 0

    var pwYQDialog: RecordDialog? = null
    var explainDialog: RuleDialog? = null
    /**
     * goodsPickDialog, prizeDialog and couponDialog are checked with isShowing before a new one is
     * built, so a second tap cannot stack a duplicate.
     */
    var goodsPickDialog: CardGameEndDialog? = null
    var selectedGoods: GoodList? = null
    var prizeDialog: RewardDialog? = null
    var couponDialog: CardGameEndDialog? = null
    var payPopup: PopupPayment? = null
    var linearLayoutManager: LinearLayoutManager? = null
    /**
     * acctName, consumeAmount, accId and turnType hold the only copies of the launch extras,
     * because InitView removes them from the intent.
     */
    var acctName = ""
    var consumeAmount = ""
    var accId = ""
    /**
     * Order id from the payment popup or the server. While it is non-empty, refreshTurnUi switches
     * to tab 2 on level 0. It is cleared by the second event code in onEventBusCome.
     */
    var orderId3 = ""
    /**
     * "0" or "1" picks the card face images in the flip animations. Only "0" loads the GIFs.
     */
    var turnType = "0"
    /**
     * isFree and isNew together pick the end button's action and image. A null isFree sends the
     * user to login. Card taps go ahead only when isNew is false and isFree is non-null.
     */
    var isFree: Boolean? = true
    var isNew: Boolean? = true
    /**
     * Selected goods tab, from 1 to 4. refreshGoodsList maps 1 to the last level, 2 to step + 1, 3
     * to step + 2 and 4 to level 0. prevPos2 is the tab that updateTabs highlighted last.
     */
    var mPos2 = 1
    var prevPos2 = 1
    /**
     * Rows bound by position in the marquee adapter. pendingRecords is the copy that gets appended
     * each time the marquee nears its end.
     */
    var records2 = ArrayList<Records>()
    var pendingRecords = ArrayList<Records>()
    /**
     * Marquee position last scrolled to. Starting at -1 makes the first tick scroll to 0.
     */
    var scrollY2 = -1
    /**
     * Start calls fetchUnclaimedPrizes only while this is true. It becomes false when the server
     * reports no prize to claim.
     */
    var needRefresh = true
    /**
     * Status sent with each flip. fetchTurnRecords sets "2" for a won, unfinished run and "1"
     * otherwise. showGoodsPicker sets "3" before the cash-out call. The end button allows cash-out
     * only in "2".
     */
    var status = "1"

    companion object {
        private var instance: TurnCardFreeActivity? = null

        /**
         * Creates an instance on the first call and returns that same object on later calls.
         */
        fun getInstance(): TurnCardFreeActivity {
            if (instance == null) {
                instance = TurnCardFreeActivity()
            }
            return instance!!
        }
    }

    /**
     * Dark status bar text, dark navigation icons and a transparent navigation bar. keyboardEnable
     * lets the layout move for the soft keyboard.
     */
    override fun initImmersionBar() {
        super.initImmersionBar()
        ImmersionBar.with(this, false).apply {
            statusBarDarkFont(true)
            navigationBarDarkIcon(true)      // 反色，可以让导航栏图标变成黑色
            keyboardEnable(true)             // 解决软键盘与底部输入框冲突问题
            autoDarkModeEnable(true)
            navigationBarColor(android.R.color.transparent)
            init()
        }.init()
    }

    /**
     * Builds the vertical marquee list. Item animations are off and up to 50 views are cached, so
     * the steady scrolling doesn't rebind rows. The bind listener reads records2 by position, so
     * records2 must match the list handed to the adapter; fetchTurnRecords passes records2 itself.
     */
    fun initRecordList() {
        layoutManager5 = SpeedyLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        layoutManager5.setSpeedyEnabled(true)

        binding.rvRecords.layoutManager = layoutManager5
        binding.rvRecords.itemAnimator = null
        binding.rvRecords.setItemViewCacheSize(50)
        binding.rvRecords.setHasFixedSize(true)

        recordAdapter = ItemAdapter<Records>(this, R.layout.item_inform_list)
        recordAdapter?.setOnBindListener { holder, position ->
            holder.setText(R.id.tv_name1, "恭喜${records2[position].userName?.limitLength(5)}")
            holder.setText(R.id.tv_name2, "闯至第${records2[position].step}关")
            holder.setText(R.id.tv_name3, "获得${records2[position].goods?.goodsName?.limitLength(12)}")

            val img_avatar = holder.getView(R.id.img_avatar) as ImageView
            // 加载头像
            Glide.with(this@TurnCardFreeActivity)
                .load(records2[position].icon)
                .error(R.drawable.default_avatar)
                .set(Downsampler.DECODE_FORMAT, DecodeFormat.PREFER_RGB_565)
                .circleCrop()
                .dontAnimate()
                .into(img_avatar)
        }
        binding.rvRecords.adapter = recordAdapter

    }

    override fun isEventBusEnabled() = true

    /**
     * Clearing autoScroll lets the background scroll loop exit. The music is stopped and released,
     * and both adapters are detached from their lists.
     */
    override fun Destroy() {
        autoScroll = false
        records2.clear()
        pendingRecords.clear()

        BgmPlayer.stop()
        BgmPlayer.release()
        activityData = null
        binding.rvGoods.adapter = null
        binding.rvRecords.adapter = null

        rotateAnimation = null
    }

    @RequiresApi(29)
    override fun InitView() {
        if (Build.VERSION.SDK_INT >= 29) {
            enableEdgeToEdge()
            window.setNavigationBarContrastEnforced(false)
        }

        // Missing extras fall back to empty strings, and turnType falls back to "0".
        acctName = intent.getStringExtra("acctName") ?: ""
        consumeAmount = intent.getStringExtra("consume") ?: ""
        accId = intent.getStringExtra("accId") ?: ""
        turnType = intent.getStringExtra("turnType") ?: "0"

        // Replaces the intent with a copy, strips the four extras and drops the reference. After
        // this, only the fields above hold those values.
        setIntent(Intent(intent))
        intent.removeExtra("acctName")
        intent.removeExtra("consume")
        intent.removeExtra("accId")
        intent.removeExtra("turnType")
        intent = null

        // Uses the downloaded font file for the level title and account name when it exists,
        // otherwise a bold typeface. Any exception from loading a bad file is caught and printed,
        // leaving the default typeface.
        val fontFile = File(MyApp.getInstance().appPath, "eryaxindahei.ttf")
        try {
            if (fontFile.exists()) {
                val typeface = Typeface.createFromFile(fontFile)
                binding.tvLevel.typeface = typeface
                binding.tvAcctName.typeface = typeface
            } else {
                binding.tvLevel.typeface = Typeface.create("" + binding.tvLevel.text, Typeface.BOLD)
                binding.tvAcctName.typeface = Typeface.create("" + binding.tvAcctName.text, Typeface.BOLD)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        initGoodsList()

        initRecordList()

        // The animated GIFs are shown only for turnType "0".
        if (turnType == "0") {
            // 使用 Glide 加载本地 GIF 图片
            Glide.with(this).asGif().load(R.mipmap.turn_card35).into(binding.imgGif1)
            // 使用 Glide 加载本地 GIF 图片
            Glide.with(this).asGif().load(R.mipmap.turn_card35).into(binding.imgGif2)
        }
        binding.tvAcctName.text = acctName

        // 返回，翻卡过程中不可返回
        binding.rlBack.setThrottledClickListener {
            // Back works only in stage 0, the same rule onKeyDown applies to the hardware key.
            when (stage) {
                0 -> finish()
            }
        }

        binding.rlTurnBlindMusic.setThrottledClickListener { // 处理关闭音效的方法

            // DeviceInfo.switches[2] is the music on/off flag that BgmPlayer.setEnabled reads.
            // Turning it off pauses the player; turning it on re-enables it. Either way
            // updateRotateButton syncs the icon and its spin.
            if (DeviceInfo.switches[2]) {
                DeviceInfo.switches[2] = false
                BgmPlayer.pause()
                // 设置图片资源
                updateRotateButton()
            } else {
                DeviceInfo.switches[2] = true
                BgmPlayer.setEnabled(DeviceInfo.switches[2])
                updateRotateButton()
            }
        }
        // --- 旋转动画初始化单独抽出来 ---
        initRotateAnimation()

        binding.imgExplain.setThrottledClickListener { // 显示规则说明弹框
            showExchangeDialog()
        }

        // 结束按钮点击
        binding.tvEndOK.setThrottledClickListener {
            // Branch order matters. Login comes first, then the unclaimed free turn, then the gold
            // payment for a new paid turn. Only after those does cash-out apply, and it needs
            // status "2" and at least one level cleared.
            when {
                isFree == null -> {
                    TUICore.startActivity("LoginActivity")
                }

                isFree == true && isNew == true -> clickFreeTurn()
                isFree == false && isNew == true -> showPayGoldDialog()
                status != "2" -> Toaster.show("无法进行见好就收！")
                // 还没翻卡
                step < 1 -> Toaster.show("无法进行见好就收！")
                else -> {
                    showGoodsPicker()
                }
            }
        }

        // 奖品记录
        binding.imgRecord.setThrottledClickListener { // 处理点击事件
            showPrizeDialogRecord()
        }

        // 邀请好友
        binding.tvYqjl.setThrottledClickListener { // 处理点击事件
            showInviteDialog()
        }

        binding.ivHdsm.setThrottledClickListener {
            XPopup.Builder(this)
                .dismissOnBackPressed(true)
                .dismissOnTouchOutside(true)
                .hasShadowBg(true)
                .navigationBarColor(resources.getColor(R.color.white))
                .asCustom(PurchaseInstructionsDialog(this, 12, "", ""))
                .show()
        }

        binding.ivFx.setThrottledClickListener { // 处理点击事件
            copyKouLing()
        }

        // Taps are ignored while a free turn is still unclaimed. ClickHelper then allows at most
        // one tap per card every 3000 ms before turnCard gets the card's position, 1 to 3.
        binding.turnImg1.setOnClickListener {
            if (isFree == true && isNew == true) {
                return@setOnClickListener
            }
            if (!ClickHelper.getInstance().isClickAllowed(binding.turnImg1, 3000)) {
                return@setOnClickListener
            }

            turnCard(1,status)
        }
        binding.turnImg2.setOnClickListener {
            if (isFree == true && isNew == true) {
                return@setOnClickListener
            }
            if (!ClickHelper.getInstance().isClickAllowed(binding.turnImg2, 3000)) {
                return@setOnClickListener
            }
            turnCard(2,status)
        }
        binding.turnImg3.setOnClickListener {
            if (isFree == true && isNew == true) {
                return@setOnClickListener
            }
            if (!ClickHelper.getInstance().isClickAllowed(binding.turnImg3, 3000)) {
                return@setOnClickListener
            }
            turnCard(3,status)
        }

        // Each tab sets mPos2, moves the highlight and reloads the goods list for the new tab.
        binding.llZjdj.setThrottledClickListener {
            mPos2 = 1

            updateTabs(1)

            refreshGoodsList()
        }

        binding.llDqjl.setThrottledClickListener {
            mPos2 = 2

            updateTabs(2)

            refreshGoodsList()
        }

        binding.llNextjl.setThrottledClickListener {
            mPos2 = 3

            updateTabs(3)

            refreshGoodsList()
        }

        binding.llAwjl.setThrottledClickListener {
            mPos2 = 4

            updateTabs(4)

            refreshGoodsList()
        }

        // 延迟播放背景音乐
        DeviceInfo.scheduler.schedule(Runnable {
            //播放背景音乐
            BgmPlayer.play(this, R.raw.fkmh_bgm, true, 1.0f)
            BgmPlayer.setEnabled(DeviceInfo.switches[2])
        }, 500, TimeUnit.MILLISECONDS)
    }

    override fun Start() {
        // Logged-out users only get the marquee data and the entrance animation. Logged-in users
        // are checked for unclaimed prizes first, but only while needRefresh is true.
        if (DeviceInfo.userId.isNullOrEmpty()) {
            fetchTurnRecords()
            postEntranceAnimation()
        } else {
            if (needRefresh) {
                fetchUnclaimedPrizes()
                postEntranceAnimation()
                fetchTurnRecords()
            } else {
                postEntranceAnimation()
                fetchTurnRecords()
            }
        }

        // Syncs the music icon each time the screen starts.
        updateRotateButton()
    }

    // --- 抽出：更新按钮背景 + 动画 ---
    fun updateRotateButton() {
        if (rotateAnimation == null) return

        // On: spinning icon turn_card43. Off: static turn_card44 with the spin cancelled.
        if (DeviceInfo.switches[2]) {
            binding.imgMusic.setBackgroundResource(R.mipmap.turn_card43)
            binding.imgMusic.startAnimation(rotateAnimation)
        } else {
            binding.imgMusic.setBackgroundResource(R.mipmap.turn_card44)
            rotateAnimation?.cancel()
        }
    }

    // --- 初始化旋转动画 ---
    fun initRotateAnimation() {
        // Spins a full turn around the view centre every 2 seconds, forever. fillAfter keeps the
        // last frame if the animation is cancelled.
        rotateAnimation = RotateAnimation(
            0f, 360f,
            RotateAnimation.RELATIVE_TO_SELF, 0.5f,
            RotateAnimation.RELATIVE_TO_SELF, 0.5f
        ).apply {
            fillAfter = true
            repeatCount = Animation.INFINITE
            duration = 2000
        }
    }

    @Throws(JSONException::class)
    fun openPayPopup() {
        val popup = payPopup
        if (popup != null && popup.isPopupShowing) {
            return
        }

        // Throws if fetchTurnRecords has not loaded the activity yet.
        val bean: ActivityData = activityData!!

        payPopup = PopupPayment(this, this, acctName, bean).apply {
            setPaymentDismissListener(object : PopupPayment.PaymentDismissListener {
                override fun onDismissed(popupWindow: PopupWindow, result1: String) {
                    orderId3 = result1

                    if (orderId3.isNotEmpty()) {
                        turnPhase = 0
                        Toaster.show("支付成功，请翻卡！")

                        mPos2 = 2
                        updateTabs(mPos2)
                        refreshGoodsList()

                        isPaying = false
                    }
                }

            })
        }
        payPopup?.showPopupAtLocation(binding.imgExplain, Gravity.BOTTOM)
    }

    fun showPayGoldDialog() {
        // Needs a balance of at least 50. For example, 49.99 only shows the toast, while 50 opens
        // the confirm dialog that calls payByGold.
        if (gold< 50) {
            Toaster.show("金币不足")
        }else{
            XPopup.Builder(this).dismissOnBackPressed(true)
                .dismissOnTouchOutside(true)
                .hasShadowBg(true)
                .navigationBarColor(resources.getColor(R.color.white))
                .asCustom(PayGoldDialog(this, object : PayGoldDialog.AgreeClickListener {
                    override fun onAgree() {
                        payByGold()
                    }
                }))
                .show()
        }
    }

    /**
     * Highlights the tab in the field mPos2, not in the parameter. Every caller in this class sets
     * mPos2 to the value it passes, so the two match. Then it restores the old tab's look and
     * records the new one. Example: prevPos2 1 and a call for 3 show tab 3, hide tab 1's mark and
     * store 3.
     */
    fun updateTabs(_mPos2: Int) {
        when (mPos2) {
            1 -> {
                binding.markZjdj.visibility = View.VISIBLE
                binding.bgZjdj.setBackgroundResource(R.mipmap.turn_card41)
            }

            2 -> {
                binding.markDqjl.visibility = View.VISIBLE
                binding.bgDqjl.setBackgroundResource(R.mipmap.turn_card39)
            }

            3 -> {
                binding.markNextjl.visibility = View.VISIBLE
                binding.bgNextjl.setBackgroundResource(R.mipmap.turn_card40)
            }

            4 -> {
                binding.markAwjl.visibility = View.VISIBLE
                binding.bgAwjl.setBackgroundResource(R.mipmap.turn_card38)

            }
        }

        // Reset previous selection
        if (mPos2 != prevPos2) {
            when (prevPos2) {
                1 -> {
                    binding.markZjdj.visibility = View.GONE
                    binding.bgZjdj.setBackgroundResource(R.mipmap.turn_card29)
                }

                2 -> {
                    binding.markDqjl.visibility = View.GONE
                    binding.bgDqjl.setBackgroundResource(R.mipmap.turn_card27)
                }

                3 -> {
                    binding.markNextjl.visibility = View.GONE
                    binding.bgNextjl.setBackgroundResource(R.mipmap.turn_card28)
                }

                4 -> {
                    binding.markAwjl.visibility = View.GONE
                    binding.bgAwjl.setBackgroundResource(R.mipmap.turn_card26)
                }
            }
        }

        prevPos2 = _mPos2
    }

    fun showInviteDialog() {
        XPopup.Builder(this)
            .dismissOnBackPressed(true)
            .hasShadowBg(true)
            .navigationBarColor(resources.getColor(R.color.white))
            .asCustom(YQDialog(this))
            .show()
    }

    fun loadData() {}

    /**
     * Puts all three cards back on their back face and fades and scales each from half size over
     * 500 ms. Stage returns to 0. turnPhase is cleared unless it is 2, so after a losing flip
     * turnCard stays blocked until a payment path clears it.
     */
    fun playEntranceAnimation() {
        resetCardBackgrounds()

        // 第一张卡片
        binding.turnImg1.startAnimation(
            AnimationSet(true).apply {
                addAnimation(ScaleAnimation(0.5f, 1f, 0.5f, 1f, Animation.RELATIVE_TO_SELF, .5f, Animation.RELATIVE_TO_SELF, .5f))
                addAnimation(AlphaAnimation(0f, 1f))
                duration = 500
            }
        )
        // 第二张卡片
        binding.turnImg2.startAnimation(
            AnimationSet(true).apply {
                addAnimation(ScaleAnimation(0.5f, 1f, 0.5f, 1f, Animation.RELATIVE_TO_SELF, .5f, Animation.RELATIVE_TO_SELF, .5f))
                addAnimation(AlphaAnimation(0f, 1f))
                duration = 500
            }
        )

        // 第三张卡片
        binding.turnImg3.startAnimation(
            AnimationSet(true).apply {
                addAnimation(ScaleAnimation(0.5f, 1f, 0.5f, 1f, Animation.RELATIVE_TO_SELF, .5f, Animation.RELATIVE_TO_SELF, .5f))
                addAnimation(AlphaAnimation(0f, 1f))
                duration = 500
            }
        )

        stage = 0 // 设置初始状态为0，表示初始状态
        if (turnPhase != 2) {
            turnPhase = 0
        }
    }

    /**
     * 自动滚动
     */
    fun startAutoScroll() {
        // Background loop that posts one step to the main thread every 2 seconds while autoScroll
        // is true. Near the end, postRefreshRecords splices in more rows instead of scrolling.
        // Example: with 16 rows, it scrolls through position 10, and the tick after that (position
        // 11 = 16 - 5) splices.
        ThreadUtils.execute {
            while (autoScroll) {
                ThreadUtils.post {
                    // Compared on the main thread inside the post, so itemCount and scrollY2 are
                    // read where the adapter is changed.
                    if (scrollY2 == layoutManager5.itemCount - 5) {
                        postRefreshRecords()
                    } else {
                        scrollY2++
                        binding.rvRecords.smoothScrollToPosition(scrollY2)
                    }
                }
                SystemClock.sleep(2000) // 每2秒滚动
            }
        }
    }

    /**
     * Opens the goods detail popup for one goods id and its label.
     */
    fun showShopDetails(shopId: String, goodsLevel: String) {
        XPopup.Builder(this)
            .dismissOnBackPressed(true)
            .hasShadowBg(true)
            .navigationBarColor(resources.getColor(R.color.white))
            .asCustom(ShopDetailsDialog(this, shopId, goodsLevel))
            .show()
    }

    /**
     * Shows the state for the next flip. With a level cleared (step > 0), the end button switches
     * to cash-out. If the upcoming level is the last one, the view jumps to tab 1 and hides tab 3;
     * otherwise it shows tab 2. At level 0, isFree and isNew pick the button image. Example: step
     * 2 and maxGate 5 give "3/5", current level 3, next level 4, and the converter gets "3" for
     * the title.
     */
    fun refreshTurnUi() {
        if (step> 0){
            binding.tvEndOK.setBackgroundResource(R.mipmap.turn_card33)
            if (step +1 ==  maxGate){
                mPos2 = 1

                updateTabs(1)

                binding.llNextjl.visibility = View.GONE
            }else {
                binding.llNextjl.visibility = View.VISIBLE

                mPos2 = 2

                updateTabs(2)
            }
        }else{
            binding.llNextjl.visibility = View.VISIBLE
            when(isFree){
                null -> binding.tvEndOK.setBackgroundResource(R.mipmap.turn_card48)

                true -> {
                    if (isNew == true){
                        binding.tvEndOK.setBackgroundResource(R.mipmap.turn_card48)
                    }else{
                        binding.tvEndOK.setBackgroundResource(R.mipmap.turn_card46)
                    }
                }

                false -> {
                    if (isNew == true){
                        binding.tvEndOK.setBackgroundResource(R.mipmap.turn_card47)
                    }else{
                        binding.tvEndOK.setBackgroundResource(R.mipmap.turn_card46)
                    }
                }
            }
            if (orderId3 != ""){
                mPos2 = 2

                updateTabs(2)
            }
        }

        // The progress counter and titles show step + 1, since step counts cleared levels.
        binding.tvProgress.text = (step+1).toString() + "/" + maxGate
        binding.tvCurrentLevel.text = "" + (step+1)
        if (step + 1 == maxGate){
            binding.layoutNextLevel.visibility = View.GONE
        }else{
            binding.layoutNextLevel.visibility = View.VISIBLE
            binding.tvNextLevel.text = ""+ (step + 2)
        }

        val str:String = "" + (step+1)
        val string = ChineseNumberConverter.getInstance().convertToChinese(str)
        binding.tvLevel.text = "第 $string 关"

        // Reloads the goods list last, so it matches the tab chosen above.
        refreshGoodsList()
    }

    /**
     * Cash-out. Offers the goods of the current level. Picking one sets status "3" and calls
     * turnCard with position 0, so no card is animated and no loading dialog is shown.
     */
    fun showGoodsPicker() {
        val dialog = goodsPickDialog
        if (dialog != null && dialog.isShowing) {
            return
        }

        // Needs activityData loaded and a level entry at index step.
        val goodsList = activityData?.list!![step].goodsList!!

        goodsPickDialog = CardGameEndDialog(this, goodsList, "", object : CardGameEndDialog.OnRewardSelectListener {
            override fun onRewardSelected(dialog: Dialog, value: GoodList) {
                status = "3"
                selectedGoods = value
                turnCard(0,status)
            }
        }).apply { show() }
        ClickHelper.getInstance().setDialogWidth(this, goodsPickDialog, 980)
    }

    /**
     * Keeps the marquee looping. It drops the rows already scrolled past, appends another copy of
     * pendingRecords and jumps back to the top. Example: scrollY2 11 on 16 rows removes 6 rows,
     * leaving 10, then adds 16 to make 26. Position 0 then shows what was row 6, and scrollY2
     * restarts at 0.
     */
    fun postRefreshRecords() {
        ThreadUtils.post {
            scrollY2 -= 5

            for (i in 0 until scrollY2) {
                records2.removeAt(0)
            }

            records2.addAll(pendingRecords)
            recordAdapter?.replaceItemRange(0, scrollY2, records2)
            layoutManager5.scrollToPositionWithOffset(0, (-5f).dp2px())

            scrollY2 = 0
        }
    }

    /**
     * Lets scheduler tasks run the animation on the main thread.
     */
    fun postEntranceAnimation() {
        ThreadUtils.post { playEntranceAnimation() }
    }

    /**
     * Same wrapper for refreshTurnUi.
     */
    fun postRefreshTurnUi() {
        ThreadUtils.post {
            refreshTurnUi()
        }
    }

    /**
     * The text returned on dismiss decides what happens. The two "go view" answers open the
     * physical-goods or virtual-goods screen and set stage 4, so resumeData reloads when the user
     * comes back. Any other answer resets the tabs, replays the deal sound and reloads at once.
     * needRefresh is set either way, so the next Start checks prizes again.
     */
    fun showPrizeDialog(mgrade: String, mGoodList: GoodList) {
        val dialog = prizeDialog
        if (dialog != null && dialog.isShowing) {
            return
        }

        prizeDialog = RewardDialog(this, mgrade, mGoodList, object : RewardDialog.DismissListener {
            override fun onDismissed(dialog: Dialog, value: String) {
                needRefresh = true
                if (value == "前往查看真实物品") {
                    stage = 4
                    TUICore.startActivity("MyStuffListActivity")
                } else if (value == "前往查看虚拟物品") {
                    stage = 4
                    TUICore.startActivity("MyCouponActivity")
                } else {
                    stage = 0
                    mPos2 = 1

                    updateTabs(mPos2)

                    refreshGoodsList()
                    SoundRegistry.play("turn_fapai", 0)
                    postEntranceAnimation()
                    fetchTurnRecords()
                }
            }
        }).apply {
            show()
        }
        ClickHelper.getInstance().setDialogWidth(this, prizeDialog, 880)
    }

    /**
     * Can't be cancelled, so the user has to pick a prize. The pick goes to givePrizes with
     * orderId3 and mStep, where a mStep of "-1" means no grade.
     */
    fun showPrizeDialog2(mGoodList: ArrayList<GoodList>, mStep: String, mType: String) {
        val dialog = couponDialog
        if (dialog != null && dialog.isShowing) {
            return
        }

        couponDialog = CardGameEndDialog(this, mGoodList, mType, object : CardGameEndDialog.OnRewardSelectListener {
            override fun onRewardSelected(dialog: Dialog, value: GoodList) {
                givePrizes(dialog, orderId3, value.id!!, mStep, value)
            }
        }).withCancelable(false).withCanceledOnTouchOutside(false)

        couponDialog?.show()
        ClickHelper.getInstance().setDialogWidth(this, couponDialog, 880)
    }

    /**
     * Picks the level whose goods to show. Example with 6 levels and step 2: tab 2 shows level 3
     * and tab 3 shows level 4. With step 4, tab 3 would need level 6, so it falls back to the last
     * level, 5. Tab 1 updates only when there are more than 2 levels.
     */
    fun refreshGoodsList() {
        if (activityData == null) return

        if (activityData!!.list == null) return
        if (activityData!!.list!!.isNotEmpty()) {
            when(mPos2) {
                1 -> {
                    val maxGate2 = activityData!!.list!!.size
                    if ( maxGate2 > 2){
                        goodsAdapter?.submitList(activityData!!.list!![maxGate2-1].goodsList!!)
                    }
                }
                2 -> {
                    if (step + 1 <= activityData!!.list!!.size - 1) {
                        goodsAdapter?.submitList(activityData!!.list!![step + 1].goodsList!!)
                    }else{
                        goodsAdapter?.submitList(activityData!!.list!![activityData!!.list!!.size - 1].goodsList!!)
                    }
                }

                3 -> {
                    if (step + 2 <= activityData!!.list!!.size - 1){
                        goodsAdapter?.submitList(activityData!!.list!![step + 2].goodsList!!)
                    }else{
                        goodsAdapter?.submitList(activityData!!.list!![activityData!!.list!!.size - 1].goodsList!!)
                    }
                }
                4 -> {
                    goodsAdapter?.submitList(activityData!!.list!![0].goodsList!!)
                }
            }
        }
    }

    /**
     * turn_card2 is the face-down image that every round starts from.
     */
    fun resetCardBackgrounds() {
        binding.turnImg1.setBackgroundResource(R.mipmap.turn_card2)
        binding.turnImg2.setBackgroundResource(R.mipmap.turn_card2)
        binding.turnImg3.setBackgroundResource(R.mipmap.turn_card2)
    }

    /**
     * Rules dialog for this turnType, sized by ClickHelper.
     */
    private fun showExchangeDialog() {
        explainDialog = RuleDialog(this, turnType, object : RuleDialog.Callback {
            override fun onRuleSelected(dialog: Dialog, value: String) {
            }
        }).apply { show() }
        ClickHelper.getInstance().setDialogWidth(this, explainDialog, 880)
    }

    /**
     * Prize record dialog for this activity id, sized by ClickHelper.
     */
    private fun showPrizeDialogRecord() {
        pwYQDialog = RecordDialog(this, this, accId, object : RecordDialog.ResultListener {
            override fun onResult(dialog: Dialog, value: String) {
            }
        }).apply { show() }
        ClickHelper.getInstance().setDialogWidth(this, pwYQDialog, 980)
    }

    // 所选卡片翻开后的后半段动画
    private fun animateCardOpen(mView: View) {
        // Second half of a flip. It turns from 270 to 360 degrees and grows back to full size over
        // 200 ms. The first half stops at 90 degrees, edge-on, where the face is swapped out of
        // sight.
        val animator = ObjectAnimator.ofPropertyValuesHolder(
            mView,
            PropertyValuesHolder.ofFloat("scaleX", 0.7f, 1.0f),
            PropertyValuesHolder.ofFloat("scaleY", 0.7f, 1.0f),
            PropertyValuesHolder.ofFloat("rotationY", 270.0f, 360.0f)
        )
        animator.duration = 200
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationEnd(animation: Animator) {
                // Both untapped cards end here while stage is 2. The first one moves stage to 3
                // and clears turnState. The second then takes the else branch, and its delayed
                // block matches no turnState and does nothing.
                if (stage == 2) {
                    // 其余卡片也已翻开，本轮结束
                    stage = 3
                    turnState = 0
                    if (turnPhase == 1) {
                        // A win with step equal to maxGate ends the run. After 1 s the end button
                        // is reset, stage returns to 0 and the prize check runs. stage is written
                        // from the scheduler thread; only the button change is posted.
                        if (step == maxGate) {
                            DeviceInfo.scheduler.schedule(Runnable {
                                ThreadUtils.post {
                                    if (step > 0) {
                                        binding.tvEndOK.setBackgroundResource(R.mipmap.turn_card33)
                                    } else {
                                        binding.tvEndOK.setBackgroundResource(R.mipmap.turn_card46)
                                    }
                                }
                                stage = 0
                                fetchUnclaimedPrizes()
                            }, 1000, TimeUnit.MILLISECONDS)
                        } else {
                            // 翻中，进入下一关
                            DeviceInfo.scheduler.schedule(Runnable {
                                postRefreshTurnUi()
                                SoundRegistry.play("turn_fapai", 0)
                                postEntranceAnimation()
                            }, 1500, TimeUnit.MILLISECONDS)
                        }
                    } else {
                        // Loss. After 1 s the button is reset and the prize check runs. turnPhase
                        // stays 2, which keeps turnCard blocked.
                        DeviceInfo.scheduler.schedule(Runnable {
                            ThreadUtils.post {
                                if (step > 0) {
                                    binding.tvEndOK.setBackgroundResource(R.mipmap.turn_card33)
                                } else {
                                    binding.tvEndOK.setBackgroundResource(R.mipmap.turn_card46)
                                }
                            }
                            stage = 0
                            fetchUnclaimedPrizes()
                        }, 1000, TimeUnit.MILLISECONDS)
                    }
                } else {
                    // 翻开其余两张卡片
                    var mview1: View? = null
                    var mview2: View? = null
                    when (turnIndex) {
                        1 -> {
                            mview1 = binding.turnImg2
                            mview2 = binding.turnImg3
                        }

                        2 -> {
                            mview1 = binding.turnImg1
                            mview2 = binding.turnImg3
                        }

                        3 -> {
                            mview1 = binding.turnImg1
                            mview2 = binding.turnImg2
                        }
                    }
                    ThreadUtils.postDelayed({
                        when (turnState) {
                            1 -> {
                                stage = 2
                                // nextInt(10) is even for 0, 2, 4, 6 and 8, which is half of its
                                // ten values. So either untapped card is equally likely to get the
                                // win face.
                                if (Random().nextInt(10) % 2 == 0) {
                                    animateCardBackWin(mview1!!)
                                    animateCardBackLose(mview2!!)
                                } else {
                                    animateCardBackLose(mview1!!)
                                    animateCardBackWin(mview2!!)
                                }
                            }

                            // After a loss, both untapped cards show the win face.
                            2 -> {
                                stage = 2
                                animateCardBackWin(mview1!!)
                                animateCardBackWin(mview2!!)
                            }
                        }
                    }, 500)
                }
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }

            override fun onAnimationStart(animation: Animator) {
            }
        })
        animator.start()
    }

    // 翻卡前半段，露出未中奖牌面
    private fun animateCardBackLose(view: View) {
        // First half of a flip. It shrinks to 0.7 and turns to 90 degrees over 200 ms, then puts
        // on the losing face for turnType "0" or "1". Any other turnType keeps the current image.
        // The flip then continues in animateCardOpen.
        val animator = ObjectAnimator.ofPropertyValuesHolder(
            view,
            PropertyValuesHolder.ofFloat("scaleX", 1.0f, 0.7f),
            PropertyValuesHolder.ofFloat("scaleY", 1.0f, 0.7f),
            PropertyValuesHolder.ofFloat("rotationY", 0.0f, 90.0f)
        )
        animator.duration = 200
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationEnd(animation: Animator) {
                when (turnType) {
                    "0" -> view.setBackgroundResource(R.mipmap.turn_card18)
                    "1" -> view.setBackgroundResource(R.mipmap.turn_card16)
                }
                animateCardOpen(view)
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }

            override fun onAnimationStart(animation: Animator) {
            }
        })
        animator.start()
    }

    // 翻卡前半段，露出中奖牌面
    private fun animateCardBackWin(view: View) {
        // Same first half as animateCardBackLose, but it puts on the winning face.
        val animator = ObjectAnimator.ofPropertyValuesHolder(
            view,
            PropertyValuesHolder.ofFloat("scaleX", 1.0f, 0.7f),
            PropertyValuesHolder.ofFloat("scaleY", 1.0f, 0.7f),
            PropertyValuesHolder.ofFloat("rotationY", 0.0f, 90.0f)
        )
        animator.duration = 200
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationEnd(animation: Animator) {
                when (turnType) {
                    "0" -> view.setBackgroundResource(R.mipmap.turn_card17)
                    "1" -> view.setBackgroundResource(R.mipmap.turn_card15)
                }
                animateCardOpen(view)
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }

            override fun onAnimationStart(animation: Animator) {
            }
        })
        animator.start()
    }

    /**
     * Fetches the balance. A non-200 code or an error shows 0.00 and leaves gold unchanged. On
     * success, goldShow is shown as text and gold holds the number that showPayGoldDialog checks.
     */
    private fun fetchGold() {
        val json = JSONObject()
        json.put("userId", DeviceInfo.userId)

        HttpClient.post("https://api.example/app/convertMall/gold").content(json.toString())
            .jsonType().build().execute(object: BeanCallback<PointsBean>(PointsBean()) {

                override fun onResponse(result: PointsBean) {
                    if (result.code != 200) {
                        binding.tvGold.text = "我的金币:0.00"
                        return
                    }
                    binding.tvGold.text = "我的金币:" + result.data?.goldShow!!
                    gold = result.data?.gold!!
                }

                override fun onError(error: Call?, msg: String?) {
                    MyLog.d("imss", "sb")
                    binding.tvGold.text = "我的金币:0.00"
                }
            })
    }

    /**
     * Asks whether a prize is still to be claimed. With code 200 and data, only the first entry is
     * used: its order id is stored and the pick dialog opens. An empty list shows a toast. A
     * message saying there is nothing to claim clears both flags. Other failures leave them as
     * they are.
     */
    fun fetchUnclaimedPrizes() {
        val json = JSONObject()
        json.put("actId", accId)
        json.put("userId", DeviceInfo.userId)
        json.put("aType",10)

        HttpClient.post("https://api.example/app/flipCard/unclaimedPrizes").content(json.toString())
            .jsonType().build().execute(object: BeanCallback<unClaimedPrizesBean>(unClaimedPrizesBean()) {

                override fun onResponse(result: unClaimedPrizesBean) {
                    if (result.code?.toInt() == 200) {
                        needRefresh = true
                        if (result.data!!.isNotEmpty()) {
                            // "1" only for a win at the entry's last gate. Example: step "5",
                            // maxGate "5" and a win give "1"; the same numbers without a win give
                            // "2".
                            val type = if (result.data!![0].maxGate == result.data!![0].step
                                && result.data!![0].isWin == true) "1" else "2"
                            // This local shadows the step field, which stays untouched. It stays
                            // "-1" for a lost entry, so givePrizes then sends no grade.
                            var step: String = "-1"
                            if (result.data!![0].isWin == true){
                                step = result.data!![0].step!!
                            }
                            hasUnclaimedPrize = true
                            orderId3 = result.data!![0].orderId!!
                            showPrizeDialog2(result.data!![0].list!!, step, type)
                        } else {
                            Toaster.show("服务器数据异常，请联系管理员!")
                        }
                    }else if (result.msg?.contains("您无奖可领~")!!) {
                        hasUnclaimedPrize = false
                        needRefresh = false
                    }
                }

                override fun onError(error: Call?, msg: String?) {
                    MyLog.d("请求异常",msg)
                }
            })
    }

    fun startGame() {}

    fun postShowLoseCard(mposition: Int) {
        // Starts a losing flip on the tapped card. turnState 2 gives the other cards win faces,
        // and turnPhase 2 blocks new taps after the round.
        ThreadUtils.post {
            turnIndex = mposition
            stage = 1
            turnState = 2
            turnPhase = 2
            when (mposition) {
                1 -> animateCardBackLose(binding.turnImg1)
                2 -> animateCardBackLose(binding.turnImg2)
                3 -> animateCardBackLose(binding.turnImg3)
            }
        }
    }

    fun postShowWinCard(mposition: Int) {
        // Starts a winning flip. turnState 1 gives one win face and one lose face to the others,
        // and turnPhase 1 takes the level-advance path in animateCardOpen.
        ThreadUtils.post {
            turnIndex = mposition
            stage = 1
            turnState = 1
            turnPhase = 1
            when (mposition) {
                1 -> animateCardBackWin(binding.turnImg1)
                2 -> animateCardBackWin(binding.turnImg2)
                3 -> animateCardBackWin(binding.turnImg3)
            }
        }
    }

    override fun createBinding(): ActivityTurnCardFreeBinding {
        return ActivityTurnCardFreeBinding.inflate(layoutInflater)
    }

    /**
     * Pays for a turn with gold. Only code 200 clears turnPhase, shows tab 2 and reloads the
     * balance and progress. A failure or error changes nothing and shows nothing.
     */
    fun payByGold() {
        val json = JSONObject()
        json.put("userId", DeviceInfo.userId)
        json.put("actId", accId)

        HttpClient.post("https://api.example/app/FCHB/payment").content(json.toString())
            .jsonType().build().execute(object: BeanCallback<TurnBlindBean1>(TurnBlindBean1()) {
                override fun onResponse(bean: TurnBlindBean1?) {
                    if (bean != null) {
                        if (bean.code == 200) {
                            turnPhase = 0
                            Toaster.show("支付成功，请翻卡！")
                            mPos2 = 2
                            updateTabs(mPos2)
                            refreshGoodsList()
                            isPaying = false
                            fetchGold()
                            fetchTurnRecords()
                        }
                    }
                }

                override fun onError(error: Call?, msg: String?) {}
            })
    }

    /**
     * Loads progress, the level list, the order id and the marquee rows, then refreshes the level
     * UI on the main thread.
     */
    fun fetchTurnRecords() {
        val json = JSONObject()
        json.put("userId", DeviceInfo.userId)
        json.put("actId",accId)

        HttpClient.post("https://api.example/app/flipCard/findListFCHB2").content(json.toString())
            .jsonType().build().execute(object: BeanCallback<AccIdBean>(AccIdBean()) {

                override fun onResponse(result: AccIdBean) {
                    if (result.code?.toInt() == 200) {
                        step = result.data?.step!!
                        isFree = result.data?.isFree
                        isNew = result.data?.isNew
                        // Resume rule: the run continues (status "2" with the server step) only if
                        // it is not ended, the last flip won and the last gate is not reached.
                        // Example: step 3, isWin true and maxGate 5 resume at 3. Step 5 with
                        // maxGate 5, a loss or isEnd all restart at step 0 with status "1".
                        if (step == 0){
                            status = "1"
                            step = 0
                        }else{
                            // 游戏进行中
                            if (result.data!!.isEnd == true){
                                status = "1"
                                step = 0
                            }else{
                                if (result.data!!.isWin == true){
                                    if (result.data!!.step == result.data!!.maxGate){
                                        status = "1"
                                        step = 0
                                    }else{
                                        status = "2"
                                        step = result.data!!.step!!
                                    }
                                }else{
                                    status = "1"
                                    step = 0
                                }
                            }
                        }
                        activityData = result.data!!.activity!!
                        if (result.data!!.maxGate == 0){
                            maxGate = result.data!!.activity?.list!!.size - 1
                        }else {
                            maxGate = result.data!!.maxGate!!
                        }

                        // An order id already held, for example from a payment, is kept over the
                        // server's.
                        if (orderId3.isEmpty()){
                            orderId3 = result.data!!.orderId!!
                        }

                        postRefreshTurnUi()
                        if (result.data!!.records!!.isNotEmpty()){
                            records2.clear()
                            pendingRecords.clear()
                            // 显示跑马灯
                            binding.layoutRecords.visibility = View.VISIBLE
                            // Pads the marquee so it has more rows than the 5-row margin used by
                            // startAutoScroll. Three records repeat 8 times into 24 rows; ten
                            // records are doubled into 20.
                            if (result.data!!.records!!.size < 5) {
                                repeat(8) {
                                    records2.addAll(result.data!!.records!!)
                                }
                            }else{
                                records2.addAll(result.data!!.records!!)
                                records2.addAll(result.data!!.records!!)
                            }

                            // The same rows are kept for postRefreshRecords to append each lap.
                            pendingRecords.addAll(records2)
                            // 列表适配
                            if (pendingRecords.isNotEmpty()) {
                                recordAdapter?.setItems(records2)

                                // 开启线程自动滚动
                                if (!autoScroll){
                                    autoScroll = true
                                    startAutoScroll()
                                }
                            }
                        }else{
                            // 隐藏跑马灯
                            binding.layoutRecords.visibility = View.INVISIBLE
                        }
                    }
                }

                override fun onError(error: Call?, msg: String?) {
                    MyLog.d("请求异常",msg)
                }
            })

    }

    /**
     * Checks run in order: login, unclaimed prize, a paid turn (isNew false and isFree non-null),
     * then an idle round (stage 0 and turnPhase 0). Example: isFree true with isNew true opens the
     * gold dialog instead of flipping.
     */
    fun turnCard(mPotion: Int,mstatus1: String) {
        if (DeviceInfo.userId.isNullOrEmpty()) {
            TUICore.startActivity("LoginActivity")
            return
        }
        // 查是否有未领奖品
        if (hasUnclaimedPrize) {
            fetchUnclaimedPrizes()
            return
        }

        if (!(isFree == true && isNew == false || isFree == false && isNew == false)) {
            showPayGoldDialog()
            return
        }

        if (stage != 0 || turnPhase != 0) return
        SoundRegistry.play("turn_fankayinxiao", 0) // 翻卡动态音效

        // The loading dialog is shown only for card taps. The cash-out call with 0 shows none.
        if (mPotion != 0){
            ThreadUtils.execute {
                showDialog()
            }
        }

        val json = JSONObject()
        json.put("status", mstatus1)
        json.put("actId", accId)
        json.put("userId", DeviceInfo.userId)

        HttpClient.post("https://api.example/app/FCHB/flipCardHB2")
            .content(json.toString())
            .jsonType()
            .build()
            .execute(IsWinCallback(mPotion, this, IsWinTurnBean()))
    }

    /**
     * Fetches an invite phrase. On code 200 it is copied to the clipboard; failures are silent.
     */
    fun copyKouLing() {
        val json = JSONObject()
        json.put("userId", DeviceInfo.userId)
        HttpClient.post("https://api.example/app/yxManager/freeFlipInvi").content(json.toString())
            .jsonType().build().execute(object: BeanCallback<KouLing>(KouLing()) {
                override fun onResponse(ling: KouLing?) {
                    if (ling != null) {
                        if (ling.code == 200) {
                            Toaster.show("口令复制成功")
                            ClipboardUtils.copy(this@TurnCardFreeActivity, ling.data!!)
                        }
                    }
                }

                override fun onError(error: Call?, msg: String?) {
                }
            })
    }

    /**
     * Claims the free turn. On code 200 the server message is shown, and reloading progress picks
     * up the new isFree and isNew.
     */
    fun clickFreeTurn() {
        val json = JSONObject()
        json.put("userId", DeviceInfo.userId)
        json.put("actId",accId)
        HttpClient.post("https://api.example/app/FCHB/clickFree").content(json.toString())
            .jsonType().build().execute(object: BeanCallback<TurnBlindBean1>(TurnBlindBean1()) {
                override fun onResponse(bean: TurnBlindBean1?) {
                    if (bean != null) {
                        if (bean.code == 200){
                            Toaster.show(bean.msg)
                            binding.tvEndOK.setBackgroundResource(R.mipmap.turn_card46)
                            fetchTurnRecords()
                        }
                    }
                }
                override fun onError(error: Call?, msg: String?) {}
            })
    }

    /**
     * Claims the picked goods. grade is sent only when mgrade is not "-1", that is, only for a won
     * entry. The loading dialog starts on ThreadUtils.execute, and PurchaseCallback gets the
     * dialog, grade and goods.
     */
    fun givePrizes(dialog: Dialog, orderId: String, goodsId: String,
                   mgrade: String, mGoodList: GoodList) {
        ThreadUtils.execute {
            showDialog()
        }

        val json = JSONObject()
        json.put("actId", accId)
        json.put("userId", DeviceInfo.userId)
        json.put("goodsId",goodsId)
        if (mgrade != "-1"){
            json.put("grade",mgrade)
        }

        HttpClient.post("https://api.example/app/flipCard/givePrizes").content(json.toString())
            .jsonType().build().execute(PurchaseCallback(dialog, this, mgrade, mGoodList, BasciBean1()))
    }

    override fun onEventBusCome(event: ActionMessage<*>) {
        // The first code marks a payment in progress and closes the popup after setting its
        // voucher flag. The second clears the payment and the order id, so refreshTurnUi no longer
        // jumps to tab 2 for it.
        if (event.code == 12303291) {
            isPaying = true
            payPopup?.setFeeVoucherFlag(true)
            payPopup?.dismissPopup()
        } else if (event.code == 13421772) {
            when (event.data) {
                -1 -> {}
                -2 -> {}
            }
            isPaying = false
            payPopup?.dismissPopup()
            orderId3 = ""
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // 翻卡过程中屏蔽返回键
        if (keyCode == KeyEvent.KEYCODE_BACK && stage != 0) {
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun initWindow() {}

    /**
     * Re-applies the music switch. On returning from a prize screen (stage 4), it replays the deal
     * and reloads progress. The balance is always refreshed.
     */
    override fun resumeData() {
        BgmPlayer.setEnabled(DeviceInfo.switches[2])
        if (stage == 4) {
            postEntranceAnimation()
            fetchTurnRecords()
        }
        fetchGold()
    }

    override fun stopWork() {
        BgmPlayer.stop()
    }

    /**
     * Horizontal goods list with item animations off and a small view cache.
     */
    fun initGoodsList() {
        goodsAdapter = QuickListAdapter()

        goodsAdapter?.setLayoutAndListener(R.layout.item_turn_card_list1) { holder, _, item ->

            val tv_shopName = holder.getView<TextView>(R.id.tv_shopName)
            val img_pic = holder.getView<ImageView>(R.id.img_pic)
            val rl_pic = holder.getView<RelativeLayout>(R.id.rl_pic)
            val tv_shopPice = holder.getView<TextView>(R.id.tv_shopPice)

            // The currency sign (first character) and a tail as long as what subStringFrom returns
            // for "." are drawn at 0.8 size, so the middle of the price stands out.
            val price1 = "￥" + item.price
            val originalLength2 = ClickHelper.getInstance().subStringFrom(price1, ".")
            val spannableString2 = SpannableString(price1)
            spannableString2.setSpan(RelativeSizeSpan(0.8f), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            spannableString2.setSpan(RelativeSizeSpan(0.8f), price1.length - originalLength2.length,
                price1.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            tv_shopPice.text = spannableString2

            tv_shopName.text = item.goodsName?.limitLength(7)

            Glide.with(this).load(item.imageUrl).error(R.drawable.pic_error)
                .set(Downsampler.DECODE_FORMAT, DecodeFormat.PREFER_RGB_565)
                .dontAnimate()
                .into(img_pic)

            // 点击监听
            rl_pic.setThrottledClickListener {
                // Needs a non-null goods id. The fixed label goes to the detail dialog as its
                // level argument.
                showShopDetails(item.id!!,"失败奖励")
            }
        }

        linearLayoutManager = LinearLayoutManager(this@TurnCardFreeActivity).apply {
            orientation = LinearLayoutManager.HORIZONTAL
        }

        binding.rvGoods.layoutManager = linearLayoutManager
        binding.rvGoods.itemAnimator = null
        binding.rvGoods.setItemViewCacheSize(10) // 可根据机型适当调整（例如 8~15）
        binding.rvGoods.setHasFixedSize(true)
        binding.rvGoods.adapter = goodsAdapter
    }
}
