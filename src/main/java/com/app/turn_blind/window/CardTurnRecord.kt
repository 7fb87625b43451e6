/*
 * Shows a dialog listing award records for one activity, with a switch between all records and the
 * current user's records. onCreate binds the views and the tab clicks, then calls setupViews,
 * which wires the item binder, pull-to-refresh and a load-more wrapper around recordAdapter and
 * fires the first request. Every reload goes through resetAndReload, which sets page to 0 and then
 * calls requestRecords. The response handler uses page to choose how the data reaches the adapter,
 * and only in mine mode does it advance page for the next load-more. The mine flag, page and
 * pageSize are shared by the request, the refresh listener and the load-more listener.
 */
package com.app.turn_blind.window

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.app.turn_blind.R
import com.app.turn_blind.bean.RecordBean
import com.chad.library.adapter4.b
import com.hjq.http.EasyHttp
import com.hjq.http.listener.OnHttpListener
import com.hjq.toast.Toaster
import org.json.JSONObject
import unnamed.ItemViewHolder
import unnamed.LoadMoreModule
import unnamed.LoadState
import unnamed.RecordAdapter
import unnamed.Session
import unnamed.ViewExtensions

class CardTurnRecord constructor(
    private val mContext: Context,
    private val lifecycleOwner: LifecycleOwner,
    private val accId: String,
    private val listener: ResultListener
):Dialog(mContext, R.style.dialog) {

    interface ResultListener {
        fun onResult(dialog: Dialog, result: String)
    }

    /**
     * Chooses which request body requestRecords builds and whether paging advances; false means
     * all records.
     */
    private var mine = false
    /**
     * Zero-based page number; while it is 0, the next successful response is handled as a first
     * page.
     */
    private var page = 0
    private val recordAdapter: RecordAdapter<RecordBean.RecordData> = RecordAdapter()
    /**
     * Null until setupViews builds it, so the safe calls on it do nothing before then.
     */
    private var loadMoreAdapter: b? = null

    private var recyclerView: RecyclerView? = null
    private var refreshLayout: SwipeRefreshLayout? = null
    private lateinit var tvAll: TextView
    private lateinit var tvMine: TextView
    private lateinit var rlBack: RelativeLayout
    private lateinit var tvTips:TextView
    /**
     * Sent only in mine mode, and compared with the returned row count to decide whether more
     * pages remain.
     */
    private var pageSize = 10  // 默认分页大小

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.card_record)

        recyclerView = findViewById(R.id.recyclerView)
        refreshLayout = findViewById(R.id.refresh_layout)
        tvAll = findViewById(R.id.tv_all)
        tvMine = findViewById(R.id.tv_mine)
        rlBack = findViewById(R.id.rl_back)
        tvTips = findViewById(R.id.tv_tips)
        // 返回
        ViewExtensions.onClick(rlBack) { dismiss() }
        // 全部记录
        ViewExtensions.onClick(tvAll) {
            // Switching to all records reloads at once; the tips text is shown only on this tab.
            mine = false
            resetAndReload()
            tvAll.setBackgroundResource(R.drawable.angle_ff553d_half50)
            tvMine.setBackgroundResource(R.drawable.angle_ff553d_stroke50)
            tvAll.setTextColor(ContextCompat.getColor(mContext, R.color.white))
            tvMine.setTextColor(ContextCompat.getColor(mContext, R.color.color_888888))
            tvTips.visibility = View.VISIBLE
        }
        // 我的记录
        ViewExtensions.onClick(tvMine) {
            mine = true
            // Without a logged-in user id no request is sent, and the adapter is given an empty
            // list and the empty layout instead.
            if (Session.userId.isNullOrEmpty()) {
                recordAdapter.s0( true)
                recordAdapter.w0( ArrayList())
                recordAdapter.t0(mContext, R.layout.layout_empty) // 空页面
            } else {
                resetAndReload()
            }
            tvMine.setBackgroundResource(R.drawable.angle_ff553d_half2_50)
            tvAll.setBackgroundResource(R.drawable.angle_ff553d_stroke2_50)
            tvMine.setTextColor(ContextCompat.getColor(mContext, R.color.white))
            tvAll.setTextColor(ContextCompat.getColor(mContext, R.color.color_888888))
            tvTips.visibility = View.INVISIBLE
        }

        setupViews()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // The back key dismisses the dialog, and the method returns false for every key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            dismiss()
        }
        return false
    }

    fun resetAndReload() {
        // Setting page to 0 before the request makes the response take the first-page branch; the
        // load-more state is set to LoadState.None beforehand.
        page = 0
        loadMoreAdapter?.q(LoadState.None)
        requestRecords()
    }

    /**
     * 设置是否为仅我的记录
     */
    fun setMine(mine: Boolean) {
        // Only stores the flag; nothing reloads until resetAndReload or a refresh runs.
        this.mine = mine
    }

    /**
     * 设置页码
     */
    fun setPage(page: Int) {
        this.page = page
    }

    /**
     * 设置分页大小
     */
    fun setPageSize(pageSize: Int) {
        this.pageSize = pageSize
    }

    fun setRecyclerView(recyclerView: RecyclerView?) {
        // Only stores the reference; setupViews attaches the layout manager, adapter and listeners
        // to whichever views are held when it runs.
        this.recyclerView = recyclerView
    }

    /**
     * 设置 RefreshLayout
     */
    fun setRefreshLayout(refreshLayout: SwipeRefreshLayout?) {
        this.refreshLayout = refreshLayout
    }

    /**
     * 显示对话框（链式调用风格）
     */
    fun showIfNeeded(): CardTurnRecord {
        // Skips show when the dialog is already showing, so repeated calls are harmless.
        if (!isShowing()) {
            show()
        }
        return this
    }

    /**
     * 设置是否可取消
     */
    fun withCancelable(cancelable: Boolean): CardTurnRecord {
        setCancelable(cancelable)
        return this
    }

    /**
     * 设置是否点击外部可取消
     */
    fun withCanceledOnTouchOutside(cancel: Boolean): CardTurnRecord {
        setCanceledOnTouchOutside(cancel)
        return this
    }

    /**
     * 从外部获取 LifecycleOwner
     */
    fun getLifecycleOwner(): LifecycleOwner {
        return lifecycleOwner
    }

    /**
     * 从外部获取 accId
     */
    fun getAccId(): String {
        return accId
    }

    /**
     * 从外部获取当前页码
     */
    fun getPage(): Int {
        return page
    }

    /**
     * 从外部获取分页大小
     */
    fun getPageSize(): Int {
        return pageSize
    }

    fun requestRecords() {
        val json = JSONObject()
        // In all-records mode the body holds only actId, so no page is requested. In mine mode it
        // also holds userId, pageNum and pageSize, e.g. page 2 with pageSize 10 sends pageNum 2
        // and pageSize 10.
        json.put("actId", accId)
        if (mine) {  // 仅我的记录
            json.put("userId", Session.userId)
            json.put("pageNum", page)
            json.put("pageSize", pageSize)
        }

        ViewExtensions.prepareRequest()
        EasyHttp.post(lifecycleOwner)
            .api("/flipCard/awardRecordHB")
            .json(json.toString())
            .request(object: OnHttpListener<RecordBean> {
                override fun onHttpSuccess(result: RecordBean) {
                    // The refresh spinner is stopped before the code is checked, so it stops on
                    // every successful response.
                    refreshLayout?.isRefreshing = false

                    // Only code 200 counts as success; any other code gives the adapter an empty
                    // list and the empty layout, and shows the returned msg.
                    if (result.code != null && result.code == 200) {
                        // Page 0 hands the data to w0, and any later page hands it to k.
                        if (page == 0) {
                            recordAdapter.w0( result.data!!)
                        } else {
                            recordAdapter.k( result.data!!)
                        }

                        // D() is checked after the data is handed over, so the empty layout
                        // depends on what the adapter holds, not only on this response.
                        if (recordAdapter.D().isEmpty()) {
                            recordAdapter.s0(true)
                            recordAdapter.t0(mContext, R.layout.layout_empty) // 空页面
                        } else {
                            if (mine) {  // 我的记录逻辑正常处理
                                // A short page ends paging. With pageSize 10, 7 rows set
                                // NotLoading(true) and leave page unchanged. Exactly 10 rows set
                                // NotLoading(false) and move page from 0 to 1, so the next
                                // load-more asks for page 1.
                                if (result.data.size < pageSize) {
                                    loadMoreAdapter?.let {
                                        it.n()?.checkFullPage()
                                    }
                                    loadMoreAdapter?.q(LoadState.NotLoading(true))
                                } else {
                                    loadMoreAdapter?.q(LoadState.NotLoading(false))
                                    page++
                                }
                            } else { // 当页获取全部数据，不触发分页加载逻辑
                                // All records arrive in one response, so load-more is ended right
                                // away.
                                loadMoreAdapter?.let {
                                    it.n()?.checkFullPage()
                                }
                                loadMoreAdapter?.q(LoadState.NotLoading(true))
                            }
                        }
                    } else {
                        recordAdapter.s0(true)
                        recordAdapter.w0( ArrayList())
                        recordAdapter.t0(mContext, R.layout.layout_empty) // 空页面
                        Toaster.show(result.msg)
                    }
                }

                override fun onHttpFail(throwable: Throwable) {
                    // On failure the spinner stops, the load-more wrapper receives
                    // LoadState.Error, and the empty layout is set without handing over a new
                    // list.
                    refreshLayout?.isRefreshing = false
                    loadMoreAdapter?.q(LoadState.Error(throwable))
                    recordAdapter.s0(true)
                    recordAdapter.t0(mContext, R.layout.layout_empty) // 空页面
                }
            })
    }

    /**
     * 从外部获取最终的 RecyclerView
     */
    fun getRecyclerView(): RecyclerView? {
        return recyclerView
    }

    /**
     * 从外部获取最终的 RefreshLayout
     */
    fun getRefreshLayout(): SwipeRefreshLayout? {
        return refreshLayout
    }

    /**
     * Must run after onCreate has bound the views. It ends with resetAndReload, so the first
     * request goes out when the dialog is created.
     */
    fun setupViews() {
        recordAdapter
            .setItemLayout(R.layout.item_card_record_list
            ) { holder: ItemViewHolder, _: Int, item: RecordBean.RecordData ->
                val tvName = holder.getView(R.id.tv_name) as TextView
                val tvTime = holder.getView(R.id.tv_time) as TextView
                val tvLevel = holder.getView(R.id.tv_Level) as TextView
                val tvShopname = holder.getView(R.id.tv_shopname) as TextView
                tvName.setText(item.userName)
                tvTime.setText(item.stepTime)
                // Builds the level label from step, e.g. step 3 gives "第3关".
                tvLevel.setText("第" + item.step + "关")
                tvShopname.setText(item.goods?.goodsName)
            }

        refreshLayout?.setColorSchemeColors(Color.rgb(0x4C, 0xAF, 0xF3))
        refreshLayout?.setOnRefreshListener {
            // In mine mode without a user id, a pull only stops the spinner and loads nothing.
            if (mine) {  // 我的记录
                // 有登录用户Id才加载
                if (Session.userId.isNullOrEmpty()) {
                    refreshLayout?.isRefreshing = false
                } else {
                    resetAndReload()
                }
            } else {  // 全部记录
                resetAndReload()
            }
        }
        recyclerView?.setLayoutManager(LinearLayoutManager(mContext))

        // 创建带加载更多功能的适配器
        loadMoreAdapter = b.c(recordAdapter)
            .f(object: LoadMoreModule.Listener {
                override fun onLoad() {
                    // Load-more fetches only in mine mode with a logged-in user id; all-records
                    // mode is complete after its single response.
                    if (isMine() && !Session.userId.isNullOrEmpty()) {// 有登录用户Id才加载
                        requestRecords()
                    }
                }
                override fun isAllowLoading(): Boolean {
                    return !refreshLayout?.h()!!
                }
                override fun onFailRetry() {
                    Toaster.show("加载失败，请重新加载")
                }
            })
            .b()
        // 开启预加载功能
        loadMoreAdapter?.n()?.setPreloadSize(4)
        recyclerView?.adapter = loadMoreAdapter?.g()  // 设置带有加载更多功能的适配器到 RecyclerView
        // 首次加载
        resetAndReload()
    }

    /**
     * Read by the load-more listener to tell whether paging applies.
     */
    fun isMine(): Boolean {
        return mine
    }
}
