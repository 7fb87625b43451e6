/*
 * Binds the activity_preview_img_video layout: a RelativeLayout title bar, a back icon, a title
 * text and an ImgVideoViewPagerActivity view. inflate creates the layout and calls bind. bind
 * resolves the four children by id under the root and builds the object; any absent id ends in an
 * exception that names it.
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
import com.app.apackage.R;
import com.app.apackage.utils.image.ImgVideoViewPagerActivity;

/**
 * Typed handles to the views in R.layout.activity_preview_img_video.
 */
public final class ActivityPreviewImgVideoBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final RelativeLayout titleBar;

    @NonNull
    public final ImageView imgBack;

    @NonNull
    public final TextView tvTitle;

    /**
     * Although the type name ends in Activity, this is found through findChildViewById, whose
     * result type extends View, so here it is a view in the layout.
     */
    @NonNull
    public final ImgVideoViewPagerActivity imgVideoViewPager;

    public ActivityPreviewImgVideoBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout titleBar, @NonNull ImageView imgBack, @NonNull TextView tvTitle, @NonNull ImgVideoViewPagerActivity imgVideoViewPager) {
        this.rootView = rootView;
        this.titleBar = titleBar;
        this.imgBack = imgBack;
        this.tvTitle = tvTitle;
        this.imgVideoViewPager = imgVideoViewPager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPreviewImgVideoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPreviewImgVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false returns the layout's root instead of parent. The
        // optional attach follows and needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_preview_img_video, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPreviewImgVideoBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its id first, so a break reports the first missing child.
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

            id = R.id.img_video_view_pager;
            // Because the result is assigned to ImgVideoViewPagerActivity, a different view class
            // under this id throws ClassCastException instead of breaking out.
            ImgVideoViewPagerActivity imgVideoViewPager = ViewBindings.findChildViewById(rootView, id);
            if (imgVideoViewPager == null) {
                break missingId;
            }

            // The root is cast, not looked up, so the layout's top element must be a LinearLayout.
            return new ActivityPreviewImgVideoBinding((LinearLayout) rootView, titleBar, imgBack, tvTitle, imgVideoViewPager);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
