/*
 * Shows the end-of-game result dialog: a win or loss banner chosen by type, a horizontal list of
 * reward goods, and two buttons. Tapping an item moves selectedIndex and rebinds the list, so only
 * that row has the selected background. Long-pressing an item opens a details popup for its id.
 * The text confirm button passes the selected good and this dialog to the listener without
 * dismissing, while the image button only dismisses. View fields are filled in onCreate, so their
 * getters throw if called before the dialog is first created.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Matrix;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.apackage.application.MyApp;
import com.app.turn_blind.R;
import com.app.turn_blind.bean.GoodList;
import com.app.turn_blind.window.ShopDetailsDialog;
import com.bumptech.glide.Glide;
import com.chad.library.adapter4.BaseQuickAdapter;
import com.chad.library.adapter4.viewholder.QuickViewHolder;
import com.hjq.toast.Toaster;
import com.lxj.xpopup.XPopup;

import java.util.ArrayList;
import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

@SuppressLint("NotifyDataSetChanged")
public final class CardGameEndDialog extends Dialog {
    /**
     * Holds the constructor's context as passed; showShopDetails uses Dialog's own getContext()
     * instead.
     */
    @NonNull
    public final Context context;

    @NonNull
    public final String type;  //1-成功 2-失败
    @NonNull
    public final ArrayList<GoodList> goodList;

    /**
     * Starts at 0, so the first good is preselected when the dialog opens; only the confirm
     * handler checks its range.
     */
    public int selectedIndex;

    @NonNull
    public final OnRewardSelectListener listener;

    /**
     * Created in the constructor so setupRecyclerView can configure it; it is attached to
     * recyclerView only once that view has been found.
     */
    @NonNull
    public QuickListAdapter<GoodList> adapter;

    public interface OnRewardSelectListener {
        void onRewardSelected(@NonNull Dialog dialog, @NonNull GoodList selectedItem);
    }

    /**
     * Only stores the arguments and builds the adapter; views are looked up later, in onCreate.
     */
    public CardGameEndDialog(@NonNull Context mContext, @NonNull ArrayList<GoodList> mGoodList, @NonNull String mType, @NonNull OnRewardSelectListener listener) {
        super(mContext, R.style.dialog);
        this.context = mContext;
        this.goodList = mGoodList;
        this.type = mType;
        this.listener = listener;
        this.adapter = new QuickListAdapter<>();
    }

    @Nullable
    public RecyclerView recyclerView;

    @NonNull
    public TextView tv_tips1;

    @NonNull
    public ImageView img_turn_tips11;


    @NonNull
    public TextView tv_bottom_OK;
    @NonNull
    public ImageView iv_yanhua;

    @NonNull
    public ImageView img_bottom_OK;


    /**
     * Binds each row, wires tap and long-press, then attaches a horizontal layout manager and the
     * adapter. If this runs before onCreate has found recyclerView, the null checks mean only the
     * adapter is configured and nothing is attached.
     */
    public final void setupRecyclerView() {
        adapter.setLayoutAndListener(R.layout.item_card_game_end_list,
                (QuickViewHolder holder, int position, GoodList item) -> {
                    RelativeLayout rl_goods_bg = holder.getView(R.id.rl_goods_bg);
                    // The background is chosen from selectedIndex at bind time, so a changed
                    // selection shows only after the rows are rebound.
                    if (selectedIndex == position) {
                        rl_goods_bg.setBackgroundResource(R.mipmap.turn_tips5);
                    } else {
                        rl_goods_bg.setBackgroundResource(R.mipmap.turn_tips4);
                    }
                    TextView tv_name_ = holder.getView(R.id.tv_name_end);
                    ImageView imgPic = holder.getView(R.id.img_pic);

                    // Reads goodList by position rather than the item argument; the two agree
                    // because goodList is the list submitted to the adapter below.
                    String goodsName = goodList.get(position).getGoodsName();
                    // A null name sets the text to null, which clears any name a recycled row
                    // still shows.
                    tv_name_.setText(goodsName != null ? StringUtils.truncate(goodsName, 7) : null);

                    ImageLoader.getInstance().loadImage(imgPic, goodList.get(position).getImageUrl(), R.drawable.pic_error, 5);

                });

        adapter.setOnItemClickListener((BaseQuickAdapter<Object, ?> ad, View view, int position) -> {
            selectedIndex = position; // 更新选中索引
            // Rebinding every row is what removes the previous highlight and draws the new one.
            adapter.notifyDataSetChanged(); // 刷新适配器
        });

        adapter.setOnItemLongClickListener((BaseQuickAdapter<Object, ?> ad, View view, int position) -> {

            // Throws NullPointerException if the good has no id, so no details popup opens for
            // such an item.
            String id = Objects.requireNonNull(goodList.get(position).getId());
            showShopDetails(id, "详情");
            // Returning true reports the long press as handled.
            return true;
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        if (recyclerView != null) {
            recyclerView.setLayoutManager(layoutManager);
        }
        adapter.setItemAnimation(BaseQuickAdapter.AnimationType.SlideInRight);
        if (recyclerView != null) {
            recyclerView.setAdapter(adapter);
        }
        adapter.submitList(goodList); // 设置奖励列表数据
    }

    /**
     * Returns this so the cancel settings can be chained before showIfNeeded.
     */
    @NonNull
    public CardGameEndDialog withCancelable(boolean cancelable) {
        this.setCancelable(cancelable);
        return this;
    }

    @NonNull
    public CardGameEndDialog withCanceledOnTouchOutside(boolean cancelable) {
        this.setCanceledOnTouchOutside(cancelable);
        return this;
    }

    /**
     * Skips show() when the dialog is already visible, so repeated calls do nothing extra and
     * still return this for chaining.
     */
    @NonNull
    public CardGameEndDialog showIfNeeded() {
        if (!this.isShowing()) {
            this.show();
        }
        return this;
    }

    /**
     * Opens the details popup through XPopup in view mode, destroyed on dismiss, with a white
     * navigation bar; goodsLevel is passed to ShopDetailsDialog unchanged.
     */
    public final void showShopDetails(@NonNull String shopId, @NonNull String goodsLevel) {
        new XPopup.Builder(getContext())
                .isDestroyOnDismiss(Boolean.TRUE)
                .isViewMode(true)
                .navigationBarColor(getContext().getResources().getColor(R.color.white))
                .asCustom(new ShopDetailsDialog(getContext(), shopId, goodsLevel))
                .show();
    }


    @SuppressLint("SetTextI18n")
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before any findViewById below, which would otherwise return
        // null.
        setContentView(R.layout.card_get_end);

        recyclerView = findViewById(R.id.cardfailure_list);
        setTvTips((TextView) this.findViewById(R.id.tv_tips1));
        setImgTurnTips((ImageView) this.findViewById(R.id.img_turn_tips11));
        setTvBottomOk((TextView) this.findViewById(R.id.tv_bottom_OK));
        setIvYanhua((ImageView) this.findViewById(R.id.iv_yanhua));
        img_bottom_OK = this.findViewById(R.id.img_bottom_OK);
        ImageView turn_tips12 = findViewById(R.id.turn_tips12);
        AnimUtil.Companion.getInstance().animate(turn_tips12, 10000L);
        // Runs after the lookups so recyclerView is non-null when the layout manager and adapter
        // are attached.
        setupRecyclerView();

        // Type "1" shows the win banner with fireworks and "2" the loss banner without them; any
        // other value leaves the banner, text and fireworks as the layout defines them.
        if (Objects.equals(type, "1")) {
            getImgTurnTips().setBackgroundResource(R.mipmap.turn_card20);
            getTvTips().setText("恭喜您通关成功，终迎胜利时刻！这荣耀，你当之无愧！");
            getIvYanhua().setVisibility(View.VISIBLE);
        } else if (Objects.equals(type, "2")) {
            getImgTurnTips().setBackgroundResource(R.mipmap.turn_card19);
            getTvTips().setText("很抱歉，翻卡失败，本次游戏结束~");
            getIvYanhua().setVisibility(View.GONE);
        }


        // Confirm does not dismiss the dialog; the listener receives it and decides whether to
        // close it.
        TopLevelFunctionKt.setThrottledClickListener(getTvBottomOk(), it -> {
            int selectedIndex = this.selectedIndex;
            // With the default index 0, this branch is reached after setSelectedIndex(-1) or when
            // the index is outside goodList, such as when the list is empty.
            if (selectedIndex == -1 || selectedIndex >= goodList.size()) {
                Toaster.show("请选择奖励");
                return Unit.INSTANCE;
            }
            listener.onRewardSelected(this, goodList.get(selectedIndex));
            return Unit.INSTANCE;
        });
        // Closes without notifying the listener, so no reward is chosen on this path.
        TopLevelFunctionKt.setThrottledClickListener(img_bottom_OK, it -> {
            dismiss();
            return Unit.INSTANCE;
        });

        // Loads through the application instance, so the GIF load is tied to the application
        // rather than to this dialog.
        Glide.with(MyApp.getInstance()).asGif().load(R.mipmap.yanhua).into(getIvYanhua());
        Matrix matrix = new Matrix();
        // postScale without a pivot scales about the top-left corner, so the GIF is drawn at 1.6
        // times its size from that corner; the MATRIX scale type set below is what makes the view
        // apply this matrix.
        matrix.postScale(1.6f, 1.6f);
        getIvYanhua().setImageMatrix(matrix);
        getIvYanhua().setScaleType(ImageView.ScaleType.MATRIX);
    }

    /**
     * Reports every key-down as unhandled and skips Dialog's own key-down handling, including its
     * tracking of the back key.
     */
    @Override
    public boolean onKeyDown(int keyCode, @NonNull KeyEvent event) {
        return false;
    }

    /**
     * Throws UninitializedPropertyAccessException if called before onCreate has set the view; the
     * other view getters below behave the same way.
     */
    @NonNull
    public final ImageView getIvYanhua() {
        ImageView imageView = this.iv_yanhua;
        if (imageView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("iv_yanhua");
        }
        return imageView;
    }

    public final void setIvYanhua(@NonNull ImageView imageView) {
        this.iv_yanhua = imageView;
    }

    @NonNull
    public final ImageView getImgTurnTips() {
        ImageView imageView = this.img_turn_tips11;
        if (imageView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("img_turn_tips11");
        }
        return imageView;
    }

    public final void setImgTurnTips(@NonNull ImageView imageView) {
        this.img_turn_tips11 = imageView;
    }

    @Nullable
    public final RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public final void setRecyclerView(@Nullable RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @NonNull
    public final OnRewardSelectListener getListener() {
        return listener;
    }

    @NonNull
    public final QuickListAdapter<GoodList> getAdapter() {
        return adapter;
    }

    public final void setAdapter(@NonNull QuickListAdapter<GoodList> adapter) {
        this.adapter = adapter;
    }

    /**
     * Returns the context passed to the constructor, kept in its own field apart from what
     * Dialog.getContext() returns.
     */
    @NonNull
    public final Context getContext2() {
        return context;
    }

    @NonNull
    public final ArrayList<GoodList> getGoodList() {
        return goodList;
    }

    public final int getSelectedIndex() {
        return selectedIndex;
    }

    /**
     * Has no range check; a value of -1 or one past the list makes the confirm button show the
     * prompt instead of calling the listener.
     */
    public final void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    @NonNull
    public final String getType() {
        return type;
    }


    @NonNull
    public final TextView getTvBottomOk() {
        TextView textView = this.tv_bottom_OK;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tv_bottom_OK");
        }
        return textView;
    }

    public final void setTvBottomOk(@NonNull TextView textView) {
        this.tv_bottom_OK = textView;
    }

    @NonNull
    public final TextView getTvTips() {
        TextView textView = this.tv_tips1;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tv_tips1");
        }
        return textView;
    }

    public final void setTvTips(@NonNull TextView textView) {
        this.tv_tips1 = textView;
    }
}
