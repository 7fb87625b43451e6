/*
 * Shows a bottom list of award records for one activity id and lets the user switch between every
 * record and only their own. The constructor stores inputs and creates the list adapter; onCreate
 * binds views and tab clicks, then setupViews wires swipe refresh and a trailing load-more footer
 * before the first load. Every load goes through loadRecords, which posts the query and, in its
 * async callbacks, fills the adapter and updates the footer. The fields mineOnly and pageNum are
 * shared state: they decide what is requested, whether a response replaces or extends the list,
 * and whether more pages are fetched.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.app.apackage.utils.MyLog;
import com.app.turn_blind.R;
import com.app.turn_blind.bean.RecordBean;
import com.chad.library.adapter4.QuickAdapterHelper;
import com.chad.library.adapter4.loadState.LoadState;
import com.chad.library.adapter4.loadState.trailing.TrailingLoadStateAdapter;
import com.hjq.http.utils.callback.BeanCallback;
import com.hjq.toast.Toaster;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import kotlin.Unit;
import okhttp3.Call;

public final class RecordDialog extends Dialog {
    @NonNull
    public final Context context;

    @NonNull
    public final LifecycleOwner lifecycleOwner;

    @NonNull
    public final String accId;

    @NonNull
    public final ResultListener listener;
    /**
     * False selects all records and true selects the current user's records; the tab clicks set it
     * before reloading, and the refresh, load-more and response paths all read it.
     */
    public boolean mineOnly;

    @NonNull
    public final QuickListAdapter<RecordBean.RecordData> recordAdapter;

    /**
     * Zero-based page index; while it is 0 a response replaces the list, and otherwise it is
     * appended. Only a full page in the user's view advances it.
     */
    public int pageNum;
    /**
     * Sent as the page size only in the user's view, and compared with the returned count to
     * detect the last page.
     */
    public int pageSize;
    public @Nullable RecyclerView recyclerView;
    public @Nullable SwipeRefreshLayout refreshLayout;
    public @Nullable QuickAdapterHelper adapter;
    public TextView tvAll;
    public TextView tvMine;
    public RelativeLayout backLayout;
    public TextView tipsView;

    public RecordDialog(@NonNull Context mContext, @NonNull LifecycleOwner lifecycleOwner, @NonNull String mAccId, @NonNull RecordDialog.ResultListener listener) {
        super(mContext, R.style.dialog);

        this.context = mContext;
        this.lifecycleOwner = lifecycleOwner;
        this.accId = mAccId;
        this.listener = listener;
        // Created here rather than in onCreate so that setupViews and the callbacks always find a
        // non-null adapter.
        this.recordAdapter = new QuickListAdapter<>();
        this.pageSize = 10;  // default page size
    }

    @NonNull
    public final LifecycleOwner getLifecycleOwner() {
        return this.lifecycleOwner;
    }

    @NonNull
    public final String getAccId() {
        return this.accId;
    }

    public final int getPageNum() {
        return this.pageNum;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.card_record);
        this.recyclerView = this.findViewById(R.id.recyclerView);
        this.refreshLayout = this.findViewById(R.id.refresh_layout);
        this.tvAll = this.findViewById(R.id.tv_all);
        this.tvMine = this.findViewById(R.id.tv_mine);
        this.backLayout = this.findViewById(R.id.rl_back);
        this.tipsView = this.findViewById(R.id.tv_tips);
        // The back area only closes the dialog.
        TopLevelFunctionKt.setThrottledClickListener(this.backLayout, it -> {
            this.dismiss();
            return Unit.INSTANCE;
        });
        // Shows all records by clearing the flag, reloading from page 0, restyling both tabs and
        // showing the tips line.
        TopLevelFunctionKt.setThrottledClickListener(this.tvAll, (it) -> {
            this.mineOnly = false;
            this.resetAndLoad();

            this.tvAll.setBackgroundResource(R.drawable.angle_ff553d_half50);
            this.tvMine.setBackgroundResource(R.drawable.angle_ff553d_stroke50);
            this.tvAll.setTextColor(ContextCompat.getColor(this.context, R.color.white));
            this.tvMine.setTextColor(ContextCompat.getColor(this.context, R.color.color_888888));

            this.tipsView.setVisibility(View.VISIBLE);
            return Unit.INSTANCE;
        });
        // With no user id there is nothing to ask for, so the list is cleared to the empty view
        // without a request; the tabs are restyled either way.
        TopLevelFunctionKt.setThrottledClickListener(this.tvMine, (it) -> {
            this.mineOnly = true;
            CharSequence userId = DeviceInfo.userId;
            if (userId != null && userId.length() != 0) {
                this.resetAndLoad();
            } else {
                // The state view is enabled before the empty list is submitted so the adapter
                // shows the empty layout instead of a blank list.
                this.recordAdapter.setStateViewEnable(true);
                this.recordAdapter.submitList(new ArrayList<>());
                this.recordAdapter.setStateViewLayout(this.context, R.layout.layout_empty);
            }

            this.tvMine.setBackgroundResource(R.drawable.angle_ff553d_half2_50);
            this.tvAll.setBackgroundResource(R.drawable.angle_ff553d_stroke2_50);
            this.tvMine.setTextColor(ContextCompat.getColor(this.context, R.color.white));
            this.tvAll.setTextColor(ContextCompat.getColor(this.context, R.color.color_888888));

            this.tipsView.setVisibility(View.INVISIBLE);
            return Unit.INSTANCE;
        });
        this.setupViews();
    }

    public final void setupViews() {
        // Binds one record row: user name, step time, the step number wrapped in fixed label text,
        // and the goods name, which becomes null text when the record has no goods.
        this.recordAdapter.setLayoutAndListener(R.layout.item_card_record_list, (holder, position, item) -> {

            TextView nameTV = (TextView) holder.getView(R.id.tv_name);
            TextView timeTV = (TextView) holder.getView(R.id.tv_time);
            TextView levelTV = (TextView) holder.getView(R.id.tv_Level);
            TextView goodsTV = (TextView) holder.getView(R.id.tv_shopname);
            nameTV.setText(item.getUserName());
            timeTV.setText(item.getStepTime());
            levelTV.setText("第" + item.getStep() + "关");
            goodsTV.setText((item.getGoods() != null) ? item.getGoods().getGoodsName() : null);

        });
        if (this.refreshLayout != null) {
            this.refreshLayout.setColorSchemeColors(Color.rgb(76, 175, 243));
            // A pull in the user's view without a user id only stops the spinner, so the current
            // list stays as it is.
            this.refreshLayout.setOnRefreshListener(() -> {
                if (this.mineOnly) {
                    CharSequence userId = DeviceInfo.userId;
                    if (userId != null && userId.length() != 0) {
                        this.resetAndLoad();
                    } else {
                        SwipeRefreshLayout layout = this.refreshLayout;
                        if (layout != null) {
                            layout.setRefreshing(false);
                        }
                    }
                } else {
                    this.resetAndLoad();
                }
            });
        }

        if (this.recyclerView != null) {
            this.recyclerView.setLayoutManager(new LinearLayoutManager(this.context));
        }

        QuickAdapterHelper helper = new QuickAdapterHelper.Builder(this.recordAdapter).setTrailingLoadStateAdapter(new TrailingLoadStateAdapter.OnTrailingListener() {
            @Override
            public boolean isAllowLoading() {
                Boolean refreshing;
                SwipeRefreshLayout layout = RecordDialog.this.getRefreshLayout();

                if (layout != null) {
                    refreshing = layout.isRefreshing();
                } else {
                    refreshing = null;
                }

                return !refreshing;
            }

            @Override
            public void onLoad() {
                if (RecordDialog.this.isMineOnly()) {
                    CharSequence userId = DeviceInfo.userId;
                    if (userId != null && userId.length() != 0) {
                        RecordDialog.this.loadRecords();
                    }
                }

            }

            @Override
            public void onFailRetry() {
                Toaster.show("加载失败，请重新加载");
            }

        }).build();
        this.adapter = helper;
        if (helper != null) {
            TrailingLoadStateAdapter<?> loadMore = helper.getTrailingLoadStateAdapter();
            if (loadMore != null) {
                // The footer starts the next load when the list comes within four items of its end
                // rather than waiting for the very last row.
                loadMore.setPreloadSize(4);
            }
        }

        if (this.recyclerView != null) {
            this.recyclerView.setAdapter(this.adapter != null ? this.adapter.getAdapter() : null);
        }

        // The first load uses the defaults, so the dialog opens on all records.
        this.resetAndLoad();
    }

    public final boolean isMineOnly() {
        return this.mineOnly;
    }

    public final void setMineOnly(boolean mineOnly) {
        this.mineOnly = mineOnly;
    }

    /**
     * Sets pageNum to 0 so the next response replaces the list, and clears any end or error footer
     * state left from earlier pages.
     */
    public final void resetAndLoad() {
        this.pageNum = 0;
        QuickAdapterHelper helper = this.adapter;
        if (helper != null) {
            helper.setTrailingLoadState(LoadState.None.INSTANCE);
        }

        this.loadRecords();

    }

    public final int getPageSize() {
        return this.pageSize;
    }

    public final void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public final void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public final void setRecyclerView(@Nullable RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    public final void setRefreshLayout(@Nullable SwipeRefreshLayout refreshLayout) {
        this.refreshLayout = refreshLayout;
    }

    @Nullable
    public final RecyclerView getRecyclerView() {
        return this.recyclerView;
    }

    @Nullable
    public final SwipeRefreshLayout getRefreshLayout() {
        return this.refreshLayout;
    }

    /**
     * Builds the JSON body. The activity id is always sent; the user id, pageNum and pageSize are
     * added only in the user's view. The request is queued asynchronously, so the list changes
     * later, in the callback.
     */
    public final void loadRecords() {
        JSONObject params = new JSONObject();
        try {
            params.put("actId", accId);
            if(mineOnly) {
                params.put("userId", DeviceInfo.userId);
                params.put("pageNum", pageNum);
                params.put("pageSize", pageSize);
            }
        } catch (JSONException e) {
            // JSONException is checked, and rethrow lets it leave without a throws clause on this
            // method.
            throw rethrow(e);
        }

        // Posts the JSON body and queues the call. Results come back through the callback below
        // rather than from this method.
        RequestBuilder2.Builder request = HttpClient.request("https://cards.example/app/flipCard/awardRecordHB").jsonBody(params.toString()).post().build();
        RecordBean bean = new RecordBean();
        request.enqueue(new BeanCallback<RecordBean>(bean) {
            @Override
            public void onError(Call error, String msg) {
                MyLog.d("请求异常", msg);
                SwipeRefreshLayout layout = RecordDialog.this.getRefreshLayout();
                if (layout != null) {
                    layout.setRefreshing(false);
                }
                // Only a load-more (a later page of the user's view) leaves the footer loading; a
                // first page, refreshed or not, keeps no footer and shows the empty view.
                QuickAdapterHelper helper = RecordDialog.this.adapter;
                // pageNum is still 0 on any first-page load because it only advances after a
                // successful full page.
                if (helper != null && RecordDialog.this.getPageNum() != 0) {
                    helper.setTrailingLoadState(new LoadState.Error(new Exception(msg)));
                }
                RecordDialog.this.recordAdapter.setStateViewEnable(true);
                RecordDialog.this.recordAdapter.setStateViewLayout(RecordDialog.this.context, R.layout.layout_empty);
            }

            @Override
            public void onResponse(RecordBean result) {
                SwipeRefreshLayout layout = RecordDialog.this.getRefreshLayout();
                if (layout != null) {
                    layout.setRefreshing(false);
                }

                // A code of 200 means success. A null or any other code clears the list and toasts
                // the server's message.
                Integer code = result.getCode();

                if (code != null && code == 200) {
                    // For example, after resetAndLoad pageNum is 0, so the list is replaced; after
                    // one full page it is 1, so the next page is appended.
                    if (RecordDialog.this.getPageNum() == 0) {
                        RecordDialog.this.recordAdapter.submitList(result.getData());
                    } else {
                        RecordDialog.this.recordAdapter.addAll(result.getData());
                    }
                    // The check is on the whole list, not on this response, so an empty later page
                    // still keeps the rows already shown.
                    if (RecordDialog.this.recordAdapter.getItems().isEmpty()) {
                        recordAdapter.setStateViewEnable(true);
                        recordAdapter.setStateViewLayout(RecordDialog.this.context, R.layout.layout_empty);

                    } else if (RecordDialog.this.isMineOnly()){
                        QuickAdapterHelper helper;

                        // With pageSize 10, a response of 7 items marks the end: the footer shows
                        // no more data and pageNum stays. A response of 10 items keeps the footer
                        // ready and moves pageNum from 0 to 1, so the next onLoad asks for page 1.
                        if (result.getData().size() < RecordDialog.this.getPageSize()) {
                            helper = RecordDialog.this.adapter;
                            if (helper != null) {
                                TrailingLoadStateAdapter<?> loadMore = helper.getTrailingLoadStateAdapter();
                                if (loadMore != null) {
                                    loadMore.checkDisableLoadMoreIfNotFullPage();
                                }
                            }

                            helper = RecordDialog.this.adapter;
                            if (helper != null) {
                                helper.setTrailingLoadState(new LoadState.NotLoading(true));
                            }

                        } else {
                            helper = RecordDialog.this.adapter;
                            if (helper != null) {
                                helper.setTrailingLoadState(new LoadState.NotLoading(false));
                            }

                            int currentPage = RecordDialog.this.getPageNum();
                            RecordDialog.this.setPageNum(currentPage + 1);
                        }
                    } else {
                        // The all view gets everything in one unpaged response, so the footer is
                        // always marked as finished.
                        QuickAdapterHelper helper;

                        helper = RecordDialog.this.adapter;
                        if (helper != null) {
                            TrailingLoadStateAdapter<?> loadMore = helper.getTrailingLoadStateAdapter();
                            if (loadMore != null) {
                                loadMore.checkDisableLoadMoreIfNotFullPage();
                            }
                        }

                        helper = RecordDialog.this.adapter;
                        if (helper != null) {
                            helper.setTrailingLoadState(new LoadState.NotLoading(true));
                        }
                    }
                } else {

                    // The empty list is submitted so that old rows do not stay visible under the
                    // error.
                    recordAdapter.setStateViewEnable(true);
                    recordAdapter.submitList(new ArrayList<>());
                    recordAdapter.setStateViewLayout(RecordDialog.this.context, R.layout.layout_empty);
                    Toaster.show(result.getMsg());
                }
            }
        });

    }

    @NonNull
    public final RecordDialog showDialog() {
        if (!this.isShowing()) {
            this.show();
        }

        return this;
    }

    @NonNull
    public final RecordDialog withCancelable(boolean cancelable) {
        super.setCancelable(cancelable);
        return this;
    }

    @NonNull
    public final RecordDialog withCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
        super.setCanceledOnTouchOutside(canceledOnTouchOutside);
        return this;
    }

    @Override
    public boolean onKeyDown(int keyCode, @NonNull KeyEvent event) {
        switch (keyCode) {
            case 4:
                this.dismiss();
            default:
                return false;
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Callback type for the listener passed to the constructor; it takes the dialog and a result
     * string.
     */
    public interface ResultListener {
        void onResult(@NonNull Dialog dialog, @NonNull String result);
    }
}
