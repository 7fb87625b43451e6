/*
 * Runs a two-page red-packet screen and its reward track: each page is a RedbagFragment bound to
 * its own activity id, and switching pages sets actId and reloads the track through ExtraReward.
 * ExtraReward rebuilds redbagBeans from the server, drives the progress bar and fills the
 * five-column grid adapter, where tapping a claimable gift calls ClaimExtra. Fragments report back
 * through mClickListener, which can unlock tiers locally, refresh the winner marquee and lock
 * navigation while they are busy. A background loop refreshes the marquee every two minutes until
 * onDestroy clears mAnimatorOpen.
 */
package com.app.app_active_redbag.activity

import android.content.Intent
import com.tencent.qcloud.tuicore.TUICore
import android.os.SystemClock
import android.view.KeyEvent
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.RotateAnimation
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.viewpager.widget.ViewPager
import com.app.apackage.base.kotlin.BaseActivity
import com.app.app_active_redbag.R
import com.app.app_active_redbag.bean.ClaimExtraBean
import com.app.app_active_redbag.bean.ExtraRewardBean
import com.app.app_active_redbag.bean.RedbagBean
import com.app.app_active_redbag.bean.WinningRecordBean
import com.app.app_active_redbag.dialog.RecordDialog
import com.app.app_active_redbag.dialog.RuleDialog
import com.app.app_active_redbag.dialog.SuccessDialog
import com.gyf.immersionbar.ImmersionBar
import com.hjq.http.EasyHttp
import com.hjq.http.listener.OnHttpListener
import com.hjq.toast.Toaster
import com.lxj.xpopup.enums.PopupAnimation
import org.json.JSONObject
import unnamed.ActivityRedbagBinding
import com.lxj.xpopup.XPopup
import unnamed.QuickListAdapter
import unnamed.TabPagerAdapter
import unnamed.DeviceInfo
import unnamed.ThreadUtils
import unnamed.ViewExtensions
import unnamed.RequestHelper

/**
 * 红包
 */
class RedbagActivity : BaseActivity<ActivityRedbagBinding>() {
    /**
     * Page index, 0 or 1; it picks between actId0 and actId1 and is read by the grid binder.
     */
    var mCurrentItem = 0 //当前位置
    /**
     * Read from the "maxn" extra and passed unchanged to both fragments.
     */
    var maxn = 0
    var todayPlayNums = 0 //今日用户参与数
    /**
     * Activity id of the page on screen; ExtraReward and ClaimExtra send it, so it must be
     * switched before either is called for a new page.
     */
    var actId = ""
    var mListAdapter2: QuickListAdapter<RedbagBean> = QuickListAdapter()
    /**
     * Keeps the marquee polling loop alive; onDestroy sets it false.
     */
    var mAnimatorOpen = true
    /**
     * Gates back, arrows and gift taps; it holds the last value a fragment passed to
     * onLoadingChanged, so everything is blocked while that value is false.
     */
    var isToggle = true
    /**
     * Single listener shared by both fragments, set on each in InitViewPage.
     */
    var mClickListener: RedbagFragment.OnRedbagListener = object : RedbagFragment.OnRedbagListener {
        override fun onTodayPlayNumsChanged(num: Int) {
            // Guards the last-element read below before ExtraReward has filled the list.
            if (redbagBeans.isEmpty()) return
            // Counts up by one per callback, while num is what unlocks tiers, so the text and bar
            // follow the local counter.
            todayPlayNums++
            for (i in redbagBeans.indices) {
                val bean = redbagBeans[i]
                // Only locked tiers (3) whose threshold is at or under num become claimable (2);
                // claimed tiers (1) are left alone.
                if (bean.barrierNumber == 3 && bean.barrierName!! <= num) {
                    bean.barrierNumber = 2
                    mListAdapter2.set(i, bean)
                }
            }

            // The last bean is taken as the highest threshold; it sets the bar scale and the right
            // side of the text.
            val lastRedbag = redbagBeans[redbagBeans.size - 1]
            val maxName = lastRedbag.barrierName!!

            // Same offset rule as in ExtraReward, so both paths draw the bar the same way for
            // equal counts.
            val adjustment = when {
                todayPlayNums >= maxName -> 0
                todayPlayNums <= 5 -> 8
                else -> 5
            }

            // Each play is worth 25 units; with thresholds ending at 7 and 3 plays the bar is 75 -
            // 8 = 67 of 175, and at 7 plays it is 175.
            binding.progressBar.progress = 25 * todayPlayNums - adjustment

            // Text is capped at the top threshold, so 9 plays with a top of 7 shows "7/7".
            binding.tvProgress.text = when {
                todayPlayNums > maxName -> "$maxName/$maxName"
                else -> "$todayPlayNums/$maxName"
            }

            mListAdapter2.notifyDataSetChanged()
        }

        // A finished fragment round refreshes the winner marquee at once instead of waiting for
        // the next poll.
        override fun onFinished() {
            WinningRecord()
        }

        // The same flag drives both the activity's click guards and whether the pager can be
        // swiped.
        override fun onLoadingChanged(isLoading: Boolean) {
            isToggle = isLoading
            binding.viewPager.setPagingEnabled(isLoading)
        }
    }

    /**
     * Holds exactly two fragments, page 0 then page 1, in InitViewPage's order.
     */
    var mViewPagerviews: ArrayList<RedbagFragment> = ArrayList()
    var redbagBeans: ArrayList<RedbagBean> = ArrayList()

    /**
     * Consumption values per page from the launching intent, handed to the matching fragment.
     */
    var currConsume0 = ""
    var currConsume1 = ""
    var actId0 = ""
    var actId1 = ""

    override fun createBinding(): ActivityRedbagBinding =
        ActivityRedbagBinding.inflate(layoutInflater)


    /**
     * Reads all launch extras into fields first, since the rest of setup and every later request
     * use only those fields.
     */
    override fun init() {
        actId0 = intent.getStringExtra("actId0") ?: ""
        actId1 = intent.getStringExtra("actId1") ?: ""
        maxn = intent.getIntExtra("maxn", 0)
        mCurrentItem = intent.getIntExtra("type", 0)
        currConsume0 = intent.getStringExtra("currConsume0") ?: ""
        currConsume1 = intent.getStringExtra("currConsume1") ?: ""
        // The extras are removed from a copy that replaces the activity's intent, after which the
        // intent is cleared; later code must not read intent extras.
        setIntent(Intent(intent))
        intent.removeExtra("type")
        intent.removeExtra("actId0")
        intent.removeExtra("actId1")
        intent.removeExtra("currConsume0")
        intent.removeExtra("currConsume1")
        intent = null
        System.gc()

        // Any "type" other than 0 or 1 leaves actId empty.
        when (mCurrentItem) {
            0 -> actId = actId0
            1 -> actId = actId1
        }

        // Back is ignored while a fragment has locked interaction.
        ViewExtensions.onClick(binding.imgBack) {
            if (isToggle) {
                finish()
            }
        }

        ViewExtensions.onClick(binding.imgRule) {
            XPopup.Builder(this)
                .isDestroyOnDismiss(true)
                .dismissOnTouchOutside(true)
                .hasShadowBg(true)
                .navigationBarColor(
                    resources.getColor(R.color.white)
                )
                .asCustom(RuleDialog(this))
                .show()
        }

        // The record dialog needs a logged-in user; with no userId the login screen is opened
        // through TUICore instead.
        ViewExtensions.onClick(binding.imgRecord) {
            val k = DeviceInfo.userId
            if (k != null && k.isNotEmpty()) {
                XPopup.Builder(this)
                    .isDestroyOnDismiss(true)
                    .dismissOnTouchOutside(true)
                    .hasShadowBg(true)
                    .navigationBarColor(
                        resources.getColor(R.color.white)
                    )
                    .asCustom(RecordDialog(this, actId))
                    .show()
            } else {
                TUICore.startActivity("LoginActivity")
            }
        }

        // Left and right arrows set mCurrentItem and actId before reloading, then move the pager,
        // whose page listener also reloads when the page actually changes.
        ViewExtensions.onClick(binding.imgLeft) {
            if (isToggle) {
                if (mCurrentItem == 1) {
                    mCurrentItem = 0
                    actId = actId0
                }
                ExtraReward()
                binding.viewPager.currentItem = mCurrentItem
            }
        }

        ViewExtensions.onClick(binding.imgRight) {
            if (isToggle) {
                if (mCurrentItem == 0) {
                    mCurrentItem = 1
                    actId = actId1
                }
                ExtraReward()
                binding.viewPager.currentItem = mCurrentItem
            }
        }

        // Binds one grid cell per tier: the label is the threshold plus "次", and the gift art
        // follows barrierNumber (1 claimed, 2 claimable, 3 locked).
        mListAdapter2.setLayoutAndListener(R.layout.item_redbag_list) { holder, position, item ->
            holder.setText(R.id.tv_name, item.barrierName.toString() + "次")
            val img = holder.getView<ImageView>(R.id.img_gift)

            // mCurrentItem is only ever 0 or 1 after init, so the art is set on both pages.
            if (mCurrentItem == 0 || mCurrentItem == 1) {
                when (item.barrierNumber) {
                    1 -> img.setBackgroundResource(R.mipmap.redbag28)
                    2 -> img.setBackgroundResource(R.mipmap.redbag30)
                    3 -> img.setBackgroundResource(R.mipmap.redbag29)
                }
            }

            // The bar's single thumb is set per bound row, so the row bound last decides whether
            // it shows; it is hidden when the count is zero or equals that row's threshold.
            if (todayPlayNums != redbagBeans[position].barrierName && todayPlayNums != 0) {
                binding.progressBar.thumb =
                    ContextCompat.getDrawable(this, R.drawable.seekbar_drawable1)
            } else {
                binding.progressBar.thumb = null
            }

            // Only claimable cells (2) send a claim, and they pass their position so ClaimExtra
            // can mark that cell claimed.
            img.setOnClickListener { v: View? ->
                if (!isToggle) return@setOnClickListener
                when (item.barrierNumber) {
                    1 -> Toaster.show("奖励已领取")
                    2 -> ClaimExtra(item.NumRedGiftId!!, position)
                    3 -> Toaster.show("未满足条件")
                }
            }
        }

        // Temporary five-column layout; ExtraReward replaces it with one column per tier so the
        // track fits one row.
        binding.recyclerView.layoutManager = GridLayoutManager(this, 5)
        binding.recyclerView.adapter = mListAdapter2

        InitViewPage()

        // Polls the winner list immediately and then every 120000 ms (two minutes); after
        // onDestroy the loop ends at its next check.
        ThreadUtils.execute {
            while (mAnimatorOpen) {
                WinningRecord()
                SystemClock.sleep(120000)
            }
        }
    }

    /**
     * Text of the first non-empty winner data; later responses equal to it skip rebuilding the
     * marquee.
     */
    var WinningRecordSrc = ""
    /**
     * Posts an empty body and turns each winner into a line "恭喜<userName>获得<price><label>";
     * failures are ignored and the marquee keeps its content.
     */
    fun WinningRecord() {
        val obj = JSONObject()

        RequestHelper.beforeRequest()
        EasyHttp.post(this)
            .api("/numRedPacket/winningRecord")
            .json(obj.toString())
            .request(object : OnHttpListener<WinningRecordBean> {
                override fun onHttpSuccess(result: WinningRecordBean) {
                    if (result.code != null && result.code == 200) {
                        // The string is stored only while empty, so later responses are always
                        // compared with the first one stored.
                        if (WinningRecordSrc.isNotEmpty()) {
                            if (WinningRecordSrc == "" + result.data) return
                        } else {
                            WinningRecordSrc = "" + result.data
                        }

                        // One line per winner; a winner with no goods gets an empty prize text.
                        val tempData = ArrayList<String>()
                        for (i in result.data!!.indices) {
                            var tv = ""
                            var goodsType = ""
                            val goodsList = result.data!![i].goodsList
                            if (goodsList != null && goodsList.isNotEmpty()) {
                                if (goodsList[0].goodsType != null) {
                                    goodsType = goodsList[0].goodsType!!
                                    when (goodsType) {
                                        "2" -> tv = "代金券"
                                        "3" -> tv = "金币"
                                        "4" -> tv = "话费"
                                        "5" -> tv = "余额"
                                        "6" -> tv = "邮券"
                                    }
                                }
                                // Price comes first, then the label from goodsType; an unmapped
                                // goodsType leaves the label empty, giving just the price.
                                tv = "" + goodsList[0].price + tv
                            }
                            tempData.add("恭喜" + result.data!![i].userName + "获得" + tv)
                        }
                        binding.marqueeView.setData(tempData)
                    }
                }

                override fun onHttpFail(throwable: Throwable) {}
            })
    }

    /**
     * Without a logged-in user the track is hidden and no request is made.
     */
    fun ExtraReward() {
        val k = DeviceInfo.userId
        // Both a null and an empty userId count as logged out.
        if (k == null || k.isEmpty()) {
            binding.bottomView.visibility = View.INVISIBLE
            return
        }
        val obj = JSONObject()
        obj.put("userId", DeviceInfo.userId)
        obj.put("actId", actId)

        RequestHelper.beforeRequest()
        EasyHttp.post(this)
            .api("/numRedPacket/extraReward")
            .json(obj.toString())
            .request(object : OnHttpListener<ExtraRewardBean> {
                override fun onHttpSuccess(result: ExtraRewardBean) {
                    if (result.code == null || result.code != 200) {
                        binding.bottomView.visibility = View.INVISIBLE
                    } else {

                        // Count and list are reset before rebuilding, so a response with an empty
                        // list leaves an empty track.
                        todayPlayNums = 0
                        redbagBeans.clear()

                        val list = result.data?.list!!

                        for (i in list.indices) {
                            // No play count means every tier is locked (3).
                            if (result.data!!.todayPlayNums == null) {// 如果今天没有参与过
                                todayPlayNums = 0
                                redbagBeans.add(
                                    RedbagBean(
                                        list[i].days!!,
                                        3,
                                        list[i].id!!
                                    )
                                )
                            } else {
                                todayPlayNums = result.data!!.todayPlayNums!!
                                // With a count but no claim list, each tier is claimable (2) when
                                // days is at or under the count, otherwise locked (3).
                                if (result.data!!.isOpen == null) {
                                    if (list[i].days!! <= todayPlayNums) {// 次数满足
                                        redbagBeans.add(
                                            RedbagBean(
                                                list[i].days!!,
                                                2,
                                                list[i].id!!
                                            )
                                        )
                                    } else {// 次数不满足
                                        redbagBeans.add(
                                            RedbagBean(
                                                list[i].days!!,
                                                3,
                                                list[i].id!!
                                            )
                                        )
                                    }
                                } else {
                                    if (list[i].days!! <= todayPlayNums) {// 次数满足
                                        var flag = false
                                        // isOpen holds the days values already claimed; a reached
                                        // tier whose days appears there is claimed (1), otherwise
                                        // claimable (2). For a count of 5, days 3 in isOpen gives
                                        // 1 and days 5 not in it gives 2.
                                        for (integer in result.data!!.isOpen!!) {
                                            if (integer.toInt() == list[i].days) {
                                                flag = true
                                                break
                                            }
                                        }
                                        if (flag) { // 是否领过
                                            redbagBeans.add(
                                                RedbagBean(
                                                    list[i].days!!,
                                                    1,
                                                    list[i].id!!
                                                )
                                            )
                                        } else {
                                            redbagBeans.add(
                                                RedbagBean(
                                                    list[i].days!!,
                                                    2,
                                                    list[i].id!!
                                                )
                                            )
                                        }
                                    } else {// 次数不满足
                                        redbagBeans.add(
                                            RedbagBean(
                                                list[i].days!!,
                                                3,
                                                list[i].id!!
                                            )
                                        )
                                    }
                                }
                            }
                        }

                        // The bar's scale and text need the top threshold, so they are only
                        // updated when the list has entries.
                        if (redbagBeans.isNotEmpty()) {
                            val max = redbagBeans[redbagBeans.size - 1].barrierName!!
                            val difference = when {
                                todayPlayNums >= max -> 0
                                todayPlayNums <= 5 -> 8
                                else -> 5
                            }
                            // The bar runs 25 units per play up to the top threshold; for
                            // thresholds ending at 7 that is 175.
                            binding.progressBar.max = 25 * max
                            binding.progressBar.progress = 25 * todayPlayNums - difference
                            binding.tvProgress.text = if (todayPlayNums > redbagBeans[redbagBeans.size - 1].barrierName!!) {
                                "$max/$max"
                            } else "$todayPlayNums/$max"
                            // One column per tier puts the whole track in one row.
                            binding.recyclerView.layoutManager = GridLayoutManager(this@RedbagActivity, redbagBeans.size)
                        }

                        // The adapter gets the same list object that onTodayPlayNumsChanged later
                        // edits by index.
                        mListAdapter2.submitList(redbagBeans)

                        if (redbagBeans.isNotEmpty()) {
                            binding.bottomView.visibility = View.VISIBLE
                        } else {
                            binding.bottomView.visibility = View.INVISIBLE
                        }
                    }
                }

                override fun onHttpFail(throwable: Throwable) {}
            })
    }

    /**
     * Claims the tier with id saId on the current actId; mp is the adapter position to mark
     * claimed once the server accepts.
     */
    fun ClaimExtra(saId: String, mp: Int) {
        val obj = JSONObject()
        obj.put("userId", DeviceInfo.userId)
        obj.put("actId", actId)
        obj.put("saId", saId)

        RequestHelper.beforeRequest()
        EasyHttp.post(this)
            .api("/numRedPacket/claimExtra")
            .json(obj.toString())
            .request(object : OnHttpListener<ClaimExtraBean> {
                override fun onHttpSuccess(result: ClaimExtraBean) {
                    if (result.code == null || result.code != 200) {
                        // A message containing "发放奖品失败" is replaced with a fixed toast; any other
                        // message is shown as received.
                        if (result.msg!!.contains("发放奖品失败")) {
                            Toaster.show("发奖失败，请联系客服处理~")
                        } else {
                            Toaster.show(result.msg)
                        }
                    } else {
                        XPopup.Builder(this@RedbagActivity)
                            .isDestroyOnDismiss(true)
                            .dismissOnTouchOutside(true)
                            .hasShadowBg(true)
                            .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                            .navigationBarColor(
                                resources.getColor(R.color.white)
                            )
                            .isDarkTheme(false) //暗黑模式
                            .hasStatusBar(false)
                            .asCustom(SuccessDialog(this@RedbagActivity).withOpenNumRedData(2, result.data!![0]))
                            .show()
                        // The cell is flipped from claimable to claimed only after success, so a
                        // failed claim leaves it tappable.
                        val item = mListAdapter2.getTypedItems()[mp]
                        if (item.barrierNumber == 2) {
                            item.barrierNumber = 1
                            mListAdapter2.set(mp, item)
                        }
                    }
                }

                override fun onHttpFail(throwable: Throwable) {}
            })
    }

    /**
     * Builds page 0 as type 1 with actId0 and page 1 as type 2 with actId1; mCurrentItem must be
     * set beforehand so the pager opens on the launched page.
     */
    fun InitViewPage() {
        for (i in 0..1) {
            val f = RedbagFragment()
            f.SetActivity(this)
            when (i) {
                0 -> f.Type(1, actId0, currConsume0, maxn)
                1 -> f.Type(2, actId1, currConsume1, maxn)
            }
            f.SetClickListener(mClickListener)
            mViewPagerviews.add(f)
        }
        val adapt = TabPagerAdapter(supportFragmentManager, mViewPagerviews)
        binding.viewPager.adapter = adapt
        binding.viewPager.currentItem = mCurrentItem
        binding.viewPager.setPagingEnabled(true)
        // Only page selection matters here; scroll events are ignored.
        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            // Any position other than 0 is treated as page 1, then the track is reloaded for that
            // page's actId.
            override fun onPageSelected(position: Int) {
                if (position == 0) {
                    mCurrentItem = 0
                    actId = actId0
                } else {
                    mCurrentItem = 1
                    actId = actId1
                }
                ExtraReward()
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
    }

    /**
     * Keeps the back button below the status bar and makes the navigation bar white.
     */
    override fun initImmersionBar() {
        super.initImmersionBar()
        val b = ImmersionBar.with(this, false)
        b.titleBarMarginTop(binding.imgBack)
        b.navigationBarColor(R.color.white)
        b.init()
        b.init()
    }

    /**
     * Spins the image a full turn around its own centre every 4 seconds, repeating until the
     * view's animation is cleared.
     */
    fun kaiOKVFX1(mImg: ImageView) {
        val ra = RotateAnimation(
            0f, 360f,
            Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f
        )
        ra.duration = 4000 // 动画时长
        ra.repeatCount = Animation.INFINITE // 旋转次数 可填整数
        val am = AnimationSet(true)
        am.addAnimation(ra)
        mImg.startAnimation(am)
    }

    /**
     * The track reloads each time the screen becomes visible, so changes made elsewhere, such as
     * logging in, show on return.
     */
    override fun onStart() {
        super.onStart()
        ExtraReward()
    }

    /**
     * Clearing the flag ends the polling loop and the marquee stops flipping.
     */
    override fun onDestroy() {
        super.onDestroy()
        mAnimatorOpen = false
        binding.marqueeView.stopFlipping()
    }

    override fun onStop() {
        super.onStop()
    }

    /**
     * Back is consumed while interaction is locked; otherwise the activity finishes and the event
     * is reported as not handled.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!isToggle) {
                true
            } else {
                finish()
                false
            }
        } else super.onKeyDown(keyCode, event)
    }
}
