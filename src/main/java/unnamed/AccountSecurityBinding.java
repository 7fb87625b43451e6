/*
 * Holds typed references to the views of the account-and-security layout, so callers need no
 * repeated view lookups. inflate builds the layout and then hands its root to bind. bind looks up
 * eleven child views by id in a fixed order. It either returns a binding holding all of them or
 * throws on the first one that is missing. The root must be a LinearLayout, since bind casts it to
 * one, and every field is final and set once by the constructor.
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

public final class AccountSecurityBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView cancelAccount;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final LinearLayout llPassword;

  @NonNull
  public final LinearLayout llPay;

  @NonNull
  public final RelativeLayout llTab;

  @NonNull
  public final TextView password;

  @NonNull
  public final TextView payPassword;

  @NonNull
  public final TextView phone;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvForgetPwd;

  @NonNull
  public final TextView tvSetPassword;

  public AccountSecurityBinding(@NonNull LinearLayout rootView, @NonNull TextView cancelAccount,
      @NonNull ImageView imgBack, @NonNull LinearLayout llPassword,
      @NonNull LinearLayout llPay, @NonNull RelativeLayout llTab, @NonNull TextView password,
      @NonNull TextView payPassword, @NonNull TextView phone, @NonNull TextView title,
      @NonNull TextView tvForgetPwd, @NonNull TextView tvSetPassword) {
    this.rootView = rootView;
    this.cancelAccount = cancelAccount;
    this.imgBack = imgBack;
    this.llPassword = llPassword;
    this.llPay = llPay;
    this.llTab = llTab;
    this.password = password;
    this.payPassword = payPassword;
    this.phone = phone;
    this.title = title;
    this.tvForgetPwd = tvForgetPwd;
    this.tvSetPassword = tvSetPassword;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountSecurityBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with no parent: the inflated root is not attached, and the layout's root layout
    // params have no parent to be resolved against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountSecurityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so this call returns the inflated root and not the parent;
    // any attaching is done just below, so bind receives the layout root in both cases.
    View root = inflater.inflate(R.layout.activity_account_and_security, parent, false);
    if (attachToParent) {
      // Only runs when attachToParent is true, which requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountSecurityBinding bind(@NonNull View rootView) {
    // On the first missing child view, "id" holds the id that was looked up last.
    int id;
    // Labeled block: each failed lookup breaks out with id still naming the view it looked for.
    // The return at the end is the success path, so the code after the block runs only on failure.
    missingId: {
      id = R.id.cancel_account;
      // Searches rootView's descendants for the id; the cast assumes the layout declares this id
      // as a TextView.
      TextView cancelAccount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cancelAccount == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.ll_password;
      LinearLayout llPassword = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llPassword == null) {
        break missingId;
      }

      id = R.id.ll_pay;
      LinearLayout llPay = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llPay == null) {
        break missingId;
      }

      id = R.id.ll_tab;
      RelativeLayout llTab = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (llTab == null) {
        break missingId;
      }

      id = R.id.password;
      TextView password = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      id = R.id.pay_password;
      TextView payPassword = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (payPassword == null) {
        break missingId;
      }

      id = R.id.phone;
      TextView phone = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_forget_pwd;
      TextView tvForgetPwd = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvForgetPwd == null) {
        break missingId;
      }

      id = R.id.tvSet_password;
      TextView tvSetPassword = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSetPassword == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; a root of any type other than LinearLayout
      // fails here with ClassCastException.
      return new AccountSecurityBinding((LinearLayout) rootView, cancelAccount, imgBack,
          llPassword, llPay, llTab, password, payPassword, phone, title, tvForgetPwd,
          tvSetPassword);
    }
    // Example: if cancel_account is found but img_back is not, id holds R.id.img_back and the
    // message ends with that resource's full package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
