/*
 * Draws one bitmap at a moving point and slides it in a straight horizontal line from a start
 * point to past the left edge, then takes itself off screen. Callers set the start point, bitmap,
 * listener and click target, then call startAnimation. Each animator frame copies the interpolated
 * Point into position and requests a redraw, and onDraw paints the bitmap at that point. When the
 * animation ends, the view removes itself from its parent, passes clickTarget to the listener and
 * recycles the bitmap.
 */
package com.torvalio.dream.main.custom;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.view.View;
import android.view.ViewGroup;

import unnamed.PointEvaluator;
import unnamed.TopLevelFunctionKt;
import unnamed.ThreadUtils;

public class DanMuStarView extends View {
    public View clickTarget = null;
    public PointEvaluator evaluator;

    public ValueAnimator animator;
    public ClickListener listener;


    public Point startPoint;
    public Point endPoint;
    public Point position;

    public Bitmap bitmap;

    @FunctionalInterface
    public interface ClickListener {
        void onClick(View view);
    }

    public DanMuStarView(Context context) {
        super(context);
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    /**
     * position must already exist, which setstartpoint ensures. The redraw is posted through
     * ThreadUtils rather than invalidated directly.
     */
    public final void updatePosition(ValueAnimator animator) {
        Point endPoint = (Point) animator.getAnimatedValue();
        position.x = endPoint.x;
        position.y = endPoint.y;
        ThreadUtils.post(this::invalidate);
    }


    @SuppressLint("WrongConstant")
    public void startAnimation(int roadPath) {
        // Without a start point nothing is animated and no end callback ever fires.
        if (startPoint == null) return;
        int holeRadius = TopLevelFunctionKt.scaleWidthToInt(2f);
        // Moves from the start point to past the left edge
        endPoint = new Point(-roadPath - 100, startPoint.y);
        evaluator = new PointEvaluator(holeRadius);
        animator = ValueAnimator.ofObject(evaluator, startPoint, endPoint);
        animator.addUpdateListener(animation -> updatePosition(animation));
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                ViewGroup parent = (ViewGroup) getParent();
                if (parent != null) {
                    parent.removeView(DanMuStarView.this);
                }
                if (listener != null) {
                    listener.onClick(clickTarget);
                }
                if (null != bitmap) {
                    if (!bitmap.isRecycled()) {
                        bitmap.recycle();
                        bitmap = null;
                    }
                }
                System.gc();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        // The whole path takes 50 seconds, whatever roadPath is.
        animator.setDuration(50000);
        animator.start();
    }

    @Override
    @SuppressLint("DrawAllocation")
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Skipping a null or recycled bitmap keeps drawing from failing after the end callback has
        // recycled it.
        if (null == bitmap || bitmap.isRecycled()) return;
            canvas.drawBitmap(bitmap, position.x, position.y, new Paint());

    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
    }

    public void setListener(ClickListener listener) {
        this.listener = listener;
    }

    /** position is a copy of startPoint: the animator keeps startPoint as the start of its line. */
    public void setstartpoint(Point point) {
        this.startPoint = point;
        position = new Point(point);
    }


    /**
     * Removes the view at once, without waiting for the animation to finish.
     */
    public void setClean() {
        ((ViewGroup) getParent()).removeView(this);
    }

    public void setClickTarget(View target) {
        this.clickTarget = target;
    }
}
