/*
 * Task that unbinds from a bound service if one is held, then clears the reference so a second run
 * does nothing.
 */
package unnamed;

public final class ServiceUnbinder extends BaseTask {
    public final BoundService service;

    public ServiceUnbinder(BoundService boundService) {
        this.service = boundService;
    }

    @Override
    public final void execute() {
        if (BoundService.getService(this.service) != null) {
            // Logging, unbinding, marking, clearing and the onUnbound callback run in this order,
            // and only while a service is present.
            BoundService.getLogger(this.service).info("Unbind from service.");
            BoundService.getContext(this.service).unbindService(BoundService.getConnection(this.service));
            BoundService.markUnbound(this.service);
            BoundService.setService(this.service, null);
            BoundService.onUnbound(this.service);
        }
    }
}
