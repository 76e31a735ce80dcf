/*
 * Each helper passes one fixed key constant of the options type, with the caller's fallback, to
 * options.f and returns the result. The helpers differ only in the key and the value type.
 */
package unnamed;

import androidx.annotation.Nullable;
import androidx.camera.core.CameraSelector;

/**
 * Reads options of a camera configuration, falling back to the given value when an option is not set.
 */
public final class CameraConfigOptions {

	@Nullable
	public static CameraSelector getCameraSelector(androidx.camera.core.impl.f0 options, CameraSelector valueIfMissing) {
		return options.f(androidx.camera.core.impl.f0.r, valueIfMissing);
	}

	@Nullable
	public static androidx.camera.core.impl.n.b getBuilderOption(androidx.camera.core.impl.f0 options, androidx.camera.core.impl.n.b valueIfMissing) {
		return options.f(androidx.camera.core.impl.f0.p_2, valueIfMissing);
	}

	@Nullable
	public static androidx.camera.core.impl.n getUseCaseConfig(androidx.camera.core.impl.f0 options, androidx.camera.core.impl.n valueIfMissing) {
		return options.f(androidx.camera.core.impl.f0.n, valueIfMissing);
	}

	@Nullable
	public static androidx.camera.core.impl.b0 getSessionConfig(androidx.camera.core.impl.f0 options, androidx.camera.core.impl.b0 valueIfMissing) {
		return options.f(androidx.camera.core.impl.f0.m, valueIfMissing);
	}

	@Nullable
	public static androidx.camera.core.impl.b0.d getSessionOption(androidx.camera.core.impl.f0 options,
			androidx.camera.core.impl.b0.d valueIfMissing) {
		return options.f(androidx.camera.core.impl.f0.o, valueIfMissing);
	}

	/**
	 * The only helper with a primitive return. The result is unboxed with intValue(), so a null
	 * result would throw NullPointerException.
	 */
	public static int getIntOption(androidx.camera.core.impl.f0 options, int valueIfMissing) {
		return options.f(androidx.camera.core.impl.f0.q, valueIfMissing).intValue();
	}
}
