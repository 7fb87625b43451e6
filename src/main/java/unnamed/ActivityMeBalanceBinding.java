/*
 * Binds the activity_my_balance layout to typed fields. inflate creates the views, and bind finds
 * the title bar plus the balance, recharge and withdraw TextViews by id. The title bar is kept as
 * a nested WalletTitleBarBinding built from the found view, not as a raw view. Any missing id
 * makes bind throw a NullPointerException that names the first one absent.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.torvalio.dream.R;

/**
 * Typed handles to the views in R.layout.activity_my_balance.
 */
public final class ActivityMeBalanceBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * Nested binding over the title_bar subtree. Its own fields are reached through this object
     * rather than directly on this class.
     */
    @NonNull
    public final WalletTitleBarBinding titleBar;

    @NonNull
    public final TextView tvBalance;

    @NonNull
    public final TextView tvRecharge;

    @NonNull
    public final TextView tvWithdraw;

    public ActivityMeBalanceBinding(@NonNull LinearLayout rootView, @NonNull WalletTitleBarBinding titleBar, @NonNull TextView tvBalance, @NonNull TextView tvRecharge, @NonNull TextView tvWithdraw) {
        this.rootView = rootView;
        this.titleBar = titleBar;
        this.tvBalance = tvBalance;
        this.tvRecharge = tvRecharge;
        this.tvWithdraw = tvWithdraw;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMeBalanceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMeBalanceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is attached by hand below rather than by the inflater, so bind always receives
        // the layout's own root.
        View root = inflater.inflate(R.layout.activity_my_balance, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMeBalanceBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.title_bar;
            // Found as a plain View, since its type is handled by WalletTitleBarBinding.bind.
            View titleBarView = ViewBindings.findChildViewById(rootView, id);
            if (titleBarView == null) {
                break missingId;
            }
            // Runs before the TextView lookups. If the nested bind throws, that exception escapes
            // before tv_balance is looked up.
            WalletTitleBarBinding titleBar = WalletTitleBarBinding.bind(titleBarView);

            id = R.id.tv_balance;
            TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
            if (tvBalance == null) {
                break missingId;
            }

            id = R.id.tv_recharge;
            TextView tvRecharge = ViewBindings.findChildViewById(rootView, id);
            if (tvRecharge == null) {
                break missingId;
            }

            id = R.id.tv_withdraw;
            TextView tvWithdraw = ViewBindings.findChildViewById(rootView, id);
            if (tvWithdraw == null) {
                break missingId;
            }

            // Reached only when title_bar and all three TextViews were found.
            return new ActivityMeBalanceBinding((LinearLayout) rootView, titleBar, tvBalance, tvRecharge, tvWithdraw);
        }
        // id holds the failing lookup's id, for example R.id.tv_withdraw if only that view is
        // missing, and is turned into its resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
