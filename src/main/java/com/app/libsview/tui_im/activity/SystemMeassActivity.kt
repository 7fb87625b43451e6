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
import com.chad.library.adapter4.b
import com.gyf.immersionbar.ImmersionBar
import com.hjq.toast.Toaster

import org.json.JSONObject

import unnamed.ActivitySystemMeassBinding
import unnamed.AppUtils
import unnamed.EventTracker
import unnamed.HttpClient
import unnamed.HttpError
import unnamed.QuickAdapter
import unnamed.ResponseCallback
import unnamed.a57
import unnamed.gk5
import unnamed.lt2
import unnamed.re3
import unnamed.setOnThrottledItemClickListener
import unnamed.setThrottledClickListener

/**
 * <pre>
 * desc   : 系统消息
 * </pre>
 */
class SystemMeassActivity : BaseActivity<ActivitySystemMeassBinding>() {
    lateinit var helper: b

    /**
     * Zero-based page index. Page 0 replaces the list and later pages are appended.
     */
    var pageNum = 0
    /**
     * A page with fewer rows than this is treated as the last one.
     */
    var pageSize = 10

    var adapter: QuickAdapter<SystemList> = QuickAdapter()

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

        EventTracker.onEvent("030101", "1", "", "")

        binding.imgClean.setThrottledClickListener { onCleanClicked(it) }
        binding.swipeRefresh.run {
            setRefreshing(true)
            setColorSchemeColors(Color.rgb(0x4C, 0xAF, 0xF3))
            setOnRefreshListener { onRefresh() }
        }
        initList()
    }

    private fun onBackClicked(view: View) {
        EventTracker.onEvent("XX010101", "2", "", "")

        finish()
    }

    private fun onCleanClicked(view: View) {
        EventTracker.onEvent("XX010102", "2", "", "")

        markAllRead()
    }

    private fun onRefresh() {
        refreshList()
    }

    private fun initList() {
        adapter.run {
            s0(true)
        }
        binding.recyclerView.run {
            layoutManager = LinearLayoutManager(this@SystemMeassActivity)
        }
        adapter.n0(BaseQuickAdapter.AnimationType.AlphaIn)

        adapter.setItemLayout(R.layout.item_system_meass) { holder, i, item ->
            convertItem(
                holder, i, item
            )
        }

        // Taps within 800 ms of the previous one are ignored, so the detail screen is not opened
        // twice.
        adapter.setOnThrottledItemClickListener(800L) { quickAdapter, view, i ->
            onItemClick(
                quickAdapter, view, i
            )
        }
        setupLoadMore(adapter)
        refreshList()
    }

    fun setupLoadMore(contentAdapter: BaseQuickAdapter<*, *>) {
        helper = b.c(contentAdapter)
            .f(object : a57.a {
                // Requests the page at the current pageNum, which only advances after a full page
                // arrives.
                override fun a() {
                    requestMessages()
                }

                override fun b(): Boolean {
                    return !binding.swipeRefresh.h()
                }

                override fun c() {
                    Toaster.show("加载失败，请重新加载")
                }
            })
            .b()

        helper.n()?.run {
            F(2)
        }

        binding.recyclerView.adapter = helper.g()
    }

    private fun refreshList() {
        // pageNum is reset before the request, so the response replaces the list instead of
        // appending to it.
        helper.q(re3.c.b)
        pageNum = 0
        requestMessages()
    }

    private fun requestMessages() {

        val json = JSONObject().apply {
            put("userid", AppUtils.userId)
            put("pageNum", pageNum)
            put("pageSize", pageSize)
        }


        val httpConfig = HttpClient.post("https://app.example/app/other/systemMessages")
            .content(json.toString())
            .jsonType().build()

        httpConfig.enqueue(object : ResponseCallback<SystemMeassBean?>(SystemMeassBean()) {

            override fun onResponse(bean: SystemMeassBean?) {

                binding.swipeRefresh.setRefreshing(false)

                if (bean != null && bean.code != null && bean.code == 200) {
                    if (bean.data == null) return

                    val list = bean.data?.dataList

                    // This check relies on pageNum still holding the index that was requested.
                    if (pageNum == 0) {
                        adapter.w0(list)
                    } else {
                        adapter.k(list!!)
                    }

                    if (adapter.D().size <= 0) {
                        adapter.t0(this@SystemMeassActivity, R.layout.layout_empty)
                        adapter.w0(ArrayList())
                    } else {
                        // Example with pageSize 10: 10 rows advance pageNum from 0 to 1 and keep
                        // loading open. 7 rows leave pageNum unchanged and end loading.
                        if (list!!.size < pageSize) {
                            helper.n()?.p()
                            helper.q(re3.d(true))
                        } else {
                            helper.q(re3.d(false))
                            pageNum++
                        }
                    }
                } else {
                    Toaster.show(bean?.msg)
                }

            }

            override fun onError(e: HttpError?, msg: String?) {
            }
        })
    }

    private fun convertItem(holder: gk5, i: Int, item: SystemList) {
        holder.run {
            p(R.id.tv_title, item.title)
            p(R.id.tv_com, item.content)
            p(R.id.tv_time, item.oktime)
            // Status "2" is read; any other value, including null, shows the red dot.
            if (item.status == "2") {
                s(R.id.oval_red, false)
            } else {
                s(R.id.oval_red, true)
            }

        }
    }

    private fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, i: Int) {
        EventTracker.onEvent("XX010103", "2", "", "")

        val systemList = adapter.getItem(i) as SystemList
        val extras = arrayOf<Pair<String, Any?>>("SystemMessage" to systemList, "position" to i)
        val intent = Intent(this, SystemDetailsActivity::class.java)
        if (extras.isNotEmpty()) {
            // The position is passed so the detail screen can return it after marking the message
            // read.
            lt2.u(intent, *extras)
        }
        // Request code 4000 must match the check in onActivityResult.
        this.startActivityForResult(intent, 4000)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == 4000 && resultCode == RESULT_OK) {
            val position = data?.getIntExtra("position", -1)
            // -1 means the detail screen sent no position. The row is set to status "2" locally so
            // it matches the server without a reload.
            if (position != -1) {
                val item = adapter.getItem(position!!) as SystemList
                item.status = "2"
                adapter.g0(position, item)
            }
        }
    }

    fun markAllRead() {

        val json = JSONObject().apply {
            put("userid", AppUtils.userId)
        }


        val httpConfig = HttpClient.post("https://app.example/app/sysnotice/readAll")
            .content(json.toString())
            .jsonType().build()

        httpConfig.enqueue(object : ResponseCallback<SystemMeassBean>(SystemMeassBean()) {

            override fun onResponse(bean: SystemMeassBean) {

                binding.swipeRefresh.setRefreshing(false)
                if (bean.code != null && bean.code == 200) {
                    // On success every loaded row is set to status "2" and rebound. Rows not yet
                    // loaded are not touched here.
                    for (i in 0 until adapter.y0().size) {
                        val item = adapter.y0()[i] as SystemList
                        item.status = "2"
                        adapter.g0(i, item)
                    }
                    Toaster.show("全部标为已读")
                } else {
                    Toaster.show(bean.msg)
                }
            }

            override fun onError(e: HttpError?, msg: String?) {
            }
        })
    }

}
