/*
 * Shows the user's invite records as a paged list, fetched by POST, with pull-to-refresh and
 * load-more at the end of the list. pageIndex is the shared cursor: reloadFirstPage resets it to
 * 0, fetchRecords sends it, and a successful full page advances it. The trailing load adapter
 * calls fetchRecords for each further page. helper is only assigned in setupLoadMore, so
 * setupRecyclerView must run before anything reads helper.
 */
package com.torvalio.dream.mine.invite

import android.graphics.Color
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import com.app.apackage.base.kotlin.BaseActivity
import com.bumptech.glide.Glide
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.QuickAdapterHelper
import com.chad.library.adapter4.loadState.LoadState
import com.chad.library.adapter4.loadState.trailing.TrailingLoadStateAdapter
import com.gyf.immersionbar.ImmersionBar
import com.hjq.toast.Toaster
import com.torvalio.dream.R
import com.torvalio.dream.data.InviteList
import com.torvalio.dream.data.InviteRecord
import org.json.JSONObject
import okhttp3.Call
import unnamed.DeviceInfo
import unnamed.HttpClient
import unnamed.InviteRecordsBinding
import unnamed.QuickListAdapter
import com.hjq.http.utils.callback.BeanCallback
import unnamed.RewardCodes
import unnamed.maskPhoneNumber
import unnamed.setThrottledClickListener
class InviteRecordsActivirt : BaseActivity<InviteRecordsBinding>() {

    var adapter: QuickListAdapter<InviteList> = QuickListAdapter<InviteList>()
    /**
     * Assigned in setupLoadMore; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var helper: QuickAdapterHelper

    /**
     * Zero-based page sent as pageNum; it only grows after a page comes back full.
     */
    var pageIndex = 0
    /**
     * Also the end-of-data threshold: a page with fewer than 10 items stops further loading.
     */
    var pageSize = 10

    override fun initImmersionBar() {
        super.initImmersionBar()
        val immersionBar = ImmersionBar.with(this, false)
        immersionBar.titleBarMarginTop(binding.titleBar)
        immersionBar.init()
    }

    override fun createBinding(): InviteRecordsBinding = InviteRecordsBinding.inflate(layoutInflater)

    override fun init() {
        RewardCodes.track("010401", "1")
        binding.tvTitle.text = "邀请记录"
        binding.imgBack.setThrottledClickListener { finish() }
        // Starting in the refreshing state keeps isAllowLoading false, so load-more cannot fire
        // during the first fetch.
        binding.refreshLayout.isRefreshing = true
        binding.refreshLayout.setColorSchemeColors(Color.rgb(76, 175, 243))
        binding.refreshLayout.setOnRefreshListener {
            reloadFirstPage()
        }
        setupRecyclerView()
    }


    private fun reloadFirstPage() {
        helper.trailingLoadState = LoadState.Loading
        pageIndex = 0
        fetchRecords()
    }


    private fun setupRecyclerView() {
        adapter.isStateViewEnable = true
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        adapter.setItemAnimation(BaseQuickAdapter.AnimationType.AlphaIn)
        adapter.setLayoutAndListener(R.layout.item_invite_records) { holder, i, item ->
            holder.setText(R.id.tv_nick, item.inviteeName)
            holder.setText(R.id.tv_phone, maskPhoneNumber(item.inviteePhone!!))
            holder.setText(R.id.tv_time, item.createTime)
            Glide.with(this)
                .load(item.inviteeIcon)
                .circleCrop()
                .error(R.drawable.default_avatar)
                .into(holder.getView<ImageView>(R.id.img_avatar))


        }

        // setupLoadMore must come first because reloadFirstPage sets helper.trailingLoadState.
        setupLoadMore(adapter)
        reloadFirstPage()
    }

    /**
     * The RecyclerView is given helper.adapter rather than the content adapter, so the load-more
     * footer appears after the rows.
     */
    fun setupLoadMore(contentAdapter: BaseQuickAdapter<*, *>) {
        helper = QuickAdapterHelper.Builder(contentAdapter)
            .setTrailingLoadStateAdapter(object : TrailingLoadStateAdapter.OnTrailingListener {
                override fun onLoad() {
                    fetchRecords()
                }

                override fun isAllowLoading(): Boolean {
                    // Blocks paging while a refresh is running, so no page request is sent at the
                    // same time as a page 0 request.
                    return !binding.refreshLayout.isRefreshing
                }

                override fun onFailRetry() {
                    // Retry only shows a toast; no request is sent.
                    Toaster.show("加载失败，请重新加载")
                }
            })
            .build()
        // Starts loading the next page when the list scrolls within 2 items of its end.
        helper.trailingLoadStateAdapter?.preloadSize = 2
        binding.recyclerView.adapter = helper.adapter
    }

    private fun fetchRecords() {
        val objJson = JSONObject()
        objJson.put("userId", DeviceInfo.userId)
        objJson.put("source", 2)
        objJson.put("pageNum", pageIndex)
        objJson.put("pageSize", pageSize)
        val request = HttpClient.post("https://app-api.example/app/apkInfo/inviteRecord")
            .setBody(objJson.toString())
            .prepare()
            .create()
        // The response body is parsed into InviteRecord and passed to onResponse; transport
        // failures go to onError.
        request.execute(object : BeanCallback<InviteRecord>(InviteRecord()) {
            override fun onResponse(result: InviteRecord) {
                binding.refreshLayout.isRefreshing = false
                // A non-200 code shows the server message, shows a later page as failed and leaves
                // the list and pageIndex unchanged.
                if (result.code != 200) {
                    Toaster.show(result.msg)
                    if (pageIndex != 0) {
                        helper.trailingLoadState = LoadState.Error(Exception(result.msg))
                    }
                    return
                }
                binding.tvTotal.text = result.data?.total!!
                // Page 0 replaces the whole list, as on pull-to-refresh; later pages are appended.
                if (pageIndex == 0) {
                    adapter.submitList(result.data!!.list!!)
                } else {
                    adapter.addAll(result.data!!.list!!)
                }
                // Only an empty combined list shows the empty layout, for example when page 0
                // returns no items.
                if (adapter.items.size <= 0) {
                    adapter.setStateViewLayout(this@InviteRecordsActivirt, R.layout.layout_empty)
                    adapter.submitList(ArrayList())
                } else {
                    // 返回条数不足一页，说明已经没有更多数据
                    if (result.data!!.list!!.size < pageSize) {
                        helper.trailingLoadStateAdapter?.checkDisableLoadMoreIfNotFullPage()
                        helper.trailingLoadState = LoadState.NotLoading(true)
                    } else {
                        helper.trailingLoadState = LoadState.NotLoading(false)
                        pageIndex++
                    }
                }

            }

            override fun onError(error: Call, message: String) {
                // On error the spinner is cleared and a later page shows as failed; pageIndex is
                // left as it was.
                binding.refreshLayout.isRefreshing = false
                // A failed first page leaves the footer in the Loading state set by
                // reloadFirstPage.
                if (pageIndex != 0) {
                    helper.trailingLoadState = LoadState.Error(Exception(message))
                }
            }
        })


    }

}
