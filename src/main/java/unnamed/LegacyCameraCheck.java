package unnamed;

import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraMetadata;

/**
 * Checks whether a camera reports legacy hardware support.
 */
@RequiresApiLevel(21)
public class LegacyCameraCheck implements DeviceFilter {
	/**
	 * @param characteristics characteristics of the camera
	 * @return true if device uses legacy hardware support
	 */
	public static boolean isLegacyHardware(@NonNull2 CameraCharacteristicsWrapper characteristics) {
		Integer hardwareLevel = characteristics.get(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL);
		// The key may be unreported, so null is checked first, because unboxing null for the
		// comparison would throw.
		return hardwareLevel != null && hardwareLevel == CameraMetadata.INFO_SUPPORTED_HARDWARE_LEVEL_LEGACY;
	}
}
