// Part of the XPopup stand-in (the library is not served): how a popup enters; the stand-in
// shows every popup at once.
package com.lxj.xpopup.enums;

public enum PopupAnimation {
    /**
     * Only this constant exists here, while the library's PopupAnimation enum has many more ways
     * for a popup to enter.
     */
    ScaleAlphaFromCenter
}
