package unnamed;

import javax.inject.Provider;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class AppStringProvider implements Provider<String> {
    public static String provideValue() {
        return dagger.internal.Preconditions.checkNotNullFromProvides(BankingProtectionViewModelModule.provideBankingProtectionViewModelKey());
    }
}
