/*
 * A Producer that, on every get, reports its fixed error code to the callback and returns null
 * instead of a value.
 */
package unnamed;

public final class ResultDispatcher implements Producer {

    public final IndexedTarget callback;
    public final int errorCode;

    public ResultDispatcher(IndexedTarget callback, int errorCode) {
        this.callback = callback;
        this.errorCode = errorCode;
    }

    @Override
    public Object get() {
        callback.onError(errorCode);
        return null;
    }
}
