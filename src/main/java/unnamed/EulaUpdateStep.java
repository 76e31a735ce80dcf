package unnamed;

import androidx.annotation.Nullable;

public class EulaUpdateStep extends AnalyticsStep {
  @Override
  public void handle(int result, @Nullable Object data) {
    super.handle(result, data);
    // On a -1 result the license state is refreshed so the updated terms take effect.
    if (result == -1) {
      getCallComponent(LicenseStateSource.class).refresh();
    }
  }

  @Override
  public void onPageShown() {
    super.onPageShown();
    navigate("ID_EULA_AND_PRIVACY_UPDATE_STEP");
  }
}
