/*
 * Each digit key sends its digit as text to the attached CodeView, the delete key removes the last
 * digit, and the hide key sets the keyboard to gone. Until setCodeView is called, digit and delete
 * taps do nothing.
 */
package com.belvonor.codeView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

/** A number keyboard that types into a CodeView; it can hide itself and be shown again. */
public class KeyboardView extends FrameLayout {
    /**
     * The index in this array is the digit its key types, so DIGIT_KEYS[7] types 7 and the order
     * must stay 0 to 9.
     */
    private static final int[] DIGIT_KEYS = {R.id.keyboard_0, R.id.keyboard_1, R.id.keyboard_2, R.id.keyboard_3,
            R.id.keyboard_4, R.id.keyboard_5, R.id.keyboard_6, R.id.keyboard_7, R.id.keyboard_8, R.id.keyboard_9};
    private CodeView codeView;

    public KeyboardView(Context context) {
        this(context, null);
    }

    public KeyboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.layout_pwd_keyboard, this, true);
        for (int digit = 0; digit < DIGIT_KEYS.length; digit++) {
            // Captured per key, so each listener keeps its own digit rather than the loop's last
            // value.
            String value = String.valueOf(digit);
            findViewById(DIGIT_KEYS[digit]).setOnClickListener(v -> {
                if (codeView != null) codeView.input(value);
            });
        }
        findViewById(R.id.keyboard_delete).setOnClickListener(v -> {
            if (codeView != null) codeView.delete();
        });
        findViewById(R.id.keyboard_hide).setOnClickListener(v -> hide());
    }

    public void setCodeView(CodeView codeView) {
        this.codeView = codeView;
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(GONE);
    }
}
