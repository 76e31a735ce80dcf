/*
 * Runnable that, when run, sets the held IpHolder's state to 0.
 */
package unnamed;

public final class IpCallbackRunnable implements Runnable {

    public final IpHolder holder;

    public IpCallbackRunnable(IpHolder ip) {
        holder = ip;
    }

    @Override
    public final void run() {
        IpHolder.setState(holder, 0);
    }
}
