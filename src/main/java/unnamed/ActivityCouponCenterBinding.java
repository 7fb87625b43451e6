/*
 * Binds the activity_coupon_center layout, whose root LinearLayout holds an included title bar, a
 * TabLayout and a ViewPager. inflate creates the tree and hands it to bind. bind looks up each
 * view beneath the root in a fixed order and fails on the first one missing, throwing a
 * NullPointerException that names its ID.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.tabs.TabLayout;
import com.torvalio.dream.R;

/**
 * Typed handles to the views in R.layout.activity_coupon_center.
 */
public final class ActivityCouponCenterBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * Wrapped in WalletTitleBarBinding, so the title bar's own views are reached through this
     * field.
     */
    @NonNull
    public final WalletTitleBarBinding includeTitle;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final ViewPager viewPager;

    public ActivityCouponCenterBinding(@NonNull LinearLayout rootView, @NonNull WalletTitleBarBinding includeTitle, @NonNull TabLayout tabLayout, @NonNull ViewPager viewPager) {
        this.rootView = rootView;
        this.includeTitle = includeTitle;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCouponCenterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCouponCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_coupon_center, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCouponCenterBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run title, tab strip, then pager. id is reassigned before each one, so the error
        // after the block reports the view that failed; for example, a layout lacking view_pager
        // gives a message ending in view_pager.
        missingId: {
            id = R.id.include_title;
            View includeTitleView = ViewBindings.findChildViewById(rootView, id);
            if (includeTitleView == null) {
                break missingId;
            }
            // WalletTitleBarBinding.bind runs here, before the tab and pager lookups.
            WalletTitleBarBinding includeTitle = WalletTitleBarBinding.bind(includeTitleView);

            id = R.id.tab_layout;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.view_pager;
            // The result type is inferred from the variable. A view with this ID that is not a
            // ViewPager therefore fails with ClassCastException, not with the missing-view error.
            ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            return new ActivityCouponCenterBinding((LinearLayout) rootView, includeTitle, tabLayout, viewPager);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
