package unnamed;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class AppStringProvider implements Provider2<String> {
    public static String provideValue() {
        return IntegerConverter.requireNonNull(BankingProtectionViewModelModule.provideBankingProtectionViewModelKey());
    }
}
