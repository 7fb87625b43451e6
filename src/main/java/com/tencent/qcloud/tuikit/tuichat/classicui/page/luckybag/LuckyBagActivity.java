/*
 * Runs a screen that sends a lucky bag to one other user, either as an amount bag (redType 0) or a
 * coin bag (redType 1). onCreate reads the recipient from the launching intent, and initView wires
 * the views and builds the payment-password popup. The send button validates the typed value,
 * which depends on redType, and checks that a pay password exists before showing the popup.
 * Entering the password calls HttpData, which posts a JSON request through HttpDataLuckyBag. On
 * success it returns a CustomHelloMessage to the caller as the activity result. The fields price,
 * title and redType are shared state between the click handler, the request and its success
 * callback.
 */
package com.tencent.qcloud.tuikit.tuichat.classicui.page.luckybag;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.apackage.base.java.BaseLightActivity;
import com.app.apackage.utils.payment.InputPwdPopup;
import com.app.apackage.utils.payment.InputPwdView;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.toast.Toaster;
import com.tencent.qcloud.tuicore.TUICore;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.bean.CustomHelloMessage;
import com.tencent.qcloud.tuikit.tuichat.bean.GiveRedPackets;
import com.tencent.qcloud.tuikit.tuichat.listener.LuckyBagListener;
import com.tencent.qcloud.tuikit.tuichat.util.DecimalDigitsInputFilter;
import com.tencent.qcloud.tuikit.tuichat.util.HttpDataLuckyBag;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.DeviceInfo;
import unnamed.TextValidator;
import androidx.annotation.Nullable;
import unnamed.TextOptionPopup;

/**
 * @描述 发红包
 */
public class LuckyBagActivity extends BaseLightActivity implements View.OnClickListener {

    private EditText et_money;
    private RelativeLayout rl_tab;
    private RelativeLayout rl_layout;
    private ImageView bag_tab_back;
    private TextView tv_sendmess;
    private LinearLayout ll_xiala;
    private LinearLayout ll_bottom;
    private EditText et_content;
    private TextView tv_type;
    private TextView tv_redunit;
    private TextView tv_lucky_bag;
    private TextView tv_unit;
    private TextView tv_money;
    /**
     * Recipient id from the intent extra "duiuserid". It is sent in the request body and set as
     * the message's receive id.
     */
    private String duiuserid;
    private String duiuserName;
    /**
     * Set from the trimmed amount text each time send is tapped. The request and the success
     * message reuse this stored value rather than re-reading the field.
     */
    private String price;
    private String title;
    /**
     * Switched only in PopupInputCard. Drives the unit labels, the "¥" prefix of the preview, and
     * which validation thresholds onClick applies.
     */
    private int redType = 0;  //福袋种类 0=金额福袋  1=金币福袋
    /**
     * Created once in SendMess during initView, so show() and both HTTP callbacks rely on initView
     * having run.
     */
    private InputPwdPopup myInputPwdUtil;
    private HttpDataLuckyBag httpDataLK;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lucky_bag_activity);
        Intent intent = getIntent();
        if (intent != null) {
            // Each extra falls back to an empty string when its key is absent.
            duiuserid = intent.getExtras().getString("duiuserid", "");
            duiuserName = intent.getExtras().getString("duiuserName", "");
        }

        // Must follow setContentView, because initView looks up views in that layout.
        initView();
    }


    /**
     * 数据请求
     * duiuserid  对方id
     * title  红包标题
     * price  红包金额
     * paypass  支付密码
     * userid  创建人id
     * redType 0=金额福袋  1=金币福袋
     */
    private void HttpData(String paypass) {
        title = et_content.getText().toString();
        // An empty note falls back to a fixed greeting. That same title goes into the request and
        // into the returned message.
        if (TextUtils.isEmpty(title)) {
            title = "恭喜发财，大吉大利！";
        }
        // Request body keys: userid (sender), duiuserid, price, title, paypass and redType.
        JSONObject jsonParam = new JSONObject();

        try {
            jsonParam.put("userid", DeviceInfo.userId);
            jsonParam.put("duiuserid", duiuserid);
            jsonParam.put("price", price);
            jsonParam.put("title", title);
            jsonParam.put("paypass", paypass);
            jsonParam.put("redType", redType);
        } catch (JSONException e) {
            // A JSONException is rethrown unchecked, so a partly built body is never sent.
            throw new RuntimeException(e);
        }
        // Both callbacks dismiss the password popup, whichever way the request ends.
        httpDataLK.giveRedPackets(this, jsonParam.toString(), new LuckyBagListener.GiveRedPacketsListener() {
            @Override
            public void onHttpSuccess(GiveRedPackets response) {
                myInputPwdUtil.dismiss();
                // The response data is kept as the new bag's id, redId, in the chat message.
                String redId = response.getData();
                CustomHelloMessage CustomHello = new CustomHelloMessage();
                CustomHello.setSendId(DeviceInfo.userId);
                CustomHello.setSendName(DeviceInfo.getUserInfo().getUsername());
                CustomHello.setReceiveId(duiuserid);
                CustomHello.setReceiveName(duiuserName);
                // Each send creates exactly one bag. The money field carries the same price string
                // that was sent to the server.
                CustomHello.setRednum("1");
                CustomHello.setMoney(price);
                CustomHello.setRemark("福袋");
                CustomHello.setSenndtitle(title);
                CustomHello.setRedspecies(redType);
                CustomHello.setSendspecies(2);
                CustomHello.setChatspecies(1);
                CustomHello.setRedId(redId);
                Intent intent=new Intent();
                // The caller receives the message under the extra key "LuckyBag" with RESULT_OK,
                // then this screen closes.
                intent.putExtra("LuckyBag",CustomHello);
                setResult(RESULT_OK,intent);
                LuckyBagActivity.this.finish();
            }

            @Override
            public void onHttpFail() {
                // On failure the screen stays open and the typed amount and note remain, so the
                // user can tap send again.
                myInputPwdUtil.dismiss();
            }
        });
    }

    private void initView() {
        rl_tab = findViewById(R.id.rl_tab);
        rl_layout = findViewById(R.id.rl_layout);
        bag_tab_back = findViewById(R.id.bag_tab_back);
        tv_sendmess = findViewById(R.id.tv_sendmess);
        et_money = findViewById(R.id.et_money);
        tv_money = findViewById(R.id.tv_money);
        ll_xiala = findViewById(R.id.ll_xiala);
        et_content = findViewById(R.id.et_content);
        tv_type = findViewById(R.id.tv_type);
        tv_unit = findViewById(R.id.tv_unit);
        tv_redunit = findViewById(R.id.tv_redunit);
        tv_lucky_bag = findViewById(R.id.tv_lucky_bag);
        ll_bottom = findViewById(R.id.ll_bottom);

        // The note is capped at 10 characters.
        et_content.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});

        // The type dropdown starts hidden and the screen opens in amount-bag mode.
        ll_xiala.setVisibility(View.GONE);
        redType = 0;
        tv_redunit.setText("福袋");
        tv_unit.setText("元");
        et_money.setText("");
        et_money.setHint("填写福袋金额");
        tv_money.setText("0");

        bag_tab_back.setOnClickListener(this);
        tv_sendmess.setOnClickListener(this);
        et_money.setOnClickListener(this);
        tv_money.setOnClickListener(this);
        ll_xiala.setOnClickListener(this);
        tv_lucky_bag.setOnClickListener(this);

        // 设置小数点不允许出现两个以上。设置要显示的小数点位数
        et_money.setFilters(new InputFilter[]{new DecimalDigitsInputFilter(2), new InputFilter.LengthFilter(10)});
        // Mirrors the amount into the preview after every edit.
        et_money.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Example: typing "12.5" in amount mode shows "¥12.5". Empty text or exactly "0"
                // shows "¥0.00", while coin mode shows "0" with no prefix.
                String m = et_money.getText().toString();
                if (TextUtils.isEmpty(m) || m.equals("0")) {
                    if (redType == 0) {
                        m = "0.00";
                    } else {
                        m = "0";
                    }
                }
                String redtype = "";
                if (redType == 0) {
                    redtype = "¥";
                }
                tv_money.setText(redtype + m);

            }
        });
        httpDataLK = new HttpDataLuckyBag();
        SendMess();

        // Pushes the title bar below the status bar, lets the layout adjust for the keyboard, and
        // sets white bars with dark icons.
        ImmersionBar.with(LuckyBagActivity.this).titleBarMarginTop(rl_tab).keyboardEnable(true).statusBarDarkFont(true).navigationBarDarkIcon(true).autoDarkModeEnable(true).statusBarColor(R.color.white).navigationBarColor(R.color.white).init();
        // 软键盘弹出时隐藏底部栏
        rl_layout.getViewTreeObserver()

                .addOnGlobalLayoutListener(() -> {
                    // Keyboard height is the root view height minus the bottom of the visible
                    // frame. Example: root 2000, visible bottom 1200 gives 800, which exceeds 300
                    // (15%), so the bottom bar hides. This runs on every layout pass.
                    Rect r = new Rect();
                    rl_layout.getWindowVisibleDisplayFrame(r);
                    int screenHeight = rl_layout.getRootView().getHeight();
                    int keypadHeight = screenHeight - r.bottom;
                    if (keypadHeight > screenHeight * 0.15) {
                        ll_bottom.setVisibility(View.GONE);
                    } else {
                        ll_bottom.setVisibility(View.VISIBLE);
                    }
                });


    }

    /**
     * 发福袋
     */
    private void SendMess() {

        // One popup instance is reused for every send attempt.
        myInputPwdUtil = new InputPwdPopup(LuckyBagActivity.this);

        myInputPwdUtil.getPopup().setAnimStyle(R.style.dialog_anim);
        myInputPwdUtil.setListener(new InputPwdView.Listener() {
            @Override
            public void hide() {
                myInputPwdUtil.dismiss();
            }

            @Override
            public void forgetPwd() {
                // Opens the password screen by its registered name through TUICore, with the same
                // bundle used when no password is set.
                Bundle bundle = new Bundle();
                bundle.putString("type", "设置支付密码");
                TUICore.startActivity("ModifyActivity", bundle);
            }

            @Override
            public void finishPwd(String pwd) {
                // The popup closes before the request starts. HttpData's callbacks dismiss it
                // again once the request ends.
                myInputPwdUtil.dismiss();
                HttpData(pwd);

            }


        });

    }


    @Override
    public void onClick(View v) {
        // Dispatches on view id. Clicks on views with no matching branch do nothing.
        if (v.getId() == R.id.bag_tab_back) {
            /**返回*/
            LuckyBagActivity.this.finish();
        } else if (v.getId() == R.id.tv_sendmess) {
            /**发福袋*/
            price = et_money.getText().toString().trim();
            // Checks run in the order format, then empty, then minimum value. The first one that
            // fails shows a toast and stops the send.
            boolean isPrice = TextValidator.getInstance().isValidAmount(price);
            if (redType == 0) {
                if (!isPrice) {
                    Toaster.show("金额格式错误,请输入2位小数点的金额");
                    return;
                }
                if (TextUtils.isEmpty(price)) {
                    Toaster.show("请输入金额");
                    return;
                }
                // The amount is parsed as a float. Example: "0.00" in amount mode parses to 0.0,
                // below 0.01, and is rejected if it passed the format check. Coin mode instead
                // requires at least 1.
                if (Float.parseFloat(price) < 0.01F) {
                    Toaster.show("金额不能小于0.01");
                    return;
                }
            } else if (redType == 1) {
                if (!isPrice) {
                    Toaster.show("金币格式错误");
                    return;
                }
                if (TextUtils.isEmpty(price)) {
                    Toaster.show("请输入金币数量");
                    return;
                }
                if (Float.parseFloat(price) < 1) {
                    Toaster.show("金币不能小于1");
                    return;
                }
            }

            // Only the locally stored pay password is checked here. If it is empty, the user is
            // sent to set one and no popup appears.
            if (TextUtils.isEmpty(DeviceInfo.payPassword)) {
                Bundle bundle = new Bundle();
                bundle.putString("type", "设置支付密码");
                TUICore.startActivity("ModifyActivity", bundle);
                Toaster.show("请先设置支付密码");
                return;
            }

            show();
        } else if (v.getId() == R.id.ll_xiala) {
            /**福袋类型切换*/
            PopupInputCard();

        } else if (v.getId() == R.id.tv_lucky_bag) {
            /**领取福袋记录*/
            TUICore.startActivity("LuckyBagRecordsActivity",null);
        }
    }


    /**
     * Shows the password popup. finishPwd then triggers the request.
     */
    public void show() {
        myInputPwdUtil.show();
    }


    /**
     * 福袋选择
     */
    public void PopupInputCard() {
        // Matches the selected option by its exact label, so the labels passed to showTwoLines
        // must stay identical to the switch cases.
        TextOptionPopup popup = new TextOptionPopup(LuckyBagActivity.this);
        popup.showTwoLines("金币福袋", "金额福袋");
        popup.setListener(new TextOptionPopup.OnOptionClickListener() {
            @Override
            public void onClick(String text, PopupWindow popupWindow) {
                // The chosen label is shown as the current type.
                tv_type.setText(text);
                switch (text) {
                    case "金币福袋":
                        redType = 1;
                        tv_redunit.setText("金币");
                        tv_unit.setText("个");
                        // Switching type clears the amount and resets the preview, so a value
                        // typed for one unit is not carried into the other.
                        et_money.setText("");
                        et_money.setHint("填写福袋数量");
                        tv_money.setText("0");
                        break;
                    case "金额福袋":
                        redType = 0;
                        tv_redunit.setText("金额");
                        tv_unit.setText("元");
                        et_money.setText("");
                        et_money.setHint("填写福袋金额");
                        tv_money.setText("¥" + "0.00");
                        break;


                }
                // Closes the popup after any option is chosen.
                popupWindow.dismiss();
            }
        });
        // Anchored to the bottom of the activity's content root.
        popup.showAtLocation(findViewById(android.R.id.content), Gravity.BOTTOM);
    }


}
