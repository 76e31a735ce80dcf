/*
 * Lets threads block on one shared lock-bound condition for up to a given time until another
 * thread calls signalAll; both methods take the same lock, which Condition requires for await and
 * signal.
 */
package unnamed;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Simple utility building block for any class that requires waiting for a condition.
 * 
 */
public class ConditionWaiter {
    public final Lock lock = new ReentrantLock();
    public final Condition condition = lock.newCondition();

    public void signalAll() {
        lock.lock();
        condition.signalAll();
        lock.unlock();
    }

    public void waitFor(final long timeInMs) {
        lock.lock();
        try {
            // Returns on a signal, on timeout or on a spurious wakeup, and the caller is not told
            // which, so callers must recheck their own state afterwards.
            condition.await(timeInMs, TimeUnit.MILLISECONDS);
        } catch (InterruptedException exception) {
            Logger2.logDebug(ConditionWaiter.class, "${1329}");
        } finally {
            lock.unlock();
        }
    }
}
