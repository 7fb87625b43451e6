/*
 * Turns the return-goods form layout into one object of typed view handles. inflate reads the
 * layout and passes its root to bind, which finds the title bar, the express-number, phone and
 * explanation fields, the media list and the submit text by id. A screen calls inflate, or bind on
 * a view it already inflated, once, then reads the public final fields and sets getRoot as its
 * content. bind stops at the first id it cannot find, so a layout edit that drops or renames one
 * of these ids fails at inflation rather than later.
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
 * Typed handles to the views in R.layout.activity_return_goods.
 */
public final class ActivityReturnGoodsBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LayoutTitleBarBinding titleBar;

    @NonNull
    public final EditText etExpressNumber;

    @NonNull
    public final EditText etPhone;

    @NonNull
    public final EditText etExplain;

    @NonNull
    public final RecyclerView rvMedia;

    @NonNull
    public final TextView tvSubmit;

    /**
     * Only bind calls this, and only with views it has already found, which is what keeps every
     * field non-null; a direct caller must keep that rule too.
     */
    public ActivityReturnGoodsBinding(@NonNull LinearLayout rootView, @NonNull LayoutTitleBarBinding titleBar, @NonNull EditText etExpressNumber, @NonNull EditText etPhone, @NonNull EditText etExplain, @NonNull RecyclerView rvMedia, @NonNull TextView tvSubmit) {
        this.rootView = rootView;
        this.titleBar = titleBar;
        this.etExpressNumber = etExpressNumber;
        this.etPhone = etPhone;
        this.etExplain = etExplain;
        this.rvMedia = rvMedia;
        this.tvSubmit = tvSubmit;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityReturnGoodsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityReturnGoodsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach, so it returns the layout's own root rather than
        // parent, which is what bind needs; parent, when given, still supplies the root's layout
        // params.
        View root = inflater.inflate(R.layout.activity_return_goods, parent, false);
        // attachToParent true needs a non-null parent, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityReturnGoodsBinding bind(@NonNull View rootView) {
        int id;
        // id always holds the last id tried, so after any break it names the view that was absent.
        missingId: {
            id = R.id.title_bar;
            View titleBarView = ViewBindings.findChildViewById(rootView, id);
            if (titleBarView == null) {
                break missingId;
            }
            // The title bar is an included layout: its view is found by the include id, and
            // LayoutTitleBarBinding.bind then builds its handles before any later lookup here
            // runs.
            LayoutTitleBarBinding titleBar = LayoutTitleBarBinding.bind(titleBarView);

            id = R.id.et_express_number;
            EditText etExpressNumber = ViewBindings.findChildViewById(rootView, id);
            if (etExpressNumber == null) {
                break missingId;
            }

            id = R.id.et_phone;
            EditText etPhone = ViewBindings.findChildViewById(rootView, id);
            if (etPhone == null) {
                break missingId;
            }

            id = R.id.et_explain;
            EditText etExplain = ViewBindings.findChildViewById(rootView, id);
            if (etExplain == null) {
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

            // The cast requires the layout's root to be a LinearLayout; any other root throws
            // ClassCastException here, after every lookup has passed.
            return new ActivityReturnGoodsBinding((LinearLayout) rootView, titleBar, etExpressNumber, etPhone, etExplain, rvMedia, tvSubmit);
        }
        // For example, if et_phone were absent, id is R.id.et_phone and the message ends with its
        // resource name in the package:id/et_phone form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
