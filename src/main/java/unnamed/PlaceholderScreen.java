/*
 * Empty subclass of Placeholder3 that adds no members or behavior.
 */
package unnamed;

public class PlaceholderScreen extends Placeholder3 {
}
