/*
 * Binds the eleven required views of R.layout.ranking_hero1 under a FrameLayout root. The views
 * are grouped by index suffix into three avatar, name and prize triples, plus layoutRoot and
 * ivDetailHero. RankingBinding.bind calls this bind on the view found at layout_hero1, so
 * inflating directly and including the layout both go through the same checks. The first absent
 * ID, in a fixed lookup order, ends binding with an exception.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.app.rankinglist.R;

/**
 * Typed handles to the views in R.layout.ranking_hero1.
 */
public final class RankingHero1Binding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    /**
     * layoutRoot is a LinearLayout found among the descendants and is a separate object from
     * rootView. If the root FrameLayout itself carried this ID, it would not be found.
     */
    @NonNull
    public final LinearLayout layoutRoot;

    /**
     * The index suffixes are checked in the order 2, 1, 3, and the constructor takes the triples
     * in that same order.
     */
    @NonNull
    public final ImageView avatar2;

    @NonNull
    public final TextView name2;

    @NonNull
    public final ImageView prize2;

    @NonNull
    public final ImageView avatar1;

    @NonNull
    public final TextView name1;

    @NonNull
    public final ImageView prize1;

    @NonNull
    public final ImageView avatar3;

    @NonNull
    public final TextView name3;

    @NonNull
    public final ImageView prize3;

    @NonNull
    public final ImageView ivDetailHero;

    /**
     * Assigns the arguments unchanged. The annotations are not enforced at runtime.
     */
    public RankingHero1Binding(@NonNull FrameLayout rootView, @NonNull LinearLayout layoutRoot, @NonNull ImageView avatar2, @NonNull TextView name2, @NonNull ImageView prize2, @NonNull ImageView avatar1, @NonNull TextView name1, @NonNull ImageView prize1, @NonNull ImageView avatar3, @NonNull TextView name3, @NonNull ImageView prize3, @NonNull ImageView ivDetailHero) {
        this.rootView = rootView;
        this.layoutRoot = layoutRoot;
        this.avatar2 = avatar2;
        this.name2 = name2;
        this.prize2 = prize2;
        this.avatar1 = avatar1;
        this.name1 = name1;
        this.prize1 = prize1;
        this.avatar3 = avatar3;
        this.name3 = name3;
        this.prize3 = prize3;
        this.ivDetailHero = ivDetailHero;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RankingHero1Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RankingHero1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the inflater returns the FrameLayout itself, which bind needs
        // for its cast. Attaching, if requested, happens next through parent.addView, which
        // requires a non-null parent.
        View root = inflater.inflate(R.layout.ranking_hero1, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RankingHero1Binding bind(@NonNull View rootView) {
        int id;
        // id is updated before each lookup. A break therefore carries the failing ID out of the
        // block and skips the lookups that remain.
        missingId: {
            id = R.id.layout_root;
            LinearLayout layoutRoot = ViewBindings.findChildViewById(rootView, id);
            if (layoutRoot == null) {
                break missingId;
            }

            // avatar2 is checked before avatar1, so a layout that lacks both reports avatar2.
            id = R.id.avatar2;
            ImageView avatar2 = ViewBindings.findChildViewById(rootView, id);
            if (avatar2 == null) {
                break missingId;
            }

            id = R.id.name2;
            TextView name2 = ViewBindings.findChildViewById(rootView, id);
            if (name2 == null) {
                break missingId;
            }

            id = R.id.prize2;
            ImageView prize2 = ViewBindings.findChildViewById(rootView, id);
            if (prize2 == null) {
                break missingId;
            }

            id = R.id.avatar1;
            ImageView avatar1 = ViewBindings.findChildViewById(rootView, id);
            if (avatar1 == null) {
                break missingId;
            }

            id = R.id.name1;
            TextView name1 = ViewBindings.findChildViewById(rootView, id);
            if (name1 == null) {
                break missingId;
            }

            id = R.id.prize1;
            ImageView prize1 = ViewBindings.findChildViewById(rootView, id);
            if (prize1 == null) {
                break missingId;
            }

            id = R.id.avatar3;
            ImageView avatar3 = ViewBindings.findChildViewById(rootView, id);
            if (avatar3 == null) {
                break missingId;
            }

            id = R.id.name3;
            TextView name3 = ViewBindings.findChildViewById(rootView, id);
            if (name3 == null) {
                break missingId;
            }

            id = R.id.prize3;
            ImageView prize3 = ViewBindings.findChildViewById(rootView, id);
            if (prize3 == null) {
                break missingId;
            }

            id = R.id.iv_detail_hero;
            ImageView ivDetailHero = ViewBindings.findChildViewById(rootView, id);
            if (ivDetailHero == null) {
                break missingId;
            }

            // Reached only when all eleven lookups succeed. Neighbouring parameters such as
            // avatar2 and prize2 share a type, so swapping them would compile but put views in the
            // wrong fields.
            return new RankingHero1Binding((FrameLayout) rootView, layoutRoot, avatar2, name2, prize2, avatar1, name1, prize1, avatar3, name3, prize3, ivDetailHero);
        }
        // Reached only through a break. getResourceName yields package:type/entry, for example
        // <package>:id/iv_detail_hero.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
