/*
 * Callback that returns a boolean for a result code and error type.
 */
package unnamed;

public interface ResultCallback18 {
    boolean onResult(int res, int errorType);
}
