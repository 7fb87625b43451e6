/*
 * Activity that lists who received a group lucky bag and how much each got. onCreate reads the
 * sender icon and name, red type, remaining count, total and title from the extras as strings,
 * plus a list of HongBaoDataQ records. It fills the header, then builds the RecyclerView in
 * getRecycler. The adapter's bind callback fills each row and uses ownRecord to show the balance
 * row with the current user's amount, or to hide it. The unit is "元" for red type "0" and "个"
 * otherwise.
 */
package com.tencent.qcloud.tuikit.tuichat.classicui.page.luckybag;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.apackage.base.java.BaseLightActivity;
import com.gyf.immersionbar.ImmersionBar;
import com.tencent.qcloud.tuicore.TUICore;
import com.tencent.qcloud.tuikit.timcommon.component.impl.GlideEngine;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.bean.HongBaoDataQ;

import java.util.ArrayList;
import java.util.List;

import unnamed.DeviceInfo;
import unnamed.ItemAdapter;
import unnamed.ItemViewHolder;
import androidx.annotation.Nullable;

/**
 * Short description of the usage of this class:
 * 领取后的红包样式展示
 */
public class GetLuckyBagGroupActivity extends BaseLightActivity implements View.OnClickListener {

    private RecyclerView my_recycler;
    private ImageView img_back;
    private ImageView icon_toux;
    private TextView  tv_sendname;
    private TextView  tv_telite;
    private TextView  tv_numeber;
    private TextView  tv_allprice;
    private TextView  tv_money;
    private RelativeLayout rl_tab;
    private ItemAdapter myAdapter;
    /**
     * Used by the header and by every row bind. Each bind sets it again from redType, which does
     * not change after onCreate, so its value stays the same.
     */
    private String src_unit="";
    private String icon;
    private String username;
    private String redType;
    private String number;
    private String allprice;
    private String title;
    private LinearLayout ll_money;
    /**
     * Parcelable list from the extras; replaced by an empty list when missing, so getRecycler and
     * ownRecord can always iterate it.
     */
    private List <HongBaoDataQ>mHongBaoData;

    /**
     * ItemAdapter 用法统一
     */
    private void getRecycler() {
        // 设置RecyclerView的布局管理器
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        my_recycler.setLayoutManager(layoutManager);
        // No item animator, so row changes are not animated.
        my_recycler.setItemAnimator(null);
        // Keeps up to 300 off-screen row views cached, so scrolling back can reuse them without
        // binding again.
        my_recycler.setItemViewCacheSize(300);
        myAdapter = new ItemAdapter(GetLuckyBagGroupActivity.this, mHongBaoData, R.layout.item_get_lucky_bag);
        myAdapter.setOnBindListener(new ItemAdapter.OnBindListener() {
            @Override
            public void onBindViewHolderbh(ItemViewHolder holder, int position) {
                // The adapter was given this same list, so position indexes mHongBaoData directly.
                HongBaoDataQ dataQ = mHongBaoData.get(position);
                if (redType.equals("0")){
                    src_unit= "元";
                }else {
                    src_unit= "个";
                }
                holder.setText(R.id.tv_receivename, dataQ.getUsername());
                holder.setText(R.id.tv_receivetime, dataQ.getCreateTime());
                holder.setText(R.id.tv_gold, dataQ.getPrice()+src_unit);
                GlideEngine.loadUserIcon((ImageView) holder.getView(R.id.icon_touxl), dataQ.getIcon(),10);
                // Runs on every row bind and scans the whole list, so after any bind the balance
                // row shows the current user's amount or is hidden. With an empty list no row
                // binds, and this code never changes the balance row.
                HongBaoDataQ own = ownRecord();
                if (own != null){
                    tv_money.setText(own.getPrice()+src_unit);
                    ll_money.setVisibility(View.VISIBLE);
                }else {
                    ll_money.setVisibility(View.GONE);
                    tv_money.setText("");
                }
            }
        });
        myAdapter.setItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            }
        });
        my_recycler.setAdapter(myAdapter);
    }

    /**
     * Returns the first record whose userid equals DeviceInfo.userId, or null if none matches. For
     * example, records for users a and b with current user b return b's record.
     */
    private HongBaoDataQ ownRecord() {
        for (HongBaoDataQ item : mHongBaoData) {
            if (item.getUserid().equals(DeviceInfo.userId)) {
                return item;
            }
        }
        return null;
    }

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
    @SuppressLint("MissingInflatedId")
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.get_lucky_bag_group_activity);
        img_back = findViewById(R.id.img_back);
        my_recycler = findViewById(R.id.my_recycler);
        icon_toux = findViewById(R.id.icon_toux);
        tv_sendname= findViewById(R.id.tv_sendname);
        tv_telite = findViewById(R.id.tv_telite);
        tv_numeber= findViewById(R.id.tv_numeber);
        tv_allprice = findViewById(R.id.tv_allprice);
        rl_tab = findViewById(R.id.rl_tab);
        tv_money = findViewById(R.id.tv_money);
        ll_money = findViewById(R.id.ll_money);
        ImmersionBar.with(this)
                .titleBarMarginTop(rl_tab)//解决状态栏和布局重叠问题，任选其一
                .keyboardEnable(true)  // 解决软键盘与底部输入框冲突问题，默认为false，还有一个重载方法
                .statusBarDarkFont(true)
                .navigationBarDarkIcon(true)  // 导航栏图标是否为暗色，如果不设置底部导航栏颜色会变灰
                .autoDarkModeEnable(true) // 自动切换黑暗模式
                .statusBarColor(R.color.color_F2F7FA) // 设置状态栏颜色，单独设置
                .navigationBarColor(R.color.color_F2F7FA) // 导航栏颜色，单独设置
                .init();
        Intent intent = getIntent();
        if (intent != null) {
            // Missing string extras default to "". For example, with no redType extra the unit
            // becomes "个".
            icon  = intent.getExtras().getString("icon","");
            username   = intent.getExtras().getString("username","");
            redType = intent.getExtras().getString("redType","");
            number    = intent.getExtras().getString("number","");
            allprice = intent.getExtras().getString("allprice","");
            title  = intent.getExtras().getString("title","");
            mHongBaoData  = intent.getExtras().getParcelableArrayList("mHongBaoData");
        }
        if (redType.equals("0")){
            src_unit= "元";
        }else {
            src_unit= "个";
        }
        tv_sendname.setText(username);
        tv_telite.setText(title);
        // Example: number "3" shows "剩余3个福袋", and allprice "10" with red type "0" shows "共10元".
        tv_numeber.setText("剩余"+number+"个福袋");
        tv_allprice.setText("共"+allprice+src_unit);
        GlideEngine.loadUserIcon(icon_toux, icon,10);
        // Must run before getRecycler, which hands this list to the adapter.
        if (mHongBaoData == null){
            mHongBaoData =new ArrayList<>();
        }
        img_back.setOnClickListener(this);
        // Called last because it needs my_recycler, the balance views and the list to be ready.
        getRecycler();
    }
}
