/*
 * Shows the current user's lucky-bag records: two tabs each send a different filter to the server,
 * and the reply fills a summary header and a list. onCreate binds the views, builds the money-list
 * adapter over an empty list and sends the first request with filter 2. Each tab click stores its
 * filter in flag and requests again. A successful reply replaces the money list's contents and
 * refreshes the total and count texts. getRecyclerjb sets up a second list for gold records with
 * the same row layout and row binding.
 */
package com.tencent.qcloud.tuikit.tuichat.classicui.page.luckybag;

import android.annotation.SuppressLint;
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
import com.hjq.toast.Toaster;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.bean.FukubukuroList;
import com.tencent.qcloud.tuikit.tuichat.listener.LuckyBagListener;
import com.tencent.qcloud.tuikit.tuichat.util.HttpDataLuckyBag;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.DeviceInfo;
import unnamed.ItemAdapter;
import unnamed.ItemViewHolder;
import androidx.annotation.Nullable;

public class LuckyBagRecordsActivity  extends BaseLightActivity implements View.OnClickListener {
    private RelativeLayout rl_title;
    private TextView tv_allMoney, tv_moneySize,tv_allGold, tv_goldSize;
    private RecyclerView my_recyclerjb, my_recyclerje;
    private List<FukubukuroList.Data.GoldList> item_recordsjb_bean;
    private List<FukubukuroList.Data.MoneyList> item_recordsje_bean;
    private ItemAdapter myAdapterje, myAdapterjb;
    private LinearLayout llstype1, llstype2;
    private ImageView bag_tab_back;
    private View underline1, underline2;
    /**
     * Filter sent as "flag" in each request. The first tab (llstype1) uses 2 and the second
     * (llstype2) uses 1.
     */
    private int flag = 2;
    private HttpDataLuckyBag httpDataLK;

    /**
     * Builds the request body from the stored user id and the current flag, asking for page 0 with
     * 20 entries. httpDataLK sends it, and the result comes back later through the listener.
     */
    private void HttpData() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("pageNum", "0");
            jsonObject.put("pageSize", "20");
            jsonObject.put("userid", DeviceInfo.userId);
            jsonObject.put("flag", flag);
        } catch (JSONException e) {
            // Rethrown unchecked so HttpData needs no throws clause.
            throw new RuntimeException(e);
        }
        httpDataLK.fukubukuroList(this, jsonObject.toString(), new LuckyBagListener.FukubukuroListListener() {
            @Override
            public void onHttpFail() {
                // A failed request only shows a toast. The list and the header keep whatever they
                // showed before.
                Toaster.showShort("请求失败，请稍后重试！");
            }

            @Override
            public void onHttpSuccess(FukubukuroList fukubukuroList) {
                // The header shows the server's total as given, and the count inside a sentence,
                // e.g. a size of 3 reads 共收到3个金额福袋.
                tv_allMoney.setText(fukubukuroList.getData().getAllMoney());
                tv_moneySize.setText("共收到"+fukubukuroList.getData().getMoneySize()+"个金额福袋");
                // The list is cleared before the new page is added, so switching tabs replaces
                // rows rather than piling them up.
                item_recordsje_bean.clear();
                item_recordsje_bean.addAll(fukubukuroList.getData().getMoneyList());
                // The adapter gets the activity's own list, which the bind callback also reads by
                // position, so both stay in step.
                myAdapterje.setItems(item_recordsje_bean);
            }
        });
    }

    /**
     * Sets up the gold-record list: vertical layout, no item animations, and a view cache of 300
     * so off-screen rows are kept rather than rebound. The adapter is built over
     * item_recordsjb_bean, so that list must exist before this runs.
     */
    private void getRecyclerjb() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        my_recyclerjb.setLayoutManager(layoutManager);
        my_recyclerjb.setItemAnimator(null);
        my_recyclerjb.setItemViewCacheSize(300);
        myAdapterjb = new ItemAdapter(this, item_recordsjb_bean, R.layout.item_lucky_bag_records);
        myAdapterjb.setOnBindListener(new ItemAdapter.OnBindListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onBindViewHolderbh(ItemViewHolder holder, int bh) {
                // bh is the adapter position, used to look the row up in the activity's list.
                FukubukuroList.Data.GoldList item = item_recordsjb_bean.get(bh);
                TextView tv_recordsje = (TextView) holder.getView(R.id.tv_recordsje);
                // The row's sign and colour follow the item's flag. A price of 5 with flag 1 shows
                // "-5" in themes_28, and any other flag shows "+5" in themes_ef.
                if (item.getFlag() == 1) {
                    tv_recordsje.setTextColor(getResources().getColor(R.color.themes_28));//支出为1
                    tv_recordsje.setText("-"+item.getPrice());
                } else {
                    tv_recordsje.setTextColor(getResources().getColor(R.color.themes_ef));//收入为2
                    tv_recordsje.setText("+"+item.getPrice());
                }
                holder.setText(R.id.tv_title, item.getTitle());
                holder.setText(R.id.tv_time, item.getOktime());
            }
        });
        myAdapterjb.setItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
            }
        });
        my_recyclerjb.setAdapter(myAdapterjb);
    }


    /**
     * Same setup for the money list. It must run after item_recordsje_bean is created and before
     * the first HttpData, because the success callback calls myAdapterje.setItems.
     */
    private void getRecyclerje() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        my_recyclerje.setLayoutManager(layoutManager);
        my_recyclerje.setItemAnimator(null);
        my_recyclerje.setItemViewCacheSize(300);
        myAdapterje = new ItemAdapter(this, item_recordsje_bean, R.layout.item_lucky_bag_records);
        myAdapterje.setOnBindListener(new ItemAdapter.OnBindListener() {
            @Override
            public void onBindViewHolderbh(ItemViewHolder holder, int bh) {
                FukubukuroList.Data.MoneyList item =item_recordsje_bean.get(bh);
                TextView tv_recordsje = (TextView) holder.getView(R.id.tv_recordsje);
                if (item.getFlag() == 1) {
                    tv_recordsje.setTextColor(getResources().getColor(R.color.themes_28));//支出为1
                    tv_recordsje.setText("-"+item.getPrice());
                } else {
                    tv_recordsje.setTextColor(getResources().getColor(R.color.themes_ef));//收入为2
                    tv_recordsje.setText("+"+item.getPrice());
                }
                holder.setText(R.id.tv_title, item.getTitle());
                holder.setText(R.id.tv_time, item.getOktime());
            }
        });

        myAdapterje.setItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
            }
        });
        my_recyclerje.setAdapter(myAdapterje);
    }


    @Override
    public void onClick(View v) {
        // Each tab click sets the filter before requesting, so the request carries the new tab's
        // value. The underlines mark the chosen tab, and INVISIBLE keeps the hidden one's space in
        // the layout.
        int i = v.getId();
        if (i == R.id.llstype1) {
            flag = 2;
            HttpData();
            underline1.setVisibility(View.VISIBLE);
            underline2.setVisibility(View.INVISIBLE);
        } else if (i == R.id.llstype2) {
            flag = 1;
            HttpData();
            underline1.setVisibility(View.INVISIBLE);
            underline2.setVisibility(View.VISIBLE);
        }else if (i == R.id.bag_tab_back) {
            finish();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lucky_bag_records_activity);
        this.rl_title = findViewById(R.id.rl_title);
        // Pushes rl_title below the status bar, sets dark status and navigation icons and the bar
        // colours, and lets the layout adjust for the soft keyboard.
        ImmersionBar.with(this).titleBarMarginTop(rl_title).statusBarDarkFont(true).statusBarColor(com.tencent.qcloud.tuikit.timcommon.R.color.color_FD4128).navigationBarDarkIcon(true).keyboardEnable(true)
                .navigationBarColor(com.tencent.qcloud.tuikit.timcommon.R.color.white).init();

        my_recyclerje = findViewById(R.id.my_recyclerje);
        my_recyclerjb = findViewById(R.id.my_recyclerjb);

        llstype1 = findViewById(R.id.llstype1);
        underline1 = findViewById(R.id.underline1);
        llstype2 = findViewById(R.id.llstype2);
        underline2 = findViewById(R.id.underline2);
        bag_tab_back = findViewById(R.id.bag_tab_back);
        tv_allMoney = findViewById(R.id.tv_allMoney);
        tv_moneySize = findViewById(R.id.tv_moneySize);
        tv_allGold = findViewById(R.id.tv_allGold);
        tv_goldSize = findViewById(R.id.tv_goldSize);


        bag_tab_back.setOnClickListener(this);
        llstype1.setOnClickListener(this);
        llstype2.setOnClickListener(this);

        // The lists are created before getRecyclerje, since that adapter is built over
        // item_recordsje_bean.
        item_recordsje_bean = new ArrayList<>();
        item_recordsjb_bean = new ArrayList<>();

        httpDataLK = new HttpDataLuckyBag();
        flag = 2;
        // The adapter must exist before the first request, whose success callback uses
        // myAdapterje.
        getRecyclerje();
        HttpData();
    }
}
