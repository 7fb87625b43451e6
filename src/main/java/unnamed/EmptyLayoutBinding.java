/*
 * Wraps the layout_empty_zcz layout, whose LinearLayout root has no child views bound, so binding
 * needs only the root itself. inflate and inflateWithParent inflate the layout and hand the result
 * to bind.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.app.app_shop_lottery.R;

public final class EmptyLayoutBinding implements ViewBinding {
    @NonNull2
    public final LinearLayout rootLayout;

    public EmptyLayoutBinding(@NonNull2 LinearLayout linearLayout) {
        this.rootLayout = linearLayout;
    }

    @NonNull2
    public static EmptyLayoutBinding bind(@NonNull2 View view) {
        // A null view fails with the message rootView, and a root that is not a LinearLayout fails
        // the cast with ClassCastException.
        if (view != null) {
            return new EmptyLayoutBinding((LinearLayout) view);
        }
        throw new NullPointerException("rootView");
    }

    @NonNull2
    public static EmptyLayoutBinding inflate(@NonNull2 LayoutInflater layoutInflater) {
        return inflateWithParent(layoutInflater, null, false);
    }

    @NonNull2
    public static EmptyLayoutBinding inflateWithParent(@NonNull2 LayoutInflater layoutInflater, @Nullable2 ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.layout_empty_zcz, viewGroup, false);
        // Passing true needs a non-null viewGroup, or addView throws NullPointerException.
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @NonNull2
    public LinearLayout getRoot() {
        return this.rootLayout;
    }
}
