/*
 * Camera-facing interface for API 21 and up that hands out a CameraControl, a j70 state object and
 * an ordered set of CameraInternal instances, and lets a camera config be read and replaced.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.annotation.RestrictTo;
import androidx.camera.core.CameraControl;
import androidx.camera.core.impl.CameraInternal;

import java.util.LinkedHashSet;

@RequiresApi(21)
public interface CameraInfoHolder {
    @NonNull
    CameraControl getCameraControl();

    @NonNull
    j70 getCameraState();

    @RestrictTo({RestrictTo.Scope.LIBRARY_GROUP})
    void setCameraConfig(@Nullable androidx.camera.core.impl.h cameraConfig);

    @RestrictTo({RestrictTo.Scope.LIBRARY_GROUP})
    @NonNull
    LinkedHashSet<CameraInternal> getCameraInternals();

    /**
     * The default answers true for every argument list, including an empty one; implementations
     * may override it to refuse.
     */
    @RestrictTo({RestrictTo.Scope.LIBRARY_GROUP})
    default boolean isUseCaseSupported(@NonNull androidx.camera.core.n... useCases) {
        return true;
    }

    @RestrictTo({RestrictTo.Scope.LIBRARY_GROUP})
    @NonNull
    androidx.camera.core.impl.h getCameraConfig();
}
