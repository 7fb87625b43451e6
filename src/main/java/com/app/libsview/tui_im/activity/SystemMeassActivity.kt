/*
 * Lists the user's system messages in pages, with pull-to-refresh, load-more at the end of the
 * list and a mark-all-read action. initList configures the adapter and calls setupLoadMore, which
 * wraps it in a QuickAdapterHelper, before the first refreshList. refreshList resets pageNum to 0.
 * requestMessages then either replaces or appends rows, and it advances pageNum while full pages
 * keep arriving. Tapping a row opens SystemDetailsActivity for a result. A RESULT_OK reply
 * carrying the row's position sets that item's status to "2", which hides its unread dot;
 * markAllRead does the same for every loaded row.
 */
package com.app.libsview.tui_im.activity

import android.content.Intent
import android.graphics.Color
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.app.apackage.R
import com.app.apackage.base.kotlin.BaseActivity
import com.app.apackage.bean.SystemList
import com.app.apackage.bean.SystemMeassBean
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.QuickAdapterHelper
import com.chad.library.adapter4.loadState.LoadState
import com.chad.library.adapter4.loadState.trailing.TrailingLoadStateAdapter
import com.chad.library.adapter4.util.setOnDebouncedItemClick
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.drake.serialize.intent.putExtras
import com.gyf.immersionbar.ImmersionBar
import com.hjq.toast.Toaster

import org.json.JSONObject

import unnamed.ActivitySystemMeassBinding
import unnamed.DeviceInfo
import unnamed.EventTracker
import unnamed.HttpClient
import okhttp3.Call
import unnamed.QuickListAdapter
import com.hjq.http.utils.callback.BeanCallback
import unnamed.setThrottledClickListener

/**
 * <pre>
 * desc   : 系统消息
 * </pre>
 */
class SystemMeassActivity : BaseActivity<ActivitySystemMeassBinding>() {
    /**
     * Assigned in setupLoadMore. refreshList and requestMessages use it, so setupLoadMore must run
     * before either of them.
     */
    lateinit var helper: QuickAdapterHelper

    /**
     * Zero-based page index sent to the server. It advances only after a full page arrives, so it
     * names the next page to fetch.
     */
    var pageNum = 0
    var pageSize = 10

    /**
     * Holds the message rows. The RecyclerView shows it through helper.adapter, not directly.
     */
    var adapter: QuickListAdapter<SystemList> = QuickListAdapter()

    override fun initImmersionBar() {
        super.initImmersionBar()
        ImmersionBar.with(this, false).apply {
            titleBarMarginTop(binding.titleBar)
        }.init()
    }

    override fun createBinding(): ActivitySystemMeassBinding {
        return ActivitySystemMeassBinding.inflate(layoutInflater)
    }

    override fun init() {
        binding.tvTitle.text = "系统消息"

        binding.imgBack.setThrottledClickListener { onBackClicked(it) }

        EventTracker.track("030101", "1", "", "")

        binding.imgClean.setThrottledClickListener { onCleanClicked(it) }
        binding.swipeRefresh.run {
            // Shows the spinner for the first load started by initList. requestMessages clears it
            // on any response or error.
            setRefreshing(true)
            setColorSchemeColors(Color.rgb(0x4C, 0xAF, 0xF3))
            setOnRefreshListener { onRefresh() }
        }
        initList()
    }

    private fun onBackClicked(view: View) {
        EventTracker.track("XX010101", "2", "", "")

        finish()
    }

    private fun onCleanClicked(view: View) {
        EventTracker.track("XX010102", "2", "", "")

        markAllRead()
    }

    private fun onRefresh() {
        refreshList()
    }

    private fun initList() {
        adapter.run {
            // Lets the adapter show the empty layout that requestMessages sets when there are no
            // rows.
            isStateViewEnable = true
        }
        binding.recyclerView.run {
            layoutManager = LinearLayoutManager(this@SystemMeassActivity)
        }
        adapter.setItemAnimation(BaseQuickAdapter.AnimationType.AlphaIn)

        adapter.setItemLayout(R.layout.item_system_meass) { holder, i, item ->
            convertItem(
                holder, i, item
            )
        }

        adapter.setOnDebouncedItemClick(800L) { quickAdapter, view, i ->
            onItemClick(
                quickAdapter, view, i
            )
        }
        // Must run before refreshList, which reads helper.
        setupLoadMore(adapter)
        refreshList()
    }

    fun setupLoadMore(contentAdapter: BaseQuickAdapter<*, *>) {
        helper = QuickAdapterHelper.Builder(contentAdapter)
            .setTrailingLoadStateAdapter(object : TrailingLoadStateAdapter.OnTrailingListener {
                override fun onLoad() {
                    requestMessages()
                }

                // Blocks load-more while a pull-to-refresh is running, so a next-page request
                // cannot interleave with the reset to page 0.
                override fun isAllowLoading(): Boolean {
                    return !binding.swipeRefresh.isRefreshing
                }

                override fun onFailRetry() {
                    Toaster.show("加载失败，请重新加载")
                }
            })
            .build()

        helper.trailingLoadStateAdapter?.run {
            preloadSize = 2
        }

        // The helper's adapter combines the content rows with the trailing load-state footer, so
        // it is the one attached to the list.
        binding.recyclerView.adapter = helper.adapter
    }

    private fun refreshList() {
        // Clears any end-of-list state left by earlier loads before page 0 is fetched again.
        helper.trailingLoadState = LoadState.None
        pageNum = 0
        requestMessages()
    }

    private fun requestMessages() {

        val json = JSONObject().apply {
            put("userid", DeviceInfo.userId)
            put("pageNum", pageNum)
            put("pageSize", pageSize)
        }


        val httpConfig = HttpClient.post("https://app.example/app/other/systemMessages")
            .content(json.toString())
            .jsonType().build()

        httpConfig.enqueue(object : BeanCallback<SystemMeassBean?>(SystemMeassBean()) {

            override fun onResponse(bean: SystemMeassBean?) {

                binding.swipeRefresh.setRefreshing(false)

                // Any answer other than a non-null bean with code 200 shows the server message and
                // leaves the list as it is.
                if (bean != null && bean.code != null && bean.code == 200) {
                    if (bean.data == null) return

                    val list = bean.data?.dataList

                    // Page 0 replaces the list, so a refresh drops rows from earlier pages; later
                    // pages are appended.
                    if (pageNum == 0) {
                        adapter.submitList(list)
                    } else {
                        adapter.addAll(list!!)
                    }

                    // When there are no rows at all, the empty layout is shown instead of the
                    // list.
                    if (adapter.items.size <= 0) {
                        adapter.setStateViewLayout(this@SystemMeassActivity, R.layout.layout_empty)
                        adapter.submitList(ArrayList())
                    } else {
                        // A short page marks the end of the list. With pageSize 10, a page of 7
                        // marks loading complete. A page of 10 keeps loading open and moves
                        // pageNum from 0 to 1.
                        if (list!!.size < pageSize) {
                            helper.trailingLoadStateAdapter?.checkDisableLoadMoreIfNotFullPage()
                            helper.trailingLoadState = LoadState.NotLoading(true)
                        } else {
                            helper.trailingLoadState = LoadState.NotLoading(false)
                            pageNum++
                        }
                    }
                } else {
                    Toaster.show(bean?.msg)
                }

            }

            override fun onError(e: Call?, msg: String?) {
                binding.swipeRefresh.setRefreshing(false)
                // Leaves loading open, so scrolling to the end asks for the same pageNum again.
                helper.trailingLoadState = LoadState.NotLoading(false)
                Toaster.show(msg)
            }
        })
    }

    private fun convertItem(holder: QuickViewHolder, i: Int, item: SystemList) {
        holder.run {
            setText(R.id.tv_title, item.title)
            setText(R.id.tv_com, item.content)
            setText(R.id.tv_time, item.oktime)
            // Status "2" counts as read and hides the red dot. Any other value, null included,
            // shows the dot.
            if (item.status == "2") {
                setVisible(R.id.oval_red, false)
            } else {
                setVisible(R.id.oval_red, true)
            }

        }
    }

    private fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, i: Int) {
        EventTracker.track("XX010103", "2", "", "")

        val systemList = adapter.getItem(i) as SystemList
        // The row index goes to the details screen and comes back in its result, so that row can
        // be updated without reloading the list.
        val extras = arrayOf<Pair<String, Any?>>("SystemMessage" to systemList, "position" to i)
        val intent = Intent(this, SystemDetailsActivity::class.java)
        if (extras.isNotEmpty()) {
            intent.putExtras(*extras)
        }
        // 4000 is the request code that onActivityResult matches.
        this.startActivityForResult(intent, 4000)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == 4000 && resultCode == RESULT_OK) {
            val position = data?.getIntExtra("position", -1)
            if (position != -1) {
                // Assigning the item back through the adapter index makes that row rebind and hide
                // its dot.
                val item = adapter.getItem(position!!) as SystemList
                item.status = "2"
                adapter[position] = item
            }
        }
    }

    /**
     * Asks the server to mark all of the user's messages read. On code 200, every row loaded so
     * far gets status "2" and rebinds. Errors change nothing.
     */
    fun markAllRead() {

        val json = JSONObject().apply {
            put("userid", DeviceInfo.userId)
        }


        val httpConfig = HttpClient.post("https://app.example/app/sysnotice/readAll")
            .content(json.toString())
            .jsonType().build()

        httpConfig.enqueue(object : BeanCallback<SystemMeassBean>(SystemMeassBean()) {

            override fun onResponse(bean: SystemMeassBean) {

                binding.swipeRefresh.setRefreshing(false)
                if (bean.code != null && bean.code == 200) {
                    for (i in 0 until adapter.items.size) {
                        val item = adapter.items[i] as SystemList
                        item.status = "2"
                        adapter[i] = item
                    }
                    Toaster.show("全部标为已读")
                } else {
                    Toaster.show(bean.msg)
                }
            }

            override fun onError(e: Call?, msg: String?) {
            }
        })
    }

}
