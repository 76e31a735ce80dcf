/*
 * Returns the key string produced by BankingProtectionViewModelModule, throwing instead of
 * returning it when the module gives null.
 */
package unnamed;

import javax.inject.Provider;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class BankingProtectionResolveIssuesWizardHiltViewModelKey {
    public static String provide() {
        return dagger.internal.Preconditions.checkNotNullFromProvides(BankingProtectionViewModelModule.provideBankingProtectionViewModelKey());
    }
}
