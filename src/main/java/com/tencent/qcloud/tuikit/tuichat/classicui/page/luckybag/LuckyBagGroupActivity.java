/*
 * Collects a group lucky bag from a form, checks it, takes the payment password, posts it to the
 * server and hands the sent bag back to the calling screen as a chat message. Two integer fields
 * drive the whole screen: redTypeGet picks a random split (0) or a fixed amount per person (1),
 * and redType picks money (0) or coins (1). Labels, tips, the total preview, the endpoint and the
 * message fields all follow these two values. At start the screen shows the group size and pages
 * through the member list to collect every member ID for the request. Tapping send validates the
 * form, then opens the password popup; entering the password triggers the request, and a success
 * ends the activity with the result.
 */
package com.tencent.qcloud.tuikit.tuichat.classicui.page.luckybag;

import android.app.Activity;
import android.content.Intent;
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
import com.tencent.imsdk.v2.V2TIMGroupInfoResult;
import com.tencent.imsdk.v2.V2TIMGroupMemberInfoResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuicore.TUICore;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.bean.CustomHelloMessage;
import com.tencent.qcloud.tuikit.tuichat.bean.SendLuckRedPackets;
import com.tencent.qcloud.tuikit.tuichat.listener.LuckyBagListener;
import com.tencent.qcloud.tuikit.tuichat.util.DecimalDigitsInputFilter;
import com.tencent.qcloud.tuikit.tuichat.util.HttpDataLuckyBag;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.DeviceInfo;
import androidx.annotation.Nullable;
import unnamed.TextValidator;
import unnamed.TextOptionPopup;
import unnamed.ThreadUtils;

/**
 * Finishes with RESULT_OK and a CustomHelloMessage under the extra "LuckyBag" only after the
 * server accepts the bag; the back button finishes without a result.
 */
public class LuckyBagGroupActivity extends BaseLightActivity implements View.OnClickListener {
    private RelativeLayout rl_tab;
    private LinearLayout llstype1, llstype2;
    private TextView tv_stype1, tv_stype2;
    private View underline1, underline2;
    private ImageView bag_tab_back;
    private EditText et_num, et_money, et_content;
    private TextView tv_unitm, tv_redunit, tv_money, tv_lucky_bag, tv_sendmess, tv_type, tv_Tips,tv_rNum;
    private LinearLayout ll_xiala;
    /**
     * Group ID taken from the launching intent; it keys the group-info lookup, the member paging,
     * the request body and the message receiver.
     */
    private String qunid;
    /**
     * Comma-separated member IDs, each followed by a comma (members a and b give "a,b,"), filled
     * page by page by getGroupMemberList and sent unchanged as "alluserid".
     */
    private String alluserid = "";
    /**
     * Bag count, set from et_num both by the preview recompute and by the send check, and reused
     * for the request and the message.
     */
    private int number = 0;
    private int redTypeGet = 0;
    private int redType =0;
    /**
     * price is the raw amount text captured at send time, not the computed preview; in fixed mode
     * it is the per-bag value.
     */
    private String price, title;
    private HttpDataLuckyBag httpDataLK;
    /**
     * Built once in SendMess during onCreate; HttpData's callbacks dismiss it, so it must exist
     * before any request is made.
     */
    private InputPwdPopup myInputPwdUtil;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lucky_bag_group_activity);
        Intent intent = getIntent();
        if (intent != null) {
            // An absent "qunid" extra leaves the group ID empty.
            qunid = intent.getExtras().getString("qunid", "");
        }
        rl_tab = findViewById(R.id.rl_tab);
        llstype1 = findViewById(R.id.llstype1);
        tv_stype1 = findViewById(R.id.tv_stype1);
        underline1 = findViewById(R.id.underline1);
        llstype2 = findViewById(R.id.llstype2);
        tv_stype2 = findViewById(R.id.tv_stype2);
        underline2 = findViewById(R.id.underline2);
        tv_Tips = findViewById(R.id.tv_Tips);
        bag_tab_back = findViewById(R.id.bag_tab_back);
        et_num = findViewById(R.id.et_num);
        et_money = findViewById(R.id.et_money);
        et_content = findViewById(R.id.et_content);
        tv_money = findViewById(R.id.tv_money);
        tv_sendmess = findViewById(R.id.tv_sendmess);
        tv_lucky_bag = findViewById(R.id.tv_lucky_bag);
        tv_unitm = findViewById(R.id.tv_unitm);
        tv_redunit = findViewById(R.id.tv_redunit);
        tv_type = findViewById(R.id.tv_type);
        ll_xiala = findViewById(R.id.ll_xiala);
        tv_rNum = findViewById(R.id.tv_rNum);

        // The type selector row starts hidden, so the screen opens as a money bag, matching the
        // redType = 0 setup below.
        ll_xiala.setVisibility(View.GONE);
        if(redTypeGet ==0){
            tv_Tips.setText("拼手气福袋，每个人抢到的金额随机");
        }else{
            tv_Tips.setText("普通福袋，每个人固定的金额");
        }
        // Limits the greeting to 10 characters; an empty greeting is replaced with a default in
        // HttpData.
        et_content.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
        redType =0;
        tv_redunit.setText("总金额");
        tv_unitm.setText("元");
        et_money.setText("");
        et_money.setHint("填写福袋金额");
        tv_money.setText("¥0.00");

        llstype1.setOnClickListener(this);
        llstype2.setOnClickListener(this);
        bag_tab_back.setOnClickListener(this);
        tv_sendmess.setOnClickListener(this);
        tv_lucky_bag.setOnClickListener(this);
        ll_xiala.setOnClickListener(this);

        List<String> groupIDListList = new ArrayList<>();
        groupIDListList.add(qunid);
        // Only the first result is read, since one ID is requested; on error the member-count
        // label keeps its layout text.
        V2TIMManager.getGroupManager().getGroupsInfo(groupIDListList, new V2TIMValueCallback<List<V2TIMGroupInfoResult>>() {
            @Override
            public void onSuccess(List<V2TIMGroupInfoResult> resultList) {
                int number = resultList.get(0).getGroupInfo().getMemberCount();
                tv_rNum.setText("本群共"+number+"人");
            }

            @Override
            public void onError(int code, String desc) {
            }
        });
        // Sequence 0 requests the first page; later pages are chained from the callback.
        getGroupMemberList(0);

        // Must run before any show() call, because it creates the popup that show() and HttpData
        // use.
        SendMess();

        httpDataLK =new HttpDataLuckyBag();

        // Caps the amount at two decimal places and 10 characters, which keeps the BigDecimal
        // parsing in InitMeny on plain decimal text.
        et_money.setFilters(new InputFilter[]{new DecimalDigitsInputFilter(2), new InputFilter.LengthFilter(10)});
        et_money.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
            @Override
            public void afterTextChanged(Editable s) {
                // Each edit schedules its own recompute 500 ms later; the one that runs last reads
                // the final text. The view update is posted back to the UI thread because the
                // scheduler runs it elsewhere.
                DeviceInfo.scheduler.schedule(() -> ThreadUtils.runOnUiThread(() -> InitMeny()),500, TimeUnit.MILLISECONDS);
            }
        });
        et_num.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
            @Override
            public void afterTextChanged(Editable s) {
                // Count edits use a shorter 200 ms delay but the same recompute.
                DeviceInfo.scheduler.schedule(() -> ThreadUtils.runOnUiThread(() -> InitMeny()),200, TimeUnit.MILLISECONDS);
            }
        });

        ImmersionBar with = ImmersionBar.with(this);
        with.titleBarMarginTop(rl_tab)
                .keyboardEnable(true)
                .statusBarDarkFont(true)
                .navigationBarDarkIcon(true)
                .autoDarkModeEnable(true)
                .statusBarColor(R.color.white)
                .navigationBarColor(R.color.white)
                .init();
    }


    /**
     * Builds the JSON body from the fields captured at send time plus the entered password; the
     * endpoint depends only on redTypeGet, while redType travels in the body.
     */
    private void HttpData(String pwd) {
        title = et_content.getText().toString();
        if(TextUtils.isEmpty(title)){
            title ="恭喜发财，大吉大利！";
        }
        JSONObject params =new JSONObject();
        try {
            params.put("userid", DeviceInfo.userId);
            params.put("number",number);
            params.put("price",price);
            params.put("title",title);
            params.put("qunid",qunid);
            params.put("alluserid",alluserid);
            params.put("redType",redType);
            params.put("paypass",pwd);
        } catch (JSONException e) {
            // A JSONException here would abort the send with an unchecked exception rather than a
            // toast.
            throw new RuntimeException(e);
        }
        String path="";
        if(redTypeGet ==0){
            path = "/news/sendLuckRedPackets";
        }else{
            path = "/news/sendOrdinaryRedPackets";
        }
        httpDataLK.sendLuckRedPackets(this, params.toString(),path, new LuckyBagListener.SendLuckRedPacketsListener() {
            @Override
            public void onHttpFail() {
                // A failure only closes the popup, leaving the form filled so the user can retry.
                myInputPwdUtil.dismiss();
            }
            @Override
            public void onHttpSuccess(SendLuckRedPackets mData) {
                myInputPwdUtil.dismiss();
                // The server's data string becomes the bag ID in the message, linking the chat
                // bubble to the sent bag.
                String data = mData.getData();
                CustomHelloMessage cddMes = new CustomHelloMessage();
                cddMes.setSendId(DeviceInfo.userId);
                cddMes.setSendName(DeviceInfo.getUserInfo().getUsername());
                cddMes.setReceiveId(qunid);
                cddMes.setRednum(number+"");
                cddMes.setMoney(price);
                cddMes.setRemark("打赏");
                cddMes.setSenndtitle(title);
                cddMes.setRedspecies(redType);   // 0 金额福袋，1 金币福袋
                cddMes.setSendspecies(redTypeGet);   // 0 拼手气福袋，1普通福袋
                // Chat kind 2 marks the message as a group message, matching the group ID used as
                // receiver.
                cddMes.setChatspecies(2);
                cddMes.setRedId(data);
                Intent intent = new Intent();
                intent .putExtra("LuckyBag", cddMes);
                // The result reaches the caller only through this intent; nothing is sent into the
                // chat from this screen.
                setResult(Activity.RESULT_OK, intent);
                finish();
            }

        });
    }
    /**
     * Recomputes the total preview. Either field empty shows ¥0.00 and leaves number unchanged.
     * Random mode shows the entered total: "10" becomes ¥10.00. Fixed mode multiplies the per-bag
     * value by the count: "1.5" with 3 bags gives 4.5, shown as ¥4.50. Coin mode drops the ¥
     * prefix.
     */
    private void InitMeny() {
        String textMoney = et_money.getText().toString().trim();
        if (TextUtils.isEmpty(textMoney)){
            tv_money.setText("¥0.00");
            return;
        }
        String textNum = et_num.getText().toString().trim();
        if(TextUtils.isEmpty(textNum)){
            tv_money.setText("¥0.00");
            return;
        }
        number = Integer.parseInt(textNum);
        // A bare "0" is rewritten to "0.00" in money mode so the random-mode sum still shows two
        // decimals; coin mode keeps "0".
        if(TextUtils.isEmpty(textMoney) || textMoney.equals("0")){
            if(redType ==0){
                textMoney = "0.00";
            }else{
                textMoney = "0";
            }
        }
        String uinitm ="";
        if(redType ==0){
            uinitm ="¥";
        }
        if(redTypeGet ==0){   //拼手气福袋
            // Adding a zero with scale 2 forces at least two decimal places, so "10" prints as
            // 10.00 and "10.5" as 10.50.
            BigDecimal two = new BigDecimal("0.00");
            BigDecimal one =new BigDecimal(textMoney);
            BigDecimal value =one.add(two);
            tv_money.setText(uinitm+value);
        }else{
            BigDecimal two = new BigDecimal(number);
            BigDecimal one =new BigDecimal(textMoney);
            BigDecimal value =one.multiply(two);
            tv_money.setText(uinitm+String.format("%.2f",value));
        }
    }

    /**
     * Finishing the password closes the popup before starting the request. Forgetting it opens the
     * set-password screen through TUICore, and hiding only dismisses.
     */
    private void SendMess() {
        myInputPwdUtil = new InputPwdPopup(this);
        myInputPwdUtil.getPopup().setAnimStyle(R.style.dialog_anim);
        myInputPwdUtil.setListener(new InputPwdView.Listener() {
            @Override
            public void finishPwd(String pwd) {
                myInputPwdUtil.dismiss();
                HttpData(pwd);
            }
            @Override
            public void forgetPwd() {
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

    public void show(){
        myInputPwdUtil.show();
    }
    /**
     * Switches between coin and money bags. Each choice clears the amount, resets hint, units and
     * preview, and rewrites the tip for the current split mode, so a mode change never keeps an
     * amount typed in the other unit.
     */
    public void PopupInputCard() {
        TextOptionPopup textOptionPopup = new TextOptionPopup(this);
        textOptionPopup.showTwoLines("金币福袋", "金额福袋");
        textOptionPopup.setListener(new TextOptionPopup.OnOptionClickListener() {
            @Override
            public void onClick(String option, PopupWindow popupWindow) {
                tv_type.setText(option);
                switch (option) {
                    case "金币福袋": {
                        if(redTypeGet ==0){
                            tv_Tips.setText("拼手气福袋，每个人抢到的金币随机");
                        }else{
                            tv_Tips.setText("普通福袋，每个人固定的金币");
                        }
                        redType =1;

                        tv_redunit.setText("总金币");
                        tv_unitm.setText("个");
                        et_money.setText("");
                        et_money.setHint("填写数量");
                        tv_money.setText("0");

                    }
                    break;
                    case "金额福袋": {
                        if(redTypeGet ==0){
                            tv_Tips.setText("拼手气福袋，每个人抢到的金额随机");
                        }else{
                            tv_Tips.setText("普通福袋，每个人固定的金额");
                        }
                        redType =0;

                        tv_redunit.setText("总福袋");
                        tv_unitm.setText("元");
                        et_money.setText("");
                        et_money.setHint("填写福袋金额");
                        tv_money.setText("¥0.00");
                    }
                    break;
                }
                popupWindow.dismiss();

            }
        });
        textOptionPopup.showAtLocation(findViewById(android.R.id.content), Gravity.BOTTOM);
    }

    /**
     * Requests the next page as soon as a page arrives, before appending this page's IDs. A next
     * sequence of 0 means there are no more pages. Errors stop the paging silently, leaving
     * alluserid with whatever pages were already appended.
     */
    public void getGroupMemberList(long pSeq){
        // filter 0: all members
        V2TIMManager.getGroupManager().getGroupMemberList(qunid, 0, pSeq, new V2TIMValueCallback<V2TIMGroupMemberInfoResult>() {
            @Override
            public void onSuccess(V2TIMGroupMemberInfoResult memberResult) {
                if(memberResult.getNextSeq() !=0) {
                    getGroupMemberList(memberResult.getNextSeq());
                }
                int len = memberResult.getMemberInfoList().size();
                for (int i = 0; i < len; i++){
                    String userid = memberResult.getMemberInfoList().get(i).getUserID();
                    alluserid += userid +",";
                }
            }

            @Override
            public void onError(int code, String desc) {
            }
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Inputs are cleared only when switching from the fixed tab; tapping the already active
        // random tab keeps what was typed.
        if (id == R.id.llstype1) {
            if(redTypeGet !=0){
                et_num.setText("");
                et_money.setText("");
                tv_redunit.setText("总金额");
                tv_money.setText("¥0.00");
            }
            redTypeGet =0;
            underline1.setVisibility(View.VISIBLE);
            underline2.setVisibility(View.INVISIBLE);
            tv_stype1.setTextColor(getResources().getColor(R.color.lucky_bag_tab1));
            tv_stype2.setTextColor(getResources().getColor(R.color.lucky_bag_tab2));
            if(redType ==0){
                tv_Tips.setText("拼手气福袋，每个人抢到的金额随机");
            }else{
                tv_Tips.setText("拼手气福袋，每个人抢到的金币随机");
            }

        } else if (id == R.id.llstype2) {
            // Same rule for the fixed tab. Its amount label changes to a per-bag amount, because
            // InitMeny multiplies by the count in this mode.
            if(redTypeGet !=1){
                et_num.setText("");
                et_money.setText("");
                tv_redunit.setText("单个金额");
                tv_money.setText("¥0.00");
            }
            redTypeGet =1;
            underline1.setVisibility(View.INVISIBLE);
            underline2.setVisibility(View.VISIBLE);
            tv_stype1.setTextColor(getResources().getColor(R.color.lucky_bag_tab2));
            tv_stype2.setTextColor(getResources().getColor(R.color.lucky_bag_tab1));
            if(redType ==0){
                tv_Tips.setText("普通福袋，每个人固定的金额");
            }else{
                tv_Tips.setText("普通福袋，每个人固定的金币");
            }
        } else if (id == R.id.bag_tab_back) {
            finish();
        } else if (id == R.id.ll_xiala) {
            PopupInputCard();
        } else if (id == R.id.tv_sendmess) {
            // Checks run in a fixed order: count present, count positive, amount format, amount
            // present, per-bag minimum, stored payment password. The first failure shows a toast
            // and stops.
            String num = et_num.getText().toString().trim();
            if(num.isEmpty()){
                Toaster.show("请填写福袋个数");
                return;
            }
            number = Integer.parseInt(num);
            if(number <=0 ){
                Toaster.show("福袋个数不能为空或者0");
                return;
            }
            price = et_money.getText().toString();
            // One format check covers both money and coins; in both modes its result is tested
            // before the empty check.
            boolean f = TextValidator.getInstance().isValidAmount(price);
            if(redType ==0){  //金额福袋
                if(!f){
                    Toaster.show("金额格式错误,请输入2位小数点的金额");
                    return;
                }
                if(TextUtils.isEmpty(price)){
                    Toaster.show("请输入金额");
                    return;
                }
                // Requires at least 0.01 per bag against the entered price in either split mode: 5
                // bags need at least 0.05.
                if(Float.parseFloat(price) < number * 0.01F){
                    Toaster.show("金额不能小于"+number * 0.01F);
                    return;
                }
            }else if(redType ==1){   //金币福袋
                if(!f){
                    Toaster.show("金币格式错误");
                    return;
                }
                if(TextUtils.isEmpty(price)){
                    Toaster.show("请输入金币数量");
                    return;
                }
                // Coins need at least one per bag: 5 bags need at least 5 coins.
                if(Float.parseFloat(price)< number){
                    Toaster.show("金币不能小于"+number);
                    return;
                }
            }
            // With no payment password on record, the user is sent to set one and the popup is not
            // shown.
            if(TextUtils.isEmpty(DeviceInfo.payPassword)){
                Bundle bundle = new Bundle();
                bundle.putString("type", "设置支付密码");
                TUICore.startActivity("ModifyActivity", bundle);
                Toaster.show("请先设置支付密码");
                return;
            }
            show();
        } else if (id == R.id.tv_lucky_bag) {
            // Opens the bag history screen through TUICore with no arguments.
            TUICore.startActivity("LuckyBagRecordsActivity", null);
        }
    }

}
