/*
 * Builds an audio encoder configuration from fixed default values when no better bitrate is
 * chosen. Channel count and sample rate come from the audio settings, and the bitrate is derived
 * from a default and bounded by the audio spec. The constructor only stores its five inputs. get()
 * reads the settings and the spec's bitrate range on every call, so each result follows their
 * current values.
 */
package unnamed;

import android.util.Range;

import androidx.camera.core.impl.Timebase;
import androidx.camera.video.AudioSpec;

@RequiresApi(21)
public final class AudioEncoderConfigDefaultResolver implements ValueProvider2<AudioEncoderConfig> {
    /**
     * Starting bitrate, adjusted in get() before use.
     */
    public static final int DEFAULT_BITRATE = 156000;
    public static final int DEFAULT_CHANNEL_COUNT = 2;
    public static final int DEFAULT_SAMPLE_RATE = 48000;
    public final AudioSpec audioProfile;
    public final String mimeType;
    public final int profile;
    public final Timebase timebase;
    public final AudioSettings sourceResolver;
    public static final String TAG = "AudioEncCfgDefaultRslvr";

    public AudioEncoderConfigDefaultResolver(@NonNull2 String mimeType, int profile, @NonNull2 Timebase timebase, @NonNull2 AudioSpec audioProfile, @NonNull2 AudioSettings sourceResolver) {
        this.mimeType = mimeType;
        this.profile = profile;
        this.timebase = timebase;
        this.audioProfile = audioProfile;
        this.sourceResolver = sourceResolver;
    }

    @Override
    @NonNull2
    public AudioEncoderConfig get() {
        Range<Integer> bitrateRange = this.audioProfile.getBitrate();
        Logger.d(TAG, "Using fallback AUDIO bitrate");
        // Passes the default bitrate, the source's channel count and sample rate next to the
        // literal defaults 2 and 48000, and the spec's allowed range, to get the final bitrate.
        int bitrate = AudioConfigUtil.scaleAndClampBitrate(DEFAULT_BITRATE, this.sourceResolver.getChannelCount(), 2, this.sourceResolver.getSampleRate(), 48000, bitrateRange);
        return AudioEncoderConfig.builder().setMimeType(this.mimeType).setProfile(this.profile).setInputTimebase(this.timebase).setChannelCount(this.sourceResolver.getChannelCount()).setSampleRate(this.sourceResolver.getSampleRate()).setBitrate(bitrate).build();
    }
}
