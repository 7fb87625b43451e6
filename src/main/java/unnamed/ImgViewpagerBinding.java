package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.app.apackage.utils.image.InfiniteViewPager;
import com.app.turn_blind.R;

/**
 * The layout's root is the InfiniteViewPager itself, so rootView and viewPager are the same
 * object.
 */
public final class ImgViewpagerBinding implements ViewBinding {
  @NonNull2
  public final InfiniteViewPager rootView;

  @NonNull2
  public final InfiniteViewPager viewPager;

  public ImgViewpagerBinding(@NonNull2 InfiniteViewPager rootView,
      @NonNull2 InfiniteViewPager viewPager) {
    this.rootView = rootView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull2
  public InfiniteViewPager getRoot() {
    return rootView;
  }

  @NonNull2
  public static ImgViewpagerBinding inflate(@NonNull2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull2
  public static ImgViewpagerBinding inflate(@NonNull2 LayoutInflater inflater,
      @Nullable2 ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached. If attachToParent is true, parent must be non-null, or addView
    // throws.
    View root = inflater.inflate(R.layout.activity_img_viewpager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull2
  public static ImgViewpagerBinding bind(@NonNull2 View rootView) {
    // Casting null would succeed, so without this check a binding with null fields would be built.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException here.
    InfiniteViewPager view_pager = (InfiniteViewPager) rootView;

    return new ImgViewpagerBinding((InfiniteViewPager) rootView, view_pager);
  }
}
