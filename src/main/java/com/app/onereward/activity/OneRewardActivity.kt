/*
 * Builds a prize-draw activity page from two server calls and shows the results in two switchable
 * tabs. The first tab is a nested list in which each row holds a 3-column grid of prizes. The
 * second tab lists the remaining prizes with their counts and rates. refreshData fires
 * loadGoodsInfo and loadResideueInfo; their callbacks rebuild the rows, the notice ticker, the end
 * time and the remaining-draw total. Background music follows the shared flag
 * DeviceInfo.musicFlags[1]. The companion's stage value drives a one-shot opening animation:
 * onStart moves it from 2 to 3, delayed tasks check it, and confirmation or onDestroy sets it to
 * 4.
 */
package com.app.onereward.activity

import android.os.Build
import android.util.TypedValue
import android.view.View
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.app.apackage.base.kotlin.BaseActivity
import com.app.apackage.utils.MyLog
import com.app.onereward.R
import com.app.onereward.bean.GoodsBean
import com.app.onereward.bean.GoodsInfoBean
import com.app.onereward.bean.LotteryGoodsBean
import com.app.onereward.bean.ResideueInfo
import com.app.onereward.bean.ResideueInfoBean
import com.app.onereward.dialog.PrizeDetailsDialog
import com.app.onereward.dialog.PurchaseInstructionsDialog
import com.app.onereward.dialog.WinningRecordDialog
import com.bumptech.glide.Glide
import com.chad.library.adapter4.BaseQuickAdapter
import com.drake.serialize.intent.bundle
import com.drake.serialize.intent.intentOf
import com.gyf.immersionbar.ImmersionBar
import com.hjq.toast.Toaster
import org.json.JSONObject
import unnamed.DeviceInfo
import unnamed.BgmPlayer
import androidx.core.content.ContextCompat
import unnamed.EventTracker
import unnamed.SoundRegistry
import unnamed.HttpClient
import okhttp3.Call
import com.chad.library.adapter4.viewholder.QuickViewHolder
import unnamed.ThreadUtils
import unnamed.OneRewardBinding
import com.lxj.xpopup.XPopup
import unnamed.QuickListAdapter
import com.hjq.http.utils.callback.BeanCallback
import unnamed.WinningDialogFragment
import unnamed.appendTexts
import unnamed.buildSpan
import unnamed.enableEdgeToEdge
import unnamed.fitNavigationBar
import unnamed.setThrottledClickListener
import java.util.concurrent.TimeUnit

/**
 * 一番赏活动页
 *
 * 两个标签页分别展示奖品列表（每行 3 款）和剩余奖品概率列表，
 * 并提供购买须知、中奖记录、刷新与进入抽奖列表的入口。
 *
 * 页面参数通过 bundle 读取：mode、minPrice、activityId。
 */
class OneRewardActivity : BaseActivity<OneRewardBinding>() {

    /** 档位模式，"1" 时价格单位为元，其他为金币 */
    val mode by bundle<String>()

    /** 该档位单价，显示在价格标签上 */
    val minPrice by bundle<String>()

    /** 当前活动 id，用于接口请求与跳转 */
    val activityId by bundle<String>()

    /** 剩余总抽数（为 0 时禁止进入抽奖列表） */
    private var resideueTotal = -1

    /** 奖品列表适配器：每项为一行奖品 */
    var rewardAdapter: QuickListAdapter<List<GoodsBean>> = QuickListAdapter()

    /** 剩余奖品列表适配器（含剩余/总数与概率） */
    var chanceAdapter: QuickListAdapter<ResideueInfo> = QuickListAdapter()

    /** getGoodsInfo 返回的奖品数据 */
    var goodsList: MutableList<GoodsBean> = mutableListOf()

    /** 按 3 款一行分好的二维列表 */
    var goodsRows: MutableList<MutableList<GoodsBean>> = mutableListOf()

    /** 行拼装临时缓存（产出到 goodsRows） */
    var currentRow: MutableList<GoodsBean> = mutableListOf()

    /**
     * Because these live in the companion object, lotteryGoods and stage are shared by every
     * instance and outlive any single page. showLotteryResultDialog reads lotteryGoods only when
     * stage is 3. The delayed tasks posted by startBlindBoxAnimation act only while stage is still
     * 3, so setting it to 4 makes them do nothing.
     */
    companion object {
        /** 本次抽中结果，供中奖弹窗展示 */
        var lotteryGoods: MutableList<LotteryGoodsBean>? = mutableListOf()

        /** 开箱阶段：为 2 时 onStart 开始开箱动画，3 为动画进行中，4 为已结束 */
        var stage = 1
    }

    /** 音乐图标旋转动画 */
    var rotateAnimation: RotateAnimation? = null

    /** 沉浸式状态栏：标题栏下移并设置导航栏颜色 */
    override fun initImmersionBar() {
        super.initImmersionBar()
        // Adds a top margin to the title layout so it sits below the status bar, then applies the
        // navigation bar colour; init() must come last for the settings to take effect.
        ImmersionBar.with(this, false).run {
            titleBarMarginTop(binding.layoutTitle)
            navigationBarColor(R.color.color_8BBDF8)
            init()
        }
    }

    /**
     * 第一个tab点击：显示奖品列表
     *
     * @param view 被点击的视图
     */
    fun onFirstTabClick(view: View?) {
        // Two tracking events fire first, then every tab view is restyled so tab 1 looks selected.
        // onSecondTabClick applies the same set of changes with the two tabs' values swapped.
        EventTracker.track("HD0306", "2", "", "")
        EventTracker.track("0502", "1", "", "")
        binding.llTabReward1.setBackgroundResource(R.mipmap.one_reward_icon13)
        binding.llTabReward2.setBackgroundResource(R.mipmap.one_reward_icon15)
        binding.viewTabBg1.setBackgroundResource(R.mipmap.one_reward_icon3)
        binding.viewTabBg2.setBackgroundResource(R.mipmap.one_reward_icon4)
        binding.tvTabReward1.setTextColor(ContextCompat.getColor(this, R.color.color_723005))
        binding.tvTabReward2.setTextColor(ContextCompat.getColor(this, R.color.color_EB8039))
        binding.tvTabReward1.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f)
        binding.tvTabReward2.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f)
        // The two tab contents are switched by visibility alone, so both adapters keep their data
        // and neither tab reloads when the user switches.
        binding.rvReward.visibility = View.VISIBLE
        binding.layoutChance.visibility = View.GONE
    }

    /**
     * 第二个tab点击：显示剩余奖品列表
     *
     * @param view 被点击的视图
     */
    fun onSecondTabClick(view: View?) {
        EventTracker.track("HD0307", "2", "", "")
        EventTracker.track("050203", "1", "", "")
        binding.llTabReward2.setBackgroundResource(R.mipmap.one_reward_icon13)
        binding.llTabReward1.setBackgroundResource(R.mipmap.one_reward_icon15)
        binding.viewTabBg1.setBackgroundResource(R.mipmap.one_reward_icon31)
        binding.viewTabBg2.setBackgroundResource(R.mipmap.one_reward_icon30)
        binding.tvTabReward1.setTextColor(ContextCompat.getColor(this, R.color.color_EB8039))
        binding.tvTabReward2.setTextColor(ContextCompat.getColor(this, R.color.color_723005))
        binding.tvTabReward1.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f)
        binding.tvTabReward2.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f)
        binding.rvReward.visibility = View.GONE
        binding.layoutChance.visibility = View.VISIBLE
    }

    // ==================== 点击事件 ====================

    /** 加载背景音乐，并按开关状态决定是否播放 */
    fun playIntroSound() {
        // Reloads the background track on each call, then starts it only if the music flag at
        // index 1 is on.
        BgmPlayer.load(this, R.raw.yifanshang, true, 1f)
        val current = DeviceInfo.musicFlags[1]
        BgmPlayer.playIfEnabled(current)
    }

    /**
     * 返回：结束页面
     *
     * @param view 被点击的视图
     */
    fun onBackClick(view: View?) {
        EventTracker.track("HD0301", "2", "", "")
        finish()
    }

    /**
     * 音效开关：切换 index=1 的开关，开启时播放背景音，关闭时停止
     *
     * @param view 被点击的视图
     */
    fun onMusicToggleClick(view: View?) {
        // The flag lives on DeviceInfo rather than on this page, so a change here is seen by every
        // other reader of musicFlags[1], including onResume and onLotteryResultConfirmed.
        if (DeviceInfo.musicFlags[1]) {
            DeviceInfo.musicFlags[1] = false
            BgmPlayer.stop()
            updateMusicIcon()
            EventTracker.track("HD0302", "2", "", "")
        } else {
            DeviceInfo.musicFlags[1] = true
            // The flag was just set to true, so this always asks the player to start;
            // updateMusicIcon then swaps the icon and starts the rotation.
            BgmPlayer.playIfEnabled(DeviceInfo.musicFlags[1])
            updateMusicIcon()
            EventTracker.track("HD0303", "2", "", "")
        }
    }

    /**
     * list入口：剩余总抽数=0 时拦截，否则跳转 OneRewardListActivity
     *
     * @param view 被点击的视图
     */
    fun onListClick(view: View?) {
        SoundRegistry.play("dianji", 0)
        // Only an exact 0 blocks entry. resideueTotal starts at -1, so the list page can open
        // before loadResideueInfo has answered, and it stays open to entry if that request fails.
        if (resideueTotal == 0) {
            Toaster.show("当前已抽完，请选择其他")
        } else {
            EventTracker.track("HD0309", "2", "", "")
            // Passes only mode and activityId; minPrice is not forwarded.
            startActivity(intentOf<OneRewardListActivity>(
                "mode" to mode,
                "activityId" to activityId,
            ))
        }
    }

    /**
     * 购买须知弹窗
     *
     * @param view 被点击的视图
     */
    fun onPurchaseInstructionsClick(view: View?) {
        EventTracker.track("HD0304", "2", "", "")
        // The popup closes on an outside touch or the back key and is destroyed when dismissed, so
        // each click builds a new PurchaseInstructionsDialog.
        XPopup.Builder(this)
            .dismissOnTouchOutside(true)
            .dismissOnBackPressed(true)
            .isDestroyOnDismiss(true)
            .navigationBarColor(resources.getColor(R.color.white))
            .asCustom(PurchaseInstructionsDialog(this, 1, mode, activityId))
            .show()
    }

    /**
     * 中奖记录弹窗
     *
     * @param view 被点击的视图
     */
    fun onWinningRecordClick(view: View?) {
        EventTracker.track("HD0305", "2", "", "")
        XPopup.Builder(this)
            .dismissOnTouchOutside(true)
            .dismissOnBackPressed(true)
            .isDestroyOnDismiss(true)
            .navigationBarColor(resources.getColor(R.color.white))
            .asCustom(WinningRecordDialog(this, 1, activityId))
            .show()
    }

    /**
     * 刷新：getGoodsInfo 刷新奖品 + resideueInfo 刷新剩余奖品列表
     *
     * @param view 被点击的视图
     */
    fun onRefreshClick(view: View?) {
        EventTracker.track("HD0308", "2", "", "")
        refreshData()
    }

    // ==================== 奖池展示 ====================

    /** 奖品列表：每项是一行，行内再用 3 列网格展示奖品 */
    private fun setupRewardList() {
        binding.rvReward.layoutManager = LinearLayoutManager(this)
        // Each outer item is one row (a list of up to 3 prizes); binding a row delegates to
        // setupRewardGrid with that row's inner RecyclerView.
        rewardAdapter.setLayoutAndListener(R.layout.item_one_reward) { holder, i, mItem ->
            // 用于渲染rv_util
            setupRewardGrid(holder.getView(R.id.rv_util) as RecyclerView, mItem)
        }
        // Turns on the adapter's state view, which is shown in place of rows when the submitted
        // list is empty.
        rewardAdapter.isStateViewEnable = true
        rewardAdapter.setItemAnimation(BaseQuickAdapter.AnimationType.AlphaIn)
        binding.rvReward.adapter = rewardAdapter
    }

    /**
     * 奖品网格：每行 3 列展示奖品
     *
     * @param mView 列表rv
     * @param mItem 列表数据
     */
    fun setupRewardGrid(mView: RecyclerView, mItem: List<GoodsBean>) {
        // A fresh inner adapter and grid manager are created every time a row is bound, so
        // recycled row views never keep the previous row's adapter.
        val itemRewardAdapter = QuickListAdapter<GoodsBean>()

        mView.layoutManager = GridLayoutManager(this@OneRewardActivity, 3)
        itemRewardAdapter.setLayoutAndListener(R.layout.item_one_reward1) { holder, i, mItem ->
            // 绑定数据
            holder.setVisible(R.id.rl_reward1, true)
            // resideueCount is unwrapped with !!, so a null count throws here. A count above 0
            // hides the three sold-out overlays; 0 or less shows them.
            val count = mItem.resideueCount!!
            if (count > 0) {
                holder.setVisible(R.id.view1, false)
                holder.setVisible(R.id.view11, false)
                holder.setVisible(R.id.ll_exhaust1, false)
            } else {
                holder.setVisible(R.id.view1, true)
                holder.setVisible(R.id.view11, true)
                holder.setVisible(R.id.ll_exhaust1, true)
            }
            // Only the part before the first "-" is shown. For example, a level of "A-2" displays
            // "A", and a level with no dash is shown whole. A null or empty level leaves the
            // view's previous text.
            if (!mItem.goodsLevel.isNullOrEmpty()) {
                if (mItem.goodsLevel.contains("-")) {
                    holder.setText(R.id.tv_reward_name1, mItem.goodsLevel.split("-")[0])
                } else {
                    holder.setText(R.id.tv_reward_name1, mItem.goodsLevel)
                }
                // Only an exact match on this level string shows the tip icon; this branch never
                // hides it.
                if (mItem.goodsLevel == "最终赏") {
                    holder.setVisible(R.id.iv_tip, true)
                }
            }
            // Shows the remaining count over the total, e.g. 3 left of 10 gives "3/10".
            holder.setText(R.id.tv_reward_num1, mItem.resideueCount.toString() + "/" + mItem.totalCount.toString())
            // 加载图片
            val ivPic = holder.getView(R.id.iv_pic1) as ImageView
            Glide.with(this)
                .load(mItem.mainImg)
                .error(R.drawable.pic_error)
                .into(ivPic)
            // 点击弹窗
            ivPic.setOnClickListener { _ ->
                var level = ""
                if (!mItem.goodsLevel.isNullOrEmpty()) {
                    level = if (mItem.goodsLevel.contains("-")) {
                        mItem.goodsLevel.split("-")[0]
                    } else {
                        mItem.goodsLevel
                    }
                }
                XPopup.Builder(this)
                    .dismissOnTouchOutside(true)
                    .isDestroyOnDismiss(true)
                    .navigationBarColor(resources.getColor(R.color.white))
                    .asCustom(PrizeDetailsDialog(this, mItem.id!!, level, 1))
                    .show()
                EventTracker.track("HD030601", "2", "", "")
            }
        }
        itemRewardAdapter.setItemAnimation(BaseQuickAdapter.AnimationType.AlphaIn)
        mView.adapter = itemRewardAdapter
        itemRewardAdapter.submitList(mItem)
    }

    // ==================== 剩余奖品列表 ====================

    /** 剩余奖品列表：垂直布局，绑定 chanceAdapter */
    fun setupChanceList() {
        // Sets up the second tab's list in the same pattern as the first; its rows come only from
        // loadResideueInfo.
        binding.rvChance.layoutManager = LinearLayoutManager(this)
        chanceAdapter.setLayoutAndListener(R.layout.item_one_reward_chance) { holder, i, mItem ->
            bindResideueItem(holder, i, mItem)
        }
        chanceAdapter.isStateViewEnable = true
        chanceAdapter.setItemAnimation(BaseQuickAdapter.AnimationType.SlideInBottom)
        binding.rvChance.adapter = chanceAdapter
    }

    /** 剩余奖品子项绑定：等级、剩余/总数与概率 */
    private fun bindResideueItem(holder: QuickViewHolder, i: Int, mItem: ResideueInfo) {
        val tvLevel = holder.getView(R.id.tv_goods_level) as TextView
        // Uses the same first-segment-before-"-" rule as the prize grid so both tabs show matching
        // level names.
        if (!mItem.goodsLevel.isNullOrEmpty()) {
            if (mItem.goodsLevel.contains("-")) {
                tvLevel.text = mItem.goodsLevel.split("-")[0]
            } else {
                tvLevel.text = mItem.goodsLevel
            }
        }
        holder.setText(R.id.tv_count, mItem.resideueCount.toString() + "/" + mItem.totalCount.toString())
        // The rate is appended as received, with no formatting, after a fixed prefix.
        holder.setText(R.id.tv_rate, "概率：" + mItem.rate)
    }

    // ==================== 数据请求 ====================

    /**
     * 拉取 getGoodsInfo + resideueInfo
     *
     * - 重置滚动文字
     * - loadGoodsInfo / loadResideueInfo
     */
    fun refreshData() {
        // Clears and stops the ticker first so old notice text is not shown while loadGoodsInfo is
        // pending; that callback restarts it only when new text arrives.
        binding.tvNotice.setText("")
        binding.tvNotice.stopScroll()
        // The two requests run independently with no ordering between their callbacks, and either
        // may fail without affecting the other.
        loadGoodsInfo()
        loadResideueInfo()
    }

    /**
     * getGoodsInfo
     *
     * - 清空并重新按 3 款一行拼装奖品，设置到 rewardAdapter
     * - 有公告时设置并开始滚动，否则置空
     * - 显示活动截止时间
     */
    fun loadGoodsInfo() {
        val json = JSONObject().apply {
            put("mode", mode)
            put("activityId", activityId)
        }.toString()
        // Posts mode and activityId as a JSON body; the same body shape is used by
        // loadResideueInfo.
        HttpClient.request("https://api.example/app/yifanshang/getGoodsInfo")
            .body(json)
            .prepare()
            .build()
            .enqueue(object : BeanCallback<GoodsInfoBean>(GoodsInfoBean()) {
                override fun onResponse(result: GoodsInfoBean) {
                    // Closes the loading dialog opened in init on success, on a non-200 code and
                    // on error alike. loadResideueInfo never touches it.
                    dismissDialog()
                    // A null code counts as a failure, just like any code other than 200; the
                    // server message is toasted and the lists keep their old contents.
                    if (result.code == null || result.code != 200) {
                        Toaster.show(result.msg)
                    } else {
                        // All three buffers are emptied before the rebuild so rows from an earlier
                        // refresh cannot carry over.
                        goodsList.clear()
                        goodsRows.clear()
                        currentRow.clear()
                        // Throws if data or goods is null even when the code is 200.
                        goodsList = result.data?.goods!!
                        if (goodsList.size > 0) {
                            // Walks positions 1..n and closes a row at every multiple of 3. For
                            // example, with 7 goods, positions 1-3 give row [1,2,3], positions 4-6
                            // give [4,5,6], and position 7 is left in currentRow.
                            for (i in 1..goodsList.size) {
                                if (i < 4) {
                                    currentRow.add(goodsList[i - 1])
                                    if (i == 3) {
                                        goodsRows.add(currentRow)
                                        currentRow = mutableListOf()
                                    }
                                } else {
                                    if (i % 3 == 0) {
                                        currentRow.add(goodsList[i - 1])
                                        goodsRows.add(currentRow)
                                        currentRow = mutableListOf()
                                    } else {
                                        currentRow.add(goodsList[i - 1])
                                    }
                                }
                            }
                            // The partial row left by the loop is dropped and rebuilt from size %
                            // 3. With 7 goods, 7 % 3 = 1 adds [7], giving 3 rows; with 5 goods, 5
                            // % 3 = 2 adds [4,5]. A remainder of 0 adds nothing.
                            currentRow = mutableListOf()
                            when (goodsList.size % 3) {
                                1 -> {
                                    currentRow.add(goodsList[goodsList.size - 1])
                                    goodsRows.add(currentRow)
                                    currentRow = mutableListOf()
                                }
                                2 -> {
                                    currentRow.add(goodsList[goodsList.size - 2])
                                    currentRow.add(goodsList[goodsList.size - 1])
                                    goodsRows.add(currentRow)
                                    currentRow = mutableListOf()
                                }
                            }
                        }
                        // Submitted even when goods is empty, which lets the state view appear.
                        rewardAdapter.submitList(goodsRows)
                        // With notice text the ticker is filled and restarted; otherwise it is
                        // left blank and stays stopped from refreshData.
                        if (!result.data?.annunciates.isNullOrEmpty()) {
                            binding.tvNotice.setText(result.data?.annunciates)
                            binding.tvNotice.startScroll()
                        } else {
                            binding.tvNotice.setText("")
                        }
                        // The end time is appended to the prefix exactly as received.
                        binding.tvEndTime.setText("活动时间截止：" + result.data?.endTime)
                    }
                }

                override fun onError(error: Call, message: String) {
                    dismissDialog()
                    // 静默失败，仅打印日志
                    MyLog.d("请求异常", message)
                }
            })
    }

    /**
     * resideueInfo：剩余抽数 + 刷新 chanceAdapter
     *
     * - resideueTotal = resideueTotalCount
     * - chanceAdapter 刷新 + 剩余/总数文字
     */
    fun loadResideueInfo() {
        val json = JSONObject().apply {
            put("mode", mode)
            put("activityId", activityId)
        }.toString()
        HttpClient.request("https://api.example/app/yifanshang/resideueInfo")
            .body(json)
            .prepare()
            .build()
            .enqueue(object : BeanCallback<ResideueInfoBean>(ResideueInfoBean()) {
                override fun onResponse(result: ResideueInfoBean) {
                    // Anything other than a 200 code is ignored silently, so resideueTotal and the
                    // second tab keep their previous values.
                    if (result.code != null && result.code == 200) {
                        // This is the value onListClick compares with 0; the !! throws if the
                        // count is missing.
                        resideueTotal = result.data?.resideueTotalCount!!
                        chanceAdapter.submitList(result.data?.resideueInfo!!)
                        // Shows remaining draws over the total, e.g. 12 remaining of 80 gives
                        // "12/80".
                        binding.tvRemainCount.setText(result.data?.resideueTotalCount!!.toString() + "/" + result.data?.totalCount.toString())
                    }
                }

                // This callback does not dismiss the loading dialog.
                override fun onError(error: Call, message: String) {
                    // 静默失败：不改抽数/列表，仅打印日志
                    MyLog.d("请求异常", message)
                }
            })
    }

    /**
     * 按音效开关更新音乐图标
     * - 开启 → 播放图标 + 开始旋转
     * - 关闭 → 关闭图标 + 停止旋转
     * - 动画未创建时不处理
     */
    fun updateMusicIcon() {
        // Before initRotateAnimation has run, and after onDestroy has nulled the animation, the
        // icon is left unchanged.
        if (rotateAnimation == null) return
        // The on and off states differ in both the icon and the rotation, so they always switch
        // together.
        if (DeviceInfo.musicFlags[1]) {
            binding.imgMusic.setBackgroundResource(R.mipmap.blind_box26)
            binding.imgMusic.startAnimation(rotateAnimation)
        } else {
            binding.imgMusic.setBackgroundResource(R.mipmap.blind_box27)
            rotateAnimation?.cancel()
        }
    }

    /** 创建音乐图标的旋转动画 */
    fun initRotateAnimation() {
        // 构造旋转动画
        rotateAnimation = RotateAnimation(
            0f, 360f,
            Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f
        )
        // 保持结束状态、无限循环、周期 2 秒
        rotateAnimation!!.fillAfter = true
        // The animation repeats forever, each turn taking 2000 ms. It therefore stops only through
        // cancel() in updateMusicIcon or onDestroy, or through clearAnimation.
        rotateAnimation?.repeatCount = Animation.INFINITE
        rotateAnimation?.duration = 2000
    }

    /** 开始开箱动画 */
    fun startBlindBoxAnimation() {
        // Configures the animation view to loop from a raw resource at 90 fps before starting it.
        binding.animView.setup(this)
        binding.animView.setAnimationRes(com.app.apackage.R.raw.blinddonghua)
        binding.animView.setLoop(true)
        binding.animView.setFrameRate(90f)
        binding.animView.setRepeatMode(2)
        // Two delayed tasks follow. At 4500 ms the result dialog opens over the running animation,
        // and at 7500 ms the animation stops if stage is still 3, that is, if the dialog has not
        // been confirmed by then.
        binding.animView.start()
        // 7.5 秒后结束动画
        ThreadUtils.postDelayed({ onAnimationTimeout() }, 7500L)
        // 动画第4.5秒展示奖励弹窗
        ThreadUtils.postDelayed({ showLotteryResultDialog() }, 4500L)
    }

    /** 仍在动画阶段时停止开箱动画 */
    fun onAnimationTimeout() {
        // Once stage is 4 the view has already been released by onLotteryResultConfirmed or
        // onDestroy, so nothing is stopped here.
        if (stage == 3) {
            binding.animView.stop()
        }
    }

    /** 展示中奖弹窗 */
    fun showLotteryResultDialog() {
        // The stage check keeps the dialog from opening after the page was destroyed or the result
        // was already confirmed.
        if (stage == 3) {
            EventTracker.track("050204010101", "1", "", "")
            WinningDialogFragment(this) { _ -> onLotteryResultConfirmed() }
                .setGoods(lotteryGoods)
                .show(supportFragmentManager, "OneRewardActivity")
        }
    }

    /** 中奖弹窗确认：结束动画并恢复背景音乐 */
    fun onLotteryResultConfirmed() {
        // Setting stage to 4 first makes the pending 7500 ms timeout do nothing.
        stage = 4
        binding.animView.release()
        binding.layoutAnimation.visibility = View.GONE
        // Music is reloaded after the animation, as in playIntroSound, and plays only if the flag
        // allows it.
        BgmPlayer.load(this, R.raw.yifanshang, true, 1f)
        val current = DeviceInfo.musicFlags[1]
        BgmPlayer.playIfEnabled(current)
    }

    /** 底部栏适配导航栏 */
    fun setupBottomBar() {
        binding.rlBottom.fitNavigationBar()
    }

    override fun init() {
        // Edge-to-edge layout and isNavigationBarContrastEnforced are used only on API 29 and
        // above; below that the window keeps its default insets.
        if (Build.VERSION.SDK_INT >= 29) {
            // 边到边显示，并关闭导航栏对比度遮罩
            enableEdgeToEdge()
            window.isNavigationBarContrastEnforced = false
        }
        // The loading dialog stays up until loadGoodsInfo answers.
        showDialog()
        // 底部栏适配导航栏
        setupBottomBar()
        // 点击事件
        binding.imgBack.setThrottledClickListener { onBackClick(it) }
        // This page-view event is also sent each time the first tab is clicked.
        EventTracker.track("0502", "1", "", "")
        binding.imgMusic.setThrottledClickListener { onMusicToggleClick(it) }
        binding.rlBottom.setThrottledClickListener { onListClick(it) }
        binding.llPurchaseInstructions.setThrottledClickListener { onPurchaseInstructionsClick(it) }
        binding.llWinningRecord.setThrottledClickListener { onWinningRecordClick(it) }
        binding.llRefresh.setThrottledClickListener { onRefreshClick(it) }
        binding.llTabReward1.setThrottledClickListener { onFirstTabClick(it) }
        binding.llTabReward2.setThrottledClickListener { onSecondTabClick(it) }
        // 价格标签：mode 为 "1" 时单位为元，否则为金币
        val unit = if (mode == "1") "元\n" else "金币\n"
        // Builds the price label from minPrice, the unit and a suffix. With minPrice "10" and mode
        // "1" the label reads "10元\n每抽"; any other mode uses the coin unit instead.
        binding.tvPrice.setText(buildSpan(minPrice).appendTexts(unit, "每抽"))
        // Tilts the price label 10 degrees anticlockwise.
        binding.tvPrice.setRotation(-10f)
        // 滚动文字
        binding.tvNotice.setRepeat(-1)
        // A repeat value of -1 is set before scrolling starts; refreshData then clears and stops
        // the ticker until notice text arrives.
        binding.tvNotice.startScroll()
        setupRewardList()
        setupChanceList()
        // Only the static icon is set here; rotation starts later through updateMusicIcon, once
        // rotateAnimation exists.
        if (DeviceInfo.musicFlags[1]) {
            binding.imgMusic.setBackgroundResource(R.mipmap.blind_box26)
        } else {
            binding.imgMusic.setBackgroundResource(R.mipmap.blind_box27)
        }
        // 初始化旋转动画
        initRotateAnimation()
        // 拉取奖品列表与剩余抽数
        refreshData()
        // The intro music starts 500 ms after init through DeviceInfo's scheduler, not right away.
        DeviceInfo.scheduler.schedule(Runnable { playIntroSound() }, 500L, TimeUnit.MILLISECONDS)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Setting stage to 4 before releasing the views makes any pending delayed tasks from
        // startBlindBoxAnimation skip their work.
        stage = 4
        // The player is paused and then released, so a later page must load a track again before
        // playing.
        BgmPlayer.pause()
        BgmPlayer.release()
        binding.animView.release()
        binding.imgMusic.clearAnimation()
        rotateAnimation?.cancel()
        binding.tvNotice.stopScroll()
        rotateAnimation = null
    }

    override fun onPause() {
        super.onPause()
        // Pausing here pairs with onResume, which restarts playback when the flag is on.
        BgmPlayer.pause()
    }

    override fun onResume() {
        super.onResume()
        // When stage is 2, playback is not resumed here.
        if (stage != 2) {
            val current = DeviceInfo.musicFlags[1]
            BgmPlayer.playIfEnabled(current)
        }
    }

    override fun onStart() {
        super.onStart()
        // Runs the opening sequence only once per stage value of 2: stage becomes 3, the animation
        // layer is shown, the animation starts, and both lists reload.
        if (stage == 2) {
            stage = 3
            binding.layoutAnimation.visibility = View.VISIBLE
            startBlindBoxAnimation()
            refreshData()
        }
        // Syncs the icon with the flag on each start, for example after the flag was changed
        // elsewhere.
        updateMusicIcon()
    }

    /**
     * The layout binding is inflated from the activity's own layout inflater.
     */
    override fun createBinding(): OneRewardBinding {
        return OneRewardBinding.inflate(layoutInflater)
    }
}
