/*
 * Task handler whose createStore returns a new NotificationSettings2 on every call.
 */
package unnamed;

public class HandlerFactory extends TaskHandlerBase {

    @Override
    public NotificationChannelRegistry createStore() {
        return new NotificationSettings2();
    }
}
