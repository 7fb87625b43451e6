/*
 * A view binding for the refund product layout that gives typed access to its root
 * ConstraintLayout, one image view and four text views. Both inflate overloads end in bind. bind
 * finds each required child by id and builds the binding only when all of them exist. Otherwise it
 * throws a NullPointerException naming the first missing id's resource name.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvalio.dream.R;

public final class ItemRefundProductBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView picView;

    @NonNull
    public final TextView numText;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final TextView refundProductText;

    @NonNull
    public final TextView titleText;

    public ItemRefundProductBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView picView,
                                    @NonNull TextView numText, @NonNull TextView priceText,
                                    @NonNull TextView refundProductText, @NonNull TextView titleText) {
        this.rootView = rootView;
        this.picView = picView;
        this.numText = numText;
        this.priceText = priceText;
        this.refundProductText = refundProductText;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRefundProductBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRefundProductBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is always inflated unattached and then added by hand when attachToParent is
        // true. In that case parent must be non-null for addView.
        View root = inflater.inflate(R.layout.layout_refund_product, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRefundProductBinding bind(@NonNull View rootView) {
        int id;
        // Children are looked up in a fixed order: iv_pic, tv_num, tv_price, tv_refund_product,
        // then tv_title. A failed lookup breaks out of the labeled block with id still holding
        // that view's id, so the error message names the first view that is absent.
        missingId: {
            id = R.id.iv_pic;
            ImageView picView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (picView == null) {
                break missingId;
            }

            id = R.id.tv_num;
            TextView numText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (numText == null) {
                break missingId;
            }

            id = R.id.tv_price;
            TextView priceText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (priceText == null) {
                break missingId;
            }

            id = R.id.tv_refund_product;
            TextView refundProductText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (refundProductText == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // The root view must itself be a ConstraintLayout, or this cast throws
            // ClassCastException.
            return new ItemRefundProductBinding((ConstraintLayout) rootView, picView, numText,
                    priceText, refundProductText, titleText);
        }
        // getResourceName turns the numeric id into its resource name, which makes the exception
        // message readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
