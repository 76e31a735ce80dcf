/*
 * Reads and writes a pair of flags through the FlagsProvider.
 */
package unnamed;

import androidx.annotation.NonNull;

public class ProtectionSettingsViewModel extends BaseComponentActivity {
    @NonNull
    public final FlagsProvider settings;

    public ProtectionSettingsViewModel() {
        // Resolved in the constructor, so the app component must be available before this object
        // is created.
        settings = resolveAppComponent(FlagsProvider.class);
    }

    public void setEnabled(boolean enabled) {
        ConditionalFlags flags = settings.getFlags();
        // Each single-field setter reads the current flags and rebuilds them with the other field
        // kept as it was.
        settings.setFlags(new ConditionalFlags(enabled, flags.required));
    }

    public void setNotifyEnabled(boolean notify) {
        ConditionalFlags flags = settings.getFlags();
        settings.setFlags(new ConditionalFlags(flags.allowed, notify));
    }

    public void setFlags(boolean enabled, boolean notify) {
        // Replaces both fields at once without reading the current flags.
        settings.setFlags(new ConditionalFlags(enabled, notify));
    }

    @NonNull
    public ConditionalFlags getFlags() {
        return settings.getFlags();
    }
}
