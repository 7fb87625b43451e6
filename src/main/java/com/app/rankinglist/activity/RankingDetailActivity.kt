/*
 * Shows a weekly ranking list with the current user's own rank, loaded from a POST to
 * "/flipCard/theWeekDetail" that carries the user's id. InitView installs the adapter, then calls
 * refresh, which resets paging and calls getRankData. The network callbacks stop the swipe
 * spinner, fill or replace the list, and pass the user's grade to showSelf for the header. The
 * trailing load-more adapter calls the same getRankData, and pageNum decides whether results
 * replace or extend the list.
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
import unnamed.RequestHelper
import com.gyf.immersionbar.ImmersionBar
import com.hjq.http.EasyHttp
import com.hjq.http.listener.HttpCallbackProxy
import com.hjq.toast.Toaster
import org.json.JSONObject
import unnamed.ActivityRankingDetailBinding
import unnamed.ImageLoader
import com.chad.library.adapter4.loadState.trailing.TrailingLoadStateAdapter
import com.chad.library.adapter4.loadState.LoadState
import unnamed.RankDetailAdapter
import unnamed.DeviceInfo
import unnamed.ViewExtensions

class RankingDetailActivity:BaseRankingActivity<ActivityRankingDetailBinding>() {
    /**
     * Owns every displayed row; submitList replaces its items and addAll appends to them.
     */
    private val mRankDetailAdapter= RankDetailAdapter()
    /**
     * Stays null until initAdapter runs, so refresh reaches the trailing state through a safe
     * call.
     */
    private var helper:QuickAdapterHelper?=null
    override fun getViewBinding(): ActivityRankingDetailBinding {
        return ActivityRankingDetailBinding.inflate(layoutInflater)
    }

    /**
     * Pushes the title bar below the status bar and sets the navigation bar to white.
     */
    override fun InitStatusBar() {
        val bar = ImmersionBar.with(this, false)
        bar.titleBarMarginTop(binding.titleBar)
        bar.navigationBarColor(R.color.white)
        bar.init()
        bar.init()
    }

    override fun InitData() {

    }

    override fun InitView() {
        ViewExtensions.setOnSingleClickListener(binding.imgBack) {
            finish()
        }
        binding.swipeRefresh.setColorSchemeColors(Color.rgb(76,175,243))
        binding.swipeRefresh.setOnRefreshListener(){
            refresh()
        }
        // The adapter is installed before the first refresh, so the first response fills the
        // adapter that is already attached.
        binding.recyclerView.layoutManager=LinearLayoutManager(this)
        initAdapter()
        refresh()

    }
    /**
     * Holds the last row tapped in the list; it stays null until a tap.
     */
    var itemData: HttpBean.TodayBean.Data.Details?=null
    /**
     * When this is 0, a response replaces the list; any other value appends to it.
     */
    var pageNum=0
    var pageSize=10

    fun refresh(){
        pageNum=0
        // Resets the load-more footer so a list that was earlier marked finished or failed can
        // load again.
        helper?.trailingLoadState = LoadState.None
        getRankData()

    }
    private fun initAdapter() {
        // Taps within 800 ms of the previous one are ignored.
        mRankDetailAdapter.setOnDebouncedItemClick(800L) { adapter, _, position ->
            itemData = adapter.getItem(position) as HttpBean.TodayBean.Data.Details?
        }
        helper=QuickAdapterHelper.Builder(mRankDetailAdapter)
            .setTrailingLoadStateAdapter(object : TrailingLoadStateAdapter.OnTrailingListener {
            override fun onLoad() {
                getRankData()
            }
            // Blocks load-more while a pull-to-refresh is running, so two requests do not race to
            // fill the list.
            override fun isAllowLoading(): Boolean {
                return !binding.swipeRefresh.isRefreshing
            }

            // Only shows a toast; no request is retried here.
            override fun onFailRetry() {
                Toaster.show("加载失败，请重新加载")
            }


        }).build();

        // Load-more starts when the list is scrolled to within two items of its end.
        helper?.trailingLoadStateAdapter?.preloadSize = 2

        binding.recyclerView.adapter=helper?.adapter

    }

    override fun Resume() {

    }

    override fun Start() {

    }

    override fun Stop() {

    }

    override fun Destroy() {

    }

    private fun getRankData() {
        val params = JSONObject()
        params.put("userId",DeviceInfo.userId)
        RequestHelper.beforeRequest()
        EasyHttp.post(this)
            .api("/flipCard/theWeekDetail")
            .json(params.toString())
            .request(object :HttpCallbackProxy<HttpBean.TodayBean>(this){
                // On a network failure, the header falls back to the not-ranked state with a
                // default score.
                override fun onHttpFail(throwable: Throwable?) {
                    super.onHttpFail(throwable)
                    binding.swipeRefresh.isRefreshing=false
                    mRankDetailAdapter.setStateViewLayout(this@RankingDetailActivity, R.layout.layout_empty)
                    binding.swipeRefresh.isRefreshing = false
                    showSelf(0, HttpBean.TodayBean.Data.Details(), emptyList())
                }

                override fun onHttpSuccess(result: HttpBean.TodayBean) {
                    binding.swipeRefresh.isRefreshing = false
                    if (result.code == 200) {
                        if(pageNum==0)
                            // The non-null assertion throws if a 200 response has no data or list.
                            mRankDetailAdapter.submitList(result.data?.list!!)
                        else
                            mRankDetailAdapter.addAll(result.data?.list!!)

                        // Submitting an empty list after enabling the state view makes the empty
                        // layout show in place of rows.
                        if (mRankDetailAdapter.items.isEmpty()) {
                            mRankDetailAdapter.isStateViewEnable = true
                            mRankDetailAdapter.setStateViewLayout(this@RankingDetailActivity, R.layout.layout_empty)
                            mRankDetailAdapter.submitList(ArrayList())
                        }
                        // Throws if myGrade or data is null, even when the list itself was
                        // present.
                        showSelf(result.data!!.myGrade!!, result.data!!.myInfo, result.data!!.list!!)
                    } else {
                        Toaster.show(result.msg)
                        mRankDetailAdapter.setStateViewLayout(this@RankingDetailActivity, R.layout.layout_empty)
                        binding.swipeRefresh.setRefreshing(false)
                        showSelf(0, HttpBean.TodayBean.Data.Details(), emptyList())
                    }

                }

            })

    }
    private fun getMyRank(){

    }
    /**
     * myGrade is 1-based: a grade of 0 means not ranked. A grade above list.size leaves the rank
     * and score views unchanged, and only the name and avatar are updated.
     */
    private fun showSelf(myGrade: Int, myInfo: HttpBean.TodayBean.Data.Details?, list: List<HttpBean.TodayBean.Data.Details>) {
        if (myGrade==0){
            binding.tvRank.visibility=View.VISIBLE
            binding.ivRankMedal.visibility=View.GONE
            binding.tvRank.text="未上榜"
            binding.tvScore.text=""+myInfo?.score
        }else{
            if (myGrade<=list.size){
                // Example: myGrade 2 with a list of 10 reads list[1] and shows the rank_2 medal
                // with that row's score.
                val tempData = list[myGrade-1]
                if (tempData!=null){
                    binding.tvRank.visibility=View.GONE
                    binding.ivRankMedal.visibility=View.VISIBLE
                    when(myGrade)
                    {
                        1->binding.ivRankMedal.setBackgroundResource(R.mipmap.rank_1)
                        2-> binding.ivRankMedal.setBackgroundResource(R.mipmap.rank_2)
                        3 -> binding.ivRankMedal.setBackgroundResource(R.mipmap.rank_3)
                        else-> {
                            // Grades above 3 show the number in text instead of a medal. For
                            // example, a grade of 5 shows "5".
                            binding.tvRank.visibility=View.VISIBLE
                            binding.ivRankMedal.visibility=View.GONE
                        }
                    }
                    binding.tvRank.text=""+myGrade
                    binding.tvScore.text=""+tempData.score
                }
            }
        }
        // Name and avatar come from DeviceInfo, not from the response, so they update on every
        // path.
        binding.tvUsername.text=""+DeviceInfo.user.username
        ImageLoader.getInstance().loadImage(binding.ivAvatar, DeviceInfo.user.icon, R.mipmap.default_avatar,true)

    }
}
