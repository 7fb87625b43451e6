/*
 * Binds the activity_report1 layout, whose title_bar field holds a nested IncludeTabtitleBinding
 * built from the view found under that id rather than a plain view. inflate forwards to bind,
 * which checks title_bar, recycler_view and tv_Ok in that order and throws a NullPointerException
 * naming the first one missing.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.app.libsview.R;

/**
 * Typed handles to the views in R.layout.activity_report1.
 */
public final class ActivityReport1Binding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * A nested binding rather than a View, created by IncludeTabtitleBinding.bind from the view
     * under title_bar.
     */
    @NonNull
    public final IncludeTabtitleBinding titleBar;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView tvOk;

    public ActivityReport1Binding(@NonNull LinearLayout rootView, @NonNull IncludeTabtitleBinding titleBar, @NonNull RecyclerView recyclerView, @NonNull TextView tvOk) {
        this.rootView = rootView;
        this.titleBar = titleBar;
        this.recyclerView = recyclerView;
        this.tvOk = tvOk;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityReport1Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityReport1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_report1, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityReport1Binding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.title_bar;
            // Fetched as a plain View because this step only checks that it is present; its typed
            // children are resolved by IncludeTabtitleBinding.bind.
            View titleBarView = ViewBindings.findChildViewById(rootView, id);
            if (titleBarView == null) {
                break missingId;
            }
            // Runs only after the null check above; anything it throws propagates from here and
            // bypasses the missingId path below.
            IncludeTabtitleBinding titleBar = IncludeTabtitleBinding.bind(titleBarView);

            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.tv_Ok;
            TextView tvOk = ViewBindings.findChildViewById(rootView, id);
            if (tvOk == null) {
                break missingId;
            }

            // The cast requires the root to be a LinearLayout; any other root class throws
            // ClassCastException.
            return new ActivityReport1Binding((LinearLayout) rootView, titleBar, recyclerView, tvOk);
        }
        // id still holds the lookup that returned null, so the message names the first missing
        // view in check order.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
