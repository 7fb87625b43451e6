/*
 * Binds the turn_blind layout to a LinearLayout root and nine children: title_bar, img_back,
 * img_hdsm, a banner of type ImgPagerActivity, click_left, click_right, tv_goods_name, tv_price
 * and rv_list. inflate produces the root and bind turns it into this object, checking the children
 * in the order the fields are declared. Any absent child ends binding with a NullPointerException
 * that names it, so callers get either a fully populated object or none.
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
import com.app.turn_blind.R;
import com.app.turn_blind.utlis.ImgPagerActivity;

/**
 * Typed handles to the views in R.layout.turn_blind.
 */
public final class TurnBlindBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayout titleBar;

    @NonNull
    public final ImageView imgBack;

    @NonNull
    public final ImageView imgHdsm;

    /**
     * The view with id banner must be an ImgPagerActivity instance; nothing else about that type
     * is relied on here.
     */
    @NonNull
    public final ImgPagerActivity banner;

    @NonNull
    public final ImageView clickLeft;

    @NonNull
    public final ImageView clickRight;

    @NonNull
    public final TextView tvGoodsName;

    @NonNull
    public final TextView tvPrice;

    @NonNull
    public final RecyclerView rvList;

    public TurnBlindBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout titleBar, @NonNull ImageView imgBack, @NonNull ImageView imgHdsm, @NonNull ImgPagerActivity banner, @NonNull ImageView clickLeft, @NonNull ImageView clickRight, @NonNull TextView tvGoodsName, @NonNull TextView tvPrice, @NonNull RecyclerView rvList) {
        this.rootView = rootView;
        this.titleBar = titleBar;
        this.imgBack = imgBack;
        this.imgHdsm = imgHdsm;
        this.banner = banner;
        this.clickLeft = clickLeft;
        this.clickRight = clickRight;
        this.tvGoodsName = tvGoodsName;
        this.tvPrice = tvPrice;
        this.rvList = rvList;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TurnBlindBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TurnBlindBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent while still not attaching lets the inflater build the root's LayoutParams
        // from it, so layout_width and layout_height in the XML take effect when the view is added
        // later.
        View root = inflater.inflate(R.layout.turn_blind, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TurnBlindBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets each failed lookup jump straight to the error code with id
        // already set to the one that failed, instead of nine separate throw statements.
        missingId: {
            id = R.id.title_bar;
            LinearLayout titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.img_back;
            ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
            if (imgBack == null) {
                break missingId;
            }

            id = R.id.img_hdsm;
            ImageView imgHdsm = ViewBindings.findChildViewById(rootView, id);
            if (imgHdsm == null) {
                break missingId;
            }

            id = R.id.banner;
            // findChildViewById is generic, so the type comes from this assignment. A view with
            // this id but of another class throws a ClassCastException here rather than the
            // NullPointerException.
            ImgPagerActivity banner = ViewBindings.findChildViewById(rootView, id);
            if (banner == null) {
                break missingId;
            }

            id = R.id.click_left;
            ImageView clickLeft = ViewBindings.findChildViewById(rootView, id);
            if (clickLeft == null) {
                break missingId;
            }

            id = R.id.click_right;
            ImageView clickRight = ViewBindings.findChildViewById(rootView, id);
            if (clickRight == null) {
                break missingId;
            }

            id = R.id.tv_goods_name;
            TextView tvGoodsName = ViewBindings.findChildViewById(rootView, id);
            if (tvGoodsName == null) {
                break missingId;
            }

            id = R.id.tv_price;
            TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvPrice == null) {
                break missingId;
            }

            id = R.id.rv_list;
            // rv_list is checked last, so a layout missing both banner and rv_list reports banner.
            RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
            if (rvList == null) {
                break missingId;
            }

            return new TurnBlindBinding((LinearLayout) rootView, titleBar, imgBack, imgHdsm, banner, clickLeft, clickRight, tvGoodsName, tvPrice, rvList);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
