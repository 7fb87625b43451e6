/*
 * Fades a view in or out by animating its alpha over the configured duration on a hardware layer,
 * or hides it at once by setting alpha to zero.
 */
package unnamed;

import android.view.View;

public class FadeAnimator extends x85 {

    public FadeAnimator(View view, int duration) {
        super(view, duration);
    }

    @Override
    public void fadeOut() {
        // While hiding is blocked, no fade-out starts and alpha stays at its current value.
        if (hideBlocked) {
            return;
        }

        // The fade-out animator passes through the inherited f before starting, a step that fadeIn
        // skips.
        f(target.animate()
                .alpha(0)
                .setDuration(animationDuration)
                .withLayer())
                .start();
    }

    @Override
    public void fadeIn() {
        target.animate()
                .alpha(1)
                .setDuration(animationDuration)
                .withLayer()
                .start();
    }

    @Override
    public void hideImmediately() {
        target.setAlpha(0);
    }
}
