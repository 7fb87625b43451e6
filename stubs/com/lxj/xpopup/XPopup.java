// Part of the XPopup stand-in (the library is not served): the builder sets a popup's options.
// The stand-in shows popups at once, without animation or dragging.
package com.lxj.xpopup;

import android.content.Context;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.PopupInfo;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.impl.ConfirmPopupView;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;

public class XPopup {
    public static class Builder {
        private final Context context;
        private final PopupInfo info = new PopupInfo();

        public Builder(Context context) {
            this.context = context;
        }

        public Builder hasShadowBg(boolean value) {
            info.hasShadowBg = value;
            return this;
        }

        /**
         * BasePopupView here dims the window for this just as for a shadow, where the library
         * blurs what lies behind.
         */
        public Builder hasBlurBg(boolean value) {
            info.hasBlurBg = value;
            return this;
        }

        public Builder dismissOnBackPressed(boolean value) {
            info.dismissOnBackPressed = value;
            return this;
        }

        public Builder dismissOnTouchOutside(boolean value) {
            info.dismissOnTouchOutside = value;
            return this;
        }

        public Builder isDestroyOnDismiss(boolean value) {
            info.isDestroyOnDismiss = value;
            return this;
        }

        public Builder isDarkTheme(boolean value) {
            info.isDarkTheme = value;
            return this;
        }

        public Builder statusBarColor(int color) {
            info.statusBarColor = color;
            return this;
        }

        public Builder navigationBarColor(int color) {
            info.navigationBarColor = color;
            return this;
        }

        public Builder hasStatusBar(boolean value) {
            info.hasStatusBar = value;
            return this;
        }

        public Builder hasNavigationBar(boolean value) {
            info.hasNavigationBar = value;
            return this;
        }

        public Builder isLightNavigationBar(boolean value) {
            info.isLightNavigationBar = value;
            return this;
        }

        /**
         * BasePopupView here always lays the popup over the activity's decor view, which the
         * library does only when this is true.
         */
        public Builder isViewMode(boolean value) {
            info.isViewMode = value;
            return this;
        }

        public Builder hideKeyboardOnTouchOutside(boolean value) {
            info.hideKeyboardOnTouchOutside = value;
            return this;
        }

        public Builder autoOpenSoftInput(boolean value) {
            info.autoOpenSoftInput = value;
            return this;
        }

        public Builder enableDrag(boolean value) {
            info.enableDrag = value;
            return this;
        }

        public Builder autoDismiss(boolean value) {
            info.autoDismiss = value;
            return this;
        }

        public Builder popupAnimation(PopupAnimation animation) {
            info.popupAnimation = animation;
            return this;
        }

        public BasePopupView asCustom(BasePopupView popupView) {
            popupView.popupInfo = info;
            return popupView;
        }

        public LoadingPopupView asLoading(CharSequence title) {
            LoadingPopupView popupView = new LoadingPopupView(context, title);
            popupView.popupInfo = info;
            return popupView;
        }

        public ConfirmPopupView asConfirm(CharSequence title, CharSequence content, CharSequence cancelBtnText,
                                          CharSequence confirmBtnText, OnConfirmListener confirmListener,
                                          OnCancelListener cancelListener, boolean isHideCancel) {
            ConfirmPopupView popupView = new ConfirmPopupView(context, title, content, cancelBtnText, confirmBtnText,
                    confirmListener, cancelListener, isHideCancel);
            popupView.popupInfo = info;
            return popupView;
        }
    }
}
