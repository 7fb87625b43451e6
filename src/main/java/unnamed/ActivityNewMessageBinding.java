/*
 * Binds a settings-style screen under a LinearLayout root built from R.layout.activity_new_mess.
 * The screen holds an included title, two LineControllerView rows, a container and a list. inflate
 * creates the tree and delegates to bind, which resolves each required id in order and wraps the
 * title with IncludeTitleNoBinding. The first absent id ends binding with a NullPointerException
 * that names it.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.tencent.qcloud.tuikit.timcommon.component.LineControllerView;
import com.torvalio.dream.R;

/**
 * Typed handles to the views in R.layout.activity_new_mess.
 */
public final class ActivityNewMessageBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * Wrapper from IncludeTitleNoBinding.bind over the rl_title view; its own checks run during
     * this bind.
     */
    @NonNull
    public final IncludeTitleNoBinding rlTitle;

    /**
     * Held as the LineControllerView type, so the view under switch_vibration must be that class
     * or the generic lookup throws ClassCastException.
     */
    @NonNull
    public final LineControllerView switchVibration;

    @NonNull
    public final LineControllerView switchAudio;

    @NonNull
    public final LinearLayout llSound;

    @NonNull
    public final RecyclerView rvSound;

    /**
     * Stores the views unchanged; every argument has passed a null check in bind.
     */
    public ActivityNewMessageBinding(@NonNull LinearLayout rootView, @NonNull IncludeTitleNoBinding rlTitle, @NonNull LineControllerView switchVibration, @NonNull LineControllerView switchAudio, @NonNull LinearLayout llSound, @NonNull RecyclerView rvSound) {
        this.rootView = rootView;
        this.rlTitle = rlTitle;
        this.switchVibration = switchVibration;
        this.switchAudio = switchAudio;
        this.llSound = llSound;
        this.rvSound = rvSound;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityNewMessageBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attachment: the caller receives a detached root without container
        // layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityNewMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout name differs from the class name, so a renamed layout file must be changed
        // here.
        View root = inflater.inflate(R.layout.activity_new_mess, parent, false);
        // A true attachToParent needs a non-null parent, because addView is invoked on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityNewMessageBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before each lookup, so after a break it names the first view not found.
        // With switch_audio missing, ll_sound and rv_sound are never looked up.
        missingId: {
            id = R.id.rl_title;
            View rlTitleView = ViewBindings.findChildViewById(rootView, id);
            if (rlTitleView == null) {
                break missingId;
            }
            // Throws for any view missing inside the title subtree before the switch rows are
            // checked.
            IncludeTitleNoBinding rlTitle = IncludeTitleNoBinding.bind(rlTitleView);

            id = R.id.switch_vibration;
            LineControllerView switchVibration = ViewBindings.findChildViewById(rootView, id);
            if (switchVibration == null) {
                break missingId;
            }

            id = R.id.switch_audio;
            LineControllerView switchAudio = ViewBindings.findChildViewById(rootView, id);
            if (switchAudio == null) {
                break missingId;
            }

            id = R.id.ll_sound;
            LinearLayout llSound = ViewBindings.findChildViewById(rootView, id);
            if (llSound == null) {
                break missingId;
            }

            id = R.id.rv_sound;
            RecyclerView rvSound = ViewBindings.findChildViewById(rootView, id);
            if (rvSound == null) {
                break missingId;
            }

            // The root cast throws ClassCastException unless the view given to bind is a
            // LinearLayout.
            return new ActivityNewMessageBinding((LinearLayout) rootView, rlTitle, switchVibration, switchAudio, llSound, rvSound);
        }
        // Converts the failing id to its resource name for a readable exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
