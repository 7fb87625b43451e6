/*
 * Shows a money transfer that was sent to the current user, passed in through the "checkTransfer"
 * intent extra, and lets the user claim it. Tapping the confirm button posts a claim to
 * "/news/getTransferUser". On a response code of 200 the server's record replaces the held one,
 * the screen is redrawn, and a custom IM message about the claim goes to the transfer's user.
 * InitView both renders the record and sets the activity result, so the screen that launched this
 * one gets the latest record and an "isGet" flag after every redraw.
 */
package com.tencent.qcloud.tuikit.tuichat.classicui.page.luckybag;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.apackage.base.java.BaseActivity;
import com.app.apackage.utils.MyLog;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSendCallback;
import com.tencent.qcloud.tuicore.util.ToastUtil;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.bean.CheckTransfer;
import com.tencent.qcloud.tuikit.tuichat.bean.CustomHelloMessage;
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.viewholder.custom.HttpDateKt;
import com.tencent.qcloud.tuikit.tuicontact.classicui.widget.TextMessage1Bean;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.DeviceInfo;
import unnamed.DateUtils;
import unnamed.HttpListener;

public class GetTransferMoneyActivity extends BaseActivity {
    private RelativeLayout rl_tab;
    private ImageView img_back;
    private ImageView icon_img;
    private TextView tv_telite;
    private TextView tv_money;
    private RelativeLayout rl_transfer_time;
    private TextView tv_transfer_time;
    private RelativeLayout rl_refund_time;
    private TextView tv_refund_time;
    private TextView tv_OK;

    /**
     * Record on display, first read from the launching intent and later replaced by the server's
     * data after a successful claim; InitView and HttpDataIs both read it, so it must be set
     * before either runs.
     */
    private CheckTransfer.Data mCheckTransfer;
    /**
     * Set true by a status of "2" and false by "1"; any other status leaves the value from the
     * previous render, which starts as false.
     */
    private boolean OpenisGet = false;

    @Override
    public int inflateLayoutId() {
        return R.layout.get_transfer_money_activity;
    }

    @Override
    public void Start() {

    }

    @Override
    public void Destroy() {

    }

    @Override
    public void initClick() {
        // Only these two views send taps to viewClick; the other bound views are display-only.
        appendClick(img_back);
        appendClick(tv_OK);
    }

    @Override
    public void initView() {
        rl_tab = findViewById(R.id.rl_tab);
        img_back = findViewById(R.id.img_back);
        icon_img = findViewById(R.id.icon_img);
        tv_telite = findViewById(R.id.tv_telite);
        tv_money = findViewById(R.id.tv_money);
        rl_transfer_time = findViewById(R.id.rl_transfer_time);
        tv_transfer_time = findViewById(R.id.tv_transfer_time);
        rl_refund_time = findViewById(R.id.rl_refund_time);
        tv_refund_time = findViewById(R.id.tv_refund_time);
        tv_OK = findViewById(R.id.tv_OK);

        ImmersionBar.with(this).titleBarMarginTop(rl_tab).keyboardEnable(true).statusBarDarkFont(true).navigationBarDarkIcon(true).autoDarkModeEnable(true).statusBarColor(R.color.white).navigationBarColor(R.color.white).init();

        // The extras are read after all views are bound because InitView writes into those views
        // at once.
        Intent intent = getIntent();
        if (intent != null) {
            mCheckTransfer = intent.getExtras().getParcelable("checkTransfer");
            InitView();
        }

    }

    @Override
    public void initData() {

    }

    @Override
    public void viewClick(View v) {
        if (v.getId() == R.id.img_back) {
            finish();
        } else if (v.getId() == R.id.tv_OK) {
            HttpDataIs();
        }
    }


    /**
     * Builds the claim body from the current user's id and the displayed record's user id and id,
     * with type fixed at 1; a JSONException is rethrown unchecked rather than sending an
     * incomplete body.
     */
    private void HttpDataIs(){
        JSONObject jsonObject =new JSONObject();
        try {
            jsonObject.put("userid", DeviceInfo.userId);
            jsonObject.put("hzuserid", mCheckTransfer.getUserid());
            jsonObject.put("id",mCheckTransfer.getId());
            jsonObject.put("type",1);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }



        HttpDateKt.GetTransferUser(this,jsonObject.toString(), "/news/getTransferUser", new HttpListener<CheckTransfer>() {
            @Override
            public void onHttpSuccess(CheckTransfer result) {
                // Only code 200 counts as success. Any other code, or an onHttpFail, shows the
                // failure toast and leaves the shown record and the activity result unchanged.
                if (result.getCode()==200){
                    ToastUtil.toastLongMessage("领取成功");
                    mCheckTransfer = result.getData();
                    InitView();
                    // Reads the record just returned by the server, not the one the screen opened
                    // with, so the message goes to the user id that record carries.
                    SendGet(mCheckTransfer.getUserid(),mCheckTransfer.getUsername(),mCheckTransfer.getId());
                }else {
                    ToastUtil.toastLongMessage("领取失败");
                }

            }

            @Override
            public void onHttpFail() {
                ToastUtil.toastLongMessage("领取失败");
            }
        });





    }



    /**
     * Redraws the icon, the amount prefixed with a currency sign, and the creation time, with
     * DateUtils.formatTime given a fallback string. The status then decides whether the confirm
     * button shows. A status other than "1" or "2" leaves the button and title as they were.
     */
    private void InitView(){

            icon_img.setBackgroundResource(R.drawable.icon_shouk);
            tv_money.setText("￥ "+mCheckTransfer.getPrice());


            String str = DateUtils.formatTime(mCheckTransfer.getCreateTime(),1,"无");
            tv_transfer_time.setText(str);

            if (mCheckTransfer.getStatus().equals("1")){
                tv_OK.setVisibility(View.VISIBLE);
                tv_telite.setText("待您收款");
                OpenisGet = false;
            }else if (mCheckTransfer.getStatus().equals("2")){
                tv_OK.setVisibility(View.GONE);
                tv_telite.setText("您已收款");
                OpenisGet = true;
            }


            // Both branches return RESULT_OK with the record and differ only in "isGet". For
            // example, a claim whose response carries status "2" hands the caller "OK" together
            // with the updated record.
            Intent intent = new Intent();
            if (OpenisGet){
                intent.putExtra("isGet", "OK");
                intent.putExtra("checkTransfer", mCheckTransfer);
                setResult(Activity.RESULT_OK, intent);
            }else {
                intent.putExtra("isGet", "NO");
                intent.putExtra("checkTransfer", mCheckTransfer);
                setResult(Activity.RESULT_OK, intent);
            }

    }


    /**
     * Builds a CustomHelloMessage with the current user as sender and the given user as receiver,
     * type 102 and kind 2, and serializes it with Gson. It is sent as a one-to-one custom message
     * to userid, with the group id null. Of the callbacks, only onSuccess acts, and it only writes
     * a log line.
     */
    private void SendGet(String userid,String username,String redid){
        CustomHelloMessage customHelloMessage = new CustomHelloMessage();
        customHelloMessage.setSendId(DeviceInfo.userId);
        customHelloMessage.setSendName(DeviceInfo.getUserInfo().getUsername());
        customHelloMessage.setReceiveId(userid);
        customHelloMessage.setReceiveName(username);
        customHelloMessage.setRemark("转账已被领取");
        customHelloMessage.setSendspecies(2);
        customHelloMessage.setChatspecies(1);
        customHelloMessage.setRedId(redid);
        customHelloMessage.setType(102);


        customHelloMessage.setKind(2);
        customHelloMessage.setDisplayString("转账已被领取");
        customHelloMessage.setText("转账已被领取");
        Gson gson = new Gson();
        String model ;

        model = gson.toJson(customHelloMessage);

        TUIMessageBean messageBase = buildCustomMessage(model, null, null);


        V2TIMManager.getMessageManager()
                .sendMessage(messageBase.getV2TIMMessage(), userid, null, V2TIMMessage.V2TIM_PRIORITY_DEFAULT,
                        false, null, new V2TIMSendCallback<V2TIMMessage>() {
                            @Override
                            public void onProgress(int progress) {

                            }

                            @Override
                            public void onSuccess(V2TIMMessage v2TIMMessage) {
                                MyLog.log("成功");
                            }

                            @Override
                            public void onError(int code, String desc) {

                            }
                        });
    }


    /**
     * Turns the JSON text into bytes with the platform default charset and creates a custom
     * V2TIMMessage with message extension enabled. It then wraps that message in a
     * TextMessage1Bean, calling setCommonAttribute before onProcessMessage, and returns the bean
     * so its underlying message can be sent.
     */
    public static TUIMessageBean buildCustomMessage(String param, String description, byte[] extension) {
        V2TIMMessage v2TIMMessage = V2TIMManager.getMessageManager()
                .createCustomMessage(param.getBytes(), description, extension);
        v2TIMMessage.setSupportMessageExtension(true);

        TUIMessageBean messageBase = new TextMessage1Bean();
        messageBase.setCommonAttribute(v2TIMMessage);
        messageBase.onProcessMessage(v2TIMMessage);

        return messageBase;
    }

}
