/*
 * Slides a popup view in and out along the axis chosen by popupAnimation, by changing its
 * translation. initAnimator must run before the first show. It records the current translation as
 * the shown position, pushes the view just past the matching edge of its parent, and records that
 * as the hidden position. animateShow animates back to the shown value, while animateDismiss
 * recomputes the off-screen target from the current layout. Any other animation value leaves the
 * view untouched.
 */
package unnamed;

import android.view.View;
import android.view.ViewPropertyAnimator;

import com.lxj.xpopup.enums.PopupAnimation;

/**
 * <p>说明 移动动画
 */

public class TranslatePopupAnimator extends BasePopupAnimator {
    public float hideTranslationX;
    public float hideTranslationY;
    public float showTranslationX;
    public float showTranslationY;

    //============move
    private void moveOffScreen() {
        // Adds the current translation so the view ends just outside the parent whatever its
        // starting offset. For example, parent height 1920, top 1500 and translationY 0 give 420,
        // which places the top edge at 1920.
        switch (popupAnimation) {
            case TranslateFromBottom:
                target.setTranslationY(((View) target.getParent()).getMeasuredHeight() - target.getTop() + target.getTranslationY());
                break;
            case TranslateFromTop:
                target.setTranslationY(-target.getBottom() + target.getTranslationY());
                break;
            case TranslateFromRight:
                target.setTranslationX(((View) target.getParent()).getMeasuredWidth() - target.getLeft() + target.getTranslationX());
                break;
            case TranslateFromLeft:
                target.setTranslationX(-target.getRight() + target.getTranslationX());
                break;
            default:
                break;
        }
    }

    @Override
    public void animateShow() {
        // Repeated show calls during a running slide are ignored.
        if (isAnimating) return;
        ViewPropertyAnimator ani = null;
        switch (popupAnimation) {
            case TranslateFromBottom:
            case TranslateFromTop:
                ani = target.animate().translationY(showTranslationY);
                break;
            case TranslateFromRight:
            case TranslateFromLeft:
                ani = target.animate().translationX(showTranslationX);
                break;
            default:
                break;

        }
        if (ani != null) {
            // Shows run at 80% of animationDuration, truncated to whole milliseconds: 301 gives
            // 240.
            observeAnimator(ani.setInterpolator(new PopupInterpolator())
                    .setDuration((long) (animationDuration * 0.8))
                    .withLayer())
                    .start();
        }
    }

    @Override
    public void animateDismiss() {
        // Has no isAnimating check and does not go through observeAnimator. A dismiss can
        // therefore start during a show, and the new translation animation replaces the running
        // one.
        ViewPropertyAnimator ani = null;
        switch (popupAnimation) {
            case TranslateFromBottom:
                // Unlike moveOffScreen, this does not add the current translation, so the target
                // is measured from the laid-out position.
                hideTranslationY = ((View) target.getParent()).getMeasuredHeight() - target.getTop();
                ani = target.animate().translationY(hideTranslationY);
                break;
            case TranslateFromTop:
                hideTranslationY = -target.getBottom();
                ani = target.animate().translationY(hideTranslationY);
                break;
            case TranslateFromRight:
                hideTranslationX = ((View) target.getParent()).getMeasuredWidth() - target.getLeft();
                ani = target.animate().translationX(hideTranslationX);
                break;
            case TranslateFromLeft:
                hideTranslationX = -target.getRight();
                ani = target.animate().translationX(hideTranslationX);
                break;
            default:
                break;

        }
        if (ani != null) {
            ani.setInterpolator(new PopupInterpolator())
                    .setDuration(animationDuration)
                    .withLayer()
               .start();
        }
        new StringBuilder().append("start: ").append(target.getTranslationY()).append("  endy: ").append(showTranslationY);
    }

    /**
     * 记录显示时的位置，然后移出屏幕并记录隐藏时的位置
     */
    @Override
    public void initAnimator() {
        if (!isInitialized) {
            showTranslationX = target.getTranslationX();
            showTranslationY = target.getTranslationY();
            moveOffScreen();
            hideTranslationX = target.getTranslationX();
            hideTranslationY = target.getTranslationY();
        }
    }

    public TranslatePopupAnimator(View targetView, int animationDuration, PopupAnimation popupAnimation) {
        super(targetView, animationDuration, popupAnimation);
    }
}
