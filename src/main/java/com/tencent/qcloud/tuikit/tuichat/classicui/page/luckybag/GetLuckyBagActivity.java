/*
 * Activity that shows a received red packet for one recipient. onCreate reads a HongBaoDataG
 * parcel from the "mHongBaoData" extra and picks the unit from its red type. It fills the title,
 * sender, receiver, amount and time, and loads both avatars through GlideEngine. The balance row
 * is shown only to the receiver. Clicks either finish the page or start the "MeBalanceActivity"
 * route through TUICore.
 */
package com.tencent.qcloud.tuikit.tuichat.classicui.page.luckybag;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.apackage.base.java.BaseLightActivity;
import com.gyf.immersionbar.ImmersionBar;
import com.tencent.qcloud.tuicore.TUICore;
import com.tencent.qcloud.tuikit.timcommon.component.impl.GlideEngine;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.bean.HongBaoDataG;

import unnamed.DeviceInfo;
import androidx.annotation.Nullable;

/**
 * Short description of the usage of this class:
 * 领取后的红包样式展示
 */
public class GetLuckyBagActivity extends BaseLightActivity implements View.OnClickListener {

    private RelativeLayout rl_tab;
    private ImageView img_back;
    private ImageView icon_toux;
    private ImageView icon_touxl;
    private TextView tv_telite;
    private TextView tv_money;
    private TextView  tv_sendname;
    private TextView  tv_receivename;
    private TextView  tv_gold;
    private TextView  tv_time;
    private LinearLayout ll_money;
    /**
     * Parcel read in onCreate; every display step below reads it, so it must be present.
     */
    private HongBaoDataG mHongBaoData;
    /**
     * Unit appended to amounts: "元" when the red type is "0", otherwise "个".
     */
    private String src_unit="元";

    /**
     * 按钮点击事件回调
     *
     * @param v 被点击的按钮
     */
    @Override
    public void onClick(View v) {
        if(v.getId()== R.id.img_back){
          finish();
        }else if (v.getId()== R.id.ll_money){
            // Opens the balance page by its registered name through TUICore.
            TUICore.startActivity("MeBalanceActivity");
        }
    }

    /**
     * 设置创建时回调函数。
     * 当Activity被创建时执行的回调函数，onCreate() 方法可以进行 Activity 几个阶段的初始化任务。
     * 该函数在 Activity 第一次创建时执行，后续阶段不再执行。
     *
     * @param savedInstanceState 当前 Activity 的先前状态，如果没有之前状态则为 null 。
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.get_lucky_bag_activity);
        Intent intent = getIntent();
        if (intent != null) {
            // getExtras must be non-null here, so the starter has to put the parcel into the
            // intent's extras.
            mHongBaoData = intent.getExtras().getParcelable("mHongBaoData");
        }
        img_back  = findViewById(R.id.img_back);
        icon_toux = findViewById(R.id.icon_toux);
        icon_touxl = findViewById(R.id.icon_touxl);
        tv_telite = findViewById(R.id.tv_telite);
        tv_money= findViewById(R.id.tv_money);
        tv_sendname= findViewById(R.id.tv_sendname);
        tv_receivename= findViewById(R.id.tv_receivename);
        tv_gold = findViewById(R.id.tv_gold);
        tv_time= findViewById(R.id.tv_time);
        rl_tab = findViewById(R.id.rl_tab);
        ll_money = findViewById(R.id.ll_money);
        // Runs after rl_tab is found, because titleBarMarginTop is given that view.
        ImmersionBar.with(this)
                .titleBarMarginTop(rl_tab)//解决状态栏和布局重叠问题，任选其一
                .keyboardEnable(true)  // 解决软键盘与底部输入框冲突问题，默认为false，还有一个重载方法
                .statusBarDarkFont(true)
                .navigationBarDarkIcon(true)  // 导航栏图标是否为暗色，如果不设置底部导航栏颜色会变灰
                .autoDarkModeEnable(true) // 自动切换黑暗模式
                .statusBarColor(R.color.color_F2F7FA) // 设置状态栏颜色，单独设置
                .navigationBarColor(R.color.color_F2F7FA) // 导航栏颜色，单独设置
                .init();
        // Example: red type "0" with price "8" shows "8元"; any other type, such as "1", shows
        // "8个".
        if (mHongBaoData.getRedType().equals("0")){
            src_unit= "元";
        }else {
            src_unit= "个";
        }
        tv_telite.setText(mHongBaoData.getTitle());
        tv_sendname.setText(mHongBaoData.getUsername());
        tv_receivename.setText(mHongBaoData.getDuiusername());
        tv_gold.setText(mHongBaoData.getPrice()+src_unit);
        tv_time.setText(mHongBaoData.getOktime());
        // The balance row is shown only when the receiver id equals DeviceInfo.userId. For any other
        // id it is hidden and its amount cleared.
        if (mHongBaoData.getDuiuserid().equals(DeviceInfo.userId)){
            tv_money.setText(mHongBaoData.getPrice()+src_unit);
            ll_money.setVisibility(View.VISIBLE);
        }else {
            ll_money.setVisibility(View.GONE);
            tv_money.setText("");
        }
        // Loads the sender avatar into icon_toux and the receiver avatar into icon_touxl, each
        // with the third argument 10.
        GlideEngine.loadUserIcon(icon_toux, mHongBaoData.getIcon(),10);
        GlideEngine.loadUserIcon(icon_touxl, mHongBaoData.getDuiicon(),10);
        // Listeners are attached last, after all views have been filled.
        img_back.setOnClickListener(this);
        ll_money.setOnClickListener(this);
    }
}
