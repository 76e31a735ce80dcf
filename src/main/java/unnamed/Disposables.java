package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Factory of states that hold no resource.
 */
public final class Disposables {
    private Disposables() {
    }

    /**
     * A new state that is not refreshed yet; refresh only marks it.
     */
    public static RefreshableState empty() {
        final AtomicBoolean refreshed = new AtomicBoolean();
        return new RefreshableState() {
            @Override
            public boolean isReady() {
                return refreshed.get();
            }

            @Override
            public void refresh() {
                refreshed.set(true);
            }
        };
    }
}
