package unnamed;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Generated Hilt entry point used to inject the banking protection page.
 */
@InstallIn(dagger.hilt.android.components.FragmentComponent.class)
@OriginatingElement(topLevelClass = BankingProtectionFragment.class)
@GeneratedEntryPoint
public interface BankingProtectionFragment_GeneratedInjector {
    void injectBankingProtectionFragment(BankingProtectionFragment fragment);
}
