/*
 * Binds the activity_card_case layout. inflate builds the view tree, then bind looks up the title
 * bar and the rl_zfb container beneath the root and keeps them in one object. The title bar is
 * wrapped in a WalletTitleBarBinding rather than kept as a raw View. If a required view cannot be
 * found, binding stops with a NullPointerException that names it.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.torvalio.dream.R;

/**
 * Typed handles to the views in R.layout.activity_card_case.
 */
public final class ActivityCardCaseBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * Nested binding built from the view at R.id.title_bar, not the bar's raw View.
     */
    @NonNull
    public final WalletTitleBarBinding titleBar;

    @NonNull
    public final RelativeLayout rlZfb;

    public ActivityCardCaseBinding(@NonNull LinearLayout rootView, @NonNull WalletTitleBarBinding titleBar, @NonNull RelativeLayout rlZfb) {
        this.rootView = rootView;
        this.titleBar = titleBar;
        this.rlZfb = rlZfb;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCardCaseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCardCaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_card_case, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCardCaseBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block sends every failed lookup to one error path. id always holds the last
        // ID tried, so the message names the first view that was absent.
        missingId: {
            id = R.id.title_bar;
            View titleBarView = ViewBindings.findChildViewById(rootView, id);
            if (titleBarView == null) {
                break missingId;
            }
            WalletTitleBarBinding titleBar = WalletTitleBarBinding.bind(titleBarView);

            id = R.id.rl_zfb;
            RelativeLayout rlZfb = ViewBindings.findChildViewById(rootView, id);
            if (rlZfb == null) {
                break missingId;
            }

            return new ActivityCardCaseBinding((LinearLayout) rootView, titleBar, rlZfb);
        }
        // Reached only through a break. getResourceName turns the numeric ID into its full
        // resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
