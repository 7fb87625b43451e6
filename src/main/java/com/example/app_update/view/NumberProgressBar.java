/*
 * setProgress clamps to 0..max and setMax ignores values of zero or below, which keeps max
 * positive for the division in onDraw. onDraw fills the first progress/max of the width in the
 * reached colour and the rest in the second colour.
 */
package com.example.app_update.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/** A horizontal bar filled to progress out of max: the reached part in colour, the rest grey. */
public class NumberProgressBar extends View {
    private int progress;
    private int max = 100;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public NumberProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        // With max 100, a progress of 150 becomes 100 and -5 becomes 0.
        this.progress = Math.max(0, Math.min(progress, max));
        invalidate();
    }

    public int getMax() {
        return max;
    }

    public void setMax(int max) {
        if (max > 0) this.max = max;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A 400 px wide bar at 30 of 100 fills 120 px.
        float reached = getWidth() * (float) progress / max;
        paint.setColor(Color.parseColor("#FF3024"));
        canvas.drawRect(0, 0, reached, getHeight(), paint);
        paint.setColor(Color.parseColor("#EEEEEE"));
        canvas.drawRect(reached, 0, getWidth(), getHeight(), paint);
    }
}
