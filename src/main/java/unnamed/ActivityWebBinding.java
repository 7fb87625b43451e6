/*
 * Holds typed references to the views of activity_web: a nested binding for the included title
 * bar, a ProgressBar and a WebView, all under a LinearLayout root. inflate builds the tree and
 * passes it to bind, which checks title_bar, progress and web_view in that order and throws,
 * naming the first one that is absent.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.torvalio.dream.R;

/**
 * Typed handles to the views in R.layout.activity_web.
 */
public final class ActivityWebBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * Holds the nested binding built from the view found under title_bar rather than that view
     * itself, so the title bar's children are reached through this object.
     */
    @NonNull
    public final IncludeWebTitleBinding titleBar;

    @NonNull
    public final ProgressBar progress;

    /**
     * Nothing here loads a page or configures the WebView; settings, clients and the URL all come
     * from the caller.
     */
    @NonNull
    public final WebView webView;

    public ActivityWebBinding(@NonNull LinearLayout rootView, @NonNull IncludeWebTitleBinding titleBar, @NonNull ProgressBar progress, @NonNull WebView webView) {
        this.rootView = rootView;
        this.titleBar = titleBar;
        this.progress = progress;
        this.webView = webView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attach is false even when a parent is given; the root is added by hand so that bind
        // receives the inflated root, not the parent.
        View root = inflater.inflate(R.layout.activity_web, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityWebBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.title_bar;
            View titleBarView = ViewBindings.findChildViewById(rootView, id);
            if (titleBarView == null) {
                break missingId;
            }
            // The nested bind runs before progress and web_view are looked up, so whatever it
            // throws surfaces before either of those is checked.
            IncludeWebTitleBinding titleBar = IncludeWebTitleBinding.bind(titleBarView);

            id = R.id.progress;
            ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }

            id = R.id.web_view;
            WebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }

            // The cast requires the layout's top view to be a LinearLayout; otherwise
            // ClassCastException is thrown here, after all three lookups succeeded.
            return new ActivityWebBinding((LinearLayout) rootView, titleBar, progress, webView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
