/*
 * Turns the system-message list layout into one object of typed handles: a title bar with back
 * image, title text and clean image, a swipe-refresh container and a list. It uses the
 * com.app.libsview R class for its layout and ids. inflate reads the layout and hands its root to
 * bind, which finds each view by id in a fixed order and fails on the first absent one. Screens
 * read the public final fields, give the list its adapter and listeners, and show getRoot.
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
import com.app.libsview.R;

/**
 * Typed handles to the views in R.layout.activity_system_meass.
 */
public final class ActivitySystemMeassBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final RelativeLayout titleBar;

    @NonNull
    public final ImageView imgBack;

    @NonNull
    public final TextView tvTitle;

    /**
     * An ImageView with no listener from this binding; any action on tapping it is set by screen
     * code.
     */
    @NonNull
    public final ImageView imgClean;

    /**
     * The binding sets no refresh listener, so pulling down does nothing until one is set.
     */
    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    /**
     * A RecyclerView with no adapter or layout manager set here; screen code must add both before
     * rows show.
     */
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Only bind calls this, passing views it found, so none of the fields is null.
     */
    public ActivitySystemMeassBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout titleBar, @NonNull ImageView imgBack, @NonNull TextView tvTitle, @NonNull ImageView imgClean, @NonNull SwipeRefreshLayout swipeRefresh, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.titleBar = titleBar;
        this.imgBack = imgBack;
        this.tvTitle = tvTitle;
        this.imgClean = imgClean;
        this.swipeRefresh = swipeRefresh;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySystemMeassBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySystemMeassBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater does not attach, so it returns the layout's root; when attachToParent is
        // true, parent must be non-null for addView.
        View root = inflater.inflate(R.layout.activity_system_meass, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySystemMeassBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup, so after a break it names exactly the view that was
        // absent.
        missingId: {
            id = R.id.title_bar;
            // title_bar is a plain RelativeLayout, so its back image, title and clean image are
            // each found by their own ids from rootView.
            RelativeLayout titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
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

            id = R.id.img_clean;
            ImageView imgClean = ViewBindings.findChildViewById(rootView, id);
            if (imgClean == null) {
                break missingId;
            }

            id = R.id.swipe_refresh;
            SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefresh == null) {
                break missingId;
            }

            // recycler_view is looked up last; a missing list is reported only if every view
            // before it was found.
            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // The root must be a LinearLayout or this cast throws ClassCastException.
            return new ActivitySystemMeassBinding((LinearLayout) rootView, titleBar, imgBack, tvTitle, imgClean, swipeRefresh, recyclerView);
        }
        // For example, if img_clean were absent, id is R.id.img_clean and the message ends with
        // its name in the package:id/img_clean form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
