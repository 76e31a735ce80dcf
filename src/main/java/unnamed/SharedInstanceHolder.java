/*
 * Exposes a single eagerly created shared instance through a public mutable static field.
 */
package unnamed;

public class SharedInstanceHolder {

    public static SharedInstanceHolder INSTANCE = new SharedInstanceHolder();
}
