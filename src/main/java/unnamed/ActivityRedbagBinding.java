/*
 * Binds the activity_redbag layout, whose root is a RelativeLayout, into an object with eleven
 * typed child references. Besides platform widgets it holds a MarqueeView and an
 * InfiniteViewPager, and both are found the same way as the rest. inflate builds the tree and
 * forwards it to bind. bind resolves the ids in a fixed order and throws a NullPointerException
 * naming the first one it cannot find. The object only stores references and configures no view.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.app.apackage.utils.image.InfiniteViewPager;
import com.app.app_active_redbag.R;

/**
 * Typed handles to the views in R.layout.activity_redbag.
 */
public final class ActivityRedbagBinding implements ViewBinding {
    /**
     * Returned by getRoot; because bind casts the root to RelativeLayout, any other root class
     * fails with ClassCastException.
     */
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final ImageView imgBack;

    @NonNull
    public final MarqueeView marqueeView;

    @NonNull
    public final ImageView imgRecord;

    @NonNull
    public final ImageView imgRule;

    @NonNull
    public final ImageView imgLeft;

    /**
     * Declared as InfiniteViewPager, so the view under view_pager must be that class or a
     * subclass; the typed assignment in bind rejects anything else.
     */
    @NonNull
    public final InfiniteViewPager viewPager;

    @NonNull
    public final ImageView imgRight;

    @NonNull
    public final LinearLayout bottomView;

    /**
     * Typed as SeekBar, so the view under progress_bar must be a SeekBar or a subclass of it.
     */
    @NonNull
    public final SeekBar progressBar;

    @NonNull
    public final TextView tvProgress;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * No null checks run here; only bind guarantees that every field refers to a view it found.
     */
    public ActivityRedbagBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgBack, @NonNull MarqueeView marqueeView, @NonNull ImageView imgRecord, @NonNull ImageView imgRule, @NonNull ImageView imgLeft, @NonNull InfiniteViewPager viewPager, @NonNull ImageView imgRight, @NonNull LinearLayout bottomView, @NonNull SeekBar progressBar, @NonNull TextView tvProgress, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.imgBack = imgBack;
        this.marqueeView = marqueeView;
        this.imgRecord = imgRecord;
        this.imgRule = imgRule;
        this.imgLeft = imgLeft;
        this.viewPager = viewPager;
        this.imgRight = imgRight;
        this.bottomView = bottomView;
        this.progressBar = progressBar;
        this.tvProgress = tvProgress;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityRedbagBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRedbagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false the call returns the layout's own RelativeLayout root; with
        // true, LayoutInflater would return the parent, and bind would then search and cast the
        // wrong view.
        View root = inflater.inflate(R.layout.activity_redbag, parent, false);
        // Attaching is done separately, so parent must be non-null whenever attachToParent is
        // true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityRedbagBinding bind(@NonNull View rootView) {
        // Kept outside the labeled block so that after a break it still names the lookup that
        // returned null.
        int id;
        missingId: {
            // The lookup order decides which id is reported when several are absent: a layout
            // lacking both img_back and recycler_view reports img_back.
            id = R.id.img_back;
            ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
            if (imgBack == null) {
                break missingId;
            }

            id = R.id.marquee_view;
            MarqueeView marqueeView = ViewBindings.findChildViewById(rootView, id);
            if (marqueeView == null) {
                break missingId;
            }

            id = R.id.img_record;
            ImageView imgRecord = ViewBindings.findChildViewById(rootView, id);
            if (imgRecord == null) {
                break missingId;
            }

            id = R.id.img_rule;
            ImageView imgRule = ViewBindings.findChildViewById(rootView, id);
            if (imgRule == null) {
                break missingId;
            }

            id = R.id.img_left;
            ImageView imgLeft = ViewBindings.findChildViewById(rootView, id);
            if (imgLeft == null) {
                break missingId;
            }

            id = R.id.view_pager;
            InfiniteViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            id = R.id.img_right;
            ImageView imgRight = ViewBindings.findChildViewById(rootView, id);
            if (imgRight == null) {
                break missingId;
            }

            id = R.id.bottom_view;
            LinearLayout bottomView = ViewBindings.findChildViewById(rootView, id);
            if (bottomView == null) {
                break missingId;
            }

            id = R.id.progress_bar;
            SeekBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.tv_progress;
            TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
            if (tvProgress == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // Reached only after all eleven lookups succeeded.
            return new ActivityRedbagBinding((RelativeLayout) rootView, imgBack, marqueeView, imgRecord, imgRule, imgLeft, viewPager, imgRight, bottomView, progressBar, tvProgress, recyclerView);
        }
        // getResourceName gives the package-qualified name of the failing id; it throws
        // Resources.NotFoundException if these resources don't know the id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
