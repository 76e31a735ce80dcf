/*
 * Dispatches an ActionRequest, optionally with an id, and signals completion through
 * Callback.onDone.
 */
package unnamed;

public interface Dispatcher {
    public interface Callback {
        void onDone();
    }

    void dispatch(ActionRequest request, Callback callback);
    void dispatchWithId(int id, ActionRequest request, Callback callback);
}
