/*
 * Subclass of BaseHolder that adds no members of its own.
 */
package unnamed;

public class SharedBase extends BaseHolder {
}
