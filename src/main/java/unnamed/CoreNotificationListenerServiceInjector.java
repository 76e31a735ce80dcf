package unnamed;

import com.quanorix.ems.call_filter.core.services.CoreNotificationListenerService;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point that lets the service scope component inject the notification listener.
 */
@InstallIn(dagger.hilt.android.components.ServiceComponent.class)
@OriginatingElement(topLevelClass = CoreNotificationListenerService.class)
@GeneratedEntryPoint
public interface CoreNotificationListenerServiceInjector {
    void inject(CoreNotificationListenerService coreNotificationListenerService);
}
