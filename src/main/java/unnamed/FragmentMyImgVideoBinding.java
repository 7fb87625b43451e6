/*
 * Binds a LinearLayout root holding an ImageView and a CustomVideo. Inflation always goes through
 * bind(), which looks up image_view and then video_view. It stops at the first one missing and
 * throws NullPointerException with that id's resource name. A binding built here always holds all
 * three non-null views.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.app.apackage.R;
import com.app.apackage.utils.video.CustomVideo;

/**
 * Typed handles to the views in R.layout.fragment_img_video.
 */
public final class FragmentMyImgVideoBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView imageView;

    /**
     * If the view with id video_view is not a CustomVideo, the assignment in bind() throws
     * ClassCastException rather than the missing-view error.
     */
    @NonNull
    public final CustomVideo videoView;

    public FragmentMyImgVideoBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageView, @NonNull CustomVideo videoView) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.videoView = videoView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMyImgVideoBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root is neither attached nor given parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMyImgVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_img_video, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMyImgVideoBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.image_view;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.video_view;
            CustomVideo videoView = ViewBindings.findChildViewById(rootView, id);
            if (videoView == null) {
                break missingId;
            }

            return new FragmentMyImgVideoBinding((LinearLayout) rootView, imageView, videoView);
        }
        // getResourceName turns the stored int id into its package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
