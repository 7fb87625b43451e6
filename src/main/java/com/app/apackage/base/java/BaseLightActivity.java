/*
 * Adds soft-keyboard handling: the InputMethodManager fetched in onCreate is used to hide the
 * keyboard whenever the activity finishes. finish() depends on onCreate having run, because MyImm
 * is null before that.
 */
package com.app.apackage.base.java;

import android.content.Context;
import android.os.Bundle;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.Nullable;

public class BaseLightActivity extends DefaultResourceActivity {
    public InputMethodManager MyImm;

    @Override
    public void finish() {
        // Hides the keyboard while the window and its token still exist, before the activity
        // closes.
        hideSoftInput();
        super.finish();
    }
    public void hideSoftInput() {
        Window Current_Window = getWindow();
        if (Current_Window != null)
            MyImm.hideSoftInputFromWindow(Current_Window.getDecorView().getWindowToken(), 0);
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyImm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
