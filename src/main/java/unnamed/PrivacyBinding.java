package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torvalio.dream.R;
import com.tencent.qcloud.tuikit.timcommon.component.LineControllerView;

/**
 * Holds the views of the activity_privacy layout; all are required, and bind stops at the first
 * one absent.
 */
public final class PrivacyBinding implements RootBinding {
  @NonNull2
  public final LinearLayout root;

  @NonNull2
  public final TextView aboutUsText;

  @NonNull2
  public final ImageView backImage;

  @NonNull2
  public final RelativeLayout tabLayout;

  @NonNull2
  public final LineControllerView switchCode;

  @NonNull2
  public final LineControllerView switchVerify;

  @NonNull2
  public final TextView titleText;

  public PrivacyBinding(@NonNull2 LinearLayout root, @NonNull2 TextView aboutUsText,
      @NonNull2 ImageView backImage, @NonNull2 RelativeLayout tabLayout,
      @NonNull2 LineControllerView switchCode, @NonNull2 LineControllerView switchVerify,
      @NonNull2 TextView titleText) {
    this.root = root;
    this.aboutUsText = aboutUsText;
    this.backImage = backImage;
    this.tabLayout = tabLayout;
    this.switchCode = switchCode;
    this.switchVerify = switchVerify;
    this.titleText = titleText;
  }

  @Override
  @NonNull2
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull2
  public static PrivacyBinding inflate(@NonNull2 LayoutInflater inflater) {
    // With no parent, layout params from the XML root are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull2
  public static PrivacyBinding inflate(@NonNull2 LayoutInflater inflater,
      @Nullable2 ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached and added by hand below; attachToParent true with a null parent
    // throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_privacy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull2
  public static PrivacyBinding bind(@NonNull2 View rootView) {
    int id;
    // Each lookup sets id before searching, so a break reports exactly the view that was missing.
    missingId: {
      id = R.id.about_us;
      TextView aboutUsText = (TextView) ViewFinder.findChild(rootView, id);
      if (aboutUsText == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView backImage = (ImageView) ViewFinder.findChild(rootView, id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.ll_tab;
      RelativeLayout tabLayout = (RelativeLayout) ViewFinder.findChild(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.swith_code;
      LineControllerView switchCode = (LineControllerView) ViewFinder.findChild(rootView, id);
      if (switchCode == null) {
        break missingId;
      }

      id = R.id.swith_verify;
      LineControllerView switchVerify = (LineControllerView) ViewFinder.findChild(rootView, id);
      if (switchVerify == null) {
        break missingId;
      }

      id = R.id.title;
      TextView titleText = (TextView) ViewFinder.findChild(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout with another root type throws
      // ClassCastException here.
      return new PrivacyBinding((LinearLayout) rootView, aboutUsText, backImage, tabLayout,
          switchCode, switchVerify, titleText);
    }
    // Resolved only on failure, turning the numeric id into a readable resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
