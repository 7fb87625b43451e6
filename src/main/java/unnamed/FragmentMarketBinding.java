/*
 * Binds a FrameLayout root that holds two FrameLayout containers. inflate() attaches the root only
 * when asked and then defers to bind(). bind() checks each container id in order and fails fast on
 * the first one that is absent, reporting its resource name.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.torvalio.dream.R;

/**
 * Typed handles to the views in R.layout.fragment_market.
 */
public final class FragmentMarketBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    /**
     * Both containers are children found by id. bind() checks market_layout1 first, so when both
     * are absent the error names market_layout1.
     */
    @NonNull
    public final FrameLayout marketLayout1;

    @NonNull
    public final FrameLayout marketLayout2;

    public FragmentMarketBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout marketLayout1, @NonNull FrameLayout marketLayout2) {
        this.rootView = rootView;
        this.marketLayout1 = marketLayout1;
        this.marketLayout2 = marketLayout2;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMarketBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMarketBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater always gets false here, so the parent only supplies layout params and the
        // addView below does any attaching.
        View root = inflater.inflate(R.layout.fragment_market, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMarketBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.market_layout1;
            FrameLayout marketLayout1 = ViewBindings.findChildViewById(rootView, id);
            if (marketLayout1 == null) {
                break missingId;
            }

            id = R.id.market_layout2;
            FrameLayout marketLayout2 = ViewBindings.findChildViewById(rootView, id);
            if (marketLayout2 == null) {
                break missingId;
            }

            // The root is cast without a check, so a root of another class throws
            // ClassCastException.
            return new FragmentMarketBinding((FrameLayout) rootView, marketLayout1, marketLayout2);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
