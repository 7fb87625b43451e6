/*
 * Shows a list of report categories fetched from the server, lets the user pick one, and forwards
 * its id together with the incoming serial to ReportSubmit1Activity. init reads the serial, wires
 * the confirm button and then calls setupRecyclerView, which installs the row binder and starts
 * requestReportLabels. The response is flattened into items and the first entry is preselected,
 * which matches selectedPosition's initial 0. So tapping confirm right after loading sends that
 * first id. Row taps update the three selection fields and redraw all rows.
 */
package com.app.libsview.tui_im.activity

import android.content.Intent
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.app.apackage.R
import com.app.apackage.base.kotlin.BaseActivity
import com.app.apackage.bean.DataList
import com.app.apackage.bean.Report
import com.chad.library.adapter4.BaseQuickAdapter
import com.gyf.immersionbar.ImmersionBar
import com.hjq.toast.Toaster
import org.json.JSONObject
import unnamed.ActivityReport1Binding
import unnamed.DeviceInfo
import unnamed.HttpClient
import okhttp3.Call
import unnamed.QuickListAdapter
import com.hjq.http.utils.callback.BeanCallback
import com.drake.serialize.intent.putExtras
import unnamed.setThrottledClickListener

class Report1Activity : BaseActivity<ActivityReport1Binding>() {
    /**
     * Index of the highlighted row; it starts at 0 so the first loaded row shows as selected.
     */
    private var selectedPosition = 0
    var serial = ""
    var selectedName = ""
    var selectedReportId = ""
    var adapter = QuickListAdapter<DataList>()
    var items = ArrayList<DataList>()
    override fun initImmersionBar() {
        super.initImmersionBar()
        ImmersionBar.with(this, false).apply {
            titleBarMarginTop(binding.titleBar.titleLayout)
            init()
        }
    }

    override fun createBinding(): ActivityReport1Binding {
        return ActivityReport1Binding.inflate(layoutInflater)
    }

    override fun init() {
        binding.titleBar.titleRight.visibility = View.GONE
        binding.titleBar.tvTitle.text = "举报信息"
        setThrottledClickListener(binding.titleBar.imgBack) { finish() }
        // The serial is copied into a field before the extra is removed below; a missing extra
        // becomes an empty string.
        serial = intent.getStringExtra("serial") ?: ""
        setIntent(Intent(intent))
        intent.removeExtra("serial")
        intent = null
        System.gc()
        setThrottledClickListener(binding.tvOk) {
            // Stays empty until the label list loads or a row is tapped, so confirming before the
            // request returns only shows the toast.
            if (selectedReportId.isEmpty()) {
                Toaster.show("请选择举报类型")
                return@setThrottledClickListener
            }
            val pairs = arrayOf<Pair<String, Any?>>(
                "item_Id" to selectedReportId,
                "serial" to serial
            )
            val intent = Intent(this, ReportSubmit1Activity::class.java)
            if (pairs.isNotEmpty()) {
                intent.putExtras(*pairs)
            }
            startActivity(intent)
        }
        setupRecyclerView()
    }

    private fun setupRecyclerView() {
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        adapter.setLayoutAndListener(
            R.layout.item_report1,
        ) { holder, position, item ->
            holder.getView<TextView>(R.id.tv_name).text = item.name
            // Tapping a row stores its values and redraws every row, so the previous row switches
            // back to the normal icon and this one gets the selected icon.
            holder.getView<RelativeLayout>(R.id.rl_item).setOnClickListener {
                selectedName = item.name
                selectedReportId = item.reportId
                selectedPosition = position
                adapter.notifyDataSetChanged()
            }

            if (selectedPosition == position)
                holder.setImageResource(R.id.icon_xuanze, R.mipmap.icon_btn_select)
            else
                holder.setImageResource(R.id.icon_xuanze, R.mipmap.icon_btn_normal)
        }
        adapter.isStateViewEnable = true
        adapter.setItemAnimation(BaseQuickAdapter.AnimationType.SlideInBottom)
        binding.recyclerView.adapter = adapter
        requestReportLabels()
    }

    private fun requestReportLabels() {
        val jsonObject = JSONObject()
        jsonObject.put("userid", DeviceInfo.userId)
        HttpClient.url("https://api.example/app/other/reportLabelList").body(jsonObject.toString())
            .prepare()
            .build()
            .enqueue(object : BeanCallback<Report>(Report()) {
                override fun onError(error: Call?, message: String?) {}
                override fun onResponse(result: Report) {
                    if (result.code == 200) {
                        // Each entry of data is a group whose dataList is appended in order, so
                        // groups of 2 and 3 labels give five rows.
                        for (i in 0 until result.data!!.size) {
                            for (i1 in 0 until result.data!![i].dataList!!.size) {
                                items.add(result.data!![i].dataList!![i1])
                            }
                        }

                        // Only a non-empty result sets the selection; the first label becomes the
                        // default choice.
                        if (items.size > 0) {
                            selectedName = items[0].name
                            selectedReportId = items[0].reportId
                            adapter.submitList(items)
                        }
                    }
                }
            })
    }
}
