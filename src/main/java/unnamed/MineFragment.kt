/*
 * Shows the user's profile screen. It has a header with avatar, name and ID, a row of four amounts
 * that are either shown or masked, and a menu list whose rows open other screens. On each resume
 * the login state is read from DeviceInfo.meUserid. A non-empty id shows the user row and starts
 * fetchPoints, whose reply fills the cached amount strings that updateAmountViews shows or masks
 * according to balanceVisible. Profile details arrive separately through a UserInfoNotifier
 * callback, which also sets hasNewRecord for the list's red dot. Header and list clicks funnel
 * into onMenuItemSelected, which dispatches on the title string.
 */
package unnamed

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.app.apackage.application.MyApp
import com.app.apackage.bean.UserInfoData
import com.app.apackage.utils.MyLog
import com.chad.library.adapter4.BaseQuickAdapter
import com.example.app_update.common.UpdateType
import com.gyf.immersionbar.ImmersionBar
import com.hjq.toast.Toaster
import com.torvalio.dream.R
import com.torvalio.dream.data.AccountBalance
import com.torvalio.dream.data.MyListBean
import com.torvalio.dream.data.PointsBean
import com.torvalio.dream.data.UpDate
import com.torvalio.dream.mine.FeedbackActivity
import com.torvalio.dream.mine.MyPointsActivity
import com.torvalio.dream.mine.SettledActivity
import com.torvalio.dream.mine.coupon.MyCouponActivity
import com.torvalio.dream.mine.editme.MyCodeActivity
import com.torvalio.dream.mine.invite.InviteUserActivity
import com.torvalio.dream.mine.login.LoginActivity
import com.torvalio.dream.mine.purse.MePurseActivity
import com.torvalio.dream.mine.setup.SetFocusActivity
import com.torvalio.dream.mine.stuff.MyStuffListActivity
import com.torvalio.dream.order.OrderListActivity
import com.tencent.qcloud.tuicore.TUICore
import com.tencent.qcloud.tuikit.tuiconversation.classicui.util.TUIConversationUtils
import org.json.JSONObject
import java.util.Random
import com.app.apackage.base.kotlin.BaseFragment
import com.chad.library.adapter4.util.setOnDebouncedItemClick
import com.drake.serialize.intent.putExtras
import com.hjq.http.utils.callback.BeanCallback
import okhttp3.Call
import unnamed.AmountFormatter
import unnamed.ImageLoader
import unnamed.UserInfoNotifier
class MineFragment : BaseFragment<FragmentMineBinding>() {

    /**
     * Decides whether the four amounts show real values or "****"; updateAmountViews forces it
     * back to false whenever no user id is stored.
     */
    private var balanceVisible = false
    /**
     * Cached amount strings filled by fetchPoints and shown by updateAmountViews; they are reset
     * to their "0.00" and "0" defaults while logged out.
     */
    private var balance: String="0.00"
    private var goldShow="0.00"
    private var voucher ="0.00"
    private var ticketCount="0"
    /**
     * Set by the user info callback when hasNewActPacketRecord is "Y"; the row binder reads it to
     * show the red dot on the "我的物品" row, and the logged-out path clears it.
     */
    var hasNewRecord = false

    /**
     * Switches the header between the logged-in and logged-out layouts. A non-empty id is copied
     * into DeviceInfo.meUserid, and fetchPoints loads amounts that are redrawn when the reply
     * comes back. An empty id restores the default avatar, redraws the amounts and clears the red
     * dot, rebinding the list so the dot disappears. When called from refreshUserInfo the stored
     * id is empty too, so updateAmountViews also resets the amounts to zeros and masks them.
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    fun onUserIdChanged(userId: String) {
        if (userId.isNotEmpty()) {
            DeviceInfo.meUserid=userId
            binding.tvLogin.visibility= View.GONE
            binding.rlUser.visibility= View.VISIBLE
            fetchPoints()
        } else {
            binding.tvLogin.visibility= View.VISIBLE
            binding.userProfilePicture.setImageResource(R.drawable.default_avatar)
            binding.rlUser.visibility= View.GONE
            updateAmountViews()
            hasNewRecord=false
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * Backing list for the menu adapter; setupMenuItems appends the rows and submits this same
     * list.
     */
    val menuItems = ArrayList<MyListBean.Data>()
    /**
     * Always returns true.
     */
    fun isLazyLoad(): Boolean {
        return true
    }

    /**
     * Menu list adapter; setupAdapter installs its row binder and its debounced click handler.
     */
    var adapter= QuickListAdapter<MyListBean.Data>()

    /**
     * Hides header views via simulateHidden, records RewardCodes "04", wires throttled header
     * click listeners, builds the menu list and registers for user info updates. The eye toggle
     * uses a plain listener, so every tap flips the mask.
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    override fun initView() {
        hideRedundantViews()
        RewardCodes.track("04", "1")
        setThrottledClickListener(binding.imgCard) {
            onCodeCardClick()
        }
        setThrottledClickListener(binding.userProfilePicture) { onProfileClick() }
        setThrottledClickListener(binding.userName) { onUserNameClick() }
        setThrottledClickListener(binding.tvLogin) { onLoginClick() }
        setThrottledClickListener(binding.setFocus) { onSetFocusClick() }
        setThrottledClickListener(binding.rlOrder) { onOrderClick() }
        setThrottledClickListener(binding.clLayout) { onPurseClick() }
        setThrottledClickListener(binding.llPoints) { onPointsClick() }
        setThrottledClickListener(binding.llVoucher) { onVoucherClick() }
        setThrottledClickListener(binding.llByq) { onCouponClick() }

        binding.rlEye.setOnClickListener { onEyeToggleClick() }

        setupAdapter()
        // Each user info delivery refreshes the avatar (default_avatar as placeholder), the name
        // and the "ID:"-prefixed id, and recomputes hasNewRecord; notifyDataSetChanged rebinds
        // every row so the red dot follows the new flag.
        UserInfoNotifier.registerUserInfoCallback(object : UserInfoCallback{
            override fun accept(mUserInfo: UserInfoData) {
                ImageLoader.getInstance().load(binding.userProfilePicture,mUserInfo.icon,R.drawable.default_avatar,true)
                binding.userName.text=mUserInfo.username
                binding.userId.text="ID:"+mUserInfo.userid
                hasNewRecord=mUserInfo.hasNewActPacketRecord=="Y"
                adapter.notifyDataSetChanged()
            }

        })
    }

    /**
     * Logged-in users open MyCodeActivity and others go to LoginActivity. Each startActivity call
     * in this class passes an empty Intent when context is null.
     */
    private fun onCodeCardClick() {
        if (DeviceInfo.meUserid.isNotEmpty()) {
            startActivity(context?.let { Intent(it, MyCodeActivity::class.java) } ?: Intent())
        } else {
            startActivity(context?.let { Intent(it, LoginActivity::class.java) } ?: Intent())
        }
    }

    /**
     * When logged in, opens the profile editor through TUICore by the name "EditActivity";
     * onUserNameClick does the same for the name view.
     */
    private fun onProfileClick() {
        if (DeviceInfo.meUserid.isNotEmpty()) {
            EventTracker.track("GR02", "2", "", "")
            TUICore.startActivity("EditActivity")
        } else {
            startActivity(context?.let { Intent(it, LoginActivity::class.java) } ?: Intent())
        }
    }

    private fun onUserNameClick() {
        if (DeviceInfo.meUserid.isNotEmpty()) {
            EventTracker.track("GR02", "2", "", "")
            TUICore.startActivity("EditActivity")
        } else {
            startActivity(context?.let { Intent(it, LoginActivity::class.java) } ?: Intent())
        }
    }

    /**
     * Acts only when no user id is stored; onUserIdChanged hides this label once an id is present.
     */
    private fun onLoginClick() {
        if (DeviceInfo.meUserid.isNullOrEmpty()) {
            startActivity(context?.let { Intent(it, LoginActivity::class.java) } ?: Intent())
        }
    }

    /**
     * Header shortcuts pass a menu title to the dispatcher, so their behaviour and login checks
     * live in onMenuItemSelected.
     */
    private fun onSetFocusClick() {
        onMenuItemSelected("设置")
    }

    private fun onOrderClick() {
        EventTracker.track("GR06", "2", "", "")
        onMenuItemSelected("我的订单")
    }

    private fun onPurseClick() {
        EventTracker.track("GR03", "2", "", "")
        onMenuItemSelected("我的钱包")
    }

    private fun onPointsClick() {
        EventTracker.track("GR04", "2", "", "")
        onMenuItemSelected("我的金币")
    }

    /**
     * Both the voucher and coupon entries open MyCouponActivity and record the same GR05 event;
     * onCouponClick adds the extra "page" = 1, while this one passes no extra.
     */
    private fun onVoucherClick() {
        EventTracker.track("GR05", "2", "", "")
        if (DeviceInfo.meUserid.isNotEmpty()) {
            startActivity(context?.let { Intent(it, MyCouponActivity::class.java) } ?: Intent())
        } else {
            startActivity(context?.let { Intent(it, LoginActivity::class.java) } ?: Intent())
        }
    }

    private fun onCouponClick() {
        EventTracker.track("GR05", "2", "", "")
        if (DeviceInfo.meUserid.isNotEmpty()) {
            startActivity(context?.let { Intent(it, MyCouponActivity::class.java).apply { putExtras("page" to 1) } } ?: Intent())
        } else {
            startActivity(context?.let { Intent(it, LoginActivity::class.java) } ?: Intent())
        }
    }

    /**
     * Flips the mask and redraws. When logged out, updateAmountViews forces balanceVisible back to
     * false, so a tap leaves the amounts masked and the icon shows img_eye_close.
     */
    private fun onEyeToggleClick() {
        balanceVisible = !balanceVisible
        updateAmountViews()
        binding.ivEye.setImageResource(if (balanceVisible) R.mipmap.img_eye_open else R.mipmap.img_eye_close)
    }

    /**
     * Inflates without a parent view.
     */
    override fun getViewBinding(inflater: LayoutInflater): FragmentMineBinding {
        return FragmentMineBinding.inflate(inflater,null,false)
    }

    companion object {
        /**
         * Cached fragment returned by newInstance; onDestroy clears it so the next call builds a
         * new fragment.
         */
        private var instance: MineFragment? = null

        /**
         * Returns the cached fragment if there is one; otherwise it creates one with an empty
         * arguments Bundle and caches it.
         */
        fun newInstance(): MineFragment {
            if (instance == null) {
                val bundle = Bundle()
                instance = MineFragment()
                instance?.arguments = bundle
            }
            return instance!!
        }
    }
    override fun onDestroy() {
        super.onDestroy()
        instance=null
    }
    /**
     * Reapplies status bar and navigation bar styling, then re-reads the login state on every
     * resume, so returning from LoginActivity with a stored id shows the user row and fetches
     * amounts. The eye icon is resynced because updateAmountViews may have reset balanceVisible.
     */
    override fun onResume() {
        super.onResume()
        val immersionBar = ImmersionBar.with(this, false)
        immersionBar.titleBarMarginTop(binding.rlTop)
        immersionBar.statusBarDarkFont(true)
        immersionBar.navigationBarDarkIcon(true)
        immersionBar.keyboardEnable(true)
        immersionBar.autoDarkModeEnable(true)
        immersionBar.navigationBarColor(R.color.white)
        immersionBar.init()
        immersionBar.init()

        refreshUserInfo()
        updateAmountViews()
        binding.ivEye.setImageResource(if (balanceVisible) R.mipmap.img_eye_open else R.mipmap.img_eye_close)
    }
    override fun onStart() {
        super.onStart()
    }
    /**
     * Installs the row binder and an 800 ms debounced click handler, attaches a vertical
     * LinearLayoutManager with the alpha-in animation, then fills the rows.
     */
    fun setupAdapter() {
        adapter.setLayoutAndListener(R.layout.item_me_util1) { holder, position, item ->
            holder.setImageResource(R.id.img_icon, item.icon!!)
            holder.setText(R.id.tv_value, item.title)
            val redDrop = holder.getView<View>(R.id.v_red_drop)

            // 仅在"我的物品"且 hasNewRecord 为 true 时显示红点
            if (item.title == "我的物品" && hasNewRecord) {
                redDrop.visibility = View.VISIBLE
            } else {
                redDrop.visibility = View.GONE
            }
            // The row at the last position hides its v_myview view; with the six rows from
            // setupMenuItems that is position 5.
            if (position == adapter.items.size - 1) holder.setVisible(R.id.v_myview, false)
        }
        adapter.setOnDebouncedItemClick(800L) { clickedAdapter,_,pos ->
            val item = clickedAdapter.getItem(pos) as MyListBean.Data
            // These three titles open without a login; any other row needs a stored user id, and
            // otherwise LoginActivity opens.
            val shouldSkipLogin = item.title in listOf("设置", "版本更新", "货源洽谈")
            if (shouldSkipLogin || !DeviceInfo.meUserid.isNullOrEmpty()) {
                onMenuItemSelected(item.title!!)
            } else {
                // 未登录，跳转到登录页面
                val intent = context?.let { Intent(it,LoginActivity::class.java) }?: Intent()
                startActivity(intent)
            }
        }
        binding.rvUtil.layoutManager = LinearLayoutManager(getContext())
        adapter.setItemAnimation(BaseQuickAdapter.AnimationType.AlphaIn)
        binding.rvUtil.adapter = adapter
        setupMenuItems()
    }
    /**
     * Scrolls back to the top and reapplies the header state from the stored user id.
     */
    fun refreshUserInfo() {
        binding.nsScroll.scrollY = 0 // Reset scroll position
        val uName = DeviceInfo.meUserid
        onUserIdChanged(uName)
    }
    /**
     * Applies simulateHidden to each listed header view.
     */
    fun hideRedundantViews() {
        listOf(
            binding.imgCard,
            binding.userProfilePicture,
            binding.userName,
            binding.tvLogin,
            binding.setFocus,
            binding.rlOrder,
            binding.clLayout,
            binding.llPoints,
            binding.rlOrder
        ).forEach { it.simulateHidden() }
    }

    /**
     * Appends six rows of icon, title and false, then submits menuItems; the row titles are the
     * keys that onMenuItemSelected matches.
     */
    fun setupMenuItems() {
        menuItems.apply {
            add(MyListBean.Data(R.mipmap.icon_me18, "我的物品", false))
            add(MyListBean.Data(R.mipmap.icon_me3, "邀请好友", false))
            add(MyListBean.Data(R.mipmap.icon_me2, "意见反馈", false))
            add(MyListBean.Data(R.mipmap.icon_me7, "联系客服", false))
            add(MyListBean.Data(R.mipmap.icon_me19, "货源洽谈", false))
            add(MyListBean.Data(R.mipmap.icon_me1, "版本更新", false))
        }
        adapter.submitList(menuItems)
    }
    /**
     * Dispatches on the exact title string. The branches that check DeviceInfo.meUserid send
     * logged-out users to LoginActivity; the other branches open without a check of their own, and
     * unmatched titles do nothing.
     */
    private fun onMenuItemSelected(srcName: String) {
        when (srcName) {
            "卡券包明细" -> {
                // 处理卡券包明细功能
                val uName = DeviceInfo.meUserid
                if (uName.isNotEmpty()) {
                    startActivity(context?.let { Intent(it, MyCouponActivity::class.java) } ?: Intent())
                } else {
                    startActivity(context?.let { Intent(it, LoginActivity::class.java) } ?: Intent())
                }
            }

            "设置" -> {
                // 处理设置功能
                RewardCodes.track("GR12", "2")
                startActivity(context?.let { Intent(it, SetFocusActivity::class.java) } ?: Intent())
            }

            "意见反馈" -> {
                // 处理意见反馈功能
                EventTracker.track("GR09", "2", "", "")
                startActivity(context?.let { Intent(it, FeedbackActivity::class.java) } ?: Intent())
            }

            "我的发布" -> {
                TUICore.startActivity("PublishListActivity");
            }

            "我的收藏" -> {
                // 处理我的收藏功能
                TUICore.startActivity("CollectActivity");
            }

            "我的物品" -> {

                val uName = DeviceInfo.meUserid
                if (uName.isNotEmpty()) {
                    EventTracker.track("GR07", "2", "", "")
                    startActivity(context?.let { Intent(it, MyStuffListActivity::class.java) } ?: Intent())
                } else {
                    startActivity(context?.let { Intent(it, LoginActivity::class.java) } ?: Intent())
                }
            }

            "我的订单" -> {
                val uName = DeviceInfo.meUserid
                if (uName.isNotEmpty()) {
                    // Opens the order list with "kind_type" = 0.
                    val intent = context?.let { Intent(it, OrderListActivity::class.java).apply { putExtras("kind_type" to 0) } } ?: Intent()
                    startActivity(intent)
                } else {
                    startActivity(context?.let { Intent(it, LoginActivity::class.java) } ?: Intent())
                }
            }

            "我的足迹" -> TUICore.startActivity("TrackActivity");

            "我的金币" -> {
                val uName = DeviceInfo.meUserid
                if (uName.isNotEmpty()) {
                    startActivity(context?.let { Intent(it, MyPointsActivity::class.java) } ?: Intent())
                } else {
                    startActivity(context?.let { Intent(it, LoginActivity::class.java) } ?: Intent())
                }
            }

            "我的钱包" -> {
                val uName = DeviceInfo.meUserid
                if (uName.isNotEmpty()) {
                    startActivity(context?.let { Intent(it, MePurseActivity::class.java) } ?: Intent())
                } else {
                    startActivity(context?.let { Intent(it, LoginActivity::class.java) } ?: Intent())
                }
            }

            "金币抽奖" -> {
            }

            "邀请好友" -> {
                EventTracker.track("GR08", "2", "", "")
                startActivity(context?.let { Intent(it, InviteUserActivity::class.java) } ?: Intent())
            }
            "点赞视频" -> TUICore.startActivity("PraiseVideoActivity");
            "版本更新" -> {
                EventTracker.track("GR11", "2", "", "")
                checkAppUpdate()
            }
            "联系客服" -> {
                // Opens a chat with one contact chosen at random from DeviceInfo.contacts; with
                // three contacts, nextInt(3) picks index 0, 1 or 2. An empty list does nothing and
                // records no event.
                if (DeviceInfo.contacts.size > 0) {
                    EventTracker.track("GR10", "2", "", "")
                    val firstElement = Random().nextInt(DeviceInfo.contacts.size)
                    val userid = DeviceInfo.contacts.get(firstElement).userid
                    TUIConversationUtils.startChatActivity(userid)
                }
            }
            "货源洽谈"->{
                startActivity(context?.let { Intent(it, SettledActivity::class.java) } ?: Intent())
            }
            else -> {
            }
        }
    }
    /**
     * Posts {"userid": id} as JSON; on code 200 it writes balanceMoney, formatted by
     * AmountFormatter, into tvMoney. Errors are only logged.
     */
    private fun fetchAccountBalance() {
        val json = JSONObject()
        json.put("userid", DeviceInfo.meUserid)
        HttpClient.create("https://app.example/app/myAsset/accountBalance")
            .body(json.toString())
            .prepare()
            .build().execute(object : BeanCallback<AccountBalance>(AccountBalance()) {
                override fun onResponse(response: AccountBalance) {
                    if (response.code == 200) {
                        binding.tvMoney.text = AmountFormatter.format(response.data?.balanceMoney!!)
                    }
                }

                override fun onError(e: Call?, jomsg: String?) {
                    MyLog.d("imss", "sb")
                }
            })
    }

    /**
     * Posts {"userId": id}; on code 200 it caches money, goldShow, voucher and ticketCount
     * (stringified, so 3 becomes "3") and redraws. On error the cached values stay as they were
     * and are redrawn, so the mask and eye visibility still follow the login state.
     */
    private fun fetchPoints() {
        val josn = JSONObject()
        josn.put("userId", DeviceInfo.meUserid)
        HttpClient.create("https://app.example/app/convertMall/gold")
            .body(josn.toString())
            .prepare()
            .build().execute(object : BeanCallback<PointsBean>(PointsBean()) {
                override fun onResponse(integer: PointsBean) {
                    if (integer.code == 200){
                        balance=integer.data?.money!!
                        goldShow=integer.data?.goldShow!!
                        voucher=integer.data.voucher!!
                        ticketCount=""+integer.data.ticketCount
                        updateAmountViews()
                    }
                }

                override fun onError(e: Call?, jomsg: String?) {
                    MyLog.d("imss", "sb")
                    updateAmountViews()
                }
            })
    }

    /**
     * Fetches the newest release info. On code 200, a versionNum not above MyApp.versionCode
     * (server 12 against local 12) shows the up-to-date toast and returns, while a higher one (13)
     * opens the update dialog. After the dialog, and for any non-200 reply, the server's msg is
     * toasted as well. Errors are ignored.
     */
    private fun checkAppUpdate() {
        HttpClient.create("https://app.example/app/apkInfo/findNew")
            .prepare()
            .build().execute(object : BeanCallback<UpDate>(UpDate()) {
                override fun onResponse(response: UpDate) {
                    if (response.code == 200) {
                        val newCode: Int = response.data?.versionNum!!
                        if (newCode <= MyApp.versionCode){
                            Toaster.show("已是最新版本！")
                            return
                        }
                        val url = response.data.downAddress
                        val versionName = response.data.versionBh
                        showUpdateDialog(url!!, versionName!!)
                    }
                    Toaster.show(response.msg)
                }

                override fun onError(e: Call?, jomsg: String?) {}
            })
    }

    /**
     * Shows the four amounts. With no stored user id the cache is reset to zeros, balanceVisible
     * is cleared and the eye button is hidden, so logged-out users see "****". Otherwise the eye
     * is shown, and the cached strings appear only while balanceVisible is true.
     */
    private fun updateAmountViews() {
        val uStirng = DeviceInfo.meUserid
        if (uStirng.isEmpty()) {
            balanceVisible = false
            balance="0.00"
            goldShow = "0.00"
            voucher ="0.00"
            ticketCount="0"
            binding.ivEye.visibility= View.GONE
        }else{
            binding.ivEye.visibility= View.VISIBLE
        }
            if (balanceVisible) {
                binding.tvMoney.text = balance
                binding.tvPoints.text = goldShow
                binding.tvVoucher.text = voucher
                binding.tvByq.text =ticketCount
            } else {
                binding.tvMoney.text = "****"
                binding.tvPoints.text = "****"
                binding.tvVoucher.text = "****"
                binding.tvByq.text = "****"
            }
    }


    /**
     * Records RewardCodes "0407" and shows a normal-type update dialog. It is configured with the
     * apk url, MyApp's appPath as save path, the new versionName and the current versionCode as a
     * string.
     */
    private fun showUpdateDialog(url: String, versionName: String) {
        RewardCodes.track("0407", "1")
        val noUpdata: AppUpdate = AppUpdate.Builder()
            .activity(activity)
            .updateType(UpdateType.Normal)
            .apkUrl(url)
            .savePath(MyApp.getInstance().appPath)
            .versionName(versionName)
            .versionCode("" + MyApp.versionCode)
            .updateInfo(
                ("""1、版本更新；
2、新版本；""")
            )
            .title("发现新的版本")
            .build()
        noUpdata.show()

    }

}
