/*
 * Dagger-generated static methods that write each dependency straight into the matching field of
 * CoreNotificationListenerService, as named by InjectedFieldSignature. Because the fields are
 * assigned directly, they must not be private, and the service only sees its dependencies after
 * these calls run.
 */
package unnamed;

import com.quanorix.ems.call_filter.core.services.CoreNotificationListenerService;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

@DaggerGenerated
public final class NotificationListenerInjector {
  @InjectedFieldSignature("com.quanorix.ems.call_filter.core.services.CoreNotificationListenerService.m_callNotificationHandler")
  public static void injectM_callNotificationHandler(CoreNotificationListenerService coreNotificationListenerService,
      CallNotificationHandler m_callNotificationHandler) {
    // A plain assignment with no null check, so passing null leaves the field null.
    coreNotificationListenerService.m_callNotificationHandler = m_callNotificationHandler;
  }

  @InjectedFieldSignature("com.quanorix.ems.call_filter.core.services.CoreNotificationListenerService.m_notificationContacts")
  public static void injectM_notificationContacts(CoreNotificationListenerService coreNotificationListenerService,
      NotificationContacts m_notificationContacts) {
    coreNotificationListenerService.m_notificationContacts = m_notificationContacts;
  }

  @InjectedFieldSignature("com.quanorix.ems.call_filter.core.services.CoreNotificationListenerService.m_phoneApplicationsModule")
  public static void injectM_phoneApplicationsModule(CoreNotificationListenerService coreNotificationListenerService,
      PhoneApplicationsModule m_phoneApplicationsModule) {
    coreNotificationListenerService.m_phoneApplicationsModule = m_phoneApplicationsModule;
  }
}
