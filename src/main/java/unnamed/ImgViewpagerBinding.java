/*
 * Binds a layout whose root is itself an InfiniteViewPager. bind casts the root and exposes it
 * twice, as rootView and as viewPager, so both fields refer to the same object. inflate builds the
 * layout without attaching it and adds it to the parent only when asked.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.app.apackage.utils.image.InfiniteViewPager;
import com.app.turn_blind.R;

public final class ImgViewpagerBinding implements ViewBinding {
  @NonNull
  public final InfiniteViewPager rootView;

  @NonNull
  public final InfiniteViewPager viewPager;

  public ImgViewpagerBinding(@NonNull InfiniteViewPager rootView,
      @NonNull InfiniteViewPager viewPager) {
    this.rootView = rootView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public InfiniteViewPager getRoot() {
    return rootView;
  }

  @NonNull
  public static ImgViewpagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImgViewpagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_img_viewpager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImgViewpagerBinding bind(@NonNull View rootView) {
    // Fails with a NullPointerException naming the argument, before any cast is tried.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup is needed because the pager is the root; a root of another type throws
    // ClassCastException here.
    InfiniteViewPager view_pager = (InfiniteViewPager) rootView;

    return new ImgViewpagerBinding((InfiniteViewPager) rootView, view_pager);
  }
}
