/*
 * Wraps a Dialog in the dialog style and offers chainable setters for its content, width, gravity
 * and window animations. show, dismiss and isShowing pass straight through to the dialog. Calls
 * that touch the window do nothing when getWindow returns null.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.app.apackage.R;

/** A dialog that holds one view across the width of the window, for panels such as the pay keyboard. */
public class PopupDialog {
    private final Dialog dialog;

    public PopupDialog(Context context) {
        dialog = new Dialog(context, R.style.dialog);
    }

    /**
     * Returns this so calls can chain, for example
     * setContentView(v).build().setGravity(Gravity.BOTTOM), then show(). setAnimStyle returns
     * void, so it can only end a chain.
     */
    public PopupDialog setContentView(View view) {
        dialog.setContentView(view);
        return this;
    }

    /** Lays the content out across the whole width. */
    public PopupDialog build() {
        Window window = dialog.getWindow();
        // Width MATCH_PARENT and height WRAP_CONTENT, so the window's height follows its content.
        if (window != null) window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        return this;
    }

    public PopupDialog setGravity(int gravity) {
        Window window = dialog.getWindow();
        if (window != null) window.setGravity(gravity);
        return this;
    }

    public void setAnimStyle(int style) {
        Window window = dialog.getWindow();
        if (window != null) window.setWindowAnimations(style);
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }
}
