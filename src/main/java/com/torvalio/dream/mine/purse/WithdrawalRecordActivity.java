/*
 * Shows a user's withdrawal records in a vertical list with two tabs. A tab click sets pageType,
 * restyles both tab texts and underlines, clears that tab's list and calls HttpData. HttpData
 * posts a JSON page request, and its success callback appends the returned records to the current
 * tab's list and hands that list to the shared adapter. initView must run first, because it builds
 * both lists and the adapter the callback uses.
 */
package com.torvalio.dream.mine.purse;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.apackage.base.java.BaseActivity;
import com.torvalio.dream.R;
import com.torvalio.dream.data.CashWithdrawalRecord;
import com.torvalio.dream.data.HttpDataLK;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.DeviceInfo;
import unnamed.HttpListener;
import unnamed.ItemAdapter;
import unnamed.ItemViewHolder;

public class WithdrawalRecordActivity extends BaseActivity{
    public RecyclerView recyclerView;
    public ImageView backButton;
    public LinearLayout typeOneLayout;
    public TextView typeOneText;
    public View typeOneLine;
    public LinearLayout typeTwoLayout;
    public TextView typeTwoText;
    public View typeTwoLine;
    /**
     * One list per tab, chosen by pageType (0 for the first tab, 1 for the second). Both are shown
     * through the same adapter.
     */
    public List<CashWithdrawalRecord.Data> recordsOne;
    public List<CashWithdrawalRecord.Data> recordsTwo;
    public ItemAdapter adapter;
    /**
     * The number of records requested per page, sent as a string, which is also the unit used to
     * trim partial pages.
     */
    public int pageSize = 20;
    public int pageType = 0;

    @Override
    public int inflateLayoutId() {
        return R.layout.activity_withdrawal_record;
    }

    @Override
    public void initView() {
        recyclerView = findViewById(R.id.my_recycler);
        backButton = findViewById(R.id.mag_tab_back);

        typeOneLayout = findViewById(R.id.llstype1);
        typeOneText = findViewById(R.id.tv_stype1);
        typeOneLine = findViewById(R.id.underline1);

        typeTwoLayout = findViewById(R.id.llstype2);
        typeTwoText = findViewById(R.id.tv_stype2);
        typeTwoLine = findViewById(R.id.underline2);

        recordsOne = new ArrayList<>();
        recordsTwo = new ArrayList<>();

        // The adapter is created here, before any tab click can start a request whose callback
        // calls adapter.setItems.
        getRecyclerje();
    }

    @Override
    public void initData() {

    }

    @Override
    public void initClick() {
        appendClick(backButton);
        appendClick(typeOneLayout);
        appendClick(typeTwoLayout);
    }

    @Override
    public void viewClick(View v) {
        if (v.getId() == R.id.llstype1){
            pageType = 0;
            typeOneLine.setVisibility(View.VISIBLE);
            typeTwoLine.setVisibility(View.INVISIBLE);
            typeOneText.setTextColor(getResources().getColor(R.color.color_FD4128));
            typeTwoText.setTextColor(getResources().getColor(R.color.gray_999999));
            // Clearing first means the response fills an empty list instead of extending the old
            // one.
            recordsOne.clear();
            HttpData();
        }else if (v.getId() == R.id.llstype2){
            pageType = 1;
            typeOneLine.setVisibility(View.INVISIBLE);
            typeTwoLine.setVisibility(View.VISIBLE);
            typeOneText.setTextColor(getResources().getColor(R.color.gray_999999));
            typeTwoText.setTextColor(getResources().getColor(R.color.color_FD4128));
            recordsTwo.clear();
            HttpData();
        }else if (v.getId() == R.id.mag_tab_back){
            this.finish();
        }
    }

    @Override
    public void Start() {

    }

    @Override
    public void Destroy() {

    }

    public final void HttpData() {
        JSONObject jsonData = new JSONObject();
        try {
            // The page number is always "0", so each request asks for the first page only.
            jsonData.put("pageNum", "0");//第几页
            jsonData.put("pageSize", "" + pageSize);//一页几条数据
            jsonData.put("userid", DeviceInfo.userId);
        } catch (JSONException e) {
            // A JSONException is rethrown unchecked instead of sending a partial request.
            throw new RuntimeException(e);
        }
        HttpDataLK.Companion.getInstance().cashWithdrawalRecord(this,jsonData.toString(), "/myAsset/cashWithdrawalRecord", new HttpListener<CashWithdrawalRecord>() {
            @Override
            public void onHttpSuccess(CashWithdrawalRecord data) {
                // pageType is read when the response arrives, not when the request was made.
                if (pageType == 0){
                    // Drop the trailing partial page before appending
                    int n = recordsOne.size() / pageSize;
                    for (int i = recordsOne.size(); i > pageSize * n; i--) {
                        recordsOne.remove(i - 1);
                    }
                    recordsOne.addAll(data.getData());
                    // The adapter's items are replaced with the whole list of the tab whose data
                    // just arrived.
                    adapter.setItems(recordsOne);
                }else {
                    int n = recordsTwo.size() / pageSize;
                    for (int i = recordsTwo.size(); i > pageSize * n; i--) {
                        recordsTwo.remove(i - 1);
                    }
                    recordsTwo.addAll(data.getData());
                    adapter.setItems(recordsTwo);
                }
            }

            @Override
            public void onHttpFail() {
            }
        });
    }



    public final void getRecyclerje() {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(mLayoutManager);
        // Removing the item animator turns off change animations when the items are replaced.
        recyclerView.setItemAnimator(null);
        // Up to 300 off-screen rows are kept bound, so scrolling back does not rebind them.
        recyclerView.setItemViewCacheSize(300);
        // Each row uses the item_me_purse layout.
        adapter = new ItemAdapter<>(this, R.layout.item_me_purse);
        adapter.setOnBindListener(WithdrawalRecordActivity::onRecordChildClick);
        adapter.setItemClickListener(WithdrawalRecordActivity::onRecordItemClick);

        recyclerView.setAdapter(adapter);
    }

    public static void onRecordChildClick(ItemViewHolder holder, int viewType) {

    }
    public static void onRecordItemClick(AdapterView adapterView, View view, int index, long itemId) {

    }
}
