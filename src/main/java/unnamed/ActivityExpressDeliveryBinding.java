/*
 * Binds the activity_express_delivery layout to typed fields. inflate builds the view tree from
 * the layout resource and hands its root to bind. bind looks up the title bar, the EditText and
 * the RecyclerView by id, and builds the holder only when all three exist. The title bar is not
 * kept as a plain view: it is wrapped in a TitleBarVerifyBinding made from the view that was
 * found. If any id is missing, bind throws a NullPointerException naming the first id that failed,
 * in lookup order.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.torvalio.dream.R;

/**
 * Typed handles to the views in R.layout.activity_express_delivery.
 */
public final class ActivityExpressDeliveryBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * Nested binding over the title_bar subtree, built from that view rather than from the whole
     * root.
     */
    @NonNull
    public final TitleBarVerifyBinding titleBar;

    @NonNull
    public final EditText etName;

    @NonNull
    public final RecyclerView recyclerView;

    public ActivityExpressDeliveryBinding(@NonNull LinearLayout rootView, @NonNull TitleBarVerifyBinding titleBar, @NonNull EditText etName, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.titleBar = titleBar;
        this.etName = etName;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityExpressDeliveryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityExpressDeliveryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so layout parameters can be taken from it, and the view is
        // attached by hand below. Setting attachToParent with a null parent therefore fails at
        // addView.
        View root = inflater.inflate(R.layout.activity_express_delivery, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityExpressDeliveryBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // id is set before each lookup so that after a break it still holds the id of the view
            // that was not found.
            id = R.id.title_bar;
            View titleBarView = ViewBindings.findChildViewById(rootView, id);
            if (titleBarView == null) {
                break missingId;
            }
            // The found view, not rootView, is passed to the nested bind. A missing title_bar is
            // reported before this call is reached.
            TitleBarVerifyBinding titleBar = TitleBarVerifyBinding.bind(titleBarView);

            id = R.id.et_name;
            EditText etName = ViewBindings.findChildViewById(rootView, id);
            if (etName == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            return new ActivityExpressDeliveryBinding((LinearLayout) rootView, titleBar, etName, recyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
