/*
 * Step that shows ID_EULA_AND_PRIVACY_UPDATE_STEP on entry and, after base handling, refreshes
 * LicenseStateSource when it ends with result -1.
 */
package unnamed;

import androidx.annotation.Nullable;

public class EulaUpdateStep extends AnalyticsStep {
  @Override
  public void onStepResult(int result, @Nullable Object data) {
    super.onStepResult(result, data);
    if (result == -1) {
      getCallComponent(LicenseStateSource.class).refresh();
    }
  }

  @Override
  public void onEnter() {
    super.onEnter();
    showStep("ID_EULA_AND_PRIVACY_UPDATE_STEP");
  }
}
