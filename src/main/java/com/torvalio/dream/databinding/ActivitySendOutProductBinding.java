/*
 * Gives typed access to activity_send_out_product, which has one required child, title_bar,
 * exposed as a TitleTextBarBinding rather than a raw view. inflate creates the view tree and
 * passes its root to bind. bind looks up the child, wraps it in the nested binding and builds the
 * object.
 */
package com.torvalio.dream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.torvalio.dream.R;

/**
 * Typed handles to the views in R.layout.activity_send_out_product.
 */
public final class ActivitySendOutProductBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TitleTextBarBinding titleBar;

    /**
     * Stores the references without checks. bind is the way to get an instance whose fields are
     * known to be non-null.
     */
    public ActivitySendOutProductBinding(@NonNull LinearLayout rootView, @NonNull TitleTextBarBinding titleBar) {
        this.rootView = rootView;
        this.titleBar = titleBar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySendOutProductBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySendOutProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_send_out_product, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySendOutProductBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.title_bar;
            View titleBarView = ViewBindings.findChildViewById(rootView, id);
            if (titleBarView == null) {
                break missingId;
            }
            TitleTextBarBinding titleBar = TitleTextBarBinding.bind(titleBarView);

            // The cast requires the layout's outermost element to be a LinearLayout; any other
            // root throws ClassCastException.
            return new ActivitySendOutProductBinding((LinearLayout) rootView, titleBar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as a NullPointerException that carries the resource name of title_bar when that
        // view is absent.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
