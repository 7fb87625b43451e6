/*
 * Shows, read-only, a money transfer the current user sent, taken from the "checkTransfer" intent
 * extra. The screen renders the amount, the creation time and a status line that names the
 * recipient. Only the back button reacts to taps, and the screen makes no network calls and sets
 * no activity result.
 */
package com.tencent.qcloud.tuikit.tuichat.classicui.page.luckybag;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.apackage.base.java.BaseActivity;
import com.gyf.immersionbar.ImmersionBar;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.bean.CheckTransfer;

import unnamed.DateUtils;

public class LookTransferMoneyActivity extends BaseActivity {
    private RelativeLayout rl_tab;
    private ImageView img_back;
    private ImageView icon_img;
    private TextView tv_telite;
    private TextView tv_money;
    private RelativeLayout rl_transfer_time;
    private TextView tv_transfer_time;
    private RelativeLayout rl_refund_time;
    private TextView tv_refund_time;


    /**
     * Set once from the launching intent and never replaced afterwards.
     */
    private CheckTransfer.Data checkTransfer;

    @Override
    public int inflateLayoutId() {
        return R.layout.look_transfer_money_activity;
    }

    @Override
    public void Start() {

    }

    @Override
    public void Destroy() {

    }

    @Override
    public void initClick() {
        appendClick(img_back);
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

        ImmersionBar.with(this).titleBarMarginTop(rl_tab).keyboardEnable(true).statusBarDarkFont(true).navigationBarDarkIcon(true).autoDarkModeEnable(true).statusBarColor(R.color.white).navigationBarColor(R.color.white).init();


        // The record is rendered right after the views are bound because InitView writes into them
        // directly.
        Intent intent = getIntent();
        if (intent!=null){
            checkTransfer = intent.getExtras().getParcelable("checkTransfer");
            InitView(checkTransfer);
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void viewClick(View v) {
        if (v.getId()==R.id.img_back){
            finish();
        }
    }


    /**
     * Writes the amount with a currency sign, and the creation time through DateUtils.formatTime
     * with a fallback string. Status "1" yields a pending line naming the recipient from
     * getDuiusername, and status "2" a received line. Any other status leaves the title at its
     * layout default.
     */
    private void InitView(CheckTransfer.Data records){


        icon_img.setBackgroundResource(R.drawable.icon_fasong);
        tv_money.setText("￥ "+records.getPrice());


        String str = DateUtils.formatTime(records.getCreateTime(),1,"无");
        tv_transfer_time.setText(str);

        if (records.getStatus().equals("1")){
            tv_telite.setText("待 "+records.getDuiusername()+" 收款");
        }else if (records.getStatus().equals("2")){
            tv_telite.setText(records.getDuiusername()+" 已收款");
        }

    }

}
