/*
 * Handles WeChat SDK callbacks. onCreate passes the launching intent to the shared API, which
 * reports the outcome back to onResp. onResp picks a toast from the response error code and the
 * action stored in DeviceInfo.currentAction. For authorization and transfer outcomes it also sets
 * a code on resultMessage and dispatches it through eventDispatcher, and it ends by closing the
 * activity. getInvitationCode separately posts the user id as JSON to an invitation-code endpoint.
 */
package com.torvalio.dream.wxapi;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.hjq.toast.Toaster;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import com.hjq.http.utils.callback.BeanCallback;

import okhttp3.Call;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ActionMessage;
import unnamed.DeviceInfo;
import unnamed.EventDispatcher;
import unnamed.HttpClient;
import unnamed.WeChatShareHelper;

public class WXEntryActivity extends AppCompatActivity implements IWXAPIEventHandler {
    /**
     * Shared by every onResp branch that reports back; only a successful authorization sets data,
     * while the others set just a code.
     */
    public ActionMessage<String> resultMessage = new ActionMessage<>();
    public EventDispatcher eventDispatcher = new EventDispatcher();

    /**
     * Builds the body {"userId": ...} from DeviceInfo.userId and sends it asynchronously; a
     * JSONException from put is rethrown unchecked.
     */
    public final void getInvitationCode() {
        JSONObject data = new JSONObject();
        try {
            data.put("userId", DeviceInfo.userId);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        HttpClient.post("https://api.example/app/yxManager/invitationCode")
                .setJsonBody(data.toString())
                .build()
                .execute()
                .enqueue(new BeanCallback<String>(new String()) {
                    @Override
                    public void onResponse(String response) {
                    }

                    @Override
                    public void onError(Call apiError, String message) {

                    }
                });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Called before super.onCreate; the SDK reports the parsed request or response back to
        // this activity's onReq or onResp.
        WeChatShareHelper.getInstance().api.handleIntent(getIntent(), this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onReq(BaseReq req) {

    }

    @Override
    public void onResp(BaseResp resp) {
        // Only cancel, denial and success are handled; any other error code goes straight to
        // finish with no toast or dispatch.
        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                // A string switch throws NullPointerException on null, so currentAction must be set
                // before the SDK call returns here. Unlisted types only close the activity.
                switch (DeviceInfo.currentAction) {
                    case "授权":
                        Toaster.show("授权取消");
                        resultMessage.setCode(232644050);
                        eventDispatcher.dispatch(resultMessage);
                        break;
                    case "分享":
                        Toaster.show("分享取消");
                        break;
                    case "领取转账":
                        Toaster.show("取消领取转账");
                        break;
                }
                break;
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                switch (DeviceInfo.currentAction) {
                    case "授权":
                        Toaster.show("授权拒绝");
                        resultMessage.setCode(232644051);
                        eventDispatcher.dispatch(resultMessage);
                        break;
                    case "分享":
                        Toaster.show("分享拒绝");
                        break;
                    case "领取转账":
                        Toaster.show("拒绝领取转账");
                        break;
                }
                break;
            case BaseResp.ErrCode.ERR_OK:
                // Success matches more action names than the failure cases do; the two extra share
                // actions only show a toast.
                switch (DeviceInfo.currentAction) {
                    case "授权":
                        Toaster.show("授权成功");
                        // The cast holds only when the response comes from a SendAuth request, so
                        // currentAction "授权" must match an auth request.
                        String code = ((SendAuth.Resp) resp).code;
                        resultMessage.setCode(232644049);
                        resultMessage.setData(code);
                        eventDispatcher.dispatch(resultMessage);
                        break;
                    case "一番赏分享":
                        Toaster.show("一番赏分享成功");
                        break;
                    case "分享":
                        Toaster.show("分享成功");
                        break;
                    case "翻卡口令分享":
                        Toaster.show("翻卡口令分享成功");
                        break;
                    case "领取转账":
                        Toaster.show("领取转账成功");
                        // Transfer success dispatches a code but sets no data.
                        resultMessage.setCode(232644052);
                        eventDispatcher.dispatch(resultMessage);
                        finish();
                        break;
                }
                break;
        }
        // Reached on every path, including unhandled error codes and unmatched action names.
        finish();
    }
}
