package unnamed;

/**
 * Processes incoming service disconnection notification.
 */
public final class ServiceDisconnectedTask implements Runnable {

    /**
     * Service owner to be notified about service disconnected error.
     */
    public final ServiceOwner owner;

    /**
     * Creates new instance of incoming service disconnection task processor.
     *
     * @param owner service owner
     */
    public ServiceDisconnectedTask(ServiceOwner owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        final ServiceOwner owner = this.owner;

        // Code 2 tells the owner the failure came from a service disconnection.
        owner.notifyError(2, "Service disconnected");
    }
}
