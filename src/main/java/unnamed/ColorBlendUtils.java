package unnamed;

import android.graphics.Color;

import androidx.annotation.ColorInt;
import androidx.annotation.IntRange;

public final class ColorBlendUtils {
    static {
        new ThreadLocal<>();
    }

    // Combines two alpha values as in alpha compositing
    public static int combineAlpha(int color1, int color2) {
        return 255 - ((0xFF - color1) * (0xFF - color2)) / 0xFF;

    }

    /* Linear interpolation for color channels */
    public static int blendChannel(int color1, int alpha1, int color2, int alpha2, int alpha) {
        // Guards the division below when both inputs are fully transparent.
        if (alpha == 0) {
            return 0;
        }
        // color1 is the top layer; color2 only shows through what color1 leaves uncovered.
        return (color1 * 255 * alpha1 + color2 * alpha2 * (255 - alpha1)) / (alpha * 255);
    }

    /**
     * Composite two potentially translucent colors over each other and returns the result.
     */
    public static int blendColors(@ColorInt int color1, @ColorInt int color2) {
        int alpha2 = Color.alpha(color2);
        int alpha1 = Color.alpha(color1);

        // color1 is composited over color2; the combined alpha is also each channel's divisor.
        return Color.argb(combineAlpha(alpha1, alpha2),
                blendChannel(Color.red(color1), alpha1, Color.red(color2), alpha2,
                        combineAlpha(alpha1, alpha2)), blendChannel(Color.green(color1), alpha1, Color.green(color2), alpha2,
                        combineAlpha(alpha1, alpha2)), blendChannel(Color.blue(color1), alpha1, Color.blue(color2), alpha2,
                        combineAlpha(alpha1, alpha2)));
    }

    /**
     * Set the alpha component of a color.
     *
     * <p>If that alpha value isn't between 0 and 255 inclusive, an
     * IllegalArgumentException is thrown.</p>
     *
     * @param color The color to change
     * @param alpha The alpha value to set between 0 and 255 inclusive
     * @return A color with the new alpha value
     */
    @ColorInt
    public static int withAlpha(@ColorInt int color, @IntRange(from = 0L, to = 255L) int alpha) {
        if (alpha < 0 || alpha > 255) {
            throw new IllegalArgumentException("alpha must be between 0 and 255.");
        }
        // Example: 0xFF123456 with alpha 0x80 gives 0x80123456.
        return (color & 0x00ffffff) | (alpha << 24);
    }
}
