/*
 * Wizard-step item with a visibility query, an enabled flag with a setter, a reset method and a
 * possibly null icon.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;

public interface IconToggleItem extends LegacyWizardStep {
    boolean isVisible();
    boolean isEnabled();
    void setEnabled(boolean enabled);
    void reset();
    @Nullable Drawable getIcon();
}
