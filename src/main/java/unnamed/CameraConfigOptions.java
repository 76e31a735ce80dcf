/*
 * Static helpers that each read one option from a CameraX UseCaseConfig through retrieveOption.
 * Each returns the caller's valueIfMissing when that option is not set in the config.
 */
package unnamed;

import androidx.annotation.Nullable;
import androidx.camera.core.CameraSelector;

/**
 * Reads options of a camera configuration, falling back to the given value when an option is not set.
 */
public final class CameraConfigOptions {

	/**
	 * Nullable because valueIfMissing may itself be null and is returned unchanged when the
	 * selector option is unset.
	 */
	@Nullable
	public static CameraSelector getCameraSelector(androidx.camera.core.impl.UseCaseConfig<?> options, CameraSelector valueIfMissing) {
		return options.retrieveOption(androidx.camera.core.impl.UseCaseConfig.OPTION_CAMERA_SELECTOR, valueIfMissing);
	}

	/**
	 * Reads OPTION_CAPTURE_CONFIG_UNPACKER, the capture config option unpacker, and falls back to
	 * valueIfMissing.
	 */
	@Nullable
	public static androidx.camera.core.impl.CaptureConfig.OptionUnpacker getBuilderOption(androidx.camera.core.impl.UseCaseConfig<?> options, androidx.camera.core.impl.CaptureConfig.OptionUnpacker valueIfMissing) {
		return options.retrieveOption(androidx.camera.core.impl.UseCaseConfig.OPTION_CAPTURE_CONFIG_UNPACKER, valueIfMissing);
	}

	/**
	 * Reads OPTION_DEFAULT_CAPTURE_CONFIG and returns a CaptureConfig rather than a use case
	 * config.
	 */
	@Nullable
	public static androidx.camera.core.impl.CaptureConfig getUseCaseConfig(androidx.camera.core.impl.UseCaseConfig<?> options, androidx.camera.core.impl.CaptureConfig valueIfMissing) {
		return options.retrieveOption(androidx.camera.core.impl.UseCaseConfig.OPTION_DEFAULT_CAPTURE_CONFIG, valueIfMissing);
	}

	@Nullable
	public static androidx.camera.core.impl.SessionConfig getSessionConfig(androidx.camera.core.impl.UseCaseConfig<?> options, androidx.camera.core.impl.SessionConfig valueIfMissing) {
		return options.retrieveOption(androidx.camera.core.impl.UseCaseConfig.OPTION_DEFAULT_SESSION_CONFIG, valueIfMissing);
	}

	/**
	 * Reads OPTION_SESSION_CONFIG_UNPACKER.
	 */
	@Nullable
	public static androidx.camera.core.impl.SessionConfig.OptionUnpacker getSessionOption(androidx.camera.core.impl.UseCaseConfig<?> options,
			androidx.camera.core.impl.SessionConfig.OptionUnpacker valueIfMissing) {
		return options.retrieveOption(androidx.camera.core.impl.UseCaseConfig.OPTION_SESSION_CONFIG_UNPACKER, valueIfMissing);
	}

	/**
	 * Reads OPTION_SURFACE_OCCUPANCY_PRIORITY. The int default is boxed for retrieveOption and the
	 * result is unboxed by intValue(), so a null result would throw NullPointerException.
	 */
	public static int getIntOption(androidx.camera.core.impl.UseCaseConfig<?> options, int valueIfMissing) {
		return options.retrieveOption(androidx.camera.core.impl.UseCaseConfig.OPTION_SURFACE_OCCUPANCY_PRIORITY, valueIfMissing).intValue();
	}
}
