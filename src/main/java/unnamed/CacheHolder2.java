/*
 * Groups two pools of 256 entries each and a fixed array of 32 subscriber slots.
 */
package unnamed;

public class CacheHolder2 {
    public ValueSource2<CountingBase> notificationCache = new BoundedPool<>(256);
    public ValueSource2<Subscriber> messageCache = new BoundedPool<>(256);
    public Subscriber[] messageSlots = new Subscriber[32];
}
