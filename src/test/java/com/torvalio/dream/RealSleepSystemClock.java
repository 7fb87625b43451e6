/*
 * Replaces SystemClock.sleep in tests: on the main looper the call stays on Robolectric's paused
 * clock, and on any other thread it really waits the given milliseconds.
 */
package com.torvalio.dream;

import android.os.Looper;
import android.os.SystemClock;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowPausedSystemClock;

/**
 * Robolectric's clock, except that SystemClock.sleep off the main thread waits as on a device:
 * the app's background loops (marquees, tickers, polling) pause between turns instead of spinning.
 */
@Implements(value = SystemClock.class, isInAndroidSdk = false)
public class RealSleepSystemClock extends ShadowPausedSystemClock {
    @Implementation
    protected static void sleep(long millis) {
        // On the main thread the virtual clock moves instead, because a real wait there would
        // block the test itself.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            ShadowPausedSystemClock.sleep(millis);
            return;
        }
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            // The interrupt flag is set again so the sleeping thread's own loop can see it.
            Thread.currentThread().interrupt();
        }
    }
}
