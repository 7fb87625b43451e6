/*
 * Gives typed access to the activity_top_up layout: a LinearLayout root, a nested title bar
 * binding, the amount label, the amount input, the coin tip and the ok button. inflate reads the
 * layout without attaching and hands the root to bind. bind checks each child in field order and
 * builds the object only when all of them are present. The title bar is found as a plain view and
 * bound again through WalletTitleBarBinding, so this binding also depends on that layout's
 * required ids.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.torvalio.dream.R;

/**
 * Typed handles to the views in R.layout.activity_top_up.
 */
public final class TopUpBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final WalletTitleBarBinding titleBar;

    @NonNull
    public final TextView tvAmountLabel;

    @NonNull
    public final EditText etAmount;

    @NonNull
    public final TextView tvCoinTip;

    @NonNull
    public final TextView tvOk;

    public TopUpBinding(@NonNull LinearLayout rootView, @NonNull WalletTitleBarBinding titleBar, @NonNull TextView tvAmountLabel, @NonNull EditText etAmount, @NonNull TextView tvCoinTip, @NonNull TextView tvOk) {
        this.rootView = rootView;
        this.titleBar = titleBar;
        this.tvAmountLabel = tvAmountLabel;
        this.etAmount = etAmount;
        this.tvCoinTip = tvCoinTip;
        this.tvOk = tvOk;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TopUpBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TopUpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_top_up, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TopUpBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.title_bar;
            // Looked up as a plain View because it is the root of a wallet_title_bar tree; its own
            // children are resolved by the nested bind below.
            View titleBarView = ViewBindings.findChildViewById(rootView, id);
            if (titleBarView == null) {
                break missingId;
            }
            // If the nested bind fails, it throws right there and names the missing title bar
            // child, before tv_amount_label and the rest are checked. The title_bar view must also
            // be a LinearLayout for that bind's cast.
            WalletTitleBarBinding titleBar = WalletTitleBarBinding.bind(titleBarView);

            id = R.id.tv_amount_label;
            TextView tvAmountLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvAmountLabel == null) {
                break missingId;
            }

            id = R.id.et_amount;
            EditText etAmount = ViewBindings.findChildViewById(rootView, id);
            if (etAmount == null) {
                break missingId;
            }

            id = R.id.tv_coin_tip;
            TextView tvCoinTip = ViewBindings.findChildViewById(rootView, id);
            if (tvCoinTip == null) {
                break missingId;
            }

            id = R.id.tv_ok;
            TextView tvOk = ViewBindings.findChildViewById(rootView, id);
            if (tvOk == null) {
                break missingId;
            }

            // Reached only when every lookup above returned a view, so every @NonNull field is
            // set.
            return new TopUpBinding((LinearLayout) rootView, titleBar, tvAmountLabel, etAmount, tvCoinTip, tvOk);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
