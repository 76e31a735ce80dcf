/*
 * Accepts a request, resolves a transport backend by name on an executor, lets the backend prepare
 * the event, and queues the prepared event so it is stored and the job callback is notified.
 * handle only submits work and returns at once; scheduleEvent runs on that executor and reports to
 * the callback either an exception or null. persistAndSchedule runs later on eventQueue, after the
 * callback has already been answered. The static methods receive the scheduler instance explicitly
 * to reach its injected collaborators.
 */
package unnamed;

import java.util.concurrent.Executor;
import java.util.logging.Logger;

import javax.inject.Inject;

public class DefaultScheduler implements RequestHandler {

    /**
     * Messages are logged under the EventStoreRuntime class name, not under this class.
     */
    public static final Logger LOGGER = Logger.getLogger(EventStoreRuntime.class.getName());
    public final Executor executor;
    public final NameLookup backendRegistry;
    public final ItemCallback jobScheduler;
    public final ItemStore2 eventStore;
    public final TaskExecutor3 eventQueue;

    @Inject
    public DefaultScheduler(Executor executor,
                            NameLookup backendRegistry,
                            ItemCallback jobScheduler,
                            ItemStore2 eventStore,
                            TaskExecutor3 eventQueue) {
        this.executor = executor;
        this.backendRegistry = backendRegistry;
        this.jobScheduler = jobScheduler;
        this.eventStore = eventStore;
        this.eventQueue = eventQueue;
    }

    @Override
    public void handle(TransportContext transportContext, RequestInfo event, ResultCallback14 callback) {
        executor.execute(() -> scheduleEvent(this, transportContext, callback, event));
    }

    public static void scheduleEvent(DefaultScheduler defaultScheduler, TransportContext transportContext, ResultCallback14 callback, RequestInfo event) {
        try {
            EventTransport backend = defaultScheduler.backendRegistry.findByName(transportContext.getBackendName());
            // An unknown backend name is reported to the callback as an IllegalArgumentException
            // rather than thrown, and the early return keeps the success call below from also
            // running.
            if (backend == null) {
                String error = String.format("Transport backend '%s' is not registered", transportContext.getBackendName());
                LOGGER.warning(error);
                callback.onResult(new IllegalArgumentException(error));
                return;
            }
            RequestInfo preparedEvent = backend.prepareEvent(event);
            defaultScheduler.eventQueue.execute(() -> persistAndSchedule(defaultScheduler, transportContext, preparedEvent));
            // Success is reported once execute returns; any exception, including from
            // prepareEvent, goes to the callback instead.
            callback.onResult(null);
        } catch (Exception e) {
            LOGGER.warning("Error scheduling event " + e.getMessage());
            callback.onResult(e);
        }
    }

    public static Object persistAndSchedule(DefaultScheduler defaultScheduler, TransportContext transportContext, RequestInfo event) {
        // The store call's return value is discarded; it runs before the job callback is notified,
        // both on the eventQueue thread.
        defaultScheduler.eventStore.findRecord(transportContext, event);
        defaultScheduler.jobScheduler.onItemEvent(transportContext, 1);
        return null;
    }
}
