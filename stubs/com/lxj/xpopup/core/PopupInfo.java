// Part of the XPopup stand-in (the library is not served): the options a Builder sets.
package com.lxj.xpopup.core;

public class PopupInfo {
    public boolean hasShadowBg = true;
    public boolean hasBlurBg;
    public boolean dismissOnBackPressed = true;
    public boolean dismissOnTouchOutside = true;
    public boolean isDestroyOnDismiss;
    public boolean isDarkTheme;
    public int statusBarColor;
    public int navigationBarColor;
    public boolean hideKeyboardOnTouchOutside = true;
    public boolean autoOpenSoftInput;
    // Kept as the builder sets them; the stand-in draws no navigation bar, animation or drag.
    public boolean hasStatusBar = true;
    public boolean hasNavigationBar = true;
    public boolean isLightNavigationBar;
    public boolean isViewMode;
    public boolean enableDrag = true;
    public com.lxj.xpopup.enums.PopupAnimation popupAnimation;
    public boolean autoDismiss = true;
}
