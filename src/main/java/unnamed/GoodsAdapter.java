/*
 * Binds ResListBean items into rows of one item layout for a BaseQuickAdapter list. Each row shows
 * the goods name, a price line whose currency suffix depends on the item's dhMode, and a picture
 * loaded through Glide with an error drawable as fallback. The adapter also keeps an optional
 * Activity reference that callers set and read.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.chad.library.adapter4.viewholder.QuickViewHolder;
import com.chad.library.adapter4.BaseQuickAdapter;
import com.torvalio.dream.R;
import com.torvalio.dream.data.ResListBean;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class GoodsAdapter extends BaseQuickAdapter<ResListBean, QuickViewHolder> {
    @Nullable
    public Activity activity;

    @NotNull
    public static final Companion Companion = new Companion();
    public static final int VIEW_TYPE_ITEM = 1;
    public static final int REQUEST_CODE = 101;

    public GoodsAdapter() {
        super();
    }

    @Override
    public void onBindViewHolder(@NotNull QuickViewHolder holder, int position, @Nullable ResListBean item) {
        // A null item leaves the holder's views exactly as they were last bound.
        if (item == null) {
            return;
        } else {
            ((TextView)holder.findView(R.id.tv_title)).setText((CharSequence)item.getGoodsName());
            // A dhMode starting with "2" (case-sensitive) labels the price in 金币 (gold coins), and
            // anything else labels it in 元 (yuan). For example, price 99 with dhMode "2" shows
            // "市场零售价：99金币".
            if (kotlin.text.StringsKt.startsWith(item.getDhMode(), "2", false)) {
                ((TextView)holder.findView(R.id.tv_price)).setText((CharSequence)("市场零售价：" + item.getPrice() + "金币"));
            } else {
                ((TextView)holder.findView(R.id.tv_price)).setText((CharSequence)("市场零售价：" + item.getPrice() + "元"));
            }

            ImageView picView = (ImageView)holder.findView(R.id.iv_pic);
            // Glide shows R.drawable.pic_error in place of the picture when loading the URL fails.
            RequestBuilder request = Glide.with(this.getContext()).load(item.getImageUrl()).error(R.drawable.pic_error);
            request.into(picView);
        }
    }

    @Override
    @NotNull
    public QuickViewHolder onCreateViewHolder(@NotNull Context context, @NotNull ViewGroup parent, int viewType) {
        // viewType is ignored, so every row uses the same item layout.
        return new QuickViewHolder(R.layout.item_my_stuff_confirm, parent);
    }

    /**
     * Unlike setActivity, this accepts null, so it can also clear the reference.
     */
    public final void updateActivity(@Nullable Activity activity) {
        this.activity = activity;
    }

    public final void setActivity(@NotNull Activity contextc) {
        this.activity = contextc;
    }

    @Nullable
    public final Activity getActivity() {
        return this.activity;
    }

    public static final class Companion {

    }
}
