/*
 * Maps the thirteen required views of R.layout.ranking_detail2 onto final fields under a
 * LinearLayout root. inflate creates the tree and passes it to bind. bind checks the IDs from
 * title_bar to tv_time in order and either calls the constructor or throws, naming the first
 * absent ID. Unlike the other bindings here, its root is a LinearLayout and one field, btnRank, is
 * a Button.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.app.rankinglist.R;

/**
 * Typed handles to the views in R.layout.ranking_detail2.
 */
public final class RankingDetail2Binding implements ViewBinding {
    /**
     * getRoot returns this field, which is the exact view given to bind, typed as LinearLayout so
     * callers need no cast.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayout titleBar;

    @NonNull
    public final ImageView imgBack;

    @NonNull
    public final ImageView imgTitle;

    @NonNull
    public final TextView tvJackpot;

    @NonNull
    public final Button btnRank;

    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * tvRank through tvTime are resolved once from the same root as recyclerView, not once per
     * list row. The binding assigns them but never writes values into them.
     */
    @NonNull
    public final TextView tvRank;

    @NonNull
    public final ImageView imgRank;

    @NonNull
    public final ImageView imgAvatar;

    @NonNull
    public final TextView tvUsername;

    @NonNull
    public final TextView tvStep;

    @NonNull
    public final TextView tvTime;

    public RankingDetail2Binding(@NonNull LinearLayout rootView, @NonNull LinearLayout titleBar, @NonNull ImageView imgBack, @NonNull ImageView imgTitle, @NonNull TextView tvJackpot, @NonNull Button btnRank, @NonNull SwipeRefreshLayout swipeRefresh, @NonNull RecyclerView recyclerView, @NonNull TextView tvRank, @NonNull ImageView imgRank, @NonNull ImageView imgAvatar, @NonNull TextView tvUsername, @NonNull TextView tvStep, @NonNull TextView tvTime) {
        this.rootView = rootView;
        this.titleBar = titleBar;
        this.imgBack = imgBack;
        this.imgTitle = imgTitle;
        this.tvJackpot = tvJackpot;
        this.btnRank = btnRank;
        this.swipeRefresh = swipeRefresh;
        this.recyclerView = recyclerView;
        this.tvRank = tvRank;
        this.imgRank = imgRank;
        this.imgAvatar = imgAvatar;
        this.tvUsername = tvUsername;
        this.tvStep = tvStep;
        this.tvTime = tvTime;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RankingDetail2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RankingDetail2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is never asked to attach, so the returned view is the layout's own
        // LinearLayout, which the cast in bind needs. With attachToParent true, parent must be
        // non-null because addView is called on it.
        View root = inflater.inflate(R.layout.ranking_detail2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RankingDetail2Binding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup. A break jumps past the return while id still names the
        // view that was just missed.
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

            id = R.id.img_title;
            ImageView imgTitle = ViewBindings.findChildViewById(rootView, id);
            if (imgTitle == null) {
                break missingId;
            }

            id = R.id.tv_jackpot;
            TextView tvJackpot = ViewBindings.findChildViewById(rootView, id);
            if (tvJackpot == null) {
                break missingId;
            }

            // Declared as Button. A view with ID btn_rank but an unrelated type fails with
            // ClassCastException at this assignment, not with the missing-ID message.
            id = R.id.btn_rank;
            Button btnRank = ViewBindings.findChildViewById(rootView, id);
            if (btnRank == null) {
                break missingId;
            }

            id = R.id.swipe_refresh;
            SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefresh == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // If tv_rank and tv_time are both absent, tv_rank is the one reported, because it is
            // checked first.
            id = R.id.tv_rank;
            TextView tvRank = ViewBindings.findChildViewById(rootView, id);
            if (tvRank == null) {
                break missingId;
            }

            id = R.id.img_rank;
            ImageView imgRank = ViewBindings.findChildViewById(rootView, id);
            if (imgRank == null) {
                break missingId;
            }

            id = R.id.img_avatar;
            ImageView imgAvatar = ViewBindings.findChildViewById(rootView, id);
            if (imgAvatar == null) {
                break missingId;
            }

            id = R.id.tv_username;
            TextView tvUsername = ViewBindings.findChildViewById(rootView, id);
            if (tvUsername == null) {
                break missingId;
            }

            id = R.id.tv_step;
            TextView tvStep = ViewBindings.findChildViewById(rootView, id);
            if (tvStep == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            // Reached only when all thirteen lookups succeed. Several neighbouring parameters
            // share a type, so the argument order must match the constructor exactly or views land
            // in the wrong fields without a compile error.
            return new RankingDetail2Binding((LinearLayout) rootView, titleBar, imgBack, imgTitle, tvJackpot, btnRank, swipeRefresh, recyclerView, tvRank, imgRank, imgAvatar, tvUsername, tvStep, tvTime);
        }
        // Converts the stored int into its resource name, so a missing btn_rank is reported as
        // <package>:id/btn_rank.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
