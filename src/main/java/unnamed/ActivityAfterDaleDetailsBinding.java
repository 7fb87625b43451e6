/*
 * Wraps the inflated activity_after_dale_details layout, whose root LinearLayout has no child
 * views held here, so binding is only a cast of the root.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.torvalio.dream.R;

/**
 * Typed handles to the views in R.layout.activity_after_dale_details.
 */
public final class ActivityAfterDaleDetailsBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    public ActivityAfterDaleDetailsBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAfterDaleDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAfterDaleDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent only supplies layout parameters here, because the inflater is always told not to
        // attach; attaching is done below, and a true flag with a null parent makes addView throw.
        View root = inflater.inflate(R.layout.activity_after_dale_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAfterDaleDetailsBinding bind(@NonNull View rootView) {
        // Throws ClassCastException if the view passed in is not a LinearLayout.
        return new ActivityAfterDaleDetailsBinding((LinearLayout) rootView);
    }
}
