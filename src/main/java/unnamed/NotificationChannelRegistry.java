package unnamed;

import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.Map;

/**
 * Maps each notification type to the event key of the interval in which it may be shown again. A
 * notification's id is the hash code of its type name, so lookups by id find what register stored
 * under the name.
 */
public class NotificationChannelRegistry {
    public final Map<Integer, TypedKey<ParametrizedEvent>> channels = new HashMap<>();

    /**
     * A null key registers the type with no interval.
     */
    public void register(String notificationType, @Nullable TypedKey<ParametrizedEvent> channel) {
        channels.put(notificationType.hashCode(), channel);
    }

    @Nullable
    public TypedKey<ParametrizedEvent> getChannel(int notificationId) {
        return channels.get(notificationId);
    }
}
