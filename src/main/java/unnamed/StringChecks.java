package unnamed;

import androidx.annotation.Nullable;

import com.google.android.gms.common.annotation.KeepForSdk;
import androidx.annotation.VisibleForTesting;

import java.util.regex.Pattern;

/**
 * Class for string utilities.
 */
@KeepForSdk
@VisibleForTesting
public class StringChecks {
    static {
        // The compiled pattern is discarded, so this block has no lasting effect.
        Pattern.compile("\\$\\{(.*?)\\}");
    }

    /**
     * Returns true if {@code str} is null or blank.
     *
     * @param str The string to be checked.
     * @return whether the string is null or contains only whitespace
     */
    @KeepForSdk
    public static boolean isBlank(@Nullable String str) {
        // Trim removes only characters up to U+0020, so other Unicode spaces count as content.
        return str == null || str.trim().isEmpty();
    }
}
