/*
 * Declares the contract for a camera capture session. An implementation holds a nullable
 * SessionConfig and a list of pending CaptureConfigs, opens the session on a CameraDevice through
 * a SessionOpener, and sends or cancels capture requests. openSession and release report
 * completion through a ListenableFuture rather than by blocking.
 */
package unnamed;

import android.hardware.camera2.CameraDevice;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.camera.core.impl.CaptureConfig;
import androidx.camera.core.impl.DeferrableSurface;
import androidx.camera.core.impl.SessionConfig;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.List;
import java.util.Map;

@RequiresApi(21)
public interface CaptureSession {

    @Nullable
    SessionConfig getSessionConfig();

    void setSessionConfig(@Nullable SessionConfig sessionConfig);

    @NonNull
    List<CaptureConfig> getCaptureConfigs();

    /**
     * Timestamps are keyed by DeferrableSurface, the same surface type the session and capture
     * configs refer to.
     */
    void setSurfaceTimestamps(@NonNull Map<DeferrableSurface, Long> surfaceTimestamps);

    @NonNull
    ListenableFuture<Void> openSession(
            @NonNull SessionConfig sessionConfig,
            @NonNull CameraDevice device,
            @NonNull SessionOpener opener);

    /**
     * The boolean selects whether in-flight requests are aborted; completion is signalled through
     * the returned future.
     */
    @NonNull
    ListenableFuture<Void> release(boolean abortInFlight);

    void issueCaptureRequests(@NonNull List<CaptureConfig> captureConfigs);

    void cancelIssuedRequests();

    void close();
}
