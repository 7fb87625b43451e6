/*
 * Binds the views of redbag_fragment: a RelativeLayout root with a background image, an
 * imgKaiOKVFX image, cover and open images, a LinearLayout of four number texts, and a consume
 * text. inflate builds the tree and passes its root to bind. bind resolves the ten child ids in
 * declaration order and builds the binding only if all of them exist, otherwise it throws with the
 * first missing id. Because of that, callers can use every field without null checks. getRoot
 * returns the RelativeLayout for attaching or for use as a fragment's view.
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
import com.app.app_active_redbag.R;

/**
 * Typed handles to the views in R.layout.redbag_fragment.
 */
public final class RedbagFragmentBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final ImageView imgBg;

    @NonNull
    public final ImageView imgKaiOKVFX;

    @NonNull
    public final ImageView imgCover;

    @NonNull
    public final ImageView imgOpen;

    @NonNull
    public final LinearLayout layoutNum;

    @NonNull
    public final TextView tvNum1;

    @NonNull
    public final TextView tvNum2;

    @NonNull
    public final TextView tvNum3;

    @NonNull
    public final TextView tvNum4;

    @NonNull
    public final TextView tvConsume;

    /**
     * Assigns the views as given. Nothing here checks that they belong to the same tree, which
     * bind is what ensures.
     */
    public RedbagFragmentBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgBg, @NonNull ImageView imgKaiOKVFX, @NonNull ImageView imgCover, @NonNull ImageView imgOpen, @NonNull LinearLayout layoutNum, @NonNull TextView tvNum1, @NonNull TextView tvNum2, @NonNull TextView tvNum3, @NonNull TextView tvNum4, @NonNull TextView tvConsume) {
        this.rootView = rootView;
        this.imgBg = imgBg;
        this.imgKaiOKVFX = imgKaiOKVFX;
        this.imgCover = imgCover;
        this.imgOpen = imgOpen;
        this.layoutNum = layoutNum;
        this.tvNum1 = tvNum1;
        this.tvNum2 = tvNum2;
        this.tvNum3 = tvNum3;
        this.tvNum4 = tvNum4;
        this.tvConsume = tvConsume;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RedbagFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's XML layout_ attributes are not turned into LayoutParams. The
        // caller's container decides the root's size when it is added.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RedbagFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false in this call, so parent serves only to create the root's
        // LayoutParams. The addView below runs only for a true attachToParent and then needs
        // parent to be non-null.
        View root = inflater.inflate(R.layout.redbag_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RedbagFragmentBinding bind(@NonNull View rootView) {
        // Records the id of each lookup before it runs, so the code after the block can name the
        // view that was absent.
        int id;
        // Any null result breaks out to the exception code below. The only normal exit is the
        // return at the end of the block.
        missingId: {
            id = R.id.img_bg;
            // The search runs over rootView's descendants, never rootView itself.
            ImageView imgBg = ViewBindings.findChildViewById(rootView, id);
            if (imgBg == null) {
                break missingId;
            }

            id = R.id.img_kaiOKVFX;
            ImageView imgKaiOKVFX = ViewBindings.findChildViewById(rootView, id);
            if (imgKaiOKVFX == null) {
                break missingId;
            }

            id = R.id.img_cover;
            ImageView imgCover = ViewBindings.findChildViewById(rootView, id);
            if (imgCover == null) {
                break missingId;
            }

            id = R.id.img_open;
            ImageView imgOpen = ViewBindings.findChildViewById(rootView, id);
            if (imgOpen == null) {
                break missingId;
            }

            id = R.id.layout_num;
            LinearLayout layoutNum = ViewBindings.findChildViewById(rootView, id);
            if (layoutNum == null) {
                break missingId;
            }

            id = R.id.tv_num1;
            // tvNum1 to tvNum4 must all be present; a layout with fewer number texts fails at the
            // first one missing.
            TextView tvNum1 = ViewBindings.findChildViewById(rootView, id);
            if (tvNum1 == null) {
                break missingId;
            }

            id = R.id.tv_num2;
            TextView tvNum2 = ViewBindings.findChildViewById(rootView, id);
            if (tvNum2 == null) {
                break missingId;
            }

            id = R.id.tv_num3;
            TextView tvNum3 = ViewBindings.findChildViewById(rootView, id);
            if (tvNum3 == null) {
                break missingId;
            }

            id = R.id.tv_num4;
            TextView tvNum4 = ViewBindings.findChildViewById(rootView, id);
            if (tvNum4 == null) {
                break missingId;
            }

            id = R.id.tv_consume;
            TextView tvConsume = ViewBindings.findChildViewById(rootView, id);
            if (tvConsume == null) {
                break missingId;
            }

            // The root must be a RelativeLayout. Any other root type throws ClassCastException
            // here, after all ten lookups succeeded.
            return new RedbagFragmentBinding((RelativeLayout) rootView, imgBg, imgKaiOKVFX, imgCover, imgOpen, layoutNum, tvNum1, tvNum2, tvNum3, tvNum4, tvConsume);
        }
        // getResourceName gives the full package:type/name of the id, for example text ending in
        // id/tv_consume when only that view is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
