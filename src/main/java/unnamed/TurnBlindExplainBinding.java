/*
 * Binds the turn_blind_explain layout to typed fields: a LinearLayout root, the title bar, a back
 * image and five text views for intro, rules, note, shipping and refund. The inflate pair creates
 * the view tree and delegates to bind, which can also be called on a tree that other code
 * inflated. bind resolves the seven children one after another. On the first absent id it throws
 * with that id's resource name, so no partly filled binding is ever returned.
 */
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
import com.app.turn_blind.R;

/**
 * Typed handles to the views in R.layout.turn_blind_explain.
 */
public final class TurnBlindExplainBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * The title_bar id is typed LinearLayout here; a layout that puts another view type under this
     * id makes bind throw a ClassCastException.
     */
    @NonNull
    public final LinearLayout titleBar;

    @NonNull
    public final ImageView imgBack;

    @NonNull
    public final TextView tvIntro;

    @NonNull
    public final TextView tvRules;

    @NonNull
    public final TextView tvNote;

    @NonNull
    public final TextView tvShipping;

    @NonNull
    public final TextView tvRefund;

    public TurnBlindExplainBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout titleBar, @NonNull ImageView imgBack, @NonNull TextView tvIntro, @NonNull TextView tvRules, @NonNull TextView tvNote, @NonNull TextView tvShipping, @NonNull TextView tvRefund) {
        this.rootView = rootView;
        this.titleBar = titleBar;
        this.imgBack = imgBack;
        this.tvIntro = tvIntro;
        this.tvRules = tvRules;
        this.tvNote = tvNote;
        this.tvShipping = tvShipping;
        this.tvRefund = tvRefund;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TurnBlindExplainBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root gets no LayoutParams from the inflater, so whoever adds it
        // must supply params or accept the container's defaults.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TurnBlindExplainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.turn_blind_explain, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TurnBlindExplainBinding bind(@NonNull View rootView) {
        int id;
        // Only the first missing child is reported. For example, a layout lacking tv_note and
        // tv_refund reports tv_note, and tv_refund shows up only after that is fixed.
        missingId: {
            id = R.id.title_bar;
            LinearLayout titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.img_back;
            ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
            if (imgBack == null) {
                break missingId;
            }

            id = R.id.tv_intro;
            TextView tvIntro = ViewBindings.findChildViewById(rootView, id);
            if (tvIntro == null) {
                break missingId;
            }

            id = R.id.tv_rules;
            TextView tvRules = ViewBindings.findChildViewById(rootView, id);
            if (tvRules == null) {
                break missingId;
            }

            id = R.id.tv_note;
            TextView tvNote = ViewBindings.findChildViewById(rootView, id);
            if (tvNote == null) {
                break missingId;
            }

            id = R.id.tv_shipping;
            TextView tvShipping = ViewBindings.findChildViewById(rootView, id);
            if (tvShipping == null) {
                break missingId;
            }

            id = R.id.tv_refund;
            TextView tvRefund = ViewBindings.findChildViewById(rootView, id);
            if (tvRefund == null) {
                break missingId;
            }

            // Building the object only after all checks pass keeps every @NonNull field non-null.
            return new TurnBlindExplainBinding((LinearLayout) rootView, titleBar, imgBack, tvIntro, tvRules, tvNote, tvShipping, tvRefund);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
