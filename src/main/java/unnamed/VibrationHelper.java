/*
 * Vibrates the device in a fixed pattern after a short delay unless music is playing, through one
 * process-wide instance from getInstance. setRepeat must run before vibrateIfSilent or cancel,
 * because it is the only place the vibrator field is set. The context from the first getInstance
 * call is kept, and later calls ignore theirs.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.media.AudioManager;
import android.os.Vibrator;

import java.util.concurrent.TimeUnit;

@SuppressLint("MissingPermission")
public class VibrationHelper {
    public static VibrationHelper instance;
    public Context context;
    /**
     * Index in the pattern to repeat from; -1 plays it once.
     */
    public int repeat = -1;
    public Vibrator vibrator;

    public VibrationHelper(Context context) {
        this.context = context;
    }

    public static VibrationHelper getInstance(Context context) {
        // Checks again inside the lock so two threads arriving together don't each create a
        // helper.
        if (instance == null) {
            synchronized (VibrationHelper.class) {
                if (instance == null) {
                    instance = new VibrationHelper(context);
                }
            }
        }
        return instance;
    }

    public VibrationHelper setRepeat(int repeat) {
        // 0 is mapped to -1, so setRepeat(0) plays the pattern once. Any other value, e.g. 2, is
        // used as the repeat index.
        this.repeat = repeat == 0 ? -1 : repeat;
        this.vibrator = (Vibrator) this.context.getSystemService(Context.VIBRATOR_SERVICE);
        return this;
    }

    public boolean isMusicPlaying() {
        AudioManager audioManager = (AudioManager) this.context.getSystemService(Context.AUDIO_SERVICE);
        return audioManager != null && audioManager.isMusicActive();
    }

    public void vibrateIfSilent() {
        if (isMusicPlaying()) {
            return;
        }
        // Music is checked now, not when the task fires. The 500 ms wait runs on the shared
        // DeviceInfo scheduler, so vibration starts from that scheduler.
        DeviceInfo.scheduler.schedule(new Runnable() {
            @Override
            public void run() {
                // Alternating off and on durations in ms: wait 100, vibrate 400, wait 100, vibrate
                // 400.
                long[] pattern = {100, 400, 100, 400};
                VibrationHelper.this.vibrator.vibrate(pattern, VibrationHelper.this.repeat);
            }
        }, 500L, TimeUnit.MILLISECONDS);
    }

    public void cancel() {
        this.vibrator.cancel();
    }
}
