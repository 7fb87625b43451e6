/*
 * A full-screen XPopup dialog that shows a reward amount and reward type, plus a grade label with
 * a matching sound when typeKind is 1. Callers choose the data source and typeKind through one of
 * the chained setters before the dialog is shown, because onCreate reads them once. onCreate
 * starts a worker loop that keeps scheduling falling images: the image is picked on the UI thread,
 * then dropStar snapshots rl_move_redbag into a bitmap and adds a LikeStarView to its parent.
 * onDismiss clears the two flags that end the loop and stop pending drops, then releases the views
 * and bitmap.
 */
package com.app.app_active_redbag.dialog

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Point
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.app.app_active_redbag.R
import com.app.app_active_redbag.bean.OpenNumRedBean
import com.app.app_active_redbag.bean.OpenNumRedDataList
import com.app.app_active_redbag.bean.RedbagDrawBoxBean
import com.lxj.xpopup.impl.FullScreenPopupView
import java.util.Random
import unnamed.ViewExtensions
import unnamed.ViewBitmapHelper

import unnamed.AmountFormatter
import unnamed.SoundRegistry
import unnamed.ThreadUtils

class SuccessDialog(context: Context) : FullScreenPopupView(context) {
    var tv_content :TextView? = null
    var tv_money :TextView? = null
    var tv_type :TextView? = null
    var rl_move_redbag : LikeStarLayout? = null
    /**
     * Selects the binding path in onCreate: 0 leaves the text views as laid out, 3 uses
     * mOpenDrawdData, and any other value goes through updateContent.
     */
    var typeKind = 0
    var mOpenNumRedBean: OpenNumRedBean.Data? = null
    var mOpenNumRedData: OpenNumRedDataList? = null
    var mOpenDrawdData: RedbagDrawBoxBean.Data? = null
    private var dismissListener: DismissListener? = null
    var likeStarView: LikeStarView? = null
    @get:JvmName("getRootView_2")
    var rootView: ViewGroup? = null
    var mBitmap: Bitmap? = null
    /**
     * Gates both scheduling in the loop and dropStar itself, so a drop already posted returns
     * early once this is false.
     */
    var mAnimatorOpen1 = true
    /**
     * Keeps the worker loop in startAnimationThread alive; onDismiss clears it.
     */
    var mAnimatorOpen = true
    /**
     * Drawable ids from which each falling image is picked; filled in onCreate.
     */
    var mRedbagList: ArrayList<Int> = arrayListOf<Int>()
    val random: Random = Random()

    override fun getImplLayoutId(): Int {
        return R.layout.success_dialog
    }

    override fun getPopupHeight(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }
    override fun getPopupWidth(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun onCreate() {
        super.onCreate()
        mRedbagList.add(R.mipmap.red_bag1)
        mRedbagList.add(R.mipmap.red_bag2)
        mRedbagList.add(R.mipmap.red_bag3)
        findViewById<LinearLayout>(R.id.ll_cancel).setOnClickListener { //取消
            dismiss()
        }
        findViewById<LinearLayout>(R.id.ll_lingqu).setOnClickListener {//领取
            dismiss()
        }
        tv_content = findViewById(R.id.tv_content)
        tv_money = findViewById(R.id.tv_money)
        tv_type = findViewById(R.id.tv_type)
        rl_move_redbag = findViewById(R.id.rl_move_redbag)
        // The loop starts here on a worker thread, before the text is bound, and keeps running
        // until dismissal.
        startAnimationThread()
        when (typeKind) {
            0 -> {
            }
            3 -> {
                //开宝箱
                tv_content?.visibility = View.GONE
                var _type = ""
                when (mOpenDrawdData?.goodsType) {
                    "2" //"goodsType": "2"：代金券
                    -> {
                        _type = "代金券"
                    }
                    "3" //"goodsType": "3"：金币
                    -> {
                        _type = "金币"
                    }
                    "4" //"goodsType": "4"：话费
                    -> {
                        _type = "话费"
                    }
                    "5" //"goodsType": "5"：余额
                    -> {
                        _type = "余额"
                    }
                    "6" //"goodsType": "6"：邮券
                    -> {
                        _type = "邮券"
                    }
                    else -> {

                    }
                }
                // money must be non-null at this point; `!!` throws otherwise.
                tv_money?.text = "${AmountFormatter.format(mOpenDrawdData?.money!!)}"
                tv_type?.text = _type
            }
            else -> {
                updateContent()
            }
        }
    }

    /**
     * The listener is notified before the flags are cleared; the worker loop exits on its next
     * check, at most about 300 ms later.
     */
    override fun onDismiss() {
        super.onDismiss()
        dismissListener?.onDismiss()
        mAnimatorOpen1 = false
        mAnimatorOpen = false
        // Falling views were added to rootView rather than to this layout, so removing these
        // children leaves them in place.
        rl_move_redbag?.removeAllViews()
        likeStarView?.clearAnimation()
        rootView = null
        likeStarView = null
        mBitmap = null
    }
    override fun onDestroy() {
        super.onDestroy()
    }
    /**
     * Runs for every typeKind except 0 and 3; only typeKind 1 shows the grade label, and all
     * others hide it.
     */
    fun updateContent(){
        if (typeKind == 1) {
            var _content = ""
            when (mOpenNumRedBean?.grade) {
                "1" //彩蛋
                -> {
                    _content = "彩蛋"
                    SoundRegistry.play("caidan_redbag", 0)
                }
                "2" //炸弹
                -> {
                    _content = "炸弹"
                    SoundRegistry.play("zhadan_redbag", 0)
                }
                "3" //豹子
                -> {
                    _content = "豹子"
                    SoundRegistry.play("baozi_redbag", 0)
                }
                "4" //顺子
                -> {
                    _content = "顺子"
                    SoundRegistry.play("shunzi_redbag", 0)
                }
                "5" //整数
                -> {
                    _content = "整数"
                    SoundRegistry.play("zhengshu_redbag", 0)
                }
                "6" //连对
                -> {
                    _content = "连对"
                    SoundRegistry.play("liandui_redbag", 0)
                }
                "7" //对子
                -> {
                    _content = "对子"
                    SoundRegistry.play("duizi_redbag", 0)
                }
                "8" //普通
                -> {
                    _content = "普通"
                    SoundRegistry.play("putong_redbag", 0)
                }
                else -> {
                    _content = ""
                    SoundRegistry.play("putong_redbag", 0)
                }
            }
            tv_content?.text = _content
            tv_content?.visibility = View.VISIBLE
        } else {
            tv_content?.visibility = View.GONE
        }

        // An unknown or null goodsType leaves the type text empty.
        var _type = ""
        when(mOpenNumRedData?.goodsType) {
            "2"//"goodsType": "2"：代金券
            -> {
                _type = "代金券"
            }
            "3" //"goodsType": "3"：金币
            -> {
                _type = "金币"
            }
            "4" //"goodsType": "4"：话费
            -> {
                _type = "话费"
            }
            "5" //"goodsType": "5"：余额
            -> {
                _type = "余额"
            }
            "6" //"goodsType": "6"：邮券
            -> {
                _type = "邮券"
            }
        }

        // price must be non-null; `!!` throws otherwise.
        tv_money?.text = "${AmountFormatter.format(mOpenNumRedData?.price!!)}"
        tv_type?.text = _type
    }

    /**
     * Loading the image is queued on the UI thread, and the snapshot in dropStar is posted 500 ms
     * later, so it follows the load in time.
     */
    fun scheduleStarAnimation(duration: Long) {
        ThreadUtils.runOnUiThread {
            // nextInt(size) returns 0 to size-1; with exactly one entry that entry is used
            // directly.
            if (mRedbagList.size > 1){
                val  imgIndex = Random().nextInt(mRedbagList.size)
                rl_move_redbag?.loadStarImage(mRedbagList[imgIndex])
            } else {
                rl_move_redbag?.loadStarImage(mRedbagList[0])
            }
        }
        ThreadUtils.postDelayed({ dropStar(duration) }, 500L)
    }

    fun dropStar(duration: Long) {
        if (!mAnimatorOpen1) {//页面被隐藏,线程仍在继续
            return
        }
        // startX is a random value from 0 up to the pixel width of 1024 dp, offset by min; at a
        // density of 2 that gives 0 to 2047.
        val parentMinusDrawableX: Int = ViewExtensions.dpToPx(1024f)
        val min = ViewExtensions.dpToPx(0f)
        val startX = random.nextInt(parentMinusDrawableX) + min
        mBitmap = ViewBitmapHelper.getInstance().toBitmap(rl_move_redbag)
        likeStarView = LikeStarView(context)
        likeStarView?.setStarBitmap(mBitmap)
        // A y of -30 places the start point just above the top edge.
        likeStarView?.setstartpoint(Point(startX, -30))
        // Each drop adds a new view to the parent, while likeStarView and mBitmap keep only the
        // latest one.
        rootView = rl_move_redbag?.parent as ViewGroup
        rootView?.addView(likeStarView)
        likeStarView?.startDrop(duration)
    }
    /**
     * Every 300 ms, while mAnimatorOpen1 is set, a drop is scheduled with a duration of 4500 plus
     * nextInt(1500), so 4500 to 5999 ms; several drops therefore overlap on screen.
     */
    fun startAnimationThread() {
        ThreadUtils.execute {
            while (mAnimatorOpen) {
                if(mAnimatorOpen1) {
                    scheduleStarAnimation(4500 + random.nextInt(1500).toLong())
                }
                SystemClock.sleep(300L)
            }

        }
    }
    
    /**
     * Returns this so the setters can be chained.
     */
    fun setDismissListener(listener: DismissListener): SuccessDialog{
        dismissListener = listener
        return this
    }

    /**
     * list must be non-null and non-empty; its first entry becomes mOpenNumRedData, which supplies
     * the amount and type, while grade comes from the bean itself.
     */
    fun setOpenNumRedBean(typeKind: Int, mOpenNumRedBean: OpenNumRedBean.Data): SuccessDialog{
        this.typeKind = typeKind
        this.mOpenNumRedBean = mOpenNumRedBean
        mOpenNumRedData = mOpenNumRedBean.list!![0]
        return this
    }

    /**
     * Leaves mOpenNumRedBean untouched, so with typeKind 1 the grade label falls back to the else
     * branch.
     */
    fun withOpenNumRedData(typeKind: Int, mOpenNumRedBean: OpenNumRedDataList): SuccessDialog{
        this.typeKind = typeKind
        this.mOpenNumRedData = mOpenNumRedBean
        return this
    }

    /**
     * Use with typeKind 3; with any other value onCreate ignores this data.
     */
    fun withOpenDrawData(typeKind: Int, mOpenDrawdData: RedbagDrawBoxBean.Data): SuccessDialog{
        this.typeKind = typeKind
        this.mOpenDrawdData = mOpenDrawdData
        return this
    }

    /**
     * Called from onDismiss each time the dialog closes.
     */
    interface DismissListener {
        fun onDismiss()
    }
}
