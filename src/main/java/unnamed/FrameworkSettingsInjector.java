/*
 * Generated member-injection helper that stores the lazily resolved SettingsRepository provider in
 * a ConfigInjector's configProvider field.
 */
package unnamed;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

@DaggerGenerated
public final class FrameworkSettingsInjector {
    @InjectedFieldSignature("com.quanorix.next.hilt.legacy.FrameworkLegacyInjector.m_settingsLazy")
    public static void injectSettingsLazy(ConfigInjector module3, Lazy<SettingsRepository> provider) {
        module3.configProvider = provider;
    }
}
