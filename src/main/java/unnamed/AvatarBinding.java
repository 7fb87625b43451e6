/*
 * Holds typed references to the views of the activity_avatar layout, whose root must be a
 * LinearLayout. inflate builds the layout and hands its root to bind. bind looks up each required
 * child by id in a fixed order and either returns a binding holding them all or fails on the first
 * one that is absent. Callers reach the root through getRoot and the children through the public
 * fields.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torvalio.dream.R;

public final class AvatarBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView imgBack;

    @NonNull
    public final RelativeLayout llTab;

    @NonNull
    public final ImageView myIconImg;

    @NonNull
    public final RelativeLayout rightIcon;

    @NonNull
    public final TextView title;

    public AvatarBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgBack,
                          @NonNull RelativeLayout llTab, @NonNull ImageView myIconImg,
                          @NonNull RelativeLayout rightIcon, @NonNull TextView title) {
        this.rootView = rootView;
        this.imgBack = imgBack;
        this.llTab = llTab;
        this.myIconImg = myIconImg;
        this.rightIcon = rightIcon;
        this.title = title;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AvatarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AvatarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToParent false lets the inflater build layout parameters for
        // that parent without adding the view. Adding is done separately below, so bind always
        // receives the layout's own root.
        View root = inflater.inflate(R.layout.activity_avatar, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must not be null, because addView is called on
            // it directly.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AvatarBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        // Each step stores the id before its lookup, so a break leaves id naming exactly the view
        // that was missing, and views later in the order are never looked up.
        missingId: {
            id = R.id.img_back;
            ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
            if (imgBack == null) {
                break missingId;
            }

            id = R.id.ll_tab;
            RelativeLayout llTab = ViewBindings.findChildViewById(rootView, id);
            if (llTab == null) {
                break missingId;
            }

            id = R.id.my_icon_img;
            ImageView myIconImg = ViewBindings.findChildViewById(rootView, id);
            if (myIconImg == null) {
                break missingId;
            }

            id = R.id.right_icon;
            RelativeLayout rightIcon = ViewBindings.findChildViewById(rootView, id);
            if (rightIcon == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // A root that is not a LinearLayout fails this cast with ClassCastException.
            return new AvatarBinding((LinearLayout) rootView, imgBack, llTab, myIconImg, rightIcon,
                    title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
