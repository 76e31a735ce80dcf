/*
 * Contributes one view-model class-name string to the Hilt view-model key set in the
 * activity-retained component. This registers the named wizard view model for Hilt view-model
 * lookup.
 */
package unnamed;

import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoSet;

@dagger.Module
@InstallIn(dagger.hilt.android.components.ActivityRetainedComponent.class)
public final class BankingProtectionViewModelModule {

  @Provides
  @IntoSet
  @HiltViewModelMap.KeySet
  public static String provideBankingProtectionViewModelKey() {
    return "com.quanorix.ems.bankingprotection.ui.wizard.BankingProtectionResolveIssuesWizardHiltViewModel";
  }
}
