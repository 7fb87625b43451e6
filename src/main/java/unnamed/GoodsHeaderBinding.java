/*
 * Binds a FrameLayout root that holds one required TextView label. inflate() inflates detached,
 * attaches the root only when asked, and hands it to bind(). bind() throws NullPointerException
 * with the resource name if tv_label is absent and otherwise wraps both views.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.torvalio.dream.R;

/**
 * Typed handles to the views in R.layout.goods_header.
 */
public final class GoodsHeaderBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final TextView tvLabel;

    /**
     * The constructor is public, but only bind() checks that the label exists, so views passed in
     * by hand skip that check.
     */
    public GoodsHeaderBinding(@NonNull FrameLayout rootView, @NonNull TextView tvLabel) {
        this.rootView = rootView;
        this.tvLabel = tvLabel;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GoodsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GoodsHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.goods_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GoodsHeaderBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // This is the only required child, so a root without tv_label is the sole failure case
            // apart from a root that is not a FrameLayout.
            id = R.id.tv_label;
            TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvLabel == null) {
                break missingId;
            }

            return new GoodsHeaderBinding((FrameLayout) rootView, tvLabel);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The message names the missing id in package:type/name form.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
