/*
 * Custom view that draws each character of text on its own line, one below another, starting at
 * the horizontal midpoint. Calling setText swaps the string and triggers a redraw.
 */
package com.app.apackage.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

public class VerticalTextView extends View {
    public String text = "Vertical Text";
    public Paint paint;
    public VerticalTextView(Context context) {
        super(context);
        initPaint();
    }
    public VerticalTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }
    public final void initPaint() {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // Size in pixels, not scaled units, and also used by onDraw as the line height.
        paint.setTextSize(48);
        paint.setColor(Color.BLACK);
        paint.setTypeface(Typeface.MONOSPACE);
    }
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float textHeight = paint.getTextSize();
        // Default Paint alignment is LEFT, so each glyph begins at the midpoint rather than being
        // centred on it.
        float xPos = getWidth() / 2.0f;
        for (int i = 0; i < text.length(); i++) {
            char ch = text.charAt(i);
            String str = String.valueOf(ch);
            // Baselines step by the text size: with size 48 the characters sit at y = 48, 96, 144
            // and so on.
            canvas.drawText(str, xPos, (i + 1) * textHeight, paint);
        }
    }
    // 设置要显示的文本
    public void setText(String text) {
        this.text = text;
        // Invalidation schedules a new onDraw using the new text.
        invalidate(); // 通知系统重新绘制View
    }
}
