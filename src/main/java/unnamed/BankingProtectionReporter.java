/*
 * Builds the banking-protection section of a detail list from stored settings and sends one
 * analytics event per protected package. Semicolon-separated string settings become lists through
 * readList before they are shown.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

public class BankingProtectionReporter extends AssociationAttributeContributor {

    @NonNull
    public final SettingsRepository settings;

    @Inject
    public BankingProtectionReporter(@NonNull SettingsRepository settings) {
        this.settings = settings;
    }

    @Override
    public void contribute(DetailListBuilder detailListBuilder) {
        detailListBuilder.setTitle("PAYMENT_PROTECTION")
                .addPremiumBooleanSetting("Feature", BankingProtectionSettings.bankingProtectionEnabled)
                    .setEnabled(settings.getValue3(BankingProtectionSettings.bankingProtectionEnabled))
                .addPremiumBooleanSetting("Root ignored", BankingProtectionSettings.ignoreRootIssue)
                .addPremiumList("Wifi ignored count", readList(BankingProtectionSettings.ignoredWifi));
        // The package list is read once and reused for both the displayed count and the analytics
        // events, so both see the same values.
        final List<String> packages = readList(BankingProtectionSettings.protectedPackages);
        detailListBuilder.addPremiumList("Protected apps count", packages);
        reportProtectedPackages(packages);
    }

    public final void reportProtectedPackages(List<String> packages) {
        for (final String packageName : packages) {
            Analytics.newScreenEvent()
                    .put("Package name", packageName)
                    .send(AnalyticsEvent.BANKING_PROTECTION_PROTECTED_PACKAGE);
        }
    }

    /**
     * Splits on semicolons, so "com.a;com.b" gives two entries. String.split drops trailing empty
     * parts, but an empty value still yields a single empty string.
     */
    public final List<String> readList(ConfigSetting<String> field) {
        return Arrays.asList(settings.getValue3(field).split(";"));
    }
}
