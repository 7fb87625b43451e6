package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.torvalio.dream.R;

public final class ImgViewFragmentBinding implements ViewBinding {
  @NonNull2
  public final RelativeLayout rootView;

  @NonNull2
  public final ImageView imgSignTip;

  @NonNull2
  public final ImageView imgView;

  @NonNull2
  public final RelativeLayout rlDraw;

  public ImgViewFragmentBinding(@NonNull2 RelativeLayout rootView,
      @NonNull2 ImageView imgSignTip, @NonNull2 ImageView imgView,
      @NonNull2 RelativeLayout rlDraw) {
    this.rootView = rootView;
    this.imgSignTip = imgSignTip;
    this.imgView = imgView;
    this.rlDraw = rlDraw;
  }

  @Override
  @NonNull2
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull2
  public static ImgViewFragmentBinding inflate(@NonNull2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull2
  public static ImgViewFragmentBinding inflate(@NonNull2 LayoutInflater inflater,
      @Nullable2 ViewGroup parent, boolean attachToParent) {
    // Passing parent with false supplies layout params from parent without attaching the view.
    // Attaching is done by hand below.
    View root = inflater.inflate(R.layout.img_view_fragment, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull2
  public static ImgViewFragmentBinding bind(@NonNull2 View rootView) {
    int id;
    // Each missing child breaks out with id still holding its ID, so the exception names the first
    // view not found.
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

      // rlDraw is the root view itself, so the layout root must be a RelativeLayout or the cast
      // fails.
      RelativeLayout rlDraw = (RelativeLayout) rootView;

      return new ImgViewFragmentBinding((RelativeLayout) rootView, imgSignTip, imgView, rlDraw);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
