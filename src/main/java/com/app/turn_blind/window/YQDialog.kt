/*
 * A bottom popup that fetches the current user's invite records and lists each invitee's time,
 * name and circular avatar. onCreate binds the close button and the list, configures the adapter,
 * then sends one network request. The response either fills the adapter or switches it to an empty
 * state view. Views and adapter must be ready before the request is sent, because its callback
 * writes into the adapter.
 */
package com.app.turn_blind.window

import android.content.Context
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.app.turn_blind.R
import com.app.turn_blind.bean.InviteList
import com.app.turn_blind.bean.InviteRecord
import com.bumptech.glide.Glide
import com.hjq.toast.Toaster
import com.lxj.xpopup.core.BottomPopupView
import org.json.JSONObject
import okhttp3.Call
import unnamed.DeviceInfo
import unnamed.HttpClient
import unnamed.QuickListAdapter
import com.hjq.http.utils.callback.BeanCallback
import unnamed.setThrottledClickListener

class YQDialog(context: Context) : BottomPopupView(context) {
    /**
     * This adapter is shared by initAdapter, showEmpty and the response callback. Its state view
     * is enabled so that an empty list can show a layout instead of blank space.
     */
    private val adapter = QuickListAdapter<InviteList>()
    lateinit var iv_close: ImageView
    lateinit var rvList: RecyclerView
    var pageNum=0
    var pageSize=10
    private val context = context
    override fun getImplLayoutId(): Int {
        return R.layout.yq_dialog
    }
    private fun initAdapter(){
        adapter.isStateViewEnable = true
        adapter.setLayoutAndListener(
            R.layout.item_yq,
            { holder, i, item ->
                holder.setText(R.id.tv_time,item.createTime)
                holder.setText(R.id.tv_name,item.inviteeName)
                // The cast assumes that img_avatar in item_yq is an ImageView.
                val img = holder.getView(R.id.img_avatar) as ImageView
                // Avatars are loaded circle-cropped, and a failed load shows default_avatar
                // instead.
                Glide.with(this)
                    .load(item.inviteeIcon)
                    .circleCrop()
                    .error(R.drawable.default_avatar)
                    .into(img)
            }
        )
        // A layout manager is required before the RecyclerView can lay out any rows from the
        // adapter.
        rvList.layoutManager= LinearLayoutManager(context)
        rvList.adapter=adapter
    }
    private fun initCloseButton(){
        // Throttled so rapid repeated taps do not call dismiss() several times.
        iv_close.setThrottledClickListener { dismiss() }
    }
    override fun onCreate() {
        super.onCreate()
        // The views are looked up before initCloseButton and initAdapter, which read these
        // lateinit fields. Reversing the order would throw UninitializedPropertyAccessException.
        iv_close = findViewById(R.id.iv_close)
        rvList = findViewById(R.id.rv_list)
        initCloseButton()
        initAdapter()
        loadInviteRecords()
    }
    override fun onShow() {
        super.onShow()
    }
    override fun onDismiss() {
        super.onDismiss()
    }
    /**
     * Installs the empty layout as the state view, then submits an empty list so that layout is
     * displayed and any earlier rows are cleared.
     */
    fun showEmpty(){
        adapter.setStateViewLayout(getContext()!!,R.layout.layout_empty)
        adapter.submitList(mutableListOf())
    }
    fun loadInviteRecords(){
        val jsonObject=JSONObject()
        jsonObject.put("userId", DeviceInfo.userId)
        jsonObject.put("source",1)
        // Sends userId and a fixed source of 1 as a JSON body, and parses the reply into a fresh
        // InviteRecord.
        HttpClient.post("https://api.app.example/app/apkInfo/inviteRecord")
            .body(jsonObject.toString()).json()
            .build()
            .enqueue(object: BeanCallback<InviteRecord>(InviteRecord()){
                override fun onResponse(result: InviteRecord) {
                    if (result.code == 200) {
                        // A null list1 and an empty list1 both end in showEmpty, which replaces
                        // whatever was submitted on the line before.
                        result.data?.list1?.let { adapter.submitList(it) }
                        if(result.data?.list1.isNullOrEmpty()){
                            showEmpty()
                        }
                    }else{
                        // For any code other than 200, only the message is toasted and the list is
                        // left unchanged.
                        Toaster.show(result!!.msg)
                    }
                }
                override fun onError(error: Call?, message: String?) {
                    // A request failure shows the empty state rather than an error message.
                    showEmpty()
                }
            })
    }
}
