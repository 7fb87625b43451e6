/*
 * Runs the market home screen: a self-scrolling endless icon strip, a banner, a paged activity
 * list with pull-to-refresh and load-more, a looping shake over four images, and floating stars
 * made from lottery entries. initView wires the views, and initActivityList builds the load-more
 * helper before calling refresh, which loads the first page, banners, turn-card id and lottery
 * list. Two background loops post view work to the main thread every 2 s and 5 s. Companion flags,
 * set by the toggle and the lifecycle callbacks, pause or end them, and so does the singleton
 * pointing elsewhere. onDestroyView and onDestroy stop the animators and loops.
 */
package unnamed

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.Point
import android.graphics.Typeface
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.text.Spannable
import android.text.SpannableString
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.RotateAnimation
import android.view.animation.TranslateAnimation
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.app.apackage.application.MyApp
import com.app.onereward.activity.OneRewardActivity
import com.app.turn_blind.bean.TurnBlindBean1
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.QuickAdapterHelper
import com.chad.library.adapter4.loadState.LoadState
import com.chad.library.adapter4.loadState.trailing.TrailingLoadStateAdapter
import com.drake.serialize.intent.openActivity
import com.gyf.immersionbar.ImmersionBar
import com.hjq.toast.Toaster
import com.torvalio.dream.R
import com.torvalio.dream.blindbox_reward.BlindBoxRewardActivity
import com.torvalio.dream.blindbox_reward.StrategyActivity
import com.torvalio.dream.data.BannerResult
import com.torvalio.dream.data.FindMhActivityList
import com.torvalio.dream.data.LotteryInfoList
import com.torvalio.dream.data.NewSignInStatus
import com.torvalio.dream.main.custom.DanMuStarView
import com.torvalio.dream.main.fragment.SpeedyLinearLayoutManager
import com.torvalio.dream.main.JumpHelper
import com.torvalio.dream.mine.invite.InviteUserActivity
import com.torvalio.dream.mine.login.LoginActivity
import com.torvalio.dream.mine.sign_in.SignInActivity2
import com.youth.banner.listener.OnBannerListener
import org.json.JSONObject
import java.util.Random
import androidx.core.os.bundleOf
import androidx.core.view.doOnNextLayout
import com.app.apackage.base.kotlin.BaseFragment
import com.chad.library.adapter4.util.setOnDebouncedItemClick
import com.hjq.http.utils.callback.BeanCallback
import com.tencent.qcloud.tuicore.TUICore
import com.torvalio.dream.main.fragment.MarketFragment as ModeSwitcher
import okhttp3.Call
import unnamed.AmountFormatter
import unnamed.ThreadUtils

import unnamed.ViewBitmapHelper
import unnamed.ViewExtensions
class MarketFragment : BaseFragment<FragmentMarket1Binding>() {
    /**
     * Index in the icon strip that the bind zooms in. While it stays -1 no position matches, so
     * every icon takes the zoom-out path.
     */
    var selectedPosition = -1


    /**
     * Entries the star loop cycles through, indexed by danmuIndex. addDanmuStarSafe replaces the
     * whole list.
     */
    var danmuList: List<LotteryInfoList.Data>?=null

    companion object {

        /**
         * True while a star loop thread is alive. danmuEnabled checks it, so a second lottery
         * reply does not start a second loop.
         */
        var isDanmuRunning: Boolean = false

        /**
         * Pause switch for stars: the loop keeps ticking but emits nothing while this is false.
         * onStop, the toggle and onDestroy clear it; onStart and danmuEnabled set it.
         */
        var isDanmuEnabled = true

        /**
         * accId passed on by the banner click and by the clipboard dialog. TurnBlindCallback
         * writes it after loadTurnCard and sets it back to "0" when no entry comes back.
         */
        var TURNCARD_ID = "0"

        /**
         * 是否自动滚动循环标志，初始为 true
         */
        var isAutoScrollRunning = true

        /**
         * 是否允许滚动并更新显示，初始为 true
         */
        var isScrollTickEnabled = true

        /**
         * 唯一实例对象
         */
        @SuppressLint("StaticFieldLeak")
        private var instance: MarketFragment? = null

        /**
         * 获取 MarketFragment 单例对象
         * 如果当前实例为空，则创建一个新的实例
         * @return 返回单例对象
         */
        fun getInstance(): MarketFragment {
            // Created lazily and kept until onDestroy sets it back to null, so the next call after
            // that builds a fresh fragment.
            if (null == instance) {
                instance = MarketFragment()

            }
            return instance!!

        }

    }

    /**
     * 当前动画状态，1 表示状态 1，2 表示状态 2，依此类推
     */
    var animState=1

    /**
     * 动画结束监听器，当动画完成时，根据当前状态切换动画并触发抖动效果
     */
    var animationListener : Animation.AnimationListener = object : Animation.AnimationListener {
        override fun onAnimationStart(animation: Animation) {}

        /**
         * 动画结束时调用，根据动画状态设置下一个动画状态
         * @param animation 动画对象
         */
        override fun onAnimationEnd(animation: Animation) {
            // The four shakes run in a fixed ring: imgWan, imgFa, imgGong, imgLue, then imgWan
            // again. animState is updated before each call because startShakeAnimation reads it.
            // A shake that ends after view 1 has closed (the app closed) starts no other.
            if (view == null) return
            when (animState) {
                1 -> {
                    animState = 2
                    startShakeAnimation(binding.imgFa)
                }

                2 -> {
                    animState = 3
                    startShakeAnimation(binding.imgGong)
                }

                3 -> {
                    animState = 4
                    startShakeAnimation(binding.imgLue)
                }

                4 -> {
                    animState = 1
                    startShakeAnimation(binding.imgWan)
                }
            }
        }

        override fun onAnimationRepeat(animation: Animation) {}
    }

    /**
     * Middle of the icon strip, set by scrollToCenter (112 with the default counts); the scroll
     * listener jumps back next to it near either end. It stays 0 until scrollToCenter has run.
     */
    var targetPosition = 0
    /**
     * 随机数生成器，用于随机位置生成
     */
    val random = Random()

    /**
     * 最近生成的两个随机位置，用于避免位置过于接近
     */
    var recentPositions = arrayOf(0, 0)

    /**
     * 存储当前和下一个周期的位置
     */
    var positionBuffer = arrayOf(0, 0, 0)

    /**
     * Labels shown in the strip, filled by fillTypeList with a run of four labels repeated many
     * times.
     */
    val typeList = ArrayList<String>()
    /**
     * These three counts only size the strip. 14*2+28 = 56 rounds of 4 labels give 224 items, with
     * the middle at (14+28/2)*4 = 112 and a 56-item margin (14*4) at each end.
     */
    var columnCount = 4

    var cycleCount = 14
    var listSize = 28

    /**
     * Backing adapter of the activity list. rvList shows it through helper's wrapping adapter, not
     * directly.
     */
    var activityAdapter =
        QuickListAdapter<FindMhActivityList.Data>()

    /**
     * Set by addLoadMore. refresh and the page reply both write its trailing state, so addLoadMore
     * must run before either.
     */
    lateinit var helper: QuickAdapterHelper


    /**
     * Cleared once a short page shows the end of the list. The bottom-of-scroll check only loads
     * while it is true, and refresh sets it again.
     */
    var loadMoreEnabled = true
    /**
     * Page to request next, starting at 0. It advances only after a full page comes back.
     */
    var pageNum = 0
    var pageSize = 10
    /**
     * Keeps loadNextPage from overlapping requests. Both the reply and the error callback clear
     * it.
     */
    private var pageLoading = false


    /**
     * Next entry of danmuList the loop will show; it wraps back to 0 after the last one.
     */
    var danmuIndex = 0

    /**
     * The most recent star and its parent. Each addDanmuStar points these at a newly built star.
     */
    var danmuView: DanMuStarView? = null
    var danmuParent: ViewGroup? = null
    /**
     * The endless animators started by startIconAnimations, held so onDestroyView can cancel them.
     */
    private val iconAnimators = ArrayList<ValueAnimator>()


    var iconAdapter = QuickListAdapter<String>()


    /**
     * One past the last fully visible strip item, kept up to date by the scroll listener. The
     * auto-scroll loop scrolls to it, which moves the strip on by one item per tick.
     */
    var lastVisiblePos = 0
    lateinit var layoutManager: SpeedyLinearLayoutManager

    /**
     * Whether the bind shows the badge on the 幸运红包 and 签到 items. A change takes effect only after
     * iconAdapter.notifyDataSetChanged rebinds the strip.
     */
    var redPacketTipVisible = false
    var signTipVisible = false


    @SuppressLint("SetTextI18n")
    override fun initView() {
        resetRecyclerView()
        initScrollAlpha()
        initMarketList()
        loadBanners()
        loadTurnCard()
        setToggleClick(binding.imgToggle)
        // The spinner shows from the start, and the first page reply or its error turns it off.
        binding.refreshLayout.setRefreshing(true)
        binding.refreshLayout.setColorSchemeColors(Color.rgb(76, 175, 243))
        binding.refreshLayout.setOnRefreshListener {
            refresh()
            // A logged-in user gets the sign-in badge state from the server; a blank user id shows
            // the badge directly.
            if (DeviceInfo.meUserid!= "") {
                loadSignInStatus()
            } else {
                signTipVisible = true
                iconAdapter.notifyDataSetChanged()
            }

        }

        // This builds helper through addLoadMore before calling refresh. The refresh listener
        // above needs helper too, but it only fires on a user pull, after setup has finished.
        initActivityList()

        ViewExtensions.setOnThrottleClick(binding.ivFbl) {
            handleTypeClick("翻倍乐")
        }
        ViewExtensions.setOnThrottleClick(binding.ivQd) {
            handleTypeClick("签到")
        }
        ViewExtensions.setOnThrottleClick(binding.ivYqhy) {
            handleTypeClick("邀请好友")
        }
        ViewExtensions.setOnThrottleClick(binding.ivLft) {
            handleTypeClick("乐翻天")
        }
        ViewExtensions.setOnThrottleClick(binding.rlStrategy) {
            RewardCodes.track("DT08","2")
            openActivity<StrategyActivity>()
        }
        // Fades the title bar in over the first 200 px, shows the back-to-top button past 500 px,
        // and asks for the next page once the view can no longer scroll down.
        binding.scrollView.setOnScrollChangeListener { v, _, scrollY, _, _ ->
            binding.titleBar.alpha = (scrollY / 200f).coerceIn(0f, 1f)
            if (scrollY > 500) {
                binding.ivTop.visibility = View.VISIBLE
            } else {
                binding.ivTop.visibility = View.GONE
            }

            //scrollY 表示当前滚动的距离
            //v.canScrollVertically(1)表示是否滑到底部，返回为true则表示没有到底部，如果未false，则表示到底部了
            if (!v!!.canScrollVertically(1)) {
                // loadNextPage also returns early while a page is in flight, so a burst of bottom
                // events sends only one request.
                if (loadMoreEnabled) {
                    loadNextPage()
                }
            }

        }
        ViewExtensions.setOnThrottleClick(binding.ivTop) {
            binding.scrollView.smoothScrollTo(0, 0)
            Toaster.show("回到顶部")
        }
        ViewExtensions.setOnThrottleClick(binding.rlYhfl) {

        }

        // Starting in state 1 gives the first shake, on imgWan, the 500 ms delay that
        // startShakeAnimation adds for that state.
        animState  = 1
        startShakeAnimation(binding.imgWan)
        startIconAnimations(binding.yhBtn,binding.yhXl)
    }

    override fun getViewBinding(inflater: LayoutInflater): FragmentMarket1Binding {
        return FragmentMarket1Binding.inflate(inflater, null, false)
    }

    /**
     * ModeSwitcher is an import alias for the MarketFragment class of another package, so the
     * switch goes through that class's singleton. Clearing the two flags pauses star emission and
     * strip ticks without ending either loop.
     */
    private fun setToggleClick(i: ImageView) {
        ViewExtensions.setOnThrottleClick(i) {
            RewardCodes.track("DTCHANGE01","2")
            ModeSwitcher.getInstance().switchMode()
            isDanmuEnabled = false
            isScrollTickEnabled = false
        }
    }
    /**
     * 定义市场列表的适配器
     */
    fun initMarketList() {

        // Each bind sets visibility, margins and background afresh because holders are recycled
        // between labels. The tip starts INVISIBLE so a holder reused from a tip item does not
        // keep its badge.
        iconAdapter.bindLayout(R.layout.img_view_fragment)
        {
                holder, position, item ->

            val rlView: RelativeLayout = holder.getView<RelativeLayout>(R.id.rl_view)
            val imgView: ImageView = holder.getView<ImageView>(R.id.img_view)
            val imgSignTip: ImageView = holder.getView<ImageView>(R.id.img_sign_tip)
            imgSignTip.visibility = View.INVISIBLE

            val layoutParams = rlView.layoutParams as RecyclerView.LayoutParams
            // 12 px on the left and 6 px on the right, scaled by screen width.
            layoutParams.setMargins(ViewExtensions.scaleWidthPx(12f), 0, ViewExtensions.scaleWidthPx(6f), 0)
            rlView.layoutParams = layoutParams

            val resId: Int
            when (item) {

                "乐翻天" -> {
                    resId = R.mipmap.home_bg_lft

                }

                "百宝盒" -> resId =R.mipmap.home_bg_bbx

                "翻倍乐" -> resId =R.mipmap.home_bg_lfb

        "签到" -> {
            resId = R.mipmap.home_bg_qd
            // The 签到 and 幸运红包 badges use the same view with different right margins (30 and 10,
            // scaled by density). Each is shown by its own flag.
            val layoutParams1 = imgSignTip.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams1.setMargins(0, ViewExtensions.scaleDensityPx(10, MyApp.getInstance()), ViewExtensions.scaleDensityPx(30, MyApp.getInstance()), 0)
            imgSignTip.layoutParams = layoutParams1

            if (signTipVisible) {
                imgSignTip.visibility = View.VISIBLE
                } else {
                imgSignTip.visibility = View.INVISIBLE
                }
            }

                "幸运红包" -> {
                    resId = R.mipmap.home_bg_xyhb
                    val layoutParams1 = imgSignTip.layoutParams as ViewGroup.MarginLayoutParams
                    layoutParams1.setMargins(0, ViewExtensions.scaleDensityPx(10, MyApp.getInstance()), ViewExtensions.scaleDensityPx(10, MyApp.getInstance()), 0)
                    imgSignTip.layoutParams = layoutParams1

                    if (redPacketTipVisible) {
                        imgSignTip.visibility = View.VISIBLE
                    } else {
                        imgSignTip.visibility = View.INVISIBLE
                    }
                }

                "邀请好友" -> resId = R.mipmap.home_bg_yq

                else -> resId = 0
            }

            // Set the drawable resource to the ImageView
            imgView.setBackgroundResource(resId)
            holder.getView<TextView>(R.id.tv_word).text = item

            // With selectedPosition at -1, every item takes the zoomOut branch.
            if (position == selectedPosition) {
                ItemZoom.zoomIn(imgView)
            } else {
                ItemZoom.zoomOut(imgView)
            }
        }

        // Taps within 800 ms of the last one are ignored. The label at the tapped position goes to
        // the same handler as the fixed shortcut buttons.
        iconAdapter.setOnDebouncedItemClick(800L) { adapter, _, position ->
            val item = adapter.getItem(position) as String
            handleTypeClick(item)
        }
        layoutManager = SpeedyLinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        layoutManager.setSpeedyEnabled(true)
        binding.rvUtil.layoutManager =layoutManager
        binding.rvUtil.adapter = iconAdapter

        // isRunning with a listener calls it once running item animations end, or at once if none
        // are running. With no item animator, the safe call skips it and targetPosition stays 0.
        binding.rvUtil.itemAnimator?.isRunning {

                scrollToCenter()

        }

        // Keeps the strip endless. When the target passes 224 - 56 = 168, the strip jumps to
        // position 110 with a small negative offset and targets 111. When the target falls below
        // 56, it jumps to 111 and targets 112. The labels repeat every four items, so both jumps
        // land inside the same repeating run.
        binding.rvUtil.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // The +1 makes the auto-scroll aim one item past what is fully visible.
                lastVisiblePos = layoutManager.findLastCompletelyVisibleItemPosition()
                lastVisiblePos+=1
                if(lastVisiblePos> typeList.size - cycleCount*columnCount) {
                    lastVisiblePos = targetPosition - 1
                    layoutManager.scrollToPositionWithOffset(targetPosition-2 , ViewExtensions.scaleWidthPx(-4f))
                } else if (lastVisiblePos < cycleCount*columnCount) {
                    lastVisiblePos = targetPosition
                    layoutManager.scrollToPosition(lastVisiblePos-1)
                }
            }
        })
        fillTypeList()
        // Both flags are set before the loop starts, because the loop exits on its first check if
        // isAutoScrollRunning is false.
        isAutoScrollRunning = true
        isScrollTickEnabled = true
        startAutoScrollLoop()

    }



    /**
     * Scale goes 0.8 → 1.25 → 0.8 in 3.5 s, and rotation goes −15° → 15° → −15° in 2.5 s. Each run
     * ends where it began, so RESTART repeats without a jump. Both animators are stored for
     * onDestroyView because they never finish.
     */
    fun startIconAnimations(movingImageView: ImageView, rotatingImageView: ImageView) {
        // Scaling animation
        val scaleValueAnimator = ValueAnimator.ofFloat(0.8f, 1.25f, 0.8f).apply {
            duration = 3500
            addUpdateListener { animator ->
                updateScale(movingImageView, animator)
            }
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.RESTART
            start()
        }

        // Rotating animation
        val rotateAnimator = ObjectAnimator.ofFloat(rotatingImageView, "rotation", -15f, 15f, -15f).apply {
            duration = 2500
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.RESTART
            start()
        }
        iconAnimators.add(scaleValueAnimator)
        iconAnimators.add(rotateAnimator)
    }

    /**
     * Applies the animator's current value to both axes, so the icon grows and shrinks evenly.
     */
    private fun updateScale(movingImageView: ImageView, animator: ValueAnimator) {
        val scale = animator.animatedValue as Float
        movingImageView.scaleX = scale
        movingImageView.scaleY = scale
    }

    /**
     * Picks a vertical start for a new star and launches it from the right screen edge. The random
     * pick lies in [minPosition, maxPosition). When both buffered heights are below middlePart on
     * screen, the star is forced to the top. Two slots in recentPositions take turns holding the
     * last height. A pick within approxHeight of it moves one approxHeight down, or up if that
     * passes the bounds. If neither move fits, the pick is kept and no slot records it, so the
     * next call starts over.
     */
    fun addDanmuStar() {
        val approxHeight = ViewExtensions.scaleHeightPx(120f)
        val minPosition = ViewExtensions.scaleHeightPx(100f)
        val contentHeight = ViewExtensions.scaleHeightPx(300f)
        val maxPosition = contentHeight + minPosition
        val middlePart = maxPosition / 2

        var newPosition = random.nextInt(contentHeight) + minPosition
        if (positionBuffer[0] > middlePart && positionBuffer[1] > middlePart) {
            positionBuffer[0] = positionBuffer[1]
            positionBuffer[1] = minPosition
            newPosition = minPosition
        }

        // 新位置与上一个位置过近时，错开一个间距
        if (recentPositions[0] == 0 && recentPositions[1] == 0) {
            recentPositions[0] = newPosition
        } else if (recentPositions[0] !=0) {
            if (newPosition - recentPositions[0] > approxHeight || newPosition - recentPositions[0] < -approxHeight) {
                recentPositions[1] = newPosition
            } else if (recentPositions[0] + approxHeight < maxPosition) {
                newPosition = recentPositions[0] + approxHeight
                recentPositions[1] = newPosition
            } else if (recentPositions[0] - approxHeight > minPosition) {
                newPosition = recentPositions[0] - approxHeight
                recentPositions[1] = newPosition
            }
            positionBuffer[1] = newPosition
            recentPositions[0] = 0
        } else if (recentPositions[1] !=0) {
            if (newPosition - recentPositions[1] > approxHeight || newPosition - recentPositions[1] < -approxHeight) {
                recentPositions[0] = newPosition
            } else if (recentPositions[1] + approxHeight < maxPosition) {
                newPosition = recentPositions[1] + approxHeight
                recentPositions[0] = newPosition
            } else if (recentPositions[1] - approxHeight > minPosition) {
                newPosition = recentPositions[1] - approxHeight
                recentPositions[0] = newPosition
            }
            positionBuffer[0] = newPosition
            recentPositions[1] = 0
        }

        // The bitmap is taken from ivDanmu after onDanmuShown has bound and laid it out, and the
        // star's animation gets ivDanmu's width. The star is added to ivDanmu's parent and starts
        // at x = screen width.
        val bm = ViewBitmapHelper.getInstance().toBitmap(binding.ivDanmu)
        danmuView = DanMuStarView(context)
        danmuView?.setBitmap(bm)
        danmuView?.setClickTarget(binding.ivDanmu)
        danmuView?.setstartpoint(Point(MyApp.screenWidth, newPosition))
        danmuParent = binding.ivDanmu.parent as ViewGroup
        danmuParent?.addView(danmuView)
        danmuView?.startAnimation(binding.ivDanmu.width)
    }

    fun onDanmuShown(mdateDammu: LotteryInfoList.Data) {
        // The entry is drawn into ivDanmu, and a star of it set off once ivDanmu has laid it out.
        // A post that arrives after the view is gone (the home tab closed meanwhile) or after a
        // newer view 1 replaced this one is dropped, as the loop itself would stop.
        ThreadUtils.post {
            if (view == null || instance !== this) return@post
            binding.ivDanmu.bindData(mdateDammu)
            binding.ivDanmu.doOnNextLayout { addDanmuStar() }
        }
    }

    /**
     * Emits at most one entry every 5 s on a background thread. It runs until isDanmuRunning is
     * cleared or another view 1 has replaced this one (the app opened again), and it skips entries
     * while isDanmuEnabled is false.
     */
    fun startDanmuLoop() {
        ThreadUtils.execute {
            while (isDanmuRunning && instance === this) {
                if (isDanmuEnabled) {
                    // An empty list never emits: index 0 is not below size 0, so the index resets
                    // on every pass. A replacement list shorter than the current index makes that
                    // pass emit nothing and restart at 0 (for example, index 7 with 5 entries).
                    if (danmuIndex< danmuList?.size!!) {
                        onDanmuShown(danmuList!![danmuIndex])
                        danmuIndex++
                        if (danmuIndex>= danmuList?.size!!) {
                            danmuIndex = 0
                        }
                    }else{
                        danmuIndex = 0
                    }

                }
                // The flags are rechecked after every sleep, so clearing isDanmuRunning ends the
                // thread within 5 s.
                SystemClock.sleep(5000)
            }
        }
    }

    /**
     * Every 2 s this asks the strip to glide one item forward. It pauses while isScrollTickEnabled
     * is false and ends when isAutoScrollRunning is cleared or another view 1 has replaced this one.
     */
    fun startAutoScrollLoop() {
        ThreadUtils.execute {
            while (isAutoScrollRunning && instance === this) {
                if (isScrollTickEnabled) {
                    // The scroll is posted to the main thread because views must be touched there,
                    // and dropped if the view is gone by the time it runs.
                    ThreadUtils.post {
                        if (view != null) binding.rvUtil.smoothScrollToPosition(lastVisiblePos)
                    }
                }
                // The 2 s sleep runs even while ticks are paused, so a cleared isAutoScrollRunning
                // ends the thread within 2 s.
                SystemClock.sleep(2000)
            }
        }
    }

    /**
     * 滚动到列表中间位置
     */
    private fun scrollToCenter() {
        // With the defaults, (14 + 28 / 2) * 4 = 112, the middle of the 224 items. That leaves
        // room to scroll either way before the listener jumps back.
        targetPosition  = (cycleCount + listSize / 2)*columnCount
        layoutManager.scrollToPosition(targetPosition)
    }
    /**
     * 定义类型项被点击时的操作
     * @param item 被点击的类型项
     */

    fun handleTypeClick(item: String) {
        // Each known label records its tracking codes and opens its screen. 乐翻天 and 百宝盒 share
        // BlindBoxRewardActivity with srcType 1 and 2. A label not listed here does nothing.
        when (item) {
            "乐翻天" -> {
                RewardCodes.track("DT04","2")
                EventTracker.track("HD03","2","","")
                openActivity<BlindBoxRewardActivity>("srcType" to 1)
            }

            "百宝盒" -> {
                RewardCodes.track("DT03","2")
                EventTracker.track("HD04","2","","")
                openActivity<BlindBoxRewardActivity>("srcType" to 2)
            }

            "翻倍乐" -> {
                RewardCodes.track("DT05","2")
                EventTracker.track("HD01","2","","")
                JumpHelper.getInstance().trackTurnBlindPage()
            }

            "签到" -> {
                RewardCodes.track("DT07","2")
                EventTracker.track("HD02","2","","")
                openActivity<SignInActivity2>()
            }

            "幸运红包" -> {
                JumpHelper.getInstance().trackNumRedbagPage()
            }

            "邀请好友" -> {
                RewardCodes.track("DT06","2")
                // An empty user id counts as logged out and sends the user to log in first.
                if (DeviceInfo.meUserid.isNotEmpty()) {
                    openActivity<InviteUserActivity>()
                }else{
                    openActivity<LoginActivity>()
                }
            }
        }
    }

    fun fillTypeList() {
        typeList.clear()
        val tempList = ArrayList<String>()

        //按周期重复添加项目
        for (i in 0..<cycleCount*2+listSize) {
            tempList.add("乐翻天")
            tempList.add("翻倍乐")
            tempList.add("邀请好友")
            tempList.add("签到")
        }

        typeList.addAll(tempList)

        // 更新Adapter，显示新列表
        iconAdapter.submitList(typeList)
    }

    /**
     * 开始抖动动画
     * @param mview 需要应用动画的视图
     */
    fun startShakeAnimation(mview: View) {
        // 第一段动画（向上移动）
        val translateAnimation1 = TranslateAnimation(

            Animation.RELATIVE_TO_SELF, 0.0f,

            // X起点
            Animation.RELATIVE_TO_SELF, 0.0f,

            // X终点
            Animation.RELATIVE_TO_SELF, 0.0f,

            // Y起点
            Animation.RELATIVE_TO_SELF, -0.5f
        )

        // Y终点
        translateAnimation1.duration = 200

        translateAnimation1.fillAfter = true
        translateAnimation1.startOffset = 0

        // 第二段动画（旋转模拟摇摆）
        val rotateAnimation1 =
            RotateAnimation(0f, -10f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
        rotateAnimation1.duration = 150

        rotateAnimation1.fillAfter = true
        rotateAnimation1.startOffset = 0

        // 第三段动画（回弹）
        val translateAnimation2 = TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.5f
        )
        translateAnimation2.duration = 160
        translateAnimation2.fillAfter = true
        translateAnimation2.startOffset = translateAnimation1.duration

        // 第四段动画（向右摇摆）
        val rotateAnimation2 = RotateAnimation(
            0f,
            20f,
            Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f
        )
        rotateAnimation2.duration = 130

        rotateAnimation2.fillAfter = true
        rotateAnimation2.startOffset = rotateAnimation1.duration

        // 动画集合
        val animationSet: AnimationSet = AnimationSet(true)
        // AnimationSet(true) gives all four parts the set's interpolator, and their offsets
        // stagger them. The view rises by half its height over 0–200 ms, tilts to −10° over 0–150
        // ms, swings 20° over 150–280 ms, and drops back over 200–360 ms.
        animationSet.addAnimation(translateAnimation1)
        animationSet.addAnimation(rotateAnimation1)
        animationSet.addAnimation(rotateAnimation2)
        animationSet.addAnimation(translateAnimation2)
        // Only a shake started in state 1 waits 500 ms first; that is the imgWan shake that opens
        // each round.
        if (animState == 1)
            animationSet.startOffset = 500
        // The shared listener starts the next image's shake when this set ends, so the shakes
        // chain on their own.
        animationSet.setAnimationListener(animationListener)
        mview.startAnimation(animationSet)
    }

    /**
     * 初始化滚动透明度
     */
    fun initScrollAlpha() {
        // The bar starts hidden. The scroll listener raises it in step with scrollY: 100 gives
        // 0.5, and 200 or more gives 1.
        binding.titleBar.alpha = 0f

        binding.scrollView.setOnScrollChangeListener { _, _, scrollY, _, _ ->
            //滚动200像素内渐变显示
            val spRate = (scrollY /200f).coerceIn(0f, 1f)
            binding.titleBar.alpha = spRate
        }
    }

    private fun refresh() {
        // The trailing state and paging fields are reset before loadNextPage, so page 0 is
        // requested and replaces the list. pageLoading is cleared so the guard lets this request
        // through even while an older page request is still out.
        helper.trailingLoadState = LoadState.None
        loadMoreEnabled = true
        pageNum = 0
        pageLoading = false
        loadNextPage()
        loadBanners()
        loadTurnCard()
        // Each refresh fetches the lottery entries again, but danmuEnabled starts the star loop
        // only once.
        loadLotteryInfo()
    }

    /**
     * Posts pageNum and pageSize as JSON. A reply with a code other than 200 shows its message and
     * leaves the paging state as it was. Page 0 replaces the list and later pages are appended. A
     * page shorter than pageSize ends paging and shows noMoreView (for example, 4 of 10 after a
     * full first page, for 14 items). A full page moves pageNum on. An empty first page switches
     * to a linear layout with the empty state view.
     */
    private  fun loadNextPage() {
        if (pageLoading) return
        pageLoading = true
        val jsonObject = JSONObject()
        jsonObject.put("pageNum", pageNum)
        jsonObject.put("pageSize", pageSize)
        HttpClient.newRequest("https://api.example/app/huangheBox/findMhActivityList")
                .content(jsonObject.toString())
                .post()
                .build()
                .execute(object: BeanCallback<FindMhActivityList>(FindMhActivityList()){
                    override fun onResponse(result: FindMhActivityList) {
                        pageLoading = false
                        binding.refreshLayout.setRefreshing(false)
                        if (null==result.code || result.code != 200) {
                            Toaster.show(result.msg)
                        } else {
                            if (pageNum==0)
                                activityAdapter.submitList(result.data!!)
                            else
                                activityAdapter.addAll(result.data!!)
                            if (activityAdapter.items.size > 0) {
                                if (pageNum == 0) {
                                    binding.rvList.layoutManager = GridLayoutManager(context, 1)
                                }

                                if (result.data!!.size < pageSize) {
                                    helper.trailingLoadStateAdapter?.checkDisableLoadMoreIfNotFullPage()
                                    helper.trailingLoadState = LoadState.NotLoading(true)
                                    helper.trailingLoadState = LoadState.None
                                    loadMoreEnabled = false
                                    binding.noMoreView.visibility =View.VISIBLE
                                } else {
                                    helper.trailingLoadState = LoadState.NotLoading(false)
                                    pageNum = pageNum + 1
                                    binding.noMoreView.visibility =View.GONE
                                }
                            } else {
                                binding.rvList.layoutManager = LinearLayoutManager(context)
                                activityAdapter.setStateViewLayout(context!!, R.layout.layout_empty)
                                activityAdapter.submitList(ArrayList())
                            }

                        }
                    }

                    // A failed request keeps any items already shown; the empty state appears only
                    // when there are none.
                    override fun onError(apiError: Call?, errorMessage: String?) {
                        pageLoading = false
                        Toaster.show("加载失败")
                        binding.refreshLayout.setRefreshing(false)
                        if (activityAdapter.items.size<=0) {
                            binding.rvList.layoutManager = LinearLayoutManager(context)
                            activityAdapter.setStateViewLayout(context!!, R.layout.layout_empty)
                            activityAdapter.submitList(ArrayList())
                        }
                    }
                })
    }
    private fun initActivityList() {

        activityAdapter.bindLayout(R.layout.item_market_list_fragment_2)
        { holder, _, item ->
            val mllMain: LinearLayout = holder.getView<LinearLayout>(R.id.ll_main)
            val mTvMark: ImageView = holder.getView<ImageView>(R.id.tv_mark)
            val mTvPrice: TextView = holder.getView<TextView>(R.id.tv_price)
            val mTvFreeShipping: TextView = holder.getView<TextView>(R.id.tv_free_shipping)
            mTvFreeShipping.setText(item.brief + "")
            // Only busType 1 and 9 set the row and mark backgrounds, and only those two types
            // respond to a click below.
            when {
                (item.busType=="1") -> {
                    mllMain.setBackgroundResource(R.drawable.gradient_ffffff_fff8f5_10)
                    mTvMark.setBackgroundResource(R.mipmap.icon_mark_list_top_bg)
                }
                (item.busType=="9") ->  {
                    mllMain.setBackgroundResource(R.drawable.gradient_ffffff_fff8f5_10)
                    mTvMark.setBackgroundResource(R.mipmap.icon_mark_list_top_bg2)
                }

            }


            when {
                (item.mode=="1") -> {
                    // Mode 1 shows the currency sign, the amount and a two-character suffix. For
                    // an amount of "9.9" the text is 6 characters long: the sign is at 0.7 size,
                    // characters 1..4 are bold, and the last two are at 0.8 size.
                    val string1: String = AmountFormatter.format(item.minPrice)
                    val baseText = "￥" + string1 + "/抽"
                    val spannableString = SpannableString(baseText)
                    spannableString.setSpan(RelativeSizeSpan(0.7f), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    spannableString.setSpan(RelativeSizeSpan(0.8f), baseText.length - 2, baseText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    spannableString.setSpan(StyleSpan(Typeface.BOLD), 1, 1 + string1.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    mTvPrice.setText(spannableString)
                }

                (item.mode=="2")-> {
                    // Mode 2 puts the amount first, in bold, and the rest at 0.7 size. For "100",
                    // characters 0..3 are bold and 3..7 are smaller.
                    val string2: String = AmountFormatter.format(item.minPrice)
                    val baseText1 = string2 + "金币/抽"

                    val spannableString = SpannableString(baseText1)
                    spannableString.setSpan(RelativeSizeSpan(0.7f), string2.length, baseText1.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    spannableString.setSpan(StyleSpan(Typeface.BOLD), 0, string2.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

                    mTvPrice.setText(spannableString)
                }
            }
            holder.setText(R.id.tv_name, item.activityName)
            // Corners are rounded by 10 px, and a failed load shows pic_error.
            val options = RequestOptions.bitmapTransform(RoundedCorners(10))
            Glide.with(this)
                    .load(item.imageUrl)
                    .apply(options)
                    .error(R.drawable.pic_error)
                    .into(holder.getView<ImageView>(R.id.iv_pic))
        }
        binding.rvList.layoutManager = GridLayoutManager(context, 1)
        activityAdapter.isStateViewEnable = true

        // Nested scrolling is off, so scrolling is left to the enclosing scrollView, whose bottom
        // check drives paging.
        binding.rvList.isNestedScrollingEnabled = false
        activityAdapter.setOnDebouncedItemClick(800L) { _, _, position ->

            var data = activityAdapter.getTypedItems()[position]
        if (data.busType == "1") {
            data = activityAdapter.getTypedItems()[position]

            RewardCodes.track("DT13","2",data.id.toString()+"","1")

            openActivity<OneRewardActivity>("mode" to data.mode, "minPrice" to data.minPrice, "activityId" to data.id)
        }else if (data.busType == "9") {

            // busType 9 passes "0" for even positions and "1" for odd ones; for example, position
            // 3 gives "1".
            val acctIdntyIdCd:String = when (position % 2 == 0) {
                true -> "0"
                false -> "1"
            }
            JumpHelper.getInstance().trackTurnCard(data, acctIdntyIdCd)
        }
        }

        // helper must exist before refresh, which sets its trailing state.
        addLoadMore(activityAdapter)

        refresh()
    }

    fun addLoadMore(adapter: BaseQuickAdapter<*, *>) {
        // rvList gets helper.adapter, which wraps activityAdapter together with the trailing
        // load-state item. Loading is refused while pull-to-refresh is spinning, and onLoad reuses
        // the same guarded loadNextPage as the scroll check.
        helper = QuickAdapterHelper.Builder(adapter).setTrailingLoadStateAdapter(object : TrailingLoadStateAdapter.OnTrailingListener {
            override fun isAllowLoading(): Boolean {
                return !binding.refreshLayout.isRefreshing
            }

            override fun onFailRetry() {
                Toaster.show("加载失败，请重新加载")
            }

            override fun onLoad() {
                loadNextPage()
            }
        }).build()
        // The trailing adapter may ask for the next page when 2 items remain before the end.
        helper.trailingLoadStateAdapter?.preloadSize = 2
        binding.rvList.setAdapter(helper.adapter)
    }

    private fun initBanner(list: List<BannerResult.Data>) {
        // Each banner reply builds a new adapter from its list.
        binding.banner.setAdapter(MarketBannerAdapter(list, this))
        binding.banner.setOnBannerListener(object : OnBannerListener<BannerResult.Data> {
            override fun OnBannerClick(data: BannerResult.Data, position: Int) {
                //点击banner 回调
                if (null!= DeviceInfo.meUserid && DeviceInfo.meUserid.isNotEmpty()) {
                    //判断是否有url跳转
                    if (null != data.forwardUrl && data.forwardUrl!!.isNotEmpty()) {
                        // forwardUrl only decides whether anything opens. The screen started is
                        // the free turn-card one, keyed by TURNCARD_ID.
                        TUICore.startActivity(
                            "TurnCardFreeActivity",
                            bundleOf(
                                "acctName" to "",
                                "consume" to "",
                                "accId" to TURNCARD_ID,
                                "order" to "",
                                "turnType" to "0"
                            )
                        )

                    }
                } else {
                    openActivity<LoginActivity>()
                }
            }
        })
    }

    fun resetRecyclerView() {
        ViewExtensions.closeItemAnimator(binding.rvUtil)
    }

    /**
     * Posts type 4. Only a 200 reply rebuilds the banner; failures leave it as it was.
     */
    fun loadBanners() {
        val jsonObject = JSONObject()
        jsonObject.put("type", 4)
        HttpClient.newRequest("https://api.example/app/img/getBanners")
                .content( jsonObject.toString())
                .post()
                .build()
                .execute(object: BeanCallback<BannerResult>(BannerResult()){
                    override fun onResponse(result: BannerResult) {
                        if (null!=result.code && result.code == 200) {
                            initBanner(result.data!!)
                        }
                    }

                    override fun onError(apiError: Call?, errorMessage: String?) {}
                })
    }

    /**
     * Posts an empty JSON object. In a 200 reply, null entries are dropped before the list reaches
     * the star loop. Failures are ignored, so the loop keeps its old list.
     */
    fun loadLotteryInfo() {
        val jsonObject = JSONObject()
        HttpClient.newRequest("https://api.example/app/lottery/lotteryInfo")
                .content( jsonObject.toString())
                .post()
                .build()
                .execute(object: BeanCallback<LotteryInfoList>(LotteryInfoList()){
                    override fun onResponse(result: LotteryInfoList) {
                        if (null!=result.code && result.code == 200) {
                            addDanmuStarSafe(result.data!!.filterNotNull())
                        }
                    }

                    override fun onError(apiError: Call?, errorMessage: String?) {
                    }
                })
    }

    /**
     * The list is swapped while the loop may be mid-pass. danmuIndex is kept, and the loop's
     * bounds check resets it if the new list is shorter.
     */
    fun addDanmuStarSafe(data: List<LotteryInfoList.Data>) {
        danmuList = data
        danmuEnabled()
    }
    private fun danmuEnabled() {
        isDanmuEnabled = true
        // isDanmuRunning stays true while a loop lives, so later replies only turn emission back
        // on.
        if(!isDanmuRunning){
            isDanmuRunning = true
            startDanmuLoop()
        }
    }
    /**
     * Sends the user id, phone and device id. data 1 hides the sign-in badge; any other value,
     * null included, shows it. Non-200 replies and errors leave the flag unchanged.
     * notifyDataSetChanged rebinds the strip so the badge follows the flag.
     */
    fun loadSignInStatus() {

        val jsonObject = JSONObject()
        jsonObject.put("userId", DeviceInfo.meUserid)
        jsonObject.put("phone", DeviceInfo.userInfo.phone)
        jsonObject.put("deviceID", DeviceInfo.getDeviceId())
        HttpClient.newRequest("https://api.example/app/signAct/isTodaySign")
                .content( jsonObject.toString())
                .post()
                .build()
                .execute(object: BeanCallback<NewSignInStatus>(NewSignInStatus()){
                    override fun onResponse(result: NewSignInStatus) {
                        if (null!=result.code && result.code == 200) {
                            if (null==result.data || result.data != 1) {
                                signTipVisible = true
                                iconAdapter.notifyDataSetChanged()
                            } else {
                                signTipVisible = false
                                iconAdapter.notifyDataSetChanged()
                            }
                        }
                    }

                    override fun onError(apiError: Call?, errorMessage: String?) {
                    }
                })
    }
    /**
     * TurnBlindCallback handles the reply and sets TURNCARD_ID.
     */
    fun loadTurnCard() {
        val jsonObject = JSONObject()
        jsonObject.put("userId", DeviceInfo.meUserid)

        HttpClient.newRequest("https://api.example/app/FCHB/findListFCHBFree")
                .content( jsonObject.toString())
                .post()
                .build()
            .execute(TurnBlindCallback(TurnBlindBean1()))
    }

    /**
     * The icon animators repeat forever and hold their image views, so they are cancelled here,
     * before the view is released.
     */
    override fun onDestroyView() {
        iconAnimators.forEach { it.cancel() }
        iconAnimators.clear()
        super.onDestroyView()
    }

    /**
     * 销毁时调用
     */
    override fun onDestroy() {
        super.onDestroy()
        // Clearing the flags ends both loops at their next check, within 5 s and 2 s. Nulling
        // instance lets getInstance build a fresh fragment and also fails the loops' identity
        // check.
        isDanmuRunning = false
        isDanmuEnabled = false
        isAutoScrollRunning = false
        isScrollTickEnabled = false
        instance =null
    }

    /**
     * 当Fragment可见时调用
     */
    override fun onResume() {
        super.onResume()
        RewardCodes.track("01","1")
        ImmersionBar.with(this, false).apply {
            statusBarDarkFont(true)
            navigationBarDarkIcon(true)
            keyboardEnable(true)
            autoDarkModeEnable(true)
            navigationBarColor(R.color.white)
            init()
        }.init()

        // Logged out, both badges show. Logged in, only the sign-in badge is refreshed from the
        // server; redPacketTipVisible is left as it is.
        if (DeviceInfo.meUserid!="") {
            loadSignInStatus()
        } else {
            redPacketTipVisible =true
            signTipVisible =true
            iconAdapter.notifyDataSetChanged()
        }
        // The clipboard check runs on the main looper 500 ms after each resume.
        scheduleLoginCheck()
    }

    fun scheduleLoginCheck() {
        Handler(Looper.getMainLooper()).postDelayed({ checkLoginAndShowDialog() }, 500)
    }

    private fun checkLoginAndShowDialog() {
        // Acts only on text that holds both the marker and a colon. If the part before the first
        // underscore equals the current user id, the clipboard is cleared and nothing shows.
        // Otherwise a dialog offers the free turn-card screen and the clipboard is left as it is,
        // so the dialog comes back on each resume while the text stays.
        val clipboardText = ClipboardUtils.getText(activity)
        if (clipboardText != null && clipboardText.contains("_YMFREEFK") && clipboardText.contains(":")) {
            val parts = clipboardText.split("_")
            if (parts.isNotEmpty() && parts[0] == DeviceInfo.meUserid) {
                ClipboardUtils.clear(context)
            } else {
                // activity?.let skips the dialog when the fragment has no activity.
                activity?.let { fragmentActivity ->
                    val dialog = FreeTurnDialog(getActivity(), object : FreeTurnDialog.OnActionListener {
                        override fun onCancel(dialog: FreeTurnDialog?) {
                            dialog?.dismiss()
                        }

                        override fun onConfirm(dialog: FreeTurnDialog?) {
                            dialog?.dismiss()
                            // Confirming needs a user id; without one, the login screen opens
                            // instead.
                            if (!DeviceInfo.meUserid.isNullOrEmpty()) {
                                TUICore.startActivity(
                                    "TurnCardFreeActivity",
                                    bundleOf(
                                        "acctName" to "",
                                        "consume" to "",
                                        "accId" to TURNCARD_ID,
                                        "order" to "",
                                        "turnType" to "0"
                                    )
                                )
                            } else {
                                openActivity<LoginActivity>()
                            }
                        }
                    })
                    dialog.show(fragmentActivity.supportFragmentManager, "MarketFragment")
                }
            }
        }
    }    /**
     * 当Fragment启动时调用
     */
    override fun onStart() {
        super.onStart()
        // Setting the flag does not restart a loop that has already exited; only
        // startAutoScrollLoop starts a new thread.
        if (!isAutoScrollRunning) {
            isAutoScrollRunning = true
        }
        // Danmu paused by onStop emits again, unless the toggle has switched to view 2: that
        // cleared the tick flag too, and view 2's toggle sets both again.
        if (isScrollTickEnabled) {
            isDanmuEnabled = true
        }
    }

    override fun onStop() {
        super.onStop()
        // While the screen is stopped, the star loop keeps ticking but emits nothing, and the
        // strip's ticks go on.
        isDanmuEnabled = false
    }

}
