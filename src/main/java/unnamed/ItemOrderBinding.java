/*
 * Holds typed references to the item_order layout, which is a LinearLayout root with ten required
 * children. Nine of the children are TextViews (order time, refund and order states, item name,
 * price and count, and three button texts) and one is an ImageView. inflate creates the view and
 * hands it to bind. bind looks each child up in a fixed order and either returns a binding with
 * every field set or throws naming the first absent id. Because the fields are final, a row reused
 * by a list keeps the same view references and only its contents change.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.torvalio.dream.R;

/**
 * Typed handles to the views in R.layout.item_order.
 */
public final class ItemOrderBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView orderTime;

    @NonNull
    public final TextView refundState;

    @NonNull
    public final TextView orderState;

    @NonNull
    public final ImageView itemImage;

    @NonNull
    public final TextView itemName;

    @NonNull
    public final TextView itemPrice;

    @NonNull
    public final TextView itemCount;

    @NonNull
    public final TextView tvButton1;

    @NonNull
    public final TextView tvButton2;

    @NonNull
    public final TextView tvButton3;

    /**
     * The constructor takes the ten views in the same order bind finds them and stores them
     * without checks. A direct caller must pass non-null views from this layout.
     */
    public ItemOrderBinding(@NonNull LinearLayout rootView, @NonNull TextView orderTime, @NonNull TextView refundState, @NonNull TextView orderState, @NonNull ImageView itemImage, @NonNull TextView itemName, @NonNull TextView itemPrice, @NonNull TextView itemCount, @NonNull TextView tvButton1, @NonNull TextView tvButton2, @NonNull TextView tvButton3) {
        this.rootView = rootView;
        this.orderTime = orderTime;
        this.refundState = refundState;
        this.orderState = orderState;
        this.itemImage = itemImage;
        this.itemName = itemName;
        this.itemPrice = itemPrice;
        this.itemCount = itemCount;
        this.tvButton1 = tvButton1;
        this.tvButton2 = tvButton2;
        this.tvButton3 = tvButton3;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemOrderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent while passing false gives the row its parent's layout params
        // without adding it. addView below runs only when attachToParent is true, and parent must
        // then be non-null.
        View root = inflater.inflate(R.layout.item_order, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemOrderBinding bind(@NonNull View rootView) {
        int id;
        // The ten lookups run top to bottom, and the first null stops the rest. For example, if
        // refund_state is missing, order_state and the later views are never searched, and the
        // exception names refund_state.
        missingId: {
            id = R.id.order_time;
            TextView orderTime = ViewBindings.findChildViewById(rootView, id);
            if (orderTime == null) {
                break missingId;
            }

            id = R.id.refund_state;
            TextView refundState = ViewBindings.findChildViewById(rootView, id);
            if (refundState == null) {
                break missingId;
            }

            id = R.id.order_state;
            TextView orderState = ViewBindings.findChildViewById(rootView, id);
            if (orderState == null) {
                break missingId;
            }

            // item_image is the only lookup typed as ImageView; the other nine are TextView. An id
            // that points at another widget class fails at the assignment with ClassCastException
            // instead of reaching the null check.
            id = R.id.item_image;
            ImageView itemImage = ViewBindings.findChildViewById(rootView, id);
            if (itemImage == null) {
                break missingId;
            }

            id = R.id.item_name;
            TextView itemName = ViewBindings.findChildViewById(rootView, id);
            if (itemName == null) {
                break missingId;
            }

            id = R.id.item_price;
            TextView itemPrice = ViewBindings.findChildViewById(rootView, id);
            if (itemPrice == null) {
                break missingId;
            }

            id = R.id.item_count;
            TextView itemCount = ViewBindings.findChildViewById(rootView, id);
            if (itemCount == null) {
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

            // The root must be a LinearLayout for this cast to succeed.
            return new ItemOrderBinding((LinearLayout) rootView, orderTime, refundState, orderState, itemImage, itemName, itemPrice, itemCount, tvButton1, tvButton2, tvButton3);
        }
        // id holds the id of the lookup that broke out, so the message always names a single view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
