/*
 * Inflates the exchange fragment's layout, or takes an inflated root, and resolves twenty child
 * views by id in one pass. It keeps them as final typed fields, so the fragment never calls
 * findViewById. Callers go through inflate or bind and then read the fields and getRoot. The first
 * absent view stops binding with an exception that names it.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.app.app_shop_lottery.R;

/**
 * Typed handles to the views in R.layout.fragment_exchange.
 */
public final class ExchangeBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final RelativeLayout rlSc;

    @NonNull
    public final TextView topTab;

    @NonNull
    public final View topIndicator;

    @NonNull
    public final RelativeLayout rlDh;

    @NonNull
    public final TextView bottomTab;

    @NonNull
    public final View bottomIndicator;

    @NonNull
    public final LinearLayout bottomHeader;

    @NonNull
    public final TextView tvGold;

    @NonNull
    public final RecyclerView rvTopCategory;

    @NonNull
    public final RecyclerView rvBottomCategory;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @NonNull
    public final NestedScrollView topScroll;

    @NonNull
    public final RecyclerView rvTopGoods;

    @NonNull
    public final TextView topNoMore;

    @NonNull
    public final NestedScrollView bottomScroll;

    @NonNull
    public final RecyclerView rvBottomGoods;

    @NonNull
    public final TextView bottomNoMore;

    @NonNull
    public final ImageView ivTop;

    @NonNull
    public final ImageView ivTop1;

    /**
     * Stores the views as given, without checking them; bind is the path that makes sure each one
     * exists and has the declared type.
     */
    public ExchangeBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout rlSc, @NonNull TextView topTab, @NonNull View topIndicator, @NonNull RelativeLayout rlDh, @NonNull TextView bottomTab, @NonNull View bottomIndicator, @NonNull LinearLayout bottomHeader, @NonNull TextView tvGold, @NonNull RecyclerView rvTopCategory, @NonNull RecyclerView rvBottomCategory, @NonNull SwipeRefreshLayout refreshLayout, @NonNull NestedScrollView topScroll, @NonNull RecyclerView rvTopGoods, @NonNull TextView topNoMore, @NonNull NestedScrollView bottomScroll, @NonNull RecyclerView rvBottomGoods, @NonNull TextView bottomNoMore, @NonNull ImageView ivTop, @NonNull ImageView ivTop1) {
        this.rootView = rootView;
        this.rlSc = rlSc;
        this.topTab = topTab;
        this.topIndicator = topIndicator;
        this.rlDh = rlDh;
        this.bottomTab = bottomTab;
        this.bottomIndicator = bottomIndicator;
        this.bottomHeader = bottomHeader;
        this.tvGold = tvGold;
        this.rvTopCategory = rvTopCategory;
        this.rvBottomCategory = rvBottomCategory;
        this.refreshLayout = refreshLayout;
        this.topScroll = topScroll;
        this.rvTopGoods = rvTopGoods;
        this.topNoMore = topNoMore;
        this.bottomScroll = bottomScroll;
        this.rvBottomGoods = rvBottomGoods;
        this.bottomNoMore = bottomNoMore;
        this.ivTop = ivTop;
        this.ivTop1 = ivTop1;
    }

    /**
     * Returns the layout's own root, narrowed from View to LinearLayout, for use in onCreateView
     * or setContentView.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the root's layout_width and layout_height cannot be resolved and are
     * dropped, and the view is left unattached.
     */
    @NonNull
    public static ExchangeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ExchangeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching and then adding by hand means bind always gets the layout
        // root rather than the parent, whichever way attachToParent is set.
        View root = inflater.inflate(R.layout.fragment_exchange, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ExchangeBinding bind(@NonNull View rootView) {
        int id;
        // This is a labelled block: each failed lookup breaks out to the throw below, skipping the
        // remaining lookups and the constructor.
        missingId: {
            // id is assigned before every lookup, so after a break it still holds the id that was
            // not found. A layout without rl_sc throws "Missing required view with ID: " followed
            // by the package-qualified name from getResourceName.
            id = R.id.rl_sc;
            RelativeLayout rlSc = ViewBindings.findChildViewById(rootView, id);
            if (rlSc == null) {
                break missingId;
            }

            id = R.id.top_tab;
            // findChildViewById is generic, and the cast to TextView happens at this assignment. A
            // view of another class with this id therefore fails with ClassCastException, not with
            // the missing-view exception.
            TextView topTab = ViewBindings.findChildViewById(rootView, id);
            if (topTab == null) {
                break missingId;
            }

            id = R.id.top_indicator;
            // Declared as a plain View, so any view class carrying this id is accepted.
            View topIndicator = ViewBindings.findChildViewById(rootView, id);
            if (topIndicator == null) {
                break missingId;
            }

            id = R.id.rl_dh;
            RelativeLayout rlDh = ViewBindings.findChildViewById(rootView, id);
            if (rlDh == null) {
                break missingId;
            }

            id = R.id.bottom_tab;
            TextView bottomTab = ViewBindings.findChildViewById(rootView, id);
            if (bottomTab == null) {
                break missingId;
            }

            id = R.id.bottom_indicator;
            View bottomIndicator = ViewBindings.findChildViewById(rootView, id);
            if (bottomIndicator == null) {
                break missingId;
            }

            id = R.id.bottom_header;
            LinearLayout bottomHeader = ViewBindings.findChildViewById(rootView, id);
            if (bottomHeader == null) {
                break missingId;
            }

            id = R.id.tv_gold;
            TextView tvGold = ViewBindings.findChildViewById(rootView, id);
            if (tvGold == null) {
                break missingId;
            }

            id = R.id.rv_top_category;
            RecyclerView rvTopCategory = ViewBindings.findChildViewById(rootView, id);
            if (rvTopCategory == null) {
                break missingId;
            }

            id = R.id.rv_bottom_category;
            RecyclerView rvBottomCategory = ViewBindings.findChildViewById(rootView, id);
            if (rvBottomCategory == null) {
                break missingId;
            }

            id = R.id.refresh_layout;
            // Each lookup searches inside rootView's children at any depth, but never matches
            // rootView itself, so moving a view deeper in the layout does not change this code.
            SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.top_scroll;
            NestedScrollView topScroll = ViewBindings.findChildViewById(rootView, id);
            if (topScroll == null) {
                break missingId;
            }

            id = R.id.rv_top_goods;
            RecyclerView rvTopGoods = ViewBindings.findChildViewById(rootView, id);
            if (rvTopGoods == null) {
                break missingId;
            }

            id = R.id.top_no_more;
            // Required like the rest even while hidden; findViewById still finds a view set to
            // GONE.
            TextView topNoMore = ViewBindings.findChildViewById(rootView, id);
            if (topNoMore == null) {
                break missingId;
            }

            id = R.id.bottom_scroll;
            NestedScrollView bottomScroll = ViewBindings.findChildViewById(rootView, id);
            if (bottomScroll == null) {
                break missingId;
            }

            id = R.id.rv_bottom_goods;
            RecyclerView rvBottomGoods = ViewBindings.findChildViewById(rootView, id);
            if (rvBottomGoods == null) {
                break missingId;
            }

            id = R.id.bottom_no_more;
            TextView bottomNoMore = ViewBindings.findChildViewById(rootView, id);
            if (bottomNoMore == null) {
                break missingId;
            }

            id = R.id.iv_top;
            // These are the last lookups. The order only decides which id is reported when several
            // views are absent.
            ImageView ivTop = ViewBindings.findChildViewById(rootView, id);
            if (ivTop == null) {
                break missingId;
            }

            id = R.id.iv_top1;
            ImageView ivTop1 = ViewBindings.findChildViewById(rootView, id);
            if (ivTop1 == null) {
                break missingId;
            }

            // Reached only when all twenty lookups succeeded. The cast requires the layout's root
            // element to be a LinearLayout, or a ClassCastException follows.
            return new ExchangeBinding((LinearLayout) rootView, rlSc, topTab, topIndicator, rlDh, bottomTab, bottomIndicator, bottomHeader, tvGold, rvTopCategory, rvBottomCategory, refreshLayout, topScroll, rvTopGoods, topNoMore, bottomScroll, rvBottomGoods, bottomNoMore, ivTop, ivTop1);
        }
        // Runs only after a break, so callers see a NullPointerException carrying the resource
        // name of the first missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
