package unnamed;

import android.os.SystemClock;
import android.view.View;

import java.util.Map;
import java.util.WeakHashMap;

/** Lets a view's click through only when its last accepted click is at least an interval old. */
public class ClickThrottler {
    private static final ClickThrottler INSTANCE = new ClickThrottler();
    private final Map<View, Long> lastClicks = new WeakHashMap<>();

    public static ClickThrottler getInstance() {
        return INSTANCE;
    }

    /** True, and the click is counted, when the view was not accepted within intervalMs. */
    public synchronized boolean check(View view, int intervalMs) {
        long now = SystemClock.elapsedRealtime();
        Long last = lastClicks.get(view);
        if (last != null && now - last < intervalMs) return false;
        lastClicks.put(view, now);
        return true;
    }
}
