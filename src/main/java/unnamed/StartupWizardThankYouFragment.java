/*
 * Startup-wizard page that sets its title and description text, labels the button bar's left
 * button as skip and right button as activate, and hides the back button.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.quanorix.ems2.megafon.R;

public class StartupWizardThankYouFragment extends StartupWizardBasePage
{
  @Override
  public boolean handleBackPressed()
  {
    // Holds the answer so that both branches share a single return.
    boolean bool;
    // Consumes back whenever the parent is a BaseWizardActivity; otherwise defers to the base page.
    if (isActive())
    {
      bool = true;
    }
    else
    {
      bool = super.handleBackPressed();
    }
    return bool;
  }
  
  @Override
  public void onCreate(@Nullable Bundle paramBundle)
  {
    super.onCreate(paramBundle);
  }
  
  @Override
  public void onLeftClicked()
  {
    // The skip button passes -1 to showTitleRes, while the activate button passes 7.
    showTitleRes(-1);
  }
  
  @Override
  public void onRightClicked()
  {
    showTitleRes(7);
  }
  
  @Override
  public void onViewCreated(View paramView, @Nullable Bundle paramBundle)
  {
    super.onViewCreated(paramView, paramBundle);
    // Runs after super.onViewCreated, so the base page has set up its views before their text is
    // set.
    getTitleView().setText(ResourceUtils.getString(R.string.startup_wizard_thank_you_and_enjoy));
    getDescriptionView().setText(ResourceUtils.getString(R.string.startup_wizard_trial_license));
    ((ButtonBarHost)getButtonBar()).getLeftButton().setText(R.string.common_skip);
    ((ButtonBarHost)getButtonBar()).getRightButton().setText(R.string.activation_activate);
    // Applied last, after all texts and labels are set on the view.
    LocaleUtils.applyLegacyRtl(paramView);
  }
  
  @Override
  public boolean showBackButton()
  {
    // Hides the back button, which matches handleBackPressed consuming back while the page is
    // active.
    return false;
  }
}
