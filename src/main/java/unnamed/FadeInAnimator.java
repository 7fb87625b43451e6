/*
 * Builds ObjectAnimators that fade a view's alpha from startAlpha up to 1.0 over a fixed duration
 * with linear timing. The mask constructor supplies defaults of 300 ms and start alpha 0 for each
 * argument whose bit is set, and the shorter constructors route through it.
 */
package unnamed;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.LinearInterpolator;

public final class FadeInAnimator implements AnimationFactory {
   public final long duration;
   @bf4
   public final LinearInterpolator interpolator;
   public final float startAlpha;
   @bf4
   public static final FadeInAnimator.Companion Companion = new FadeInAnimator.Companion(null);
   public static final float DEFAULT_START_ALPHA = 0.0F;

   @Override
   @bf4
   public Animator createAnimator(@bf4 View view) {
      ObjectAnimator animator = ObjectAnimator.ofFloat(view, "alpha", new float[]{this.startAlpha, 1.0F});
      animator.setDuration(this.duration);
      animator.setInterpolator(this.interpolator);
      return animator;
   }

   @c63
   public FadeInAnimator() {
      this(0L, 0.0F, 3, null);
   }

   @c63
   public FadeInAnimator(long duration) {
      this(duration, 0.0F, 2, null);
   }

   @c63
   public FadeInAnimator(long duration, float startAlpha) {
      this.duration = duration;
      this.startAlpha = startAlpha;
      // One interpolator per instance, reused by every animator this instance creates.
      this.interpolator = new LinearInterpolator();
   }

   // Bits set in mask replace the matching argument with its default.
   public FadeInAnimator(long duration, float startAlpha, int mask, f41 marker) {
      // Bit 1 defaults the duration and bit 2 the start alpha: new FadeInAnimator() passes mask 3,
      // giving 300 ms from alpha 0.0, while FadeInAnimator(500) passes mask 2, giving 500 ms from
      // alpha 0.0.
      this((mask & 1) != 0 ? 300L : duration, (mask & 2) != 0 ? 0.0F : startAlpha);
   }

   public static final class Companion {
      public Companion() {
      }

      public Companion(f41 marker) {
         this();
      }
   }
}
