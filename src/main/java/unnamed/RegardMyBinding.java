package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.torvalio.dream.R;

/**
 * Typed handles to the views in R.layout.activity_regard_my.
 */
public final class RegardMyBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * This is a nested binding rather than a single view, so the title bar's own children are
     * reached through it.
     */
    @NonNull
    public final IncludeTabtitleBinding titleBar;

    @NonNull
    public final ImageView logoImage;

    @NonNull
    public final TextView versionText;

    @NonNull
    public final TextView description;

    @NonNull
    public final ImageView imgLicence;

    @NonNull
    public final TextView tvRecordNumber;

    @NonNull
    public final TextView copyrightText;

    /**
     * Takes the views and the nested title bar binding as given, without checking them.
     */
    public RegardMyBinding(@NonNull LinearLayout rootView, @NonNull IncludeTabtitleBinding titleBar, @NonNull ImageView logoImage, @NonNull TextView versionText, @NonNull TextView description, @NonNull ImageView imgLicence, @NonNull TextView tvRecordNumber, @NonNull TextView copyrightText) {
        this.rootView = rootView;
        this.titleBar = titleBar;
        this.logoImage = logoImage;
        this.versionText = versionText;
        this.description = description;
        this.imgLicence = imgLicence;
        this.tvRecordNumber = tvRecordNumber;
        this.copyrightText = copyrightText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RegardMyBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root's XML layout_ attributes are not converted. The container
        // that later adds the root decides its size.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RegardMyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach set to false lets it build LayoutParams, and the addView
        // below adds the root only when attachToParent is true, which then needs parent to be
        // non-null.
        View root = inflater.inflate(R.layout.activity_regard_my, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RegardMyBinding bind(@NonNull View rootView) {
        // Stores the id being looked up, so the code after the block can name the absent one.
        int id;
        // Each missing view breaks here to the exception code. Only the return completes bind
        // normally.
        missingId: {
            id = R.id.title_bar;
            // The included title bar is found by the id on its include element and kept as a plain
            // View until it is wrapped.
            View titleBarView = ViewBindings.findChildViewById(rootView, id);
            if (titleBarView == null) {
                break missingId;
            }
            // IncludeTabtitleBinding.bind runs before the remaining ids are checked, so it is
            // already called even if a later view turns out to be missing.
            IncludeTabtitleBinding titleBar = IncludeTabtitleBinding.bind(titleBarView);

            id = R.id.logo_image;
            ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
            if (logoImage == null) {
                break missingId;
            }

            id = R.id.version_text;
            TextView versionText = ViewBindings.findChildViewById(rootView, id);
            if (versionText == null) {
                break missingId;
            }

            id = R.id.description;
            TextView description = ViewBindings.findChildViewById(rootView, id);
            if (description == null) {
                break missingId;
            }

            id = R.id.img_licence;
            ImageView imgLicence = ViewBindings.findChildViewById(rootView, id);
            if (imgLicence == null) {
                break missingId;
            }

            id = R.id.tv_record_number;
            TextView tvRecordNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvRecordNumber == null) {
                break missingId;
            }

            id = R.id.copyright_text;
            TextView copyrightText = ViewBindings.findChildViewById(rootView, id);
            if (copyrightText == null) {
                break missingId;
            }

            // The cast requires a LinearLayout root. Any other root type throws
            // ClassCastException.
            return new RegardMyBinding((LinearLayout) rootView, titleBar, logoImage, versionText, description, imgLicence, tvRecordNumber, copyrightText);
        }
        // For example, a layout without img_licence gives a message ending in id/img_licence. The
        // ids after it are never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
