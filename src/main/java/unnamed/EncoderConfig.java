/*
 * Declares what an encoder configuration exposes: MIME type, profile, input timebase, and a
 * MediaFormat that may fail with InvalidConfigException.
 */
package unnamed;

import android.media.MediaFormat;

import androidx.camera.core.impl.Timebase;
import androidx.camera.video.internal.encoder.InvalidConfigException;

@RequiresApi(21)
public interface EncoderConfig {
    public static final int UNSPECIFIED = -1;

    @NonNull2
    MediaFormat getMediaFormat() throws InvalidConfigException;

    @NonNull2
    String getMimeType();

    int getProfile();

    @NonNull2
    Timebase getTimebase();
}
