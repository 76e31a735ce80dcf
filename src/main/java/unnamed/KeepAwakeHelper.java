/*
 * Reference-counted helper that tries to get the device online. acquire bumps a hold count and, if
 * there is no connection, sets the system toggle and waits up to 20 s. If that fails, it enables
 * mobile data and waits up to 10 s more. release undoes whichever of the two it turned on once the
 * count returns to zero. waitFor blocks on a ConditionWaiter that onFlagChanged wakes, and
 * backupState/restoreState save and restore the toggle's prior value.
 */
package unnamed;

public class KeepAwakeHelper extends BaseService implements KeepAwakeTarget {
    public final Object lock = new Object();
    public boolean keepAliveOn;
    public boolean keepScreenOn;
    public final ConditionWaiter waiter = new ConditionWaiter();
    /**
     * Guarded by lock; a release at zero is ignored, so extra releases cannot drive it negative.
     */
    public int holdCount = 0;
    public boolean savedFlag;
    public boolean hasSavedFlag;

    /**
     * True when the network provider reports a connection; every wait here checks against this.
     */
    public boolean isSuspended() {
        return this.require(NetworkStateProvider.class).isNetworkConnected();
    }

    public void onFlagChanged(boolean changed) {
        if (changed) {
            this.waiter.signalAll();
        }
    }

    public void release() {
        Object monitor = this.lock;
        synchronized (monitor) {
            if (this.holdCount > 0) {
                --this.holdCount;
                if (this.holdCount == 0) {
                    if (keepScreenOn) {
                        SystemToggle.setFlag(false);
                        this.keepScreenOn = false;
                    }
                    if (this.keepAliveOn) {
                        require(NetworkStateProvider.class).setMobileDataEnabled(false);
                        this.keepAliveOn = false;
                    }
                }
            }
        }
    }

    public void restoreState() {
        if (hasSavedFlag) {
            SystemToggle.setFlag(this.savedFlag);
            this.hasSavedFlag = false;
        }
    }

    /**
     * Skips the wait when already connected and returns the connection state after any wait.
     */
    public final boolean waitFor(long timeoutMillis) {
        if (!isSuspended()) {
            waiter.waitFor(timeoutMillis);
        }
        return this.isSuspended();
    }

    public void acquire() {
        Object monitor = this.lock;
        synchronized (monitor) {
            ++this.holdCount;
        }

        // Waits up to 20 s after setting the flag, then enables mobile data and waits up to 10 s more
        if (!isSuspended()) {
            SystemToggle.setFlag(true);
            this.keepScreenOn = true;

            // If connectivity arrives within 20 s, mobile data is left untouched and keepAliveOn
            // stays false.
            if (this.waitFor(20000L)) {
                return;
            }
            require(NetworkStateProvider.class).setMobileDataEnabled(true);
            this.keepAliveOn = true;
            this.waitFor(10000L);
        }
    }

    public void backupState() {
        // Only the first backup records the value, so repeated calls do not overwrite the original
        // with true.
        if (!this.hasSavedFlag) {
            savedFlag = SystemToggle.getFlag();
            this.hasSavedFlag = true;
        }
        SystemToggle.setFlag(true);
    }
}
