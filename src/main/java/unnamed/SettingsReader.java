/*
 * Reads one integer value out of a u instance.
 */
package unnamed;

import androidx.camera.core.impl.u;

public final class SettingsReader {
    public static int readIntSetting(u uVar) {
        // Returns what uVar.a gives for u.f, unboxed to int.
        return uVar.a(u.f).intValue();
    }
}
