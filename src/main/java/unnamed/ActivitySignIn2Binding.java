/*
 * Turns the sign-in layout into one object of typed handles: a title bar with back image, a
 * swipe-refresh container, a sign-days text, a tag flow layout and a sign image. inflate reads the
 * layout and passes its root to bind, which finds each view by id in a fixed order and builds the
 * holder only if all are present. Screens read the public final fields and show getRoot.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.torvalio.dream.R;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * Typed handles to the views in R.layout.activity_sign_in2.
 */
public final class ActivitySignIn2Binding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final RelativeLayout titleBar;

    @NonNull
    public final ImageView imgBack;

    /**
     * A SwipeRefreshLayout; the binding attaches no refresh listener, so pull-to-refresh does
     * nothing until screen code sets one.
     */
    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @NonNull
    public final TextView signDaysText;

    /**
     * Despite its name this is a TagFlowLayout from the flow-layout library, not a RecyclerView,
     * so it needs that library's tag adapter rather than a RecyclerView adapter.
     */
    @NonNull
    public final TagFlowLayout recyclerView;

    @NonNull
    public final ImageView ivSign;

    /**
     * Only bind calls this, with views it has found, so none of the fields is null.
     */
    public ActivitySignIn2Binding(@NonNull LinearLayout rootView, @NonNull RelativeLayout titleBar, @NonNull ImageView imgBack, @NonNull SwipeRefreshLayout refreshLayout, @NonNull TextView signDaysText, @NonNull TagFlowLayout recyclerView, @NonNull ImageView ivSign) {
        this.rootView = rootView;
        this.titleBar = titleBar;
        this.imgBack = imgBack;
        this.refreshLayout = refreshLayout;
        this.signDaysText = signDaysText;
        this.recyclerView = recyclerView;
        this.ivSign = ivSign;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySignIn2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySignIn2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Not attaching makes the inflater return the layout's root, which bind needs; attaching
        // is done separately below.
        View root = inflater.inflate(R.layout.activity_sign_in2, parent, false);
        // attachToParent true needs a non-null parent, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySignIn2Binding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this block with id set to the missing view, skipping
        // the constructor.
        missingId: {
            id = R.id.title_bar;
            // title_bar is a plain RelativeLayout here, so img_back is found by its own id among
            // rootView's descendants rather than through the title bar.
            RelativeLayout titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.img_back;
            ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
            if (imgBack == null) {
                break missingId;
            }

            id = R.id.refresh_layout;
            SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.sign_days_text;
            TextView signDaysText = ViewBindings.findChildViewById(rootView, id);
            if (signDaysText == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            // The id is recycler_view but the variable is a TagFlowLayout, so the XML must declare
            // that type for the handle to be valid.
            TagFlowLayout recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.iv_sign;
            ImageView ivSign = ViewBindings.findChildViewById(rootView, id);
            if (ivSign == null) {
                break missingId;
            }

            // The root must be a LinearLayout or this cast throws ClassCastException.
            return new ActivitySignIn2Binding((LinearLayout) rootView, titleBar, imgBack, refreshLayout, signDaysText, recyclerView, ivSign);
        }
        // For example, if iv_sign were absent, id is R.id.iv_sign and the message ends with its
        // name in the package:id/iv_sign form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
