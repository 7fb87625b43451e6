/*
 * Holds typed references to the add-address form. inflate builds the layout and passes its root to
 * bind, which looks up ten child views by id in a fixed order. Every one must exist with a
 * compatible type or bind throws, so a holder always has all its fields set. getRoot returns the
 * root cast to LinearLayout.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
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
 * Typed handles to the views in R.layout.activity_add_address.
 */
public final class ActivityAddAddressBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final RelativeLayout titleBar;

    @NonNull
    public final ImageView imgBack;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final EditText userName;

    @NonNull
    public final EditText userPhone;

    /**
     * A plain TextView, unlike the EditText fields around it.
     */
    @NonNull
    public final TextView userRegion;

    @NonNull
    public final EditText userAddress;

    @NonNull
    public final LinearLayout defaultLayout;

    /**
     * Declared as a plain View, so a view of any type with the id switc satisfies bind.
     */
    @NonNull
    public final View switc;

    @NonNull
    public final Button btPreservation;

    /**
     * Stores the views exactly as given, with no checks; only bind verifies that they exist.
     */
    public ActivityAddAddressBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout titleBar, @NonNull ImageView imgBack, @NonNull TextView tvTitle, @NonNull EditText userName, @NonNull EditText userPhone, @NonNull TextView userRegion, @NonNull EditText userAddress, @NonNull LinearLayout defaultLayout, @NonNull View switc, @NonNull Button btPreservation) {
        this.rootView = rootView;
        this.titleBar = titleBar;
        this.imgBack = imgBack;
        this.tvTitle = tvTitle;
        this.userName = userName;
        this.userPhone = userPhone;
        this.userRegion = userRegion;
        this.userAddress = userAddress;
        this.defaultLayout = defaultLayout;
        this.switc = switc;
        this.btPreservation = btPreservation;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAddAddressBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAddAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so bind always receives the layout root. Attaching by hand needs a
        // non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.activity_add_address, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAddAddressBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out to the shared error below, leaving id at the view that was
        // just tried.
        missingId: {
            id = R.id.title_bar;
            // The search covers the root's descendants. The typed assignment throws
            // ClassCastException if the view found has a different type.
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

            id = R.id.user_name;
            EditText userName = ViewBindings.findChildViewById(rootView, id);
            if (userName == null) {
                break missingId;
            }

            id = R.id.user_phone;
            EditText userPhone = ViewBindings.findChildViewById(rootView, id);
            if (userPhone == null) {
                break missingId;
            }

            id = R.id.user_region;
            TextView userRegion = ViewBindings.findChildViewById(rootView, id);
            if (userRegion == null) {
                break missingId;
            }

            id = R.id.user_address;
            EditText userAddress = ViewBindings.findChildViewById(rootView, id);
            if (userAddress == null) {
                break missingId;
            }

            id = R.id.default_layout;
            LinearLayout defaultLayout = ViewBindings.findChildViewById(rootView, id);
            if (defaultLayout == null) {
                break missingId;
            }

            // Any view type is accepted here, matching the View field.
            id = R.id.switc;
            View switc = ViewBindings.findChildViewById(rootView, id);
            if (switc == null) {
                break missingId;
            }

            id = R.id.bt_preservation;
            Button btPreservation = ViewBindings.findChildViewById(rootView, id);
            if (btPreservation == null) {
                break missingId;
            }

            // Reached only when all ten lookups succeed. The root must be a LinearLayout or this
            // cast throws.
            return new ActivityAddAddressBinding((LinearLayout) rootView, titleBar, imgBack, tvTitle, userName, userPhone, userRegion, userAddress, defaultLayout, switc, btPreservation);
        }
        // For example, with user_region absent, id is R.id.user_region and the message names that
        // resource, even if later views are missing too.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
