/*
 * Adds nothing to PlaceholderScreen and behaves exactly like it.
 */
package unnamed;

public class EmptySubclass extends PlaceholderScreen {
}
