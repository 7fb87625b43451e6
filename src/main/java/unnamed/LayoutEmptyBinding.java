/*
 * Binds the layout_empty layout, whose root is a LinearLayout holding one required ImageView,
 * img_blank. inflate inflates without attaching, optionally adds the root to parent, then calls
 * bind, which throws NullPointerException naming img_blank if that view is absent.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.app.apackage.R;

public final class LayoutEmptyBinding implements ul7 {
  @se4
  public final LinearLayout rootView;

  @se4
  public final ImageView imgBlank;

  public LayoutEmptyBinding(@se4 LinearLayout rootView, @se4 ImageView imgBlank) {
    this.rootView = rootView;
    this.imgBlank = imgBlank;
  }

  @Override
  @se4
  public LinearLayout getRoot() {
    return rootView;
  }

  @se4
  public static LayoutEmptyBinding inflate(@se4 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @se4
  public static LayoutEmptyBinding inflate(@se4 LayoutInflater inflater,
      @oj4 ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the layout's own root; parent only shapes its
    // layout params, and a true attachToParent with a null parent throws.
    View root = inflater.inflate(R.layout.layout_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @se4
  public static LayoutEmptyBinding bind(@se4 View rootView) {
    // A missing view leaves the block with its id set.
    int id;
    missingId: {
      id = R.id.img_blank;
      ImageView imgBlank = wl7.a(rootView, id);
      if (imgBlank == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new LayoutEmptyBinding((LinearLayout) rootView, imgBlank);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
