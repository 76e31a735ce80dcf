/*
 * Forwards an action request and its callback to the given dispatcher's dispatch method.
 */
package unnamed;

public final class NavigationHelper {
    public static void dispatchWithId(Dispatcher dispatcher, int i, ActionRequest actionRequest, Dispatcher.Callback callback) {
        dispatcher.dispatch(actionRequest, callback);
    }
}
