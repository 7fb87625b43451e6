/*
 * Shows the goods won in a lottery draw inside a full-screen dialog. A single item goes alone into
 * a large layout; otherwise the items go into a two-column grid, with an odd leading item pulled
 * out on top. Callers construct the dialog with an activity and a Listener, call setResults, then
 * show it. onCreate inflates and wires the layout, starts the glow and calls setupViews, and
 * onCreateDialog wraps that same view, so results must be set before the fragment is created. The
 * OK tap and the final removal reach the listener together with showBackpackButton, and the static
 * current points at the last instance that passed onCreate.
 */
package unnamed;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.app_shop_lottery.R;
import com.app.app_shop_lottery.bean.GoodsLotteryResultBean;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

public class LotteryResultDialog extends DialogFragment implements View.OnClickListener {

    public boolean showBackpackButton = false;
    public Listener listener;
    public Activity activity;
    public View dialogView;
    public RecyclerView recycler;
    public LinearLayout singleGainLayout;
    public ImageView singleImage;
    public TextView singleNameText;
    public LinearLayout multiGainLayout;
    public ImageView multiImage;
    public TextView multiNameText;
    public ImageView glowImage;
    public ItemAdapter adapter;
    /**
     * Starts empty; setResults stores the caller's list itself, and setupViews may remove its
     * first element.
     */
    public List<GoodsLotteryResultBean.DataBean.GoodRes> goods = new ArrayList<>();

    public static LotteryResultDialog current = null;

    public interface Listener {
        void onOkClicked(LotteryResultDialog dialog, boolean showBackpackButton);

        void onDismissed(LotteryResultDialog dialog, boolean showBackpackButton);
    }

    /**
     * Only this constructor supplies the activity and listener that onCreate and onClick rely on.
     */
    public LotteryResultDialog(Activity activity, Listener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    /**
     * For the framework, which recreates a shown dialog after a rotation or a process restore.
     */
    public LotteryResultDialog() {
    }

    /**
     * Runs three independent 3 s animators that repeat from the start forever. The glow grows from
     * 0.8 to 1.3 times its size on both axes while fading from 0.9 alpha to transparent, so each
     * cycle pulses outward and then snaps back.
     */
    public final void startGlowAnimation() {
        ValueAnimator scaleUpLeft = ObjectAnimator.ofFloat(glowImage, "scaleX", 0.8f, 1.3f);
        scaleUpLeft.setDuration(3000);
        scaleUpLeft.setRepeatCount(ValueAnimator.INFINITE);
        scaleUpLeft.setRepeatMode(ValueAnimator.RESTART);
        scaleUpLeft.start();

        ValueAnimator scaleUpTop = ObjectAnimator.ofFloat(glowImage, "scaleY", 0.8f, 1.3f);
        scaleUpTop.setDuration(3000);
        scaleUpTop.setRepeatCount(ValueAnimator.INFINITE);
        scaleUpTop.setRepeatMode(ValueAnimator.RESTART);
        scaleUpTop.start();

        ValueAnimator alpha = ObjectAnimator.ofFloat(glowImage, "alpha", 0.9f, 0f);
        alpha.setDuration(3000);
        alpha.setRepeatCount(ValueAnimator.INFINITE);
        alpha.setRepeatMode(ValueAnimator.RESTART);
        alpha.start();
    }

    /**
     * Returns this for chaining; the values are only read in onCreate, so call this before the
     * dialog is shown.
     */
    public LotteryResultDialog setResults(boolean showBackpackButton, List<GoodsLotteryResultBean.DataBean.GoodRes> results) {
        this.showBackpackButton = showBackpackButton;
        this.goods = results;
        return this;
    }

    public final void setupViews(Activity activity) {
        GridLayoutManager layoutManager = new GridLayoutManager(activity, 2);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycler.setLayoutManager(layoutManager);
        // Removing the item animator turns off change animations, and the 300-view cache lets
        // off-screen cells come back without rebinding.
        recycler.setItemAnimator(null);
        recycler.setItemViewCacheSize(300);

        adapter = new ItemAdapter<>(activity, R.layout.item_gain_shop_succ);
        adapter.setOnBindListener(this::bindItem);
        recycler.setAdapter(adapter);

        if (goods != null) {
            int size = goods.size();
            // Two or three goods enlarge multiImage to the scaled 310 size; this uses the count
            // before any removal below.
            if (goods.size() < 4 && goods.size() > 1) {
                ViewScaleUtils.setViewSize(multiImage, ViewScaleUtils.scaleSize(310.0F), ViewScaleUtils.scaleSize(310.0F));
            }
            // Example: 1 item fills only the single layout; 4 items hide multiGainLayout and fill
            // a 2×2 grid; 5 items put the first in multiGainLayout and the other 4 in the grid.
            if (size == 1) {
                singleGainLayout.setVisibility(View.VISIBLE);
                multiGainLayout.setVisibility(View.GONE);
                recycler.setVisibility(View.GONE);
                singleNameText.setText(goods.get(0).getGoodsName());
                RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(10));
                Glide.with(this).load(goods.get(0).getMainImg()).apply(options).error(R.drawable.pic_error).into(singleImage);
            } else {
                singleGainLayout.setVisibility(View.GONE);
                multiGainLayout.setVisibility(View.VISIBLE);
                recycler.setVisibility(View.VISIBLE);
                // Parity comes from size, captured before removal, so an odd count always leaves
                // an even number for the two-column grid.
                if (size % 2 == 0) {
                    multiGainLayout.setVisibility(View.GONE);
                } else {
                    multiNameText.setText(goods.get(0).getGoodsName());
                    RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(10));
                    Glide.with(this).load(goods.get(0).getMainImg()).apply(options).error(R.drawable.pic_error).into(multiImage);
                    multiGainLayout.setVisibility(View.VISIBLE);
                    // Removing index 0 keeps adapter positions aligned with goods, which bindItem
                    // indexes directly.
                    goods.remove(0);
                }
                adapter.setItems(goods);
            }
        }
    }

    /**
     * goods is the list after removal here, so 3 won goods leave 2 grid cells, and each is drawn
     * at the larger 310 size.
     */
    public final void bindItem(ItemViewHolder holder, int pos) {
        ImageView img_succ = (ImageView) holder.getView(R.id.img_succ);
        TextView tv_succ = (TextView) holder.getView(R.id.tv_succ);
        if (goods.size() < 3) {
            ViewScaleUtils.setViewSize(img_succ, ViewScaleUtils.scaleSize(310.0F), ViewScaleUtils.scaleSize(310.0F));
        }
        tv_succ.setText(goods.get(pos).getGoodsName());
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(10));
        Glide.with(this).load(goods.get(pos).getMainImg()).apply(options).error(R.drawable.pic_error).into(img_succ);
    }

    @Override
    public void onClick(View v) {
        // Close only dismisses; OK does not dismiss the dialog and leaves that to the listener.
        if (v.getId() == R.id.img_Close) {
            dismiss();
        } else if (v.getId() == R.id.tv_OK) {
            listener.onOkClicked(this, showBackpackButton);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A copy the framework restored has no activity, listener or results, so it closes itself.
        if (activity == null) {
            // Turning showsDialog off keeps the framework from building a dialog around the null
            // dialogView.
            setShowsDialog(false);
            dismissAllowingStateLoss();
            return;
        }
        LotteryResultDialog.current = this;

        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The view is built here so that it already exists when onCreateDialog, which runs after
        // onCreate, hands it to the AlertDialog.
        dialogView = inflater.inflate(R.layout.dialog_gain_shop_succ, null);
        TextView tv_ok = dialogView.findViewById(R.id.tv_OK);
        // The label depends on showBackpackButton, which setResults must already have set.
        if (showBackpackButton) {
            tv_ok.setText("跳转背包查看");
        } else {
            tv_ok.setText("放置暂存站");
        }
        tv_ok.setOnClickListener(this);
        ((ImageView) dialogView.findViewById(R.id.img_Close)).setOnClickListener(this);
        recycler = dialogView.findViewById(R.id.my_recycler);
        singleGainLayout = dialogView.findViewById(R.id.ll_succ0);
        singleImage = dialogView.findViewById(R.id.img_succ0);
        singleNameText = dialogView.findViewById(R.id.tv_succ0);
        multiGainLayout = dialogView.findViewById(R.id.ll_succ1);
        multiImage = dialogView.findViewById(R.id.img_succ1);
        multiNameText = dialogView.findViewById(R.id.tv_succ1);
        glowImage = dialogView.findViewById(R.id.img_guang);

        startGlowAnimation();
        setupViews(activity);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The theme shapes the window; the content is the view onCreate already inflated.
        AlertDialog dialog = new AlertDialog.Builder(getActivity(), R.style.NoBackgroundFullScreenDialogTheme)
            .setView(dialogView).create();
        return dialog;
    }

    /**
     * Reports the dismissal every time the dialog is removed, including after the close button.
     * Not when its screen goes away under it (a rotation), nor for a restored copy, which has no
     * listener.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (listener != null && isRemoving()) {
            listener.onDismissed(this, showBackpackButton);
        }
    }
}
