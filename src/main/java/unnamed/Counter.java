/*
 * Mutable int counter that starts at zero.
 */
package unnamed;

public class Counter {
    public int count = 0;

    public int getCount() {
        return count;
    }
    public int getAndIncrement() {
        // Returns the value before incrementing, so the first call yields 0.
        return count++;
    }
}
