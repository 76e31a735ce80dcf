/*
 * Adds account-association details to a detail list: the stored authorization state as an int, an
 * enabled flag, the account-verified setting, and whether a companion app package is installed.
 * The entry is enabled only when the state equals 3. In that case, if an identity type is stored,
 * its enum name is added as well.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.quanorix.commoncore.common.entities.LoginIdentityType;

import javax.inject.Inject;

public class MyEsetAssociationAttributes extends AssociationAttributeContributor {
  @NonNull
  public final SettingsRepository loginStateStore;
  @NonNull
  public final PackageInfoHelper appInstalledChecker;

  @Inject
  public MyEsetAssociationAttributes(
      @NonNull SettingsRepository loginStateStore,
      @NonNull PackageInfoHelper appInstalledChecker
  ) {
    this.loginStateStore = loginStateStore;
    this.appInstalledChecker = appInstalledChecker;
  }

  @Override
  public void contribute(DetailListBuilder detailsBuilder) {
    // The stored state is unboxed with intValue, so it must be present and numeric before this
    // runs.
    int associationState = loginStateStore.getValue3(SettingKeys2.ECP_AUTHORIZATION_STATE).intValue();

    detailsBuilder.setTitle("MY_ESET")
        .addInt("ASSOCIATION_STATE", associationState)
        .setEnabled(associationState == 3)
        .addBooleanSetting("ACCOUNT_VERIFIED", SettingKeys2.ECP_CURRENT_ACCOUNT_VERIFIED)
        .addBoolean("MY_ESET_APP_INSTALLED", appInstalledChecker.isInstalled("com.quanorix.myeset"));

    if (associationState == 3) {
      ConfigSetting<LoginIdentityType> identityTypeKey = SettingKeys2.ESET_LOGIN_IDENTITY_TYPE;
      // hasValue is checked first, so name() is only called on an identity type that is actually
      // stored.
      if (loginStateStore.hasValue(identityTypeKey)) {
        detailsBuilder.addString("ASSOCIATION_METHOD",
            loginStateStore.getValue3(identityTypeKey).name());
      }
    }
  }
}
