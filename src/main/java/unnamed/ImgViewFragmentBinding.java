/*
 * Binds the views of the img_view_fragment layout to typed fields: inflate builds the view tree
 * and passes it to bind, which looks up the two ImageView children by id and uses the root itself
 * as rlDraw.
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
import android.widget.RelativeLayout;

import com.torvalio.dream.R;

public final class ImgViewFragmentBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView imgSignTip;

  @NonNull
  public final ImageView imgView;

  @NonNull
  public final RelativeLayout rlDraw;

  public ImgViewFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgSignTip, @NonNull ImageView imgView,
      @NonNull RelativeLayout rlDraw) {
    this.rootView = rootView;
    this.imgSignTip = imgSignTip;
    this.imgView = imgView;
    this.rlDraw = rlDraw;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImgViewFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImgViewFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false and the root is added by hand, so bind gets the inflated root and
    // not the parent; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.img_view_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImgViewFragmentBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it still names the missing view for the
    // exception message.
    missingId: {
      id = R.id.img_sign_tip;
      ImageView imgSignTip = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgSignTip == null) {
        break missingId;
      }

      id = R.id.img_view;
      ImageView imgView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgView == null) {
        break missingId;
      }

      // The root doubles as rlDraw; a root that is not a RelativeLayout fails the cast.
      RelativeLayout rlDraw = (RelativeLayout) rootView;

      return new ImgViewFragmentBinding((RelativeLayout) rootView, imgSignTip, imgView, rlDraw);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
