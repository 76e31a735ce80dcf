/*
 * Declares one event key constant and a default data request for SharedInstanceHolder built on
 * that key.
 */
package unnamed;

public class InstanceEventRegistry extends EventType {
    public interface Keys extends EventNames {
        String instanceKey = "${30}";
    }

    public static final ServiceHandler<SharedInstanceHolder> instanceRequest =
            DataRequestFactory.createDefaultRequest(Keys.instanceKey);
}
