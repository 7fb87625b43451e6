/*
 * Binds the activity_order_details layout and exposes twenty-six child views. These are the title
 * bar and back icon; the order status image and text; an address block with receiver name, phone
 * and address; an express block with tvKdCord and a copy text; the goods image, name, price and
 * count; a despatch fee block and the layoutNoDespatch text; the order number, create time and pay
 * type; and four button texts. inflate creates the layout and hands its root to bind, which looks
 * up each view once by id and passes all of them to the constructor. Any absent id stops binding
 * with an exception that names it.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.torvalio.dream.R;

/**
 * Typed handles to the views in R.layout.activity_order_details.
 */
public final class ActivityOrderDetailsBinding implements ViewBinding {
    /**
     * Top-level view of the layout, cast from the root passed to bind. It is what getRoot hands to
     * callers for display.
     */
    @NonNull
    public final LinearLayout rootView;

    /**
     * The title bar here is a RelativeLayout. bind assigns its lookup to that type, so another
     * class under title_bar throws ClassCastException.
     */
    @NonNull
    public final RelativeLayout titleBar;

    @NonNull
    public final ImageView imgBack;

    @NonNull
    public final ImageView imgOrderStatus;

    @NonNull
    public final TextView tvOrderStatus;

    /**
     * The address, express and despatch groups are LinearLayout containers found by id. The text
     * views bound after them are separate fields found from the root, not through these
     * containers.
     */
    @NonNull
    public final LinearLayout layoutAddress;

    @NonNull
    public final TextView tvReceiverName;

    @NonNull
    public final TextView tvReceiverPhone;

    @NonNull
    public final TextView tvAddress;

    @NonNull
    public final LinearLayout layoutExpress;

    /**
     * tvKdCord and tvCopy are independent text views. This class does not connect them; any
     * behavior between them is set up by the code that uses the binding.
     */
    @NonNull
    public final TextView tvKdCord;

    @NonNull
    public final TextView tvCopy;

    @NonNull
    public final ImageView imgGoods;

    @NonNull
    public final TextView tvGoodsName;

    @NonNull
    public final TextView tvPrice;

    @NonNull
    public final TextView tvGoodsCount;

    @NonNull
    public final LinearLayout layoutDespatch;

    @NonNull
    public final TextView tvFee;

    /**
     * Typed as a TextView, not a layout, whatever its name says; code that treats it as a
     * container will not compile against this field.
     */
    @NonNull
    public final TextView layoutNoDespatch;

    /**
     * tvGoodsStr2 is a plain TextView looked up like the others. This class gives it no content.
     */
    @NonNull
    public final TextView tvGoodsStr2;

    @NonNull
    public final TextView tvOrderNo;

    @NonNull
    public final TextView tvCreateTime;

    @NonNull
    public final TextView tvPayType;

    /**
     * tvButton4 is declared, constructed and looked up before tvButton1 to tvButton3. The
     * constructor's parameter order follows this, so positional calls must keep it.
     */
    @NonNull
    public final TextView tvButton4;

    @NonNull
    public final TextView tvButton1;

    @NonNull
    public final TextView tvButton2;

    @NonNull
    public final TextView tvButton3;

    /**
     * Takes twenty-seven positional parameters of several view types. Many of them share the
     * TextView type, so swapping two of them still compiles; keep the order matched to the fields.
     */
    public ActivityOrderDetailsBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout titleBar, @NonNull ImageView imgBack, @NonNull ImageView imgOrderStatus, @NonNull TextView tvOrderStatus, @NonNull LinearLayout layoutAddress, @NonNull TextView tvReceiverName, @NonNull TextView tvReceiverPhone, @NonNull TextView tvAddress, @NonNull LinearLayout layoutExpress, @NonNull TextView tvKdCord, @NonNull TextView tvCopy, @NonNull ImageView imgGoods, @NonNull TextView tvGoodsName, @NonNull TextView tvPrice, @NonNull TextView tvGoodsCount, @NonNull LinearLayout layoutDespatch, @NonNull TextView tvFee, @NonNull TextView layoutNoDespatch, @NonNull TextView tvGoodsStr2, @NonNull TextView tvOrderNo, @NonNull TextView tvCreateTime, @NonNull TextView tvPayType, @NonNull TextView tvButton4, @NonNull TextView tvButton1, @NonNull TextView tvButton2, @NonNull TextView tvButton3) {
        this.rootView = rootView;
        this.titleBar = titleBar;
        this.imgBack = imgBack;
        this.imgOrderStatus = imgOrderStatus;
        this.tvOrderStatus = tvOrderStatus;
        this.layoutAddress = layoutAddress;
        this.tvReceiverName = tvReceiverName;
        this.tvReceiverPhone = tvReceiverPhone;
        this.tvAddress = tvAddress;
        this.layoutExpress = layoutExpress;
        this.tvKdCord = tvKdCord;
        this.tvCopy = tvCopy;
        this.imgGoods = imgGoods;
        this.tvGoodsName = tvGoodsName;
        this.tvPrice = tvPrice;
        this.tvGoodsCount = tvGoodsCount;
        this.layoutDespatch = layoutDespatch;
        this.tvFee = tvFee;
        this.layoutNoDespatch = layoutNoDespatch;
        this.tvGoodsStr2 = tvGoodsStr2;
        this.tvOrderNo = tvOrderNo;
        this.tvCreateTime = tvCreateTime;
        this.tvPayType = tvPayType;
        this.tvButton4 = tvButton4;
        this.tvButton1 = tvButton1;
        this.tvButton2 = tvButton2;
        this.tvButton3 = tvButton3;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the same LinearLayout that bind cast from the inflated root.
        return rootView;
    }

    @NonNull
    public static ActivityOrderDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityOrderDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is passed to the inflater as false, so it returns the layout's root, not
        // parent, while still giving the root layout params from parent. Attaching, if requested,
        // happens on the next line and needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_order_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityOrderDetailsBinding bind(@NonNull View rootView) {
        int id;
        // Each step writes id before its lookup, so break exits with id set to the first missing
        // view. Views after it are not checked.
        missingId: {
            id = R.id.title_bar;
            // findChildViewById searches beneath rootView and returns null when no view has the
            // id. The null test is the only failure check for each view.
            RelativeLayout titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.img_back;
            ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
            if (imgBack == null) {
                break missingId;
            }

            id = R.id.img_order_status;
            ImageView imgOrderStatus = ViewBindings.findChildViewById(rootView, id);
            if (imgOrderStatus == null) {
                break missingId;
            }

            id = R.id.tv_order_status;
            TextView tvOrderStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvOrderStatus == null) {
                break missingId;
            }

            id = R.id.layout_address;
            LinearLayout layoutAddress = ViewBindings.findChildViewById(rootView, id);
            if (layoutAddress == null) {
                break missingId;
            }

            id = R.id.tv_receiver_name;
            TextView tvReceiverName = ViewBindings.findChildViewById(rootView, id);
            if (tvReceiverName == null) {
                break missingId;
            }

            id = R.id.tv_receiver_phone;
            TextView tvReceiverPhone = ViewBindings.findChildViewById(rootView, id);
            if (tvReceiverPhone == null) {
                break missingId;
            }

            id = R.id.tv_address;
            TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
            if (tvAddress == null) {
                break missingId;
            }

            id = R.id.layout_express;
            LinearLayout layoutExpress = ViewBindings.findChildViewById(rootView, id);
            if (layoutExpress == null) {
                break missingId;
            }

            id = R.id.tv_kd_cord;
            TextView tvKdCord = ViewBindings.findChildViewById(rootView, id);
            if (tvKdCord == null) {
                break missingId;
            }

            id = R.id.tv_copy;
            TextView tvCopy = ViewBindings.findChildViewById(rootView, id);
            if (tvCopy == null) {
                break missingId;
            }

            id = R.id.img_goods;
            ImageView imgGoods = ViewBindings.findChildViewById(rootView, id);
            if (imgGoods == null) {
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

            id = R.id.tv_goods_count;
            TextView tvGoodsCount = ViewBindings.findChildViewById(rootView, id);
            if (tvGoodsCount == null) {
                break missingId;
            }

            id = R.id.layout_despatch;
            LinearLayout layoutDespatch = ViewBindings.findChildViewById(rootView, id);
            if (layoutDespatch == null) {
                break missingId;
            }

            id = R.id.tv_fee;
            TextView tvFee = ViewBindings.findChildViewById(rootView, id);
            if (tvFee == null) {
                break missingId;
            }

            // Example: if layout_no_despatch were absent, the seventeen lookups before it succeed
            // and break leaves id at R.id.layout_no_despatch. The message reports that name even
            // if later ids are also missing.
            id = R.id.layout_no_despatch;
            TextView layoutNoDespatch = ViewBindings.findChildViewById(rootView, id);
            if (layoutNoDespatch == null) {
                break missingId;
            }

            id = R.id.tv_goods_str2;
            TextView tvGoodsStr2 = ViewBindings.findChildViewById(rootView, id);
            if (tvGoodsStr2 == null) {
                break missingId;
            }

            id = R.id.tv_order_no;
            TextView tvOrderNo = ViewBindings.findChildViewById(rootView, id);
            if (tvOrderNo == null) {
                break missingId;
            }

            id = R.id.tv_create_time;
            TextView tvCreateTime = ViewBindings.findChildViewById(rootView, id);
            if (tvCreateTime == null) {
                break missingId;
            }

            id = R.id.tv_pay_type;
            TextView tvPayType = ViewBindings.findChildViewById(rootView, id);
            if (tvPayType == null) {
                break missingId;
            }

            id = R.id.tv_button4;
            TextView tvButton4 = ViewBindings.findChildViewById(rootView, id);
            if (tvButton4 == null) {
                break missingId;
            }

            id = R.id.tv_button1;
            TextView tvButton1 = ViewBindings.findChildViewById(rootView, id);
            if (tvButton1 == null) {
                break missingId;
            }

            id = R.id.tv_button2;
            TextView tvButton2 = ViewBindings.findChildViewById(rootView, id);
            if (tvButton2 == null) {
                break missingId;
            }

            id = R.id.tv_button3;
            TextView tvButton3 = ViewBindings.findChildViewById(rootView, id);
            if (tvButton3 == null) {
                break missingId;
            }

            // Reached only once all twenty-six lookups succeed. The root is cast rather than
            // looked up, so it must be a LinearLayout.
            return new ActivityOrderDetailsBinding((LinearLayout) rootView, titleBar, imgBack, imgOrderStatus, tvOrderStatus, layoutAddress, tvReceiverName, tvReceiverPhone, tvAddress, layoutExpress, tvKdCord, tvCopy, imgGoods, tvGoodsName, tvPrice, tvGoodsCount, layoutDespatch, tvFee, layoutNoDespatch, tvGoodsStr2, tvOrderNo, tvCreateTime, tvPayType, tvButton4, tvButton1, tvButton2, tvButton3);
        }
        // getResourceName gives the package:type/name form of id for a readable message. The
        // method ends by throwing NullPointerException and never returns a partial binding.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
