/*
 * Lazily builds a single value from the supplier and returns it on later calls, with the lock
 * making only one thread run the supplier at a time. A null result is not stored, so the supplier
 * runs again on the next call.
 */
package unnamed;

public final class DoubleCheckedProvider implements Provider5<Object> {

    public final Object lock = new Object();

    /**
     * Volatile, so a thread that reads a non-null value also sees the object fully constructed.
     */
    public volatile Object value = null;

    public final ValueSupplier2 supplier;

    public DoubleCheckedProvider(ValueSupplier2 supplier) {
        this.supplier = supplier;
    }

    // Creates the value once on first use, with double-checked locking.
    @Override
    public Object getValue() {
        if (this.value == null) {
            synchronized (this.lock) {
                if (this.value == null) {
                    this.value = this.supplier.get();
                }
            }
        }
        return this.value;
    }
}
