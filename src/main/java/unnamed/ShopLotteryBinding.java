/*
 * Looks up each required view of the shop lottery layout by ID and keeps them in final fields, so
 * screens reach them without findViewById. bind() is the only path that checks them: it fails with
 * the name of the first missing ID, and the inflate methods build the layout and pass it to
 * bind(). The constructor trusts its arguments and does no lookup.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.app.app_shop_lottery.R;
import com.app.app_shop_lottery.view.JinDuView;

/**
 * Typed handles to the views in R.layout.activity_shop_lottery.
 */
public final class ShopLotteryBinding implements ViewBinding {
    /**
     * The layout's root, which bind() casts from the view it is given.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayout titleBar;

    @NonNull
    public final LinearLayout llCancel;

    @NonNull
    public final LinearLayout llInstructions;

    @NonNull
    public final TextView btnPrev;

    /**
     * Typed as plain View, so only View methods are reachable without a cast.
     */
    @NonNull
    public final View pulseView;

    @NonNull
    public final ImageView ivGoods;

    @NonNull
    public final TextView btnNext;

    /**
     * Typed as JinDuView, so the view with the progress_bar ID must be that class or a subclass.
     */
    @NonNull
    public final JinDuView progressBar;

    @NonNull
    public final TextView btnChouDecrease;

    @NonNull
    public final TextView btnChou;

    @NonNull
    public final TextView btnChouIncrease;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView btnLingqu;

    /**
     * Takes the views as already found; nothing here checks that they belong to the same layout.
     */
    public ShopLotteryBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout titleBar, @NonNull LinearLayout llCancel, @NonNull LinearLayout llInstructions, @NonNull TextView btnPrev, @NonNull View pulseView, @NonNull ImageView ivGoods, @NonNull TextView btnNext, @NonNull JinDuView progressBar, @NonNull TextView btnChouDecrease, @NonNull TextView btnChou, @NonNull TextView btnChouIncrease, @NonNull RecyclerView recyclerView, @NonNull TextView btnLingqu) {
        this.rootView = rootView;
        this.titleBar = titleBar;
        this.llCancel = llCancel;
        this.llInstructions = llInstructions;
        this.btnPrev = btnPrev;
        this.pulseView = pulseView;
        this.ivGoods = ivGoods;
        this.btnNext = btnNext;
        this.progressBar = progressBar;
        this.btnChouDecrease = btnChouDecrease;
        this.btnChou = btnChou;
        this.btnChouIncrease = btnChouIncrease;
        this.recyclerView = recyclerView;
        this.btnLingqu = btnLingqu;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so the root gets no layout params from a container.
     */
    @NonNull
    public static ShopLotteryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ShopLotteryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with the parent but never attached by the inflater, so the root receives the
        // parent's layout params; attaching is done by addView, and only when asked, which then
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_shop_lottery, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Goes through bind(), so an inflated layout missing a required view throws here.
        return bind(root);
    }

    @NonNull
    public static ShopLotteryBinding bind(@NonNull View rootView) {
        // Holds the ID being looked up, so that after a break it names the view that was missing.
        int id;
        // Each failed lookup breaks out of this labelled block past the return, landing on the
        // throw below; only when all thirteen lookups succeed is the binding built.
        missingId: {
            id = R.id.title_bar;
            // findChildViewById searches the root's descendants, not the root itself.
            LinearLayout titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.ll_cancel;
            LinearLayout llCancel = ViewBindings.findChildViewById(rootView, id);
            if (llCancel == null) {
                break missingId;
            }

            id = R.id.ll_instructions;
            LinearLayout llInstructions = ViewBindings.findChildViewById(rootView, id);
            if (llInstructions == null) {
                break missingId;
            }

            id = R.id.btn_prev;
            TextView btnPrev = ViewBindings.findChildViewById(rootView, id);
            if (btnPrev == null) {
                break missingId;
            }

            id = R.id.pulse_view;
            View pulseView = ViewBindings.findChildViewById(rootView, id);
            if (pulseView == null) {
                break missingId;
            }

            id = R.id.iv_goods;
            ImageView ivGoods = ViewBindings.findChildViewById(rootView, id);
            if (ivGoods == null) {
                break missingId;
            }

            id = R.id.btn_next;
            TextView btnNext = ViewBindings.findChildViewById(rootView, id);
            if (btnNext == null) {
                break missingId;
            }

            id = R.id.progress_bar;
            JinDuView progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.btn_chou_decrease;
            TextView btnChouDecrease = ViewBindings.findChildViewById(rootView, id);
            if (btnChouDecrease == null) {
                break missingId;
            }

            id = R.id.btn_chou;
            TextView btnChou = ViewBindings.findChildViewById(rootView, id);
            if (btnChou == null) {
                break missingId;
            }

            id = R.id.btn_chou_increase;
            TextView btnChouIncrease = ViewBindings.findChildViewById(rootView, id);
            if (btnChouIncrease == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.btn_lingqu;
            TextView btnLingqu = ViewBindings.findChildViewById(rootView, id);
            if (btnLingqu == null) {
                break missingId;
            }

            // The cast requires rootView to be a LinearLayout, as the root of this layout is;
            // another root type throws ClassCastException.
            return new ShopLotteryBinding((LinearLayout) rootView, titleBar, llCancel, llInstructions, btnPrev, pulseView, ivGoods, btnNext, progressBar, btnChouDecrease, btnChou, btnChouIncrease, recyclerView, btnLingqu);
        }
        // getResourceName gives the full name, so a missing btn_next is reported in
        // package:id/btn_next form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
