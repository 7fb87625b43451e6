// Stand-in for the settings row of Tencent's chat kit (not served): its title (android:text in
// the layout) on the left and a switch on the right; a tap anywhere on the row flips the switch.
package com.tencent.qcloud.tuikit.timcommon.component;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

public class LineControllerView extends LinearLayout {
    private final Switch switchView;

    public LineControllerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        TextView name = new TextView(context);
        TypedArray values = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
        name.setText(values.getText(0));
        values.recycle();
        name.setTextSize(15);
        name.setTextColor(0xFF333333);
        addView(name, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        // Always shown in this stub; the kit's row shows its switch only when its isSwitch
        // attribute is true.
        switchView = new Switch(context);
        addView(switchView);
        setOnClickListener(v -> switchView.toggle());
    }

    public boolean isChecked() {
        return switchView.isChecked();
    }

    public void setChecked(boolean checked) {
        switchView.setChecked(checked);
    }

    public void setCheckListener(CompoundButton.OnCheckedChangeListener listener) {
        switchView.setOnCheckedChangeListener(listener);
    }
}
