/*
 * View contract for a settings step that initialises through observable data, shows or hides
 * protection items, and refreshes itself.
 */
package unnamed;

import androidx.annotation.NonNull;

public interface SettingsView extends LegacyWizardStep {

    ObservableData<Void> initialize();

    void showItem(@NonNull ProtectionItem item);

    void hideItem(@NonNull ProtectionItem item);

    void refresh();
}
