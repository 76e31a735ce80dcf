/*
 * Static readers of options from an ImageOutputConfig. Each one wraps retrieveOption or
 * containsOption with a fixed option key and, where one is passed, a fallback value that is
 * returned when the option is not set.
 */
package unnamed;

import android.util.Size;

import androidx.annotation.Nullable;
import androidx.camera.core.impl.ImageOutputConfig;

import java.util.List;

public final class ImageOutputConfigHelper
{
    @Nullable
    public static Size getTargetResolution(ImageOutputConfig imageOutputConfig, Size defaultValue)
    {
        return imageOutputConfig.retrieveOption(ImageOutputConfig.j, defaultValue);
    }

    @Nullable
    public static Size getMaxResolution(ImageOutputConfig imageOutputConfig, Size defaultValue)
    {
        return imageOutputConfig.retrieveOption(ImageOutputConfig.k, defaultValue);
    }

    @Nullable
    public static List getSupportedResolutions(ImageOutputConfig imageOutputConfig, List defaultValue)
    {
        return imageOutputConfig.retrieveOption(ImageOutputConfig.l, defaultValue);
    }

    /**
     * Uses the single-argument retrieveOption, which has no fallback, so callers can first call
     * hasTargetRotation, which tests the same key g.
     */
    public static int getTargetRotation(ImageOutputConfig imageOutputConfig)
    {
        return imageOutputConfig.retrieveOption(ImageOutputConfig.g);
    }

    @Nullable
    public static Size getDefaultResolution(ImageOutputConfig imageOutputConfig, Size defaultValue)
    {
        return imageOutputConfig.retrieveOption(ImageOutputConfig.i, defaultValue);
    }

    /**
     * Reads key h with the given fallback, not the g used by getTargetRotation and
     * hasTargetRotation.
     */
    public static int getTargetRotationOr(ImageOutputConfig imageOutputConfig, int defaultValue)
    {
        return imageOutputConfig.retrieveOption(ImageOutputConfig.h, defaultValue);
    }

    public static boolean hasTargetRotation(ImageOutputConfig imageOutputConfig)
    {
        return imageOutputConfig.containsOption(ImageOutputConfig.g);
    }
}
