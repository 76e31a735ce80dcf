/*
 * Wizard step that exposes a non-null icon and an enabled state callers can toggle.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

public interface IconEnableable extends LegacyWizardStep {
    @NonNull
    Drawable getIcon();
    boolean isEnabled();
    void setEnabled(boolean enabled);
}
