/*
 * Per-thread Boolean flag that reads as false until a thread sets its own value.
 */
package unnamed;

public final class BooleanThreadLocal extends ThreadLocal {
    @Override
    public final Object initialValue() {
        return Boolean.FALSE;
    }
}
