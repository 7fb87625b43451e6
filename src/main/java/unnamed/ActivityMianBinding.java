/*
 * Binds the main screen's root, a pager and a radio group with four buttons, either creating the
 * views through inflate or wrapping an existing root through bind. The six lookups run in a fixed
 * order and the first miss throws with that ID's resource name. Callers therefore either get every
 * field non-null or no binding at all.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvalio.dream.R;
import com.torvalio.dream.utils.NoScrollViewPager;

/**
 * Typed handles to the views in R.layout.activity_mian: the tab pager and the bottom_navigation
 * tab bar it includes.
 */
public final class ActivityMianBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * Typed as NoScrollViewPager, so the view found under mview_pager must be that class or a
     * subclass. Otherwise the assignment inside bind fails with a ClassCastException.
     */
    @NonNull
    public final NoScrollViewPager mviewPager;

    @NonNull
    public final RadioGroup tabsRg;

    @NonNull
    public final RadioButton rbMarket;

    @NonNull
    public final RadioButton rbVideo;

    @NonNull
    public final RadioButton rbMsg;

    @NonNull
    public final RadioButton rbMine;

    public ActivityMianBinding(@NonNull LinearLayout rootView, @NonNull NoScrollViewPager mviewPager,
                               @NonNull RadioGroup tabsRg, @NonNull RadioButton rbMarket,
                               @NonNull RadioButton rbVideo, @NonNull RadioButton rbMsg,
                               @NonNull RadioButton rbMine) {
        this.rootView = rootView;
        this.mviewPager = mviewPager;
        this.tabsRg = tabsRg;
        this.rbMarket = rbMarket;
        this.rbVideo = rbVideo;
        this.rbMsg = rbMsg;
        this.rbMine = rbMine;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMianBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMianBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached and added to parent by hand, since attaching during inflation would
        // return the parent instead of this layout's root.
        View root = inflater.inflate(R.layout.activity_mian, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMianBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Each step sets id before its lookup, so a break leaves the failing ID behind for the
            // message at the end.
            id = R.id.mview_pager;
            NoScrollViewPager mviewPager = ViewBindings.findChildViewById(rootView, id);
            if (mviewPager == null) {
                break missingId;
            }

            id = R.id.tabs_rg;
            RadioGroup tabsRg = ViewBindings.findChildViewById(rootView, id);
            if (tabsRg == null) {
                break missingId;
            }

            // The four buttons are looked up from rootView itself, not through tabsRg. They are
            // found wherever they sit under the root.
            id = R.id.rb_market;
            RadioButton rbMarket = ViewBindings.findChildViewById(rootView, id);
            if (rbMarket == null) {
                break missingId;
            }

            id = R.id.rb_video;
            RadioButton rbVideo = ViewBindings.findChildViewById(rootView, id);
            if (rbVideo == null) {
                break missingId;
            }

            id = R.id.rb_msg;
            RadioButton rbMsg = ViewBindings.findChildViewById(rootView, id);
            if (rbMsg == null) {
                break missingId;
            }

            id = R.id.rb_mine;
            RadioButton rbMine = ViewBindings.findChildViewById(rootView, id);
            if (rbMine == null) {
                break missingId;
            }

            // The root is cast to LinearLayout here, so a root of any other type fails even when
            // all six children were found.
            return new ActivityMianBinding((LinearLayout) rootView, mviewPager, tabsRg, rbMarket,
                    rbVideo, rbMsg, rbMine);
        }
        // Example: a tree without rb_msg passes the first four lookups and breaks with id equal to
        // R.id.rb_msg. The exception text then names that entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
