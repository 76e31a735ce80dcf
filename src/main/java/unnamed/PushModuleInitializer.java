/*
 * Registers a new push registration service with the command bus and always reports success.
 */
package unnamed;

public class PushModuleInitializer extends BaseInitializer {
    @Override
    public boolean initialize() {
        Scheduler.get(CommandBus.class).registerModule(new PushRegistrationService());
        return true;
    }
}
