/*
 * Binds the activity_only_refund layout: a title bar held as a nested TitleLayoutBarBinding, a
 * reason EditText, a media RecyclerView and a submit TextView. inflate inflates the layout and
 * calls bind. bind finds each child by id, wraps the title bar view with
 * TitleLayoutBarBinding.bind, and throws naming the first id it cannot find.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.torvalio.dream.R;

/**
 * Typed handles to the views in R.layout.activity_only_refund.
 */
public final class ActivityOnlyRefundBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * Unlike the other fields, this is a binding object, not a view; its own views are reached
     * through it.
     */
    @NonNull
    public final TitleLayoutBarBinding titleBar;

    @NonNull
    public final EditText etReason;

    @NonNull
    public final RecyclerView rvMedia;

    @NonNull
    public final TextView tvSubmit;

    public ActivityOnlyRefundBinding(@NonNull LinearLayout rootView, @NonNull TitleLayoutBarBinding titleBar, @NonNull EditText etReason, @NonNull RecyclerView rvMedia, @NonNull TextView tvSubmit) {
        this.rootView = rootView;
        this.titleBar = titleBar;
        this.etReason = etReason;
        this.rvMedia = rvMedia;
        this.tvSubmit = tvSubmit;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityOnlyRefundBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityOnlyRefundBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Returns the layout's root rather than parent because attachToParent is passed as false.
        // Attaching, when asked for, happens next and needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_only_refund, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityOnlyRefundBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.title_bar;
            // Found as a plain View because only its id is checked here. Its inner views are
            // resolved by TitleLayoutBarBinding.bind, and any exception from that call passes
            // straight out of this method.
            View titleBarView = ViewBindings.findChildViewById(rootView, id);
            if (titleBarView == null) {
                break missingId;
            }
            TitleLayoutBarBinding titleBar = TitleLayoutBarBinding.bind(titleBarView);

            id = R.id.et_reason;
            EditText etReason = ViewBindings.findChildViewById(rootView, id);
            if (etReason == null) {
                break missingId;
            }

            id = R.id.rv_media;
            RecyclerView rvMedia = ViewBindings.findChildViewById(rootView, id);
            if (rvMedia == null) {
                break missingId;
            }

            id = R.id.tv_submit;
            TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
            if (tvSubmit == null) {
                break missingId;
            }

            return new ActivityOnlyRefundBinding((LinearLayout) rootView, titleBar, etReason, rvMedia, tvSubmit);
        }
        // id still holds the last id tried, which is the one whose lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
