/*
 * Binds activity_withdraw: a LinearLayout root holding a nested WalletTitleBarBinding for the
 * title bar, an EditText and four TextViews. inflate creates the tree and hands it to bind. bind
 * checks title_bar, tv_withdraw_label, et_amount, tv_balance_hint, tv_phone and tv_ok in that
 * order and throws a NullPointerException naming the first one missing, so a returned binding
 * always has every field set.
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
 * Typed handles to the views in R.layout.activity_withdraw.
 */
public final class ActivityWithdrawBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * Nested binding built by WalletTitleBarBinding.bind from the view under title_bar; the title
     * bar's own children are reached through it.
     */
    @NonNull
    public final WalletTitleBarBinding titleBar;

    @NonNull
    public final TextView tvWithdrawLabel;

    /**
     * Only the view is held; the caller reads and parses the text, and nothing here limits what
     * can be typed.
     */
    @NonNull
    public final EditText etAmount;

    @NonNull
    public final TextView tvBalanceHint;

    @NonNull
    public final TextView tvPhone;

    @NonNull
    public final TextView tvOk;

    public ActivityWithdrawBinding(@NonNull LinearLayout rootView, @NonNull WalletTitleBarBinding titleBar, @NonNull TextView tvWithdrawLabel, @NonNull EditText etAmount, @NonNull TextView tvBalanceHint, @NonNull TextView tvPhone, @NonNull TextView tvOk) {
        this.rootView = rootView;
        this.titleBar = titleBar;
        this.tvWithdrawLabel = tvWithdrawLabel;
        this.etAmount = etAmount;
        this.tvBalanceHint = tvBalanceHint;
        this.tvPhone = tvPhone;
        this.tvOk = tvOk;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityWithdrawBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWithdrawBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching by hand rather than through the inflater keeps root as the inflated layout. A
        // true attachToParent with a null parent throws at addView.
        View root = inflater.inflate(R.layout.activity_withdraw, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityWithdrawBinding bind(@NonNull View rootView) {
        // id tracks the lookup in progress, so the exception after the block names the one that
        // failed. For example, with tv_phone absent the message ends in :id/tv_phone, and tv_ok is
        // never checked.
        int id;
        missingId: {
            id = R.id.title_bar;
            View titleBarView = ViewBindings.findChildViewById(rootView, id);
            if (titleBarView == null) {
                break missingId;
            }
            // The nested bind is given only the included view, so it searches inside the title bar
            // alone.
            WalletTitleBarBinding titleBar = WalletTitleBarBinding.bind(titleBarView);

            id = R.id.tv_withdraw_label;
            TextView tvWithdrawLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvWithdrawLabel == null) {
                break missingId;
            }

            id = R.id.et_amount;
            EditText etAmount = ViewBindings.findChildViewById(rootView, id);
            if (etAmount == null) {
                break missingId;
            }

            id = R.id.tv_balance_hint;
            TextView tvBalanceHint = ViewBindings.findChildViewById(rootView, id);
            if (tvBalanceHint == null) {
                break missingId;
            }

            id = R.id.tv_phone;
            TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
            if (tvPhone == null) {
                break missingId;
            }

            id = R.id.tv_ok;
            TextView tvOk = ViewBindings.findChildViewById(rootView, id);
            if (tvOk == null) {
                break missingId;
            }

            // Casts the root to LinearLayout, so this layout's top view must stay a LinearLayout
            // or this line throws ClassCastException.
            return new ActivityWithdrawBinding((LinearLayout) rootView, titleBar, tvWithdrawLabel, etAmount, tvBalanceHint, tvPhone, tvOk);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
