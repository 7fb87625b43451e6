/*
 * Gives typed references to the seventeen views of the activity_my_coupon layout, from a tree that
 * inflate creates or that a caller already holds. bind resolves the ids from title_bar down to
 * vp_yq in a fixed order and builds the binding only if every one is found. The first absent id
 * aborts with a NullPointerException naming that id. All fields are final and set once by the
 * constructor, so the binding keeps pointing at the views it found even if the tree changes later.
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
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.tabs.TabLayout;
import com.torvalio.dream.R;

/**
 * Typed handles to the views in R.layout.activity_my_coupon.
 */
public final class MyCouponBinding implements ViewBinding {
    /**
     * The root handed to bind, kept as a LinearLayout. The cast in bind requires the layout's top
     * element to be one.
     */
    @NonNull
    public final LinearLayout rootView;

    /**
     * Typed as RelativeLayout. The lookup's generic result is cast at the assignment in bind, so a
     * view of another class under title_bar fails there with ClassCastException rather than
     * NullPointerException.
     */
    @NonNull
    public final RelativeLayout titleBar;

    @NonNull
    public final ImageView imgBack;

    @NonNull
    public final TextView tvTitle;

    /**
     * Found under ll_explain. Like every field here, it is non-null only because bind checked it
     * before calling the constructor.
     */
    @NonNull
    public final LinearLayout llExplain;

    @NonNull
    public final LinearLayout llDjq;

    @NonNull
    public final TextView tvDjqLabel;

    @NonNull
    public final TextView tvDjqCount;

    @NonNull
    public final LinearLayout llYq;

    @NonNull
    public final TextView tvYqLabel;

    @NonNull
    public final TextView tvYqCount;

    @NonNull
    public final LinearLayout layoutDjq;

    /**
     * Material TabLayout found under tab_djq. tabYq below is the matching field under tab_yq.
     */
    @NonNull
    public final TabLayout tabDjq;

    /**
     * The androidx ViewPager class, not ViewPager2. A layout that used ViewPager2 under vp_djq
     * would fail the cast in bind.
     */
    @NonNull
    public final ViewPager vpDjq;

    @NonNull
    public final LinearLayout layoutYq;

    @NonNull
    public final TabLayout tabYq;

    @NonNull
    public final ViewPager vpYq;

    /**
     * Stores views that have already been found and checks none of them. The non-null promise on
     * the fields comes from bind, which tests each view before calling this.
     */
    public MyCouponBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout titleBar, @NonNull ImageView imgBack, @NonNull TextView tvTitle, @NonNull LinearLayout llExplain, @NonNull LinearLayout llDjq, @NonNull TextView tvDjqLabel, @NonNull TextView tvDjqCount, @NonNull LinearLayout llYq, @NonNull TextView tvYqLabel, @NonNull TextView tvYqCount, @NonNull LinearLayout layoutDjq, @NonNull TabLayout tabDjq, @NonNull ViewPager vpDjq, @NonNull LinearLayout layoutYq, @NonNull TabLayout tabYq, @NonNull ViewPager vpYq) {
        this.rootView = rootView;
        this.titleBar = titleBar;
        this.imgBack = imgBack;
        this.tvTitle = tvTitle;
        this.llExplain = llExplain;
        this.llDjq = llDjq;
        this.tvDjqLabel = tvDjqLabel;
        this.tvDjqCount = tvDjqCount;
        this.llYq = llYq;
        this.tvYqLabel = tvYqLabel;
        this.tvYqCount = tvYqCount;
        this.layoutDjq = layoutDjq;
        this.tabDjq = tabDjq;
        this.vpDjq = vpDjq;
        this.layoutYq = layoutYq;
        this.tabYq = tabYq;
        this.vpYq = vpYq;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the root's layout_ attributes are dropped because there is nothing to
     * resolve them against.
     */
    @NonNull
    public static MyCouponBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent goes to the inflater with attach false, so the root gets layout params that fit
     * parent. It is then added with addView only when attachToParent is true.
     */
    @NonNull
    public static MyCouponBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_my_coupon, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MyCouponBinding bind(@NonNull View rootView) {
        // id is written before each lookup, so after a break it still holds the id that failed.
        // With several views absent, only the first in this order is reported.
        int id;
        missingId: {
            id = R.id.title_bar;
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

            id = R.id.ll_explain;
            LinearLayout llExplain = ViewBindings.findChildViewById(rootView, id);
            if (llExplain == null) {
                break missingId;
            }

            id = R.id.ll_djq;
            LinearLayout llDjq = ViewBindings.findChildViewById(rootView, id);
            if (llDjq == null) {
                break missingId;
            }

            id = R.id.tv_djq_label;
            TextView tvDjqLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvDjqLabel == null) {
                break missingId;
            }

            id = R.id.tv_djq_count;
            TextView tvDjqCount = ViewBindings.findChildViewById(rootView, id);
            if (tvDjqCount == null) {
                break missingId;
            }

            id = R.id.ll_yq;
            LinearLayout llYq = ViewBindings.findChildViewById(rootView, id);
            if (llYq == null) {
                break missingId;
            }

            id = R.id.tv_yq_label;
            TextView tvYqLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvYqLabel == null) {
                break missingId;
            }

            id = R.id.tv_yq_count;
            TextView tvYqCount = ViewBindings.findChildViewById(rootView, id);
            if (tvYqCount == null) {
                break missingId;
            }

            id = R.id.layout_djq;
            LinearLayout layoutDjq = ViewBindings.findChildViewById(rootView, id);
            if (layoutDjq == null) {
                break missingId;
            }

            id = R.id.tab_djq;
            TabLayout tabDjq = ViewBindings.findChildViewById(rootView, id);
            if (tabDjq == null) {
                break missingId;
            }

            id = R.id.vp_djq;
            ViewPager vpDjq = ViewBindings.findChildViewById(rootView, id);
            if (vpDjq == null) {
                break missingId;
            }

            id = R.id.layout_yq;
            LinearLayout layoutYq = ViewBindings.findChildViewById(rootView, id);
            if (layoutYq == null) {
                break missingId;
            }

            id = R.id.tab_yq;
            TabLayout tabYq = ViewBindings.findChildViewById(rootView, id);
            if (tabYq == null) {
                break missingId;
            }

            id = R.id.vp_yq;
            ViewPager vpYq = ViewBindings.findChildViewById(rootView, id);
            if (vpYq == null) {
                break missingId;
            }

            // Reached only when all sixteen lookups below the root succeeded. The cast checks that
            // the root itself is a LinearLayout.
            return new MyCouponBinding((LinearLayout) rootView, titleBar, imgBack, tvTitle, llExplain, llDjq, tvDjqLabel, tvDjqCount, llYq, tvYqLabel, tvYqCount, layoutDjq, tabDjq, vpDjq, layoutYq, tabYq, vpYq);
        }
        // getResourceName gives the full resource name, for example <package>:id/tab_djq, which is
        // appended to the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
