// Part of the XPopup stand-in (the library is not served): a title, a message and two buttons.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;

public class ConfirmPopupView extends CenterPopupView {
    private final CharSequence title, content, cancelText, confirmText;
    private final OnConfirmListener confirmListener;
    private final OnCancelListener cancelListener;
    private final boolean hideCancel;

    public ConfirmPopupView(Context context, CharSequence title, CharSequence content, CharSequence cancelText,
                            CharSequence confirmText, OnConfirmListener confirmListener,
                            OnCancelListener cancelListener, boolean hideCancel) {
        super(context);
        this.title = title;
        this.content = content;
        this.cancelText = TextUtils.isEmpty(cancelText) ? "取消" : cancelText;
        this.confirmText = TextUtils.isEmpty(confirmText) ? "确定" : confirmText;
        this.confirmListener = confirmListener;
        this.cancelListener = cancelListener;
        this.hideCancel = hideCancel;
    }

    @Override
    protected View createContent() {
        float density = getResources().getDisplayMetrics().density;
        int pad = (int) (16 * density);
        LinearLayout box = new LinearLayout(getContext());
        box.setOrientation(LinearLayout.VERTICAL);
        box.setPadding(pad, pad, pad, 0);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(10 * density);
        box.setBackground(background);
        if (!TextUtils.isEmpty(title)) box.addView(text(title, Color.BLACK, 17));
        box.addView(text(content, Color.DKGRAY, 15));
        LinearLayout buttons = new LinearLayout(getContext());
        buttons.setGravity(Gravity.END);
        if (!hideCancel) buttons.addView(button(cancelText, Color.GRAY, () -> {
            if (cancelListener != null) cancelListener.onCancel();
        }));
        buttons.addView(button(confirmText, Color.rgb(0xFF, 0x30, 0x24), () -> {
            if (confirmListener != null) confirmListener.onConfirm();
        }));
        box.addView(buttons);
        box.setLayoutParams(new LayoutParams((int) (280 * density), LayoutParams.WRAP_CONTENT));
        return box;
    }

    private TextView text(CharSequence value, int color, int sp) {
        TextView view = new TextView(getContext());
        view.setText(value);
        view.setTextColor(color);
        view.setTextSize(sp);
        view.setPadding(0, 0, 0, (int) (12 * getResources().getDisplayMetrics().density));
        return view;
    }

    private TextView button(CharSequence value, int color, Runnable action) {
        TextView view = text(value, color, 15);
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad);
        // Every button click dismisses the popup first and then runs the listener, with no regard
        // to autoDismiss; in the library, confirm dismisses after its listener runs and only while
        // autoDismiss is on.
        view.setOnClickListener(v -> {
            dismiss();
            action.run();
        });
        return view;
    }
}
