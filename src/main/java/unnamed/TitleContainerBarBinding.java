/*
 * Turns the title_container_bar layout into a typed object with a FrameLayout root and three
 * required children. Either inflate method reads the layout and passes the root to bind, which
 * looks up title_container, img_back and tv_title in that order and fails on the first one not
 * found. The object only holds references to the views and does not recreate them, so it is useful
 * only while that view tree is in use.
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
 * Typed handles to the views in R.layout.title_container_bar.
 */
public final class TitleContainerBarBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final RelativeLayout titleContainer;

    @NonNull
    public final ImageView imgBack;

    @NonNull
    public final TextView tvTitle;

    public TitleContainerBarBinding(@NonNull FrameLayout rootView, @NonNull RelativeLayout titleContainer, @NonNull ImageView imgBack, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.titleContainer = titleContainer;
        this.imgBack = imgBack;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TitleContainerBarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TitleContainerBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, so parent only supplies layout params for the
        // root and the attach is done below by hand. Calling with attachToParent true and a null
        // parent throws a NullPointerException at addView.
        View root = inflater.inflate(R.layout.title_container_bar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TitleContainerBarBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.title_container;
            RelativeLayout titleContainer = ViewBindings.findChildViewById(rootView, id);
            if (titleContainer == null) {
                break missingId;
            }

            id = R.id.img_back;
            ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
            if (imgBack == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            return new TitleContainerBarBinding((FrameLayout) rootView, titleContainer, imgBack, tvTitle);
        }
        // id still holds the lookup that failed, because each step sets it before searching. Its
        // resource name goes into the message instead of the raw int.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
