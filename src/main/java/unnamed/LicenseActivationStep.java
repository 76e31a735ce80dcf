package unnamed;

import androidx.annotation.Nullable;

import com.quanorix.commontools.core.module.modules.analytics.AnalyticsName;

import java.util.List;

/**
 * Wizard step that lets the user choose one of several licenses.
 */
@AnalyticsName("2 - select license")
public class LicenseActivationStep extends AnalyticsStep {
  public List<ExpiringValue> licenses;

  public final void loadLicenses() {
    // Keeps the previous list when the step data is null.
    List<ExpiringValue> licenses = (List) getData();
    if (licenses != null) {
      this.licenses = licenses;
    }
  }

  public final boolean isLicenseSourceValid() {
    String supportedSource = getSettingsComponent(ComponentHolder3.class).resolve(AppSettings2.fallbackLabel);
    // Only licenses from the GooglePlay or Web source take this step.
    return "GooglePlay".equals(supportedSource) || "Web".equals(supportedSource);
  }

  @Override
  public boolean isApplicable() {
    loadLicenses();
    // Loads the data first, so licenses is up to date for onEnter.
    return isLicenseSourceValid() && licenses != null && licenses.size() > 0;
  }

  @Override
  public void onPageShown() {
    super.onPageShown();
    showPage("select_licence", SelectLicenseFragment.createArguments(licenses, getSettingsComponent(CacheStore.class).getItem(ConfigurationKey.LICENSE_SELECTION_ENABLED)));
  }

  @Override
  public void handle(int result, @Nullable Object data) {
    // A result of -1 is reported as skipping license activation.
    if (result == -1) {
      Analytics.newScreenEvent().put("wizardId", AnalyticsLogger2.getAnalyticsName(getNavigator().getClass())).send(MyEsetStep.SKIP_LICENSE_ACTIVATION);
    }
    super.handle(result, data);
  }
}
