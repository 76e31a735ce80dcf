/*
 * When the page is shown, builds arguments from the constructor's finished-step flag plus license
 * key and auto-activation values copied from Bundle step data, then navigates to the license key
 * destination.
 */
package unnamed;

import android.os.Bundle;

public class LicenseKeyStep extends AnalyticsStep {
  public boolean showActivationFinishedStep;

  /**
   * Creates step.
   *
   * @param showActivationFinishedStep true to show the finished step after activation, false if not
   */
  public LicenseKeyStep(boolean showActivationFinishedStep) {
    super();

    this.showActivationFinishedStep = showActivationFinishedStep;
  }

  @Override
  public void onPageShown() {
    super.onPageShown();

    Bundle args = new Bundle();
    args.putBoolean("SHOW_ACTIVATION_FINISHED_STEP_KEY", showActivationFinishedStep);

    Object arguments = getData();
    // Null or non-Bundle data leaves only the flag set.
    if (arguments instanceof Bundle) {
      final Bundle another = (Bundle) arguments;
      // Missing values default to an empty key and false.
      args.putString("ARGUMENTS_LICENSE_KEY", another.getString("ARGUMENTS_LICENSE_KEY", ""));
      args.putBoolean("ARGUMENTS_AUTOMATIC_ACTIVATION_EXECUTE", another.getBoolean("ARGUMENTS_AUTOMATIC_ACTIVATION_EXECUTE", false));
    }

    navigateWithArguments("ID_STARTUP_WIZARD_LICENSE_KEY_STEP", args);
  }
}
