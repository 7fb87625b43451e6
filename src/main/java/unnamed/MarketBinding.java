/*
 * Holds typed references to the 28 child views of the fragment_market2 layout plus its
 * RelativeLayout root. inflate and inflateWithParent inflate that layout and end in bind, and bind
 * can also be handed an already inflated root. bind looks up the children by id one after another
 * in a fixed order and throws on the first missing one, so a binding it returns has no null field.
 * The two getters at the end give two of those views a second name and read the same fields.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.torvalio.dream.R;

public final class MarketBinding implements ViewBinding {
    /**
     * The layout's top view itself. bind casts the view it is given to this type rather than
     * looking it up.
     */
    @NonNull
    public final RelativeLayout rootLayout;
    /**
     * clFanka and clOneReward are ConstraintLayouts bound from cl_fanka and cl_one_reward.
     */
    @NonNull
    public final ConstraintLayout clFanka;
    @NonNull
    public final ConstraintLayout clOneReward;
    /**
     * imgGood1 and imgGood2 come from img_good1 and img_good2. Like the other seven ImageViews,
     * they reach the constructor by position only.
     */
    @NonNull
    public final ImageView imgGood1;
    @NonNull
    public final ImageView imgGood2;
    /**
     * Bound from R.id.img_Toggle. Resource ids are case-sensitive, so the capital T must match the
     * layout exactly.
     */
    @NonNull
    public final ImageView imgToggle;
    @NonNull
    public final ImageView ivFanka;
    @NonNull
    public final ImageView ivOneReward;
    @NonNull
    public final ImageView ivPig;
    @NonNull
    public final ImageView ivTop;
    /**
     * llGoldDetail1 and llGoldDetail2 are LinearLayouts bound from ll_gold_detail1 and
     * ll_gold_detail2.
     */
    @NonNull
    public final LinearLayout llGoldDetail1;
    @NonNull
    public final LinearLayout llGoldDetail2;
    /**
     * Bound from R.id.ll_gold_detail3 even though the field name drops the ll prefix. Unlike
     * ll_gold_detail1 and ll_gold_detail2, the view under that id must be a TextView.
     */
    @NonNull
    public final TextView goldDetail3;
    @NonNull
    public final LinearLayout llShop;
    /**
     * market2List1 and market2List2 are bound from market2_list1 and market2_list2 respectively.
     */
    @NonNull
    public final RecyclerView market2List1;
    @NonNull
    public final RecyclerView market2List2;
    /**
     * Bound from the short id R.id.nv, and the view there must be a NestedScrollView.
     */
    @NonNull
    public final NestedScrollView nestedScroll;
    /**
     * Bound from R.id.refresh_layout, and the view there must be a SwipeRefreshLayout.
     */
    @NonNull
    public final SwipeRefreshLayout refreshLayout;
    /**
     * Bound from R.id.rl_numred, and the view there must be an ImageView. getRlNumred returns this
     * same field.
     */
    @NonNull
    public final ImageView numRedBadge;
    @NonNull
    public final TextView tvConvert;
    /**
     * Bound from R.id.tv_DayGold, keeping the capital letters the id carries.
     */
    @NonNull
    public final TextView tvDayGold;
    @NonNull
    public final TextView tvFksjbTips;
    @NonNull
    public final TextView tvGoldCoin;
    @NonNull
    public final TextView tvGoldExplain;
    /**
     * Bound from R.id.tv_jbdhlTips, and although the id starts with tv, the view there must be an
     * ImageView.
     */
    @NonNull
    public final ImageView jbdhlTips;
    @NonNull
    public final TextView tvJinbi1;
    @NonNull
    public final TextView tvJinbi2;
    /**
     * Bound from R.id.tv_RecyclerNone2.
     */
    @NonNull
    public final TextView tvRecyclerNone2;
    @NonNull
    public final TextView tvXyhbTips;

    /**
     * Takes the root first and then the 28 children in field order. The children include nine
     * ImageViews, ten TextViews, three LinearLayouts, two ConstraintLayouts and two RecyclerViews.
     * Swapping two same-typed arguments still compiles but silently binds a field to the wrong
     * view, so bind must keep passing them in this order.
     */
    public MarketBinding(@NonNull RelativeLayout relativeLayout, @NonNull ConstraintLayout constraintLayout, @NonNull ConstraintLayout constraintLayout2, @NonNull ImageView imageView, @NonNull ImageView imageView2, @NonNull ImageView imageView3, @NonNull ImageView imageView4, @NonNull ImageView imageView5, @NonNull ImageView imageView6, @NonNull ImageView imageView7, @NonNull LinearLayout linearLayout, @NonNull LinearLayout linearLayout2, @NonNull TextView textView, @NonNull LinearLayout linearLayout3, @NonNull RecyclerView recyclerView, @NonNull RecyclerView recyclerView2, @NonNull NestedScrollView nestedScrollView, @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull ImageView imageView8, @NonNull TextView textView2, @NonNull TextView textView3, @NonNull TextView textView4, @NonNull TextView textView5, @NonNull TextView textView6, @NonNull ImageView imageView9, @NonNull TextView textView7, @NonNull TextView textView8, @NonNull TextView textView9, @NonNull TextView textView10) {
        this.rootLayout = relativeLayout;
        this.clFanka = constraintLayout;
        this.clOneReward = constraintLayout2;
        this.imgGood1 = imageView;
        this.imgGood2 = imageView2;
        this.imgToggle = imageView3;
        this.ivFanka = imageView4;
        this.ivOneReward = imageView5;
        this.ivPig = imageView6;
        this.ivTop = imageView7;
        this.llGoldDetail1 = linearLayout;
        this.llGoldDetail2 = linearLayout2;
        this.goldDetail3 = textView;
        this.llShop = linearLayout3;
        this.market2List1 = recyclerView;
        this.market2List2 = recyclerView2;
        this.nestedScroll = nestedScrollView;
        this.refreshLayout = swipeRefreshLayout;
        this.numRedBadge = imageView8;
        this.tvConvert = textView2;
        this.tvDayGold = textView3;
        this.tvFksjbTips = textView4;
        this.tvGoldCoin = textView5;
        this.tvGoldExplain = textView6;
        this.jbdhlTips = imageView9;
        this.tvJinbi1 = textView7;
        this.tvJinbi2 = textView8;
        this.tvRecyclerNone2 = textView9;
        this.tvXyhbTips = textView10;
    }

    /**
     * Each ViewBindings.findChildViewById call searches the views below the root, not the root
     * itself, and yields null when nothing there has the id. The chain nests one check per child,
     * so the constructor is reached only when all 28 lookups succeed.
     */
    @NonNull
    public static MarketBinding bind(@NonNull View view) {
        // i is reassigned before every lookup and left untouched on failure, so it always holds
        // the id that came back null. For example, if tv_gold_coin is absent, the first 21 lookups
        // succeed and the 22nd returns null. Every later lookup is then skipped and the exception
        // names tv_gold_coin.
        int i = R.id.cl_fanka;
        // A view that has the id but a different class makes this cast throw ClassCastException
        // rather than the missing-view exception at the end.
        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, i);
        if (constraintLayout != null) {
            i = R.id.cl_one_reward;
            ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(view, i);
            if (constraintLayout2 != null) {
                i = R.id.img_good1;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
                if (imageView != null) {
                    i = R.id.img_good2;
                    ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, i);
                    if (imageView2 != null) {
                        i = R.id.img_Toggle;
                        ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(view, i);
                        if (imageView3 != null) {
                            i = R.id.iv_fanka;
                            ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(view, i);
                            if (imageView4 != null) {
                                i = R.id.iv_one_reward;
                                ImageView imageView5 = (ImageView) ViewBindings.findChildViewById(view, i);
                                if (imageView5 != null) {
                                    i = R.id.iv_pig;
                                    ImageView imageView6 = (ImageView) ViewBindings.findChildViewById(view, i);
                                    if (imageView6 != null) {
                                        i = R.id.iv_top;
                                        ImageView imageView7 = (ImageView) ViewBindings.findChildViewById(view, i);
                                        if (imageView7 != null) {
                                            i = R.id.ll_gold_detail1;
                                            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, i);
                                            if (linearLayout != null) {
                                                i = R.id.ll_gold_detail2;
                                                LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, i);
                                                if (linearLayout2 != null) {
                                                    // This id is cast to TextView, so the layout must
                                                    // keep a TextView under ll_gold_detail3.
                                                    i = R.id.ll_gold_detail3;
                                                    TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
                                                    if (textView != null) {
                                                        i = R.id.ll_shop;
                                                        LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(view, i);
                                                        if (linearLayout3 != null) {
                                                            i = R.id.market2_list1;
                                                            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, i);
                                                            if (recyclerView != null) {
                                                                i = R.id.market2_list2;
                                                                RecyclerView recyclerView2 = (RecyclerView) ViewBindings.findChildViewById(view, i);
                                                                if (recyclerView2 != null) {
                                                                    // The scroll container is found under the id nv, not
                                                                    // under a name matching the field.
                                                                    i = R.id.nv;
                                                                    NestedScrollView nestedScrollView = (NestedScrollView) ViewBindings.findChildViewById(view, i);
                                                                    if (nestedScrollView != null) {
                                                                        i = R.id.refresh_layout;
                                                                        SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(view, i);
                                                                        if (swipeRefreshLayout != null) {
                                                                            // rl_numred is cast to ImageView, so changing that
                                                                            // view's class in the layout breaks binding.
                                                                            i = R.id.rl_numred;
                                                                            ImageView imageView8 = (ImageView) ViewBindings.findChildViewById(view, i);
                                                                            if (imageView8 != null) {
                                                                                i = R.id.tv_convert;
                                                                                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
                                                                                if (textView2 != null) {
                                                                                    i = R.id.tv_DayGold;
                                                                                    TextView textView3 = (TextView) ViewBindings.findChildViewById(view, i);
                                                                                    if (textView3 != null) {
                                                                                        i = R.id.tv_fksjbTips;
                                                                                        TextView textView4 = (TextView) ViewBindings.findChildViewById(view, i);
                                                                                        if (textView4 != null) {
                                                                                            i = R.id.tv_gold_coin;
                                                                                            TextView textView5 = (TextView) ViewBindings.findChildViewById(view, i);
                                                                                            if (textView5 != null) {
                                                                                                i = R.id.tv_gold_explain;
                                                                                                TextView textView6 = (TextView) ViewBindings.findChildViewById(view, i);
                                                                                                if (textView6 != null) {
                                                                                                    // tv_jbdhlTips is likewise cast to ImageView despite
                                                                                                    // its tv prefix.
                                                                                                    i = R.id.tv_jbdhlTips;
                                                                                                    ImageView imageView9 = (ImageView) ViewBindings.findChildViewById(view, i);
                                                                                                    if (imageView9 != null) {
                                                                                                        i = R.id.tv_jinbi1;
                                                                                                        TextView textView7 = (TextView) ViewBindings.findChildViewById(view, i);
                                                                                                        if (textView7 != null) {
                                                                                                            i = R.id.tv_jinbi2;
                                                                                                            TextView textView8 = (TextView) ViewBindings.findChildViewById(view, i);
                                                                                                            if (textView8 != null) {
                                                                                                                i = R.id.tv_RecyclerNone2;
                                                                                                                TextView textView9 = (TextView) ViewBindings.findChildViewById(view, i);
                                                                                                                if (textView9 != null) {
                                                                                                                    // This is the last lookup, and the binding is built
                                                                                                                    // only when it also succeeds.
                                                                                                                    i = R.id.tv_xyhbTips;
                                                                                                                    TextView textView10 = (TextView) ViewBindings.findChildViewById(view, i);
                                                                                                                    if (textView10 != null) {
                                                                                                                        // The root is cast without a check, so the layout's
                                                                                                                        // top element must remain a RelativeLayout. The
                                                                                                                        // arguments follow the constructor's parameter order
                                                                                                                        // exactly.
                                                                                                                        return new MarketBinding((RelativeLayout) view, constraintLayout, constraintLayout2, imageView, imageView2, imageView3, imageView4, imageView5, imageView6, imageView7, linearLayout, linearLayout2, textView, linearLayout3, recyclerView, recyclerView2, nestedScrollView, swipeRefreshLayout, imageView8, textView2, textView3, textView4, textView5, textView6, imageView9, textView7, textView8, textView9, textView10);
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached after the first null lookup. getResourceName expands the id still held in i into
        // its full resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container and is left
     * unattached.
     */
    @NonNull
    public static MarketBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflateWithParent(layoutInflater, null, false);
    }

    @NonNull
    public static MarketBinding inflateWithParent(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // attachToRoot stays false even when attaching. The parent only supplies layout params,
        // and the manual addView below keeps bind working on the inflated root rather than on the
        // parent that inflate would otherwise return.
        View inflate = layoutInflater.inflate(R.layout.fragment_market2, viewGroup, false);
        // Passing true requires a non-null viewGroup, or addView throws NullPointerException.
        if (z) {
            viewGroup.addView(inflate);
        }
        // bind runs after addView, so a missing view throws with the root already added to the
        // parent.
        return bind(inflate);
    }

    /**
     * Returns the same RelativeLayout that bind received, for callers to place on screen.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootLayout;
    }

    /** The views under the names the gold centre reads them by. */
    public TextView getLlGoldDetail3() { return goldDetail3; }

    /**
     * Returns numRedBadge, the ImageView bound from rl_numred, under a getter named after that id.
     */
    public ImageView getRlNumred() { return numRedBadge; }
}
