/*
 * Builds the account screen: a header with profile, balance, gold and voucher entries, plus a
 * vertical list of six menu rows. initView hides the profile controls, wires the header taps,
 * builds the list and subscribes to UserInfoManager so profile changes refill the avatar, name, id
 * and red-dot flag. On every onStart, TopScroll calls isLogin with Session.meUserid, which either
 * shows the logged-in header and fetches balance and gold through two POST requests, or resets the
 * header to zero defaults. Taps funnel into ClickJuit, which maps a label string to a page, and
 * several labels send users without an id to LoginActivity. A companion keeps one shared fragment
 * that onDestroy clears.
 */
package com.torvalio.dream.main.fragment

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.app.apackage.application.MyApp
import com.app.apackage.base.kotlin.BaseFragment
import com.app.apackage.bean.UserInfoData
import com.app.apackage.utils.MyLog
import com.chad.library.adapter4.BaseQuickAdapter
import com.example.app_update.common.UpdateType
import com.gyf.immersionbar.ImmersionBar
import com.hjq.http.EasyHttp
import com.hjq.http.listener.HttpCallbackProxy
import com.hjq.http.listener.OnHttpListener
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
import unnamed.EventTracker
import unnamed.FragmentMineBinding
import unnamed.ImageLoader
import unnamed.ItemClickDebouncer
import unnamed.MeUtilAdapter
import unnamed.MoneyFormat
import unnamed.PageTracker
import unnamed.Session
import unnamed.UpdateDialog
import unnamed.UserInfoListener
import unnamed.UserInfoManager
import unnamed.beforeRequest
import unnamed.hide
import unnamed.putExtras
import unnamed.setOnClick

/**
 * Header and list views come from the FragmentMineBinding returned by getViewBinding, and binding
 * is used from initView onward.
 */
class MineFragment : BaseFragment<FragmentMineBinding>() {
    companion object {
        /**
         * Cached fragment handed out by getInstance; onDestroy sets it back to null, so the next
         * getInstance call builds a new one.
         */
        private var instance: MineFragment? = null

        /**
         * Creates the fragment with an empty arguments Bundle on the first call, or on the first
         * call after onDestroy, and returns that same object on later calls.
         */
        fun getInstance(): MineFragment {
            if (instance == null) {
                val args = Bundle()
                instance = MineFragment()
                instance?.arguments = args
            }
            return instance!!
        }
    }
    /**
     * Drives the red dot on the "我的物品" row; the user info listener sets it, and isLogin resets it
     * to false when there is no user id.
     */
    var hasNewActPacketRecord = false
    var mMeUtilAdapter = MeUtilAdapter<MyListBean.Data>()
    /**
     * Backing list for the menu; getDataGrid refills it and passes it to the adapter.
     */
    val mData = ArrayList<MyListBean.Data>()

    //在这里的点击事件跳转
    private fun ClickJuit(src_name: String) {
        // Matches the exact label text used by the menu rows and header handlers; a label with no
        // branch here does nothing.
        when (src_name) {
            "我的金币" -> {

                // A non-empty Session.meUserid counts as logged in; without one, LoginActivity
                // opens instead of the target page.
                if (Session.meUserid.isNotEmpty()) {
                    // When context is null, an empty Intent is passed instead of one naming the
                    // target activity.
                    startActivity(context?.let { Intent(it, MyPointsActivity::class.java) } ?: Intent());
                } else {

                    startActivity(context?.let { Intent(it, LoginActivity::class.java) } ?: Intent());

                }

            }
            "我的钱包" -> {
                if (Session.meUserid.isNotEmpty()) {
                    startActivity(context?.let { Intent(it, MePurseActivity::class.java) } ?: Intent())
                } else {

                    startActivity(context?.let { Intent(it, LoginActivity::class.java) } ?: Intent())

                }

            }
            "我的足迹" -> {
                // These pages are started through TUICore by a name string rather than a class,
                // and no login check is made in this method.
                TUICore.startActivity("TrackActivity")
            }

            "点赞视频" -> {
                TUICore.startActivity("PraiseVideoActivity")
            }

            "我的发布" -> {
                TUICore.startActivity("PublishListActivity")

            }

            "我的收藏" -> {

                TUICore.startActivity("CollectActivity")

            }
            "我的物品" -> {

                if (Session.meUserid.isNotEmpty()) {

                    EventTracker.track("GR07","2","","")


                    startActivity(context?.let { Intent(it, MyStuffListActivity::class.java) } ?: Intent())

                } else {

                    startActivity(context?.let { Intent(it, LoginActivity::class.java) } ?: Intent())

                }

            }
            "我的订单" -> {

                if (Session.meUserid.isNotEmpty()) {

                    // The order list opens with the extra "kind_type" set to 0 through putExtras.
                    startActivity(context?.let { Intent(it, OrderListActivity::class.java).apply { putExtras("kind_type" to 0) } } ?: Intent())

                } else {

                    startActivity(context?.let { Intent(it, LoginActivity::class.java) } ?: Intent())

                }

            }
            "邀请好友" -> {
                EventTracker.track("GR08","2","","")
                startActivity(context?.let { Intent(it, InviteUserActivity::class.java) } ?: Intent())

            }
            "卡券包明细"->{

                if (Session.meUserid.isNotEmpty()) {

                    startActivity(context?.let { Intent(it, MyCouponActivity::class.java) } ?: Intent())

                } else {

                    startActivity(context?.let { Intent(it, LoginActivity::class.java) } ?: Intent())

                }


            }
            "货源洽谈"->{


                startActivity(context?.let { Intent(it, SettledActivity::class.java) } ?: Intent());



            }
            "意见反馈"->{
                EventTracker.track("GR09","2","","")
                startActivity(context?.let { Intent(it, FeedbackActivity::class.java) } ?: Intent())



            }
            "联系客服"->{

                // Nothing happens with an empty contact list, which also keeps nextInt from
                // getting a bound of zero, since nextInt rejects a bound that is not positive.
                if (Session.contacts.size > 0) {
                    EventTracker.track("GR10","2","","")
                    // Picks a contact at random: with 3 contacts, nextInt(3) gives 0, 1 or 2, and
                    // the chat opens with that contact's userid.
                    val random = Random().nextInt(Session.contacts.size)
                    TUIConversationUtils.startChatActivity(Session.contacts.get(random).getUserid())

                }

            }
            "金币抽奖" -> {
            }
            "设置" -> {
                PageTracker.track("GR12", "2")
                startActivity(context?.let { Intent(it, SetFocusActivity::class.java) } ?: Intent());
            }
            "版本更新"->{
                EventTracker.track("GR11","2","","")

                goFindNew()
            }
        }
    }

    /**
     * Posts Session.meUserid and writes the returned balance, formatted by MoneyFormat, into
     * tvBalance; on failure the call is only logged and tvBalance keeps its current text.
     */
    private fun getBalance(){

        //获取用户的账户余额
        val param = JSONObject()
        param.put("userid", Session.meUserid)
        // beforeRequest is called before each of the three EasyHttp requests in this fragment:
        // balance, gold and version check.
        beforeRequest()
        EasyHttp.post(this).api("/myAsset/accountBalance").json(param.toString()).request(object :
            OnHttpListener<AccountBalance> {
            override fun onHttpFail(throwable: Throwable) {
                MyLog.d("imss", "sb")
            }

            override fun onHttpSuccess(result: AccountBalance) {
                // Only code 200 updates the view; any other code, or a null code, changes nothing
                // on screen.
                if (result.getCode() != null && result.getCode() == 200){

                    binding.tvBalance.setText(MoneyFormat.format(result.getData()?.getBalanceMoney()!!))

                }


            }
        })
    }

    private fun getPoints(){
        //获取用户的金币信息
        val param = JSONObject()
        // The id goes under the key "userId" here, while getBalance sends it under "userid".
        param.put("userId", Session.meUserid)
        beforeRequest()
        EasyHttp.post(this).api("/convertMall/gold").json(param.toString()).request(object :
            OnHttpListener<PointsBean> {
            override fun onHttpFail(throwable: Throwable) {
                MyLog.d("imss", "sb")
            }

            override fun onHttpSuccess(result: PointsBean) {
                if (result.getCode() != null && result.getCode() == 200){

                    // Two-line text: the label, a newline, then the formatted gold amount, the
                    // same shape as the "金币\n0.00" default that isLogin sets.
                    binding.tvGold.setText("金币\n"+MoneyFormat.format(result.getData()?.getGold()!!))
                    binding.tvVoucher.text = "卡券包"

                }


            }
        })

    }

    /**
     * Asks the server for the newest package and compares its version number with
     * MyApp.versionCode before offering an update.
     */
    private fun goFindNew() {

        beforeRequest()

        EasyHttp.post(this)
            .api("/apkInfo/findNew")
            .request(object : HttpCallbackProxy<UpDate>(this) {
                override fun onHttpSuccess(result: UpDate) {
                    if (result.getCode() != null && result.getCode() == 200) {
                        // For example, server version 12 against installed 12 shows the up-to-date
                        // toast and returns; server version 13 goes on to the dialog.
                        if (result.getData()?.getVersionNum()!! <= MyApp.versionCode){
                            Toaster.show("已是最新版本！")
                            return
                        }
                        // Passes the download address and the version label from the server.
                        updataApp(
                            result.getData().getDownAddress()!!,
                            result.getData().getVersionBh()!!
                        )
                    }
                    // Runs for any code other than 200, and also after updataApp returns, so the
                    // server message toast appears in both cases.
                    Toaster.show(result.getMsg())

                }
            })


    }

    /**
     * Shows a Normal-type update dialog for the given download URL and version label; the content
     * lines and title are fixed text.
     */
    private fun updataApp(url : String,s :String) {
        PageTracker.track("0407", "1")
        UpdateDialog.Builder()
            .setActivity(activity)
            .setUpdateType(UpdateType.Normal)
            .setDownloadUrl(url)
            .setAppConfig(MyApp.getInstance().appConfig)
            .setVersionName(s)
            .setVersionCode(MyApp.versionCode.toString())
            .setUpdateContent("1、版本更新；\n" +
                    "2、新版本；")
            .setTitle("发现新的版本")
            .build()
            .show()
    }


    //初始化我的分组管理
    fun InitGridViewAll() {


        // Binds each row: icon, title, red-dot visibility and, on the last row, the divider
        // v_myview is hidden.
        mMeUtilAdapter.setItemBinder(R.layout.item_me_util1) { holder, position, item ->
            holder.setImageResource(R.id.img_icon, item.getIcon()!!)
            holder.setText(R.id.tv_value, item.getTitle())

            // The dot is set in both branches because row views are reused, so a reused row could
            // otherwise keep a dot from an earlier item.
            val  img_reren = holder.getView<View>(R.id.v_red_drop)
            if (item.getTitle() == "我的物品" && hasNewActPacketRecord){
                img_reren.visibility = View.VISIBLE

            } else {
                img_reren.visibility = View.GONE
            }


          //  就是最后一项去掉条纹
            if (position == mMeUtilAdapter.dataList.size - 1){


                holder.setVisible(R.id.v_myview,false)
            }

        }

        //点击监听
                ItemClickDebouncer.setOnItemClick(mMeUtilAdapter, 800L) { adapter, view, i ->
                    val data = adapter.getItem(i) as MyListBean.Data
                    // These three labels skip the login check below; every other row needs
                    // Session.meUserid before ClickJuit runs.
                    when(data.getTitle()){
                        "版本更新" -> {

                            ClickJuit(data.getTitle()!!)
                            return@setOnItemClick
                        }
                        "设置" -> {

                            ClickJuit(data.getTitle()!!)
                            return@setOnItemClick
                        }
                        "货源洽谈" -> {
                            ClickJuit(data.getTitle()!!)
                            return@setOnItemClick
                        }
                    }
                    if (!Session.meUserid.isNullOrEmpty()) {
                        ClickJuit(data.getTitle()!!)
                    } else {
                        startActivity(context?.let { Intent(it, LoginActivity::class.java) } ?: Intent())


                    }


                }


        // A LinearLayoutManager with default settings lays the rows out vertically.
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        mMeUtilAdapter.setItemAnimation(BaseQuickAdapter.AnimationType.AlphaIn)
        binding.recyclerView.adapter = mMeUtilAdapter
        // getDataGrid clears mData and adds the six rows again on each call.
        getDataGrid()

    }











    //重新开启顶部显示
    fun TopScroll() {
        binding.scrollView.scrollY = 0
        isLogin(Session.meUserid)

    }

    //隐藏个人信息相关控件
    fun ViewHihGrabs() {


        binding.imgCard.hide()
        binding.userProfilePicture.hide()
        binding.userName.hide()
        binding.tvLogin.hide()
        binding.setFocus.hide()
        binding.rlOrder.hide()
        binding.clLayout.hide()
        binding.llPoints.hide()
        binding.llVoucher.hide()
        binding.rlOrder.hide()

    }



    //初始化网格
    fun getDataGrid() {



        //添加网格数据
        mData.clear()
        // Row order here is the display order, and the last entry, "版本更新", is the row whose
        // divider the binder hides.
        mData.add(MyListBean.Data(R.mipmap.icon_me18, "我的物品", false))
        mData.add(MyListBean.Data(R.mipmap.icon_me3, "邀请好友", false))
        mData.add(MyListBean.Data(R.mipmap.icon_me2, "意见反馈", false))
        mData.add(MyListBean.Data(R.mipmap.icon_me7, "联系客服", false))
        mData.add(MyListBean.Data(R.mipmap.icon_me19, "货源洽谈", false))
        mData.add(MyListBean.Data(R.mipmap.icon_me1, "版本更新", false))

        // Hands the refilled list to the adapter so the six rows are shown.
        mMeUtilAdapter.submitList(mData)

    }


    @SuppressLint("UseCompatLoadingForDrawables")
    override fun initView() {


    // Profile controls start hidden, and isLogin later shows either the logged-in group or
    // tvLogin.
    ViewHihGrabs()

        PageTracker.track("04", "1")
        // Logged-in taps open MyCodeActivity; otherwise LoginActivity opens.
        binding.imgCard.setOnClick {

            if (Session.meUserid.isNotEmpty()) {
                val intent = context?.let { Intent(it, MyCodeActivity::class.java) } ?: Intent()

                startActivity(intent)
            } else {

                val intent = context?.let { Intent(it, LoginActivity::class.java) } ?: Intent()
                startActivity(intent)
            }
        }

        // Avatar and name taps both open the edit page through TUICore when logged in.
        binding.userProfilePicture.setOnClick {

            if (Session.meUserid.isNotEmpty()) {
                EventTracker.track("GR02","2","","")

                TUICore.startActivity("EditActivity")

            } else {

                startActivity(context?.let { Intent(it, LoginActivity::class.java) } ?: Intent())

            }
        }
        binding.userName.setOnClick {
            if (Session.meUserid.isNotEmpty()) {
                EventTracker.track("GR02","2","","")

                TUICore.startActivity("EditActivity")

            } else {

                startActivity(context?.let { Intent(it, LoginActivity::class.java) } ?: Intent())

            }
        }

        // tvLogin only reacts while there is no user id.
        binding.tvLogin.setOnClick {

            if (Session.meUserid.isNullOrEmpty()) {

                startActivity(context?.let { Intent(it, LoginActivity::class.java) } ?: Intent())

            }
        }
        // The remaining header taps reuse ClickJuit labels, so they share its login checks, and
        // most are tracked before the call.
        binding.setFocus.setOnClick {

            ClickJuit("设置")
        }
        binding.rlOrder.setOnClick {

            EventTracker.track("GR06","2","","")

            ClickJuit("我的订单")
        }
        binding.clLayout.setOnClick {

            EventTracker.track("GR03","2","","")

            ClickJuit("我的钱包")
        }
        binding.llPoints.setOnClick {
            EventTracker.track("GR04","2","","")

            ClickJuit("我的金币")
        }
        binding.llVoucher.setOnClick {
            EventTracker.track("GR05","2","","")

            ClickJuit("卡券包明细")
        }
        InitGridViewAll()
        // Each profile update from UserInfoManager refreshes the header and the red-dot state.
        UserInfoManager.addListener(object : UserInfoListener {
            override fun onUserInfoChanged(mUserInfo: UserInfoData) {
                ImageLoader.getInstance()
                    .load(binding.userProfilePicture, mUserInfo.getIcon(), R.drawable.default_avatar, true)
                binding.userName.text = mUserInfo.getUsername()
                binding.tvId.text = "ID:${mUserInfo.getUserid()}"
                // Only the exact value "Y" sets the flag; any other value, null included, clears
                // it.
                hasNewActPacketRecord = if (mUserInfo.getHasNewActPacketRecord()  == "Y") {true} else {false}
                // A full refresh makes the row binder check the red dot again for every row.
                mMeUtilAdapter.notifyDataSetChanged()

            }

        }
        )


    }

    /**
     * Chooses the header state from the id: a non-empty id gives the logged-in view and fresh
     * data, and an empty id gives the reset view.
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    fun isLogin(userId: String) {
        if (userId.isNotEmpty()) {

            // Stores the id in Session; when called from TopScroll, this is the same value that
            // was read from Session.
            Session.meUserid = userId

            binding.tvLogin.visibility = View.GONE
            binding.loggedInGroup.visibility = View.VISIBLE

           // The two requests run independently and may finish in either order, since each writes
           // only its own views.
           getBalance()
            getPoints()




        } else {

            // Resets the header to the defaults that the success handlers would otherwise replace.
            binding.tvLogin.visibility = View.VISIBLE
            binding.userProfilePicture.setImageResource(R.drawable.default_avatar)

            binding.loggedInGroup.visibility = View.GONE
            binding.tvBalance.text = "0.00"
            binding.tvGold.text = "金币\n0.00"
            binding.tvVoucher.text = "卡券包"
            hasNewActPacketRecord = false
            // Refresh so the cleared flag hides the red dot at once.
            mMeUtilAdapter.notifyDataSetChanged()
        }


    }

    override fun onDestroy() {

        super.onDestroy()
        // Clears the shared instance so getInstance does not hand out a destroyed fragment.
        instance = null
    }

    override fun getViewBinding(inflater: LayoutInflater): FragmentMineBinding {
        // Inflated with no parent and not attached.
        return FragmentMineBinding.inflate(inflater, null, false)
    }

    override fun onResume() {
        super.onResume()

        // Status bar and navigation bar styling are applied on every resume, with the title bar
        // pushed below the status bar.
        ImmersionBar.with(this, false).apply {
            titleBarMarginTop(binding.titleBar)
            statusBarDarkFont(true)
            navigationBarDarkIcon(true)
            keyboardEnable(true)
            autoDarkModeEnable(true)
            navigationBarColor(R.color.white)
            init()
        }.init()

    }

    override fun isRegisteredEventBus(): Boolean {
        return true
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so returning from login, logout or another page scrolls to the top
        // and rebuilds the header from Session.meUserid.
        TopScroll()
    }
}
