/*
 * Paints its own background with one GradientDrawable built from a fill color, an optional stroke,
 * and either one uniform corner radius or four separate ones. Every setter stores its values in
 * the public fields, turning color resource IDs into ARGB values with ContextCompat. It then calls
 * updateDrawable, which uses cornerStyle to pick which fields apply and installs the drawable as
 * the background. The XML constructor reads fill color, stroke color and corner style from the
 * RectView attributes. The one-argument constructor only creates the drawable, so no background is
 * set until a setter runs.
 */
package com.app.apackage.utils.statistical.rect;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;

import com.app.apackage.R;

import androidx.core.content.ContextCompat;

/** 带圆角、描边背景的 View */
public class CanvasUtil extends View {

    public int backgroundColor; // 背景颜色
    public int strokeColor; // 边框颜色
    public int strokeWidth; // 边框宽度
    public int cornerRadius; // 圆角大小
    /**
     * Selects a branch in updateDrawable. Any value outside 0–3 matches no case, so only the fill
     * color and shape are applied.
     */
    public int cornerStyle; // 圆角样式（0-3）

    /**
     * These four radii apply only when cornerStyle is 2 or 3. getCornerRadii turns each into an
     * x/y pair.
     */
    public float cornerRadiusTopLeft; // 左上角圆角大小
    public float cornerRadiusTopRight; // 右上角圆角大小
    public float cornerRadiusBottomRight; // 右下角圆角大小
    public float cornerRadiusBottomLeft; // 左下角圆角大小

    public GradientDrawable shapeDrawable;

    public CanvasUtil(Context context) {
        super(context);
        shapeDrawable = new GradientDrawable();
    }

    @SuppressLint("ResourceAsColor")
    public CanvasUtil(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Every attribute must be read before recycle below, because the TypedArray may not be
        // used after it is recycled.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RectView);

        // If an attribute is absent, both colors fall back to R.color.background. The one-argument
        // constructor never reads attributes, so it leaves cornerStyle at 0.
        backgroundColor = typedArray.getColor(R.styleable.RectView_back_ground, getResources().getColor(R.color.background));
        cornerStyle = typedArray.getInt(R.styleable.RectView_corner_style, 0);
        strokeColor = typedArray.getColor(R.styleable.RectView_stroke_color, getResources().getColor(R.color.background));

        typedArray.recycle();

        // The drawable is created after the attributes are read, so the first updateDrawable
        // already sees them.
        shapeDrawable = new GradientDrawable();
        updateDrawable();
    }

    /** 设置背景颜色 */
    public void setbackground(int backgroundColor) {
        // The argument is a color resource ID, not an ARGB value. ContextCompat.getColor resolves
        // it and throws Resources.NotFoundException for an unknown ID.
        this.backgroundColor = ContextCompat.getColor(getContext(), backgroundColor);
        updateDrawable();
    }

    /** 设置描边颜色和宽度 */
    public void setstroke(int stroke_color, int stroke_width) {
        this.strokeColor = ContextCompat.getColor(getContext(), stroke_color);
        this.strokeWidth = stroke_width;
        updateDrawable();
    }

    /** 设置背景（颜色、圆角） */
    public void setbackground(int backgroundColor, int cornerRadius) {
        this.backgroundColor = ContextCompat.getColor(getContext(), backgroundColor);
        // The uniform cornerRadius is used only when cornerStyle is 0 or 1. With style 2 or 3 it
        // is stored but has no effect.
        this.cornerRadius = cornerRadius;
        updateDrawable();
    }

    /** 设置描边（圆角、描边颜色、描边宽度） */
    public void setstroke(int cornerRadius, int stroke_color, int stroke_width) {
        this.cornerRadius = cornerRadius;
        this.strokeColor = ContextCompat.getColor(getContext(), stroke_color);
        this.strokeWidth = stroke_width;
        updateDrawable();
    }

    /** 设置背景（单独 可控四边圆角） */
    public void setbackground(int backgroundColor, float cornerRadiusTopLeft,
                              float cornerRadiusTopRight,
                              float cornerRadiusBottomRight,
                              float cornerRadiusBottomLeft){

        this.backgroundColor = ContextCompat.getColor(getContext(), backgroundColor);
        this.cornerRadiusTopLeft = cornerRadiusTopLeft;
        this.cornerRadiusTopRight = cornerRadiusTopRight;
        this.cornerRadiusBottomRight = cornerRadiusBottomRight;
        this.cornerRadiusBottomLeft = cornerRadiusBottomLeft;
        updateDrawable();
    }

    /** 设置背景颜色、描边宽度（单独 可控四边圆角） */
    public void setstroke(int stroke_color,
                          int stroke_width,
                          float cornerRadiusTopLeft,
                          float cornerRadiusTopRight,
                          float cornerRadiusBottomRight,
                          float cornerRadiusBottomLeft){
        this.backgroundColor = ContextCompat.getColor(getContext(), stroke_color);
        this.strokeWidth = stroke_width;
        this.cornerRadiusTopLeft = cornerRadiusTopLeft;
        this.cornerRadiusTopRight = cornerRadiusTopRight;
        this.cornerRadiusBottomRight = cornerRadiusBottomRight;
        this.cornerRadiusBottomLeft = cornerRadiusBottomLeft;
        updateDrawable();

    }

    /** 0：统一圆角；1：统一圆角+描边；2：四角单独圆角；3：四角单独圆角+描边 */
    public final void updateDrawable() {
        // A stroke is applied only in styles 1 and 3. For example, style 2 with radii 8, 8, 0, 0
        // gives rounded top corners, square bottom corners and no stroke.
        switch (cornerStyle) {
            case 0:
                shapeDrawable.setCornerRadius(cornerRadius);
                break;
            case 1:
                shapeDrawable.setStroke(strokeWidth, strokeColor);
                shapeDrawable.setCornerRadius(cornerRadius);
                break;
            case 2:
                shapeDrawable.setCornerRadii(getCornerRadii());
                break;
            case 3:
                shapeDrawable.setStroke(strokeWidth, strokeColor);
                shapeDrawable.setCornerRadii(getCornerRadii());
                break;
        }

        // The fill color and rectangle type are applied after the corner and stroke steps,
        // whichever style was chosen.
        shapeDrawable.setColor(backgroundColor);
        shapeDrawable.setGradientType(GradientDrawable.RECTANGLE);

        setBackground(shapeDrawable);
    }

    /**
     * Returns eight values as x/y radius pairs, clockwise from top-left, which is the layout
     * setCornerRadii expects. Each corner is circular because x equals y, so a top-left radius of
     * 12 starts the array as 12, 12.
     */
    public final float[] getCornerRadii() {
        return new float[]{
                cornerRadiusTopLeft, cornerRadiusTopLeft, // 左上角
                cornerRadiusTopRight, cornerRadiusTopRight, // 右上角
                cornerRadiusBottomRight, cornerRadiusBottomRight, // 右下角
                cornerRadiusBottomLeft, cornerRadiusBottomLeft, // 左下角
        };
    }
}
