/*
 * Runs a reschedule step by resolving a component, then reports success.
 */
package unnamed;

public class RescheduleAction extends LegacyServiceHost {
    @Override
    public boolean execute() {
        // The provider is requested for its side effect; the result is discarded and execute
        // always returns true.
        createDefaultBundle().getProvider(RescheduleComponent.class);
        return true;
    }
}
