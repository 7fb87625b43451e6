/*
 * Draws one circle at the view's centre with a single Paint. applyPaint copies backgroundColor,
 * strokeOpen and strokeWidth into that paint, and both constructors and both setters call it after
 * changing a field. A direct write to those fields shows only after applyPaint runs again and the
 * view is redrawn. radius is read at draw time.
 */
package com.app.apackage.utils.statistical.circle;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.app.apackage.R;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

public class Circle_View extends View {
    public int backgroundColor;
    public int radius;
    public boolean strokeOpen;
    public int strokeWidth;
    public Paint paint;

    /**
     * strokeOpen chooses an outline; otherwise the circle is filled. The stroke width is applied
     * in both cases but only affects the outline.
     */
    public final void applyPaint() {
        paint.setColor(backgroundColor);
        if (strokeOpen) {
            paint.setStyle(Paint.Style.STROKE);
        }else {
            paint.setStyle(Paint.Style.FILL);
        }
        paint.setStrokeWidth(strokeWidth);
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        // A radius of 0 makes the circle span the view's width. In a view wider than it is tall,
        // such a circle reaches past the top and bottom edges.
        if (radius == 0)
            canvas.drawCircle(getWidth() / 2, getHeight() / 2, getWidth() / 2, paint);
        else
            canvas.drawCircle(getWidth() / 2, getHeight() / 2, radius, paint);
    }

    /**
     * paint is created here too, with default settings.
     */
    public Circle_View(Context context) {
        super(context);
        // With no attributes, the colour, radius and stroke width all stay 0, so the paint starts
        // as a filled circle in colour value 0.
        paint = new Paint();
        applyPaint();
    }

    @SuppressLint("ResourceAsColor")
    public Circle_View(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Only the colour and the stroke flag come from XML; radius and strokeWidth stay 0. The
        // circle therefore spans the width, and an outline is drawn as a hairline.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.BorderCircle);
        backgroundColor = typedArray.getColor(R.styleable.BorderCircle_circle_background, ContextCompat.getColor(context, R.color.background));
        strokeOpen = typedArray.getBoolean(R.styleable.BorderCircle_circle_stroke_open, false);
        typedArray.recycle();
        paint = new Paint();
        applyPaint();
    }


    /**
     * Takes a colour resource id, not a colour value; it is resolved here before the paint is
     * updated.
     */
    public void setbackground(int color){
        backgroundColor =  ContextCompat.getColor(getContext(),color);
        applyPaint();
    }

    /**
     * Like the one-argument form, but also switches between outline and fill in the same call.
     */
    public void setbackground(int color, boolean open){
        backgroundColor =  ContextCompat.getColor(getContext(),color);
        strokeOpen = open;
        applyPaint();
    }

}
