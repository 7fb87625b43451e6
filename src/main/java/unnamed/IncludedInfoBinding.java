/*
 * Holds typed references to the included_info layout: a FrameLayout root, a titlebar
 * RelativeLayout, a back image and a text_fixed_title text. Unlike the bindings that reuse the
 * root as the title container, titlebar here is looked up by id like the other children. The
 * inflate overloads funnel into bind, which either returns a complete binding or throws an
 * exception naming the missing id.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.torvalio.dream.R;

/**
 * Typed handles to the views in R.layout.included_info.
 */
public final class IncludedInfoBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final RelativeLayout titlebar;

    @NonNull
    public final ImageView imgBack;

    @NonNull
    public final TextView textFixedTitle;

    public IncludedInfoBinding(@NonNull FrameLayout rootView, @NonNull RelativeLayout titlebar, @NonNull ImageView imgBack, @NonNull TextView textFixedTitle) {
        this.rootView = rootView;
        this.titlebar = titlebar;
        this.imgBack = imgBack;
        this.textFixedTitle = textFixedTitle;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IncludedInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IncludedInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.included_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IncludedInfoBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.titlebar;
            // The local variable's type fixes the generic result of findChildViewById. A view with
            // this id but a different class therefore fails with ClassCastException at this
            // assignment, before the null check runs.
            RelativeLayout titlebar = ViewBindings.findChildViewById(rootView, id);
            if (titlebar == null) {
                break missingId;
            }

            id = R.id.img_back;
            ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
            if (imgBack == null) {
                break missingId;
            }

            id = R.id.text_fixed_title;
            TextView textFixedTitle = ViewBindings.findChildViewById(rootView, id);
            if (textFixedTitle == null) {
                break missingId;
            }

            return new IncludedInfoBinding((FrameLayout) rootView, titlebar, imgBack, textFixedTitle);
        }
        // This is reached only through a break. getResourceName turns the numeric id left in id
        // into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
