/*
 * Debug screen listing five entries, each of which opens a system settings page through
 * SettingsIntents. onViewCreated sets the title and registers each entry with addDebugItem,
 * pairing a string resource with a click handler. The application detail and overlay handlers are
 * instance methods because they read the package name from appInfo. The three static handlers need
 * at most the clicked view's context.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quanorix.ems2.megafon.R;

public class DebugSystemScreen extends BaseScreen {

  @Override public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    ActionBarView presenter = (ActionBarView) getActionBarView();
    presenter.setTitle(R.string.debug_system_screens);

    addDebugItem(R.string.debug_application_detail, this::onApplicationDetailClick);
    addDebugItem(R.string.debug_accessibility_menu, DebugSystemScreen::onAccessibilityClick);
    // Needs an instance reference because the handler reads appInfo for the package name.
    addDebugItem(R.string.debug_overlay_permission, this::onOverlayPermissionClick);
    addDebugItem(R.string.debug_usage_access, DebugSystemScreen::onUsageAccessClick);
    addDebugItem(R.string.debug_developer_options, DebugSystemScreen::onDeveloperOptionsClick);
  }

  private void onApplicationDetailClick(@NonNull View view) {
    SettingsIntents.openAppDetails(appInfo.getPackageName());
  }

  public static void onAccessibilityClick(@NonNull View view) {
    SettingsIntents.openAccessibilitySettings(view.getContext());
  }

  private void onOverlayPermissionClick(@NonNull View view) {
    SettingsIntents.openOverlayPermission(view.getContext(), appInfo.getPackageName());
  }

  public static void onUsageAccessClick(@NonNull View view) {
    SettingsIntents.openUsageAccessSettings(view.getContext());
  }

  public static void onDeveloperOptionsClick(@NonNull View view) {
    // Unlike the other handlers, passes neither a context nor a package name.
    SettingsIntents.openDevelopmentSettings();
  }

}
