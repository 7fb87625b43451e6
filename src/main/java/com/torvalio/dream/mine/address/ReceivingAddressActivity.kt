/*
 * Shows the signed-in user's receiving addresses, fetched from the server, and lets the user add,
 * edit, delete or, in picker mode, choose one. init reads the mode, wires the header buttons and
 * starts loadAddressList, which builds a fresh adapter with its click handlers on every successful
 * response. A delete click opens a confirmation popup, and the confirmed position comes back
 * through onEventBusCome before deleteAddress sends the request and reloads the list. Edit and add
 * both open AddAddressActivity, with different "AddressType" extras.
 */
package com.torvalio.dream.mine.address

import android.app.Activity
import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import com.app.apackage.base.kotlin.BaseActivity
import com.chad.library.adapter4.BaseQuickAdapter
import com.drake.serialize.intent.openActivity
import com.gyf.immersionbar.ImmersionBar
import com.hjq.toast.Toaster
import com.torvalio.dream.R
import com.torvalio.dream.data.AddressListResult
import org.json.JSONObject
import unnamed.ActionMessage
import unnamed.ActivityReceivingAddressBinding
import com.chad.library.adapter4.util.addOnDebouncedChildClick
import com.chad.library.adapter4.util.setOnDebouncedItemClick
import unnamed.AddressAdapter
import unnamed.DeviceInfo
import unnamed.HttpClient
import okhttp3.Call
import com.hjq.http.utils.callback.BeanCallback
import unnamed.RewardCodes
import com.lxj.xpopup.XPopup
import unnamed.setThrottledClickListener

class ReceivingAddressActivity : BaseActivity<ActivityReceivingAddressBinding>() {
    private lateinit var adapter: AddressAdapter
    /**
     * Picker mode is the string "1"; init fills this from the intent.
     */
    private var type = "-1"
    /**
     * Address count from the last successful load, starting at 1 before any load, and passed to
     * the add screen as "mdateSize".
     */
    var dateSize = 1
    override fun initImmersionBar() {
        super.initImmersionBar()
        val with = ImmersionBar.with(this, false)
        // Pushes the title bar down by the status bar height, so the bar is not drawn under it.
        with.titleBarMarginTop(binding.titleBar)
        with.init()
    }

    override fun isEventBusEnabled(): Boolean {
        return true
    }

    /**
     * Only asks for confirmation: the deletion itself starts in onEventBusCome, so the list
     * position has to travel inside the popup's event.
     */
    private fun showDeleteDialog(position: Int) {
        RewardCodes.track("04080102", "1")
        XPopup.Builder(this)
            .hasShadowBg(true).navigationBarColor(resources.getColor(R.color.white))
            .asCustom(
                // the popup posts event 8947848 with this position once the deletion is confirmed
                DeletePopup(
                    this,
                    8947848,
                    position
                )
            )
            .show()
    }

    /**
     * Shows the server's message and reloads the list on any response, without checking its code,
     * so the screen shows the server's current state.
     */
    private fun deleteAddress(addressId: String) {
        val jsonBody = JSONObject()
        jsonBody.put("userid", DeviceInfo.meUserid)
        jsonBody.put("addressId", addressId)
        HttpClient.newRequest("https://app.example/app/myManage/deleteAddress")
            .jsonBody(jsonBody.toString())
            .prepare()
            .build()
            .enqueue(object : BeanCallback<AddressListResult>(AddressListResult()) {
                override fun onResponse(result: AddressListResult) {
                    Toaster.show(result.msg)
                    loadAddressList()
                }

                override fun onError(error: Call, message: String) {

                }
            })
    }


    /**
     * Each successful load replaces the layout manager and the adapter, so the click handlers
     * below are attached again to the new adapter every time.
     */
    private fun loadAddressList() {
        val jsonBody = JSONObject()
        jsonBody.put("userid", DeviceInfo.meUserid)
        HttpClient.newRequest("https://app.example/app/myManage/selectAddress")
            .jsonBody(jsonBody.toString())
            .prepare()
            .build()
            .enqueue(object : BeanCallback<AddressListResult>(AddressListResult()) {
                override fun onResponse(result: AddressListResult) {
                    if (result.code == 200) {
                        // Taken from the response before the list is shown, so the add button
                        // always sends the latest count.
                        dateSize = result.data!!.size
                        val rv = binding.rvAddress
                        rv.layoutManager = LinearLayoutManager(this@ReceivingAddressActivity)
                        adapter = AddressAdapter()
                        adapter.setItemAnimation(BaseQuickAdapter.AnimationType.AlphaIn)
                        adapter.animationEnable = true
                        adapter.isStateViewEnable = true
                        adapter.submitList(result.data)
                        // The state view is enabled, so an empty list shows layout_empty instead
                        // of a blank area.
                        adapter.setStateViewLayout(rv.context, R.layout.layout_empty)
                        // Child clicks are debounced for 1000 ms, so a quick double tap opens one
                        // dialog, not two.
                        adapter.addOnDebouncedChildClick(R.id.ll_delete, 1000L) { _, _, position ->
                            RewardCodes.track("GR120202", "2")
                            showDeleteDialog(position)
                        }
                        // Edit mode sends "AddressType" "2" along with the item's id and fields,
                        // so the form opens filled in; the add button sends "1" instead.
                        adapter.addOnDebouncedChildClick(R.id.ll_edit, 1000L) { baseQuickAdapter, _, position ->
                            RewardCodes.track("GR120203", "2")
                            baseQuickAdapter.getItem(position)?.let { itemData ->
                                this@ReceivingAddressActivity.openActivity<AddAddressActivity>(
                                    "AddressType" to "2",
                                    "Address_id" to itemData.addressId,
                                    "Address_userName" to itemData.username,
                                    "Address_phone" to itemData.phone,
                                    "Address_areaName" to itemData.areaName,
                                    "Address_areaDetaile" to itemData.areaDetaile,
                                    "Address_areaStatus" to itemData.areaStatus
                                )
                            }
                        }
                        // Item clicks do something only in picker mode; otherwise a tap on a row
                        // has no effect.
                        adapter.setOnDebouncedItemClick(800L) { baseQuickAdapter, _, position ->
                            // opened for picking an address: hand the chosen one back to the caller
                            if (type == "1") {
                                baseQuickAdapter.getItem(position)?.let { itemData ->
                                    val extras = Intent()
                                    extras.putExtra("address", itemData)
                                    // The result is set before finish(), so the caller receives
                                    // the chosen address in the "address" extra.
                                    setResult(Activity.RESULT_OK, extras)
                                    finish()
                                } ?: let { Toaster.show("数据有误，请重新选择") }
                            }
                        }
                        rv.adapter = adapter
                    } else {
                        Toaster.show(result.msg)
                    }
                }

                override fun onError(error: Call, message: String) {

                }
            })
    }


    override fun createBinding(): ActivityReceivingAddressBinding =
        ActivityReceivingAddressBinding.inflate(layoutInflater)

    override fun init() {
        RewardCodes.track("040801", "1")
        binding.tvTitle.text = "收货地址"
        binding.imgBack.setThrottledClickListener {
            RewardCodes.track("GR120201", "2")
            finish()
        }
        // The string template turns a missing extra into the text "null", so without the extra
        // type never equals "1" and picker mode stays off.
        type = "${intent.getStringExtra("type")}"
        binding.btAddAddress.setThrottledClickListener {
            RewardCodes.track("GR120204", "2")
            openActivity<AddAddressActivity>(
                "mdateSize" to dateSize,
                "AddressType" to "1"
            )
        }
        // With an empty user id no request is made, so the list and the adapter are never built.
        if (DeviceInfo.meUserid.isNotEmpty()) {
            loadAddressList()
        }
    }


    override fun onEventBusCome(event: ActionMessage<*>) {
        if (event.code == 1118481) {
            // reload the list
            loadAddressList()
        } else if (event.code == 8947848) {
            // deletion confirmed in DeletePopup; the event carries the item position
            val position = event.data as Int
            // adapter is lateinit and set only by a successful load, so this branch needs the list
            // to have loaded, which is the only way the delete popup can be opened.
            val itemData = adapter.getItem(position) as AddressListResult.Data
            deleteAddress(itemData.addressId!!)
        }
    }

}
