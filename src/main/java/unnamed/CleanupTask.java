/*
 * Background task that, when run, unbinds the connection's owner, clears that owner's binder, then
 * notifies that it is unbound.
 */
package unnamed;

public final class CleanupTask extends BackgroundTask {

    public final BoundServiceConnection params;

    public CleanupTask(BoundServiceConnection params) {
        this.params = params;
    }

    @Override
    public final void run() {
        BoundService.unbind(params.owner);
        BoundService.setBinder(params.owner, null);
        BoundService.notifyUnbound(params.owner);
    }
}
