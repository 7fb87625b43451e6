/*
 * Runs a three-card flip game screen: the player pays for an order, taps one card per level, and
 * climbs levels until a loss, the top level or cashing out, then picks a prize. Server calls fill
 * shared state. fetchRecords loads the activity, current step and winner feed; fetchOrderId and
 * the payment popup supply orderId; requestFlip reports each tap; requestUnclaimedPrizes and
 * giveGoodsPrize settle rewards through chooser and result dialogs. A tap's result starts a chain
 * of flip animators whose listeners read animState, turnMode and resultType to flip the other two
 * cards, then either deal a new round or end the run. A background loop scrolls the winner feed
 * every two seconds, and four tabs choose which level's goods the horizontal list shows.
 */
package com.app.turn_blind.activity

import android.content.Intent
import com.tencent.qcloud.tuicore.TUICore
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
import com.app.turn_blind.bean.Records
import com.app.turn_blind.bean.TurnBlindBean1
import com.app.turn_blind.bean.unClaimedPrizesBean
import com.torvalio.dream.main.fragment.SpeedyLinearLayoutManager
import com.app.turn_blind.window.ShopDetailsDialog
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.resource.bitmap.Downsampler
import com.gyf.immersionbar.ImmersionBar
import com.hjq.toast.Toaster
import java.io.File
import java.util.ArrayList
import java.util.Random
import java.util.concurrent.TimeUnit
import org.json.JSONObject
import unnamed.ActionMessage
import unnamed.ActivityTurnCardBinding
import unnamed.SoundRegistry
import unnamed.DeviceInfo
import unnamed.BgmPlayer
import unnamed.CardGameEndDialog
import unnamed.ChineseNumberConverter
import unnamed.ClickHelper
import unnamed.HttpClient
import okhttp3.Call
import unnamed.ItemAdapter
import unnamed.ThreadUtils

import com.lxj.xpopup.XPopup
import unnamed.PopupPayment
import unnamed.QuickListAdapter
import unnamed.RecordDialog
import com.hjq.http.utils.callback.BeanCallback
import unnamed.RewardDialog
import unnamed.RuleDialog
import unnamed.StringUtils

import unnamed.enableEdgeToEdge
import unnamed.scaleHeightToInt
import unnamed.setThrottledClickListener

class TurnCardActivity : BaseActivity<ActivityTurnCardBinding>() {

    /**
     * Dark status bar text and navigation icons over a transparent navigation bar, with keyboard
     * handling so bottom inputs are not covered.
     */
    override fun initImmersionBar() {
        super.initImmersionBar()
        val bars = ImmersionBar.with(this@TurnCardActivity, false)
        bars.statusBarDarkFont(true)//状态栏文字颜色是否为深色
        bars.navigationBarDarkIcon(true)//导航栏的图标颜色是否为深色
        bars.keyboardEnable(true)//解决软键盘与底部输入框的冲突问题
        bars.autoDarkModeEnable(true)
        bars.navigationBarColor(android.R.color.transparent)  //设置导航栏颜色
        bars.init()
        bars.init()
    }

    /**
     * Enabling the event bus is what routes payment events into onEventBusCome below.
     */
    override fun isEventBusEnabled(): Boolean {
        return true
    }

    /**
     * Drives the vertical winner feed; it is lateinit, so setupRecordList must run before
     * startAutoScroll or scheduleLoop read it.
     */
    lateinit var speedyLayoutManager: SpeedyLinearLayoutManager
    var adapter: ItemAdapter<Records>? = null
    /**
     * Guards the single background scroll loop: fetchRecords starts the loop only when this is
     * false, and Destroy clears it so the loop's while condition ends.
     */
    var autoScrolling = false
    /**
     * True when the server may still hold an unclaimed prize, so Start asks
     * requestUnclaimedPrizes; it is cleared only when the server answers with its no-prize
     * message.
     */
    var needsPrizeCheck = true
    /**
     * Set while a won prize awaits a choice; requestFlip then reopens the prize check instead of
     * flipping.
     */
    var unclaimedPrize = false
    var rotateAnimation: RotateAnimation? = null
    /**
     * Levels cleared in the current run, reset to 0 on a loss or finished run; it indexes
     * activityData.list for the cash-out goods and is shown as currentStep + 1.
     */
    var currentStep = 0
    /**
     * Number of levels in the activity, taken from the server or, when the server sends 0, from
     * the level list size minus one.
     */
    var maxGate = 0
    var eventActive = false
    var activityData: ActivityData? = null
    /**
     * Animation stage: 0 idle and accepting taps and back, 1 tapped card flipping, 2 other two
     * cards flipping, 3 round's flips finished, 4 user left to view a prize so resumeData redeals
     * on return.
     */
    var animState = 0
    /**
     * Outcome of the current tap: 0 none, so requestFlip may proceed; 1 a win set by
     * scheduleCover; 2 a loss set by scheduleReveal. scheduleEntrance turns 1 back into 0 but
     * keeps 2, so after a loss only the payment popup's success resets it.
     */
    var turnMode = 0
    /**
     * How the two untapped cards are revealed after the tapped one settles: 1 means one gets each
     * face at random, 2 means both get the flipOutCover face, 0 means nothing more to flip.
     */
    var resultType = 0
    /**
     * Which card (1 to 3) the user tapped; flipCardIn uses it to find the other two cards.
     */
    var selectedTurn = 0
    var exchangeDialog: RecordDialog? = null
    var ruleDialog: RuleDialog? = null
    var pickDialog: CardGameEndDialog? = null
    /**
     * Goods chosen in the cash-out dialog, held until the flip call with position 0 succeeds and
     * giveGoodsPrize claims it.
     */
    var selectedGoods: GoodList? = null
    var prizeDialog: RewardDialog? = null
    var choiceDialog: CardGameEndDialog? = null
    var payPopup: PopupPayment? = null
    var horizontalLayoutManager: LinearLayoutManager? = null
    var goodsAdapter: QuickListAdapter<GoodList>? = null
    var accountName: String = ""
    var consumeAmount: String = ""
    var activityId: String = ""
    /**
     * Paid order for this activity; empty means the next tap opens the payment popup instead of
     * flipping.
     */
    var orderId: String = ""
    /**
     * "0" and "1" select two card and background art sets; any other value leaves the defaults
     * from the layout.
     */
    var turnType: String = "0"
    /**
     * Selected goods tab, 1 to 4; refreshGoodsList maps it to a level of activityData.list.
     */
    var phase: Int = 1
    /**
     * Tab currently drawn as highlighted, so showPhase knows which one to reset.
     */
    var displayedPhase: Int = 1
    /**
     * Items bound by the winner feed adapter, the server records repeated so the list is long
     * enough to scroll.
     */
    var recordList: ArrayList<Records> = ArrayList<Records>()

    /**
     * Copy of the repeated records, appended by scheduleLoop each time the feed nears its end.
     */
    var pendingRecords = ArrayList<Records>()
    /**
     * Index the feed last scrolled to; it starts at -1 so the first step scrolls to item 0.
     */
    var scrollPosition = -1
    /**
     * Sent as status to the flip endpoint: "1" no run in progress, "2" a won level that may
     * continue or be cashed out, "3" the run ended or is being cashed out; tvEndOK opens the pick
     * dialog only on "2".
     */
    var turnStatus = "1"

    override fun createBinding(): ActivityTurnCardBinding = ActivityTurnCardBinding.inflate(layoutInflater)

    companion object {
        private var currentInstance: TurnCardActivity? = null

        // Builds an instance with the constructor on the first call and caches it; nothing in this
        // class stores the running activity in currentInstance.
        fun getInstance(): TurnCardActivity {
            if (currentInstance == null) {
                currentInstance = TurnCardActivity()
            }
            return currentInstance!!
        }
    }

    /**
     * Background music resumes only if the music switch is on.
     */
    override fun resumeData() {
        BgmPlayer.resume(DeviceInfo.switches[2])
        // animState 4 is set when a prize dialog sends the user to a goods list screen; returning
        // redeals the cards and reloads the level state.
        if (animState == 4) {
            scheduleEntrance()
            fetchRecords()
        }
    }

    override fun stopWork() {
        BgmPlayer.stop()
    }

    override fun initWindow() {}
    /**
     * Stopping the scroll flag first lets the background feed loop exit on its next check;
     * detaching adapters and dropping lists releases the bound records.
     */
    override fun Destroy() {
        autoScrolling = false
        recordList.clear()
        pendingRecords.clear()
        BgmPlayer.stop()
        BgmPlayer.release()
        activityData = null
        binding.rvGoods.adapter = null
        binding.rvInform.adapter = null
        rotateAnimation = null
    }

    /**
     * A user with no id only gets the public state; a logged-in user is first checked for an
     * unclaimed prize, which may open the choice dialog over the dealt cards.
     */
    override fun Start() {
        val userId = DeviceInfo.userId
        if (userId.isNullOrEmpty()) {
            fetchRecords()
            scheduleEntrance()
        } else {
            if (needsPrizeCheck) {
                requestUnclaimedPrizes()
                scheduleEntrance()
                fetchRecords()
            } else {
                scheduleEntrance()
                fetchRecords()
            }
        }
        // Syncs the music icon and its spin with the current music switch.
        toggleSpinner()
    }

    /**
     * Edge-to-edge drawing and the navigation bar contrast switch are applied only on Android 10
     * and above, where the contrast property exists.
     */
    @RequiresApi(Build.VERSION_CODES.Q)
    override fun InitView() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            enableEdgeToEdge()
            window.isNavigationBarContrastEnforced = false
        }

        // All launch extras are copied into fields here because the intent is replaced and cleared
        // a few lines below; later code must read the fields.
        accountName = intent.getStringExtra("acctName") ?: ""
        consumeAmount = intent.getStringExtra("consume") ?: ""
        activityId = intent.getStringExtra("accId") ?: ""
        turnType = intent.getStringExtra("turnType") ?: "0"

        setIntent(Intent(intent))
        intent.removeExtra("acctName")
        intent.removeExtra("consume")
        intent.removeExtra("accId")
        intent.removeExtra("order")
        intent.removeExtra("turnType")
        setIntent(null)
        // A bundled display font is used for the level title and account name when its file exists
        // under the app path; otherwise both fall back to a bold typeface, and any load failure is
        // only logged.
        val file = File(MyApp.getInstance().appPath, "eryaxindahei.ttf")
        try {
            if (file.exists()) {
                val fromFile = Typeface.createFromFile(file)
                binding.tvLevelTitle.typeface = fromFile
                binding.tvAcctName.typeface = fromFile
            } else {
                binding.tvLevelTitle.setTypeface(Typeface.create("" + binding.tvLevelTitle.text, Typeface.BOLD))
                binding.tvAcctName.setTypeface(Typeface.create("" + binding.tvAcctName.text, Typeface.BOLD))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        setupGoodsList()
        setupRecordList()
        // The card type chooses the table background, and type "1" also plays the same animated
        // GIF on both sides.
        if (turnType == "0") {
            binding.rlTurnBg.setBackgroundResource(R.mipmap.turn_card42)
        } else if (turnType == "1") {
            binding.rlTurnBg.setBackgroundResource(R.mipmap.turn_card37)
            Glide.with(this).asGif().load(R.mipmap.turn_card35).into(binding.imgGifLeft)
            Glide.with(this).asGif().load(R.mipmap.turn_card35).into(binding.imgGifRight)
        }
        binding.tvAcctName.text = accountName

        // Back is ignored while any card animation stage is active.
        setThrottledClickListener(binding.rlBack) {
            if (animState == 0) {
                finish()
            }
        }

        // Flips the shared music switch, pauses or resumes the music to match, then updates the
        // spinning icon.
        setThrottledClickListener(binding.rlTurnBlindMusic) {
            if (DeviceInfo.switches[2]) {
                DeviceInfo.switches[2] = false
                BgmPlayer.pause()
                toggleSpinner()
            } else {
                DeviceInfo.switches[2] = true
                BgmPlayer.resume(true)
                toggleSpinner()
            }
        }
        createRotateAnimation()

        setThrottledClickListener(binding.imgExplain) {
            showRuleDialog()
        }
        // Cashing out needs a won, still-open level (status "2"), a live order and at least one
        // cleared level; each failure shows the same toast.
        setThrottledClickListener(binding.tvEndOK) {
            if (turnStatus != "2") {
                Toaster.show("无法进行见好就收！")
                return@setThrottledClickListener
            }
            if (orderId.isNullOrEmpty()) {
                Toaster.show("无法进行见好就收！")
                return@setThrottledClickListener
            }
            if (currentStep < 1) {
                Toaster.show("无法进行见好就收！")
                return@setThrottledClickListener
            }
            showPickDialog()
        }
        setThrottledClickListener(binding.imgRecord) {
            showExchangeDialog()
        }

        // Each card has its own three-second click window, so repeated taps during a request or
        // flip are dropped before requestFlip sees them.
        binding.turnImg1.setOnClickListener {
            if (ClickHelper.getInstance().canClick(binding.turnImg1, 3000)) {
                requestFlip(1, turnStatus)
            }
        }
        binding.turnImg2.setOnClickListener {
            if (ClickHelper.getInstance().canClick(binding.turnImg2, 3000)) {
                requestFlip(2, turnStatus)
            }
        }
        binding.turnImg3.setOnClickListener {
            if (ClickHelper.getInstance().canClick(binding.turnImg3, 3000)) {
                requestFlip(3, turnStatus)
            }
        }

        // Each of the four tabs sets the phase, redraws the tab highlight and reloads the goods
        // list for that phase.
        setThrottledClickListener(binding.llZjdj) {
            phase = 1
            showPhase(phase)
            refreshGoodsList()
        }
        setThrottledClickListener(binding.llDqjl) {
            phase = 2
            showPhase(phase)
            refreshGoodsList()
        }
        setThrottledClickListener(binding.llNextjl) {
            phase = 3
            showPhase(phase)
            refreshGoodsList()
        }
        setThrottledClickListener(binding.llAwjl) {
            phase = 4
            showPhase(phase)
            refreshGoodsList()
        }

        // Music starts half a second after setup on the shared scheduler, looping at full volume,
        // then is paused or resumed to match the music switch.
        DeviceInfo.scheduler.schedule(Runnable {
            BgmPlayer.start(this, R.raw.fkmh_bgm, true, 1.0F)
            BgmPlayer.resume(DeviceInfo.switches[2])
        }, 500L, TimeUnit.MILLISECONDS)
        // Looks up any existing order for this activity so a player who already paid can flip
        // without paying again.
        fetchOrderId()
    }

    /**
     * Does nothing before createRotateAnimation has run; otherwise it shows the playing icon and
     * spins it, or shows the muted icon and stops the spin.
     */
    fun toggleSpinner() {
        if (rotateAnimation == null) return
        if (DeviceInfo.switches[2]) {
            binding.imgMusic.setBackgroundResource(R.mipmap.turn_card43)
            binding.imgMusic.startAnimation(rotateAnimation)
        } else {
            binding.imgMusic.setBackgroundResource(R.mipmap.turn_card44)
            rotateAnimation?.cancel()
        }
    }

    /**
     * One full turn around the view's center every 2000 ms, repeated indefinitely, keeping the
     * last frame when cancelled.
     */
    fun createRotateAnimation() {
        // 创建旋转动画
        rotateAnimation = RotateAnimation(
            0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f
        )
        rotateAnimation?.let {
            it.fillAfter = true  // 动画结束后保持状态
            it.repeatCount = Animation.INFINITE  // 无限重复
            it.duration = 2000  // 动画时长
        }
    }

    /**
     * Returns early if the popup is already showing or no activity data has loaded, since the
     * popup needs the activity to price the order.
     */
    fun showPayPopup() {
        if (payPopup != null) {
            if (payPopup!!.isPopupShowing) {
                return
            }
        }
        val data = activityData ?: return
        payPopup = PopupPayment(this@TurnCardActivity, this, accountName, data)
        // A non-empty result is the new order id: it re-enables flipping by resetting turnMode and
        // switches the goods list to the next level's rewards.
        payPopup!!.setPaymentDismissListener(object : PopupPayment.PaymentDismissListener {
            override fun onDismissed(popupWindow: PopupWindow, result: String) {
                orderId = result
                if (orderId.isNotEmpty()) {
                    turnMode = 0
                    Toaster.show("支付成功，请翻卡！")
                    phase = 2
                    showPhase(phase)
                    refreshGoodsList()
                    eventActive = false
                }
            }
        })
        payPopup?.showPopupAtLocation(binding.imgExplain, Gravity.BOTTOM)
    }

    // Highlights the tab of the current phase and resets the previously shown one
    fun showPhase(newPhase: Int) {
        // The tab to highlight comes from the phase field and the tab to reset from
        // displayedPhase; every call in this class passes phase itself, so newPhase matches it.
        when (phase) {
            1 -> {
                binding.zjdjIndicator.visibility = View.VISIBLE
                binding.zjdjTab.setBackgroundResource(R.mipmap.turn_card41)
            }

            2 -> {
                binding.dqjlIndicator.visibility = View.VISIBLE
                binding.dqjlTab.setBackgroundResource(R.mipmap.turn_card39)
            }

            3 -> {
                binding.nextjlIndicator.visibility = View.VISIBLE
                binding.nextjlTab.setBackgroundResource(R.mipmap.turn_card40)
            }

            4 -> {
                binding.awjlIndicator.visibility = View.VISIBLE
                binding.awjlTab.setBackgroundResource(R.mipmap.turn_card38)
            }
        }
        if (phase != displayedPhase) {
            when (displayedPhase) {
                1 -> {
                    binding.zjdjIndicator.visibility = View.GONE
                    binding.zjdjTab.setBackgroundResource(R.mipmap.turn_card29)
                }

                2 -> {
                    binding.dqjlIndicator.visibility = View.GONE
                    binding.dqjlTab.setBackgroundResource(R.mipmap.turn_card27)
                }

                3 -> {
                    binding.nextjlIndicator.visibility = View.GONE
                    binding.nextjlTab.setBackgroundResource(R.mipmap.turn_card28)
                }

                4 -> {
                    binding.awjlIndicator.visibility = View.GONE
                    binding.awjlTab.setBackgroundResource(R.mipmap.turn_card26)
                }
            }
        }
        // Recording the drawn tab here lets the next call reset exactly one old tab.
        displayedPhase = newPhase
    }

    /**
     * Second half of a card flip: the card grows from 70% to full size while turning from 270 to
     * 360 degrees in 200 ms, after its face was swapped at the 90 degree midpoint by flipOutReward
     * or flipOutCover.
     */
    private fun flipCardIn(mView: View) {
        val flipIn = ObjectAnimator.ofPropertyValuesHolder(
            mView,
            PropertyValuesHolder.ofFloat("scaleX", 0.7f, 1.0f),
            PropertyValuesHolder.ofFloat("scaleY", 0.7f, 1.0f),
            PropertyValuesHolder.ofFloat("rotationY", 270f, 360f)
        ).apply {
            duration = 200
        }
        flipIn.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                // When the two side cards finish (stage 2) the round is over. The first of them to
                // end moves to stage 3 and clears resultType, so when the second one ends it takes
                // the else branch and its delayed block finds resultType 0 and flips nothing.
                if (animState == 2) {
                    animState = 3
                    resultType = 0
                    // Only a win on a level below maxGate deals a new round after 1.5 s; a win on
                    // the last level or a loss re-enables the cash-out button art after 1 s,
                    // returns to idle and asks the server for the prize to claim.
                    if (turnMode == 1) {
                        if (currentStep == maxGate) {
                            DeviceInfo.scheduler.schedule(Runnable {
                                ThreadUtils.post {
                                    if (currentStep > 0) {
                                        binding.tvEndOK.setBackgroundResource(R.mipmap.turn_card33)
                                    } else {
                                        binding.tvEndOK.setBackgroundResource(R.mipmap.turn_card46)
                                    }
                                }
                                // Idle is restored only after the one-second pause, so taps and
                                // back stay blocked until the revealed cards have been visible for
                                // that long.
                                animState = 0
                                requestUnclaimedPrizes()
                            }, 1000L, TimeUnit.MILLISECONDS)
                        } else {
                            // Redraws the level texts for the new step, plays the deal sound and
                            // replays the entrance animation, which resets the cards and turnMode.
                            DeviceInfo.scheduler.schedule(Runnable {
                                scheduleRefresh()
                                SoundRegistry.play("turn_fapai", 0)
                                scheduleEntrance()
                            }, 1500L, TimeUnit.MILLISECONDS)
                        }
                    } else {
                        DeviceInfo.scheduler.schedule(Runnable {
                            ThreadUtils.post {
                                if (currentStep > 0) {
                                    binding.tvEndOK.setBackgroundResource(R.mipmap.turn_card33)
                                } else {
                                    binding.tvEndOK.setBackgroundResource(R.mipmap.turn_card46)
                                }
                            }
                            animState = 0
                            requestUnclaimedPrizes()
                        }, 1000L, TimeUnit.MILLISECONDS)
                    }
                } else {
                    // Stage 1 ended: find the two cards the user did not tap, so both can be
                    // revealed half a second later.
                    var ref: ImageView? = null
                    var ref1: ImageView? = null
                    when (selectedTurn) {
                        1 -> {
                            ref = binding.turnImg2
                            ref1 = binding.turnImg3
                        }

                        2 -> {
                            ref = binding.turnImg1
                            ref1 = binding.turnImg3
                        }

                        3 -> {
                            ref = binding.turnImg1
                            ref1 = binding.turnImg2
                        }
                    }
                    ThreadUtils.postDelayed({
                        if (resultType == 1) {
                            animState = 2
                            // nextInt(10) gives 0 to 9, five of them even, so each side card has
                            // an even chance of getting the flipOutCover face while the other gets
                            // the flipOutReward face.
                            if (Random().nextInt(10) % 2 == 0) {
                                flipOutCover(ref!!)
                                flipOutReward(ref1!!)
                            } else {
                                flipOutReward(ref!!)
                                flipOutCover(ref1!!)
                            }
                        } else if (resultType == 2) {
                            animState = 2
                            flipOutCover(ref!!)
                            flipOutCover(ref1!!)
                        }
                    }, 500)
                }
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }
        })
        flipIn.start()
    }

    /**
     * First half of a flip: shrinks the card to 70% while turning it 0 to 90 degrees in 200 ms,
     * swaps in the face for the current card type while the card is edge-on, then hands off to
     * flipCardIn.
     */
    private fun flipOutReward(b: View) {
        val flipOut = ObjectAnimator.ofPropertyValuesHolder(
            b,
            PropertyValuesHolder.ofFloat("scaleX", 1.0f, 0.7f),
            PropertyValuesHolder.ofFloat("scaleY", 1.0f, 0.7f),
            PropertyValuesHolder.ofFloat("rotationY", 0f, 90f)
        ).apply {
            duration = 200
        }
        flipOut.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {

            }

            override fun onAnimationEnd(animation: Animator) {
                // turnType values other than "0" and "1" keep the old background, so the card
                // turns back without a new face.
                if (turnType == "0") {
                    b.setBackgroundResource(R.mipmap.turn_card18)
                } else if (turnType == "1") {
                    b.setBackgroundResource(R.mipmap.turn_card16)
                }
                flipCardIn(b)
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }
        })
        flipOut.start()
    }

    /**
     * Same first half-flip as flipOutReward, swapping in the other face for the card type.
     */
    private fun flipOutCover(b: View) {
        val flipOut = ObjectAnimator.ofPropertyValuesHolder(
            b,
            PropertyValuesHolder.ofFloat("scaleX", 1.0f, 0.7f),
            PropertyValuesHolder.ofFloat("scaleY", 1.0f, 0.7f),
            PropertyValuesHolder.ofFloat("rotationY", 0f, 90f)
        ).apply {
            duration = 200
        }
        flipOut.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                if (turnType == "0") {
                    b.setBackgroundResource(R.mipmap.turn_card17)
                } else if (turnType == "1") {
                    b.setBackgroundResource(R.mipmap.turn_card15)
                }
                flipCardIn(b)
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }
        })
        flipOut.start()
    }

    /**
     * Puts every card back to its face-down art before a new deal.
     */
    fun resetCardBackgrounds() {
        binding.turnImg1.setBackgroundResource(R.mipmap.turn_card2)
        binding.turnImg2.setBackgroundResource(R.mipmap.turn_card2)
        binding.turnImg3.setBackgroundResource(R.mipmap.turn_card2)
    }

    /**
     * Runs on a worker thread and posts one scroll step to the UI thread every 2000 ms while
     * autoScrolling is true. When the index reaches five items before the end, scheduleLoop
     * splices the list instead of scrolling, so the feed never runs out.
     */
    fun startAutoScroll() {
        ThreadUtils.execute {
            while (autoScrolling) {
                ThreadUtils.post {
                    if (scrollPosition == speedyLayoutManager.itemCount - 5) {
                        scheduleLoop()
                    } else {
                        ++scrollPosition
                        binding.rvInform.smoothScrollToPosition(scrollPosition)
                    }
                }
                SystemClock.sleep(2000)
            }
        }
    }

    /**
     * Plays a loss: marks stage 1 and resultType 2, so the tapped card gets the flipOutReward face
     * and both other cards then get the flipOutCover face; turnMode 2 keeps new taps blocked.
     */
    fun scheduleReveal(mposition: Int) {
        ThreadUtils.post {
            selectedTurn = mposition
            animState = 1
            resultType = 2
            turnMode = 2
            when (mposition) {
                1 -> {
                    flipOutReward(binding.turnImg1)
                }

                2 -> {
                    flipOutReward(binding.turnImg2)
                }

                3 -> {
                    flipOutReward(binding.turnImg3)
                }
            }
        }
    }

    /**
     * Plays a win: marks stage 1 and resultType 1, so the tapped card gets the flipOutCover face
     * and the other two are then split at random.
     */
    fun scheduleCover(mposition: Int) {
        ThreadUtils.post {
            selectedTurn = mposition
            animState = 1
            resultType = 1
            turnMode = 1
            when (mposition) {
                1 -> {
                    flipOutCover(binding.turnImg1)
                }

                2 -> {
                    flipOutCover(binding.turnImg2)
                }

                3 -> {
                    flipOutCover(binding.turnImg3)
                }
            }
        }
    }

    /**
     * With at least one level cleared, the goods tab jumps to the top prize when the next level is
     * the last (the next-level tab is hidden then), otherwise to the next level's rewards. With
     * none cleared it shows the next-level tab only after an order exists.
     */
    fun scheduleRefresh() {
        ThreadUtils.post {
            if (currentStep > 0) {
                binding.tvEndOK.setBackgroundResource(R.mipmap.turn_card33)
                if (currentStep + 1 == maxGate) {
                    phase = 1
                    showPhase(phase)
                    binding.llNextjl.visibility = View.GONE
                } else {
                    binding.llNextjl.visibility = View.VISIBLE
                    phase = 2
                    showPhase(phase)
                }
            } else {
                binding.llNextjl.visibility = View.VISIBLE
                binding.tvEndOK.setBackgroundResource(R.mipmap.turn_card46)
                if (orderId != "") {
                    phase = 2
                    showPhase(phase)
                }
            }
            // Levels are shown one-based: currentStep 2 with maxGate 5 gives "3/5", current level
            // 3 and next level 4; when currentStep + 1 equals maxGate the next-level box is
            // hidden.
            binding.tvProgress.text = "${currentStep + 1}/${maxGate}"
            binding.tvCurrentLevel.text = "${currentStep + 1}"
            if (currentStep + 1 == maxGate) {
                binding.llNextLevel.visibility = View.GONE
            } else {
                binding.llNextLevel.visibility = View.VISIBLE
                binding.tvNextLevel.text = "${currentStep + 2}"
            }
            val mcurrentStep = "${currentStep + 1}"
            // The title shows the level number written as a Chinese numeral.
            var resultChinese = ChineseNumberConverter.getInstance().convertToChinese(mcurrentStep)
            binding.tvLevelTitle.text = "第 ${resultChinese} 关"
            refreshGoodsList()
        }
    }

    /**
     * Fades and scales each card from 50% to full size over 500 ms, all three at once, after
     * resetting them face down.
     */
    fun scheduleEntrance() {
        ThreadUtils.post {
            resetCardBackgrounds()
            val scaleInLeft = ScaleAnimation(
                0.5f, 1.0f, 0.5f, 1.0f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f
            )
            val fadeInLeft = AlphaAnimation(0.0f, 1.0f)
            val animationSetLeft = AnimationSet(true).apply {
                addAnimation(scaleInLeft)
                addAnimation(fadeInLeft)
                duration = 500
            }
            binding.turnImg1.startAnimation(animationSetLeft)

            val scaleInCenter = ScaleAnimation(
                0.5f, 1.0f, 0.5f, 1.0f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f
            )
            val fadeInCenter = AlphaAnimation(0.0f, 1.0f)
            val animationSetCenter = AnimationSet(true).apply {
                addAnimation(scaleInCenter)
                addAnimation(fadeInCenter)
                duration = 500
            }
            binding.turnImg2.startAnimation(animationSetCenter)

            val scaleInRight = ScaleAnimation(
                0.5f, 1.0f, 0.5f, 1.0f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f
            )
            val fadeInRight = AlphaAnimation(0.0f, 1.0f)
            val animationSetRight = AnimationSet(true).apply {
                addAnimation(scaleInRight)
                addAnimation(fadeInRight)
                duration = 500
            }
            binding.turnImg3.startAnimation(animationSetRight)
            // Dealing returns to idle and clears a win's turnMode, but a loss (2) stays so no flip
            // happens until a new order is paid.
            animState = 0
            if (turnMode != 2) {
                turnMode = 0
            }
        }
    }

    /**
     * Keeps the feed endless without growing unbounded work: trims the items already scrolled
     * past, appends another copy of the records and jumps back to the top.
     */
    fun scheduleLoop() {
        ThreadUtils.post {
            // Worked example: 4 records repeated 8 times give 32 items; the loop triggers at index
            // 27, this makes 22, the loop removes 22 items leaving 10, and 32 copies are appended
            // for 42 in all.
            scrollPosition -= 5
            for (i in 0 until scrollPosition) {
                recordList.removeAt(0)
            }
            recordList.addAll(pendingRecords)
            adapter?.replaceItemRange(0, scrollPosition, recordList)
            // A small negative offset, scaled to the screen height, keeps the jump to item 0 in
            // line with where the smooth scroll had left the rows.
            var pictureScale = scaleHeightToInt(-5f)
            speedyLayoutManager.scrollToPositionWithOffset(0, pictureScale)
            scrollPosition = 0
        }
    }

    /**
     * Asks the server whether this user holds a won prize for the activity; it is called on start,
     * after each finished run and when a tap finds unclaimedPrize set.
     */
    fun requestUnclaimedPrizes() {
        var mparams = JSONObject()
        mparams.put("actId", activityId)
        mparams.put("userId", DeviceInfo.userId)

        HttpClient.post("https://api.turncard.example/app/flipCard/unclaimedPrizes").content(mparams.toString()).jsonType().build().execute(object : BeanCallback<unClaimedPrizesBean>(unClaimedPrizesBean()) {
            override fun onResponse(result: unClaimedPrizesBean) {
                // A failure whose message is the server's no-prize text clears both prize flags;
                // other failures leave them as they were.
                if (result.code == null || result.code != 200) {
                    if (result.msg?.contains("您无奖可领~") == true) {
                        unclaimedPrize = false
                        needsPrizeCheck = false
                    }
                } else {
                    needsPrizeCheck = true
                    if (result.data!!.isNotEmpty()) {
                        // mType "1" marks a prize from reaching the top level and "2" any other;
                        // mGrade is the won step, or "-1" for a loss, which giveGoodsPrize then
                        // leaves out of the request.
                        var mType = "2"
                        var mGrade = "-1"
                        if (result.data!![0].maxGate == result.data!![0].step && result.data!![0].isWin == true) {
                            mType = "1"
                        }
                        if (result.data!![0].isWin == true) {
                            mGrade = result.data!![0].step!!
                        }
                        unclaimedPrize = true
                        // The prize's order replaces the current one so giveGoodsPrize claims
                        // against the order that won it.
                        orderId = result.data!![0].orderId!!
                        showChoiceDialog(result.data!![0].list!!, mGrade, mType)
                    } else {
                        Toaster.show("服务器数据异常，请联系管理员!")
                    }
                }
            }

            override fun onError(o: Call, s: String) {
                MyLog.d("请求异常", s)
            }
        })
    }

    /**
     * The feed list disables item animations and keeps up to 50 views cached, so the constant
     * smooth scrolling and splicing do not trigger fades or rebinds.
     */
    fun setupRecordList() {
        speedyLayoutManager = SpeedyLinearLayoutManager(this@TurnCardActivity, LinearLayoutManager.VERTICAL, false)
        speedyLayoutManager.setSpeedyEnabled(true)
        binding.rvInform.layoutManager = speedyLayoutManager
        binding.rvInform.itemAnimator = null
        binding.rvInform.setItemViewCacheSize(50)
        binding.rvInform.setHasFixedSize(true)

        // 创建适配器
        adapter = ItemAdapter<Records>(this@TurnCardActivity, R.layout.item_inform_list)
        // Each row congratulates a winner using a name cut to 5 characters, shows the level
        // reached and the goods name cut to 12 characters, and loads a round avatar with a default
        // on error.
        adapter!!.setOnBindListener { hl, i ->
            hl.setText(R.id.tv_name1, "恭喜" + recordList[i].userName?.let { StringUtils.truncate(it, 5) })
            hl.setText(R.id.tv_name2, "闯至第${recordList[i].step}关")
            hl.setText(
                R.id.tv_name3,
                "获得${recordList[i].goods?.goodsName?.let { StringUtils.truncate(it, 12) }}"
            )
            val imageView = hl.getView(R.id.img_avatar) as ImageView
            // RGB_565 decoding uses two bytes per pixel instead of four, reducing memory for the
            // many avatars in the repeated list.
            Glide.with(this).load(recordList[i].icon).error(R.drawable.default_avatar).set(Downsampler.DECODE_FORMAT, DecodeFormat.PREFER_RGB_565).circleCrop().dontAnimate().into(imageView)

        }
        binding.rvInform.setAdapter(adapter)
    }

    /**
     * The rules dialog gets the card type and ignores its callback.
     */
    fun showRuleDialog() {
        ruleDialog = RuleDialog(this@TurnCardActivity, turnType, object : RuleDialog.Callback {
            override fun onRuleSelected(dialog: Dialog, value: String) {

            }
        })
        ruleDialog?.show()
        ClickHelper.getInstance().setDialogWidth(this@TurnCardActivity, ruleDialog, 880)
    }

    /**
     * Opens the history dialog for this activity; its result callback is ignored.
     */
    fun showExchangeDialog() {
        exchangeDialog = RecordDialog(this@TurnCardActivity, this, activityId, object : RecordDialog.ResultListener {
            override fun onResult(dialog: Dialog, value: String) {

            }
        })
        exchangeDialog?.show()
        ClickHelper.getInstance().setDialogWidth(this@TurnCardActivity, exchangeDialog, 980)
    }

    /**
     * Opens a goods detail sheet that is destroyed when dismissed, so each call builds a fresh
     * one.
     */
    fun showShopDetails(shopId: String, goodsLevel: String) {//查看商品详情
        XPopup.Builder(this@TurnCardActivity).dismissOnTouchOutside(true).isDestroyOnDismiss(true).navigationBarColor(resources.getColor(R.color.white))
            .asCustom(ShopDetailsDialog(this@TurnCardActivity, shopId, goodsLevel)).show()
    }

    /**
     * Skips if the cash-out dialog is already visible; otherwise it offers the goods of the
     * current level, indexed by currentStep.
     */
    fun showPickDialog() {
        if (pickDialog != null) {
            if (pickDialog!!.isShowing) return
        }
        val pickList = activityData?.list!![currentStep].goodsList!!
        val pickCallback = object : CardGameEndDialog.OnRewardSelectListener {
            override fun onRewardSelected(dialog: Dialog, value: GoodList) {
                // Choosing goods switches status to "3" and sends a flip with position 0, which
                // requestFlip treats as cashing out rather than flipping a card.
                turnStatus = "3"
                selectedGoods = value
                requestFlip(0, turnStatus)
            }
        }
        pickDialog = CardGameEndDialog(this@TurnCardActivity, pickList, "", pickCallback)
        pickDialog?.show()
        ClickHelper.getInstance().setDialogWidth(this@TurnCardActivity, pickDialog, 980)
    }

    /**
     * Shown after a prize is claimed; a second call while it is visible is dropped.
     */
    fun showPrizeDialog(mgrade: String, mGoodList: GoodList) {//显示中奖对话框
        if (prizeDialog != null) {
            if (prizeDialog!!.isShowing) return
        }
        prizeDialog = RewardDialog(this@TurnCardActivity, mgrade, mGoodList, object : RewardDialog.DismissListener {
            override fun onDismissed(dialog: Dialog, value: String) {
                needsPrizeCheck = true
                // The value is compared with the dialog's button labels: the two view buttons
                // leave the screen with animState 4 so resumeData redeals on return, and any other
                // dismissal resets to the top-prize tab and deals a fresh round in place.
                if (value == "前往查看真实物品") {//如果是实物商品
                    animState = 4
                    TUICore.startActivity("MyStuffListActivity")
                } else if (value == "前往查看虚拟物品") {//如果是虚拟商品
                    animState = 4
                    TUICore.startActivity("MyCouponActivity")
                } else {
                    animState = 0
                    phase = 1
                    showPhase(phase)
                    refreshGoodsList()
                    SoundRegistry.play("turn_fapai", 0)
                    scheduleEntrance()
                    fetchRecords()
                }
            }
        })
        prizeDialog?.show()
        ClickHelper.getInstance().setDialogWidth(this@TurnCardActivity, prizeDialog, 880)
    }

    /**
     * The prize chooser cannot be cancelled by back or an outside touch, so the user must pick
     * goods before playing again.
     */
    fun showChoiceDialog(mGoodList: ArrayList<GoodList>, mStep: String, mType: String) {//显示选择对话框
        if (choiceDialog != null) {
            if (choiceDialog!!.isShowing) return
        }
        choiceDialog = CardGameEndDialog(this, mGoodList, mType, object : CardGameEndDialog.OnRewardSelectListener {
            override fun onRewardSelected(dialog: Dialog, value: GoodList) {
                giveGoodsPrize(dialog, orderId, value.id!!, mStep, value)
            }
        }).withCanceledOnTouchOutside(false).withCancelable(false)
        choiceDialog?.show()
        ClickHelper.getInstance().setDialogWidth(this@TurnCardActivity, choiceDialog, 880)
    }

    /**
     * Picks which level's goods the bottom list shows from phase; nothing happens until
     * activityData and its level list exist.
     */
    fun refreshGoodsList() {
        if (activityData == null || activityData?.list == null) return
        val activityGoodsList = activityData?.list!!
        if (activityGoodsList.isNotEmpty()) {
            val upperIndex = activityGoodsList.size - 1
            when (phase) {
                1 -> {
                    // Phase 1 shows the last level's goods, only when the list has more than two
                    // levels.
                    if (activityGoodsList.size > 2) {
                        goodsAdapter?.submitList(activityGoodsList[activityGoodsList.size - 1].goodsList!!)
                    }
                }

                2 -> {
                    // Phases 2 and 3 show one and two levels ahead, clamped to the last index:
                    // with 6 levels (last index 5) and currentStep 4, phase 2 gives 5 and phase 3
                    // would give 6, clamped to 5.
                    val level2 = if (currentStep + 1 <= upperIndex) currentStep + 1 else upperIndex
                    goodsAdapter?.submitList(activityGoodsList[level2].goodsList!!)
                }

                3 -> {
                    val level3 = if (currentStep + 2 <= upperIndex) currentStep + 2 else upperIndex
                    goodsAdapter?.submitList(activityGoodsList[level3].goodsList!!)
                }

                4 -> {
                    // Phase 4 shows the goods of level 0.
                    goodsAdapter?.submitList(activityGoodsList[0].goodsList!!)
                }
            }
        }
    }

    /**
     * Claims the chosen goods for the order; the grade is sent only when it is not "-1", which
     * covers a lost run.
     */
    fun giveGoodsPrize(dialog: Dialog, orderId: String, goodsId: String, mgrade: String, mGoodList: GoodList) {
        ThreadUtils.execute {
            showDialog()
        }
        var mparams = JSONObject()
        mparams.put("actId", activityId)
        mparams.put("userId", DeviceInfo.userId)
        mparams.put("orderId", orderId)
        mparams.put("goodsId", goodsId)
        if (mgrade != "-1") {
            mparams.put("grade", mgrade)
        }

        HttpClient.post("https://api.turncard.example/app/flipCard/givePrizes").content(mparams.toString()).jsonType().build().execute(object : BeanCallback<BasciBean1>(BasciBean1()) {
            override fun onResponse(result: BasciBean1) {
                if (result.code == null || result.code != 200) {
                    Toaster.show(result.msg)
                } else {
                    dialog.dismiss()
                    // The parameter shadows the field, so the field is cleared explicitly; an
                    // empty orderId makes the next tap open payment.
                    this@TurnCardActivity.orderId = ""
                    unclaimedPrize = false
                    showPrizeDialog(mgrade, mGoodList)
                }
                // The progress dialog is closed on success and on server rejection alike.
                dismissDialog()
            }

            override fun onError(o: Call, s: String) {
                MyLog.d("请求异常", s)
                dismissDialog()
                Toaster.show("网络异常，请稍后重试")
            }
        })
    }

    /**
     * Binds each goods card with price, name cut to 7 characters and picture; tapping the picture
     * opens its detail sheet.
     */
    fun setupGoodsList() {
        goodsAdapter = QuickListAdapter<GoodList>()
        goodsAdapter!!.setLayoutAndListener(R.layout.item_turn_card_list1) { holder, position, item ->
            var mshopName = holder.getView<TextView>(R.id.tv_shopName)
            var mimgPic = holder.getView<ImageView>(R.id.img_pic)
            var mrlPic = holder.getView<RelativeLayout>(R.id.rl_pic)
            var tvPrice = holder.getView<TextView>(R.id.tv_shopPice)
            // The price is the currency sign followed by the raw price value.
            var price = "\uffe5${item.price}"
            var min = ClickHelper.getInstance().substringFrom(price, ".")
            val ssbContent = SpannableString(price)
            // The currency sign and the trailing part that substringFrom returns for "." are drawn
            // at 80% size, leaving the rest larger.
            ssbContent.setSpan(RelativeSizeSpan(0.8f), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            ssbContent.setSpan(RelativeSizeSpan(0.8f), price.length - min.length, price.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            tvPrice.text = ssbContent
            mshopName.text = item.goodsName?.let { StringUtils.truncate(it, 7) }
            Glide.with(this).load(item.imageUrl).error(R.drawable.pic_error)
                .set(Downsampler.DECODE_FORMAT, DecodeFormat.PREFER_RGB_565)
                .dontAnimate()
                .into(mimgPic)
            setThrottledClickListener(mrlPic) {
                showShopDetails(item.id!!, "失败奖励")
            }

        }
        // Horizontal list with no item animations and a small view cache, since refreshGoodsList
        // swaps the whole list on every tab change.
        horizontalLayoutManager = LinearLayoutManager(this)
        horizontalLayoutManager!!.setOrientation(LinearLayoutManager.HORIZONTAL)
        binding.rvGoods.setLayoutManager(horizontalLayoutManager)
        binding.rvGoods.setItemAnimator(null)
        binding.rvGoods.setItemViewCacheSize(10)
        binding.rvGoods.setHasFixedSize(true)
        binding.rvGoods.setAdapter(goodsAdapter)
    }

    /**
     * Loads the player's progress in this activity and the winner feed; orderId is sent only when
     * known, so the server can report that order's run.
     */
    fun fetchRecords() {
        var mparams = JSONObject()
        mparams.put("userId", DeviceInfo.userId)
        mparams.put("actId", activityId)
        if (orderId.isNotEmpty()) {
            mparams.put("orderId", orderId)
        }
        HttpClient.post("https://api.turncard.example/app/flipCard/findListFCHB2").content(mparams.toString()).jsonType().build().execute(object : BeanCallback<AccIdBean>(AccIdBean()) {
            override fun onResponse(result: AccIdBean) {
                if (result.code != null && result.code == 200) {
                    // The step is kept only for a won, unfinished run below the top level; a zero
                    // step, a finished run, a loss or a run already at maxGate all reset it to 0
                    // with status "1".
                    currentStep = result.data?.step!!
                    if (currentStep == 0) {
                        turnStatus = "1"
                        currentStep = 0
                    } else {
                        if (result.data!!.isEnd == true) {
                            turnStatus = "1"
                            currentStep = 0
                        } else {
                            if (result.data!!.isWin == true) {
                                if (result.data!!.step == result.data!!.maxGate) {// 当前关卡已经达到最大关卡
                                    turnStatus = "1"
                                    currentStep = 0
                                } else {
                                    turnStatus = "2"
                                    currentStep = result.data!!.step!!
                                }
                            } else {
                                turnStatus = "1"
                                currentStep = 0
                            }
                        }
                    }
                    // From here activityData is non-null, which showPayPopup, showPickDialog and
                    // refreshGoodsList need.
                    activityData = result.data!!.activity!!
                    // When the server sends maxGate 0, the level count becomes the list size minus
                    // one, e.g. 6 levels give maxGate 5.
                    if (result.data!!.maxGate != 0) {
                        maxGate = result.data!!.maxGate!!
                    } else {
                        maxGate = result.data!!.activity?.list!!.size - 1
                    }
                    // An order found locally is kept; only an empty one is filled from the server.
                    if (orderId.isNullOrEmpty()) {
                        orderId = result.data!!.orderId!!
                    }
                    // Redraws level texts and tab selection from the just-set step and maxGate.
                    scheduleRefresh()
                    var mrecords = result.data!!.records!!
                    if (mrecords.isNotEmpty()) {
                        recordList.clear()
                        pendingRecords.clear()
                        binding.rlInform.visibility = View.VISIBLE
                        // Fewer than 5 records are repeated 8 times (4 records give 32 rows),
                        // otherwise twice, so the feed always has more rows than scheduleLoop's
                        // five-item margin.
                        if (result.data!!.records!!.size < 5) {
                            repeat(8) {
                                recordList.addAll(result.data!!.records!!)
                            }
                        } else {
                            recordList.addAll(result.data!!.records!!)
                            recordList.addAll(result.data!!.records!!)
                        }
                        // pendingRecords holds the repeated list that scheduleLoop appends on
                        // every wrap.
                        pendingRecords.addAll(recordList)
                        if (!pendingRecords.isEmpty()) {
                            adapter?.setItems(recordList)
                            // Only the first successful load starts the scroll loop; later loads
                            // just replace the items.
                            if (!autoScrolling) {
                                autoScrolling = true
                                startAutoScroll()
                            }
                        }
                    } else {
                        binding.rlInform.visibility = View.INVISIBLE
                    }
                }
            }

            override fun onError(o: Call, s: String) {
                MyLog.d("请求异常", s)
            }
        })
    }

    /**
     * The server returns a map from activity id to order id; the entry matching this activity
     * becomes the current order, and an empty key is never matched.
     */
    fun fetchOrderId() {
        var mparams = JSONObject()
        mparams.put("userId", DeviceInfo.userId)
        HttpClient.post("https://api.turncard.example/app/flipCard/findListFCHB").content(mparams.toString()).jsonType().build().execute(object : BeanCallback<TurnBlindBean1>(TurnBlindBean1()) {
            override fun onResponse(result: TurnBlindBean1) {
                if (result.code != null && result.code == 200) {
                    val map = result.data?.map
                    if (map!!.isNotEmpty()) {
                        for ((key, value) in map) {
                            if (key.isNotEmpty() && key == activityId) {
                                orderId = value
                            }
                        }
                    }
                }
            }

            override fun onError(o: Call, s: String) {
                MyLog.d("请求异常", s)
            }
        })
    }

    /**
     * Position 1 to 3 flips that card; position 0 comes from the cash-out dialog. The guards run
     * in order: login, pending prize, missing order (opens payment), then any running animation or
     * unresolved turn.
     */
    fun requestFlip(mPotion: Int, mstatus1: String) {
        val userId = DeviceInfo.userId
        if (userId.isNullOrEmpty()) {
            TUICore.startActivity("LoginActivity")
            return
        }
        if (unclaimedPrize) {
            requestUnclaimedPrizes()
            return
        }
        if (orderId.isNullOrEmpty()) {
            showPayPopup()
            return
        }
        if (animState != 0 || turnMode != 0) {
            return
        }

        SoundRegistry.play("turn_fankayinxiao", 0)
        // Only card flips show the progress dialog; cash-out goes straight to giveGoodsPrize,
        // which shows its own.
        if (mPotion != 0) {
            ThreadUtils.execute {
                showDialog()
            }
        }
        var mparams = JSONObject()
        // The status string tells the server whether this is a fresh flip, a continued run or a
        // cash-out.
        mparams.put("status", mstatus1)
        mparams.put("actId", activityId)
        mparams.put("userId", DeviceInfo.userId)
        mparams.put("orderId", orderId)
        mparams.put("feeVoucher", "")

        HttpClient.post("https://api.turncard.example/app/flipCard/flipCardHB").content(mparams.toString()).jsonType().build().execute(object : BeanCallback<IsWinTurnBean>(IsWinTurnBean()) {
            override fun onResponse(result: IsWinTurnBean) {
                if (mPotion != 0) {
                    dismissDialog()
                }
                if (result.code == null || result.code != 200) {
                    Toaster.show(result.msg)

                } else {
                    if (mPotion != 0) {
                        when (mPotion) {
                            1, 2, 3 -> {
                                // A win advances the step; reaching maxGate ends the run with
                                // status "3", otherwise status "2" lets the player continue or
                                // cash out.
                                if (result.data?.isWin!!) {
                                    currentStep = result.data!!.step!!
                                    if (currentStep == result.data!!.maxGate) {
                                        turnStatus = "3"
                                        SoundRegistry.play("turn_success_2", 0)
                                    } else {
                                        turnStatus = "2"
                                        SoundRegistry.play("turn_win", 0)
                                    }
                                    scheduleCover(mPotion)
                                } else {
                                    // A loss resets the step and ends the run, then plays the loss
                                    // reveal.
                                    currentStep = 0
                                    turnStatus = "3"
                                    SoundRegistry.play("turn_failure_2", 0)
                                    scheduleReveal(mPotion)
                                }
                            }
                        }
                    } else {
                        // Cash-out accepted: the chosen goods are claimed against the current
                        // order at the current step, and pickDialog is passed so a successful
                        // claim dismisses it.
                        turnStatus = "3"
                        giveGoodsPrize(pickDialog!!, orderId, selectedGoods?.id!!, ("" + currentStep), selectedGoods!!)
                    }
                }
            }

            override fun onError(o: Call, s: String) {
                MyLog.d("请求异常", s)
                if (mPotion != 0) {
                    dismissDialog()
                }
                Toaster.show("网络异常，请稍后重试")
            }
        })
    }

    /**
     * Payment-flow events from the event bus: one code marks a fee voucher on the open popup and
     * closes it; the other clears eventActive, closes the popup and empties orderId, so the next
     * tap asks for payment again.
     */
    override fun onEventBusCome(event: ActionMessage<*>) {
        if (event.code == 12303291) {
            eventActive = true
            payPopup?.setFeeVoucherFlag(true)
            payPopup?.dismissPopup()
        } else if (event.code == 13421772) {
            // The data check has an empty body, so every event with this code takes the same path.
            if (event.data == -1 || event.data == -2) {
            }
            eventActive = false
            payPopup?.dismissPopup()
            // Without an order, requestFlip reopens the payment popup on the next tap.
            orderId = ""
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Block the back key while a card animation is running
        if (keyCode == KeyEvent.KEYCODE_BACK && animState != 0) {
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

}
