package unnamed;

/**
 * The command bus of {@link EventBus2} under the name its callers here use.
 */
@Deprecated
public final class AppEventBus extends EventBus2 {

    private AppEventBus() {
    }
}
