/*
 * Binds wallet_title_bar to typed fields: the title layout, back image, title, a right image,
 * right text, right action and verify text. inflate builds the tree and bind resolves the seven
 * children in field order, so any tree passed to bind must contain all seven ids. TopUpBinding
 * calls bind on its title_bar view, so a missing id here makes the top-up binding fail too, with
 * this id in the message.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.torvalio.dream.R;

/**
 * Typed handles to the views in R.layout.wallet_title_bar.
 */
public final class WalletTitleBarBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final RelativeLayout titleLayout;

    @NonNull
    public final ImageView imgBack;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final ImageView titleRight;

    @NonNull
    public final TextView tvRight;

    @NonNull
    public final TextView rightAction;

    @NonNull
    public final TextView tvVerify;

    public WalletTitleBarBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout titleLayout, @NonNull ImageView imgBack, @NonNull TextView tvTitle, @NonNull ImageView titleRight, @NonNull TextView tvRight, @NonNull TextView rightAction, @NonNull TextView tvVerify) {
        this.rootView = rootView;
        this.titleLayout = titleLayout;
        this.imgBack = imgBack;
        this.tvTitle = tvTitle;
        this.titleRight = titleRight;
        this.tvRight = tvRight;
        this.rightAction = rightAction;
        this.tvVerify = tvVerify;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WalletTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WalletTitleBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent goes to addView rather than to the inflater, so inflate returns the
        // layout's root in both cases and never the parent.
        View root = inflater.inflate(R.layout.wallet_title_bar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WalletTitleBarBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.title_layout;
            // Searching from the given root keeps lookups inside this title bar, even when the
            // enclosing screen uses ids such as img_back elsewhere.
            RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
            if (titleLayout == null) {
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

            id = R.id.title_right;
            ImageView titleRight = ViewBindings.findChildViewById(rootView, id);
            if (titleRight == null) {
                break missingId;
            }

            id = R.id.tv_right;
            TextView tvRight = ViewBindings.findChildViewById(rootView, id);
            if (tvRight == null) {
                break missingId;
            }

            id = R.id.right_action;
            TextView rightAction = ViewBindings.findChildViewById(rootView, id);
            if (rightAction == null) {
                break missingId;
            }

            // tv_verify is the last check, so a layout missing only this view still fails after
            // all six earlier lookups succeed; none of the fields is optional.
            id = R.id.tv_verify;
            TextView tvVerify = ViewBindings.findChildViewById(rootView, id);
            if (tvVerify == null) {
                break missingId;
            }

            // The root must be a LinearLayout. Because TopUpBinding passes its title_bar view
            // here, that view's type is fixed by this cast.
            return new WalletTitleBarBinding((LinearLayout) rootView, titleLayout, imgBack, tvTitle, titleRight, tvRight, rightAction, tvVerify);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
