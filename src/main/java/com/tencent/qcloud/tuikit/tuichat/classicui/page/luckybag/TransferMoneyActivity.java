/*
 * Lets the user transfer money to the chat partner and hands the result back to the calling
 * screen. initView reads the partner from the ChatInfo extra, shows their name and avatar, limits
 * the amount field and builds the password popup. On submit, viewClick checks the amount and that
 * a payment password is set, then opens the popup. The entered password triggers HttpData, which
 * posts the transfer. On success it builds a CustomHelloMessage describing the transfer, returns
 * it as the activity result under "LuckyBag" and finishes.
 */
package com.tencent.qcloud.tuikit.tuichat.classicui.page.luckybag;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.apackage.base.java.BaseActivity;
import com.app.apackage.utils.payment.InputPwdPopup;
import com.app.apackage.utils.payment.InputPwdView;
import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.toast.Toaster;
import com.tencent.qcloud.tuicore.TUICore;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo;
import com.tencent.qcloud.tuikit.tuichat.bean.CustomHelloMessage;
import com.tencent.qcloud.tuikit.tuichat.bean.GiveRedPackets;
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.viewholder.custom.HttpDateKt;
import com.tencent.qcloud.tuikit.tuichat.listener.LuckyBagListener;
import com.tencent.qcloud.tuikit.tuichat.util.DecimalDigitsInputFilter;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.TextValidator;
import unnamed.DeviceInfo;

/**
 * 功能：转账
 */
public class TransferMoneyActivity extends BaseActivity {
    private ImageView img_back, img_avatar;
    private TextView tv_name, bt_submit;
    private ChatInfo mChatInfo;
    private EditText et_money;

    /**
     * duiuserid and duiuserName come from the ChatInfo extra. price is set on submit and read
     * again by HttpData and by the result message.
     */
    private String duiuserid, duiuserName, price;
    private InputPwdPopup myInputPwdUtil;
    private RelativeLayout rl_tab;
    /**
     * Never changed in this class. It is copied into the message as its red species.
     */
    private int redType = 0;
    private String title;

    /**
     * Fills in a default title when none was set, then posts the user id, recipient, price, title
     * and password to /news/transferUser.
     */
    private void HttpData(String paypass) {
        if (TextUtils.isEmpty(title)) {
            title = "恭喜发财，大吉大利！";
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userid", DeviceInfo.userId);
            jsonObject.put("duiuserid", duiuserid);
            jsonObject.put("price", price);
            jsonObject.put("title", title);
            jsonObject.put("paypass", paypass);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        HttpDateKt.zhuanzhang(this, jsonObject.toString(), "/news/transferUser", new LuckyBagListener.GiveRedPacketsListener() {
            @Override
            public void onHttpFail() {
                // On failure the popup is closed and nothing else is shown.
                myInputPwdUtil.dismiss();
            }

            @Override
            public void onHttpSuccess(GiveRedPackets giveRedPackets) {
                myInputPwdUtil.dismiss();
                // The response's data string becomes the message's red id, tying the chat message
                // to the server record.
                String data = giveRedPackets.getData();
                //发送聊天消息
                CustomHelloMessage helloMessage = new CustomHelloMessage();

                helloMessage.setSendId(DeviceInfo.userId);
                helloMessage.setSendName(DeviceInfo.getUser().getUsername());
                helloMessage.setReceiveId(duiuserid);
                helloMessage.setReceiveName(duiuserName);
                // Fixed values mark this as a single transfer: count 1, remark 转账 and chat species
                // 1.
                helloMessage.setRednum("1");
                helloMessage.setMoney(price);
                helloMessage.setRemark("转账");
                helloMessage.setSenndtitle(title);
                helloMessage.setRedspecies(redType);
                helloMessage.setSendspecies(2);//发送者标识
                helloMessage.setChatspecies(1);
                helloMessage.setRedId(data);
                // The message travels back in the result intent under "LuckyBag" with RESULT_OK,
                // and the calling screen decides what to do with it.
                Intent intent = new Intent();
                intent.putExtra("LuckyBag", helloMessage);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    //创建支付密码输入弹窗
    private void SendMess() {
        // Creates the popup and its listener once. This must run before show(), which is why
        // initView calls it.
        myInputPwdUtil = new InputPwdPopup(this);
        myInputPwdUtil.getPopup().setAnimStyle(R.style.dialog_anim);
        myInputPwdUtil.setListener(new InputPwdView.Listener() {
            @Override
            public void finishPwd(String pwd) {
                // The popup is closed before the request goes out, and both callbacks close it
                // again.
                myInputPwdUtil.dismiss();
                HttpData(pwd);

            }

            @Override
            public void forgetPwd() {
                // Opens the same set-password screen as the submit path does when no payment
                // password exists.
                Bundle bundle = new Bundle();
                bundle.putString("type", "设置支付密码");
                TUICore.startActivity("ModifyActivity", bundle);

            }

            @Override
            public void hide() {
                myInputPwdUtil.dismiss();

            }
        });
    }

    @Override
    public int inflateLayoutId() {
        return R.layout.transfer_money_activity;
    }

    @Override
    @SuppressLint("WrongViewCast")
    public void initView() {
        img_back = findViewById(R.id.img_back);
        tv_name = findViewById(R.id.tv_name);
        img_avatar = findViewById(R.id.img_avatar);
        et_money = findViewById(R.id.et_money);
        bt_submit = findViewById(R.id.bt_submit);
        rl_tab = findViewById(R.id.rl_tab);
        //状态栏等处理
        ImmersionBar.with(this).titleBarMarginTop(rl_tab).keyboardEnable(true).statusBarDarkFont(true).navigationBarDarkIcon(true).autoDarkModeEnable(true).statusBarColor(R.color.color_f6f6f6).navigationBarColor(R.color.white)
                .init();
        Intent intent = getIntent();
        if (null != intent) {
            // If the ChatInfo extra is missing, duiuserid stays null and the name and avatar stay
            // unset.
            mChatInfo = (ChatInfo) intent.getExtras().getSerializable("ChatInfo");
            if (mChatInfo != null) {
                tv_name.setText(mChatInfo.getChatName());
                // Loads the partner's avatar cropped to a circle, falling back to default_avatar
                // on error.
                Glide.with(context).load(mChatInfo.getFaceUrl()).circleCrop().error(R.drawable.default_avatar).into(img_avatar);
                duiuserid = mChatInfo.getId();
                duiuserName = mChatInfo.getChatName();
            }
        }

        // Applies DecimalDigitsInputFilter with 2 and caps the text at 10 characters.
        et_money.setFilters(new InputFilter[]{new DecimalDigitsInputFilter(2), new InputFilter.LengthFilter(10)});
        //金额输入监听
        et_money.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String num = et_money.getText().toString();
                if (!TextUtils.isEmpty(num)) {
                    if (num.equals("0")) {
                        if (redType == 0) {
                        } else if (redType == 1) {
                        }
                    } else {
                        if (redType == 0) {
                        } else if (redType == 1) {
                        }

                    }
                } else {
                    if (redType == 0) {
                    } else if (redType == 1) {
                    }
                }
            }
        });
        SendMess();
    }

    /**
     * Relies on SendMess having already created myInputPwdUtil.
     */
    public void show() {
        myInputPwdUtil.show();
    }

    @Override
    public void initData() {

    }

    @Override
    public void initClick() {
        appendClick(img_back);
        appendClick(bt_submit);

    }

    @Override
    public void viewClick(View v) {
        int i = v.getId();
        if (i == R.id.img_back) {
            finish();
        } else if (i == R.id.bt_submit) {
            // The checks run in order and each one returns early: amount format first, then the
            // minimum, then a stored payment password. Only then does the popup open.
            price = et_money.getText().toString().trim();
            if (!TextValidator.getInstance().isValidAmount(price)) {
                Toaster.show("金额格式错误,请输入2位小数点的金额");
                return;
            }
            // A value that passed the format check but parses below 0.01, such as "0.00" (0.0), is
            // rejected here.
            if (Float.valueOf(price) < 0.01F) {
                Toaster.show("金额不能小于0.01");
                return;
            }
            // With no payment password stored, the user is sent to set one and no popup is shown.
            if (TextUtils.isEmpty(DeviceInfo.payPassword)) {
                Bundle bundle = new Bundle();
                bundle.putString("type", "设置支付密码");
                TUICore.startActivity("ModifyActivity", bundle);
                Toaster.show("请先设置支付密码");
                return;
            }
            show();

        }
    }

    @Override
    public void Start() {

    }

    @Override
    public void Destroy() {

    }
}
