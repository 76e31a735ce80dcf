/*
 * Encodes byte arrays as Base64 text.
 */
package unnamed;

import android.util.Base64;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.common.annotation.KeepForSdk;

@KeepForSdk
public final class Base64Encoder2 {
    @KeepForSdk
    @RecentlyNonNull
    public static String encodeBase64(@RecentlyNonNull byte[] bytes) {
        if (bytes == null) {
            return null;
        }
        // Flag 11 combines Base64.URL_SAFE, NO_WRAP and NO_PADDING, so the output uses '-' and
        // '_', has no line breaks and has no trailing '='.
        return Base64.encodeToString(bytes, 11);
    }
}
