package unnamed;

/**
 * Events the command bus raises itself: on start, on the first start (and when its handlers have
 * run) and on shutdown.
 */
@Deprecated
public final class CoreEvents {
    public static final ServiceHandler<SharedInstanceHolder> STARTUP = DataRequestFactory.createDefaultRequest("STARTUP");
    public static final ServiceHandler<SharedInstanceHolder> FIRST_START = DataRequestFactory.createDefaultRequest("FIRST_START");
    public static final ServiceHandler<SharedInstanceHolder> FIRST_START_FINISHED = DataRequestFactory.createDefaultRequest("FIRST_START_FINISHED");
    public static final ServiceHandler<SharedInstanceHolder> SHUTDOWN = DataRequestFactory.createDefaultRequest("SHUTDOWN");
}
