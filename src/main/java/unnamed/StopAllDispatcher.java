/*
 * Tells every registered Stoppable to stop. A throw from one is logged with its class key, and the
 * loop then goes on to the others.
 */
package unnamed;

import java.util.Map;

/**
 * List of objects which need to stop their work.
 */
@Deprecated
public class StopAllDispatcher extends ComponentRegistry2<Stoppable> {

    @Override
    public void stop() {
        for (Map.Entry<Class<? extends Stoppable>, Stoppable> entry : getInstances().entrySet()) {
            try {
                entry.getValue().stop();
            } catch (Throwable e) {
                Logger2.logErrorValues(StopAllDispatcher.class, "${241}", entry.getKey(), e);
            }
        }
    }
}
