/*
 * Hosts one of two home layouts, picked by an int stored under "首页展示种类", and adds the matching
 * child fragment to its frame the first time that layout is shown. initView reads the stored
 * choice. initView1 and initView2 each show one frame, hide the other and write their number back.
 * onResume restyles the system bars, schedules a 100 ms check of "YMFKWXFX" and posts a 500 ms
 * clipboard check, and either check can open TurnTappyActivity. The companion keeps one shared
 * instance until onDestroy clears it.
 */
package com.torvalio.dream.main.fragment

import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.RequiresApi
import com.app.apackage.base.kotlin.BaseFragment
import com.torvalio.dream.R
import com.tencent.qcloud.tuicore.TUICore
import java.util.concurrent.TimeUnit
import com.drake.serialize.serialize.deserialize
import com.gyf.immersionbar.ktx.immersionBar
import com.drake.serialize.serialize.serialize
import unnamed.ClipboardUtils
import unnamed.FragmentMarketBinding
import unnamed.DeviceInfo
import unnamed.KvStore
import unnamed.TipDialog
import unnamed.MarketFragment as MarketFragment1
import unnamed.MarketFragment2

class MarketFragment : BaseFragment<FragmentMarketBinding>() {
    private var mMarketFragment1: MarketFragment1? = null
    private var mMarketFragment2: MarketFragment2? = null

    companion object {
        private var instance: MarketFragment? = null
        /**
         * One shared instance until onDestroy clears it. The empty Bundle is attached only when it
         * is first created.
         */
        fun getInstance(): MarketFragment {
            if (instance == null) {
                val bundle = Bundle()
                instance = MarketFragment()
                instance?.arguments = bundle
            }
            return instance!!
        }
    }

    /**
     * Posts to the main looper, so the clipboard read and the dialog run on the UI thread; every
     * resume posts a fresh one.
     */
    fun delayedExecution() {
        val handler = Handler(Looper.getMainLooper())
        handler.postDelayed({
            // 延迟执行的操作
            getClipboardMessage()
        }, 500)
    }

    private fun getClipboardMessage() {

        //粘贴板获取
        var message = ClipboardUtils.getText(activity)
        // Only text holding both "YMFK_" and ":" opens the dialog: "YMFK_a:1" matches, "YMFK_a"
        // does not, and a null read is skipped.
        if (message != null && message.contains("YMFK_") && message.contains(":")) {
            if (activity != null) {
                val webPage =
                    activity?.let { TipDialog(it, MarketFragmentDismissListener()) }
                // Confirming this dialog opens TurnTappyActivity through
                // MarketFragmentDismissListener, and cancelling only dismisses it.
                webPage?.show(activity?.supportFragmentManager!!, "MarketFragment")
            }
        }
    }

    override fun initView() {
        // A missing key falls back to 2; any stored value other than 1 or 2 matches no branch, so
        // neither layout is switched and no child is added.
        when (KvStore.kv.deserialize(Int::class.java, "首页展示种类") ?: 2) {
            1 -> {
                initView1()
            }

            2 -> {
                initView2()
            }
        }
    }

    fun initView1() {
        binding.marketLayout1.visibility = View.VISIBLE
        binding.marketLayout2.visibility = View.GONE
        // Saving the choice makes the next initView restore this same layout.
        serialize("首页展示种类" to 1)
        // The null check stops repeat calls, such as through toggle, from adding a second child;
        // later calls only change visibility.
        if (mMarketFragment1 == null) {
            mMarketFragment1 = MarketFragment1.getInstance()
            val fragmentTransaction = childFragmentManager
                .beginTransaction().add(
                    R.id.market_layout1,
                    mMarketFragment1!!
                )
            fragmentTransaction.commit()
        }
    }

    fun initView2() {
        binding.marketLayout1.visibility = View.GONE
        binding.marketLayout2.visibility = View.VISIBLE
        serialize("首页展示种类" to 2)
        if (mMarketFragment2 == null) {
            // Unlike mMarketFragment2, this reference is only set here and never cleared, so the
            // add runs at most once per MarketFragment instance.
            mMarketFragment2 = MarketFragment2.getInstance()
            val fragmentTransaction = childFragmentManager
                .beginTransaction().add(
                    R.id.market_layout2,
                    mMarketFragment2!!
                )
            fragmentTransaction.commit()
        }
    }

    @RequiresApi(Build.VERSION_CODES.S)
    override fun onResume() {
        super.onResume()
        // Applied on every resume, so the bar styling is restored after another screen changes it.
        immersionBar {
            statusBarDarkFont(true)
            navigationBarDarkIcon(true)
            keyboardEnable(true)
            autoDarkModeEnable(true)
            navigationBarColor(R.color.white)
            init()
        }
        //延时函数，在后台定时执行
        val executor = DeviceInfo.scheduler
        // This runs on DeviceInfo.executor 100 ms after every resume. Nothing here clears "YMFKWXFX",
        // so while it is non-empty TurnTappyActivity opens on each resume.
        executor.schedule({
            //获取参数
            var param = KvStore.kv.deserialize(String::class.java, "YMFKWXFX") ?: ""
            if (param != "") {
                TUICore.startActivity("TurnTappyActivity")
            }
        }, 100, TimeUnit.MILLISECONDS)
        delayedExecution()
    }

    override fun getViewBinding(inflater: LayoutInflater): FragmentMarketBinding {
        return FragmentMarketBinding.inflate(inflater, null, false)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The app opened again builds a new home tab, whose views are added anew.
        instance = null
    }

    /** The toggle of view 2 and of view 1, under the names those views call. */
    fun toggle() = initView1()

    fun switchMode() = initView2()
}
