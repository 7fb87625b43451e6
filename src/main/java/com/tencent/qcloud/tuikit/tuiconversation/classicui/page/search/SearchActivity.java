/*
 * Screen that searches either the user's friends or locally stored messages for one keyword and
 * lists the hits. initView reads search_type from the launching Intent, picks the hint and row
 * layout to match, and only then builds the adapter in getRecycler. Tapping tv_verify runs
 * viewClick, which starts the SDK search for the current type. Its success callback replaces the
 * matching result list and hands that list to the adapter. The bind listener reads rows from the
 * same list, again switching on search_type.
 */
package com.tencent.qcloud.tuikit.tuiconversation.classicui.page.search;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.apackage.base.java.BaseActivity;
import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;
import com.tencent.imsdk.v2.V2TIMFriendInfoResult;
import com.tencent.imsdk.v2.V2TIMFriendSearchParam;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMMessageSearchParam;
import com.tencent.imsdk.v2.V2TIMMessageSearchResult;
import com.tencent.imsdk.v2.V2TIMMessageSearchResultItem;
import com.tencent.imsdk.v2.V2TIMUserInfo;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuicore.util.ToastUtil;
import com.tencent.qcloud.tuikit.tuiconversation.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.ItemAdapter;
import unnamed.ItemViewHolder;

public class SearchActivity extends BaseActivity {
    private RelativeLayout rl_search;
    private TextView tv_verify;
    private EditText et_search;
    private RecyclerView rv_search;
    /**
     * 1 means friend search and 2 means message search. Any other value matches no case in any
     * switch, so no hint is set, the default row layout stays, no search starts and rows bind
     * nothing.
     */
    private int search_type = 1;
    /**
     * Row layout handed to the adapter in getRecycler. initView overwrites it per type before that
     * call, so this default only survives for unrecognised types.
     */
    private int layoutId = R.layout.item_search_mess;
    /**
     * Friend results. The bind callback indexes this list by adapter position, so it is replaced
     * before the same list reaches the adapter.
     */
    List<V2TIMFriendInfoResult> msearch_date = new ArrayList<>();
    /**
     * Message results, read by position in the same way as msearch_date.
     */
    List<V2TIMMessageSearchResultItem> msearch_date_mess = new ArrayList<>();
    /**
     * Reused for every search, cleared and refilled with the single current keyword.
     */
    List<String> keywordList = new ArrayList<>();
    private ItemAdapter myAdapter;
    private void getRecycler() {
        myAdapter = new ItemAdapter<>(activity, layoutId);
        myAdapter.setOnBindListener(new ItemAdapter.OnBindListener() {
            @Override
            public void onBindViewHolderbh(final ItemViewHolder holder, int position) {
                switch (search_type){
                    case 1:
                        V2TIMUserInfo user_item = msearch_date.get(position).getFriendInfo().getUserProfile();
                        final TextView tv_name = holder.getView(R.id.tv_name);
                        final ImageView img_avatar = holder.getView(R.id.img_avatar);
                        final View view_comment = holder.getView(R.id.view_comment);//分割线
                        tv_name.setText(user_item.getNickName());
                        String face_url = user_item.getFaceUrl();
                        Glide.with(activity).load(face_url).circleCrop().error(R.drawable.default_avatar).into(img_avatar);
                        // The last row hides its divider. With 3 results, position 2 equals size
                        // minus 1 and shows no line.
                        if (position == msearch_date.size()-1) view_comment.setVisibility(View.GONE);
                        break;
                    case 2:
                        // A message result item holds a list of messages; only its first message
                        // supplies the row's name and avatar.
                        V2TIMMessage user_item_mess = msearch_date_mess.get(position).getMessageList().get(0);
                        final TextView tv_name_mess = holder.getView(R.id.tv_name);
                        final ImageView img_avatar_mess = holder.getView(R.id.img_avatar);
                        final View view_comment_mess = holder.getView(R.id.view_comment);//分割线
                        tv_name_mess.setText(user_item_mess.getNickName());
                        String face_url_mess = user_item_mess.getFaceUrl();
                        Glide.with(activity).load(face_url_mess).circleCrop().error(R.drawable.default_avatar).into(img_avatar_mess);
                        if (position == msearch_date_mess.size()-1) view_comment_mess.setVisibility(View.GONE);
                        break;
                }
            }
        });
        myAdapter.setItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            }
        });
        rv_search.setAdapter(myAdapter);
    }
    /**
     * Static accessor on an instance, which the search callbacks use to reach the adapter.
     */
    public static ItemAdapter getAdapter(SearchActivity app){
        return app.myAdapter;
    }
    public static int getSearchType(SearchActivity app){
        return app.search_type;
    }
    @Override
    public int inflateLayoutId() {
        return R.layout.layout_mess_search;
    }

    @Override
    public void initClick() {
        appendClick(tv_verify);
    }

    @Override
    public void initView() {
        rl_search = findViewById(R.id.rl_search);
        tv_verify = findViewById(R.id.tv_verify);
        et_search = findViewById(R.id.et_search);
        rv_search = findViewById(R.id.rv_search);
        Intent intent = getIntent();
        // With no Intent or no such extra, search_type stays 1.
        if (intent != null)
            search_type = intent.getIntExtra("search_type",1);

        switch (search_type){
            case 1:
                et_search.setHint("搜索好友");
                layoutId = R.layout.item_search_friend;
                break;
            case 2:
                et_search.setHint("搜索聊天");
                layoutId = R.layout.item_search_mess;
                break;
        }

        // Offsets the search bar below the status bar, uses dark status and navigation icons on a
        // white navigation bar, and enables keyboard handling.
        ImmersionBar.with(this)
                .titleBarMarginTop(rl_search)
                .statusBarDarkFont(true)
                .navigationBarDarkIcon(true)
                .keyboardEnable(true)
                .navigationBarColor(R.color.white)
                .init();

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rv_search.setLayoutManager(linearLayoutManager);
        // Turns off row animations and keeps up to 300 off-screen row views cached instead of
        // recycling them.
        rv_search.setItemAnimator(null);
        rv_search.setItemViewCacheSize(300);//更改缓存数量
        // Must follow the layoutId choice above, because the adapter is built with that layout.
        getRecycler();
    }

    @Override
    public void Start() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void viewClick(View v) {
        if (v.getId() == R.id.tv_verify) {
                // Trimming means input of only spaces counts as empty and shows the toast instead
                // of searching.
                String key = et_search.getText().toString().trim();
                if (TextUtils.isEmpty(key)) {
                    ToastUtil.toastLongMessage("请输入想要搜索的");
                    return;
                }
                switch (search_type){
                    case 1:
                        keywordList.clear();
                        keywordList.add(key);
                        V2TIMFriendSearchParam param = new V2TIMFriendSearchParam();
                        param.setKeywordList(keywordList);
                        // Matches the keyword against each friend's user ID, nickname and remark.
                        param.setSearchUserID(true);
                        param.setSearchNickName(true);
                        param.setSearchRemark(true);
                        V2TIMManager.getFriendshipManager().searchFriends(param, new V2TIMValueCallback<List<V2TIMFriendInfoResult>>() {
                            @Override
                            public void onSuccess(List<V2TIMFriendInfoResult> msearch_date) {
                                // The parameter shadows the field, so the qualified name is needed
                                // to store the result.
                                SearchActivity.this.msearch_date = msearch_date;
                                getAdapter(SearchActivity.this).setItems(SearchActivity.this.msearch_date);
                            }

                            @Override
                            public void onError(int i, String s) {

                            }
                        });
                        break;
                    case 2:
                        keywordList.clear();
                        keywordList.add(key);
                        V2TIMMessageSearchParam param_mess = new V2TIMMessageSearchParam();
                        param_mess.setKeywordList(keywordList);
                        // Asks for the first page, with a page size of 20 result items.
                        param_mess.setPageIndex(0);
                        param_mess.setPageSize(20);
                        V2TIMManager.getMessageManager().searchLocalMessages(param_mess, new V2TIMValueCallback<V2TIMMessageSearchResult>() {
                            @Override
                            public void onSuccess(V2TIMMessageSearchResult v2TIMMessageSearchResult) {
                                // Replaces the list the bind listener reads before updating the
                                // adapter, so positions index the new results.
                                msearch_date_mess = v2TIMMessageSearchResult.getMessageSearchResultItems();
                                getAdapter(SearchActivity.this).setItems(msearch_date_mess);
                            }

                            @Override
                            public void onError(int i, String s) {

                            }
                        });
                        break;
                }
        }
    }

    @Override
    public void Destroy() {

    }
}
