/*
 * Binds the views of the activity_invite_user layout to typed final fields. inflate builds the
 * tree and always hands it to bind. bind finds fourteen required children by ID under the root and
 * passes them, with the root cast to RelativeLayout, to a constructor that only stores them.
 * Binding stops at the first absent ID, and no partly filled object is ever returned.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvalio.dream.R;

public final class ActivityInviteUserBinding implements ViewBinding {
  /**
   * Root view; bind casts its argument to RelativeLayout only after all fourteen lookups succeed,
   * so a wrong root type shows up as ClassCastException, not as a missing-view error.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final ImageView codeIcon;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgCode;

  @NonNull
  public final LinearLayout llAnniu;

  @NonNull
  public final LinearLayout llCopy;

  @NonNull
  public final LinearLayout llEtcard;

  @NonNull
  public final LinearLayout llInvite1;

  @NonNull
  public final LinearLayout llInviteRecords;

  @NonNull
  public final LinearLayout llPrizeDraw;

  @NonNull
  public final LinearLayout llSaveCode;

  /**
   * Declared as RelativeLayout, unlike the other ll-prefixed fields, which are LinearLayout.
   */
  @NonNull
  public final RelativeLayout llShareImg;

  @NonNull
  public final RelativeLayout llTab;

  /**
   * Bound from the ID title, so the field name does not follow that ID.
   */
  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView tvInviteCode;

  public ActivityInviteUserBinding(@NonNull RelativeLayout rootView, @NonNull ImageView codeIcon,
      @NonNull ImageView imgBack, @NonNull ImageView imgCode, @NonNull LinearLayout llAnniu,
      @NonNull LinearLayout llCopy, @NonNull LinearLayout llEtcard,
      @NonNull LinearLayout llInvite1, @NonNull LinearLayout llInviteRecords,
      @NonNull LinearLayout llPrizeDraw, @NonNull LinearLayout llSaveCode,
      @NonNull RelativeLayout llShareImg, @NonNull RelativeLayout llTab,
      @NonNull TextView titleView, @NonNull TextView tvInviteCode) {
    this.root = rootView;
    this.codeIcon = codeIcon;
    this.imgBack = imgBack;
    this.imgCode = imgCode;
    this.llAnniu = llAnniu;
    this.llCopy = llCopy;
    this.llEtcard = llEtcard;
    this.llInvite1 = llInvite1;
    this.llInviteRecords = llInviteRecords;
    this.llPrizeDraw = llPrizeDraw;
    this.llSaveCode = llSaveCode;
    this.llShareImg = llShareImg;
    this.llTab = llTab;
    this.titleView = titleView;
    this.tvInviteCode = tvInviteCode;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityInviteUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root's layout_ attributes have no
    // container to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInviteUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to addView rather than the inflater so that the method returns the
    // inflated root; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_invite_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInviteUserBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing ID is reported by its resource name.
    int id;
    // A failed lookup jumps past the return to the throw, where id still names the failing child;
    // for example, a missing ll_copy leaves id at R.id.ll_copy after the first four lookups
    // passed.
    missingId: {
      id = R.id.code_icon;
      ImageView codeIcon = ViewBindings.findChildViewById(rootView, id);
      if (codeIcon == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_code;
      ImageView imgCode = ViewBindings.findChildViewById(rootView, id);
      if (imgCode == null) {
        break missingId;
      }

      id = R.id.ll_anniu;
      LinearLayout llAnniu = ViewBindings.findChildViewById(rootView, id);
      if (llAnniu == null) {
        break missingId;
      }

      id = R.id.ll_copy;
      LinearLayout llCopy = ViewBindings.findChildViewById(rootView, id);
      if (llCopy == null) {
        break missingId;
      }

      id = R.id.ll_etcard;
      LinearLayout llEtcard = ViewBindings.findChildViewById(rootView, id);
      if (llEtcard == null) {
        break missingId;
      }

      id = R.id.ll_invite1;
      LinearLayout llInvite1 = ViewBindings.findChildViewById(rootView, id);
      if (llInvite1 == null) {
        break missingId;
      }

      id = R.id.ll_invite_records;
      LinearLayout llInviteRecords = ViewBindings.findChildViewById(rootView, id);
      if (llInviteRecords == null) {
        break missingId;
      }

      id = R.id.ll_prize_draw;
      LinearLayout llPrizeDraw = ViewBindings.findChildViewById(rootView, id);
      if (llPrizeDraw == null) {
        break missingId;
      }

      id = R.id.ll_save_code;
      LinearLayout llSaveCode = ViewBindings.findChildViewById(rootView, id);
      if (llSaveCode == null) {
        break missingId;
      }

      id = R.id.ll_share_img;
      // The generic lookup result is assigned to RelativeLayout here; a view of another type under
      // ll_share_img throws ClassCastException instead of taking the missing-ID path.
      RelativeLayout llShareImg = ViewBindings.findChildViewById(rootView, id);
      if (llShareImg == null) {
        break missingId;
      }

      id = R.id.ll_tab;
      RelativeLayout llTab = ViewBindings.findChildViewById(rootView, id);
      if (llTab == null) {
        break missingId;
      }

      id = R.id.title;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tv_invite_code;
      TextView tvInviteCode = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteCode == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order; several share a type, so swapping
      // two of the same type would still compile.
      return new ActivityInviteUserBinding((RelativeLayout) rootView, codeIcon, imgBack, imgCode,
          llAnniu, llCopy, llEtcard, llInvite1, llInviteRecords, llPrizeDraw, llSaveCode,
          llShareImg, llTab, titleView, tvInviteCode);
    }
    // Only reached through a break; getResourceName gives the package:type/name form of the
    // failing ID.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
