package unnamed;

import androidx.annotation.Nullable;

/**
 * Reads settings of a target using a given {@link CameraTargetOptions}.
 */
public final class PreferenceReader {

    /**
     * Reads the setting associated to a key.
     *
     * @param options
     *     Options that define the location where the setting is found.
     * @param key
     *     The name of the setting to get.
     *
     * @return The value of the setting, if any, or {@code null} otherwise.
     */
    @Nullable
	public static String readSetting(CameraTargetOptions options, String key) {
		// Always reads from the TARGET_NAME target. The result is null when the setting is
		// missing.
		return options.retrieveOption(CameraTargetOptions.TARGET_NAME, key);
    }

}
