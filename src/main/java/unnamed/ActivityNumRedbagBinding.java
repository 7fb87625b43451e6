/*
 * Binds an eleven-view screen whose root is a RelativeLayout, inflated from
 * R.layout.activity_num_redbag. The R class used here is imported from a different package than
 * the sibling bindings, so the layout and ids are resolved against that class. Both inflate
 * overloads build the tree and hand it to bind, which looks up every required id in constructor
 * order. It throws a NullPointerException naming the first id it cannot find, so callers never
 * receive a partly filled instance. No nested bindings are involved, so every field is a direct
 * view lookup from the root.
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
 * Typed handles to the views in R.layout.activity_num_redbag.
 */
public final class ActivityNumRedbagBinding implements ViewBinding {
    /**
     * The root view is held as a RelativeLayout, because bind casts it to that type; getRoot
     * returns this same object.
     */
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final ImageView imgBack;

    @NonNull
    public final ImageView imgRule;

    /**
     * rlList1 with its llList1Amount and tvList1Amount, and rlList2 with its list2 fields, form
     * two parallel groups. Each view is looked up from the root independently, so the code does
     * not check that one sits inside another.
     */
    @NonNull
    public final RelativeLayout rlList1;

    @NonNull
    public final LinearLayout llList1Amount;

    @NonNull
    public final TextView tvList1Amount;

    @NonNull
    public final RelativeLayout rlList2;

    @NonNull
    public final LinearLayout llList2Amount;

    @NonNull
    public final TextView tvList2Amount;

    @NonNull
    public final ImageView imgRedgif;

    @NonNull
    public final ImageView imgTag;

    @NonNull
    public final TextView tvCountDown;

    /**
     * Stores the eleven views as given; bind calls this only after all of them have been found.
     */
    public ActivityNumRedbagBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgBack, @NonNull ImageView imgRule, @NonNull RelativeLayout rlList1, @NonNull LinearLayout llList1Amount, @NonNull TextView tvList1Amount, @NonNull RelativeLayout rlList2, @NonNull LinearLayout llList2Amount, @NonNull TextView tvList2Amount, @NonNull ImageView imgRedgif, @NonNull ImageView imgTag, @NonNull TextView tvCountDown) {
        this.rootView = rootView;
        this.imgBack = imgBack;
        this.imgRule = imgRule;
        this.rlList1 = rlList1;
        this.llList1Amount = llList1Amount;
        this.tvList1Amount = tvList1Amount;
        this.rlList2 = rlList2;
        this.llList2Amount = llList2Amount;
        this.tvList2Amount = tvList2Amount;
        this.imgRedgif = imgRedgif;
        this.imgTag = imgTag;
        this.tvCountDown = tvCountDown;
    }

    /**
     * Narrows the interface return type to RelativeLayout, matching the cast in bind.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityNumRedbagBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent, so the root stays unattached and gets no container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityNumRedbagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed so the inflater can build layout params for the root; adding the
        // root to it is left to the check below.
        View root = inflater.inflate(R.layout.activity_num_redbag, parent, false);
        // If attachToParent is true, parent must be non-null, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityNumRedbagBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores id before its lookup, so a break leaves the first absent id. For
        // example, with ll_list2_amount missing, id equals R.id.ll_list2_amount and
        // tv_list2_amount through tv_count_down are skipped.
        missingId: {
            id = R.id.img_back;
            ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
            if (imgBack == null) {
                break missingId;
            }

            id = R.id.img_rule;
            ImageView imgRule = ViewBindings.findChildViewById(rootView, id);
            if (imgRule == null) {
                break missingId;
            }

            id = R.id.rl_list1;
            RelativeLayout rlList1 = ViewBindings.findChildViewById(rootView, id);
            if (rlList1 == null) {
                break missingId;
            }

            id = R.id.ll_list1_amount;
            LinearLayout llList1Amount = ViewBindings.findChildViewById(rootView, id);
            if (llList1Amount == null) {
                break missingId;
            }

            id = R.id.tv_list1_amount;
            TextView tvList1Amount = ViewBindings.findChildViewById(rootView, id);
            if (tvList1Amount == null) {
                break missingId;
            }

            id = R.id.rl_list2;
            RelativeLayout rlList2 = ViewBindings.findChildViewById(rootView, id);
            if (rlList2 == null) {
                break missingId;
            }

            id = R.id.ll_list2_amount;
            LinearLayout llList2Amount = ViewBindings.findChildViewById(rootView, id);
            if (llList2Amount == null) {
                break missingId;
            }

            id = R.id.tv_list2_amount;
            TextView tvList2Amount = ViewBindings.findChildViewById(rootView, id);
            if (tvList2Amount == null) {
                break missingId;
            }

            id = R.id.img_redgif;
            // The declared ImageView type drives the generic lookup's cast; a view of another
            // class under img_redgif throws ClassCastException instead of the missing-view
            // exception.
            ImageView imgRedgif = ViewBindings.findChildViewById(rootView, id);
            if (imgRedgif == null) {
                break missingId;
            }

            id = R.id.img_tag;
            ImageView imgTag = ViewBindings.findChildViewById(rootView, id);
            if (imgTag == null) {
                break missingId;
            }

            id = R.id.tv_count_down;
            TextView tvCountDown = ViewBindings.findChildViewById(rootView, id);
            if (tvCountDown == null) {
                break missingId;
            }

            // The root cast throws ClassCastException unless bind was handed a RelativeLayout,
            // which also fixes the root type the layout must use.
            return new ActivityNumRedbagBinding((RelativeLayout) rootView, imgBack, imgRule, rlList1, llList1Amount, tvList1Amount, rlList2, llList2Amount, tvList2Amount, imgRedgif, imgTag, tvCountDown);
        }
        // Replaces the integer id with its resource name, so the message shows which view the
        // layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
