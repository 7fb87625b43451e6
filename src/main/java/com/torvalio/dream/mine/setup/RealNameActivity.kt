/*
 * Shows the stored real-name record read-only when both of its values exist, and lets the user
 * switch into edit mode. It validates the entered name and 18-character ID number and posts them
 * to the server. init captures the stored idNum and realName once, and the tvVerify toggle clears
 * the fields or restores them from those captured values. tvConfirm validates the input and calls
 * submitRealName. On success, RealNameAuthCallback writes the accepted values back into
 * DeviceInfo.userInfo.isAuthen and closes the activity.
 */
package com.torvalio.dream.mine.setup

import android.text.InputFilter
import android.view.View
import com.app.apackage.base.kotlin.BaseActivity
import com.gyf.immersionbar.ImmersionBar
import com.hjq.toast.Toaster
import com.torvalio.dream.R
import com.torvalio.dream.data.Cash
import com.tencent.qcloud.tuikit.tuichat.util.TUIChatLog
import org.json.JSONException
import org.json.JSONObject
import okhttp3.Call
import unnamed.ChineseInputFilter
import unnamed.DeviceInfo
import unnamed.HttpClient
import unnamed.RealNameBinding
import com.hjq.http.utils.callback.BeanCallback
import unnamed.RewardCodes
import unnamed.TextValidator
import unnamed.setThrottledClickListener

class RealNameActivity : BaseActivity<RealNameBinding>() {



    override fun initImmersionBar() {
        super.initImmersionBar()
        ImmersionBar.with(this, false)
            .titleBarMarginTop(binding.titleBar)
            .statusBarColorInt(getResources().getColor(R.color.white))
            .init()
    }

    override fun createBinding() = RealNameBinding.inflate(layoutInflater)

    override fun init() {
        RewardCodes.track("0410","1")

        // Both values are force-unwrapped, so isAuthen and its two fields must be non-null before
        // this screen opens. Empty strings pass and just skip the locked display below.
        val idNum = DeviceInfo.userInfo.isAuthen?.idNum!!
        val realName = DeviceInfo.userInfo.isAuthen?.realName!!

        binding.tvTitle.text = "实名认证"

        binding.imgBack.setThrottledClickListener {
            RewardCodes.track("GR120401","2")

            finish()
        }

        // The length filter caps input at 18 characters and the confirm check rejects anything
        // shorter, so only exactly 18 characters get submitted.
        binding.etIdNum.setFilters(arrayOf(
            ChineseInputFilter(),
            InputFilter.LengthFilter(18)
        ))

        // Shows the verified state only when both stored values are non-empty: the inputs are
        // disabled, confirm is hidden, and tvVerify appears so the user can edit.
        if (idNum.isNotEmpty() && realName.isNotEmpty()) {
            binding.etRealName.setText(realName)
            binding.etIdNum.setText(idNum)
            binding.tvStatus.text = "已实名认证"
            binding.tvConfirm.visibility = View.GONE
            binding.etRealName.isFocusable = false
            binding.etRealName.isFocusableInTouchMode = false
            binding.etRealName.isEnabled = false
            binding.etIdNum.isFocusable = false
            binding.etIdNum.isFocusableInTouchMode = false
            binding.etIdNum.isEnabled = false

            binding.tvVerify.visibility = View.VISIBLE





        }
        binding.tvVerify.setThrottledClickListener {
            // tvVerify's own text is the only record of the mode. "修改" enters edit mode and
            // relabels the button "取消", and "取消" returns to the locked state.
            if (binding.tvVerify.text.toString() == "修改") {
                RewardCodes.track("GR120402","2")

                binding.etRealName.isFocusable = true
                binding.etRealName.isFocusableInTouchMode = true
                binding.etRealName.isEnabled = true

                binding.etIdNum.isFocusable = true
                binding.etIdNum.isFocusableInTouchMode = true
                binding.etIdNum.isEnabled = true

                binding.tvVerify.text = "取消"
                binding.tvConfirm.visibility = View.VISIBLE

                // Both fields are cleared so the user types both values again. Cancelling restores
                // the values captured in init, not what was typed.
                binding.etRealName.setText("")
                binding.etIdNum.setText("")


            } else if (binding.tvVerify.text.toString() == "取消") {
                RewardCodes.track("GR120406","2")

                binding.etRealName.isFocusable = false
                binding.etRealName.isFocusableInTouchMode = false
                binding.etRealName.isEnabled = false

                binding.etIdNum.isFocusable = false
                binding.etIdNum.isFocusableInTouchMode = false
                binding.etIdNum.isEnabled = false

                binding.tvVerify.text = "修改"
                binding.tvConfirm.visibility = View.GONE

                binding.etRealName.setText(realName)
                binding.etIdNum.setText(idNum)


            }
        }

        binding.tvConfirm.setThrottledClickListener{
            RewardCodes.track("GR120405","2")

            // These locals shadow the stored realName and idNum from init. Trimming matters for
            // the length check: 18 typed characters with a leading space trim to 17 and are
            // rejected as too short.
            val realName = binding.etRealName.text.toString().trim()
            val idNum = binding.etIdNum.text.toString().trim()

            // The checks run in order and stop at the first failure, which shows one toast. Only
            // input that passes all four reaches submitRealName.
            if (realName.isEmpty()){
                Toaster.show("请填写真实姓名")
            }else if (!TextValidator.getInstance().isChineseText(realName)){
                Toaster.show("姓名里包含其他字符")
            }else if (idNum.isEmpty()){
                Toaster.show("请完善证件号码")
            }else if (idNum.length<18){
                Toaster.show("证件号码长度不够")
            }else{
                submitRealName(realName, idNum)
            }
        }
    }

    /**
     * result1 is the name and result2 the ID number. RealNameAuthCallback takes them in the
     * opposite order, idNum first. A JSONException is rethrown unchecked.
     */
    fun submitRealName(result1: String, result2: String) {
        val json = JSONObject().apply {
            try {
                put("userId", DeviceInfo.userId)
                put("realName", result1)
                put("idNum", result2)
            } catch (e: JSONException) {
                throw RuntimeException(e)
            }
        }

         HttpClient.request("https://api.example/app/authenRecord/realNameAuthen").jsonBody(json.toString())
             .withDefaults().build().enqueue(RealNameAuthCallback(result2, result1, this, Cash()))
    }



    /**
     * This is a nested class, not an inner one, so it reaches the screen only through the activity
     * passed in, which it finishes on success.
     */
    class RealNameAuthCallback(
        private val idNum: String,
        private val realName: String,
        private val activity: RealNameActivity,
        cash : Cash
    ) :
        BeanCallback<Cash>(cash) {
        override fun onResponse(result: Cash) {
                // On 200 the cached record is updated, so reopening the screen shows the verified
                // state. Any other code leaves the cache and the screen open and shows the server
                // message.
                if (result.code == 200) {
                    Toaster.show(result.msg)
                    DeviceInfo.userInfo.isAuthen?.idNum =  idNum
                    DeviceInfo.userInfo.isAuthen?.realName = realName
                    activity.finish()
                } else {
                    Toaster.show(result.msg)
                }

            }

            /**
             * A network failure shows a fixed toast, logs under "imss", and leaves the screen
             * open.
             */
            override fun onError(error: Call, message: String) {
                Toaster.show("请求失败")
                TUIChatLog.i("imss","sb")
            }
        }

}
