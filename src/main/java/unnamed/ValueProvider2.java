/*
 * Single-method interface that returns an int value; each implementation decides its meaning.
 */
package unnamed;

public interface ValueProvider2 {
    int getValue();
}
