/*
 * AutoValue-annotated abstract holder of a long and two objects. create builds it through
 * CacheEntryImpl from an id, a transport context and request info.
 */
package unnamed;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class EventItem
{
    public static EventItem create(long id, TransportContext transportContext, RequestInfo requestInfo)
    {
        return new CacheEntryImpl(id, transportContext, requestInfo);
    }

    public abstract long getTimestamp();

    public abstract TransportContext getPayload();

    public abstract RequestInfo getConfig();
}
