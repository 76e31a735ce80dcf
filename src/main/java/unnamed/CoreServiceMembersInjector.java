package unnamed;

import com.quanorix.commoncore.core.ServiceProtectedApplication;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

@DaggerGenerated
public final class CoreServiceMembersInjector {
  @InjectedFieldSignature("com.quanorix.commoncore.core.ServiceProtectedApplication.m_coreServiceConfiguration")
  public static void injectCoreServiceConfiguration(ServiceProtectedApplication instance,
      ValueProvider3<ChannelFeatureChecker> coreServiceConfiguration) {
    instance.m_coreServiceConfiguration = coreServiceConfiguration;
  }

  @InjectedFieldSignature("com.quanorix.commoncore.core.ServiceProtectedApplication.m_appStartTime")
  public static void injectAppStartTime(ServiceProtectedApplication instance, InstallTimestamp appStartTime) {
    instance.m_appStartTime = appStartTime;
  }

  @InjectedFieldSignature("com.quanorix.commoncore.core.ServiceProtectedApplication.m_applicationLaunchMode")
  public static void injectApplicationLaunchMode(ServiceProtectedApplication instance,
      BootMode applicationLaunchMode) {
    instance.m_applicationLaunchMode = applicationLaunchMode;
  }
}
