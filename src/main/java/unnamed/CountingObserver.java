/*
 * Lets the base class handle onSubscribe, then lowers the subscriber's count by one.
 */
package unnamed;

public class CountingObserver extends CountingBase {
    public CountingObserver(CacheHolder2 counter) {
        super(counter);
    }

    @Override
    public void onSubscribe(Subscriber s) {
        super.onSubscribe(s);
        s.count--;
    }
}
