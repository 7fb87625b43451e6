/*
 * Binds the views of permission_tip_layout, a LinearLayout root holding four TextViews, into final
 * fields. inflate creates the layout and delegates to bind. bind finds each TextView by id in
 * order and returns the binding only when all four exist; otherwise it throws, naming the first
 * absent one.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.apackage.R;

public final class PermissionTipBinding implements ViewBinding {
    @NonNull2
    public final LinearLayout rootView;

    @NonNull2
    public final TextView negativeBtn;

    @NonNull2
    public final TextView positiveBtn;

    @NonNull2
    public final TextView tips;

    @NonNull2
    public final TextView tipsTitle;

    public PermissionTipBinding(@NonNull2 LinearLayout rootView, @NonNull2 TextView negativeBtn,
                                 @NonNull2 TextView positiveBtn, @NonNull2 TextView tips,
                                 @NonNull2 TextView tipsTitle) {
        this.rootView = rootView;
        this.negativeBtn = negativeBtn;
        this.positiveBtn = positiveBtn;
        this.tips = tips;
        this.tipsTitle = tipsTitle;
    }

    @Override
    @NonNull2
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull2
    public static PermissionTipBinding inflate(@NonNull2 LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull2
    public static PermissionTipBinding inflate(@NonNull2 LayoutInflater inflater,
                                               @Nullable2 ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching, so the result is the layout root while parent still supplies
        // layout parameters.
        View root = inflater.inflate(R.layout.permission_tip_layout, parent, false);
        if (attachToParent) {
            // parent must be non-null here. The one-argument inflate passes null together with
            // false, so it never reaches this line.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull2
    public static PermissionTipBinding bind(@NonNull2 View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        // Lookups run negative_btn, positive_btn, tips, tips_title. Because id always holds the
        // current one, a missing tips view gives an exception naming tips even if tips_title is
        // also absent.
        missingId: {
            id = R.id.negative_btn;
            TextView negativeBtn = ViewBindings.findChildViewById(rootView, id);
            if (negativeBtn == null) {
                break missingId;
            }

            id = R.id.positive_btn;
            TextView positiveBtn = ViewBindings.findChildViewById(rootView, id);
            if (positiveBtn == null) {
                break missingId;
            }

            id = R.id.tips;
            TextView tips = ViewBindings.findChildViewById(rootView, id);
            if (tips == null) {
                break missingId;
            }

            id = R.id.tips_title;
            TextView tipsTitle = ViewBindings.findChildViewById(rootView, id);
            if (tipsTitle == null) {
                break missingId;
            }

            return new PermissionTipBinding((LinearLayout) rootView, negativeBtn, positiveBtn, tips,
                    tipsTitle);
        }
        // getResourceName turns the numeric id into its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
