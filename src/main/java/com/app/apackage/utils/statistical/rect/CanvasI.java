/*
 * An ImageView whose background is a rectangle GradientDrawable built from public fields.
 * cornerStyle chooses the shape: 0 uses one radius (angle) for every corner, 1 adds a stroke, 2
 * uses four corner radii, and 3 uses those radii with a stroke. Any other style sets neither radii
 * nor stroke. Each setter stores its values and calls applyDrawable, which writes them into the
 * one drawable and sets it as the background again.
 */
package com.app.apackage.utils.statistical.rect;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.app.apackage.R;

import androidx.core.content.ContextCompat;

@SuppressLint("AppCompatCustomView")
public class CanvasI extends ImageView {
    public int fillColor;
    public int strokeColor;
    public int cornerStyle;
    public int strokeWidth;
    public int angle;
    public float topLeftRadius, topRightRadius, bottomRightRadius, bottomLeftRadius;
    public GradientDrawable drawable;

    /**
     * GradientDrawable takes eight values, an x and a y radius per corner in the order top-left,
     * top-right, bottom-right, bottom-left. Each corner gets its value twice, so the corner is a
     * circular arc.
     */
    public final float[] getCornerRadii() {
        return new float[] {
                topLeftRadius, topLeftRadius, topRightRadius, topRightRadius,
                bottomRightRadius, bottomRightRadius, bottomLeftRadius, bottomLeftRadius
        };
    }

    /**
     * Settings persist on the shared drawable: a stroke applied under style 1 or 3 stays in place
     * if cornerStyle later becomes 0 or 2, since those cases never set the stroke.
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
     * Both constructors create drawable, which the setters need.
     */
    public CanvasI(Context context) {
        super(context);
        // No background is set here. It first appears when a setter runs, and fillColor and
        // strokeColor are still colour value 0 at that point.
        drawable = new GradientDrawable();
    }

    @SuppressLint("ResourceAsColor")
    public CanvasI(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The stroke width and the four corner radii are not read from XML. Styles 1 and 3 start
        // with strokeWidth 0, and styles 2 and 3 start with square corners until a setter supplies
        // values.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RectView);
        fillColor = typedArray.getColor(R.styleable.RectView_back_ground, getResources().getColor(R.color.background));
        cornerStyle = typedArray.getInt(R.styleable.RectView_corner_style, 0);
        strokeColor = typedArray.getColor(R.styleable.RectView_stroke_color, getResources().getColor(R.color.background));
        angle = typedArray.getInt(R.styleable.RectView_radius_angle, 0);
        typedArray.recycle();
        drawable = new GradientDrawable();
        // drawable must be created before this call, since applyDrawable uses it on every branch.
        applyDrawable();
    }


    /**
     * Colour arguments to these setters are resource ids resolved through ContextCompat; radius
     * and width arguments are used as given, in pixels.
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

    public void setAngle(int radiusAngle){
        angle = radiusAngle;
        applyDrawable();
    }

    /**
     * The four radii take effect only when cornerStyle is 2 or 3. Under 0 or 1 they are stored,
     * but the single angle shapes the corners.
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
     * The argument is stored as the uniform corner radius, exactly as setAngle stores it.
     */
    public void setbackgroundAngle(int color){
        angle = color;
        applyDrawable();
    }

    /**
     * Sets the stroke and the per-corner radii but leaves the fill colour unchanged; the stroke
     * shows only under style 1 or 3.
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
