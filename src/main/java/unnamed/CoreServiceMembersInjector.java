/*
 * Dagger field-injection helpers, each assigning one dependency directly to a field of a CoreApp
 * instance. The configuration checker arrives wrapped in Lazy, so the field holds the wrapper.
 */
package unnamed;

import dagger.Lazy;
import com.quanorix.commoncore.core.CoreApp;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

@DaggerGenerated
public final class CoreServiceMembersInjector {
  @InjectedFieldSignature("com.quanorix.commoncore.core.CoreApp.m_coreServiceConfiguration")
  public static void injectCoreServiceConfiguration(CoreApp instance,
      Lazy<ChannelFeatureChecker> coreServiceConfiguration) {
    // Keeping the Lazy wrapper instead of its value means the checker is built only when CoreApp
    // first calls get on it.
    instance.m_coreServiceConfiguration = coreServiceConfiguration;
  }

  @InjectedFieldSignature("com.quanorix.commoncore.core.CoreApp.m_appStartTime")
  public static void injectAppStartTime(CoreApp instance, InstallTimestamp appStartTime) {
    instance.m_appStartTime = appStartTime;
  }

  @InjectedFieldSignature("com.quanorix.commoncore.core.CoreApp.m_applicationLaunchMode")
  public static void injectApplicationLaunchMode(CoreApp instance,
      BootMode applicationLaunchMode) {
    instance.m_applicationLaunchMode = applicationLaunchMode;
  }
}
