// Part of the XPopup stand-in (the library is not served): a popup centred in the window.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

public class CenterPopupView extends BasePopupView {
    public CenterPopupView(Context context) {
        super(context);
    }

    /** The widest the content may be, in pixels; 0 leaves it as its layout says. */
    protected int getMaxWidth() {
        return 0;
    }

    @Override
    protected void addContent(View content) {
        LayoutParams params = (LayoutParams) content.getLayoutParams();
        params.gravity = Gravity.CENTER;
        if (getMaxWidth() > 0 && (params.width < 0 || params.width > getMaxWidth())) params.width = getMaxWidth();
        addView(content, params);
    }
}
