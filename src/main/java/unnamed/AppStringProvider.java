package unnamed;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class AppStringProvider implements Provider4<String> {
    public static String provideValue() {
        return dagger.internal.Preconditions.checkNotNullFromProvides(BankingProtectionViewModelModule.provideBankingProtectionViewModelKey());
    }
}
