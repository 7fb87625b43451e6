/*
 * Holds typed references to the views of the card_get_end layout, whose root is a RelativeLayout.
 * inflate and inflateWithParent inflate that layout and then call bind, and a caller can also pass
 * an already inflated root straight to bind. bind looks up the nine child views by id in a fixed
 * order and stops at the first one that is absent, so a binding it returns never carries a null
 * field.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.turn_blind.R;

public final class CardGetEndBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final RecyclerView cardfailureList;
    @NonNull
    public final ImageView imgBottomOk;
    @NonNull
    public final ImageView imgTurnTips11;
    @NonNull
    public final ImageView ivYanhua;
    @NonNull
    public final RelativeLayout rlSuccess;
    @NonNull
    public final ImageView turnTips12;
    @NonNull
    public final TextView tvBottomOk;
    @NonNull
    public final TextView tvTips1;
    @NonNull
    public final TextView tvTips2;

    /**
     * Stores the root and the nine children in field order. Same-typed arguments, such as the four
     * ImageViews, are told apart only by position, so bind must pass them in exactly this order.
     */
    public CardGetEndBinding(@NonNull RelativeLayout relativeLayout, @NonNull RecyclerView recyclerView, @NonNull ImageView imageView, @NonNull ImageView imageView2, @NonNull ImageView imageView3, @NonNull RelativeLayout relativeLayout2, @NonNull ImageView imageView4, @NonNull TextView textView, @NonNull TextView textView2, @NonNull TextView textView3) {
        this.rootLayout = relativeLayout;
        this.cardfailureList = recyclerView;
        this.imgBottomOk = imageView;
        this.imgTurnTips11 = imageView2;
        this.ivYanhua = imageView3;
        this.rlSuccess = relativeLayout2;
        this.turnTips12 = imageView4;
        this.tvBottomOk = textView;
        this.tvTips1 = textView2;
        this.tvTips2 = textView3;
    }

    /**
     * Each lookup searches the views below the given root, not the root itself, and yields null
     * when no view there has that id. A view that has the id but another class makes the cast
     * throw ClassCastException instead of reaching the error at the end.
     */
    @NonNull
    public static CardGetEndBinding bind(@NonNull View view) {
        // i is reassigned before every lookup, so when one comes back null it still holds that
        // view's id. For example, if img_turn_tips11 is absent, i stays R.id.img_turn_tips11, the
        // later lookups never run, and the exception names that view.
        int i = R.id.cardfailure_list;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, i);
        if (recyclerView != null) {
            i = R.id.img_bottom_OK;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
            if (imageView != null) {
                i = R.id.img_turn_tips11;
                ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, i);
                if (imageView2 != null) {
                    i = R.id.iv_yanhua;
                    ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(view, i);
                    if (imageView3 != null) {
                        i = R.id.rl_success;
                        RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(view, i);
                        if (relativeLayout != null) {
                            i = R.id.turn_tips12;
                            ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(view, i);
                            if (imageView4 != null) {
                                i = R.id.tv_bottom_OK;
                                TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
                                if (textView != null) {
                                    i = R.id.tv_tips1;
                                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
                                    if (textView2 != null) {
                                        i = R.id.tv_tips2;
                                        TextView textView3 = (TextView) ViewBindings.findChildViewById(view, i);
                                        if (textView3 != null) {
                                            // The root is cast unchecked, so the layout's top
                                            // element must stay a RelativeLayout or binding fails
                                            // with ClassCastException.
                                            return new CardGetEndBinding((RelativeLayout) view, recyclerView, imageView, imageView2, imageView3, relativeLayout, imageView4, textView, textView2, textView3);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName expands the id left in i into its full resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static CardGetEndBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflateWithParent(layoutInflater, null, false);
    }

    @NonNull
    public static CardGetEndBinding inflateWithParent(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // attachToRoot is always false here, so the parent only supplies layout params and bind
        // always receives the layout's own root rather than the parent.
        View inflate = layoutInflater.inflate(R.layout.card_get_end, viewGroup, false);
        // Passing true requires a non-null viewGroup, or addView throws NullPointerException.
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootLayout;
    }
}
