// Part of the XPopup stand-in (the library is not served): a popup is a full-window view laid
// over the activity's content, with an optional dim background, dismissed by back or outside
// touch as its options allow.
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

public abstract class BasePopupView extends FrameLayout implements LifecycleOwner {
    public PopupInfo popupInfo = new PopupInfo();
    /** Resumed while shown, destroyed when dismissed for good, so requests tied to it end with it. */
    private LifecycleRegistry lifecycle = new LifecycleRegistry(this);
    private boolean created;
    private int savedStatusBarColor, savedNavigationBarColor;

    public BasePopupView(Context context) {
        super(context);
        setFocusableInTouchMode(true);
        setOnClickListener(v -> {
            if (popupInfo.dismissOnTouchOutside) dismiss();
        });
    }

    /** The layout of the popup's own content. */
    protected int getImplLayoutId() {
        return 0;
    }

    /** The popup's content: the layout of getImplLayoutId, unless a subclass builds its own. */
    protected View createContent() {
        return LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, false);
    }

    /** Adds the content to this view; subclasses place it. */
    protected abstract void addContent(View content);

    protected void onCreate() {
    }

    protected void onShow() {
    }

    protected void onDismiss() {
    }

    /** The content view of getImplLayoutId, once the popup was first shown. */
    public View getPopupImplView() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    public void delayDismiss(long delay) {
        postDelayed(this::dismiss, delay);
    }

    /** Called when the popup is dismissed for good (isDestroyOnDismiss). */
    protected void onDestroy() {
    }

    /** A size the popup asks for; 0 keeps its layout's own. */
    protected int getPopupWidth() {
        return 0;
    }

    protected int getPopupHeight() {
        return 0;
    }

    @NonNull
    @Override
    public Lifecycle getLifecycle() {
        return lifecycle;
    }

    public boolean isShow() {
        return getParent() != null;
    }

    public BasePopupView show() {
        Activity activity = findActivity(getContext());
        if (activity == null || isShow()) return this;
        if (!created) {
            View content = createContent();
            content.setClickable(true);
            addContent(content);
            created = true;
            lifecycle.setCurrentState(Lifecycle.State.CREATED);
            onCreate();
        }
        setBackgroundColor(popupInfo.hasShadowBg || popupInfo.hasBlurBg ? Color.argb(128, 0, 0, 0) : Color.TRANSPARENT);
        savedStatusBarColor = activity.getWindow().getStatusBarColor();
        if (popupInfo.statusBarColor != 0) activity.getWindow().setStatusBarColor(popupInfo.statusBarColor);
        savedNavigationBarColor = activity.getWindow().getNavigationBarColor();
        if (popupInfo.navigationBarColor != 0) activity.getWindow().setNavigationBarColor(popupInfo.navigationBarColor);
        // Unlike the library, which hides the keyboard on an outside touch for
        // hideKeyboardOnTouchOutside, this stub hides it once when the popup shows. It also hides
        // it whenever autoOpenSoftInput is off.
        if (popupInfo.hideKeyboardOnTouchOutside || !popupInfo.autoOpenSoftInput) hideKeyboard(activity);
        ((ViewGroup) activity.getWindow().getDecorView()).addView(this,
                new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        requestFocus();
        lifecycle.setCurrentState(Lifecycle.State.RESUMED);
        onShow();
        return this;
    }

    public void dismiss() {
        if (!isShow()) return;
        Activity activity = findActivity(getContext());
        if (activity != null) {
            activity.getWindow().setStatusBarColor(savedStatusBarColor);
            activity.getWindow().setNavigationBarColor(savedNavigationBarColor);
        }
        ((ViewGroup) getParent()).removeView(this);
        lifecycle.setCurrentState(Lifecycle.State.CREATED);
        if (popupInfo.isDestroyOnDismiss) {
            removeAllViews();
            created = false;
        }
        onDismiss();
        if (popupInfo.isDestroyOnDismiss) {
            lifecycle.setCurrentState(Lifecycle.State.DESTROYED);
            lifecycle = new LifecycleRegistry(this);
            onDestroy();
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            if (popupInfo.dismissOnBackPressed) dismiss();
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    private static void hideKeyboard(Activity activity) {
        View focus = activity.getCurrentFocus();
        if (focus != null) {
            ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE))
                    .hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
