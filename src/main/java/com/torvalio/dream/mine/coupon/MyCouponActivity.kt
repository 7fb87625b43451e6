/*
 * Shows a page with two switchable panels. Each panel has a header with a label and a count badge,
 * plus a tabbed pager of list fragments. init reads the starting panel from the "page" intent
 * extra, wires the clicks, styles the headers, builds both pagers and then requests both counts.
 * The shared state is tabPosition: header clicks set it, refreshTabStyles turns it into colours
 * and visibility and reloads the shown panel's count, and the explain button reads it to pick a
 * dialog. Both counts are fetched by a POST with a userId JSON body, and the badge text is written
 * only when the response code is 200.
 */
package com.torvalio.dream.mine.coupon

import android.view.View
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import com.app.apackage.R
import com.app.apackage.base.kotlin.BaseActivity
import com.app.apackage.utils.MyLog
import com.google.android.material.tabs.TabLayout
import com.gyf.immersionbar.ImmersionBar
import com.torvalio.dream.data.PointsBean
import com.torvalio.dream.data.TicketCountBean
import com.torvalio.dream.mine.dialog.PurchaseInstructionsDialog
import com.torvalio.dream.mine.dialog.VoucherPointsInstructionsDialog
import org.json.JSONObject
import unnamed.TabPagerAdapter
import androidx.core.content.ContextCompat
import unnamed.DeviceInfo
import unnamed.HttpClient
import okhttp3.Call
import unnamed.MyCouponBinding
import unnamed.AmountFormatter
import com.lxj.xpopup.XPopup
import com.hjq.http.utils.callback.BeanCallback
import unnamed.RewardCodes
import unnamed.setThrottledClickListener

class MyCouponActivity : BaseActivity<MyCouponBinding>() {
    /**
     * 0 selects the first panel (layoutDjq); any other value selects the second. It is set from
     * the intent in init and by the header clicks, and read by refreshTabStyles and the explain
     * click.
     */
    var tabPosition: Int = 0

    /**
     * Sets which coupon tab is selected after setup and is the index given to every coupon
     * fragment's first InitDate; this class never reassigns it.
     */
    var couponSelectedIndex: Int = 0

    var yqSelectedIndex: Int = 0

    /**
     * One fragment is created per title, so the array's order and length fix the coupon tabs, e.g.
     * three titles give three tabs at positions 0 to 2.
     */
    var couponTitles = arrayOf("全部", "已使用", "已获得")

    var yqTitles = arrayOf("未使用", "已使用")


    /**
     * setupCouponTabs fills this list so that each index equals its tab position, which the tab
     * listener relies on when it casts by position.
     */
    val couponFragments: ArrayList<Fragment> = ArrayList<Fragment>()

    val yqFragments: ArrayList<Fragment> = ArrayList<Fragment>()


    /**
     * Shifts the title bar down by the status bar height so it does not sit under the status bar,
     * then applies the settings.
     */
    override fun initImmersionBar() {
        super.initImmersionBar()
        val immersionBar: ImmersionBar = ImmersionBar.with(this, false)
        immersionBar.titleBarMarginTop(binding.titleBar)
        immersionBar.init()
    }

    override fun createBinding(): MyCouponBinding {
        return MyCouponBinding.inflate(getLayoutInflater())
    }

    /**
     * On code 200, writes the formatted voucher value from the response into the first panel's
     * badge. A null or other code leaves the text unchanged, and failures are only logged. It runs
     * from init and each time the first panel is shown.
     */
    private fun loadVoucherPoints() {
        val params = JSONObject()
        params.put("userId", DeviceInfo.userId)
        val request = HttpClient.post("https://api.coupons.example/app/convertMall/gold")
            .json(params.toString())
            .build()
            .create()
        val bean = PointsBean()
        request.enqueue(object : BeanCallback<PointsBean>(bean) {
            override fun onResponse(result: PointsBean) {
                val code = result.code
                // code is nullable, so it is checked for null before the compare; any non-200
                // response is ignored.
                if (code != null && code == 200) {
                    val voucher = result.data?.voucher

                    binding.tvDjqCount.setText("" + AmountFormatter.format(voucher!!))
                }
            }

            override fun onError(error: Call?, message: String?) {
                MyLog.d("imss", "sb")
            }
        })
    }


    /**
     * Asks for a count with type 1 and status 1 fixed in the body. On code 200 the badge shows the
     * data followed by "张", e.g. data 3 gives "3张".
     */
    private fun loadTicketCount() {
        val params = JSONObject()
        params.put("userId", DeviceInfo.userId)
        params.put("type", 1)
        params.put("status", 1)
        val request = HttpClient.post("https://api.coupons.example/app/yxticket/ticketCount")
            .json(params.toString())
            .build()
            .create()
        val bean = TicketCountBean()
        request.enqueue(object : BeanCallback<TicketCountBean>(bean) {
            override fun onResponse(result: TicketCountBean) {
                val code = result.code
                if (code != null && code == 200) {
                    binding.tvYqCount.setText(result.data.toString() + "张")
                }
            }

            override fun onError(error: Call?, message: String?) {
                MyLog.d("imss", "sb")
            }
        })
    }

    /**
     * Every click is throttled. The header rows only switch tabPosition and restyle; each panel
     * keeps its own pager, so neither pager is rebuilt.
     */
    private fun bindClickListeners() {
        setThrottledClickListener(this.binding.imgBack) {
            finish()
        }

        setThrottledClickListener(this.binding.llDjq) {
            tabPosition = 0
            refreshTabStyles()
        }

        setThrottledClickListener(this.binding.llYq) {
            tabPosition = 1
            refreshTabStyles()
        }

        // The popup class depends on the active panel. Both popups close on an outside tap and are
        // destroyed on dismiss, so each click builds a new one.
        setThrottledClickListener(this.binding.llExplain) {
            if (tabPosition == 0) {
                XPopup.Builder(this)
                    .dismissOnTouchOutside(true)
                    .hasShadowBg(true)
                    .isDestroyOnDismiss(true)
                    .navigationBarColor(resources.getColor(R.color.white))
                    .asCustom(
                        VoucherPointsInstructionsDialog(
                            this,
                            1
                        )
                    )
                    .show()
            } else {
                XPopup.Builder(this)
                    .dismissOnTouchOutside(true)
                    .hasShadowBg(true)
                    .isDestroyOnDismiss(true)
                    .navigationBarColor(resources.getColor(com.torvalio.dream.R.color.white))
                    .asCustom(
                        PurchaseInstructionsDialog(
                            this,
                            9,
                            "",
                            ""
                        )
                    )
                    .show()
            }
        }
    }

    /**
     * Builds one DJQListFragment per title, each linked to this activity and started with
     * couponSelectedIndex and false, then binds them to the coupon pager.
     */
    fun setupCouponTabs() {
        for (i in couponTitles.indices) {
            val fragment = DJQListFragment()
            fragment.SetActivity(this)
            fragment.InitDate(couponSelectedIndex, false)
            couponFragments.add(fragment)
        }

        val adapter = TabPagerAdapter(
            supportFragmentManager,
            couponFragments, couponTitles
        )
        // The tab layout is linked before the adapter is set. The getTabAt call below relies on
        // the tabs having been created from the adapter's titles.
        binding.tabDjq.setupWithViewPager(binding.vpDjq, false)
        binding.vpDjq.setAdapter(adapter)

        // getTabAt returns null for an index with no tab, and the safe call then skips selection.
        // This selection runs before the listener is added, so it does not trigger InitDate.
        val tabAt = binding.tabDjq.getTabAt(couponSelectedIndex)
        tabAt?.select()

        val tabCount = binding.tabDjq.getTabCount()

        // draw dividers between the tabs
        for (i in 0..tabCount) {
            // TabLayout is a HorizontalScrollView whose child is the LinearLayout strip that holds
            // the tab views. getChildAt gives null for other indices, and the safe cast skips
            // them.
            val view = binding.tabDjq.getChildAt(i)
            val tabs: LinearLayout? = view as? LinearLayout
            if (tabs != null) {
                tabs.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE)
                tabs.setDividerDrawable(
                    ContextCompat.getDrawable(
                        this, com.torvalio.dream.R.drawable.shape_tab_divider
                    )
                )
                // The padding is in pixels and shortens each divider at both ends.
                tabs.setDividerPadding(40)
            }
        }

        // On each selection, the fragment at that position is reinitialised with its own index and
        // true.
        binding.tabDjq.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                tab.getPosition()
                val curIndex = tab.getPosition()
                (couponFragments.get(curIndex) as DJQListFragment).InitDate(
                    curIndex, true
                )
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }
        })

    }

    /**
     * Mirrors setupCouponTabs for the second panel: one YQListFragment per title, two tabs, the
     * same dividers and the same reinit-on-select behaviour.
     */
    fun setupYqTabs() {
        for (i in yqTitles.indices) {
            val fragment = YQListFragment()
            fragment.SetActivity(this)
            fragment.InitDate(yqSelectedIndex, false)
            yqFragments.add(fragment)
        }

        val adapter = TabPagerAdapter(
            supportFragmentManager,
            yqFragments, yqTitles
        )
        binding.tabYq.setupWithViewPager(binding.vpYq, false)
        binding.vpYq.setAdapter(adapter)

        binding.tabYq.getTabAt(yqSelectedIndex)?.select()

        val tabCount = binding.tabYq.getTabCount()

        // draw dividers between the tabs
        for (i in 0..tabCount) {
            val view = binding.tabYq.getChildAt(i)
            val tabs: LinearLayout? = view as? LinearLayout
            if (tabs != null) {
                tabs.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE)
                tabs.setDividerDrawable(ContextCompat.getDrawable(this, com.torvalio.dream.R.drawable.shape_tab_divider))
                tabs.setDividerPadding(40)
            }
        }

        // The cast relies on yqFragments holding YQListFragment instances in tab order, as built
        // above.
        binding.tabYq.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                tab.getPosition()
                val curIndex = tab.getPosition()
                (yqFragments.get(curIndex) as YQListFragment).InitDate(
                    curIndex, true
                )
            }


            override fun onTabUnselected(tab: TabLayout.Tab) {
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }
        })

    }

    /**
     * tabPosition is read before refreshTabStyles so that the correct panel is visible from the
     * start. The two loads at the end fill both badges whichever panel is shown.
     */
    override fun init() {
        RewardCodes.track("040203", "1")
        binding.tvTitle.setText("卡券包")
        if (intent != null) {
            // With no "page" extra the default of 0 opens the first panel.
            tabPosition = intent.getIntExtra("page", 0)
        }

        bindClickListeners()
        refreshTabStyles()
        setupCouponTabs()
        setupYqTabs()

        loadVoucherPoints()
        loadTicketCount()
    }


    /**
     * The active header gets a red label and a red badge background with white text. The other
     * header gets a black label and grey text, and setBackgroundResource(0) clears its badge
     * background. The active panel's count is then reloaded.
     */
    fun refreshTabStyles() {
        if (tabPosition == 0) {
            binding.tvDjqLabel.setTextColor(resources.getColor(com.torvalio.dream.R.color.color_FA0000))
            binding.tvDjqCount.setBackgroundResource(com.torvalio.dream.R.drawable.angle_fa0000_25)
            binding.tvDjqCount.setTextColor(resources.getColor(com.torvalio.dream.R.color.white))
            binding.tvYqLabel.setTextColor(resources.getColor(com.torvalio.dream.R.color.black))
            binding.tvYqCount.setBackgroundResource(0)
            binding.tvYqCount.setTextColor(resources.getColor(com.torvalio.dream.R.color.color_7C7C7C))
            binding.layoutDjq.setVisibility(View.VISIBLE)
            binding.layoutYq.setVisibility(View.GONE)
            loadVoucherPoints()
        } else {
            binding.tvDjqLabel.setTextColor(resources.getColor(com.torvalio.dream.R.color.black))
            binding.tvDjqCount.setBackgroundResource(0)
            binding.tvDjqCount.setTextColor(resources.getColor(com.torvalio.dream.R.color.color_7C7C7C))
            binding.tvYqLabel.setTextColor(resources.getColor(com.torvalio.dream.R.color.color_FA0000))
            binding.tvYqCount.setBackgroundResource(com.torvalio.dream.R.drawable.angle_fa0000_25)
            binding.tvYqCount.setTextColor(resources.getColor(com.torvalio.dream.R.color.white))
            binding.layoutDjq.setVisibility(View.GONE)
            binding.layoutYq.setVisibility(View.VISIBLE)
            loadTicketCount()
        }
    }

    /**
     * Counts are not reloaded here; they refresh only in init and on header switches.
     */
    override fun onResume() {
        super.onResume()
    }
}
