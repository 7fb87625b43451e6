/*
 * Shows a paged ranking list loaded from "/flipCard/todayDetail", together with a header row for
 * the current user's own rank, time and steps. InitView reads the intent extras, wires the back
 * button and pull-to-refresh, builds the adapter, and then calls refresh. refresh clears the
 * paging state and calls getRankData, which posts userId and actId. A successful reply replaces or
 * extends the list, depending on pageNum, and then showSelf fills the header. Near the end of the
 * list, the trailing load adapter calls getRankData again, but not while a pull-to-refresh is
 * running.
 */
package com.app.rankinglist.activity

import android.graphics.Color
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.app.rankinglist.R
import com.app.rankinglist.base.BaseRankingActivity
import com.app.rankinglist.bean.HttpBean
import com.chad.library.adapter4.QuickAdapterHelper
import com.chad.library.adapter4.util.setOnDebouncedItemClick
import com.gyf.immersionbar.ImmersionBar
import com.hjq.http.EasyHttp
import com.hjq.http.listener.HttpCallbackProxy
import com.hjq.toast.Toaster
import org.json.JSONObject
import unnamed.ImageLoader
import com.chad.library.adapter4.loadState.trailing.TrailingLoadStateAdapter
import com.chad.library.adapter4.loadState.LoadState
import unnamed.RankDetailAdapter
import unnamed.RankingDetail2Binding
import unnamed.DeviceInfo
import unnamed.setThrottledClickListener
class RankingDetail2Activity : BaseRankingActivity<RankingDetail2Binding>() {

    var itemData: HttpBean.TodayBean.Data.Details? = null
    /**
     * Read from the "jiangchi" extra, and 1 when the extra is absent; getRankData tests it against
     * 1.
     */
    var jiangchi = 0
    /**
     * When this is 0, the next successful reply replaces the adapter's list; any other value
     * appends to it. refresh resets it to 0.
     */
    var pageNum = 0
    var jineJiangchi = ""
    var mActId = ""
    var pageSize = 10 //每页几条信息
    private var helper: QuickAdapterHelper? = null
    private var mRankDetail2Adapter: RankDetailAdapter? = null

    override fun InitStatusBar() {
        val mImmersionBar = ImmersionBar.with(this, false)
        mImmersionBar.titleBarMarginTop(binding.titleBar) //设置标题栏的高度
        mImmersionBar.navigationBarColor(R.color.white) //导航栏的颜色
        mImmersionBar.init()
        mImmersionBar.init()
    }

    override fun InitView() {
        // The extras are read here, before refresh runs, so the first request already carries
        // mActId.
        this.jiangchi = intent.getIntExtra("jiangchi", 1)
        this.jineJiangchi = intent.getStringExtra("jineJiangchi") ?: ""
        this.mActId = intent.getStringExtra("mActId") ?: ""
        binding.imgTitle.setBackgroundResource(R.mipmap.rank_detail_title_y_2)
        binding.btnRank.setBackgroundResource(R.mipmap.rank_y_btn_2)
        //我的信息下面奖池
        this.binding.tvJackpot.text = "${jineJiangchi}元奖池"
        //返回
        binding.imgBack.setThrottledClickListener {
            finish()
        }
        //下拉刷新颜色
        binding.swipeRefresh.setColorSchemeColors(Color.rgb(76, 175, 243))
        // A pull-to-refresh runs the same path as the first load, which also resets the trailing
        // load state.
        binding.swipeRefresh.setOnRefreshListener { refresh() }
        //和RecyclerView交互
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        //创建adapter
        initAdapter()
        //第一次加载刷新
        refresh()
    }

    private fun getMyRank() {

    }

    /**
     * myGrade 0 means not ranked, so the header shows a text label and takes time and steps from
     * myInfo. A grade from 1 to list.size reads that row of the list. A larger grade leaves the
     * rank, time and step views as they were. Time is countTime divided by 1000, shown as "999+s"
     * above 999: 45000 gives "45s", and 1250000 gives 1250, which shows "999+s".
     */
    private fun showSelf(myGrade: Int, myInfo: HttpBean.TodayBean.Data.Details?, list: List<HttpBean.TodayBean.Data.Details>) {
        //在榜上0（未上榜）
        if (myGrade == 0) {
            //第几名不显示
            binding.tvRank.setVisibility(View.VISIBLE)
            binding.imgRank.setVisibility(View.GONE)
            binding.tvRank.setText("未上榜")

            if (myInfo != null) {
                if ((myInfo.countTime?.div(1000)!! > 999)) {
                    //用时
                    binding.tvTime.text = "999+s"
                } else {
                    //用时
                    binding.tvTime.text = "${myInfo.countTime?.div(1000)}s"
                }
                //步数
                binding.tvStep.text = "${myInfo.step}"
            }
        } else if (myGrade <= list.size) {
            // Grades are 1-based, so grade 1 reads index 0.
            val details = list[myGrade - 1]
            if (details != null) {
                binding.tvRank.setVisibility(View.GONE) //第几名隐藏
                binding.imgRank.setVisibility(View.VISIBLE)
                // Only grades 1 to 3 get an image badge; every other grade switches back to the
                // text view filled just below.
                when (myGrade) {
                    1 -> {
                        binding.imgRank.setBackgroundResource(R.mipmap.rank_y_1)
                    }
                    2 -> {
                        binding.imgRank.setBackgroundResource(R.mipmap.rank_y_2)
                    }
                    3 -> {
                        binding.imgRank.setBackgroundResource(R.mipmap.rank_y_3)
                    }
                    else -> {
                        binding.tvRank.setVisibility(View.VISIBLE)
                        binding.imgRank.setVisibility(View.GONE)
                    }
                }
                // This is set for every grade, even when the text view is hidden behind a badge.
                binding.tvRank.setText("" + myGrade)
                //用时
                if ((details.countTime?.div(1000)!! > 999)) {
                    binding.tvTime.text = "999+s"
                } else {
                    //用时
                    binding.tvTime.text = "${details.countTime?.div(1000)}s"
                }
                //步数
                binding.tvStep.text = "${details.step}"
            }
        }

        //头像
        binding.tvUsername.text = "" + DeviceInfo.userInfo.username
        // The name and avatar come from DeviceInfo.userInfo, not from the list, so they are set in
        // every branch, including an out-of-range grade.
        ImageLoader.getInstance().load(binding.imgAvatar, DeviceInfo.userInfo.icon, R.mipmap.default_avatar, true)
    }

    override fun getViewBinding(): RankingDetail2Binding =
        RankingDetail2Binding.inflate(layoutInflater)

    private fun initAdapter() {
        //创建adapter
        mRankDetail2Adapter = RankDetailAdapter()
        //添加点击监听事件
        mRankDetail2Adapter!!.setOnDebouncedItemClick(800) { adapter, _, position ->
            itemData = adapter.getItem(position) as HttpBean.TodayBean.Data.Details?
        }
        //添加加载更多
        helper = QuickAdapterHelper.Builder(mRankDetail2Adapter!!)
            .setTrailingLoadStateAdapter(object : TrailingLoadStateAdapter.OnTrailingListener {
                override fun onLoad() {
                    getRankData()
                }

                // Blocks load-more while a pull-to-refresh is in progress, so the two requests do
                // not overlap.
                override fun isAllowLoading(): Boolean = !binding.swipeRefresh.isRefreshing

                override fun onFailRetry() {
                    Toaster.show("加载失败，请重新加载")
                }
            }).build()
        // onLoad fires once the list scrolls to within 2 items of its end.
        helper?.trailingLoadStateAdapter?.preloadSize = 2
        // The RecyclerView gets the helper's combined adapter rather than the raw one, so the
        // trailing load view is shown after the rows.
        binding.recyclerView.adapter = helper?.adapter
    }

    fun refresh() {
        pageNum = 0
        // Setting the state back to None lets the trailing loader fire again after an earlier end
        // or failure.
        helper?.trailingLoadState = LoadState.None
        getRankData()
    }

    private fun getRankData() {

        // The request body is a JSON object holding userId and actId.
        var json = JSONObject()
        json.put("userId", DeviceInfo.userId)
        if (jiangchi == 1) {
            json.put("actId", this.mActId)
        } else {
            json.put("actId", this.mActId)
        }

        //显示加载
        showLoading()
        EasyHttp.post(this)
            .api("/flipCard/todayDetail")
            .json(
                json.toString()
            )
            .request(object : HttpCallbackProxy<HttpBean.TodayBean>(this) {
                override fun onHttpSuccess(result: HttpBean.TodayBean) {
                    // The loading view is hidden here on success; the pull-to-refresh spinner is
                    // stopped on both success and failure.
                    hideLading()
                    binding.swipeRefresh.isRefreshing = false
                    // A code other than 200 is an application-level error: its msg is shown and
                    // the empty state is used.
                    if (result.code == 200) {
                        if (pageNum == 0) {
                            mRankDetail2Adapter!!.submitList(result.data?.list!!)
                        } else {
                            mRankDetail2Adapter!!.addAll(result.data?.list!!)
                        }
                        // This check runs after the replace or append, so it sees the whole list.
                        // Submitting an empty list with the state view enabled makes layout_empty
                        // appear.
                        if (mRankDetail2Adapter!!.items.isEmpty()) {
                            mRankDetail2Adapter!!.isStateViewEnable = true
                            mRankDetail2Adapter!!.setStateViewLayout(
                                this@RankingDetail2Activity,
                                R.layout.layout_empty
                            )
                            mRankDetail2Adapter!!.submitList(ArrayList())
                        }
                        // The header is filled from the same reply, using the server's myGrade and
                        // the full reply list.
                        showSelf(result.data!!.myGrade!!, result.data!!.myInfo, result.data!!.list!!)

                    } else {
                        //显示错误信息
                        Toaster.show(result.msg)
                        mRankDetail2Adapter!!.isStateViewEnable = true
                        mRankDetail2Adapter!!.setStateViewLayout(this@RankingDetail2Activity, R.layout.layout_empty)
                        // Passing grade 0 with a blank Details object puts the header into its
                        // not-ranked form.
                        showSelf(0, HttpBean.TodayBean.Data.Details(), emptyList())
                    }
                }

                override fun onHttpFail(e: Throwable?) {
                    super.onHttpFail(e)
                    mRankDetail2Adapter!!.isStateViewEnable = true
                    mRankDetail2Adapter!!.setStateViewLayout(this@RankingDetail2Activity, R.layout.layout_empty)
                    //隐藏加载
                    binding.swipeRefresh.isRefreshing = false
                    // A failed request leaves the current list in place and shows the same
                    // not-ranked header as an error code.
                    showSelf(0, HttpBean.TodayBean.Data.Details(), emptyList())
                }
            })

    }

    /**
     * These lifecycle hooks from BaseRankingActivity are overridden with empty bodies.
     */
    override fun Start() {

    }

    override fun InitData() {

    }

    override fun Destroy() {

    }

    override fun Resume() {

    }


    override fun Stop() {

    }
}
