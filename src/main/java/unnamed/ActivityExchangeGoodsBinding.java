/*
 * Binds the activity_exchange_goods layout: a title bar, a goods header, three EditTexts, a
 * RecyclerView for media and a submit TextView. inflate builds the tree, and bind finds each view
 * beneath the root. The title bar and the goods header are wrapped in their own nested bindings
 * rather than kept as raw views. Binding stops at the first view not found and throws a
 * NullPointerException naming its ID.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.torvalio.dream.R;

/**
 * Typed handles to the views in R.layout.activity_exchange_goods.
 */
public final class ActivityExchangeGoodsBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * Nested binding built from the view at R.id.title_bar, giving access to the title's inner
     * views.
     */
    @NonNull
    public final TitleContainerBarBinding titleBar;

    /**
     * Nested GoodsHeaderBinding for the included goods header; its bind runs during this class's
     * bind.
     */
    @NonNull
    public final GoodsHeaderBinding goodsHeader;

    @NonNull
    public final EditText etExpressNo;

    @NonNull
    public final EditText etPhone;

    @NonNull
    public final EditText etReason;

    @NonNull
    public final RecyclerView rvMedia;

    @NonNull
    public final TextView tvSubmit;

    public ActivityExchangeGoodsBinding(@NonNull LinearLayout rootView, @NonNull TitleContainerBarBinding titleBar, @NonNull GoodsHeaderBinding goodsHeader, @NonNull EditText etExpressNo, @NonNull EditText etPhone, @NonNull EditText etReason, @NonNull RecyclerView rvMedia, @NonNull TextView tvSubmit) {
        this.rootView = rootView;
        this.titleBar = titleBar;
        this.goodsHeader = goodsHeader;
        this.etExpressNo = etExpressNo;
        this.etPhone = etPhone;
        this.etReason = etReason;
        this.rvMedia = rvMedia;
        this.tvSubmit = tvSubmit;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityExchangeGoodsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityExchangeGoodsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_exchange_goods, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityExchangeGoodsBinding bind(@NonNull View rootView) {
        int id;
        // The two nested binds come first, title and then goods header, so both included layouts
        // are resolved before any EditText is looked up.
        missingId: {
            id = R.id.title_bar;
            View titleBarView = ViewBindings.findChildViewById(rootView, id);
            if (titleBarView == null) {
                break missingId;
            }
            // The found view goes to TitleContainerBarBinding.bind, and the nested object, not the
            // raw view, is what gets kept.
            TitleContainerBarBinding titleBar = TitleContainerBarBinding.bind(titleBarView);

            id = R.id.goods_header;
            View goodsHeaderView = ViewBindings.findChildViewById(rootView, id);
            if (goodsHeaderView == null) {
                break missingId;
            }
            GoodsHeaderBinding goodsHeader = GoodsHeaderBinding.bind(goodsHeaderView);

            id = R.id.et_express_no;
            EditText etExpressNo = ViewBindings.findChildViewById(rootView, id);
            if (etExpressNo == null) {
                break missingId;
            }

            id = R.id.et_phone;
            // et_phone is required like every other view; whether its text is valid is left to
            // callers.
            EditText etPhone = ViewBindings.findChildViewById(rootView, id);
            if (etPhone == null) {
                break missingId;
            }

            id = R.id.et_reason;
            EditText etReason = ViewBindings.findChildViewById(rootView, id);
            if (etReason == null) {
                break missingId;
            }

            id = R.id.rv_media;
            RecyclerView rvMedia = ViewBindings.findChildViewById(rootView, id);
            if (rvMedia == null) {
                break missingId;
            }

            id = R.id.tv_submit;
            TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
            if (tvSubmit == null) {
                break missingId;
            }

            // Built only after all seven lookups succeed, so no field of the returned binding is
            // null.
            return new ActivityExchangeGoodsBinding((LinearLayout) rootView, titleBar, goodsHeader, etExpressNo, etPhone, etReason, rvMedia, tvSubmit);
        }
        // Reached by a break with id set to the missing view; for instance, R.id.rv_media when the
        // media list is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
