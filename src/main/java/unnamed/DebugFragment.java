/*
 * Debug menu page. When its view is created it titles the action bar and adds one menu row per
 * debug tool, each wired to a handler that opens a page through the navigator or, for
 * clear-and-kill, calls appController. The external-media row is added only on API 24 (N) and
 * above. isDebugPage returns true for this page.
 */
package unnamed;

import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.quanorix.ems2.megafon.R;

public class DebugFragment extends MenuPageFragment {
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The title holder must be an ActionBarView, otherwise this cast throws
        // ClassCastException.
        ActionBarView actionBar = (ActionBarView) getTitleHolder();
        actionBar.setTitle(R.string.debug);

        // Debug screens
        addMenuItem(R.string.debug_screens, this::openDebugScreens);
        // System screens
        addMenuItem(R.string.debug_system_screens, this::openSystemScreens);
        // Debug actions
        addMenuItem(R.string.debug_actions, this::openActions);

        // Change license
        addMenuItem(R.string.debug_change_license, this::openChangeLicense);

        // Accessibility prescription
        addMenuItem(R.string.debug_accessibility_prescription, this::openAccessibilityPrescription);

        // Clear and kill
        addMenuItem(R.string.debug_clear_and_kill, this::clearAndKill);

        addMenuItem(R.string.debug_change_license, this::openChangeLicenseAlt);

        // Show NewDashboard
        addMenuItem(R.string.debug_show_new_dashboard, this::openNewDashboard);

        // External media
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // On devices below Android 7.0 (API 24) this row is not added at all.
            addMenuItem(R.string.debug_external_media_title, this::openExternalMedia);
        }
    }

    /**
     * Each handler takes the clicked View so it matches the callback addMenuItem expects, and
     * ignores it.
     */
    private void openDebugScreens(View view) {
        getNavigator().openPage(new DebugScreensFragment());
    }

    private void openSystemScreens(View view) {
        getNavigator().openPage(new DebugSystemScreen());
    }

    private void openActions(View view) {
        getNavigator().openPage(new DebugActionsFragment());
    }

    private void openChangeLicense(View view) {
        getNavigator().openPage(new LicenseDebugFragment());
    }

    private void openAccessibilityPrescription(View view) {
        getNavigator().openPage(new AccessibilityPrescriptionFragment());
    }

    private void clearAndKill(View view){
        // Unlike the other handlers, this opens no page and delegates entirely to
        // appController.clearAndKill.
        appController.clearAndKill();
    }

    private void openChangeLicenseAlt(View view) {
        getNavigator().openPage(new LicenseDebugFragment());
    }

    private void openNewDashboard(View view) {
        getNavigator().openPage(new NewDashboardFragment());
    }

    private void openExternalMedia(View view) {
        getNavigator().openPage(new ExternalMediaDebugPage());
    }

    @Override
    public boolean isDebugPage() {
        return true;
    }
}
