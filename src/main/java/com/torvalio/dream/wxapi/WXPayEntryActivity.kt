/*
 * Receives WeChat SDK callbacks for payment results. onCreate and onNewIntent pass the launching
 * intent to an IWXAPI built with WeChatConfig.APP_ID, and the SDK then calls onReq or onResp on
 * this activity. onResp turns a payment response into a toast, a log line and an ActionMessage
 * dispatched through EventDispatcher, then closes the activity. api is created in onCreate, which
 * must run before onNewIntent uses it.
 */
package com.torvalio.dream.wxapi

import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.app.apackage.utils.MyLog
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import unnamed.ActionMessage
import unnamed.EventDispatcher
import unnamed.WeChatConfig
class WXPayEntryActivity : AppCompatActivity(), IWXAPIEventHandler {

    lateinit var api: IWXAPI

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        api = WXAPIFactory.createWXAPI(this, WeChatConfig.APP_ID)

        api.handleIntent(getIntent(), this)


    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // setIntent keeps getIntent() in step with the newest intent, and the new intent also goes
        // to the SDK so its result is handled.
        setIntent(intent)
        api.handleIntent(intent, this)
    }


    override fun onReq(req: BaseReq) {

    }

    override fun onResp(resp: BaseResp) {
        MyLog.i("onPayFinish, errCode = " + resp.errCode)
        // Responses of any other type skip everything, including finish(), so the activity stays
        // open.
        if (resp.type == 5) { // 5: 微信支付结果

            // Success posts 12303291. Cancel and ERR_COMM share 13421772 and carry errCode as
            // data so receivers can tell them apart. Any other errCode posts nothing but still
            // reaches finish().
            when (resp.errCode) {
                BaseResp.ErrCode.ERR_OK -> {

                    Toast.makeText(this, "支付成功", Toast.LENGTH_SHORT).show()

                    MyLog.i("onResp: resp.errCode = ${BaseResp.ErrCode.ERR_OK}   支付成功")


                    val actionMessage = ActionMessage<Any>()
                    actionMessage.code = 12303291
                    EventDispatcher().dispatch(actionMessage)
                    // The finish() after the when block also runs, so a successful payment calls
                    // finish() twice.
                    finish()
                }
                BaseResp.ErrCode.ERR_USER_CANCEL -> {
                    MyLog.i("onResp: resp.errCode = ${BaseResp.ErrCode.ERR_USER_CANCEL}  用户取消")
                    Toast.makeText(this, "用户取消支付", Toast.LENGTH_SHORT).show()
                    val actionMessage = ActionMessage<Any>()
                    actionMessage.code = 13421772
                    actionMessage.data = resp.errCode
                    EventDispatcher().dispatch(actionMessage)
                }
                BaseResp.ErrCode.ERR_COMM -> {
                    Toast.makeText(this, "支付错误", Toast.LENGTH_SHORT).show()
                    MyLog.i("onResp: resp.errCode = ${BaseResp.ErrCode.ERR_COMM}  支付错误")
                    val actionMessage = ActionMessage<Any>()
                    actionMessage.code = 13421772
                    actionMessage.data = resp.errCode
                    EventDispatcher().dispatch(actionMessage)
                }
            }

            finish()
        }
    }

}
