/*
 * Shows a hero leaderboard for one activity id. InitView reads the intent extras, builds the
 * adapter with a trailing load-more helper, and calls refresh, which resets pageNum and posts to
 * /flipCard/heroDetail through getRankData. A successful response replaces or extends the list and
 * then hands the user's grade, info and the list to showSelf, which fills the header row.
 * Swipe-to-refresh and the trailing loader share getRankData and pageNum, and the loader only runs
 * while no swipe refresh is showing.
 */
package com.app.rankinglist.activity

import android.graphics.Color
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.app.rankinglist.R
import com.app.rankinglist.base.BaseRankingActivity
import com.app.rankinglist.bean.HttpBean
import com.chad.library.adapter4.QuickAdapterHelper
import com.gyf.immersionbar.ImmersionBar
import com.hjq.http.EasyHttp
import com.hjq.http.listener.HttpCallbackProxy
import com.hjq.toast.Toaster

import org.json.JSONObject

import unnamed.ActivityRankingDetailHeroBinding
import unnamed.ImageLoader
import unnamed.RankDetailAdapter
import unnamed.DeviceInfo
import unnamed.RequestHelper
import com.chad.library.adapter4.util.setOnDebouncedItemClick
import unnamed.setThrottledClickListener
import com.chad.library.adapter4.loadState.LoadState
import com.chad.library.adapter4.loadState.trailing.TrailingLoadStateAdapter
class RankingDetailHeroActivity : BaseRankingActivity<ActivityRankingDetailHeroBinding>() {

    /**
     * Read from the "jiangchi" extra, with a default of 1, and tested in getRankData.
     */
    var jiangchi = 0
    /**
     * Zero means the first page: getRankData replaces the items when it is 0 and appends them
     * otherwise, and refresh sets it back to 0.
     */
    var pageNum = 0
    var jineJiangchi = ""
    var mActId = ""
    private var mRankDetailHeroAdapter: RankDetailAdapter? = null
    private var helper: QuickAdapterHelper? = null

    var itemData: HttpBean.TodayBean.Data.Details? = null
    var pageSize = 10

    override fun Start() {}

    override fun Resume() {}

    override fun Stop() {}

    /**
     * The body carries userId and actId, and RequestHelper.beforeRequest runs before each post.
     */
    private fun getRankData() {
        val jsonObject = JSONObject()
        jsonObject.put("userId", DeviceInfo.userId)
        if (jiangchi == 1) {
            jsonObject.put("actId", mActId)
        } else {
            jsonObject.put("actId", mActId)
        }
        RequestHelper.beforeRequest()
        EasyHttp.post(this).api("/flipCard/heroDetail").json(jsonObject.toString())
                .request(object : HttpCallbackProxy<HttpBean.TodayBean>(this) {
            // A failed request stops the spinner, shows the empty layout and resets the header
            // through showSelf with grade 0, which is the "未上榜" (unranked) path.
            override fun onHttpFail(throwable: Throwable) {
                super.onHttpFail(throwable)
                mRankDetailHeroAdapter!!.isStateViewEnable = true
                mRankDetailHeroAdapter!!.setStateViewLayout(this@RankingDetailHeroActivity, R.layout.layout_empty)
                binding.swipeRefresh.setRefreshing(false)
                showSelf(0, HttpBean.TodayBean.Data.Details(), emptyList())
            }

            override fun onHttpSuccess(result: HttpBean.TodayBean) {
                binding.swipeRefresh.setRefreshing(false)
                if (result.code == 200) {
                    // The code assumes that both data and list are present on code 200, because
                    // list is asserted non-null here.
                    if (pageNum == 0) {
                        mRankDetailHeroAdapter!!.submitList(result.data?.list!!)
                    } else {
                        mRankDetailHeroAdapter!!.addAll(result.data?.list!!)
                    }
                    // The check runs after the merge, so an empty later page does not trigger it
                    // while earlier rows remain; submitting an empty list then brings up the state
                    // view.
                    if (mRankDetailHeroAdapter!!.items.isEmpty()) {
                        mRankDetailHeroAdapter!!.isStateViewEnable = true
                        mRankDetailHeroAdapter!!.setStateViewLayout(this@RankingDetailHeroActivity, R.layout.layout_empty)
                        mRankDetailHeroAdapter!!.submitList(ArrayList())
                    }
                    showSelf(result.data!!.myGrade!!, result.data!!.myInfo, result.data!!.list)
                } else {
                    Toaster.show(result.msg)
                    mRankDetailHeroAdapter!!.isStateViewEnable = true
                    mRankDetailHeroAdapter!!.setStateViewLayout(this@RankingDetailHeroActivity, R.layout.layout_empty)
                    showSelf(0, HttpBean.TodayBean.Data.Details(), emptyList())
                }
            }
        })
    }

    override fun Destroy() {}

    /**
     * titleBarMarginTop pushes the title bar below the status bar.
     */
    override fun InitStatusBar() {
        val bar = ImmersionBar.with(this, false)
        bar.titleBarMarginTop(binding.titleBar)
        bar.navigationBarColor(R.color.white)
        bar.init()
        bar.init()
    }

    override fun InitView() {
        // A missing jiangchi extra becomes 1, and missing string extras become "". The amount is
        // shown as "<amount>元奖池".
        jiangchi = intent.getIntExtra("jiangchi", 1)
        jineJiangchi = intent.getStringExtra("jineJiangchi") ?: ""
        mActId = intent.getStringExtra("mActId") ?: ""
        binding.ivTitle.setBackgroundResource(R.mipmap.rank_detail_title_hero_2)
        binding.ivHeroButton.setBackgroundResource(R.mipmap.rank_h_btn_2)
        binding.tvPrizePool.text = "${jineJiangchi}元奖池"
        binding.imgBack.setThrottledClickListener { finish() }
        binding.swipeRefresh.setColorSchemeColors(Color.rgb(76, 175, 243))
        binding.swipeRefresh.setOnRefreshListener { refresh() }
        binding.recyclerView.setLayoutManager(LinearLayoutManager(this))
        initAdapter()
        refresh()
    }

    /**
     * Clearing the trailing state to None lets load-more fire again after an earlier end or
     * failure state.
     */
    fun refresh() {
        pageNum = 0
        helper?.trailingLoadState = LoadState.None
        getRankData()
    }

    override fun getViewBinding(): ActivityRankingDetailHeroBinding {
        return ActivityRankingDetailHeroBinding.inflate(layoutInflater)
    }

    override fun InitData() {}

    private fun getMyRank() {}

    private fun initAdapter() {
        mRankDetailHeroAdapter = RankDetailAdapter()
        // Taps are debounced to 800 ms, and a tap only stores the tapped item in itemData.
        mRankDetailHeroAdapter!!.setOnDebouncedItemClick(800L) { adapter, _, i ->
            itemData = adapter.getItem(i)
        }
        // load-more callbacks: load the next data, whether loading is allowed, retry after a failure
        helper = QuickAdapterHelper.Builder(mRankDetailHeroAdapter!!).setTrailingLoadStateAdapter(object : TrailingLoadStateAdapter.OnTrailingListener {
            override fun onLoad() {
                getRankData()
            }

            // This keeps a page from being appended while a swipe refresh is fetching page 0.
            override fun isAllowLoading(): Boolean {
                return !binding.swipeRefresh.isRefreshing
            }

            // A retry only shows a toast and does not request again.
            override fun onFailRetry() {
                Toaster.show("加载失败，请重新加载")
            }
        }).build()
        // Loading starts when the list is scrolled to within 2 items of its end.
        helper?.trailingLoadStateAdapter?.preloadSize = 2
        // The helper's adapter wraps the list adapter and the trailing footer, so it must be the
        // one attached.
        binding.recyclerView.setAdapter(helper?.adapter)
    }

    private fun showSelf(
        myGrade: Int,
        myInfo: HttpBean.TodayBean.Data.Details?,
        list: List<HttpBean.TodayBean.Data.Details?>
    ) {
        // Grade 0 means unranked. A grade from 1 to list.size is 1-based, so grade 5 reads
        // list[4]. A grade above list.size leaves the rank and time views unchanged.
        if (myGrade == 0) {
            binding.tvRank.visibility = View.VISIBLE
            binding.ivRank.visibility = View.GONE
            binding.tvRank.text = "未上榜"
            if (myInfo != null) {
                // countTime is divided by 1000 with integer division. For example, 45600 gives
                // "45s", while 1250000 gives 1250, which is over 999, so "999+s" is shown.
                if (myInfo.countTime!! / 1000 > 999) {
                    binding.tvTime.text = "999+s"
                } else {
                    binding.tvTime.text = (if (myInfo.countTime != null) myInfo.countTime!! / 1000 else null).toString() + "s"
                }
            }
        } else if (myGrade <= list.size) {
            val details = list[myGrade - 1]
            if (details != null) {
                binding.tvRank.visibility = View.GONE
                binding.ivRank.visibility = View.VISIBLE
                // Grades 1 to 3 show a medal image, and any higher grade switches back to the text
                // view.
                when (myGrade) {
                    1 -> binding.ivRank.setBackgroundResource(R.mipmap.rank_1)
                    2 -> binding.ivRank.setBackgroundResource(R.mipmap.rank_2)
                    3 -> binding.ivRank.setBackgroundResource(R.mipmap.rank_3)
                    else -> {
                        binding.tvRank.visibility = View.VISIBLE
                        binding.ivRank.visibility = View.GONE
                    }
                }
                // The text is set even when a medal is showing, so it is only seen for grades
                // above 3.
                binding.tvRank.text = myGrade.toString() + ""
                if (details.countTime!! / 1000 > 999) {
                    binding.tvTime.text = "999+s"
                } else {
                    binding.tvTime.text = (if (details.countTime != null) details.countTime!! / 1000 else null).toString() + "s"
                }
            }
        }
        // Name and avatar always come from DeviceInfo, not from the response, and are set on every
        // path.
        binding.tvUsername.text = "${DeviceInfo.userInfo.username}"
        ImageLoader.getInstance().load(binding.ivAvatar, DeviceInfo.userInfo.icon, R.mipmap.default_avatar, true)
    }
}
