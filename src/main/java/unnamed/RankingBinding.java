/*
 * Resolves every required view of R.layout.ranking into final typed fields, so callers skip
 * repeated lookups and casts. The inflate overloads create the view tree and pass it to bind. bind
 * checks each ID in a fixed order and then either builds the binding through the constructor or
 * throws, naming the first ID it could not find. Five fields are themselves bindings: bind finds
 * the included view for each one and hands it to that class's own bind. The instance only holds
 * references and sets no text, listeners or state.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.app.rankinglist.R;

/**
 * Typed handles to the views in R.layout.ranking.
 */
public final class RankingBinding implements ViewBinding {
    /**
     * This is the exact view that was passed to bind, cast to FrameLayout. getRoot returns this
     * same object, which is the top of the inflated tree.
     */
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final ImageView rankingBg;

    @NonNull
    public final LinearLayout titleBar;

    @NonNull
    public final ImageView imgBack;

    @NonNull
    public final ImageView imgGuize;

    /**
     * rlYester, rlScoreboard and rlWorldhero each come with a pair of TextViews, named with a
     * Selected suffix and a tv prefix. The binding only holds these nine references and never
     * changes their state.
     */
    @NonNull
    public final RelativeLayout rlYester;

    @NonNull
    public final TextView yesterSelected;

    @NonNull
    public final TextView tvYester;

    @NonNull
    public final RelativeLayout rlScoreboard;

    @NonNull
    public final TextView scoreboardSelected;

    @NonNull
    public final TextView tvScoreboard;

    @NonNull
    public final RelativeLayout rlWorldhero;

    @NonNull
    public final TextView worldheroSelected;

    @NonNull
    public final TextView tvWorldhero;

    @NonNull
    public final LinearLayout jiangchiTabs;

    @NonNull
    public final TextView tvJiangchi1;

    @NonNull
    public final TextView tvJiangchi2;

    /**
     * Each of the next five fields wraps the subtree of an included layout rather than a single
     * view. The views inside are reached through its own fields, for example layoutHero1.name1.
     */
    @NonNull
    public final RankingYester1Binding layoutYester1;

    @NonNull
    public final RankingYester2Binding layoutYester2;

    @NonNull
    public final RankingScoreboardBinding layoutScoreboard;

    @NonNull
    public final RankingHero1Binding layoutHero1;

    @NonNull
    public final RankingHero2Binding layoutHero2;

    /**
     * swipeRefresh and recyclerView are stored as found. This class attaches no adapter, layout
     * manager or refresh listener to them.
     */
    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * The views from imgMyAvatar through rankingBtnGray are required like all the others, so
     * removing any of them from the layout makes bind throw.
     */
    @NonNull
    public final ImageView imgMyAvatar;

    @NonNull
    public final TextView rankPrefix;

    @NonNull
    public final TextView tvMyGrade;

    @NonNull
    public final TextView rankSuffix;

    @NonNull
    public final TextView tvMyName;

    @NonNull
    public final TextView tvMyAward;

    @NonNull
    public final RelativeLayout rlRankingBtn;

    @NonNull
    public final ImageView rankingBtnBg;

    @NonNull
    public final ImageView rankBtnShine;

    @NonNull
    public final ImageView rankingBtnGray;

    public RankingBinding(@NonNull FrameLayout rootView, @NonNull ImageView rankingBg, @NonNull LinearLayout titleBar, @NonNull ImageView imgBack, @NonNull ImageView imgGuize, @NonNull RelativeLayout rlYester, @NonNull TextView yesterSelected, @NonNull TextView tvYester, @NonNull RelativeLayout rlScoreboard, @NonNull TextView scoreboardSelected, @NonNull TextView tvScoreboard, @NonNull RelativeLayout rlWorldhero, @NonNull TextView worldheroSelected, @NonNull TextView tvWorldhero, @NonNull LinearLayout jiangchiTabs, @NonNull TextView tvJiangchi1, @NonNull TextView tvJiangchi2, @NonNull RankingYester1Binding layoutYester1, @NonNull RankingYester2Binding layoutYester2, @NonNull RankingScoreboardBinding layoutScoreboard, @NonNull RankingHero1Binding layoutHero1, @NonNull RankingHero2Binding layoutHero2, @NonNull SwipeRefreshLayout swipeRefresh, @NonNull RecyclerView recyclerView, @NonNull ImageView imgMyAvatar, @NonNull TextView rankPrefix, @NonNull TextView tvMyGrade, @NonNull TextView rankSuffix, @NonNull TextView tvMyName, @NonNull TextView tvMyAward, @NonNull RelativeLayout rlRankingBtn, @NonNull ImageView rankingBtnBg, @NonNull ImageView rankBtnShine, @NonNull ImageView rankingBtnGray) {
        this.rootView = rootView;
        this.rankingBg = rankingBg;
        this.titleBar = titleBar;
        this.imgBack = imgBack;
        this.imgGuize = imgGuize;
        this.rlYester = rlYester;
        this.yesterSelected = yesterSelected;
        this.tvYester = tvYester;
        this.rlScoreboard = rlScoreboard;
        this.scoreboardSelected = scoreboardSelected;
        this.tvScoreboard = tvScoreboard;
        this.rlWorldhero = rlWorldhero;
        this.worldheroSelected = worldheroSelected;
        this.tvWorldhero = tvWorldhero;
        this.jiangchiTabs = jiangchiTabs;
        this.tvJiangchi1 = tvJiangchi1;
        this.tvJiangchi2 = tvJiangchi2;
        this.layoutYester1 = layoutYester1;
        this.layoutYester2 = layoutYester2;
        this.layoutScoreboard = layoutScoreboard;
        this.layoutHero1 = layoutHero1;
        this.layoutHero2 = layoutHero2;
        this.swipeRefresh = swipeRefresh;
        this.recyclerView = recyclerView;
        this.imgMyAvatar = imgMyAvatar;
        this.rankPrefix = rankPrefix;
        this.tvMyGrade = tvMyGrade;
        this.rankSuffix = rankSuffix;
        this.tvMyName = tvMyName;
        this.tvMyAward = tvMyAward;
        this.rlRankingBtn = rlRankingBtn;
        this.rankingBtnBg = rankingBtnBg;
        this.rankBtnShine = rankBtnShine;
        this.rankingBtnGray = rankingBtnGray;
    }

    /**
     * Overrides ViewBinding.getRoot with the narrower FrameLayout return type, so callers need no
     * cast.
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the layout_ attributes on the root in the XML get no
     * LayoutParams until the caller adds the view somewhere.
     */
    @NonNull
    public static RankingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RankingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so the inflater returns the layout's own root and the
        // parent only supplies LayoutParams. bind therefore always receives that root, even when
        // attaching is requested.
        View root = inflater.inflate(R.layout.ranking, parent, false);
        // If attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RankingBinding bind(@NonNull View rootView) {
        int id;
        // Each step writes id before its lookup. Breaking out of this labeled block therefore
        // leaves id set to the view that failed and skips every later lookup.
        missingId: {
            // Lookup order decides which ID the error reports. If both img_back and recycler_view
            // are absent, img_back is checked first and is the one named.
            id = R.id.ranking_bg;
            ImageView rankingBg = ViewBindings.findChildViewById(rootView, id);
            if (rankingBg == null) {
                break missingId;
            }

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

            id = R.id.img_guize;
            ImageView imgGuize = ViewBindings.findChildViewById(rootView, id);
            if (imgGuize == null) {
                break missingId;
            }

            id = R.id.rl_yester;
            RelativeLayout rlYester = ViewBindings.findChildViewById(rootView, id);
            if (rlYester == null) {
                break missingId;
            }

            id = R.id.yester_selected;
            TextView yesterSelected = ViewBindings.findChildViewById(rootView, id);
            if (yesterSelected == null) {
                break missingId;
            }

            id = R.id.tv_yester;
            TextView tvYester = ViewBindings.findChildViewById(rootView, id);
            if (tvYester == null) {
                break missingId;
            }

            id = R.id.rl_scoreboard;
            RelativeLayout rlScoreboard = ViewBindings.findChildViewById(rootView, id);
            if (rlScoreboard == null) {
                break missingId;
            }

            id = R.id.scoreboard_selected;
            TextView scoreboardSelected = ViewBindings.findChildViewById(rootView, id);
            if (scoreboardSelected == null) {
                break missingId;
            }

            id = R.id.tv_scoreboard;
            TextView tvScoreboard = ViewBindings.findChildViewById(rootView, id);
            if (tvScoreboard == null) {
                break missingId;
            }

            id = R.id.rl_worldhero;
            RelativeLayout rlWorldhero = ViewBindings.findChildViewById(rootView, id);
            if (rlWorldhero == null) {
                break missingId;
            }

            id = R.id.worldhero_selected;
            TextView worldheroSelected = ViewBindings.findChildViewById(rootView, id);
            if (worldheroSelected == null) {
                break missingId;
            }

            id = R.id.tv_worldhero;
            TextView tvWorldhero = ViewBindings.findChildViewById(rootView, id);
            if (tvWorldhero == null) {
                break missingId;
            }

            id = R.id.jiangchi_tabs;
            LinearLayout jiangchiTabs = ViewBindings.findChildViewById(rootView, id);
            if (jiangchiTabs == null) {
                break missingId;
            }

            id = R.id.tv_jiangchi1;
            TextView tvJiangchi1 = ViewBindings.findChildViewById(rootView, id);
            if (tvJiangchi1 == null) {
                break missingId;
            }

            id = R.id.tv_jiangchi2;
            TextView tvJiangchi2 = ViewBindings.findChildViewById(rootView, id);
            if (tvJiangchi2 == null) {
                break missingId;
            }

            // The include is fetched as a plain View, and its type is left to the nested binding.
            // If the include itself is absent, the break here reports layout_yester1.
            id = R.id.layout_yester1;
            View layoutYester1View = ViewBindings.findChildViewById(rootView, id);
            if (layoutYester1View == null) {
                break missingId;
            }
            // Any check inside the include is left to RankingYester1Binding.bind. This step never
            // breaks, so only an absent include reaches the handler at the end.
            RankingYester1Binding layoutYester1 = RankingYester1Binding.bind(layoutYester1View);

            id = R.id.layout_yester2;
            View layoutYester2View = ViewBindings.findChildViewById(rootView, id);
            if (layoutYester2View == null) {
                break missingId;
            }
            RankingYester2Binding layoutYester2 = RankingYester2Binding.bind(layoutYester2View);

            id = R.id.layout_scoreboard;
            View layoutScoreboardView = ViewBindings.findChildViewById(rootView, id);
            if (layoutScoreboardView == null) {
                break missingId;
            }
            RankingScoreboardBinding layoutScoreboard = RankingScoreboardBinding.bind(layoutScoreboardView);

            id = R.id.layout_hero1;
            View layoutHero1View = ViewBindings.findChildViewById(rootView, id);
            if (layoutHero1View == null) {
                break missingId;
            }
            // RankingHero1Binding.bind casts this view to FrameLayout and requires its own eleven
            // children, so the root type and contents of the include are checked here too. The
            // same applies to layout_hero2 and layout_scoreboard.
            RankingHero1Binding layoutHero1 = RankingHero1Binding.bind(layoutHero1View);

            id = R.id.layout_hero2;
            View layoutHero2View = ViewBindings.findChildViewById(rootView, id);
            if (layoutHero2View == null) {
                break missingId;
            }
            RankingHero2Binding layoutHero2 = RankingHero2Binding.bind(layoutHero2View);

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

            id = R.id.img_my_avatar;
            ImageView imgMyAvatar = ViewBindings.findChildViewById(rootView, id);
            if (imgMyAvatar == null) {
                break missingId;
            }

            id = R.id.rank_prefix;
            TextView rankPrefix = ViewBindings.findChildViewById(rootView, id);
            if (rankPrefix == null) {
                break missingId;
            }

            id = R.id.tv_my_grade;
            TextView tvMyGrade = ViewBindings.findChildViewById(rootView, id);
            if (tvMyGrade == null) {
                break missingId;
            }

            id = R.id.rank_suffix;
            TextView rankSuffix = ViewBindings.findChildViewById(rootView, id);
            if (rankSuffix == null) {
                break missingId;
            }

            id = R.id.tv_my_name;
            TextView tvMyName = ViewBindings.findChildViewById(rootView, id);
            if (tvMyName == null) {
                break missingId;
            }

            id = R.id.tv_my_award;
            TextView tvMyAward = ViewBindings.findChildViewById(rootView, id);
            if (tvMyAward == null) {
                break missingId;
            }

            id = R.id.rl_ranking_btn;
            RelativeLayout rlRankingBtn = ViewBindings.findChildViewById(rootView, id);
            if (rlRankingBtn == null) {
                break missingId;
            }

            id = R.id.ranking_btn_bg;
            ImageView rankingBtnBg = ViewBindings.findChildViewById(rootView, id);
            if (rankingBtnBg == null) {
                break missingId;
            }

            id = R.id.rank_btn_shine;
            ImageView rankBtnShine = ViewBindings.findChildViewById(rootView, id);
            if (rankBtnShine == null) {
                break missingId;
            }

            id = R.id.ranking_btn_gray;
            ImageView rankingBtnGray = ViewBindings.findChildViewById(rootView, id);
            if (rankingBtnGray == null) {
                break missingId;
            }

            // Reached only when all thirty-three lookups succeed. Many neighbouring parameters are
            // TextViews or ImageViews, so swapping two arguments would still compile but put views
            // in the wrong fields. Keep the order of fields, parameters and arguments matched.
            return new RankingBinding((FrameLayout) rootView, rankingBg, titleBar, imgBack, imgGuize, rlYester, yesterSelected, tvYester, rlScoreboard, scoreboardSelected, tvScoreboard, rlWorldhero, worldheroSelected, tvWorldhero, jiangchiTabs, tvJiangchi1, tvJiangchi2, layoutYester1, layoutYester2, layoutScoreboard, layoutHero1, layoutHero2, swipeRefresh, recyclerView, imgMyAvatar, rankPrefix, tvMyGrade, rankSuffix, tvMyName, tvMyAward, rlRankingBtn, rankingBtnBg, rankBtnShine, rankingBtnGray);
        }
        // Reached only through a break. getResourceName turns the int back into package:type/entry
        // form, so a missing img_guize is reported as <package>:id/img_guize.
        String missingId = rootView.getResources().getResourceName(id);
        // Failure always ends in this NullPointerException, and no partly filled binding is ever
        // returned.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
