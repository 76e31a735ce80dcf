/*
 * Three static setters each write one field of the notification listener service from the value
 * passed in. None of them checks its argument, so a null leaves that field null.
 */
package unnamed;

import com.quanorix.ems.call_filter.core.services.CoreNotificationListenerService;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

/**
 * Sets the notification listener's injected fields; the field names must match the signatures in
 * the annotations.
 */
@DaggerGenerated
public final class CoreNotificationListenerService_MembersInjector {
  /**
   * injectNotificationParser writes textExtractor.
   */
  @InjectedFieldSignature("com.quanorix.ems.call_filter.core.services.CoreNotificationListenerService.textExtractor")
  public static void injectNotificationParser(CoreNotificationListenerService instance,
      NotificationTextExtractor textExtractor) {
    instance.textExtractor = textExtractor;
  }

  /**
   * injectNotificationProcessor writes appFilter, a NotificationProcessor.
   */
  @InjectedFieldSignature("com.quanorix.ems.call_filter.core.services.CoreNotificationListenerService.appFilter")
  public static void injectNotificationProcessor(CoreNotificationListenerService instance,
      NotificationProcessor appFilter) {
    instance.appFilter = appFilter;
  }

  /**
   * injectCallFilterEngine writes notificationSink, whose type is AudioFocusController.
   */
  @InjectedFieldSignature("com.quanorix.ems.call_filter.core.services.CoreNotificationListenerService.notificationSink")
  public static void injectCallFilterEngine(CoreNotificationListenerService instance,
      AudioFocusController notificationSink) {
    instance.notificationSink = notificationSink;
  }
}
