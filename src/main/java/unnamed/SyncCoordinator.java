package unnamed;

import java.util.concurrent.Executor;

import javax.inject.Inject;

/**
 * Starting runs a pass that sends event 1 for every stored key.
 */
public class SyncCoordinator {
    public final Executor executor;
    public final ItemCallback processor;
    public final TaskExecutor3 listener;
    public final ItemStore2 repository;

    @Inject
    public SyncCoordinator(Executor executor, ItemStore2 itemStore2, ItemCallback itemCallback, TaskExecutor3 taskExecutor3) {
        this.executor = executor;
        this.repository = itemStore2;
        this.processor = itemCallback;
        this.listener = taskExecutor3;
    }

    public static Object syncAllItems(SyncCoordinator syncCoordinator) {
        for (TransportContext transportContext : syncCoordinator.repository.getAllKeys()) {
            syncCoordinator.processor.onItemEvent(transportContext, 1);
        }
        return null;
    }

    public static void notifyUpdates(SyncCoordinator syncCoordinator) {
        syncCoordinator.listener.execute(() -> syncAllItems(syncCoordinator));
    }

    public void start() {
        // The executor starts the pass and the listener runs it, so the store is never read on the
        // calling thread.
        this.executor.execute(() -> notifyUpdates(this));
    }
}
