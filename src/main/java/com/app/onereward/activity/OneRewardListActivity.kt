/*
 * Shows a three-column grid of numbered tickets built from one lottery response, lets the user
 * pick tickets up to a per-pick limit, and opens OneRewardSettlementOrderActivity with either the
 * joined ticket numbers or the "Y" all flag. loadLottery is the only data source. resetSelection
 * clears the picks and reloads, and it runs from init, the refresh button, swipe-to-refresh, and
 * onStart when the companion pendingReload flag is set. The music button flips
 * DeviceInfo.soundSwitches[1]. refreshMusic then starts or stops BgmPlayer and the icon's
 * rotation, onResume reapplies that state, and onPause stops playback. setupList must run before
 * resetSelection, because resetSelection touches the lateinit helper.
 */
package com.app.onereward.activity

import com.tencent.qcloud.tuicore.TUICore
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.view.View
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import com.app.apackage.base.kotlin.BaseActivity
import com.app.apackage.utils.MyLog
import com.app.onereward.R
import com.app.onereward.bean.LotteryBean
import com.app.onereward.bean.NeedGrayData
import com.app.onereward.bean.OneRewardListData
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.QuickAdapterHelper
import com.drake.serialize.intent.bundle
import com.drake.serialize.intent.startActivity
import com.gyf.immersionbar.ImmersionBar
import com.hjq.toast.Toaster
import org.json.JSONObject
import unnamed.ActivityOneRewardListBinding
import unnamed.DeviceInfo
import unnamed.EventTracker
import unnamed.HttpClient
import okhttp3.Call
import com.chad.library.adapter4.loadState.trailing.TrailingLoadStateAdapter
import com.chad.library.adapter4.loadState.LoadState
import unnamed.BgmPlayer
import unnamed.OneRewardAdapter
import com.hjq.http.utils.callback.BeanCallback
import unnamed.hide
import unnamed.setThrottledClickListener

/**
 * 一番赏-抽赏列表
 */
class OneRewardListActivity : BaseActivity<ActivityOneRewardListBinding>() {
    private var pageNumber: Int = 0
    private var pageSize = 10//一页显示个数
    private lateinit var helper: QuickAdapterHelper
    private val adapter = OneRewardAdapter()
    /**
     * Holds the same objects the adapter shows, so their isSelect flags and this list must change
     * together. It is emptied on every reset and after the all-remaining launch.
     */
    private var selectedItems: MutableList<OneRewardListData> = mutableListOf() //已选票
    /**
     * Carries either "Y" from the all-remaining button or the comma-joined numbers from the
     * confirm button, and is passed to the settlement screen.
     */
    private var allFlag = ""
    /**
     * Stays -1 until a successful response arrives. It is only compared with 0, to pick the
     * confirm button's toast when nothing is selected.
     */
    private var remainingCount = -1 //剩余可选
    private var mode: String by bundle()
    private var activityId: String by bundle()
    /**
     * Zero or below means no cap is applied in the item click handler.
     */
    private var singleLimit: Int = 0 //每次选择上限
    var rotateAnimation: RotateAnimation? = null
    override fun createBinding() = ActivityOneRewardListBinding.inflate(layoutInflater)
    /**
     * setupList creates helper before resetSelection uses it, so swapping these calls would hit an
     * uninitialised lateinit.
     */
    override fun init() {
        //隐藏底部按钮
        hideBottomButtons()

        setupHeader()
        setupList()
        setupButtons()
        resetSelection()
        //埋点
        EventTracker.track("050204", "1", "", "")
        // refreshMusic returns early while rotateAnimation is null, so the music toggle only
        // updates playback and icon after this has run.
        createRotateAnimation()
    }

    private fun setupHeader() {
        binding.tvTitle.text = "请选择"
        setThrottledClickListener(binding.imgBack) {
            EventTracker.track("HD030901", "2", "", "")
            finish()
        }
        setThrottledClickListener(binding.imgMusic) {
            if (DeviceInfo.soundSwitches[1]) {
                DeviceInfo.soundSwitches[1] = false
                refreshMusic()
                EventTracker.track("HD030903", "2", "", "")
            } else {
                DeviceInfo.soundSwitches[1] = true
                refreshMusic()
                EventTracker.track("HD030902", "2", "", "")
            }
        }
        // Sets the initial "0" count label before any response arrives.
        binding.tvSelected.text = createCountSpan("已选", "0", "张", 1.3f, ContextCompat.getColor(this@OneRewardListActivity, R.color.color_FDDF65))
    }

    private fun setupButtons() {
        setThrottledClickListener(binding.llRefresh) {
            EventTracker.track("HD030906", "2", "", "")
            // The dialog shown here is dismissed in both loadLottery callbacks.
            showDialog()
            resetSelection()
        }
        setThrottledClickListener(binding.llAllReceived) {
            allFlag = "Y"
            var canOperate = false
            // Clears isSelect on every ticket that is not sold out. canOperate turns true if at
            // least one such ticket exists, and otherwise the toast is shown.
            for (index in 0 until adapter.items.size) {
                if (!(adapter.items[index] as OneRewardListData).soldOut!!) {
                    (adapter.items[index] as OneRewardListData).isSelect = false
                    canOperate = true
                }
            }
            if (canOperate) {
                if (!DeviceInfo.token.isNullOrEmpty()) {
                    // 埋点
                    EventTracker.track("HD030907", "2", "", "")
                    startActivity<OneRewardSettlementOrderActivity>(
                        "mode" to mode,
                        "allFlag" to allFlag,
                        "pageSource" to 2,
                        "activityId" to activityId
                    )
                    // Selections are dropped right after launching the settlement screen, so
                    // returning here shows a count of zero.
                    selectedItems.clear()
                    binding.tvSelected.text = createCountSpan("已选", "${selectedItems.size}", "张", 1.3f, ContextCompat.getColor(this@OneRewardListActivity, R.color.color_FDDF65))
                    adapter.notifyDataSetChanged()
                } else {
                    TUICore.startActivity("LoginActivity")
                }
            } else {
                Toaster.show("当前已抽完，请选择其他")
            }
        }
        setThrottledClickListener(binding.llConfirm) {
            // Only a non-empty selection is sent on. An empty one gets the sold-out toast when
            // remainingCount is 0, and the generic prompt otherwise.
            if (selectedItems.size > 0) {
                if (!DeviceInfo.token.isNullOrEmpty()) {
                    allFlag = ""
                    for (index in selectedItems.indices) {
                        // For picks 3, 7 and 12 this builds "3,7,12,", and dropLast(1) below trims
                        // it to "3,7,12".
                        allFlag += "${selectedItems[index].number},"
                    }
                    //埋点
                    EventTracker.track("HD030908", "2", "", "")
                    //跳转
                    startActivity<OneRewardSettlementOrderActivity>(
                        "mode" to mode,
                        "allFlag" to allFlag.dropLast(1),
                        "pageSource" to 2,
                        "activityId" to activityId
                    )
                } else {
                    TUICore.startActivity("LoginActivity")
                }
            } else if (remainingCount == 0) {
                Toaster.show("当前已抽完，请选择其他")
            } else {
                Toaster.show("请选择")
            }
        }
    }

    /**
     * 隐藏底部按钮
     */
    private fun hideBottomButtons() {
        binding.llAllReceived.hide()
        binding.llConfirm.hide()
    }

    private fun setupList() {
        // Gives the adapter this activity before any list is submitted.
        adapter.setActivity(this)
        //下拉刷新
        binding.swipeRefresh.setColorSchemeColors(Color.rgb(76, 175, 243))
        binding.swipeRefresh.setOnRefreshListener {
            resetSelection()
        }
        adapter.isStateViewEnable = true
        adapter.setItemAnimation(BaseQuickAdapter.AnimationType.AlphaIn)
        //3列
        binding.recyclerView.layoutManager = GridLayoutManager(this, 3)
        adapter.setOnItemClickListener { _, _, position ->
            if (!(adapter.items[position] as OneRewardListData).soldOut!!) {
                if ((adapter.items[position] as OneRewardListData).isSelect!!) {
                    // 埋点
                    EventTracker.track("HD030905", "2", "", "")
                    // 取消选择
                    (adapter.items[position] as OneRewardListData).isSelect = !(adapter.items[position] as OneRewardListData).isSelect!!
                    selectedItems.remove(adapter.items[position])
                } else {
                    // 选择
                    if (singleLimit <= 0 || selectedItems.size < singleLimit) {
                        // 埋点
                        EventTracker.track("HD030904", "2", "", "")
                        (adapter.items[position] as OneRewardListData).isSelect = !(adapter.items[position] as OneRewardListData).isSelect!!
                        selectedItems.add(adapter.items[position])
                    } else {
                        Toaster.show("单次选票上限${singleLimit}张")
                    }
                }
                // 更新下
                binding.tvSelected.text = createCountSpan("已选", "${selectedItems.size}", "张", 1.3f, ContextCompat.getColor(this@OneRewardListActivity, R.color.color_FDDF65))
                adapter.notifyDataSetChanged()
            }
        }

        // Wraps the adapter with a trailing load-state footer. onLoad calls the same loadLottery,
        // which replaces the whole list rather than appending to it. isAllowLoading blocks footer
        // loads while swipe-to-refresh is spinning.
        helper = QuickAdapterHelper.Builder(adapter)
            .setTrailingLoadStateAdapter(object : TrailingLoadStateAdapter.OnTrailingListener {
                override fun onLoad() {
                    loadLottery()
                }

                override fun isAllowLoading(): Boolean {
                    return !binding.swipeRefresh.isRefreshing
                }

                override fun onFailRetry() {
                    Toaster.show("加载失败，请重新加载")
                }
            })
            .build()
        // Footer loading is triggered when two items remain below the visible area.
        helper.trailingLoadStateAdapter?.preloadSize = 2
        binding.recyclerView.adapter = helper.adapter
    }

    private fun resetSelection() {
        pageNumber = 0
        // NotLoading(false) re-enables the footer. A successful load sets NotLoading(true), which
        // marks the list as complete and stops further onLoad calls.
        helper.trailingLoadState = LoadState.NotLoading(false)
        selectedItems.clear()
        binding.tvSelected.text = createCountSpan("已选", "${selectedItems.size}", "张", 1.3f, ContextCompat.getColor(this@OneRewardListActivity, R.color.color_FDDF65))
        //加载数据
        loadLottery()
    }

    /**
     * 根据音乐开关刷新音乐与图标动画
     */
    private fun refreshMusic() {
        // Returns before the animation exists, so the music state is not applied at all until
        // createRotateAnimation has run.
        if (rotateAnimation == null) {
            return
        }
        if (DeviceInfo.soundSwitches[1]) {
            //开启音乐
            BgmPlayer.play(DeviceInfo.soundSwitches[1])
            //切换背景
            binding.imgMusic.setBackgroundResource(R.mipmap.blind_box26)
            //开启旋转动画
            binding.imgMusic.startAnimation(rotateAnimation)
        } else {
            //停止音乐
            BgmPlayer.stop()
            //切换背景
            binding.imgMusic.setBackgroundResource(R.mipmap.blind_box27)
            //停止旋转动画
            rotateAnimation?.cancel()
        }
    }

    private fun createRotateAnimation() {
        // 创建一个旋转动画对象
        rotateAnimation = RotateAnimation(
            0.toFloat(),
            360.toFloat(), Animation.RELATIVE_TO_SELF,
            0.5.toFloat(), Animation.RELATIVE_TO_SELF, 0.5.toFloat()
        )
        rotateAnimation?.fillAfter = true // 设置动画结束后保持旋转角度
        // Repeats forever, so only the cancel call in refreshMusic stops it.
        rotateAnimation?.repeatCount = Animation.INFINITE // 设置动画无限重复
        rotateAnimation?.duration = 2000 // 设置动画时长
    }

    override fun initImmersionBar() {
        super.initImmersionBar()
        // Adds top margin to the title bar so it clears the status bar.
        ImmersionBar.with(this@OneRewardListActivity, false)
            .titleBarMarginTop(binding.titleBar)
            .navigationBarColor(R.color.color_8590C8)
            .init()
    }

    /**
     * 加载数据
     */
    private fun loadLottery() {
        val jsonData = JSONObject()
        jsonData.put("mode", mode)
        jsonData.put("activityId", activityId)
        // Sends only mode and activityId. One response carries the whole ticket list, with no
        // paging parameters.
        HttpClient.post("https://api.example/app/yifanshang/toLottery")
            .body(jsonData.toString())
            .prepare().build().enqueue(object : BeanCallback<LotteryBean>(LotteryBean()) {
                override fun onResponse(result: LotteryBean) {
                    binding.swipeRefresh.isRefreshing = false
                    if (result.code == 200) {
                        // Reattaches the helper's adapter so the grid is shown with the footer on
                        // every successful load.
                        binding.recyclerView.adapter = helper.adapter
                        remainingCount = result.data?.resideueCount!!
                        binding.tvRemaining.text = createCountSpan("剩余可选", "${result.data?.resideueCount}", "张", 1.3f, Color.WHITE)
                        // A positive xianzhiCount becomes the per-pick cap and shows its label.
                        // Otherwise the cap is 0, meaning unlimited, and the label is hidden.
                        if (result.data?.xianzhiCount!! > 0) {
                            singleLimit = result.data?.xianzhiCount!!
                            binding.tvLimit.visibility = View.VISIBLE
                            binding.tvLimit.text = createCountSpan("单次选票上限", "$singleLimit", "张", 1.3f, ContextCompat.getColor(this@OneRewardListActivity, R.color.color_FDDF65))
                        } else {
                            singleLimit = 0
                            binding.tvLimit.visibility = View.GONE
                        }

                        val data = mutableListOf<OneRewardListData>()
                        val itemNeedGrayList: List<NeedGrayData> = result.data?.needGray!!
                        // Builds tickets numbered 1 to totalCount, and the third constructor
                        // argument is true when that number appears as an indexNum in needGray.
                        // With totalCount 4 and needGray indexNums [2], ticket 2 is flagged and
                        // tickets 1, 3 and 4 are not.
                        for (index in 0 until result.data?.totalCount!!) {
                            if (itemNeedGrayList.size > 0) {
                                var isAdd = false
                                for (itemNeedGray in itemNeedGrayList) {
                                    if (itemNeedGray.indexNum == index + 1) {
                                        data.add(OneRewardListData(index + 1, false, true))
                                        isAdd = true
                                        break
                                    }
                                }
                                if (!isAdd) {
                                    data.add(OneRewardListData(index + 1, false, false))
                                }
                            } else {
                                data.add(OneRewardListData(index + 1, false, false))
                            }
                        }
                        // Replaces the previous list with fresh objects, none of them selected.
                        adapter.submitList(data)
                        helper.trailingLoadState = LoadState.NotLoading(true)
                    }
                    // Runs for any response, including codes other than 200, which leave the list
                    // and counts unchanged.
                    dismissDialog()
                }

                // On failure only the spinner and dialog are cleared and the error is logged, and
                // the current grid stays as it was.
                override fun onError(errorCode: Call, error: String) {
                    binding.swipeRefresh.isRefreshing = false
                    dismissDialog()
                    MyLog.d("请求异常", error)
                }

            })
    }

    /**
     * 创建文本
     */
    private fun createCountSpan(oldStr: String, numStr: String, lastStr: String, size: Float, color: Int): SpannableString {
        // Joins prefix, number and suffix. For "已选" + "3" + "张" the content length is 4, so the
        // spans cover index 2 up to 3, which is just the number.
        val content = "$oldStr$numStr$lastStr"
        val spannableString = SpannableString(content)
        // 放大从前缀之后到最后一个字符之前的文本
        spannableString.setSpan(RelativeSizeSpan(size), oldStr.length, content.length - 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        // 设置文本颜色
        spannableString.setSpan(ForegroundColorSpan(color), oldStr.length, content.length - 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        return spannableString
    }

    override fun onPause() {
        super.onPause()
        // Playback always stops when the screen pauses, and onResume restarts it through
        // refreshMusic if the switch is still on.
        BgmPlayer.stop()
    }

    override fun onResume() {
        super.onResume()
        refreshMusic()
    }

    companion object {
        /**
         * Read in onStart, where a true value triggers a full reset and reload before the flag is
         * cleared.
         */
        var pendingReload: Boolean = false
    }

    override fun onStart() {
        super.onStart()
        if (pendingReload) {
            resetSelection()
            // Cleared after the reload so that later onStart calls do not reload again unless the
            // flag is set once more.
            pendingReload = false
        }
    }
}
