/*
 * Collects the views of the activity_product_evaluate layout under a RelativeLayout root: two
 * ConstraintLayouts, an EditText, an included sub-layout, an ImageView, a CustomRatingBar, a
 * MyRecyclerView, two TextViews and a Button. inflate builds the layout and passes its root to
 * bind. bind looks up the ten children by id in a fixed order, wraps the included one in its own
 * IncludedInfoBinding, and returns a binding only when every lookup succeeds. A failed lookup ends
 * in an exception naming that id.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.apackage.utils.recycler_view.MyRecyclerView;
import com.torvalio.dream.R;
import com.torvalio.dream.order.custom.CustomRatingBar;

public final class ProductEvaluateBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final ConstraintLayout picLayout;

    @NonNull
    public final ConstraintLayout productLayout;

    @NonNull
    public final EditText evaluateContent;

    /**
     * Nested binding for the included layout, built in bind from the view found under
     * R.id.include.
     */
    @NonNull
    public final IncludedInfoBinding includedInfo;

    @NonNull
    public final ImageView picImage;

    @NonNull
    public final CustomRatingBar ratingBar;

    @NonNull
    public final MyRecyclerView pictureList;

    @NonNull
    public final TextView specifications;

    @NonNull
    public final Button submitButton;

    @NonNull
    public final TextView title;

    /**
     * Arguments are positional and several share a type. Swapping picLayout and productLayout, or
     * specifications and title, would still compile but bind the wrong views.
     */
    public ProductEvaluateBinding(@NonNull RelativeLayout rootView,
                                   @NonNull ConstraintLayout picLayout,
                                   @NonNull ConstraintLayout productLayout,
                                   @NonNull EditText evaluateContent,
                                   @NonNull IncludedInfoBinding includedInfo,
                                   @NonNull ImageView picImage,
                                   @NonNull CustomRatingBar ratingBar,
                                   @NonNull MyRecyclerView pictureList,
                                   @NonNull TextView specifications,
                                   @NonNull Button submitButton,
                                   @NonNull TextView title) {
        this.rootView = rootView;
        this.picLayout = picLayout;
        this.productLayout = productLayout;
        this.evaluateContent = evaluateContent;
        this.includedInfo = includedInfo;
        this.picImage = picImage;
        this.ratingBar = ratingBar;
        this.pictureList = pictureList;
        this.specifications = specifications;
        this.submitButton = submitButton;
        this.title = title;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ProductEvaluateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProductEvaluateBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed for layout parameters only. The view is attached separately, so bind
        // gets the layout root.
        View root = inflater.inflate(R.layout.activity_product_evaluate, parent, false);
        if (attachToParent) {
            // Needs a non-null parent; this branch runs only when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProductEvaluateBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        // Each id is stored before its lookup, so a break leaves the missing view's id behind. The
        // lookups also stop there, so no later view is looked up.
        missingId: {
            id = R.id.cl_pic;
            ConstraintLayout clPic = ViewBindings.findChildViewById(rootView, id);
            if (clPic == null) {
                break missingId;
            }

            id = R.id.cl_product;
            ConstraintLayout clProduct = ViewBindings.findChildViewById(rootView, id);
            if (clProduct == null) {
                break missingId;
            }

            id = R.id.et_evaluate_content;
            EditText etEvaluateContent = ViewBindings.findChildViewById(rootView, id);
            if (etEvaluateContent == null) {
                break missingId;
            }

            id = R.id.include;
            // The include is looked up as a plain View, since only its root is needed to build the
            // nested binding.
            View include = ViewBindings.findChildViewById(rootView, id);
            if (include == null) {
                break missingId;
            }
            // Runs only after include is found to be non-null. An exception thrown by the nested
            // bind leaves this method directly and does not go through the missing-id message
            // below.
            IncludedInfoBinding includedInfo = IncludedInfoBinding.bind(include);

            id = R.id.iv_pic;
            ImageView ivPic = ViewBindings.findChildViewById(rootView, id);
            if (ivPic == null) {
                break missingId;
            }

            id = R.id.rb;
            CustomRatingBar rb = ViewBindings.findChildViewById(rootView, id);
            if (rb == null) {
                break missingId;
            }

            id = R.id.rv_picture;
            MyRecyclerView rvPicture = ViewBindings.findChildViewById(rootView, id);
            if (rvPicture == null) {
                break missingId;
            }

            id = R.id.tv_specifications;
            TextView tvSpecifications = ViewBindings.findChildViewById(rootView, id);
            if (tvSpecifications == null) {
                break missingId;
            }

            id = R.id.tv_submit;
            // tv_submit is looked up as a Button and stored in submitButton. The other renamed
            // fields follow the same pattern, such as cl_pic to picLayout and rb to ratingBar.
            Button tvSubmit = ViewBindings.findChildViewById(rootView, id);
            if (tvSubmit == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The cast requires the inflated root to be a RelativeLayout.
            return new ProductEvaluateBinding((RelativeLayout) rootView, clPic, clProduct,
                    etEvaluateContent, includedInfo, ivPic, rb, rvPicture, tvSpecifications, tvSubmit,
                    tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
