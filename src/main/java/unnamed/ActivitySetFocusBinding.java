/*
 * Binds the views of the activity_set_focus layout: inflate turns the layout resource into a view
 * tree, bind looks up each required child by id, and the constructor stores the results in final
 * fields. inflate hands its inflated root to bind, so both entry points end in the same checks.
 * bind checks the fifteen children in a fixed order and stops at the first one absent, so a
 * binding is either complete or never built.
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

public final class ActivitySetFocusBinding implements ViewBinding {
  /**
   * Root of the inflated tree, cast to LinearLayout in bind and returned by getRoot.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView aboutUs;

  @NonNull
  public final TextView answer;

  @NonNull
  public final TextView btAddressList;

  @NonNull
  public final TextView btClearCache;

  @NonNull
  public final TextView btLogOff;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final RelativeLayout llTab;

  @NonNull
  public final TextView newMess;

  @NonNull
  public final TextView privacy;

  @NonNull
  public final TextView privacyAgreement;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvJuvenile;

  @NonNull
  public final TextView tvPlayset;

  @NonNull
  public final TextView tvRealName;

  @NonNull
  public final TextView userAgreement;

  /**
   * Only stores references and performs no lookups or checks, so a caller other than bind must
   * supply non-null views itself.
   */
  public ActivitySetFocusBinding(@NonNull LinearLayout rootView, @NonNull TextView aboutUs,
      @NonNull TextView answer, @NonNull TextView btAddressList, @NonNull TextView btClearCache,
      @NonNull TextView btLogOff, @NonNull ImageView imgBack, @NonNull RelativeLayout llTab,
      @NonNull TextView newMess, @NonNull TextView privacy, @NonNull TextView privacyAgreement,
      @NonNull TextView title, @NonNull TextView tvJuvenile, @NonNull TextView tvPlayset,
      @NonNull TextView tvRealName, @NonNull TextView userAgreement) {
    this.rootView = rootView;
    this.aboutUs = aboutUs;
    this.answer = answer;
    this.btAddressList = btAddressList;
    this.btClearCache = btClearCache;
    this.btLogOff = btLogOff;
    this.imgBack = imgBack;
    this.llTab = llTab;
    this.newMess = newMess;
    this.privacy = privacy;
    this.privacyAgreement = privacyAgreement;
    this.title = title;
    this.tvJuvenile = tvJuvenile;
    this.tvPlayset = tvPlayset;
    this.tvRealName = tvRealName;
    this.userAgreement = userAgreement;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetFocusBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the root is not attached and gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetFocusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false, so the parent only supplies layout params and the
    // call returns the layout's own root rather than the parent; attaching is then done explicitly
    // below.
    View root = inflater.inflate(R.layout.activity_set_focus, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetFocusBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing child can be reported by name.
    int id;
    // The labelled block lets any failed lookup jump straight to the error path below with id
    // still holding the id that failed; only a pass where every lookup succeeds reaches the return
    // inside it.
    missingId: {
      id = R.id.about_us;
      TextView aboutUs = ViewBindings.findChildViewById(rootView, id);
      if (aboutUs == null) {
        break missingId;
      }

      // Lookup order decides which missing view is reported: if both ans and title are absent, ans
      // is named because it is checked first.
      id = R.id.ans;
      TextView answer = ViewBindings.findChildViewById(rootView, id);
      if (answer == null) {
        break missingId;
      }

      id = R.id.bt_address_list;
      TextView btAddressList = ViewBindings.findChildViewById(rootView, id);
      if (btAddressList == null) {
        break missingId;
      }

      id = R.id.bt_clear_cache;
      TextView btClearCache = ViewBindings.findChildViewById(rootView, id);
      if (btClearCache == null) {
        break missingId;
      }

      id = R.id.bt_log_off;
      TextView btLogOff = ViewBindings.findChildViewById(rootView, id);
      if (btLogOff == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.ll_tab;
      RelativeLayout llTab = ViewBindings.findChildViewById(rootView, id);
      if (llTab == null) {
        break missingId;
      }

      id = R.id.new_mess;
      TextView newMess = ViewBindings.findChildViewById(rootView, id);
      if (newMess == null) {
        break missingId;
      }

      id = R.id.privacy;
      TextView privacy = ViewBindings.findChildViewById(rootView, id);
      if (privacy == null) {
        break missingId;
      }

      id = R.id.privacy_agreement;
      TextView privacyAgreement = ViewBindings.findChildViewById(rootView, id);
      if (privacyAgreement == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_juvenile;
      TextView tvJuvenile = ViewBindings.findChildViewById(rootView, id);
      if (tvJuvenile == null) {
        break missingId;
      }

      id = R.id.tv_playset;
      TextView tvPlayset = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayset == null) {
        break missingId;
      }

      id = R.id.tv_real_name;
      TextView tvRealName = ViewBindings.findChildViewById(rootView, id);
      if (tvRealName == null) {
        break missingId;
      }

      id = R.id.user_agreement;
      TextView userAgreement = ViewBindings.findChildViewById(rootView, id);
      if (userAgreement == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivitySetFocusBinding((LinearLayout) rootView, aboutUs, answer, btAddressList,
          btClearCache, btLogOff, imgBack, llTab, newMess, privacy, privacyAgreement, title,
          tvJuvenile, tvPlayset, tvRealName, userAgreement);
    }
    // Turns the id of the first missing view into its full resource name, so a layout lacking the
    // title view yields an exception message ending in the resource name of title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
