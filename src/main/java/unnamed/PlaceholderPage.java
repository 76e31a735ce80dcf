/*
 * Concrete page that inherits all its behaviour from PlaceholderPageBase unchanged.
 */
package unnamed;

public class PlaceholderPage extends PlaceholderPageBase {
}
