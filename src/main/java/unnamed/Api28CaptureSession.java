/*
 * Sends burst, repeating-burst, single-repeating and single capture calls straight to the
 * Executor-based CameraCaptureSession methods that the platform added in API level 28, so the
 * callbacks run on the given executor. Each method returns the platform's capture sequence ID and
 * lets CameraAccessException propagate unchanged.
 */
package unnamed;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;

import java.util.List;
import java.util.concurrent.Executor;

/**
 * Every method here calls platform methods that exist only from API 28, so instances must be
 * created only on such devices.
 */
@RequiresApi(28)
public class Api28CaptureSession extends CaptureSession {

    @Override
    public int captureBurst(@NonNull2 List<CaptureRequest> requests, @NonNull2 Executor executor, @NonNull2 CameraCaptureSession.CaptureCallback listener) throws CameraAccessException {
        return session.captureBurstRequests(requests, executor, listener);
    }

    @Override
    public int setRepeatingBurst(@NonNull2 List<CaptureRequest> requests, @NonNull2 Executor executor, @NonNull2 CameraCaptureSession.CaptureCallback listener) throws CameraAccessException {
        return session.setRepeatingBurstRequests(requests, executor, listener);
    }

    @Override
    public int setSingleRepeating(@NonNull2 CaptureRequest request, @NonNull2 Executor executor, @NonNull2 CameraCaptureSession.CaptureCallback listener) throws CameraAccessException {
        return session.setSingleRepeatingRequest(request, executor, listener);
    }

    @Override
    public int captureSingle(@NonNull2 CaptureRequest request, @NonNull2 Executor executor, @NonNull2 CameraCaptureSession.CaptureCallback listener) throws CameraAccessException {
        return session.captureSingleRequest(request, executor, listener);
    }

    public Api28CaptureSession(@NonNull2 CameraCaptureSession session) {
        super(session, null);
    }
}
