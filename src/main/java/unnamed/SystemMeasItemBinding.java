/*
 * View binding for the item_system_meass layout, whose root is a LinearLayout with two ImageViews
 * and three TextViews below it. bind looks up each child by id and stores it in a final field. The
 * inflate methods create the layout and then pass it to bind, so both paths fail the same way when
 * a view is missing.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.apackage.R;

public final class SystemMeasItemBinding implements ViewBinding {

    @NonNull
    public final ImageView imgTips;

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView ovalRed;

    @NonNull
    public final TextView tvCom;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView tvTitle;

    public SystemMeasItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgTips, @NonNull ImageView ovalRed, @NonNull TextView tvCom, @NonNull TextView tvTime, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.imgTips = imgTips;
        this.ovalRed = ovalRed;
        this.tvCom = tvCom;
        this.tvTime = tvTime;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static SystemMeasItemBinding bind(@NonNull View view) {
        // id of the view being looked up, reported if it is missing
        int id = R.id.img_tips;
        // Looks up the views in a fixed order and stops at the first one that is missing. id then
        // still holds that view's id; for example, if tv_com is absent, the message names tv_com.
        ImageView imgTips = (ImageView) ViewBindings.findChildViewById(view, R.id.img_tips);
        if (imgTips != null) {
            id = R.id.oval_red;
            ImageView ovalRed = (ImageView) ViewBindings.findChildViewById(view, R.id.oval_red);
            if (ovalRed != null) {
                id = R.id.tv_com;
                TextView tvCom = (TextView) ViewBindings.findChildViewById(view, R.id.tv_com);
                if (tvCom != null) {
                    id = R.id.tv_time;
                    TextView tvTime = (TextView) ViewBindings.findChildViewById(view, R.id.tv_time);
                    if (tvTime != null) {
                        id = R.id.tv_title;
                        TextView tvTitle = (TextView) ViewBindings.findChildViewById(view, R.id.tv_title);
                        if (tvTitle != null) {
                            // The root view itself is cast to LinearLayout, so binding a view of
                            // any other type throws ClassCastException.
                            return new SystemMeasItemBinding((LinearLayout) view, imgTips, ovalRed, tvCom, tvTime, tvTitle);
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; the id is turned into a readable name through
        // the view's Resources.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static SystemMeasItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates with no parent, so the root gets no layout parameters from a parent and is not
        // attached.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static SystemMeasItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflating with attach false still uses viewGroup for layout parameters. Adding the view
        // is a separate step, so viewGroup must be non-null when attachToParent is true.
        View view = layoutInflater.inflate(R.layout.item_system_meass, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
