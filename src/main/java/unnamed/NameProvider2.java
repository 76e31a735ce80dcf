/*
 * Single-method contract returning a name string.
 */
package unnamed;

public interface NameProvider2 {

    String getName();
}
