/*
 * Routes notification events to channels by looking up the notification's id in a registry
 * supplied by the subclass.
 */
package unnamed;

import com.quanorix.framework.commands.Handler;

public abstract class TaskHandlerBase extends BaseComponent2 {
    /**
     * createStore runs during this class's field initialization, before any subclass fields are
     * set, so implementations must not rely on their own fields.
     */
    public NotificationChannelRegistry store = createStore();

    public abstract NotificationChannelRegistry createStore();

    @Handler(declaredIn = NotificationEvents.class, key="${1589}")
    public void onDeviceEvent(NotificationState notificationState) {
        TypedKey<ParametrizedEvent> channel = this.store.getChannel(notificationState.getData().getId());
        // Ids with no registered channel are ignored.
        if (channel != null) {
            getScope().getComponent(ChannelRouter.class).put(channel, notificationState.getData().getId());
        }
    }
}
