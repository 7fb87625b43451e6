/*
 * Binds the activity_gold_convert_shop layout to typed fields: a title bar with a back image and
 * title text, a gold entry row with its text, a SwipeRefreshLayout, a RecyclerView and an
 * empty-state TextView. inflate creates the views from the layout resource. bind then looks up all
 * eight children by id from the root, in the order they are declared. If any child is absent, bind
 * throws a NullPointerException naming the first missing id; otherwise it returns a holder whose
 * fields are all set. R here is imported from a different package than in the other bindings, so
 * the layout and ids resolve against that package's resources.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.app.app_shop_lottery.R;

/**
 * Typed handles to the views in R.layout.activity_gold_convert_shop.
 */
public final class ActivityGoldShopConvertBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final RelativeLayout titleBar;

    @NonNull
    public final ImageView imgBack;

    @NonNull
    public final TextView titleText;

    /**
     * goldEntry and goldText are both required, so a layout missing either one fails bind.
     */
    @NonNull
    public final LinearLayout goldEntry;

    @NonNull
    public final TextView goldText;

    /**
     * swipeRefresh and recyclerView are bound as separate fields. bind checks that each one exists
     * but does not check how they are nested.
     */
    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView emptyView;

    public ActivityGoldShopConvertBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout titleBar, @NonNull ImageView imgBack, @NonNull TextView titleText, @NonNull LinearLayout goldEntry, @NonNull TextView goldText, @NonNull SwipeRefreshLayout swipeRefresh, @NonNull RecyclerView recyclerView, @NonNull TextView emptyView) {
        this.rootView = rootView;
        this.titleBar = titleBar;
        this.imgBack = imgBack;
        this.titleText = titleText;
        this.goldEntry = goldEntry;
        this.goldText = goldText;
        this.swipeRefresh = swipeRefresh;
        this.recyclerView = recyclerView;
        this.emptyView = emptyView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityGoldShopConvertBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityGoldShopConvertBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout name, activity_gold_convert_shop, does not follow the class name, so renaming
        // either side means keeping this line in step.
        View root = inflater.inflate(R.layout.activity_gold_convert_shop, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Accepts any view whose tree holds the eight ids. If the root is not a LinearLayout, it
     * throws a ClassCastException at the constructor call.
     */
    @NonNull
    public static ActivityGoldShopConvertBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.title_bar;
            RelativeLayout titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.img_back;
            ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
            if (imgBack == null) {
                break missingId;
            }

            id = R.id.title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.gold_entry;
            LinearLayout goldEntry = ViewBindings.findChildViewById(rootView, id);
            if (goldEntry == null) {
                break missingId;
            }

            id = R.id.gold_text;
            TextView goldText = ViewBindings.findChildViewById(rootView, id);
            if (goldText == null) {
                break missingId;
            }

            id = R.id.swipe_refresh;
            SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefresh == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // empty_view is required like the list. The binding only holds it and sets no
            // visibility.
            id = R.id.empty_view;
            TextView emptyView = ViewBindings.findChildViewById(rootView, id);
            if (emptyView == null) {
                break missingId;
            }

            return new ActivityGoldShopConvertBinding((LinearLayout) rootView, titleBar, imgBack, titleText, goldEntry, goldText, swipeRefresh, recyclerView, emptyView);
        }
        // id still holds the last id tried, which is the one that came back null. It is turned
        // into a readable name for the exception.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
