/*
 * A TextView whose background is a rectangle GradientDrawable. The fill colour, the stroke and the
 * corner radii live in public fields, and applyDrawable turns them into the shared drawable
 * according to cornerStyle: 0 sets a uniform radius, 1 a uniform radius with a stroke, 2 four
 * corner radii, 3 four radii with a stroke. Other values apply only the colour. Every setter ends
 * by calling applyDrawable, so the background follows the last values given.
 */
package com.app.apackage.utils.statistical.rect;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.TextView;

import com.app.apackage.R;

import androidx.core.content.ContextCompat;

@SuppressLint("AppCompatCustomView")
public class CanvasT extends TextView {
    public int fillColor;
    public int strokeColor;
    public int cornerStyle;
    public int strokeWidth;
    public int angle;

    public float topLeftRadius, topRightRadius, bottomRightRadius, bottomLeftRadius;
    public GradientDrawable drawable;

    /**
     * Returns a new array on every call, with each corner's radius written twice for its x and y
     * values.
     */
    public final float[] getCornerRadii() {
        return new float[] {
                topLeftRadius, topLeftRadius, topRightRadius, topRightRadius,
                bottomRightRadius, bottomRightRadius, bottomLeftRadius, bottomLeftRadius
        };
    }

    /**
     * Only the field changes; call a setter afterwards for the new style to show.
     */
    public void setCornerStyle(int cornerStyle) {
        this.cornerStyle = cornerStyle;
    }

    /**
     * A stroke applied earlier is not removed by styles 0 and 2, because the drawable is reused
     * and those branches never touch the stroke.
     */
    public final void applyDrawable() {
        switch (cornerStyle) {
            case 0:             //  纯色圆角
                drawable.setCornerRadius(angle);
                break;

            case 1:             //  纯色圆角和描边
                drawable.setStroke(strokeWidth, strokeColor);
                drawable.setCornerRadius(angle);
                break;

            case 2:        //  纯色不规则圆角
                drawable.setCornerRadii(getCornerRadii());
                break;

            case 3:         //  纯色不规则圆角和描边
                drawable.setStroke(strokeWidth, strokeColor);
                drawable.setCornerRadii(getCornerRadii());
                break;
        }

        drawable.setColor(fillColor);
        drawable.setGradientType(GradientDrawable.RECTANGLE);
        setBackground(drawable);


    }

    /**
     * drawable is created by both constructors, and the setters need it.
     */
    public CanvasT(Context context) {
        super(context);
        // The background stays unset until a setter runs, because applyDrawable is not called
        // here.
        drawable = new GradientDrawable();
    }

    @SuppressLint("ResourceAsColor")
    public CanvasT(Context ctx, AttributeSet attrs) {
        super(ctx, attrs);
        // XML supplies only the fill colour, the style and the stroke colour; angle, strokeWidth
        // and the corner radii start at 0.
        TypedArray typedArray = ctx.obtainStyledAttributes(attrs, R.styleable.RectView);
        fillColor = typedArray.getColor(R.styleable.RectView_back_ground, getResources().getColor(R.color.background));
        cornerStyle = typedArray.getInt(R.styleable.RectView_corner_style, 0);
        strokeColor = typedArray.getColor(R.styleable.RectView_stroke_color, getResources().getColor(R.color.background));
        typedArray.recycle();
        drawable = new GradientDrawable();
        applyDrawable();
    }


    /**
     * Colour arguments are resource ids resolved through ContextCompat before they are stored;
     * sizes are pixels used as given.
     */
    public void setbackground(int color) {
        fillColor = ContextCompat.getColor(getContext(),color);
        applyDrawable();
    }

    public void setbackground(int color, int radiusAngle){
        fillColor = ContextCompat.getColor(getContext(),color);
        angle = radiusAngle;
        applyDrawable();
    }

    public void setstroke(int strokeColorId, int width){
        strokeColor =  ContextCompat.getColor(getContext(),strokeColorId);
        strokeWidth = width;
        applyDrawable();
    }

    public void setstroke(int radiusAngle,int strokeColorId, int width){
        angle = radiusAngle;
        strokeColor = ContextCompat.getColor(getContext(),strokeColorId);
        strokeWidth = width;
        applyDrawable();
    }

    /**
     * Same effect as changing angle through a setter: the uniform radius, used only under styles 0
     * and 1.
     */
    public void setbackgroundAngle(int angle){
        this.angle = angle;
        applyDrawable();
    }

    /**
     * Stores all four radii in one call, but the drawable uses them only under styles 2 and 3.
     */
    public void setbackground(int color, float topLeft,
                              float topRight, float bottomRight, float bottomLeft){
        fillColor = ContextCompat.getColor(getContext(),color);
        topLeftRadius = topLeft;
        topRightRadius = topRight;
        bottomRightRadius = bottomRight;
        bottomLeftRadius = bottomLeft;
        applyDrawable();
    }

    /**
     * The stroke and radii change together while the fill colour is kept; under style 0 or 2 the
     * new stroke is not applied.
     */
    public void setstroke(int strokeColorId, int width,
                          float topLeft, float topRight, float bottomRight, float bottomLeft){
        strokeColor = ContextCompat.getColor(getContext(),strokeColorId);
        strokeWidth = width;
        topLeftRadius = topLeft;
        topRightRadius = topRight;
        bottomRightRadius = bottomRight;
        bottomLeftRadius = bottomLeft;
        applyDrawable();
    }
}
