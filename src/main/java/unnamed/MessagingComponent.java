/*
 * Builds a FirebaseMessaging from the container's AppInstance and FirebaseInstanceId, and from its
 * EventTransportFactory when that factory is usable.
 */
package unnamed;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.FirebaseMessagingRegistrar;
import dagger.internal.InstanceFactory;

public final class MessagingComponent implements InstanceFactory {
    /**
     * Shared instance; the class holds no fields, so one object serves every call.
     */
    public static final InstanceFactory instance = new MessagingComponent();

    @Override
    public final Object createMessaging(DependencyContainer container) {
        // Assigned inside the condition so that a single container lookup serves both the null
        // test and the returned value. The JSON check reads LegacyDestination.DEFAULT, not the
        // looked-up factory.
        EventTransportFactory transportFactory;
        // Falls back to the registrar's own factory when none is available or JSON encoding is not supported
        return new FirebaseMessaging((AppInstance) container.get(AppInstance.class), (FirebaseInstanceId) container.get(FirebaseInstanceId.class),
            (transportFactory = (EventTransportFactory) container.get(EventTransportFactory.class)) == null
                || !LegacyDestination.DEFAULT.getSupportedEncodings().contains(EventEncoding.of("json"))
                ? new FirebaseMessagingRegistrar.a()
                : transportFactory);
    }
}
