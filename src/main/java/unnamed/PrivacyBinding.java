/*
 * Binds the privacy screen layout to typed view references. The inflate overloads inflate the
 * layout and pass the root to bind, which looks up each required child by ID in a fixed order and
 * fails fast, naming the first one absent. The resulting object only holds the found views, with
 * getRoot returning the top LinearLayout.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torvalio.dream.R;
import com.tencent.qcloud.tuikit.timcommon.component.LineControllerView;

public final class PrivacyBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView aboutUsText;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final RelativeLayout tabLayout;

  @NonNull
  public final LineControllerView switchCode;

  @NonNull
  public final LineControllerView switchVerify;

  @NonNull
  public final TextView titleText;

  /**
   * Takes views already found by bind; it performs no lookups or checks itself.
   */
  public PrivacyBinding(@NonNull LinearLayout root, @NonNull TextView aboutUsText,
      @NonNull ImageView backImage, @NonNull RelativeLayout tabLayout,
      @NonNull LineControllerView switchCode, @NonNull LineControllerView switchVerify,
      @NonNull TextView titleText) {
    this.root = root;
    this.aboutUsText = aboutUsText;
    this.backImage = backImage;
    this.tabLayout = tabLayout;
    this.switchCode = switchCode;
    this.switchVerify = switchVerify;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * Inflates without a parent, so the root gets no parent layout params.
   */
  @NonNull
  public static PrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false and adds the view by hand, so the returned root is the layout's
    // own view; passing attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_privacy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrivacyBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that, on failure, it names the view that was missing.
    int id;
    // Any null lookup breaks out of this block to the exception below; only a complete set of
    // views reaches the return.
    missingId: {
      id = R.id.about_us;
      TextView aboutUsText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (aboutUsText == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView backImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.ll_tab;
      RelativeLayout tabLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.swith_code;
      LineControllerView switchCode = (LineControllerView) ViewBindings.findChildViewById(rootView, id);
      if (switchCode == null) {
        break missingId;
      }

      id = R.id.swith_verify;
      LineControllerView switchVerify = (LineControllerView) ViewBindings.findChildViewById(rootView, id);
      if (switchVerify == null) {
        break missingId;
      }

      id = R.id.title;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a LinearLayout.
      return new PrivacyBinding((LinearLayout) rootView, aboutUsText, backImage, tabLayout,
          switchCode, switchVerify, titleText);
    }
    // Turns the numeric ID into its resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
