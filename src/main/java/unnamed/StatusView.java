/*
 * Display contract for a status screen: implementers render the title, subtitle, message, button
 * text, icon resource, progress and timestamp they are given.
 */
package unnamed;

import androidx.annotation.NonNull;

public interface StatusView extends LegacyWizardStep {
    void showTitle(@NonNull String title);

    void showProgress(int progress);

    void showTimestamp(long timestamp);

    void showIcon(int iconResource);

    void showMessage(@NonNull String message);

    void showSubtitle(@NonNull String subtitle);

    void showButtonText(@NonNull String text);
}
